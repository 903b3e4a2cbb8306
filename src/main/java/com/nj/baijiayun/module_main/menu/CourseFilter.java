/*
 * Immutable holder of the four course menu values, built in this package by CourseMenuAdapter from
 * its radio rows and read through getters; each value is a choice's position or server id.
 */
package com.nj.baijiayun.module_main.menu;

/**
 * The course menu's choices; 0 means any.
 */
public class CourseFilter {
    private final int classifyId;
    private final int courseType;
    private final int orderBy;
    private final int filterType;

    CourseFilter(int classifyId, int courseType, int orderBy, int filterType) {
        this.classifyId = classifyId;
        this.courseType = courseType;
        this.orderBy = orderBy;
        this.filterType = filterType;
    }

    public int getClassifyId() {
        return classifyId;
    }

    public int getCourseType() {
        return courseType;
    }

    public int getOrderBy() {
        return orderBy;
    }

    public int getFilterType() {
        return filterType;
    }
}
