/*
 * Subclass of HttpRequest whose methods build a Retrofit observable, either through the inherited
 * handleRequest, handleByteRequest and handleUploadFileRequest or directly against Api. Each then
 * subscribes four fresh consumers that report to a RequestBeanListener along with the expected
 * result class. Each method returns the Disposable, so the caller keeps a handle to dispose the
 * subscription. getJsonRequest alone goes through HttpRxObservable.getSpecObservable with an
 * Observable of Response<Object>; every other method goes through getObservable.
 */
package com.base.appfragment.thirdcode.http.retrofit;

import com.base.appfragment.thirdcode.http.Api.Api;
import com.base.appfragment.thirdcode.http.CompleteAction;
import com.base.appfragment.thirdcode.http.ErrorConsumer;
import com.base.appfragment.thirdcode.http.NextConsumer;
import com.base.appfragment.thirdcode.http.SubscribeConsumer;
import com.base.appfragment.thirdcode.http.observer.HttpRxObservable;
import com.base.appfragment.thirdcode.http.observer.RequestBeanListener;
import com.base.appfragment.utils.JsonUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

/**
 * 通过 RequestBeanListener 回调结果的请求封装
 */
public class RxHttpRequestImpl  extends  HttpRequest {

    /**
     * The listener and class are handed to NextConsumer, which is passed as the onNext handler;
     * ErrorConsumer gets only the listener.
     */
    private <T> NextConsumer<T> getNextConsumer(RequestBeanListener<T> beanListener, Class<T> tClass){
        return new NextConsumer<T>(beanListener , tClass);
    }

    private <T> ErrorConsumer<T> getErrorConsumer(RequestBeanListener<T> beanListener){
        return new ErrorConsumer<>(beanListener);
    }

    private CompleteAction getCompleteAction(){
        return new CompleteAction();
    }

    private SubscribeConsumer getSubscribeConsumer(){
        return new SubscribeConsumer();
    }



    /**
     * Subscribes with next, error, complete and on-subscribe handlers in that order and creates
     * new consumer objects for every request. No lifecycle provider is passed, unlike the
     * HttpRequest overloads that take one.
     */
    private <T> Disposable getDisposable(Observable<Response<HttpResponse>> observable, RequestBeanListener<T> tRequestBeanListener, Class<T> tClass) {

        return HttpRxObservable.getObservable(observable).subscribe(getNextConsumer(tRequestBeanListener, tClass)
                , getErrorConsumer(tRequestBeanListener)
                ,    getCompleteAction()
                , getSubscribeConsumer()
        );
    }


    /**
     * Same subscription as getDisposable, but for the Response<Object> stream that getJsonRequest
     * builds with Api.getJson.
     */
    private <T> Disposable getSpecDisposable(Observable<Response<Object>> observable, RequestBeanListener<T> tRequestBeanListener, Class<T> tClass) {

        return HttpRxObservable.getSpecObservable(observable)
                .subscribe(getNextConsumer(tRequestBeanListener, tClass)
                , getErrorConsumer(tRequestBeanListener)
                ,    getCompleteAction()
                , getSubscribeConsumer()
        );
    }



    /**
     * get请求
     */
    public <T> Disposable getRequest(String url,Map<String, Object> params ,Class<T> tClass, RequestBeanListener<T>  tRequestBeanListener){

        // Follows handleRequest's GET branch: url query parameters are merged into the map, and
        // caller values win on equal keys.
        return getDisposable(handleRequest(Method.GET ,url, params) ,tRequestBeanListener,tClass );
    }

    /**
     * get请求，返回结果按json处理
     */
    public <T> Disposable getJsonRequest(String url,Map<String, Object> params ,Class<T> tClass, RequestBeanListener<T>  tRequestBeanListener){
        // Repeats handleRequest's GET merge inline, since this call goes to Api.getJson rather
        // than Api.get. params must be non-null, as with handleRequest.
        TreeMap<String, Object> param = getBaseRequest();
        param.putAll(params);
        TreeMap<String, Object> paramsGet = CRequest.URLRequest(url);
        paramsGet.putAll(param);
        Observable observable = RetrofitUtils.get().retrofit(paramsGet).create(Api.class).getJson(url,paramsGet);

        return getSpecDisposable(observable ,tRequestBeanListener,tClass);
    }


