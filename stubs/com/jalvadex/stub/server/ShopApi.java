// Part of the stand-in for the shop's API server: the shop (/wxd/shop/*), its addresses (the wd
// host), its template (the shop host), share texts (the api host root) and freight templates.
package com.jalvadex.stub.server;

import static com.jalvadex.stub.server.ApiServer.route;
import static com.jalvadex.stub.server.ApiServer.store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalvadex.stub.server.ApiServer.Style;

/**
 * Routes for the shop, seller addresses, shop template, share texts and freight templates, each
 * reading or changing JSON objects held in the shared store. The signed-in account carries "shop",
 * "addresses" and "freights", and the seed data supplies regions, templates and provinces.
 * createShop copies the seed's "newshop" object into the account and is also called when a default
 * shop is opened at sign-in. shop(r) refuses any account without a shop, so the shop, template and
 * share-text routes only work after createShop. Each freight rule of type 3 goes into "rule", and
 * every other rule goes into "defaultRule".
 */
final class ShopApi {

    static void register() {
        route("/wxd/shop/createshop", Style.RET, true, r -> {
            if (r.account.has("shop")) {
                throw new ApiError(ApiError.REFUSED, "已经开过店了");
            }
            createShop(r.account, r.need("shopname"));
            return null;
        });
        route("/wxd/shop/getshopinfo", Style.RET, true, r -> shop(r).deepCopy());
        route("/wxd/shop/getshopsign", Style.RET, true, r -> Json.obj("templatelist", store.data.getAsJsonArray("signs")));
        route("/wxd/shop/decorateshop", Style.RET, true, r -> {
            JsonObject shop = shop(r);
            if (r.flag("isshopnameset")) {
                shop.addProperty("shopname", r.need("shopname"));
            }
            if (r.flag("islogoset")) {
                shop.addProperty("logo", url(r, "logo"));
                shop.addProperty("logourl", url(r, "logo"));
            }
            if (r.flag("issignsset")) {
                shop.addProperty("signs", url(r, "signs"));
            }
            if (r.flag("isnoticeset")) {
                shop.addProperty("notice", r.str("notice"));
            }
            JsonObject wxinfo = shop.getAsJsonObject("wxinfo");
            if (r.flag("iswxnumset")) {
                wxinfo.addProperty("wxnum", r.str("wxnum"));
                // 1 = 已设置微信号
                wxinfo.addProperty("type", 1);
            }
            return Json.obj("type", Json.num(wxinfo, "type"));
        });

        route("/wd/DecorationFlag/GetAllSellerads", Style.RET, true, r -> {
            scene(r);
            JsonArray addresses = r.account.getAsJsonArray("addresses");
            return Json.obj("addressinfos", addresses, "resnum", addresses.size());
        });
        route("/wd/DecorationFlag/AddSellerads", Style.RET, true, r -> {
            scene(r);
            JsonObject address = address(r, Json.obj("addressid", String.valueOf(store.nextId())));
            r.account.getAsJsonArray("addresses").add(address);
            return Json.obj("addressid", Json.str(address, "addressid"));
        });
        route("/wd/DecorationFlag/UpdateSellerads", Style.RET, true, r -> {
            scene(r);
            JsonObject address = address(r, Json.need(r.account.getAsJsonArray("addresses"), "addressid", r.need("addressid"), "地址"));
            return Json.obj("addressid", Json.str(address, "addressid"));
        });
        route("/wd/DecorationFlag/DelSellerads", Style.RET, true, r -> {
            scene(r);
            JsonArray addresses = r.account.getAsJsonArray("addresses");
            addresses.remove(Json.need(addresses, "addressid", r.need("addressid"), "地址"));
            return null;
        });
        route("/wd/DecorationFlag/getselleradsbylonlat", Style.RET, true, r -> {
            double lng = coordinate(r, "longitude"), lat = coordinate(r, "latitude");
            JsonObject best = null;
            double bestDistance = Double.MAX_VALUE;
            for (JsonElement e : store.data.getAsJsonArray("regions")) {
                JsonObject region = e.getAsJsonObject();
                double dx = region.get("lng").getAsDouble() - lng, dy = region.get("lat").getAsDouble() - lat;
                if (dx * dx + dy * dy < bestDistance) {
                    bestDistance = dx * dx + dy * dy;
                    best = region;
                }
            }
            JsonObject out = best.deepCopy();
            out.remove("lng");
            out.remove("lat");
            return out;
        });

        route("/shop/DecorationFlag/GetSTemplate", Style.RET, true, r -> {
            uin(r);
            JsonObject out = Json.obj("Uin", Long.parseLong(r.need("Uin")), "select", Json.num(shop(r), "template"),
                    "data", store.data.getAsJsonArray("templates"));
            out.addProperty("errCode", 0);
            return out;
        });
        route("/shop/DecorationFlag/UpdateSTemplate", Style.RET, true, r -> {
            uin(r);
            String id = r.need("Template");
            Json.need(store.data.getAsJsonArray("templates"), "id", id, "模板");
            shop(r).addProperty("template", Long.parseLong(id));
            return Json.obj("errCode", 0);
        });

        route("/getsharedwords", Style.RET, true, r -> {
            uin(r.need("uin"), r);
            return Json.obj("sharedwords", Json.str(shop(r), "sharedwords"));
        });
        route("/modifysharedwords", Style.RET, true, r -> {
            r.need("g_tk");
            shop(r).addProperty("sharedwords", r.need("itemshared"));
            return null;
        });
        route("/weidian/tws64/GetShopShareTxt", Style.RET, true, r -> {
            scene(r);
            JsonObject shop = shop(r);
            return Json.obj("shareTitle", Json.str(shop, "shareTitle"), "shareContent", Json.str(shop, "shareContent"));
        });
        route("/weidian/tws64/SetShopShareTxt", Style.RET, true, r -> {
            scene(r);
            JsonObject shop = shop(r);
            shop.addProperty("shareTitle", r.need("shareTitle"));
            shop.addProperty("shareContent", r.need("shareContent"));
            return null;
        });

        route("/wxd/freight/gettemplatelist", Style.RET, true, r ->
                Json.obj("templatelist", r.account.getAsJsonArray("freights"), "templateitem", store.data.get("freightitem")));
        route("/wxd/freight/getprovincelist", Style.RET, true, r -> Json.obj("provincelist", store.data.getAsJsonArray("provinces")));
        route("/wxd/freight/addtemplate", Style.RET, true, r -> {
            JsonObject template = Json.obj("templateid", store.nextId(), "desc", "", "isedit", 1);
            freight(r, template);
            r.account.getAsJsonArray("freights").add(template);
            return Json.obj("templateid", Json.num(template, "templateid"));
        });
        route("/wxd/freight/updatetemplate", Style.RET, true, r -> {
            JsonObject template = Json.need(r.account.getAsJsonArray("freights"), "templateid", r.need("templdateid"), "运费模板");
            if (r.str("desc") != null) {
                template.addProperty("desc", r.str("desc"));
            }
            freight(r, template);
            return null;
        });
    }

