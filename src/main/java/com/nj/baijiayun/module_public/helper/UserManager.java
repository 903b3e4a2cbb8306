/*
 * Holds the logged-in user in a static cachedUser, backed by a JSON string in preferences. The
 * constructor loads it, saveUser writes it, and clearUser wipes it and posts a login-status event.
 * receive takes a user handed in as a DataReceiver, saves it, then asks the server for fresh data,
 * which UserInfoCallback merges back through saveUser.
 */
package com.nj.baijiayun.module_public.helper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nj.baijiayun.basic.utils.AppUtils;
import com.nj.baijiayun.basic.utils.LiveDataBus;
import com.nj.baijiayun.basic.utils.SpUtil;
import com.nj.baijiayun.lib_http.manager.HttpManager;
import com.nj.baijiayun.module_common.helper.GsonProvider;
import com.nj.baijiayun.module_public.api.ApiService;
import com.nj.baijiayun.module_public.bean.UserInfoBean;

import io.reactivex.schedulers.Schedulers;

public class UserManager implements DataReceiver<UserInfoBean> {

    private static class SingletonHolder {
        static UserManager INSTANCE = new UserManager();
    }

    public static UserManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Static, so every UserManager shares it, including ones made with the public constructor,
     * which reload it from preferences.
     */
    private static UserInfoBean cachedUser;

    public UserManager() {
        loadSavedUser();
    }

    public void saveUser(UserInfoBean userInfo) {
        DataDispatcher.of(UserInfoBean.class).receive(userInfo);
        final String json = GsonProvider.getGson().toJson(userInfo);
        // Storing the JSON and parsing it back makes cachedUser a separate copy, so later changes
        // to userInfo are not seen until it is saved again; if parsing fails, the previous
        // cachedUser stays.
        saveUserJson(json);
        parseUser(json);
    }

    public String getToken() {
        return cachedUser != null ? cachedUser.getLoginToken() : null;
    }

    public UserInfoBean loadSavedUser() {
        String json = SpUtil.getString(AppUtils.getContext(), "save_user_login", "save_user_login", "");
        parseUser(json);
        return cachedUser;
    }

    public boolean isLoggedIn() {
        // A stored user without a token counts as logged out.
        return cachedUser != null && cachedUser.getLoginToken() != null;
    }

    public boolean isVip() {
        if (getUser() != null) {
            return getUser().isVip();
        } else {
            return false;
        }
    }

    public void logoutAndGoLogin() {
        clearUser();
        ARouter.getInstance().build("/public/login")
                .navigation();
    }

    public void clearUser() {
        // Read before clearing so the login-status event is posted only when a user was present.
        boolean changed = cachedUser != null;
        ((DataDispatcher) DataDispatcher.of(UserInfoBean.class)).setSource(null);
        cachedUser = null;
        saveUserJson("");

        if (changed) {
            LiveDataBus.get().with("login_status_change").postValue(true);
        }
    }

    public void refreshUserInfo() {
        HttpManager.getInstance().getClient().create(ApiService.class)
                .getUserInfo()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new UserInfoCallback(this));
    }

    private void saveUserJson(String json) {
        SpUtil.putString(AppUtils.getContext(), "save_user_login", "save_user_login", json);
    }

    public UserInfoBean getUser() {
        return cachedUser;
    }

    @Override
    public void receive(Object data) {
        if (data instanceof UserInfoBean) {
            saveUser((UserInfoBean) data);
        }
        // The refresh and the event happen for any data, even when it is not a UserInfoBean and
        // nothing was saved.
        refreshUserInfo();
        LiveDataBus.get().with("login_status_change").postValue(true);
    }

    private void parseUser(String json) {
        try {
            cachedUser = GsonProvider.getGson().fromJson(json, UserInfoBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
