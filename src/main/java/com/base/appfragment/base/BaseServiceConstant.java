package com.base.appfragment.base;

/**
 * Server addresses and the signed-in token shared by the http layer. BASE_MOBILE_API is replaced
 * at start by the address stored under BASE_MOBILE_API_KEY, when there is one.
 */
public class BaseServiceConstant {
    public static final String BASE_MOBILE_API_KEY = "BASE_MOBILE_API_KEY";
    /** Every request path is relative to this address, so it ends with "/". */
    public static String BASE_MOBILE_API = "http://localhost/";
    public static String BASE_WEB = "http://localhost/";
    /** Sent as "Authorization: Bearer token" on each request once signed in. */
    public static String token;
}
