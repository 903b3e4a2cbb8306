/*
 * Merges a server user-info response into the locally stored user. onNext forwards only successful
 * responses. onSuccess copies the VIP flag, the VIP dates and the avatar onto the stored user and
 * saves it through UserManager, so other stored fields such as the token stay as they were.
 */
package com.nj.baijiayun.module_public.helper;

import com.nj.baijiayun.module_common.base.ResultCallback;
import com.nj.baijiayun.module_public.bean.UserInfoBean;
import com.nj.baijiayun.module_public.bean.response.UserInfoRes;

class UserInfoCallback extends ResultCallback<UserInfoRes> {
    @Override
    public void onNext(UserInfoRes userInfoRes) {
        if (userInfoRes.isSuccess()) {
            onSuccess(userInfoRes);
        }
    }

    @Override
    public void onPreRequest() {

    }

    @Override
    public void onSuccess(UserInfoRes userInfoRes) {
        UserInfoBean localUser = UserManager.getInstance().getUser();
        // With no stored user, for example after clearUser, the response is dropped.
        if (localUser != null) {
            localUser.setIsVip(userInfoRes.getData().getIsVip());
            localUser.setVipEndAt(userInfoRes.getData().getVipEndAt());
            localUser.setVipCreateAt(userInfoRes.getData().getVipCreateAt());
            localUser.setAvatar(userInfoRes.getData().getAvatar());
            UserManager.getInstance().saveUser(localUser);
        }
    }

    @Override
    public void onFail(Exception e) {

    }
    final UserManager userManager;
    UserInfoCallback(UserManager userManager) {
        this.userManager = userManager;
    }
}
