/*
 * Only getters are declared, so the three fields are filled by name through a reflective decoder
 * such as Gson. responseData stays a raw JsonElement so each caller can convert it to its own type
 * later.
 */
package com.base.appfragment.thirdcode.http.retrofit;

import com.google.gson.JsonElement;

/**
 * The envelope of every answer: {errorCode, errorMessage, responseData}.
 */
public class HttpResponse {
    private int errorCode;
    private String errorMessage;
    private JsonElement responseData;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public JsonElement getResponseData() {
        return responseData;
    }
}
