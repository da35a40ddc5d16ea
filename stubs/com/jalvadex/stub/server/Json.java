// Part of the stand-in for the shop's API server: small helpers over Gson's JSON tree.
package com.jalvadex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Json {

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static long num(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : e.getAsLong();
    }

    /** The element of the array whose key equals value, or null. */
    static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement e : array) {
            if (value != null && value.equals(str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject need(JsonArray array, String key, String value, String what) throws ApiError {
        JsonObject o = find(array, key, value);
        if (o == null) {
            throw ApiError.notFound(what);
        }
        return o;
    }

    /** Page startpage (from 0) of pagenum entries. */
    static JsonArray page(JsonArray array, long startpage, long pagenum) {
        JsonArray out = new JsonArray();
        long from = startpage * pagenum;
        for (long i = from; i < array.size() && i < from + pagenum; i++) {
            out.add(array.get((int) i).deepCopy());
        }
        return out;
    }

    /** An object from key, value pairs. */
    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            put(o, (String) pairs[i], pairs[i + 1]);
        }
        return o;
    }

    static void put(JsonObject o, String key, Object value) {
        if (value instanceof JsonElement) {
            o.add(key, (JsonElement) value);
        } else if (value instanceof Number) {
            o.addProperty(key, (Number) value);
        } else if (value instanceof Boolean) {
            o.addProperty(key, (Boolean) value);
        } else {
            o.addProperty(key, value == null ? null : value.toString());
        }
    }

    static JsonArray parseArray(String text) throws ApiError {
        try {
            return com.google.gson.JsonParser.parseString(text).getAsJsonArray();
        } catch (RuntimeException e) {
            throw ApiError.badInput("JSON");
        }
    }

    static JsonObject parseObject(String text) throws ApiError {
        try {
            return com.google.gson.JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            throw ApiError.badInput("JSON");
        }
    }
}
