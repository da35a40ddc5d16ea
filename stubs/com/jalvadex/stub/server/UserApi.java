// Part of the stand-in for the shop's API server: accounts and sign-in (/wxd/user/*), messages
// (/wxd/msg/*) and WeChat's OAuth endpoints (/weixin/sns/*).
package com.jalvadex.stub.server;

import static com.jalvadex.stub.server.ApiServer.route;
import static com.jalvadex.stub.server.ApiServer.store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalvadex.stub.server.ApiServer.Style;

/**
 * Routes for mobile sign-up and passwords, sign-in, user info, messages and WeChat's OAuth
 * endpoints, all working on accounts in the shared store. login accepts four types: 2 checks a
 * mobile number and password, 1 checks a WeChat token that wxToken issued, 3 reuses the session
 * cookies, and 0 takes a uin. A WeChat or uin user new to the store gets an account and a default
 * shop. Verify codes from sendverify are used up by sign-up, setpwd, submitauth and setting a
 * mobile number. Each sign-in opens a new session.
 */
final class UserApi {

    static void register() {
        route("/wxd/user/getinfobymobile", Style.RET, false, r ->
                Json.obj("ismobileuser", store.accountWhere("mobile", r.need("mobile")) == null ? 0 : 1));
        route("/wxd/user/sendverify", Style.RET, false, r -> {
            String mobile = mobile(r);
            System.out.println("API stand-in: verify code for " + mobile + ": " + store.issueVerifyCode(mobile));
            return Json.obj("limitime", 60);
        });
        route("/wxd/user/regmobileuser", Style.RET, false, r -> {
            String mobile = mobile(r);
            String passwd = r.need("passwd");
            if (store.accountWhere("mobile", mobile) != null) {
                throw new ApiError(ApiError.REFUSED, "该手机号已注册");
            }
            store.useVerifyCode(mobile, r.str("verifycode"));
            store.newAccount(Json.obj("mobile", mobile, "passwd", passwd.toLowerCase(), "nick", mobile));
            return null;
        });
        route("/wxd/user/setpwd", Style.RET, false, r -> {
            JsonObject account = store.accountWhere("mobile", mobile(r));
            if (account == null) {
                throw ApiError.notFound("用户");
            }
            JsonObject user = account.getAsJsonObject("user");
            if (r.num("type", 0) != 2 && !r.need("oldpwd").equalsIgnoreCase(Json.str(user, "passwd"))) {
                throw new ApiError(ApiError.REFUSED, "原密码错误");
            }
            String newpwd = r.need("newpwd");
            store.useVerifyCode(Json.str(user, "mobile"), r.str("verifycode"));
            user.addProperty("passwd", newpwd.toLowerCase());
            return null;
        });
        route("/wxd/user/getuniformlogin", Style.RET, false, UserApi::login);
        route("/wxd/user/getversion", Style.RET, false, r -> {
            JsonObject latest = store.data.getAsJsonObject("version").deepCopy();
            // 1 (forced) only below the oldest version still allowed; an app merely older than "version" gets 0.
            latest.addProperty("isavailable", newer(Json.str(latest, "minversion"), r.need("version")) ? 1 : 0);
            return latest;
        });
        route("/wxd/user/getflashlist", Style.RET, false, r -> {
            JsonArray flash = new JsonArray();
            long now = System.currentTimeMillis() / 1000;
            for (JsonElement e : store.data.getAsJsonArray("flash")) {
                JsonObject ad = e.getAsJsonObject();
                // ispre=1 asks for the coming ones as well, to load their images ahead.
                // An ad without times is the fallback, always listed.
                boolean fallback = Json.num(ad, "starttime") == 0 && Json.num(ad, "endtime") == 0;
                if (fallback || Json.num(ad, "endtime") > now && (r.num("ispre", 0) == 1 || Json.num(ad, "starttime") <= now)) {
                    flash.add(ad);
                }
            }
            return Json.obj("appflash", flash);
        });

        route("/wxd/user/getuserinfo", Style.RET, true, r -> Json.obj("userinfo", userInfo(r.account)));
        route("/wxd/user/setuserinfo", Style.RET, true, UserApi::setUserInfo);
        route("/wxd/user/submitauth", Style.RET, true, r -> {
            JsonObject user = r.account.getAsJsonObject("user");
            String mobile = mobile(r);
            store.useVerifyCode(mobile, r.str("verifycode"));
            user.addProperty("realname", r.need("name"));
            user.addProperty("identity", r.need("identity"));
            user.addProperty("authphotourl", r.str("photourl"));
            user.addProperty("mobile", mobile);
            // 1 = 审核中
            user.addProperty("authprocstate", "1");
            return null;
        });
        route("/wxd/user/wxduserbindcft", Style.RET, true, r -> {
            JsonObject user = r.account.getAsJsonObject("user");
            user.addProperty("identity", r.need("creid"));
            user.addProperty("cftaccount", r.need("account"));
            user.addProperty("iscftuser", "1");
            if (r.str("mobile") != null && !r.str("mobile").isEmpty()) {
                user.addProperty("mobile", r.str("mobile"));
            }
            return null;
        });
        route("/wxd/user/getmsg", Style.RET, true, r -> {
            // msgtype names whose messages: "0" the ones for everybody, else the user's own.
            JsonArray msgs = "0".equals(r.need("msgtype")) ? store.data.getAsJsonArray("pinnedmsgs")
                    : r.account.getAsJsonArray("oldmsgs");
            long max = r.num("maxmasgs", 0);
            return Json.obj("msg", max > 0 ? Json.page(msgs, 0, max) : msgs);
        });
        route("/wxd/user/getmenulist_v3", Style.RET, true, r -> r.account.getAsJsonObject("menus").deepCopy());
        route("/wxd/user/getsharedtext", Style.RET, true, r -> r.account.getAsJsonObject("tips").deepCopy());
        route("/wxd/user/registershare", Style.RET, true, r -> {
            JsonObject user = r.account.getAsJsonObject("user");
            user.addProperty("sharecount", Json.num(user, "sharecount") + 1);
            return null;
        });

        route("/wxd/msg/getmsg", Style.RET, true, r -> {
            // msgtype 1 活动 and 2 系统 list those; 3 only counts the unread of both.
            long type = r.needNum("msgtype");
            JsonArray list = new JsonArray();
            int unread = 0;
            for (JsonElement e : r.account.getAsJsonArray("msgs")) {
                JsonObject msg = e.getAsJsonObject();
                if (type == 3 || Json.num(msg, "msgtype") == type) {
                    if (type != 3) {
                        list.add(msg);
                    }
                    if (Json.num(msg, "isread") == 0) {
                        unread++;
                    }
                }
            }
            return Json.obj("msg", list, "unread", unread);
        });
        route("/wxd/msg/setmsg", Style.RET, true, r -> {
            // optype 1 marks one read, 2 deletes one, 3 marks all read.
            long optype = r.needNum("optype");
            JsonArray msgs = r.account.getAsJsonArray("msgs");
            long now = System.currentTimeMillis() / 1000;
            if (optype == 3) {
                for (JsonElement e : msgs) {
                    read(e.getAsJsonObject(), now);
                }
                return null;
            }
            JsonObject msg = Json.need(msgs, "msgid", r.need("msgid"), "消息");
            if (optype == 1) {
                read(msg, now);
            } else if (optype == 2) {
                msgs.remove(msg);
            } else {
                throw ApiError.badInput("optype");
            }
            return null;
        });

        // Unlike WeChat's own service, which rejects an appid or secret it did not register and a
        // code it did not issue, this stub accepts any non-empty appid and secret and any code not
        // used before, and it signs in the seed's "wechat" user whatever the code is.
        route("/weixin/sns/oauth2/access_token", Style.WEIXIN, false, r -> {
            wxApp(r, true);
            String code = r.need("code");
            if (store.wxUsedCodes.containsKey(code)) {
                throw new ApiError(40163, "code been used");
            }
            store.wxUsedCodes.put(code, true);
            // The phone's WeChat user (the seed's "wechat") signs in.
            return wxToken(Json.str(store.data.getAsJsonObject("wechat"), "openid"), r.str("appid"));
        });
        route("/weixin/sns/oauth2/refresh_token", Style.WEIXIN, false, r -> {
            wxApp(r, false);
            String openid = store.wxRefreshTokens.get(r.need("refresh_token"));
            if (openid == null) {
                throw new ApiError(40030, "invalid refresh_token");
            }
            return wxToken(openid, r.str("appid"));
        });
        route("/weixin/sns/userinfo", Style.WEIXIN, false, r -> {
            String openid = r.need("openid");
            if (!openid.equals(store.wxAccessTokens.get(r.need("access_token")))) {
                throw new ApiError(40001, "invalid access_token");
            }
            JsonObject wechat = store.data.getAsJsonObject("wechat");
            // WeChat's own userinfo also returns fields such as sex, province, city, country,
            // headimgurl and privilege, while this stub returns only openid, nickname and unionid.
            return Json.obj("openid", openid, "nickname", Json.str(wechat, "nickname"),
                    "unionid", Json.str(wechat, "unionid"));
        });
    }

