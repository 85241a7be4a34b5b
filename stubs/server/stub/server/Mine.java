// Stand-in for the app's backend API (the real server can't be had): notifications, diaries, meditation, experts.
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/** The "mine" screens' data: per-user notifications, diaries and preferred meditation; shared lists. */
final class Mine {
    /** JSON names as the app's list beans read them. */
    static final class Notice {
        String id;
        String title;
        String summary;
        String url;
        String publishTime;
        boolean read;
        transient String content;
    }

    static final class Diary {
        String id;
        String type;
        String createTime;
        String summary;
        JsonObject content;
    }

    static final class Meditation {
        String id;
        String title;
        String cover;
        String voice;
        boolean preferred;
        float duration;
        int repeats;
    }

    static final class Expert {
        String id;
        String name;
        String title;
        String avatar;
        List<String> fields;
        List<String> tags;
    }

    /** id, title, tone Hz, seconds, repeats. */
    private static final String[][] MEDITATIONS = {
            {"m1", "呼吸放松", "440", "6", "1"}, {"m2", "身体扫描", "330", "8", "0"}, {"m3", "安睡引导", "262", "10", "2"}};
    /** id, name, title, fields (、), tags (、). */
    private static final String[][] EXPERTS = {
            {"e1", "王静", "儿童心理咨询师", "情绪管理、亲子沟通", "温和、耐心"},
            {"e2", "李明", "家庭教育指导师", "学习习惯、时间管理、亲子沟通", "实用、细致"},
            {"e3", "张悦", "发展心理学博士", "幼儿发展、睡眠问题", "专业、严谨"},
            {"e4", "陈晨", "正念冥想导师", "父母减压、正念练习", "平和"},
            {"e5", "赵琳", "儿科护士长", "喂养、睡眠问题、常见疾病护理", "经验丰富、亲切"}};
    private final ApiServer srv;
    private final Map<String, List<Notice>> notices = new HashMap<>();
    private final Map<String, Map<String, Diary>> diaries = new HashMap<>();
    private final Map<String, String> preferred = new HashMap<>();
    private int seq;
    private int bookings;

    Mine(ApiServer srv) {
        this.srv = srv;
    }

    /** A new user's notifications, newest first. */
    void seed(String userId) {
        List<Notice> list = new ArrayList<>();
        String experts = List.of(EXPERTS).stream().map(e -> e[1] + "（" + e[2] + "）").collect(Collectors.joining("、"));
        String tracks = List.of(MEDITATIONS).stream().map(m -> "《" + m[1] + "》").collect(Collectors.joining(""));
        list.add(notice(0, "欢迎使用", "欢迎加入！在对话里回答几个问题，我们会更了解你和孩子。"));
        list.add(notice(2, "冥想音频上新", "新增 " + MEDITATIONS.length + " 段冥想音频：" + tracks + "，在「我的 - 冥想」中收听。"));
        list.add(notice(5, "专家咨询开放预约", "现在可以预约 " + EXPERTS.length + " 位专家：" + experts + "。"));
        notices.put(userId, list);
    }

    void drop(String userId) {
        notices.remove(userId);
        diaries.remove(userId);
        preferred.remove(userId);
    }

