// Part of the stand-in for the shop's API server: shopkeeper notes (/wxd/salerevents/*), goods
// lookups and image uploads for them (/wxd/discovercomm/*), items and sales other shops offer,
// menu badge counts, the map's place search and nearby places, and the logs and usage statistics
// the app reports.
package com.jalvadex.stub.server;

import static com.jalvadex.stub.server.ApiServer.route;
import static com.jalvadex.stub.server.ApiServer.store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalvadex.stub.server.ApiServer.Style;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class ContentApi {

    static void register() {
        route("/wxd/salerevents/eventdetail", Style.STATUS, true, r -> {
            JsonObject note = Json.need(r.account.getAsJsonArray("notes"), "id", r.need("id"), "笔记");
            if (!r.need("userid").equals(Json.str(note, "userid"))) {
                throw new ApiError(ApiError.REFUSED, "无权查看该笔记");
            }
            return Json.obj("data", note);
        });
        route("/wxd/salerevents/setevent", Style.STATUS, true, r -> {
            JsonObject user = r.account.getAsJsonObject("user");
            JsonObject note = Json.obj("id", String.valueOf(store.nextId()), "userid", Json.str(user, "uin"),
                    "type", r.num("type", 0), "state", 3, "longitude", r.str("longtit"), "latitude", r.str("latit"));
            note(r, note);
            r.account.getAsJsonArray("notes").add(note);
            return Json.obj("data", Json.obj("id", Json.str(note, "id"), "userid", Json.str(note, "userid")));
        });
        route("/wxd/salerevents/modifyevent", Style.STATUS, true, r -> {
            JsonObject note = Json.need(r.account.getAsJsonArray("notes"), "id", r.need("id"), "笔记");
            if (!r.need("userid").equals(Json.str(note, "userid"))) {
                throw new ApiError(ApiError.REFUSED, "无权修改该笔记");
            }
            note(r, note);
            return Json.obj("data", Json.obj("id", Json.str(note, "id"), "userid", Json.str(note, "userid")));
        });
        route("/wxd/discovercomm/QueryItemInfo", Style.DISCOVER, true, r -> {
            JsonArray data = new JsonArray();
            for (JsonElement e : Json.parseArray(r.need("itemlist"))) {
                String id = e.isJsonObject() ? Json.str(e.getAsJsonObject(), "itemid") : e.getAsString();
                JsonObject item = Json.find(r.account.getAsJsonArray("items"), "itemid", id);
                JsonObject proxy = Json.find(store.data.getAsJsonArray("proxyitems"), "itemid", id);
                if (item != null) {
                    JsonObject view = ItemApi.listItem(item);
                    data.add(Json.obj("itemid", id, "itempicture", Json.str(view, "img"),
                            "itemprice", Json.num(view, "pricemin"), "itemtitle", Json.str(view, "title")));
                } else if (proxy != null) {
                    data.add(Json.obj("itemid", id, "itempicture", Json.str(proxy, "imgurl"),
                            "itemprice", Math.round(Double.parseDouble(Json.str(proxy, "price")) * 100),
                            "itemtitle", Json.str(proxy, "title")));
                } else {
                    throw ApiError.notFound("商品" + id);
                }
            }
            return Json.obj("data", data);
        });
        route("/wxd/discovercomm/UploadImage", Style.DISCOVER, true, r -> {
            byte[] file = r.files.get("upload");
            if (file == null || file.length == 0) {
                throw ApiError.badInput("upload");
            }
            return Json.obj("data", Json.obj("picUrl", store.saveImage(file, r.fileNames.get("upload"))));
        });
        route("/wxd/distribution/getforwarditem", Style.RET, true, r -> {
            JsonArray items = store.data.getAsJsonArray("proxyitems");
            return Json.obj("itemlist", Json.page(items, r.num("startpage", 0), Math.max(1, r.num("pagesize", 20))),
                    "totalitem", items.size());
        });
        route("/weidian/tws64/saleShopGet", Style.RET, true, r -> {
            if (!"app".equals(r.str("scene"))) {
                throw ApiError.badInput("scene");
            }
            JsonArray sales = store.data.getAsJsonArray("saleinfo");
            long start = r.num("start", 0), total = Math.max(1, r.num("total", 20));
            JsonArray out = new JsonArray();
            for (long i = start; i < sales.size() && i < start + total; i++) {
                out.add(sales.get((int) i));
            }
            // No "saleinfo" past the end.
            return out.size() == 0 ? null : Json.obj("saleinfo", out);
        });
        route("/wxd/menu/getcount", Style.RET, true, r -> {
            // type: tosend (deals to ship), unpaid (deals awaiting payment), unread (messages)
            String type = r.need("type");
            int count = 0;
            if ("unread".equals(type)) {
                for (JsonElement e : r.account.getAsJsonArray("msgs")) {
                    count += Json.num(e.getAsJsonObject(), "isread") == 0 ? 1 : 0;
                }
            } else if ("tosend".equals(type) || "unpaid".equals(type)) {
                int state = "tosend".equals(type) ? DealApi.TO_SHIP : DealApi.UNPAID;
                for (JsonElement e : r.account.getAsJsonArray("deals")) {
                    count += Json.num(e.getAsJsonObject(), "state") == state ? 1 : 0;
                }
            } else {
                throw ApiError.badInput("type");
            }
            return Json.obj("count", count);
        });
        route("/map/ws/place/v1/suggestion", Style.STATUS, false, r -> {
            String keyword = r.need("keyword"), city = r.str("region");
            JsonArray data = new JsonArray();
            for (JsonElement e : store.data.getAsJsonArray("pois")) {
                JsonObject poi = e.getAsJsonObject();
                if ((city == null || city.isEmpty() || city.equals(Json.str(poi, "city")))
                        && (Json.str(poi, "title").contains(keyword) || Json.str(poi, "address").contains(keyword))) {
                    data.add(poi);
                }
            }
            return Json.obj("data", data, "count", data.size());
        });
        // Places near location "lat,lng" (within 10 km), nearest first.
        route("/map/ws/geocoder/v1/", Style.STATUS, false, r -> {
            String[] at = r.need("location").split(",");
            double lat, lng;
            try {
                lat = Double.parseDouble(at[0]);
                lng = Double.parseDouble(at[1]);
            } catch (RuntimeException e) {
                throw ApiError.badInput("location");
            }
            List<JsonObject> near = new ArrayList<>();
            for (JsonElement e : store.data.getAsJsonArray("pois")) {
                if (km(e.getAsJsonObject(), lat, lng) <= 10) {
                    near.add(e.getAsJsonObject());
                }
            }
            near.sort(Comparator.comparingDouble(p -> km(p, lat, lng)));
            JsonArray pois = new JsonArray();
            near.forEach(pois::add);
            return Json.obj("result", Json.obj("location", Json.obj("lat", lat, "lng", lng), "pois", pois));
        });

        // Reports need no sign-in: the launcher sends them first.
        for (String path : new String[] {"/wxd/log/reportcontent", "/wxd/log/reportdevice", "/wxd/statistics/uploadpv",
                "/wxd/statistics/uploadrecord"}) {
            route(path, Style.RET, false, r -> {
                if (r.params.isEmpty()) {
                    throw ApiError.badInput("report");
                }
                JsonObject entry = Json.obj("path", r.path, "time", System.currentTimeMillis() / 1000);
                for (String key : r.params.keySet()) {
                    entry.addProperty(key, r.params.get(key));
                }
                if (!store.data.has("reports")) {
                    store.data.add("reports", new JsonArray());
                }
                store.data.getAsJsonArray("reports").add(entry);
                return null;
            });
        }
    }

    /** Title, and summary and content each sent as JSON of its own. */
    private static void note(Req r, JsonObject note) throws ApiError {
        note.addProperty("title", r.need("title"));
        JsonObject summary = Json.parseObject(r.need("summary"));
        JsonObject content = Json.parseObject(r.need("content"));
        note.add("summary", summary);
        note.add("content", content);
        note.addProperty("description", Json.str(content, "gdesc"));
        note.addProperty("shopname", Json.str(content, "shopname"));
        note.addProperty("shoplink", Json.str(content, "shoplink"));
        note.addProperty("utime", System.currentTimeMillis() / 1000);
    }

    /** Distance in km from the place's location to lat, lng (flat approximation, fine at city scale). */
    private static double km(JsonObject poi, double lat, double lng) {
        JsonObject at = poi.getAsJsonObject("location");
        double dLat = Math.toRadians(at.get("lat").getAsDouble() - lat);
        double dLng = Math.toRadians(at.get("lng").getAsDouble() - lng) * Math.cos(Math.toRadians(lat));
        return 6371 * Math.sqrt(dLat * dLat + dLng * dLng);
    }
}
