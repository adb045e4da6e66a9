// Part of the stand-in backend (test scope): one request as a handler sees it — its form fields
// (url-encoded or multipart; decrypted for pay endpoints), its files, its user — and the replies.
// Every reply is the envelope {"code":0,"msg":"...","data":...} that http.JsonResultCallback unwraps.
package com.solranex.etrip.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Req {
    public static final int CODE_OK = 0;
    public static final int CODE_ERROR = 1;
    public static final int CODE_NOT_LOGGED_IN = 2;

    public final String path;
    public final State state;
    public final StandInServer server;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final List<Upload> files = new ArrayList<>();
    final boolean encrypted;

    Req(StandInServer server, String path, String contentType, String query, byte[] body, boolean encrypted) {
        this.server = server;
        this.state = server.state;
        this.path = path;
        this.encrypted = encrypted;
        parseUrlEncoded(query);
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            parseMultipart(contentType.substring(contentType.indexOf("boundary=") + 9), body);
        } else {
            parseUrlEncoded(new String(body, StandardCharsets.UTF_8));
        }
        if (encrypted) {
            params.replaceAll((k, v) -> Aes.decrypt(v));
        }
    }

    /** A form field, or null. */
    public String param(String name) {
        return params.get(name);
    }

    /** A form field, or def when it is missing or empty. */
    public String param(String name, String def) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? def : v;
    }

    /** A form field that must be there: otherwise the reply is fail(1, "缺少参数 name"). */
    public String need(String name) {
        String v = params.get(name);
        if (v == null || v.isEmpty()) {
            throw new Fail(CODE_ERROR, "缺少参数 " + name);
        }
        return v;
    }

    public int intParam(String name, int def) {
        try {
            return Integer.parseInt(param(name, String.valueOf(def)).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The logged-in user (a row of "users") from the token field, else the userCode field; null if none. */
    public JSONObject userOrNull() {
        String userCode = state.tokens.get(param("token", ""));
        if (userCode == null) {
            userCode = param("userCode");
        }
        return state.find("users", "userCode", userCode);
    }

    /** The logged-in user; without one the reply is fail(2, "请先登录"). */
    public JSONObject user() {
        JSONObject user = userOrNull();
        if (user == null) {
            throw new Fail(CODE_NOT_LOGGED_IN, "请先登录");
        }
        return user;
    }

    /** Stores an uploaded file; returns the URL it is served back at. */
    public String store(Upload file) {
        return server.baseUrl() + "upload/" + state.store(file.filename, file.data);
    }

    /** The page of rows asked for by the fields page (from 1) and pageSize (default 10). */
    public <T> List<T> page(List<T> rows) {
        int size = Math.max(1, intParam("pageSize", 10));
        int from = (Math.max(1, intParam("page", 1)) - 1) * size;
        return new ArrayList<>(rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size())));
    }

    /** A success reply; data (a JSONObject, Map or bean) goes to onSuccess as JSON. Pay endpoints encrypt it. */
    public String ok(Object data) {
        JSONObject reply = new JSONObject(true);
        reply.put("code", CODE_OK);
        reply.put("msg", "成功");
        if (data != null) {
            reply.put("data", encrypted ? Aes.encrypt(JSON.toJSONString(data, SerializerFeature.WriteMapNullValue)) : data);
        }
        return JSON.toJSONString(reply, SerializerFeature.WriteMapNullValue);
    }

    /** A success reply with no data. */
    public String ok() {
        return ok(null);
    }

    public String fail(int code, String msg) {
        JSONObject reply = new JSONObject(true);
        reply.put("code", code);
        reply.put("msg", msg);
        return reply.toJSONString();
    }

    /** A JSON object of key, value pairs, in order: obj("a", 1, "b", list). */
    public static JSONObject obj(Object... keyValues) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < keyValues.length; i += 2) {
            o.put((String) keyValues[i], keyValues[i + 1]);
        }
        return o;
    }

    /** A shallow copy of a row, to change for a reply without changing the state (new JSONObject(map) does not copy). */
    public static JSONObject copy(JSONObject row) {
        return new JSONObject(new LinkedHashMap<>(row));
    }

    private void parseUrlEncoded(String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private void parseMultipart(String boundary, byte[] body) {
        if (boundary.startsWith("\"")) {
            boundary = boundary.substring(1, boundary.length() - 1);
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break; // closing delimiter
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2); // CRLF before the next delimiter
            String name = headerParam(headers, "name");
            String filename = headerParam(headers, "filename");
            if (filename == null) {
                params.put(name, new String(content, StandardCharsets.UTF_8));
            } else {
                String type = "application/octet-stream";
                for (String line : headers.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) {
                        type = line.substring(13).trim();
                    }
                }
                files.add(new Upload(name, filename, type, content));
            }
            pos = next;
        }
    }

    private static String headerParam(String headers, String key) {
        int i = headers.indexOf("; " + key + "=\"");
        if (i < 0) {
            return null;
        }
        int from = i + key.length() + 4;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
