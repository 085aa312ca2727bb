package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One call to the backend stand-in: its query, form fields, multipart parts or JSON body, and the
 * session it carries.
 */
public final class Request {

    /** An uploaded part of a multipart body. */
    public static final class Part {
        public final String name;
        public final String filename;
        public final String contentType;
        public final byte[] data;

        Part(String name, String filename, String contentType, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }
    }

    private final HttpExchange mExchange;
    private final String mPath;
    private final Map<String, String> mParams = new LinkedHashMap<>();
    private final List<Part> mFiles = new ArrayList<>();
    private final byte[] mBody;
    private final String mSession;

    Request(HttpExchange exchange, String path) throws IOException {
        mExchange = exchange;
        mPath = path;
        parseForm(exchange.getRequestURI().getRawQuery());
        mBody = readAll(exchange.getRequestBody());
        String type = contentType();
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(mBody, StandardCharsets.UTF_8));
        } else if (type.startsWith("multipart/")) {
            parseMultipart(type);
        }
        mSession = BackendServer.sessionOf(exchange.getRequestHeaders().get("Cookie"));
    }

    /** The path relative to APP_URL, e.g. "app/account/login". */
    public String path() {
        return mPath;
    }

    public String method() {
        return mExchange.getRequestMethod();
    }

    public String header(String name) {
        return mExchange.getRequestHeaders().getFirst(name);
    }

    /** A query, form or multipart text field; null when absent. */
    public String str(String name) {
        return mParams.get(name);
    }

    /** A number field; null when absent, empty or "null". */
    public Long lng(String name) {
        String v = mParams.get(name);
        if (v == null || v.trim().isEmpty() || "null".equals(v.trim())) {
            return null;
        }
        return Long.valueOf(v.trim());
    }

    public int integer(String name, int otherwise) {
        Long v = lng(name);
        return v == null ? otherwise : v.intValue();
    }

    /** Every single-valued field (query, form, multipart text), in order. */
    public Map<String, String> params() {
        return mParams;
    }

    /** The uploaded file of the part named name, or null. */
    public Part file(String name) {
        for (Part part : mFiles) {
            if (part.name.equals(name)) {
                return part;
            }
        }
        return null;
    }

    /** Every uploaded file. */
    public List<Part> files() {
        return mFiles;
    }

    /** The body as text (a JSON body, for instance). */
    public String body() {
        return new String(mBody, StandardCharsets.UTF_8);
    }

    /** The body parsed as JSON into maps, lists, strings, longs/doubles and booleans. */
    public Object json() {
        return Store.parse(body());
    }

    /** The open session's token, or null. */
    public String session() {
        return mSession;
    }

    /** The logged-in employee's id, or null without an open session. */
    public Long userId() {
        return BackendServer.userOf(mSession);
    }

    /** The logged-in employee's row of company.employees. */
    public Map<String, Object> user() {
        return Store.find(Store.table("company", "employees"), userId());
    }

    private String contentType() {
        String type = mExchange.getRequestHeaders().getFirst("Content-Type");
        return type == null ? "" : type;
    }

    private void parseForm(String raw) throws UnsupportedEncodingException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            mParams.put(key, value);
        }
    }

    private void parseMultipart(String type) {
        int at = type.indexOf("boundary=");
        if (at < 0) {
            return;
        }
        String boundary = type.substring(at + "boundary=".length()).replace("\"", "");
        int semi = boundary.indexOf(';');
        if (semi >= 0) {
            boundary = boundary.substring(0, semi);
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(mBody, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < mBody.length && mBody[start] == '-' && mBody[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(mBody, delimiter, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(mBody, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) {
                break;
            }
            String headers = new String(mBody, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataStart = headerEnd + 4;
            int dataEnd = next - 2; // CRLF before the next delimiter
            byte[] data = new byte[Math.max(dataEnd - dataStart, 0)];
            System.arraycopy(mBody, dataStart, data, 0, data.length);
            addPart(headers, data);
            pos = next;
        }
    }

    private void addPart(String headers, byte[] data) {
        String name = null;
        String filename = null;
        String partType = "application/octet-stream";
        for (String line : headers.split("\r\n")) {
            String lower = line.toLowerCase();
            if (lower.startsWith("content-disposition:")) {
                name = attribute(line, "name");
                filename = attribute(line, "filename");
            } else if (lower.startsWith("content-type:")) {
                partType = line.substring(line.indexOf(':') + 1).trim();
            }
        }
        if (name == null) {
            return;
        }
        if (filename == null) {
            mParams.put(name, new String(data, StandardCharsets.UTF_8));
        } else {
            mFiles.add(new Part(name, filename, partType, data));
        }
    }

    private static String attribute(String header, String key) {
        for (String piece : header.split(";")) {
            String p = piece.trim();
            if (p.startsWith(key + "=")) {
                return p.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = from; i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
