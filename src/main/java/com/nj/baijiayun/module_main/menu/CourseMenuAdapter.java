package com.nj.baijiayun.module_main.menu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.nj.baijiayun.module_common.widget.dropdownmenu.MenuCallbacks;
import com.nj.baijiayun.module_main.bean.CourseTypeBean;
import com.nj.baijiayun.module_public.bean.PublicAttrClassifyBean;

import java.util.List;

/**
 * The course menu: one row of choices each for classify, course type, order and price, and a
 * button that hands the chosen filter on.
 */
public class CourseMenuAdapter implements MenuCallbacks.MenuAdapter {
    private MenuCallbacks.OnFilterDoneListener<CourseFilter> filterListener;
    private RadioGroup classifies;
    private RadioGroup courseTypes;
    private RadioGroup orders;
    private RadioGroup filters;

    public CourseMenuAdapter withFilterListener(MenuCallbacks.OnFilterDoneListener<CourseFilter> filterListener) {
        this.filterListener = filterListener;
        return this;
    }

    @Override
    public View getView(ViewGroup parent) {
        Context context = parent.getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        classifies = addGroup(layout);
        courseTypes = addGroup(layout);
        orders = addGroup(layout);
        setChoices(orders, new String[]{"综合", "最新", "最热"});
        filters = addGroup(layout);
        setChoices(filters, new String[]{"全部", "免费", "付费"});
        Button done = new Button(context);
        done.setText("确定");
        done.setOnClickListener(v -> filterListener.onFilterDone(new CourseFilter(
                chosen(classifies), chosen(courseTypes), chosen(orders), chosen(filters))));
        layout.addView(done);
        return layout;
    }

    private static RadioGroup addGroup(LinearLayout layout) {
        RadioGroup group = new RadioGroup(layout.getContext());
        group.setOrientation(RadioGroup.HORIZONTAL);
        layout.addView(group);
        return group;
    }

    /**
     * A choice's view id is its value plus one, so that nothing chosen reads as 0.
     */
    private static int chosen(RadioGroup group) {
        return Math.max(0, group.getCheckedRadioButtonId() - 1);
    }

    private static void addChoice(RadioGroup group, int value, String name) {
        RadioButton button = new RadioButton(group.getContext());
        button.setId(value + 1);
        button.setText(name);
        group.addView(button);
    }

    private static void setChoices(RadioGroup group, String[] names) {
        for (int i = 0; i < names.length; i++) {
            addChoice(group, i, names[i]);
        }
        group.check(1);
    }

    public void setCourseTypes(List<CourseTypeBean> courseTypes) {
        int checked = classifies.getCheckedRadioButtonId();
        classifies.removeAllViews();
        addChoice(classifies, 0, "全部");
        for (CourseTypeBean type : courseTypes) {
            addChoice(classifies, type.getId(), type.getName());
        }
        classifies.check(checked == -1 ? 1 : checked);
    }

    public void setAttrClassifies(List<PublicAttrClassifyBean> attrClassifies) {
        int checked = courseTypes.getCheckedRadioButtonId();
        courseTypes.removeAllViews();
        addChoice(courseTypes, 0, "全部");
        for (PublicAttrClassifyBean attr : attrClassifies) {
            addChoice(courseTypes, attr.getId(), attr.getName());
        }
        courseTypes.check(checked == -1 ? 1 : checked);
    }

    public void resetSelection() {
        for (RadioGroup group : new RadioGroup[]{classifies, courseTypes, orders, filters}) {
            group.check(1);
        }
    }
}
