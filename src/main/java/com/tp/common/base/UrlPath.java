/*
 * Relative request path strings; none carries a scheme or host, so each must be resolved against a
 * base address.
 */
package com.tp.common.base;

public class UrlPath {

    public static final String unreadCount = "notification/unread_count";

    public static final String make_headimg_upload_url = "userprofile/make_headimg_upload_url";
    public static final String sync_weixin_userinfo = "userprofile/sync_weixin_userinfo";

    public static final String auth = "auth";
    /**
     * The trailing slash leaves room for a value to be appended; login holds the same string.
     */
    public static final String authTel = "auth/tel/";
    public static final String authWeixin = "auth/weixin";
    public static final String userprofile = "userprofile";
    public static final String userprofileChild = "userprofile/child";

    public static final String findComment = "chatflow/default";
    /**
     * saveConversation and delConversation share this value and end in a slash, ready for an
     * appended id.
     */
    public static final String saveConversation = "chatflow/default/";
    public static final String delConversation = "chatflow/default/";
    public static final String expert = "expert";
    public static final String perceivingdiary = "perceivingdiary";

    public static final String meditation = "meditation";
    public static final String notification = "notification";
    public static final String description = "meditation/description";
    public static final String smsval = "smsval";
    /**
     * Unlike the others it starts with a slash, so it fits after another path rather than standing
     * alone.
     */
    public static final String setReadMark = "/set_read_mark";
    /**
     * String.format fills the %s placeholder; with "42" the result is expert/42/book.
     */
    public static final String book = "expert/%s/book";
    public static final String login = "auth/tel/";
    public static final String findNavList = "nav/findNavList.json";
    /**
     * 获取患者就诊信息
     */
    public final static String getPatientInfoByOrgUserId = "patient/getPatientInfoByOrgUserId.json";


    /**
     * 获取患者Qt信息列表
     * */
    public static  final  String getPatientQtList = "qtInfo/getPatientQtList.json";

    /**
     * Not final, unlike most entries above, so it can be reassigned at runtime.
     */
    public static String uploadFile = "common/uploadFile.json";
}
