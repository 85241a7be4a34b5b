// Stand-in for the app's backend API (the real server can't be had): one parsed request.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Method, decoded path, parameters (query, form or JSON body merged into one object) and raw body.
 */
final class Call {
    final String method;
    final String path;
    final String[] seg;
    final String token;
    final String contentType;
    final byte[] body;
    final JsonObject p = new JsonObject();
    Accounts.User user;

    Call(HttpExchange ex, Gson gson) {
        method = ex.getRequestMethod();
        String decoded = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        path = decoded;
        seg = decoded.split("/");
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        token = auth == null ? null : auth.replaceFirst("(?i)^Bearer\\s+", "").trim();
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        contentType = ct == null ? "" : ct;
        try {
            body = ex.getRequestBody().readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        addPairs(ex.getRequestURI().getRawQuery());
    }

    /** Reads a form or JSON body into p; upload bodies are left raw. */
    void parseBody(boolean upload) {
        if (upload || body.length == 0) return;
        String text = new String(body, StandardCharsets.UTF_8);
        if (contentType.toLowerCase().contains("application/x-www-form-urlencoded")) {
            addPairs(text);
            return;
        }
        if (text.isBlank()) return;
        try {
            JsonElement json = JsonParser.parseString(text);
            if (!json.isJsonObject()) throw new ApiError(400, "请求体应为 JSON 对象");
            json.getAsJsonObject().entrySet().forEach(e -> p.add(e.getKey(), e.getValue()));
        } catch (JsonParseException e) {
            throw new ApiError(400, "请求体不是合法的 JSON");
        }
    }

    private void addPairs(String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
            if (!k.isEmpty()) p.addProperty(k, v);
        }
    }

    /** True when the method is one of methods (space separated) and the path matches; "*" is one segment. */
    boolean is(String methods, String pattern) {
        if (!Arrays.asList(methods.split(" ")).contains(method)) return false;
        String[] want = pattern.split("/");
        if (want.length != seg.length) return false;
        for (int i = 0; i < want.length; i++) {
            if (!want[i].equals("*") && !want[i].equals(seg[i])) return false;
        }
        return true;
    }

    JsonElement el(String key) {
        JsonElement e = p.get(key);
        return e == null || e.isJsonNull() ? null : e;
    }

    String str(String key) {
        JsonElement e = el(key);
        return e == null ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    String need(String key) {
        String v = str(key);
        if (v == null || v.isBlank()) throw new ApiError(400, "缺少参数 " + key);
        return v.trim();
    }

    Integer integer(String key) {
        String v = str(key);
        if (v == null || v.isBlank()) return null;
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(400, key + " 应为数字");
        }
    }
}