    private static JsonObject login(Req r) throws ApiError {
        String type = r.need("type");
        JsonObject account;
        if ("2".equals(type)) {
            account = store.accountWhere("mobile", mobile(r));
            if (account == null || !r.need("passwd").equalsIgnoreCase(Json.str(account.getAsJsonObject("user"), "passwd"))) {
                throw new ApiError(ApiError.REFUSED, "手机号或密码错误");
            }
        } else if ("1".equals(type)) {
            String openid = r.need("openid");
            if (!openid.equals(store.wxAccessTokens.get(r.need("token")))) {
                throw new ApiError(ApiError.REFUSED, "微信授权已失效，请重新授权");
            }
            if (!r.need("appid").equals(store.wxTokenApps.get(r.str("token")))) {
                throw new ApiError(ApiError.REFUSED, "appid与微信授权不符");
            }
            account = store.accountWhere("unionid", r.need("unionid"));
            if (account == null) {
                account = store.newAccount(Json.obj("unionid", r.str("unionid"), "openid", openid,
                        "nick", Json.str(store.data.getAsJsonObject("wechat"), "nickname")));
                openDefaultShop(account);
            }
        } else if ("3".equals(type)) {
            account = store.session(r.cookies.get("wg_uin"), r.cookies.get("wg_skey"));
        } else if ("0".equals(type)) {
            String uin = r.need("uin");
            r.need("skey");
            account = store.account(uin);
            if (account == null) {
                JsonObject user = Json.obj("nick", uin);
                account = store.newAccount(user);
                user.addProperty("uin", uin);
                openDefaultShop(account);
            }
        } else {
            throw ApiError.badInput("type");
        }
        JsonObject user = account.getAsJsonObject("user");
        JsonObject out = Json.obj("wg_uin", Json.str(user, "uin"), "wg_skey", store.openSession(account),
                "isdefaultwxdshop", Json.num(user, "isdefaultwxdshop"),
                "defaultshopname", account.has("shop") ? Json.str(account.getAsJsonObject("shop"), "shopname") : "");
        out.add("menu", account.getAsJsonObject("menus").get("menu"));
        // 1 (a shop was just opened for the user) is told once.
        if (Json.num(user, "isdefaultwxdshop") == 1) {
            user.addProperty("isdefaultwxdshop", 0);
        }
        return out;
    }

