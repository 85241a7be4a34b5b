/*
 * Declares the Retrofit service whose methods each describe one HTTP call, with the target given
 * as a full or relative URL through @Url or as an encoded path fragment. Every method returns an
 * RxJava Observable of a Retrofit Response, so a reply with any status arrives as a value and
 * keeps its status and error body. HttpRxObservable.getObservable then feeds these
 * Response<HttpResponse> values to ServerResultFunction, while getJson's Response<Object> goes
 * through getSpecObservable.
 */
package com.base.appfragment.thirdcode.http.Api;

import com.base.appfragment.thirdcode.http.retrofit.HttpResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.TreeMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 相关的网络请求接口
 */

public interface Api {

    //请求一个json字符串数据，不是HttpResponse对象
    @GET
    Observable<Response<Object>> getJson(
            @Url String url, @QueryMap() TreeMap<String, Object> paramMap);

    /**
     * Parameters come from a TreeMap, so they are appended to the query string in key-sorted
     * order.
     */
    @GET
    Observable<Response<HttpResponse>> get(
            @Url String url, @QueryMap() TreeMap<String, Object> paramMap);

    @FormUrlEncoded
    @POST
    Observable<Response<HttpResponse>> post(
            @Url String url, @FieldMap() TreeMap<String, Object> paramMap);

    /**
     * The caller builds the RequestBody, so the content type (for example JSON) is set outside
     * this interface.
     */
    @POST
    Observable<Response<HttpResponse>> post(@Url String url, @Body() RequestBody requestBody);


    /**
     * Same as the body POST except for the method.
     */
    @PUT
    Observable<Response<HttpResponse>> put(@Url String url, @Body() RequestBody requestBody);


    /**
     * PATCH请求
     */
    @PATCH
    Observable<Response<HttpResponse>> patch(@Url String url, @Body() RequestBody requestBody);


    //@DELETE 请求时可以不加请求体
    @DELETE("{pathUrl}")
    Observable<Response<HttpResponse>> delete(@Path(value = "pathUrl", encoded = true) String urlPath,@Query("id") String id);

    /**
     *DELETE 请求时可以加请求体
     *  其中pathUrl是url和path控件一起作用用于抽公共的请求前缀
     *  body是请求体，接收请求体附带的数据
     */
    @HTTP(method = "DELETE", path = "{pathUrl}", hasBody = true)
    Observable<Response<HttpResponse>> delete(@Path(value = "pathUrl", encoded = true) String urlPath,@Body() RequestBody requestBody);

    /**
     * 也可以不加请求路径，直接在@HTTP后面的path里面用"/"分割写上详细的路径，最终效果和
     * {@link #delete(String urlPath, RequestBody requestBody)}一样
     */
    @HTTP(method = "DELETE", path="auth/tel/13800138000", hasBody = true)
    Observable<Response<HttpResponse>> delete(@Body() RequestBody requestBody);

    //文件上传请求
    @Multipart
    @PUT
    Observable<Response<HttpResponse>> uploadFile(@Url String url, @Part() List<MultipartBody.Part> parts);


}
