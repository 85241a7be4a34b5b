/*
 * Builds Retrofit calls against the Api interface, hands the resulting observable to
 * HttpRxObservable, then subscribes the caller's callback, optionally tied to a lifecycle provider
 * and event. handleRequest is the shared builder: it copies caller parameters into a fresh map. By
 * method, it then either merges them with the url's query parameters (GET, POST) or serializes
 * them as a JSON body (PUT, PATCH, DELETE). handleByteRequest and handleUploadFileRequest build a
 * PUT with raw bytes and a multipart upload; the subclass RxHttpRequestImpl calls them.
 */
package com.base.appfragment.thirdcode.http.retrofit;

import com.base.appfragment.thirdcode.http.Api.Api;
import com.base.appfragment.thirdcode.http.observer.HttpRxCallback;
import com.base.appfragment.thirdcode.http.observer.HttpRxObservable;
import com.base.appfragment.utils.JsonUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

public class HttpRequest {

    public enum Method {
        GET,
        POST,
        PUT,
        PATCH,
        DELETE
    }

    public final static String API_URL = "API_URL";

    /**
     * Returns a new empty map on every call, so each request starts from its own map and putAll
     * only reads the caller's map, never changing it.
     */
    TreeMap<String, Object> getBaseRequest() {
        return new TreeMap<>();
    }


    /**
     * Unlike the other overloads, passes no lifecycle provider or event to HttpRxObservable.
     */
    public void request(Method method, String url, TreeMap<String, Object> params, HttpRxCallback callback) {
        Observable observable = handleRequest(method, url, params);
        HttpRxObservable.getObservable(observable).subscribe(callback);
    }

    public void getRequest(String url, TreeMap<String, Object> params, LifecycleProvider lifecycleProvider,
                              HttpRxCallback callback) {
        Observable observable = handleRequest(Method.GET, url, params);
        HttpRxObservable.getObservable(observable, lifecycleProvider).subscribe(callback);
    }

    public void postRequest(String url, TreeMap<String, Object> params, LifecycleProvider lifecycleProvider,
                               HttpRxCallback callback) {

        Observable observable = handleRequest(Method.POST, url, params);
        HttpRxObservable.getObservable(observable, lifecycleProvider).subscribe(callback);
    }

    /**
     * The whole object becomes the JSON body. The parameter map stays empty and is only handed to
     * RetrofitUtils, and the url is used as given, with no query parsing.
     */
    public void postObjectRequest(String url, Object object, LifecycleProvider lifecycleProvider,
                               HttpRxCallback callback) {
        TreeMap<String, Object> params = getBaseRequest();
        String strEntity = JsonUtils.toJson(object);
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.create(JSON, strEntity);
        Observable observable = RetrofitUtils.get().retrofit(params).create(Api.class).post(url, body);
        HttpRxObservable.getObservable(observable, lifecycleProvider).subscribe(callback);
    }

    public void putRequest(String url, TreeMap<String, Object> params, LifecycleProvider lifecycleProvider,
                              HttpRxCallback callback) {
        Observable observable = handleRequest(Method.PUT, url, params);
        HttpRxObservable.getObservable(observable, lifecycleProvider).subscribe(callback);
    }

    public void deleteRequest(String url, TreeMap<String, Object> params, LifecycleProvider lifecycleProvider,
                                 HttpRxCallback callback) {
        Observable observable = handleRequest(Method.DELETE, url, params);
        HttpRxObservable.getObservable(observable, lifecycleProvider).subscribe(callback);
    }

    /**
     * The ActivityEvent and FragmentEvent overloads differ only in the event type forwarded to
     * HttpRxObservable together with the provider.
     */
    public void request(Method method, String url, TreeMap<String, Object> params, LifecycleProvider<ActivityEvent> lifecycleProvider,
                           ActivityEvent event,
                           HttpRxCallback callback) {
        Observable observable = handleRequest(method, url, params);
        HttpRxObservable.getObservable(observable, lifecycleProvider, event).subscribe(callback);
    }

    public void request(Method method, String url, TreeMap<String, Object> params, LifecycleProvider<FragmentEvent> lifecycleProvider,
                           FragmentEvent event,
                           HttpRxCallback callback) {
        Observable observable = handleRequest(method, url, params);
        HttpRxObservable.getObservable(observable, lifecycleProvider, event).subscribe(callback);
    }