    /** A QQ or WeChat user new to the shop gets a shop under the nick at once (isdefaultwxdshop 1). */
    private static void openDefaultShop(JsonObject account) {
        JsonObject user = account.getAsJsonObject("user");
        ShopApi.createShop(account, Json.str(user, "nick") + "的小店");
        user.addProperty("isdefaultwxdshop", 1);
    }

    static JsonObject userInfo(JsonObject account) {
        JsonObject info = account.getAsJsonObject("user").deepCopy();
        info.remove("passwd");
        if (account.has("shop")) {
            info.add("wxinfo", account.getAsJsonObject("shop").get("wxinfo"));
        }
        return info;
    }

    private static JsonObject setUserInfo(Req r) throws ApiError {
        JsonObject user = r.account.getAsJsonObject("user");
        if (r.flag("isclientuin")) {
            user.addProperty("clientuin", r.need("clientuin"));
        }
        if (r.flag("ismobileset")) {
            String mobile = mobile(r);
            store.useVerifyCode(mobile, r.str("verifycode"));
            user.addProperty("mobile", mobile);
        }
        if (r.flag("issexset")) {
            long sex = r.needNum("sex");
            if (sex != 1 && sex != 2) {
                throw ApiError.badInput("sex");
            }
            user.addProperty("sex", sex);
        }
        if (r.flag("isageset")) {
            long age = r.needNum("age");
            if (age <= 0) {
                throw ApiError.badInput("age");
            }
            user.addProperty("age", age);
        }
        return null;
    }

    /** An 11-digit mobile number. */
    static String mobile(Req r) throws ApiError {
        String mobile = r.need("mobile").trim();
        if (!mobile.matches("1\\d{10}")) {
            throw ApiError.badInput("mobile");
        }
        return mobile;
    }

    private static void read(JsonObject msg, long now) {
        if (Json.num(msg, "isread") == 0) {
            msg.addProperty("isread", 1);
            msg.addProperty("markreadtime", now);
        }
    }

    /** True when version a is later than b ("2.1.0" > "2.0.9"). */
    private static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) {
                return p > q;
            }
        }
        return false;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static void wxApp(Req r, boolean withSecret) throws ApiError {
        if (r.str("appid") == null || r.str("appid").isEmpty() || (withSecret && (r.str("secret") == null || r.str("secret").isEmpty()))) {
            throw new ApiError(40013, "invalid appid");
        }
    }

    private static JsonObject wxToken(String openid, String appid) {
        String access = store.token(), refresh = store.token();
        store.wxAccessTokens.put(access, openid);
        store.wxTokenApps.put(access, appid);
        store.wxRefreshTokens.put(refresh, openid);
        return Json.obj("access_token", access, "expires_in", 7200, "refresh_token", refresh,
                "openid", openid, "scope", "snsapi_userinfo");
    }
}
