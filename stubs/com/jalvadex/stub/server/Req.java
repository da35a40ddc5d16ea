// Part of the stand-in for the shop's API server: one request with its parameters decoded in the
// charset the app sent them in (Accept-Charset), uploaded files and cookies.
package com.jalvadex.stub.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

final class Req {
    final String path;
    final String charset;
    final Map<String, String> params = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> fileNames = new HashMap<>();
    final Map<String, String> cookies = new HashMap<>();
    /** The signed-in account, set for routes that need a session. */
    JsonObject account;

    private Req(String path, String charset) {
        this.path = path;
        this.charset = charset;
    }

    static Req parse(HttpExchange ex) throws IOException {
        String cs = ex.getRequestHeaders().getFirst("Accept-Charset");
        if (cs == null || !Charset.isSupported(cs)) {
            cs = "UTF-8";
        }
        Req r = new Req(ex.getRequestURI().getRawPath(), cs);
        r.form(ex.getRequestURI().getRawQuery());
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        if (cookie != null) {
            for (String pair : cookie.split(";")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    r.cookies.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
                }
            }
        }
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            r.multipart(body, type.substring(type.indexOf("boundary=") + 9));
        } else if (body.length > 0) {
            r.form(new String(body, StandardCharsets.ISO_8859_1));
        }
        return r;
    }

    /** k=v&k=v, values percent-encoded in the request charset. */
    private void form(String text) throws UnsupportedEncodingException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(key, decode(value));
        }
    }

    private String decode(String value) throws UnsupportedEncodingException {
        try {
            return URLDecoder.decode(value, charset);
        } catch (IllegalArgumentException notEncoded) {
            return value;
        }
    }

    /** Parts split by "--boundary"; text parts carry percent-encoded values like a form. */
    private void multipart(byte[] body, String boundary) throws UnsupportedEncodingException {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, partStart);
            if (next < 0 || partStart > body.length) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
            String headers = new String(body, partStart, headerEnd - partStart, StandardCharsets.ISO_8859_1);
            int dataStart = headerEnd + 4;
            int dataEnd = next - 2;
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            byte[] data = new byte[Math.max(0, dataEnd - dataStart)];
            System.arraycopy(body, dataStart, data, 0, data.length);
            if (fileName != null) {
                files.put(name, data);
                fileNames.put(name, fileName);
            } else {
                params.put(name, decode(new String(data, StandardCharsets.ISO_8859_1)));
            }
            start = next;
        }
    }

    private static String attribute(String headers, String name) {
        String key = name + "=\"";
        int i = headers.indexOf(";" + key);
        if (i < 0) {
            i = headers.indexOf("; " + key);
            if (i < 0) {
                return null;
            }
            i++;
        }
        i += key.length() + 1;
        return headers.substring(i, headers.indexOf('"', i));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** The parameter, or null when absent. */
    String str(String name) {
        return params.get(name);
    }

    /** The parameter; absent or empty is bad input. */
    String need(String name) throws ApiError {
        String value = params.get(name);
        if (value == null || value.trim().isEmpty()) {
            throw ApiError.badInput(name);
        }
        return value;
    }

    long num(String name, long fallback) throws ApiError {
        String value = params.get(name);
        if (value == null || value.isEmpty()) {
            return fallback;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            throw ApiError.badInput(name);
        }
    }

    long needNum(String name) throws ApiError {
        need(name);
        return num(name, 0);
    }

    /** "1" when the app marks the field as sent (the is<field>set flags). */
    boolean flag(String name) {
        return "1".equals(params.get(name));
    }
}