    /**
     * params must be non-null, because TreeMap.putAll throws NullPointerException on a null map
     * and also on a null key.
     */
    Observable<Response<HttpResponse>> handleRequest(Method method, String url, Map<String, Object> params) {
        String finalUrl = url;
        TreeMap<String, Object> param = getBaseRequest();
        param.putAll(params);
        Observable observable;
        switch (method) {
            case GET:
                // Caller values win over url query values for the same key because they are put
                // second: url "/list?page=1&size=10" with params {page=2} gives {page=2, size=10}.
                // The url itself still carries its query string.
                TreeMap<String, Object> paramsGet = CRequest.URLRequest(finalUrl);
                paramsGet.putAll(param);
                observable = RetrofitUtils.get().retrofit(paramsGet).create(Api.class).get(finalUrl,paramsGet);
                break;
            case POST:
                showLog(finalUrl, param);
                TreeMap<String, Object> paramsPost = CRequest.URLRequest(finalUrl);
                paramsPost.putAll(param);
                observable = RetrofitUtils.get().retrofit(param).create(Api.class).post(finalUrl,paramsPost);
                break;
            case PUT:
                showLog(finalUrl, param);
                // PUT, PATCH and DELETE do not parse the url's query string into the map; they
                // send the caller parameters as a UTF-8 JSON body instead.
                String strEntity = JsonUtils.toJson(param);
                MediaType JSON = MediaType.parse("application/json;charset=utf-8");
                RequestBody body = RequestBody.create(JSON, strEntity);
                observable = RetrofitUtils.get().retrofit(param).create(Api.class).put(finalUrl, body);
                break;
            case PATCH:
                showLog(finalUrl, param);
                String strEntityPatch = JsonUtils.toJson(param);
                MediaType JSONPatch = MediaType.parse("application/json;charset=utf-8");
                RequestBody bodyPatch = RequestBody.create(JSONPatch, strEntityPatch);
                observable = RetrofitUtils.get().retrofit(param).create(Api.class).patch(finalUrl, bodyPatch);
                break;
            case DELETE:
                showLog(finalUrl, param);
                String strEntityDel = JsonUtils.toJson(param);
                MediaType JSONDel = MediaType.parse("application/json;charset=utf-8");
                RequestBody bodyDel = RequestBody.create(JSONDel, strEntityDel);
                observable = RetrofitUtils.get().retrofit(param).create(Api.class).delete(finalUrl, bodyDel);
                break;
            default:
                observable = RetrofitUtils.get().retrofit(param).create(Api.class).get(finalUrl, param);
                break;
        }
        return observable;
    }


    /**
     * Sends the prepared multipart parts as they are, with an empty parameter map; no url parsing
     * or JSON encoding happens here.
     */
    Observable<Response<HttpResponse>> handleUploadFileRequest(String url, List<MultipartBody.Part> list) {
        TreeMap<String, Object> param = getBaseRequest();
        return RetrofitUtils.get().retrofit(param).create(Api.class).uploadFile(url, list);
    }

    /**
     * Only PUT is handled; any other method reaches the default branch and throws
     * IllegalStateException before a request is built.
     */
    Observable<Response<HttpResponse>> handleByteRequest(Method method, String url ,  byte[] bytes){
        String finalUrl = url;
        TreeMap<String, Object> param = getBaseRequest();
        // 完整地址时拆分出 baseUrl 与路径
        if(finalUrl != null && finalUrl.contains("://")){
            // The base ends with the host (and port), e.g. "https://a.b.cn" of "https://a.b.cn/x".
            int i = finalUrl.indexOf("/", finalUrl.indexOf("://") + 3);
            if (i < 0) i = finalUrl.length();
            String baseUrl = finalUrl.substring(0, i);
            // The base travels in the parameter map under the key "baseUrl". A relative url
            // without "://" leaves the map empty and the path untouched.
            param.put("baseUrl", baseUrl);
            finalUrl = finalUrl.substring(i);
        }
        Observable observable;
        switch (method) {
            case PUT:
                showLog(finalUrl, param);
                MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
                if (mediaType != null && mediaType.charset() == null) {
                    mediaType = MediaType.parse(mediaType + "; charset=utf-8");
                }
                // The bytes are sent unchanged and labelled as JSON, whatever they contain.
                RequestBody body =   RequestBody.create(mediaType, bytes);
                observable = RetrofitUtils.get().retrofit(param).create(Api.class).put(finalUrl, body);
                break;

            default:
                throw new IllegalStateException("Unexpected value: " + method);
        }
        return observable;


    }

    @Deprecated
    private void showLog(String url, Map<String, Object> params) {
    }
}
