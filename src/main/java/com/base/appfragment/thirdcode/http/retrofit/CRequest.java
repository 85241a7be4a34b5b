/*
 * Splits a request url at '?' into the part before it and a key-sorted map of its query
 * parameters. HttpRequest and RxHttpRequestImpl merge that map with caller parameters before
 * building GET and POST calls.
 */
package com.base.appfragment.thirdcode.http.retrofit;

import java.util.TreeMap;

public class CRequest {

    /**
     * 获取url中?之前的部分
     * @param route 请求url
     */
    public static String UrlPage(String route){
        route = route.trim();
        String[] route_str = route.split("[?]");
        // Example: " /a/b?x=1 " trims to "/a/b?x=1", splits into ["/a/b", "x=1"] and returns
        // "/a/b"; without a '?' the trimmed input comes back unchanged.
        if(route.length()>0 && route_str.length>1 && route_str[0] != null)
        {
            route = route_str[0];
        }
        return route;
    }

    /**
     * 获取请求地址中?之后的参数串，没有则返回null
     */
    private static String TruncateUrlPage(String url) {
        String strURL=url.trim();
        String[] strAllParam=strURL.split("[?]");
        String strParams=null;
        if (strURL.length() <= 1 ||
                strAllParam.length <= 1 ||
                strAllParam[1] == null) {
            return strParams;
        }
        strParams=strAllParam[1];
        return strParams;
    }

    /**
     * 将url中的获取参数转换为treeMap
     */
    public static TreeMap<String,Object> URLRequest(String URL) {
        TreeMap<String,Object> keyValueTrMap=new TreeMap<>();
        String strParams= TruncateUrlPage(URL);
        if(strParams==null){
            return keyValueTrMap;
        }
        String[] arrSplit=strParams.split("[&]");
        for(String strSplit:arrSplit){
            String[] arrSplitEqual= strSplit.split("[=]");
            // Only the text between the first and second '=' is kept and nothing is decoded:
            // "z=2=3" stores z→"2", a bare "y" stores y→"", and a repeated key keeps its last
            // value.
            if(arrSplitEqual.length>1){
                keyValueTrMap.put(arrSplitEqual[0],arrSplitEqual[1]);
            }else if(!arrSplitEqual[0].isEmpty()){
                keyValueTrMap.put(arrSplitEqual[0],"");
            }
        }
        return keyValueTrMap;
    }
}
