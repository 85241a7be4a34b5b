/*
 * Builds a new Retrofit for each call to retrofit(params), all sharing one OkHttpClient. That
 * client is created lazily, and destroyClient drops it so the next call builds a fresh one. The
 * interceptor reads BaseServiceConstant.token on each request rather than at build time, so a
 * token set after sign-in applies without rebuilding. Bodies are converted with Gson and calls are
 * returned as RxJava2 types.
 */
package com.base.appfragment.thirdcode.http.retrofit;

import android.text.TextUtils;

import com.base.appfragment.base.BaseServiceConstant;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit for a request: base address from the "baseUrl" param when HttpRequest gives
 * one, else BaseServiceConstant.BASE_MOBILE_API; the signed-in token on every call.
 */
public class RetrofitUtils {
    private static final RetrofitUtils INSTANCE = new RetrofitUtils();
    private static OkHttpClient client;

    public static RetrofitUtils get() {
        return INSTANCE;
    }

    public static synchronized void destroyClient() {
        client = null;
    }

    /**
     * Static synchronized, like destroyClient, so two threads never build two clients at once and
     * a destroy can't interleave with a build.
     */
    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        // A null or empty token leaves the request unchanged. header() replaces
                        // any Authorization value already present instead of adding a second one.
                        if (!TextUtils.isEmpty(BaseServiceConstant.token)) {
                            request = request.newBuilder()
                                    .header("Authorization", "Bearer " + BaseServiceConstant.token).build();
                        }
                        return chain.proceed(request);
                    })
                    .build();
        }
        return client;
    }

    public Retrofit retrofit(Map<String, Object> params) {
        // params must not be null. A "baseUrl" entry of any type is used through toString.
        // Retrofit rejects a base address that doesn't end with "/", as BASE_MOBILE_API does.
        Object baseUrl = params.get("baseUrl");
        return new Retrofit.Builder()
                .baseUrl(baseUrl != null ? baseUrl.toString() : BaseServiceConstant.BASE_MOBILE_API)
                .client(client())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