    /**
     * post请求
     */
    public  <T> Disposable postRequest(String url,Map<String, Object> params ,Class<T> tClass, RequestBeanListener<T>  tRequestBeanListener){
        // Form-style POST through handleRequest: the map sent holds the url's query parameters
        // overlaid by the caller's.
        return getDisposable(handleRequest(Method.POST ,url, params) ,tRequestBeanListener,tClass);
    }

    /**
     * put请求
     */
    public <T> Disposable putRequest(String url,Map<String, Object> params ,Class<T> tClass, RequestBeanListener<T>  tRequestBeanListener){
        // Caller parameters go out as a JSON body; the url's query string is not parsed into them.
        return getDisposable(handleRequest(Method.PUT ,url, params) ,tRequestBeanListener,tClass);
    }

    /**
     * put请求，请求体为字节数组
     */
    public  <T> Disposable putByteRequest(String url,byte[] bytes ,Class<T> tClass, RequestBeanListener<T>  tRequestBeanListener){
        // The url goes through handleByteRequest, so a full address is split into baseUrl and
        // path first.
        return getDisposable(handleByteRequest(Method.PUT ,url, bytes) ,tRequestBeanListener,tClass);
    }
    /**
     * patch请求
     */
    public <T> Disposable patchRequest(String url,Map<String, Object> params ,Class<T> tClass, RequestBeanListener<T>  tRequestBeanListener){
        // Same JSON-body handling as putRequest, using Api.patch.
        return getDisposable(handleRequest(Method.PATCH ,url, params) ,tRequestBeanListener,tClass);
    }

    /**
     * delete请求
     */
    public <T> Disposable delRequest(String url,Map<String, Object> params ,Class<T> tClass, RequestBeanListener<T>  tRequestBeanListener){
        // Same JSON-body handling as putRequest, using Api.delete.
        return getDisposable(handleRequest(Method.DELETE ,url, params) ,tRequestBeanListener,tClass);
    }

    /**
     * post 请求把参数封装成json格式
     */
    public <T> Disposable postJsonRequest(String url,Map<String, Object> params ,Class<T> tClass, RequestBeanListener<T>  tRequestBeanListener){
        // Unlike postRequest, the caller map is serialized to a UTF-8 JSON body, and the url's
        // query string stays in the url instead of being merged into the map.
        TreeMap<String, Object> param = getBaseRequest();
        param.putAll(params);
        String strEntity = JsonUtils.toJson(param);
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.create(JSON, strEntity);
        Observable observable = RetrofitUtils.get().retrofit(param).create(Api.class).post(url, body);
        return getDisposable(observable ,tRequestBeanListener,tClass);
    }

    /**
     * 直接将实体转为json进行post请求
     */
    public <T> Disposable postObjectRequest(String url,Object obj ,Class<T> tClass, RequestBeanListener<T>  tRequestBeanListener){
        // The map stays empty and only goes to RetrofitUtils; obj alone, serialized by JsonUtils,
        // forms the body.
        TreeMap<String, Object> param = getBaseRequest();

        String strEntity = JsonUtils.toJson(obj);
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.create(JSON, strEntity);
        Observable observable = RetrofitUtils.get().retrofit(param).create(Api.class).post(url, body);
        return getDisposable(observable ,tRequestBeanListener,tClass);
    }


    /**
     * 上传文件
     */
    public <T> Disposable uploadFileRequest(String url, List<MultipartBody.Part> list, Class<T> tClass, RequestBeanListener<T> tRequestBeanListener) {
        // The multipart parts are passed through untouched, and the result is reported through the
        // same consumers as every other request.
        return  getDisposable(handleUploadFileRequest(url,list),tRequestBeanListener,tClass);
    }


}