    Object handle(Call c) {
        String uid = c.user == null ? null : c.user.userId;
        if (c.is("GET", "notification/page/*")) return page(c.seg[2]);
        if (c.is("GET", "notification/unread_count")) return (int) myNotices(uid).stream().filter(n -> !n.read).count();
        if (c.is("GET", "notification")) return after(myNotices(uid), c.str("pageMarker"), pageSize(c, 100), n -> n.id);
        if (c.is("POST", "notification/*/set_read_mark")) {
            Notice n = myNotices(uid).stream().filter(x -> x.id.equals(c.seg[1])).findFirst()
                    .orElseThrow(() -> new ApiError(404, "通知不存在"));
            n.read = c.str("value") == null || Boolean.parseBoolean(c.str("value"));
            return n.read;
        }
        if (c.seg[0].equals("perceivingdiary")) return diary(c, diaries.computeIfAbsent(uid, k -> new LinkedHashMap<>()));
        if (c.is("GET", "meditation")) return meditations(uid);
        if (c.is("GET", "meditation/description")) {
            List<Meditation> all = meditations(uid);
            JsonObject o = new JsonObject();
            o.addProperty("title", "冥想练习");
            o.addProperty("content", "共 " + all.size() + " 段引导音频，合计 " + all.stream().mapToInt(m -> (int) m.duration).sum()
                    + " 秒。当前常用：" + all.stream().filter(m -> m.preferred).map(m -> m.title).findFirst().orElse("无") + "。");
            o.addProperty("cover", srv.baseUrl() + "media/cover-meditation.png");
            return o;
        }
        if (c.is("POST", "meditation/*/set_preferred")) {
            if (List.of(MEDITATIONS).stream().noneMatch(m -> m[0].equals(c.seg[1]))) throw new ApiError(404, "冥想音频不存在");
            preferred.put(uid, c.seg[1]);
            return meditations(uid).stream().anyMatch(m -> m.preferred && m.id.equals(c.seg[1]));
        }
        if (c.is("GET", "expert")) return after(experts(), c.str("pageMarker"), pageSize(c, 10), e -> e.id);
        if (c.is("POST", "expert/*/book")) {
            Expert e = experts().stream().filter(x -> x.id.equals(c.seg[1])).findFirst()
                    .orElseThrow(() -> new ApiError(404, "专家不存在"));
            String telnum = c.need("telnum");
            srv.accounts.checkCode(telnum, "expert/book", c.need("code"));
            String when = LocalDateTime.now().plusDays(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
            JsonObject o = new JsonObject();
            o.addProperty("remark", "已为你预约" + e.name + "（" + e.title + "），预约号 B" + String.format("%04d", ++bookings)
                    + "。我们会在 " + when + " 前致电 " + telnum.replaceFirst("(\\d{3})\\d{4}(\\d+)", "$1****$2") + " 确认时间。");
            return o;
        }
        throw new ApiError(404, "接口不存在: " + c.method + " " + c.path);
    }

    private Object diary(Call c, Map<String, Diary> mine) {
        if (c.is("GET", "perceivingdiary")) {
            List<Diary> list = new ArrayList<>(mine.values());
            Collections.reverse(list);
            return list;
        }
        if (c.is("POST", "perceivingdiary")) return save(c, mine, "d" + (++seq));
        if (c.is("POST", "perceivingdiary/*")) return save(c, mine, c.seg[1]);
        if (c.seg.length == 2 && !mine.containsKey(c.seg[1])) throw new ApiError(404, "日记不存在");
        if (c.is("GET", "perceivingdiary/*")) return mine.get(c.seg[1]);
        if (c.is("PUT", "perceivingdiary/*")) return save(c, mine, c.seg[1]);
        if (c.is("DELETE", "perceivingdiary/*")) {
            mine.remove(c.seg[1]);
            return new JsonObject();
        }
        throw new ApiError(404, "接口不存在: " + c.method + " " + c.path);
    }

    /** Creates (or, under a given id, replaces) a diary; answers {id}. */
    private JsonObject save(Call c, Map<String, Diary> mine, String id) {
        JsonElement raw = c.el("content");
        JsonObject content;
        try {
            JsonElement parsed = raw != null && raw.isJsonPrimitive() ? JsonParser.parseString(raw.getAsString()) : raw;
            if (parsed == null || !parsed.isJsonObject()) throw new ApiError(400, "content 应为日记对象");
            content = parsed.getAsJsonObject().deepCopy();
        } catch (JsonParseException e) {
            throw new ApiError(400, "content 应为日记对象");
        }
        Diary old = mine.get(id);
        Diary d = old != null ? old : new Diary();
        String now = ApiServer.now();
        d.id = id;
        d.type = c.str("type") != null ? c.str("type") : old != null ? old.type : "default";
        if (old == null) d.createTime = now;
        content.addProperty("createTime", d.createTime);
        content.addProperty("updateTime", now);
        d.content = content;
        d.summary = summary(content);
        mine.put(id, d);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        return o;
    }

    private static String summary(JsonObject content) {
        for (String k : new String[]{"matter", "thought", "behavior", "newIdea", "newResult", "response", "maked"}) {
            JsonElement e = content.get(k);
            String s = e == null || e.isJsonNull() ? "" : e.isJsonArray()
                    ? String.join("、", strings(e)) : e.getAsString().trim();
            if (!s.isEmpty()) return s.length() > 30 ? s.substring(0, 30) + "…" : s;
        }
        return "（空白日记）";
    }

    private static List<String> strings(JsonElement array) {
        List<String> out = new ArrayList<>();
        array.getAsJsonArray().forEach(x -> out.add(x.isJsonPrimitive() ? x.getAsString() : x.toString()));
        return out;
    }

    private List<Notice> myNotices(String uid) {
        return notices.getOrDefault(uid, List.of());
    }

    private Notice notice(int daysAgo, String title, String content) {
        Notice n = new Notice();
        n.id = "n" + (++seq);
        n.title = title;
        n.content = content;
        n.summary = content.length() > 24 ? content.substring(0, 24) + "…" : content;
        n.url = srv.baseUrl() + "notification/page/" + n.id;
        n.publishTime = LocalDateTime.now().minusDays(daysAgo).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        return n;
    }

    private Media.Raw page(String id) {
        Notice n = notices.values().stream().flatMap(List::stream).filter(x -> x.id.equals(id)).findFirst()
                .orElseThrow(() -> new ApiError(404, "通知不存在"));
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + n.title + "</title></head><body><h2>"
                + n.title + "</h2><p>" + n.publishTime + "</p><p>" + n.content + "</p></body></html>";
        return new Media.Raw("text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private List<Meditation> meditations(String uid) {
        String pick = preferred.getOrDefault(uid, MEDITATIONS[0][0]);
        List<Meditation> list = new ArrayList<>();
        for (String[] m : MEDITATIONS) {
            Meditation x = new Meditation();
            x.id = m[0];
            x.title = m[1];
            x.cover = srv.baseUrl() + "media/cover-" + m[0] + ".png";
            x.voice = srv.baseUrl() + "media/tone-" + m[2] + "-" + m[3] + ".wav";
            x.duration = Float.parseFloat(m[3]);
            x.repeats = Integer.parseInt(m[4]);
            x.preferred = m[0].equals(pick);
            list.add(x);
        }
        return list;
    }

    private List<Expert> experts() {
        List<Expert> list = new ArrayList<>();
        for (String[] e : EXPERTS) {
            Expert x = new Expert();
            x.id = e[0];
            x.name = e[1];
            x.title = e[2];
            x.avatar = srv.baseUrl() + "media/expert-" + e[0] + ".png";
            x.fields = List.of(e[3].split("、"));
            x.tags = List.of(e[4].split("、"));
            list.add(x);
        }
        return list;
    }

    private static int pageSize(Call c, int fallback) {
        Integer n = c.integer("pageSize");
        return n == null || n <= 0 ? fallback : n;
    }

    /** Up to size items following the one whose id is marker (from the start when marker is empty). */
    private static <T> List<T> after(List<T> all, String marker, int size, Function<T, String> id) {
        int from = 0;
        if (marker != null && !marker.isEmpty()) {
            from = -1;
            for (int i = 0; i < all.size() && from < 0; i++) if (id.apply(all.get(i)).equals(marker)) from = i + 1;
            if (from < 0) throw new ApiError(404, "pageMarker 不存在");
        }
        return all.subList(from, Math.min(all.size(), from + size));
    }
}
