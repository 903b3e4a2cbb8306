/*
 * A screen that can show and hide a loading indicator.
 */
package com.nj.baijiayun.module_common.view;

public interface LoadingView {
    void showLoadV();

    void closeLoadV();
}
