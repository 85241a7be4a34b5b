// Stand-in for the app's backend API (the real server can't be had): sign-in, bindings, profile, children, uploads.
package stub.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;

/** Users, their tokens, SMS codes and phone/WeChat bindings. */
final class Accounts {
    /** JSON names as in the app's UserBean / ChildBean. */
    static final class User {
        String userId;
        String telnum;
        String userName = "";
        int sex;
        String country = "";
        String province = "";
        String city = "";
        /** null until set (the app opens its date picker on a set birthday). */
        String birthday;
        int marriageStatus;
        String headimgurl = "";
        List<Child> children = new ArrayList<>();
        transient String weixin;
    }

    static final class Child {
        String id;
        String birthday;
        int sex;
        String dn;
    }

    private record Code(String code, long expiresAt) {
    }

    private static final long CODE_LIFE_MS = 5 * 60 * 1000;
    /** A sign-in lasts 30 days, or -Dstub.tokenSeconds (the start command can show an expiry). */
    private static final long TOKEN_LIFE_MS = Long.getLong("stub.tokenSeconds", 30L * 24 * 3600) * 1000;
    private final ApiServer srv;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Long> tokenExpiry = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, String> headTickets = new HashMap<>();
    final Map<String, String> lastCode = new HashMap<>();
    private int seq;

    Accounts(ApiServer srv) {
        this.srv = srv;
    }

