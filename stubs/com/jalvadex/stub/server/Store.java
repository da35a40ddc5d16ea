// Part of the stand-in for the shop's API server: all its state, in memory. It starts from the seed
// file next to this class (seed.json) and changes only through the requests.
package com.jalvadex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Store {
    final String host;
    /** Shared data (ship companies, provinces, version, ...) and "accounts", one per user. */
    final JsonObject data;
    /** wg_skey → uin */
    final Map<String, String> sessions = new HashMap<>();
    /** mobile → last verify code sent */
    final Map<String, String> verifyCodes = new HashMap<>();
    final Map<String, byte[]> images = new HashMap<>();
    /** WeChat OAuth: access and refresh tokens → openid; codes already exchanged */
    final Map<String, String> wxAccessTokens = new HashMap<>();
    final Map<String, String> wxRefreshTokens = new HashMap<>();
    /** access token → the appid it was issued to */
    final Map<String, String> wxTokenApps = new HashMap<>();
    final Map<String, Boolean> wxUsedCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long seq = 900000;

    private Store(String host, JsonObject data) {
        this.host = host;
        this.data = data;
    }

    static Store load(String host) throws IOException {
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            if (in == null) {
                throw new IOException("seed.json missing next to " + Store.class.getName());
            }
            Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            StringBuilder sb = new StringBuilder();
            char[] buffer = new char[4096];
            int n;
            while ((n = reader.read(buffer)) > 0) {
                sb.append(buffer, 0, n);
            }
            String text = sb.toString().replace("{host}", host);
            JsonObject data = JsonParser.parseString(text).getAsJsonObject();
            relativeTimes(data, System.currentTimeMillis() / 1000);
            // Accounts without menus or tips of their own get the shared ones.
            for (JsonElement account : data.getAsJsonArray("accounts")) {
                for (String key : new String[] {"menus", "tips"}) {
                    if (!account.getAsJsonObject().has(key)) {
                        account.getAsJsonObject().add(key, data.get(key).deepCopy());
                    }
                }
            }
            return new Store(host, data);
        }
    }

    private static final List<String> TIME_KEYS = Arrays.asList("createtime", "paytime", "shiptime", "endpaytime",
            "starttime", "endtime", "utime", "updatetime", "time", "markreadtime");

    /** Seed times under ten years (in seconds) are offsets from now: -86400 is a day ago. */
    private static void relativeTimes(JsonElement e, long now) {
        if (e.isJsonArray()) {
            for (JsonElement child : e.getAsJsonArray()) {
                relativeTimes(child, now);
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                JsonElement value = entry.getValue();
                if (TIME_KEYS.contains(entry.getKey()) && value.isJsonPrimitive() && value.getAsJsonPrimitive().isNumber()) {
                    long t = value.getAsLong();
                    if (t != 0 && Math.abs(t) < 315360000L) {
                        entry.setValue(new JsonPrimitive(now + t));
                    }
                } else {
                    relativeTimes(value, now);
                }
            }
        }
    }

    JsonArray accounts() {
        return data.getAsJsonArray("accounts");
    }

    JsonObject account(String uin) {
        for (JsonElement e : accounts()) {
            if (uin != null && uin.equals(Json.str(e.getAsJsonObject().getAsJsonObject("user"), "uin"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject accountWhere(String key, String value) {
        for (JsonElement e : accounts()) {
            if (value != null && value.equals(Json.str(e.getAsJsonObject().getAsJsonObject("user"), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A new user with an empty account; shop stays null until one is created. */
    JsonObject newAccount(JsonObject user) {
        user.addProperty("uin", String.valueOf(3900000000L + nextId()));
        JsonObject template = data.getAsJsonObject("newuser");
        for (Map.Entry<String, JsonElement> e : template.entrySet()) {
            if (!user.has(e.getKey())) {
                user.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        JsonObject account = new JsonObject();
        account.add("user", user);
        for (String list : new String[] {"items", "deals", "pays", "msgs", "oldmsgs", "actives", "batchprices",
                "notes", "addresses", "freights", "logs"}) {
            account.add(list, new JsonArray());
        }
        account.add("menus", data.get("menus").deepCopy());
        account.add("tips", data.get("tips").deepCopy());
        accounts().add(account);
        return account;
    }

    long nextId() {
        return ++seq;
    }

    /** Signs the account in: a new wg_skey for its uin. */
    String openSession(JsonObject account) {
        String skey = token();
        sessions.put(skey, Json.str(account.getAsJsonObject("user"), "uin"));
        return skey;
    }

    JsonObject session(String uin, String skey) throws ApiError {
        if (uin == null || skey == null || !uin.equals(sessions.get(skey)) || account(uin) == null) {
            throw new ApiError(ApiError.SESSION, "登录态已失效，请重新登录");
        }
        return account(uin);
    }

    String issueVerifyCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        verifyCodes.put(mobile, code);
        return code;
    }

    /** A code is good once: for the mobile it was sent to. */
    void useVerifyCode(String mobile, String code) throws ApiError {
        if (code == null || !code.equals(verifyCodes.get(mobile))) {
            throw new ApiError(ApiError.REFUSED, "验证码错误");
        }
        verifyCodes.remove(mobile);
    }

    String saveImage(byte[] bytes, String fileName) {
        String ext = fileName != null && fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : ".jpg";
        String name = "up" + nextId() + ext;
        images.put(name, bytes);
        return host + "/img/" + name;
    }

    String token() {
        byte[] bytes = new byte[12];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
