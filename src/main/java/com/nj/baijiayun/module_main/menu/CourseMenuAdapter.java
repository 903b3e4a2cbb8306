/*
 * Builds the course menu as a vertical layout of four radio rows plus a confirm button, and turns
 * the rows' checks into a CourseFilter for the listener. Radio view ids encode the choice values,
 * and chosen decodes them. The order and price rows get fixed choices in getView. The first two
 * rows are rebuilt from server lists by setCourseTypes and setAttrClassifies, which need getView
 * to have run first.
 */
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

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The course menu: one row of choices each for classify, course type, order and price, and a
 * button that hands the chosen filter on.
 */
public class CourseMenuAdapter implements MenuCallbacks.MenuAdapter {
    /**
     * Set through withFilterListener, and it must be set before the confirm button is pressed,
     * because the click calls it directly.
     */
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
        // Fixed choices take the values 0, 1 and 2 by position.
        setChoices(orders, new String[]{"综合", "最新", "最热"});
        filters = addGroup(layout);
        setChoices(filters, new String[]{"全部", "免费", "付费"});
        Button done = new Button(context);
        done.setText("确定");
        // All four rows are read at the moment of the press, so the filter reflects the current
        // checks.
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
        // An unchecked group reports -1, which the max turns into 0. For example, the third order
        // choice has id 3 and reads as 2.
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

    /**
     * Puts "all" and the given choices in the group, keeping the one chosen before.
     */
    private static void replaceChoices(RadioGroup group, Map<Integer, String> choices) {
        // Read before the rows are removed. When nothing was checked (-1), the rebuild checks id
        // 1, the "all" choice that is added first.
        int checked = group.getCheckedRadioButtonId();
        group.clearCheck();
        group.removeAllViews();
        addChoice(group, 0, "全部");
        for (Map.Entry<Integer, String> choice : choices.entrySet()) {
            addChoice(group, choice.getKey(), choice.getValue());
        }
        group.check(checked == -1 ? 1 : checked);
    }

    public void setCourseTypes(List<CourseTypeBean> courseTypes) {
        Map<Integer, String> choices = new LinkedHashMap<>();
        for (CourseTypeBean type : courseTypes) {
            // LinkedHashMap keeps the server's order, and a repeated id keeps its first position
            // but takes the later name.
            choices.put(type.getId(), type.getName());
        }
        // This list fills the first row, whose value the confirm button passes as the filter's
        // classifyId.
        replaceChoices(classifies, choices);
    }

    public void setAttrClassifies(List<PublicAttrClassifyBean> attrClassifies) {
        Map<Integer, String> choices = new LinkedHashMap<>();
        for (PublicAttrClassifyBean attr : attrClassifies) {
            choices.put(attr.getId(), attr.getName());
        }
        // This list fills the second row, which is read as the filter's courseType.
        replaceChoices(courseTypes, choices);
    }

    public void resetSelection() {
        for (RadioGroup group : new RadioGroup[]{classifies, courseTypes, orders, filters}) {
            // Id 1 is value 0, the first choice, in every row. The groups exist only after
            // getView.
            group.check(1);
        }
    }
}
