// Stand-in for the app's backend API (the real server can't be had): the conversation flow (chatflow/default).
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Walks each user through the steps of flow.json. A record is one step shown to the user: {id,
 * createTime, updateTime, output[], form, input}; answering the newest record stores its input and
 * creates the record of the next step ("next": a step name, or a map from answer value to step name
 * with "*" as fallback; else the following step, wrapping round). Lists are always oldest first.
 */
final class ChatFlow {
    static final class Rec {
        String id;
        String createTime;
        String updateTime;
        JsonArray output;
        JsonObject form;
        JsonObject input;
        transient String step;
    }

    private static final Pattern VAR = Pattern.compile("\\{\\{(\\w+)}}");
    private final ApiServer srv;
    private final List<JsonObject> steps = new ArrayList<>();
    private final Map<String, Integer> stepIndex = new HashMap<>();
    private final Map<String, List<Rec>> byUser = new HashMap<>();
    private int seq;

    ChatFlow(ApiServer srv) {
        this.srv = srv;
        load().getAsJsonArray("steps").forEach(s -> {
            stepIndex.put(s.getAsJsonObject().get("name").getAsString(), steps.size());
            steps.add(s.getAsJsonObject());
        });
        for (JsonObject s : steps) {
            JsonElement next = s.get("next");
            List<JsonElement> targets = next == null ? List.of() : next.isJsonObject()
                    ? next.getAsJsonObject().entrySet().stream().map(Map.Entry::getValue).toList() : List.of(next);
            for (JsonElement t : targets)
                if (!stepIndex.containsKey(t.getAsString())) throw new IllegalStateException("flow.json: no step " + t);
        }
    }

    /**
     * flow.json sits beside this class: read from the class path when it is copied there, else from
     * the source tree (stubs/server/stub/server/flow.json under the working directory, the project
     * root for both the tests and the start command). The app's code names no type strings for
     * image, voice and video outputs; the flow uses "image", "voice" and "video".
     */
    private static JsonObject load() {
        try (InputStream in = ChatFlow.class.getResourceAsStream("flow.json")) {
            byte[] bytes = in != null ? in.readAllBytes() : Files.readAllBytes(Path.of("stubs/server/stub/server/flow.json"));
            return JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException("flow.json not found on the class path nor under stubs/server", e);
        }
    }

    void drop(String userId) {
        byUser.remove(userId);
    }

    Object handle(Call c) {
        List<Rec> recs = byUser.computeIfAbsent(c.user.userId, k -> new ArrayList<>());
        if (c.is("DELETE", "chatflow/default")) recs.clear();
        if (recs.isEmpty()) recs.add(make(recs, 0));
        if (c.is("DELETE", "chatflow/default")) return new JsonObject();
        if (c.is("GET", "chatflow/default")) return page(c, recs);
        if (c.is("PUT", "chatflow/default/*")) return answer(c, recs);
        throw new ApiError(404, "接口不存在: " + c.method + " " + c.path);
    }

    /** desc: the newest pageSize records (before pageMarker if given); asc: the records after pageMarker. */
    private List<Rec> page(Call c, List<Rec> recs) {
        String marker = c.str("pageMarker");
        int at = -1;
        if (marker != null && !marker.isEmpty()) {
            for (int i = 0; i < recs.size() && at < 0; i++) if (recs.get(i).id.equals(marker)) at = i;
            if (at < 0) throw new ApiError(404, "pageMarker 对应的记录不存在");
        }
        Integer size = c.integer("pageSize");
        String order = c.str("pageOrder") == null ? "desc" : c.str("pageOrder");
        int from;
        int to;
        if (order.equals("asc")) {
            from = at + 1;
            to = size == null ? recs.size() : Math.min(recs.size(), from + size);
        } else if (order.equals("desc")) {
            to = at < 0 ? recs.size() : at;
            from = Math.max(0, to - (size == null ? 10 : size));
        } else {
            throw new ApiError(400, "pageOrder 只能是 desc 或 asc");
        }
        return new ArrayList<>(recs.subList(from, to));
    }

    private Rec answer(Call c, List<Rec> recs) {
        Rec r = recs.stream().filter(x -> x.id.equals(c.seg[2])).findFirst()
                .orElseThrow(() -> new ApiError(404, "对话记录不存在"));
        if (r.form == null || "none".equals(text(r.form, "type"))) throw new ApiError(400, "对话已结束，没有待回答的问题");
        if (r.input != null || r != recs.get(recs.size() - 1)) throw new ApiError(400, "该问题已回答，请回答最新的问题");
        String trigger = c.str("trigger") == null ? "submit" : c.str("trigger");
        JsonElement value = c.el("value");
        check(r.form, trigger, value);
        String valueText = value == null ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
        JsonObject input = new JsonObject();
        input.addProperty("text", c.str("text") == null ? valueText : c.str("text"));
        input.addProperty("value", valueText);
        input.addProperty("trigger", trigger);
        input.addProperty("state", 0);
        r.input = input;
        r.updateTime = ApiServer.now();
        Rec next = make(recs, nextStep(r.step, valueText));
        recs.add(next);
        return next;
    }

    private int nextStep(String step, String value) {
        int i = stepIndex.get(step);
        JsonElement next = steps.get(i).get("next");
        if (next != null && next.isJsonObject()) next = next.getAsJsonObject().has(value)
                ? next.getAsJsonObject().get(value) : next.getAsJsonObject().get("*");
        return next != null ? stepIndex.get(next.getAsString()) : (i + 1) % steps.size();
    }