    /** A shop named shopname for the account; its user becomes a seller. */
    static void createShop(JsonObject account, String shopname) {
        JsonObject shop = store.data.getAsJsonObject("newshop").deepCopy();
        String id = String.valueOf(store.nextId());
        shop.addProperty("shopname", shopname);
        shop.addProperty("shopurl", store.host + "/s/shop/" + id);
        shop.addProperty("shoplongurl", store.host + "/h5/shop/" + id);
        account.add("shop", shop);
        account.getAsJsonObject("user").addProperty("iswxdseller", "1");
        account.getAsJsonObject("user").addProperty("isdefaultwxdshop", 0);
    }

    static JsonObject shop(Req r) throws ApiError {
        if (!r.account.has("shop")) {
            throw new ApiError(ApiError.REFUSED, "请先开店");
        }
        return r.account.getAsJsonObject("shop");
    }

    private static void scene(Req r) throws ApiError {
        if (!"app".equals(r.str("scene"))) {
            throw ApiError.badInput("scene");
        }
    }

    /** The Uin parameter must be the signed-in user. */
    private static void uin(Req r) throws ApiError {
        uin(r.need("Uin"), r);
    }

    private static void uin(String uin, Req r) throws ApiError {
        if (!uin.equals(Json.str(r.account.getAsJsonObject("user"), "uin"))) {
            throw new ApiError(ApiError.REFUSED, "无权访问该店铺");
        }
    }

    private static String url(Req r, String name) throws ApiError {
        String url = r.need(name);
        if (!url.startsWith("http")) {
            throw ApiError.badInput(name);
        }
        return url;
    }

    private static double coordinate(Req r, String name) throws ApiError {
        try {
            return Double.parseDouble(r.need(name));
        } catch (NumberFormatException e) {
            throw ApiError.badInput(name);
        }
    }

    /** Store name, region, street and phone, all required. */
    private static JsonObject address(Req r, JsonObject address) throws ApiError {
        for (String key : new String[] {"storename", "province", "city", "region", "addressinfo", "telphone"}) {
            address.addProperty(key, r.need(key));
        }
        if (!r.str("telphone").matches("[0-9+\\- ]{5,20}")) {
            throw ApiError.badInput("telphone");
        }
        for (JsonElement e : store.data.getAsJsonArray("regions")) {
            JsonObject region = e.getAsJsonObject();
            if (r.str("region").equals(Json.str(region, "region"))) {
                address.addProperty("provinceid", Json.str(region, "provinceid"));
                address.addProperty("cityid", Json.str(region, "cityid"));
                address.addProperty("regionid", Json.str(region, "regionid"));
            }
        }
        return address;
    }

    /**
     * name and maxindex rules, the fields of rule i suffixed with i: type (1 默认, 2 同城, 3 指定地区),
     * express/ems/normal (0|1), their prices and added prices in fen, dest (province ids joined by ",").
     */
    private static void freight(Req r, JsonObject template) throws ApiError {
        template.addProperty("name", r.need("name"));
        long count = r.needNum("maxindex");
        if (count <= 0) {
            throw ApiError.badInput("maxindex");
        }
        JsonArray rules = new JsonArray(), defaults = new JsonArray();
        for (int i = 0; i < count; i++) {
            JsonObject rule = new JsonObject();
            for (String key : new String[] {"type", "express", "priceexpress", "priceexpressadd", "ems", "priceems",
                    "priceemsadd", "normal", "pricenormal", "pricenormaladd"}) {
                long value = r.needNum(key + i);
                if (value < 0) {
                    throw ApiError.badInput(key + i);
                }
                rule.addProperty(key, value);
            }
            JsonArray dest = new JsonArray();
            String ids = r.str("dest" + i);
            if (ids != null && !ids.isEmpty()) {
                for (String id : ids.split(",")) {
                    JsonObject province = Json.need(store.data.getAsJsonArray("provinces"), "id", id, "省份");
                    dest.add(province.deepCopy());
                }
            }
            rule.add("dest", dest);
            long type = Json.num(rule, "type");
            if (type == 3 && dest.size() == 0) {
                throw ApiError.badInput("dest" + i);
            }
            (type == 3 ? rules : defaults).add(rule);
        }
        template.add("rule", rules);
        template.add("defaultRule", defaults);
    }
}
