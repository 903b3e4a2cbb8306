/*
 * Reacts to a payment result for one course. On true it posts the course id on a bus channel for
 * purchased courses, logs the page, and calls a script handler in the fragment's web view with
 * shared parameters.
 */
package com.nj.baijiayun.module_public.temple;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.nj.baijiayun.basic.utils.LiveDataBus;
import com.nj.baijiayun.logger.core.Logger;
import com.nj.baijiayun.module_public.helper.JsParamsHelper;

class PaySuccessObserver implements Observer<Boolean> {
    final int courseId;
    final AppWebViewFragment page;

    PaySuccessObserver(AppWebViewFragment webViewFragment, int courseId) {
        this.page = webViewFragment;
        this.courseId = courseId;
    }

    @Override
    public void onChanged(@Nullable Boolean aBoolean) {
        // Null and false are both ignored, so only an explicit true triggers the broadcast and the
        // web view callback.
        if (aBoolean != null && aBoolean) {
            LiveDataBus.get().with("course_has_buy_success_by_pay").postValue(courseId);
            Logger.log("PaySuccessCallBack" + page.getActivity() + "------" + page.pageTag);

            page.getWebView().callHandler("functionInJs", JsParamsHelper.getJsParams(), null);
        }
    }
}