    private Rec make(List<Rec> recs, int index) {
        JsonObject step = steps.get(index);
        Rec r = new Rec();
        r.id = "r" + (++seq);
        r.step = step.get("name").getAsString();
        r.createTime = r.updateTime = ApiServer.now();
        r.output = fill(step.get("output"), recs).getAsJsonArray();
        for (JsonElement o : r.output) {
            if (!o.getAsJsonObject().has("delay")) o.getAsJsonObject().addProperty("delay", 0);
            if (!o.getAsJsonObject().has("noBubble")) o.getAsJsonObject().addProperty("noBubble", false);
        }
        r.form = step.has("form") ? fill(step.get("form"), recs).getAsJsonObject() : null;
        return r;
    }

    /** A copy with {{base}}, {{today}}, {{thisMonth}} and {{stepName}} (that step's latest answer text) filled in. */
    private JsonElement fill(JsonElement e, List<Rec> recs) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(x -> o.add(x.getKey(), fill(x.getValue(), recs)));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            e.getAsJsonArray().forEach(x -> a.add(fill(x, recs)));
            return a;
        }
        if (!e.isJsonPrimitive() || !e.getAsJsonPrimitive().isString()) return e;
        Matcher m = VAR.matcher(e.getAsString());
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            String name = m.group(1);
            String v = switch (name) {
                case "base" -> srv.baseUrl();
                case "today" -> LocalDate.now().toString();
                case "thisMonth" -> YearMonth.now().toString();
                default -> {
                    String answer = "";
                    for (Rec r : recs) if (name.equals(r.step) && r.input != null) answer = text(r.input, "text");
                    yield answer;
                }
            };
            m.appendReplacement(out, Matcher.quoteReplacement(v));
        }
        return new JsonPrimitive(m.appendTail(out).toString());
    }

    /** Rejects answers the form does not allow. */
    private static void check(JsonObject form, String trigger, JsonElement value) {
        JsonObject body = form.has("body") ? form.getAsJsonObject("body") : new JsonObject();
        JsonObject buttons = form.has("buttons") ? form.getAsJsonObject("buttons") : new JsonObject();
        if (trigger.equals("skip")) {
            JsonElement allow = buttons.get("allowSkip");
            JsonObject skip = buttons.has("skip") ? buttons.getAsJsonObject("skip") : new JsonObject();
            boolean ok = allow != null ? allow.getAsBoolean() : skip.has("visible") && skip.get("visible").getAsBoolean();
            if (!ok) throw new ApiError(400, "这个问题不能跳过");
            return;
        }
        if (!trigger.equals("submit")) throw new ApiError(400, "trigger 只能是 submit 或 skip");
        if (value == null) throw new ApiError(400, "请填写回答");
        String type = text(form, "type");
        Integer minLength = body.has("minlength") ? body.get("minlength").getAsInt() : null;
        Integer maxLength = body.has("maxlength") ? body.get("maxlength").getAsInt() : null;
        if (type.equals("select")) {
            Set<String> allowed = new HashSet<>();
            body.getAsJsonArray("options").forEach(o -> allowed.add(o.getAsJsonObject().get("value").getAsString()));
            List<JsonElement> picked = new ArrayList<>();
            if (value.isJsonArray()) value.getAsJsonArray().forEach(picked::add);
            else picked.add(value);
            for (JsonElement p : picked)
                if (!p.isJsonPrimitive() || !allowed.contains(p.getAsString())) throw new ApiError(400, "所选内容不在选项中");
            if (picked.size() < (minLength == null ? 1 : minLength))
                throw new ApiError(400, "请至少选择" + (minLength == null ? 1 : minLength) + "项");
            if (maxLength != null && picked.size() > maxLength) throw new ApiError(400, "最多只能选择" + maxLength + "项");
            return;
        }
        if (!value.isJsonPrimitive()) throw new ApiError(400, "回答应为文字");
        String v = value.getAsString().trim();
        try {
            switch (type) {
                case "number" -> {
                    double d = Double.parseDouble(v);
                    if (body.has("min") && d < body.get("min").getAsDouble())
                        throw new ApiError(400, "输入值至少为" + body.get("min").getAsString());
                    if (body.has("max") && d > body.get("max").getAsDouble())
                        throw new ApiError(400, "输入值最大为" + body.get("max").getAsString());
                }
                case "text", "tel" -> {
                    if (v.isEmpty()) throw new ApiError(400, "请输入内容");
                    if (type.equals("tel") && !v.matches("\\d+")) throw new ApiError(400, "电话号码只能包含数字");
                    if (minLength != null && v.length() < minLength) throw new ApiError(400, "输入内容不少于" + minLength + "个字");
                    if (maxLength != null && v.length() > maxLength) throw new ApiError(400, "输入内容不能超过" + maxLength + "个字");
                }
                case "date" -> LocalDate.parse(v);
                case "month" -> YearMonth.parse(v);
                case "time" -> LocalTime.parse(v, DateTimeFormatter.ofPattern("HH:mm"));
                case "operation" -> {
                    if (!v.equals("operation")) throw new ApiError(400, "operation 表单的回答应为 operation");
                }
                default -> throw new ApiError(400, "未知的表单类型 " + type);
            }
        } catch (NumberFormatException e) {
            throw new ApiError(400, "请输入数字");
        } catch (DateTimeParseException e) {
            throw new ApiError(400, "格式不正确，应为 " + Map.of("date", "yyyy-MM-dd", "month", "yyyy-MM", "time", "HH:mm").get(type));
        }
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
