// Stand-in for the app's backend API (the real server can't be had): media made in code and uploaded files.
package stub.server;

import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLConnection;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * GET media/NAME.png: a solid image whose colour comes from NAME; media/tone-HZ-SECONDS.wav: a sine
 * tone; media/NAME.mp4: a tiny MP4 made here (a file-type box and an empty media box, no tracks:
 * under Robolectric nothing decodes video, the row only hands the URL to the player).
 * Uploads are kept as files/fN.ext and served back.
 */
final class Media {
    record Raw(String type, byte[] data) {
    }

    private record Stored(String owner, Raw raw) {
    }

    private static final Pattern TONE = Pattern.compile("tone-(\\d{2,4})-(\\d{1,2})\\.wav");
    private final ApiServer srv;
    private final Map<String, Raw> made = new HashMap<>();
    private final Map<String, Stored> files = new HashMap<>();
    private int seq;

    Media(ApiServer srv) {
        this.srv = srv;
    }

    Raw get(String path) {
        if (path.startsWith("files/")) {
            Stored s = files.get(path);
            if (s == null) throw new ApiError(404, "文件不存在");
            return s.raw();
        }
        return made.computeIfAbsent(path.substring("media/".length()), Media::make);
    }

    private static Raw make(String name) {
        if (name.endsWith(".png")) return new Raw("image/png", png(name));
        if (name.endsWith(".mp4")) return new Raw("video/mp4", mp4());
        Matcher m = TONE.matcher(name);
        if (m.matches()) return new Raw("audio/wav", wav(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2))));
        throw new ApiError(404, "文件不存在");
    }

    private static byte[] png(String name) {
        Color color = Color.getHSBColor((name.hashCode() & 0xffff) / 65536f, 0.45f, 0.9f);
        BufferedImage img = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < img.getHeight(); y++)
            for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, color.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** 8 kHz, 16-bit mono PCM sine, faded in and out. */
    private static byte[] wav(int hz, int seconds) {
        int rate = 8000;
        int n = rate * Math.max(1, Math.min(seconds, 30));
        ByteBuffer b = ByteBuffer.allocate(44 + 2 * n).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + 2 * n).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(2 * n);
        for (int i = 0; i < n; i++) {
            double fade = Math.min(1, Math.min(i, n - i) / (rate * 0.05));
            b.putShort((short) (Math.sin(2 * Math.PI * hz * i / rate) * 9000 * fade));
        }
        return b.array();
    }

    private static byte[] mp4() {
        ByteBuffer b = ByteBuffer.allocate(40);
        b.putInt(24).put("ftypisom".getBytes(StandardCharsets.US_ASCII)).putInt(0x200)
                .put("isommp41".getBytes(StandardCharsets.US_ASCII));
        b.putInt(8).put("free".getBytes(StandardCharsets.US_ASCII));
        b.putInt(8).put("mdat".getBytes(StandardCharsets.US_ASCII));
        return b.array();
    }

    /** Keeps the multipart part "file", or else the raw body, and answers {url, fileName, size, contentType}. */
    JsonObject store(String owner, Call c) {
        byte[] data = c.body;
        String fileName = null;
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(c.contentType);
        if (c.contentType.toLowerCase().startsWith("multipart/") && bm.find()) {
            byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            data = null;
            for (int at = indexOf(c.body, delim, 0); at >= 0 && data == null; ) {
                int next = indexOf(c.body, delim, at + delim.length);
                int headEnd = indexOf(c.body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), at);
                if (next < 0 || headEnd < 0 || headEnd > next) break;
                String head = new String(c.body, at, headEnd - at, StandardCharsets.UTF_8);
                if (head.matches("(?is).*content-disposition:[^\\r\\n]*name=\"file\".*")) {
                    data = Arrays.copyOfRange(c.body, headEnd + 4, next - 2);
                    Matcher fm = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                    if (fm.find()) fileName = fm.group(1);
                }
                at = next;
            }
            if (data == null) throw new ApiError(400, "缺少名为 file 的上传内容");
        }
        if (data.length == 0) throw new ApiError(400, "上传内容为空");
        String type = sniff(data, fileName);
        String path = "files/f" + (++seq) + "." + type.replaceFirst(".*/", "").replace("octet-stream", "bin");
        files.put(path, new Stored(owner, new Raw(type, data)));
        JsonObject o = new JsonObject();
        o.addProperty("url", srv.baseUrl() + path);
        o.addProperty("fileName", fileName == null ? path.substring("files/".length()) : fileName);
        o.addProperty("size", data.length);
        o.addProperty("contentType", type);
        return o;
    }

    void drop(String owner) {
        files.values().removeIf(s -> s.owner().equals(owner));
    }

    private static String sniff(byte[] d, String fileName) {
        String head = new String(d, 0, Math.min(d.length, 12), StandardCharsets.ISO_8859_1);
        if (head.startsWith("\u0089PNG")) return "image/png";
        if (head.startsWith("\u00ff\u00d8")) return "image/jpeg";
        if (head.startsWith("GIF8")) return "image/gif";
        if (head.startsWith("RIFF") && head.endsWith("WAVE")) return "audio/wav";
        if (head.length() >= 8 && head.startsWith("ftyp", 4)) return "video/mp4";
        String guess = fileName == null ? null : URLConnection.guessContentTypeFromName(fileName);
        return guess != null ? guess : "application/octet-stream";
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
