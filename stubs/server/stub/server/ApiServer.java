// Stand-in for the app's backend API (the real server can't be had): routing, envelope and auth.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.concurrent.CountDownLatch;

/**
 * The app's server on 127.0.0.1. Every JSON answer is {errorCode, errorMessage, responseData}: 2xx with
 * errorCode 0 on success, otherwise the HTTP status doubles as errorCode. All state is in memory.
 */
public final class ApiServer {
    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final Accounts accounts = new Accounts(this);
    final ChatFlow chat = new ChatFlow(this);
    final Mine mine = new Mine(this);
    final Media media = new Media(this);
    private final HttpServer http;
    /** While true every call is answered 503, as a server down for maintenance is. */
    public volatile boolean down;

    private ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code generated for this number (any realm), as the log shows it; null if none. */
    public synchronized String smsCode(String telnum) {
        return accounts.lastCode.get(telnum);
    }

    public static void main(String[] args) throws InterruptedException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.baseUrl());
        new CountDownLatch(1).await();
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** Drops everything kept for a user (DELETE auth). */
    void dropUser(String userId) {
        chat.drop(userId);
        mine.drop(userId);
        media.drop(userId);
    }

    private void handle(HttpExchange ex) {
        try (ex) {
            String query = ex.getRequestURI().getRawQuery();
            System.out.println("[stub] " + ex.getRequestMethod() + " " + ex.getRequestURI().getPath()
                    + (query == null ? "" : "?" + query));
            int status = 200;
            String type = "application/json;charset=utf-8";
            byte[] out;
            try {
                Object data;
                if (down) throw new ApiError(503, "服务器维护中，请稍后再试");
                synchronized (this) {
                    data = route(new Call(ex, gson));
                }
                if (data instanceof Media.Raw raw) {
                    type = raw.type();
                    out = raw.data();
                } else {
                    out = envelope(0, "", data);
                }
            } catch (ApiError e) {
                status = e.status;
                out = envelope(e.status, e.getMessage(), null);
            } catch (RuntimeException e) {
                e.printStackTrace();
                status = 500;
                out = envelope(500, "服务器内部错误: " + e, null);
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } catch (IOException e) {
            System.out.println("[stub] reply failed: " + e);
        }
    }

    private byte[] envelope(int code, String message, Object data) {
        JsonObject env = new JsonObject();
        env.addProperty("errorCode", code);
        env.addProperty("errorMessage", message);
        if (data != null) env.add("responseData", gson.toJsonTree(data));
        return gson.toJson(env).getBytes(StandardCharsets.UTF_8);
    }

    private Object route(Call c) {
        boolean open = c.is("POST", "smsval") || c.is("PUT", "auth/tel/*") || c.is("PUT", "auth/weixin")
                || c.is("GET", "media/*") || c.is("GET", "files/*") || c.is("GET", "notification/page/*");
        c.user = accounts.userByToken(c.token);
        if (c.user == null && !open) throw new ApiError(401, "登录已过期，请重新登录");
        c.parseBody(c.is("PUT", "common/uploadFile.json") || c.is("PUT", "userprofile/headimg/*"));
        switch (c.seg[0]) {
            case "smsval", "auth", "userprofile", "common":
                return accounts.handle(c);
            case "chatflow":
                return chat.handle(c);
            case "notification", "perceivingdiary", "meditation", "expert":
                return mine.handle(c);
            case "media", "files":
                if (c.seg.length == 2) return media.get(c.seg[0] + "/" + c.seg[1]);
                break;
            default:
                break;
        }
        throw new ApiError(404, "接口不存在: " + c.method + " " + c.path);
    }
}
