/*
 * Stand-in for the app's backend server, for local runs and tests: request parsing (query, JSON,
 * form and multipart bodies), responses, ranged file answers and the generated audio and image.
 */
package stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Parses an HttpExchange into a Req whose p map merges query parameters with the body. The body is
 * read as multipart, where file parts go to files and other parts go to p, or as a JSON object,
 * where non-primitive values are kept as JSON text and null becomes empty. Anything else,
 * including JSON that fails to parse, is read as form encoding, and body keys overwrite query keys
 * of the same name. Res carries the status, content type, body and extra headers, and send writes
 * them, omitting the body for HEAD. ranged answers a byte range with 206 or 416, and wav and png
 * build small generated media in memory.
 */
final class Http {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    static final class Upload {
        String filename, contentType;
        byte[] data;
    }

    static final class Req {
        final String method, path;
        final Headers headers;
        final Map<String, String> p = new LinkedHashMap<>();
        final Map<String, Upload> files = new LinkedHashMap<>();

        Req(String method, String path, Headers headers) { this.method = method; this.path = path; this.headers = headers; }

        String s(String k) { String v = p.get(k); return v == null || v.equals("null") ? "" : v.trim(); }

        int i(String k, int def) {
            try { return (int) Double.parseDouble(s(k)); } catch (NumberFormatException e) { return def; }
        }

        double d(String k) { try { return Double.parseDouble(s(k)); } catch (NumberFormatException e) { return 0; } }

        String token() {
            String t = headers.getFirst("token");
            if (t == null || t.isEmpty()) t = p.get("token");
            if (t == null || t.isEmpty()) t = p.get("HTTP_TOKEN");
            return t == null ? "" : t.trim();
        }
    }

    static final class Res {
        int status = 200;
        String type;
        byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Res(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
    }

    static Res json(int status, Object o) {
        return new Res(status, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    static Res html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>";
        return new Res(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- reading a request

    static Req read(HttpExchange ex) throws IOException {
        java.net.URI u = ex.getRequestURI(); // a path starting "//" parses as an authority
        String raw = ((u.getScheme() == null && u.getRawAuthority() != null ? "/" + u.getRawAuthority() : "")
                + Optional.ofNullable(u.getRawPath()).orElse("/")).replaceAll("/{2,}", "/");
        Req r = new Req(ex.getRequestMethod().toUpperCase(Locale.ROOT), raw, ex.getRequestHeaders());
        form(ex.getRequestURI().getRawQuery(), r.p);
        byte[] body = ex.getRequestBody().readAllBytes();
        if (body.length == 0) return r;
        String ct = Optional.ofNullable(ex.getRequestHeaders().getFirst("Content-Type")).orElse("").toLowerCase(Locale.ROOT);
        if (ct.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(ex.getRequestHeaders().getFirst("Content-Type"));
            if (m.find()) multipart(body, m.group(1), r);
            return r;
        }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (ct.contains("json") || text.startsWith("{")) {
            try {
                JsonElement e = JsonParser.parseString(text);
                if (e.isJsonObject()) for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet())
                    r.p.put(en.getKey(), en.getValue().isJsonPrimitive() ? en.getValue().getAsString()
                            : en.getValue().isJsonNull() ? "" : en.getValue().toString());
                return r;
            } catch (JsonParseException ignored) { }
        }
        form(text, r.p);
        return r;
    }

    static void form(String q, Map<String, String> into) {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            if (kv.isEmpty()) continue;
            int eq = kv.indexOf('=');
            String k = eq < 0 ? kv : kv.substring(0, eq), v = eq < 0 ? "" : kv.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void multipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = attr(head, "name"), filename = attr(head, "filename");
            if (name != null && filename != null) {
                Upload u = new Upload();
                u.filename = filename;
                Matcher ctm = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(head);
                u.contentType = ctm.find() ? ctm.group(1).trim() : "application/octet-stream";
                u.data = data;
                r.files.put(name, u);
            } else if (name != null) r.p.put(name, new String(data, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- writing a response

    static void send(HttpExchange ex, Res res) throws IOException {
        Headers h = ex.getResponseHeaders();
        if (res.type != null) h.set("Content-Type", res.type);
        res.headers.forEach(h::set);
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        long len = res.body == null ? 0 : res.body.length;
        if (head) {
            if (len > 0) h.set("Content-Length", String.valueOf(len));
            ex.sendResponseHeaders(res.status, -1);
        } else {
            ex.sendResponseHeaders(res.status, len == 0 ? -1 : len);
            if (len > 0) try (OutputStream os = ex.getResponseBody()) { os.write(res.body); }
        }
        ex.close();
    }

    /** A whole file, or the part that a Range header asks for (206 with Content-Range; 416 when out of range). */
    static Res ranged(Headers reqHeaders, byte[] data, String type) {
        String range = reqHeaders.getFirst("Range");
        Res res;
        Matcher m = range == null ? null : Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(range.trim());
        if (m != null && m.matches() && !(m.group(1).isEmpty() && m.group(2).isEmpty())) {
            long n = data.length, from, to;
            if (m.group(1).isEmpty()) { from = Math.max(0, n - Long.parseLong(m.group(2))); to = n - 1; }
            else { from = Long.parseLong(m.group(1)); to = m.group(2).isEmpty() ? n - 1 : Math.min(n - 1, Long.parseLong(m.group(2))); }
            if (from >= n || from > to) {
                res = new Res(416, type, new byte[0]);
                res.headers.put("Content-Range", "bytes */" + n);
                return res;
            }
            res = new Res(206, type, Arrays.copyOfRange(data, (int) from, (int) to + 1));
            res.headers.put("Content-Range", "bytes " + from + "-" + to + "/" + n);
        } else res = new Res(200, type, data);
        res.headers.put("Accept-Ranges", "bytes");
        return res;
    }

    // ---- generated media

    static int wavSize(int seconds) { return 44 + 8000 * 2 * Math.max(1, seconds); }

    /** A mono 16-bit 8 kHz sine tone; the pitch follows the seed so each song sounds different. */
    static byte[] wav(int seed, int seconds) {
        int rate = 8000, samples = rate * Math.max(1, seconds);
        double freq = 220 + 40 * (Math.abs(seed) % 12);
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        for (int i = 0; i < samples; i++) b.putShort((short) (Math.sin(2 * Math.PI * freq * i / rate) * 8000));
        return b.array();
    }

    /** A 32x32 one-colour PNG; the colour follows the name. */
    static byte[] png(String name) {
        int w = 32, rgb = name.hashCode() & 0xffffff;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < w; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) { raw.write(rgb >> 16); raw.write(rgb >> 8); raw.write(rgb); }
        }
        Deflater d = new Deflater();
        d.setInput(raw.toByteArray());
        d.finish();
        byte[] buf = new byte[8192];
        int n = d.deflate(buf);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(w).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", Arrays.copyOf(buf, n));
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