    User userByToken(String token) {
        String id = token == null || tokenExpiry.getOrDefault(token, 0L) < System.currentTimeMillis() ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    Object handle(Call c) {
        User u = c.user;
        if (c.is("POST", "smsval")) return smsval(c.need("telnum"), c.need("realm"));
        if (c.is("PUT", "auth/tel/*")) return u == null ? telLogin(c) : telBind(c, u);
        if (c.is("POST", "auth/tel/*/remove")) {
            String phone = c.seg[2];
            checkCode(phone, "auth/tel", c.need("code"));
            if (!phone.equals(u.telnum)) throw new ApiError(404, "该手机号未绑定当前用户");
            u.telnum = null;
            return u;
        }
        if (c.is("PUT", "auth/weixin")) return weixin(c, u);
        if (c.is("GET", "auth")) {
            List<JsonObject> list = new ArrayList<>();
            if (u.telnum != null) list.add(uri("tel:" + u.telnum));
            if (u.weixin != null) list.add(uri("weixin:" + u.weixin));
            return list;
        }
        if (c.is("DELETE", "auth")) {
            users.remove(u.userId);
            tokens.values().removeIf(u.userId::equals);
            headTickets.values().removeIf(u.userId::equals);
            srv.dropUser(u.userId);
            return new JsonObject();
        }
        if (c.is("GET", "userprofile")) return u;
        if (c.is("PUT PATCH", "userprofile")) return update(c, u);
        if (c.is("GET POST", "userprofile/make_headimg_upload_url")) {
            String ticket = newSecret();
            headTickets.put(ticket, u.userId);
            JsonObject o = new JsonObject();
            o.addProperty("url", srv.baseUrl() + "userprofile/headimg/" + ticket);
            return o;
        }
        if (c.is("PUT", "userprofile/headimg/*")) {
            if (!u.userId.equals(headTickets.remove(c.seg[2]))) throw new ApiError(404, "上传地址无效或已使用");
            u.headimgurl = srv.media.store(u.userId, c).get("url").getAsString();
            return u;
        }
        if (c.is("GET POST PUT", "userprofile/sync_weixin_userinfo")) {
            if (u.weixin == null) throw new ApiError(404, "当前用户未绑定微信");
            u.userName = "微信用户" + u.weixin.substring(u.weixin.length() - 4);
            u.headimgurl = srv.baseUrl() + "media/wx-" + u.weixin + ".png";
            return u;
        }
        if (c.is("POST", "userprofile/child")) {
            Child child = new Child();
            child.id = "c" + (++seq);
            fillChild(c, child);
            u.children.add(child);
            numberChildren(u);
            return child;
        }
        if (c.is("PUT PATCH DELETE", "userprofile/child/*")) {
            Child child = u.children.stream().filter(ch -> ch.id.equals(c.seg[2])).findFirst()
                    .orElseThrow(() -> new ApiError(404, "孩子信息不存在"));
            if (c.method.equals("DELETE")) {
                u.children.remove(child);
                numberChildren(u);
                return new JsonObject();
            }
            fillChild(c, child);
            return u;
        }
        if (c.is("PUT POST", "common/uploadFile.json")) return srv.media.store(u.userId, c);
        throw new ApiError(404, "接口不存在: " + c.method + " " + c.path);
    }

    private JsonObject smsval(String telnum, String realm) {
        checkPhone(telnum);
        String code = String.format("%04d", random.nextInt(10000));
        long expiresAt = System.currentTimeMillis() + CODE_LIFE_MS;
        codes.put(telnum + "|" + realm, new Code(code, expiresAt));
        lastCode.put(telnum, code);
        System.out.println("[stub] SMS code for " + telnum + ": " + code + " (" + realm + ")");
        JsonObject o = new JsonObject();
        o.addProperty("countdown", 60);
        o.addProperty("expires", CODE_LIFE_MS / 1000);
        o.addProperty("telnum", telnum);
        o.addProperty("hashCode", hash(telnum + "|" + realm + "|" + expiresAt).substring(0, 16));
        return o;
    }

    /** Throws unless code is the live code sent to telnum for realm; a matching code is used up. */
    void checkCode(String telnum, String realm, String code) {
        Code sent = codes.get(telnum + "|" + realm);
        if (sent == null) throw new ApiError(400, "请先获取验证码");
        if (sent.expiresAt() < System.currentTimeMillis()) throw new ApiError(400, "验证码已过期，请重新获取");
        if (!sent.code().equals(code.trim())) throw new ApiError(400, "验证码错误");
        codes.remove(telnum + "|" + realm);
    }

    private JsonObject telLogin(Call c) {
        String phone = c.seg[2];
        checkPhone(phone);
        checkCode(phone, "auth/tel", c.need("code"));
        User u = users.values().stream().filter(x -> phone.equals(x.telnum)).findFirst().orElse(null);
        if (u == null) {
            u = newUser();
            u.telnum = phone;
        }
        JsonObject o = new JsonObject();
        o.addProperty("token", newToken(u));
        o.addProperty("userId", u.userId);
        return o;
    }

    private User telBind(Call c, User u) {
        String phone = c.seg[2];
        checkPhone(phone);
        checkCode(phone, "auth/tel", c.need("code"));
        if (users.values().stream().anyMatch(x -> x != u && phone.equals(x.telnum)))
            throw new ApiError(403, "手机号" + phone + "已经被其他用户绑定了");
        u.telnum = phone;
        return u;
    }

    /** WeChat itself is absent: each code stands for one WeChat account (openid derived from it). */
    private JsonObject weixin(Call c, User u) {
        String openid = "o" + hash(c.need("code")).substring(0, 15);
        User owner = users.values().stream().filter(x -> openid.equals(x.weixin)).findFirst().orElse(null);
        if (u == null) {
            if (owner == null) {
                owner = newUser();
                owner.weixin = openid;
            }
            JsonObject o = new JsonObject();
            o.addProperty("jwt", newToken(owner));
            return o;
        }
        if (owner != null && owner != u) throw new ApiError(403, "该微信已经被其他用户绑定了");
        u.weixin = openid;
        JsonObject o = srv.gson.toJsonTree(u).getAsJsonObject();
        o.addProperty("jwt", c.token);
        return o;
    }

    private User update(Call c, User u) {
        String birthday = c.str("birthday");
        if (birthday != null && !birthday.isBlank()) checkDate(birthday, "生日");
        Integer sex = c.integer("sex");
        Integer marriage = c.integer("marriageStatus");
        if (c.str("userName") != null) u.userName = c.str("userName").trim();
        if (sex != null) u.sex = sex;
        if (c.str("country") != null) u.country = c.str("country");
        if (c.str("province") != null) u.province = c.str("province");
        if (c.str("city") != null) u.city = c.str("city");
        if (birthday != null) u.birthday = birthday.isBlank() ? null : birthday.trim();
        if (marriage != null) u.marriageStatus = marriage;
        return u;
    }

    private void fillChild(Call c, Child child) {
        String birthday = c.need("birthday");
        checkDate(birthday, "孩子生日");
        Integer sex = c.integer("sex");
        if (sex == null || (sex != 1 && sex != 2)) throw new ApiError(400, "请选择孩子性别");
        child.birthday = birthday;
        child.sex = sex;
    }

    private static void numberChildren(User u) {
        for (int i = 0; i < u.children.size(); i++) u.children.get(i).dn = "孩子" + (i + 1);
    }

    private static void checkDate(String date, String what) {
        try {
            if (LocalDate.parse(date.trim()).isAfter(LocalDate.now())) throw new ApiError(400, what + "不能晚于今天");
        } catch (DateTimeParseException e) {
            throw new ApiError(400, what + "格式应为 yyyy-MM-dd");
        }
    }

    private static void checkPhone(String phone) {
        if (!phone.matches("1\\d{10}")) throw new ApiError(400, "手机号格式不正确");
    }

    private User newUser() {
        User u = new User();
        u.userId = "u" + (++seq);
        users.put(u.userId, u);
        srv.mine.seed(u.userId);
        return u;
    }

    private String newToken(User u) {
        String token = newSecret();
        tokens.put(token, u.userId);
        tokenExpiry.put(token, System.currentTimeMillis() + TOKEN_LIFE_MS);
        return token;
    }

    private String newSecret() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    private static JsonObject uri(String uri) {
        JsonObject o = new JsonObject();
        o.addProperty("uri", uri);
        return o;
    }

    static String hash(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            return HexFormat.of().formatHex(d);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
