package com.tp.common.data;

import android.content.Context;

import com.base.appfragment.base.BaseServiceConstant;
import com.base.appfragment.utils.SharedPreferencesUtils;
import com.tp.common.base.bean.UserBean;

/**
 * The signed-in user, kept in the settings so that a new start finds it (and its token) again.
 */
public class UserInfo {
    private static final String USER_KEY = "USER_INFO_KEY";
    private static UserBean userBean;

    /** Restores the stored user and the token the http layer sends. */
    public static void initUserInfo(Context context) {
        userBean = SharedPreferencesUtils.getBean(context, USER_KEY, UserBean.class);
        BaseServiceConstant.token = userBean == null ? null : userBean.getToken();
    }

    /** The signed-in user, or null when signed out. */
    public static UserBean getUserBean() {
        return userBean;
    }

    /** Stores bean as the signed-in user; a bean without a token keeps the session's token. */
    public static void updateLoginBean(Context context, UserBean bean) {
        if (bean.getToken() == null) {
            bean.setToken(BaseServiceConstant.token);
        }
        userBean = bean;
        SharedPreferencesUtils.setBean(context, USER_KEY, bean);
    }

    public static void setLoginOut(Context context) {
        userBean = null;
        BaseServiceConstant.token = null;
        SharedPreferencesUtils.removeData(context, USER_KEY);
    }
}
