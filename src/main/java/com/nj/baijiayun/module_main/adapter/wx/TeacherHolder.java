/*
 * Binds one teacher row of a recycler list. The avatar is loaded as a circle, the name,
 * introduction and level text are filled in, and the appointment tag is shown or hidden by whether
 * the teacher can be booked. A click anywhere on the row opens that teacher's detail page.
 */
package com.nj.baijiayun.module_main.adapter.wx;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.nj.baijiayun.imageloader.loader.ImageLoader;
import com.nj.baijiayun.module_main.R;
import com.nj.baijiayun.module_public.bean.PublicTeacherBean;
import com.nj.baijiayun.module_public.helper.NavigationHelper;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerHolder;

public class TeacherHolder extends BaseRecyclerHolder<PublicTeacherBean> {
    public TeacherHolder(ViewGroup container) {
        super(container);
        // The teacher id comes from getClickModel when the click happens, not when the holder is
        // built.
        getConvertView().setOnClickListener(v -> NavigationHelper.toTeacherDetail(getClickModel().getTeacherId()));
    }

    @Override
    public int bindLayout() {
        return R.layout.main_item_teacher;
    }

    @Override
    public void bindData(PublicTeacherBean data, int position, BaseRecyclerAdapter adapter) {
        ImageLoader.with(getContext()).asCircle().load(data.getAvatar())
                .into((ImageView) getView(R.id.iv_head));
        setText(R.id.tv_name, data.getName());
        setText(R.id.tv_content, data.getIntroduction());
        setText(R.id.tv_level, data.getLevelName());
        setVisibleInVisible(R.id.tv_appoint_status, data.isCanAppoint());
    }

    @Override
    public boolean isNeedClickRootItemViewInHolder() {
        // Returning true lets this holder handle clicks on its root view, which matches the
        // root-view listener set in the constructor.
        return true;
    }
}
