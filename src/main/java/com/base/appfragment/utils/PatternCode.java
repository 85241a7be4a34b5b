/*
 * Holds regular-expression sources as string constants for recognising domains, URLs, emails,
 * links, mentions and picture tags in text; nothing here compiles or applies them.
 */
package com.base.appfragment.utils;

public class PatternCode {

    /**
     * 有效域名
     */
    private static final String dm = "ca|cn|com|de|edu|eu|fm|gov|gs|jp|net|org|tc|tw|tv|uk|us|vg|ws|hk|mo|kh";
    /**
     * Matches a dot followed by one listed domain ending or image extension; it has no anchors or
     * word boundary.
     */
    public static final String dmPtn = "\\.(" + dm + "|jpg|jpeg|gif|png)";// 1.支持jpg jpeg png gif四种后缀的图片
    /**
     * 文件
     */
    private static final String files = "jpg|jpeg|gif|png";

    /**
     * url基础规则
     */
    @Deprecated
    private static final String _httpBasePtn = "[\\w\\-#@%/:;$()~?+=\\\\.&]+";

    @Deprecated
    public static final String urlPtn = "(https?|ftp|gopher|telnet|file):([//\\\\]+)([\\w\\d:#@%/;$()~_?\\+\\-=\\\\\\.&]*)";

    /**
     * An optional http or https scheme with slashes or backslashes, a host of at least two
     * dot-separated labels, an optional path, an optional query of &-joined name[=value] parts,
     * and an optional "|" followed by descriptive text.
     */
    public static final String httpUrlPtnV1 = "((https?):[/\\\\]+)?((\\w[\\w-]+)(\\.[\\w~-]+){1,})(/([\\w!.~\\-]+/?)*)?(\\?(&?[\\w\\-#!~+.;]+(\\=[\\w\\[\\]\\-()!@#$%^*{}+:/'\\u4e00-\\u9fa5\uff01\uffe5\u3010\u3011\uff1a\u201c\u201d\u3001\uff1f]+)?)+)?(\\|([\\w\\[\\]\\-()!@#$%^&:+/'\"\\u4e00-\\u9fa5\uff01\uffe5\u3010\u3011\uff1a\u201c\u201d\u3002\uff0c\u3001\uff1f]+))?";

    /**
     * The path, query and "|" description tail of httpUrlPtnV1, without scheme or host.
     */
    public static final String _urlPtnV1 = "(/([\\w!.~\\-]+/?)*)?(\\?(&?[\\w\\-#!~+.;]+(\\=[\\w\\[\\]\\-()!@#$%^*{}+:/'\\u4e00-\\u9fa5\uff01\uffe5\u3010\u3011\uff1a\u201c\u201d\u3001\uff1f]+)?)+)?(\\|([\\w\\[\\]\\-()!@#$%^&:+/'\"\\u4e00-\\u9fa5\uff01\uffe5\u3010\u3011\uff1a\u201c\u201d\u3002\uff0c\u3001\uff1f]+))?"; // URL部分
    public static final String namePtn = "[\\w\\u4e00-\\u9fa5\\-]+";

    public static final String excludeEnPtn = "[\\[\\]^`~!@#$%^&*()+=|{}':;',./?<>]+"; // 英文排除
    public static final String excludeCnEnPtn = "[\\[\\]\\-^+=*()|?{}`~!@#$%&|':;,.<>/~！@#￥%……&*（）—{}【】‘；：”“’。，、？]+"; // 中英文排除

    /**
     * "@" followed by one run of the excluded English punctuation, then whitespace.
     */
    public static final String atFollowPtn = "@(" + excludeEnPtn + "){1}\\s+"; // @后解析的正则

    public static final String ImgUkeyLinkUPtn = "^\\s*[\\w:/\\.]+/([\\w\\-]+)\\.jpg!.*$";


    public static final String emailPtn = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

    /**
     * Bare character-class contents, without brackets, meant to be placed inside [...].
     */
    public static final String urlArgValuePtn = "\\w\\[\\]\\-()!@#$%^*{}+:/'\\u4e00-\\u9fa5\uff01\uffe5\u3010\u3011\uff1a\u201c\u201d\u3001\uff1f"; // URL参数值字符集
    public static final String urlNamePtn = "\\w\\[\\]\\-()!@#$%^&:+/'\"\\u4e00-\\u9fa5\uff01\uffe5\u3010\u3011\uff1a\u201c\u201d\u3002\uff0c\u3001\uff1f"; // URL描述字符集

    /**
     * Group 1 captures the href value and group 2 the link text, matched lazily up to the first
     * closing tag.
     */
    public static final String alinkPtn = "<a[^>]+\\s*href\\s*=\\s*[\"']+([^\"']*)[\"']+[^>]*>(.+?)</a>";

    /**
     * Group 1 captures the digits inside the bracketed picture tag.
     */
    public static final String tpcPicDescPtn = "\\[图片(\\d+)\\]";

}
