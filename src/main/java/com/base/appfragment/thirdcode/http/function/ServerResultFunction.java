/*
 * A map step that turns each Retrofit Response into JSON text for HttpRxCallback, or into an
 * exception. A missing body becomes a ServerException when the error body parses as the server's
 * HttpResponse envelope, and an HttpException otherwise. Whatever this step throws travels on to
 * HttpResultFunction.
 */
package com.base.appfragment.thirdcode.http.function;

import android.text.TextUtils;

import com.base.appfragment.thirdcode.http.exception.ServerException;
import com.base.appfragment.thirdcode.http.retrofit.HttpResponse;
import com.base.appfragment.utils.JsonUtils;
import com.google.gson.JsonParseException;

import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * 服务器返回的数据，rxjava转换
 */

public class ServerResultFunction implements Function<Response<HttpResponse>, Object> {

    @Override
    public Object apply(Response<HttpResponse> response) throws Exception {
        HttpResponse result = response.body();
        if (result == null) {
            ResponseBody errorBody = response.errorBody();
            if (errorBody != null){
                HttpResponse errorResponse = null;
                try {
                    // string() reads the one-shot error stream to the end, so it cannot be read
                    // again later.
                    errorResponse = JsonUtils.object(errorBody.string(), HttpResponse.class);
                } catch (JsonParseException e) {
                    // not the server's envelope (e.g. a proxy's page): the HTTP status is used below
                }
                if (errorResponse!=null)
                    throw new ServerException(errorResponse.getErrorCode(), errorResponse.getErrorMessage());
            }
            // No readable envelope: the HTTP status is the code (a 401 still means token expiry).
            throw new HttpException(response);
        }else {
            String json = "";
            // The type test runs on the toString of responseData, not on serialized JSON, and json
            // stays empty when responseData is null or prints as empty.
            if (result.getResponseData()!= null
                    && !TextUtils.isEmpty(result.getResponseData().toString())){
                json = result.getResponseData().toString();
            }
            // An object payload is unwrapped, so only responseData is serialized and the
            // subscriber's class has to describe that payload.
            if (JsonUtils.getJSONType(json) == JsonUtils.JSON_TYPE.JSON_TYPE_OBJECT){
                return JsonUtils.toJson(result.getResponseData());
            }else if (JsonUtils.getJSONType(json) == JsonUtils.JSON_TYPE.JSON_TYPE_ARRAY){
                // An array payload, and any other case, keeps the whole envelope, so the
                // subscriber's class has to model HttpResponse itself.
                return JsonUtils.toJson(result);
            }
            return JsonUtils.toJson(result);
        }
    }
}
