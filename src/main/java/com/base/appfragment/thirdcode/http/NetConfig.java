/*
 * Holds process-wide network settings. A lazily created singleton exposes hosts from
 * BaseServiceConstant, derives a bare host from the web host and forwards token expiry to a
 * resolver. The resolver field is static, so every caller shares it. setTokenExiredResolver must
 * be called before resolveTokenExpired, or only the client destroy happens.
 */
package com.base.appfragment.thirdcode.http;

import android.app.Application;

import com.base.appfragment.base.BaseServiceConstant;
import com.base.appfragment.thirdcode.http.retrofit.RetrofitUtils;

public class NetConfig {
    private volatile static NetConfig instance;
    private static final String WEB_PORTS[] = {"3094", "3098", "6094"};
    private static Application mApplication;
    private static volatile TokenExpiredResolver mResolver;
    private UrlChangedCallBack mUrlChangedCallBack;

    /**
     * Double-checked locking. The volatile field makes the fully constructed instance visible to
     * other threads.
     */
    public static NetConfig getInstance() {
        if (instance == null) {
            synchronized (NetConfig.class) {
                if (instance == null) {
                    instance = new NetConfig();
                }
            }
        }
        return instance;
    }

    private NetConfig() {

    }

    public static void init(Application application) {
        mApplication = application;
    }

    public void setTokenExiredResolver(TokenExpiredResolver tokenExiredResolver) {
        mResolver = tokenExiredResolver;
    }

    public void setUrlChangedCallBack(UrlChangedCallBack callBack) {
        mUrlChangedCallBack = callBack;
    }

    /**
     * RetrofitUtils.destroyClient runs first, and then the resolver runs if one is set.
     */
    public void resolveTokenExpired() {
        RetrofitUtils.destroyClient();
        if (mResolver != null) {
            mResolver.resolve();
        }
    }

    public String getFullFileUrl(String filePath) {
        return getDoMainFileUrl(filePath);
    }

    /**
     * filePath is appended with no separator, so exactly one side must supply the slash between
     * the two parts.
     */
    public String getDoMainFileUrl(String filePath) {
        return BaseServiceConstant.BASE_MOBILE_API + filePath;
    }

    public String getIpAddress() {
        String webHost = NetConfig.getInstance().getWebHost();
        // https is tested first because an https host also starts with http.
        if (webHost.startsWith("https")) {
            webHost = webHost.replace("https://", "");
        } else if (webHost.startsWith("http")) {
            webHost = webHost.replace("http://", "");
        }
        String hostIP = "";
        for (int i = 0, length = WEB_PORTS.length; i < length; i++) {
            String port = WEB_PORTS[i];
            String targetStr = ":" + port + "/";
            hostIP = webHost.replace(targetStr, "");
            if (!hostIP.equals(webHost)) {
                break;
            }
        }
        return hostIP;
    }

    public String getDoMainHost() {
        return BaseServiceConstant.BASE_MOBILE_API;
    }

    public String getWebHost() {
        return BaseServiceConstant.BASE_WEB;
    }
}
