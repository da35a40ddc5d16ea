// Part of the stand-in for the shop's API server: items (/wxd/item/*) with their images and stock,
// categories, and the promotions on items (/wxd/active/*: limit-time sales and quantity prices).
package com.jalvadex.stub.server;

import static com.jalvadex.stub.server.ApiServer.route;
import static com.jalvadex.stub.server.ApiServer.store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalvadex.stub.server.ApiServer.Style;

final class ItemApi {
    /** Item states: 1 在售, 2 下架 (in the warehouse), 3 删除. */
    static final String ON_SHELF = "1", OFF_SHELF = "2", DELETED = "3";

    static void register() {
        route("/wxd/item/getitemlist", Style.RET, true, r -> {
            String state = r.need("state");
            String keyword = r.str("keyword");
            long pagenum = Math.max(1, r.num("pagenum", 20));
            JsonArray list = new JsonArray();
            for (JsonObject item : DealApi.sorted(r.account.getAsJsonArray("items"), "updatetime")) {
                if (state.equals(Json.str(item, "state"))
                        && (keyword == null || keyword.isEmpty() || Json.str(item, "title").contains(keyword))) {
                    list.add(listItem(item));
                }
            }
            return Json.obj("item", Json.page(list, r.num("startpage", 0), pagenum),
                    "totalpage", (list.size() + pagenum - 1) / pagenum);
        });
        route("/wxd/item/getcategorylist", Style.RET, true, r -> Json.obj("category", store.data.getAsJsonArray("categories")));
        route("/wxd/item/getiteminfo", Style.RET, true, r -> Json.obj("iteminfo", itemInfo(item(r))));
        route("/wxd/item/getpciteminfo", Style.RET, true, r -> Json.obj("iteminfo", itemInfo(item(r))));
        route("/wxd/item/additem", Style.RET, true, ItemApi::addItem);
        route("/wxd/item/updateitem", Style.RET, true, r -> {
            JsonObject item = item(r);
            if (r.flag("islogolistset")) {
                item.addProperty("logolist", logoSlots(r, item));
            }
            if (r.flag("istitleset")) {
                item.addProperty("title", r.need("title"));
            }
            if (r.flag("isdescset")) {
                item.addProperty("desc", r.str("desc"));
            }
            update(r, item);
            if (r.flag("isshippriceset")) {
                item.addProperty("shipprice", nonNegative(r, "shipprice"));
            }
            if (r.flag("iscidset")) {
                item.addProperty("cid", category(r));
            }
            return null;
        });
        route("/wxd/item/updatepcitem", Style.RET, true, r -> {
            JsonObject item = item(r);
            if (r.flag("istitleset")) {
                item.addProperty("title", r.need("title"));
            }
            update(r, item);
            return null;
        });
        route("/wxd/item/updateitemstate", Style.RET, true, r -> {
            JsonObject item = item(r);
            String state = r.need("state");
            if (!state.equals(ON_SHELF) && !state.equals(OFF_SHELF) && !state.equals(DELETED)) {
                throw ApiError.badInput("state");
            }
            item.addProperty("state", state);
            item.addProperty("updatetime", System.currentTimeMillis() / 1000);
            return null;
        });
        route("/wxd/item/UploadItemImg", Style.RET, true, r -> {
            byte[] file = r.files.get("file");
            if (file == null || file.length == 0) {
                throw ApiError.badInput("file");
            }
            return Json.obj("url", store.saveImage(file, r.fileNames.get("file")));
        });

        route("/wxd/active/GetActInfoList", Style.RET, true, r -> {
            JsonArray list = new JsonArray();
            for (JsonObject act : DealApi.sorted(r.account.getAsJsonArray("actives"), "starttime")) {
                list.add(Json.obj("actid", Json.str(act, "actid"), "actname", Json.str(act, "actname"),
                        "starttime", Json.num(act, "starttime"), "endtime", Json.num(act, "endtime")));
            }
            return Json.obj("actinfolist", Json.page(list, r.num("startpage", 0), r.num("pagenum", 10)),
                    "totalactive", list.size());
        });
        route("/wxd/active/getactitemlist", Style.RET, true, r -> {
            JsonObject act = active(r);
            JsonArray list = new JsonArray();
            for (JsonElement e : act.getAsJsonArray("itemlist")) {
                JsonObject line = e.getAsJsonObject();
                JsonObject item = Json.find(r.account.getAsJsonArray("items"), "itemid", Json.str(line, "itemid"));
                if (item != null) {
                    JsonObject out = actItem(item);
                    // as stored (8.5折 → 8500): the app divides by 1000 itself
                    out.addProperty("discount", Json.num(line, "discount"));
                    out.addProperty("changestat", Json.num(line, "changestat"));
                    list.add(out);
                }
            }
            return Json.obj("itemlist", Json.page(list, r.num("startpage", 0), r.num("pagenum", 20)), "totalitem", list.size());
        });
        route("/wxd/active/addactive", Style.RET, true, r -> {
            JsonObject act = Json.obj("actid", String.valueOf(store.nextId()), "actname", r.need("activename"),
                    "starttime", r.needNum("starttime"), "endtime", r.needNum("endtime"), "itemlist", new JsonArray());
            times(act);
            for (JsonElement e : Json.parseArray(r.need("itemlist"))) {
                act.getAsJsonArray("itemlist").add(line(r, e.getAsJsonObject()));
            }
            r.account.getAsJsonArray("actives").add(act);
            return Json.obj("activeid", Json.str(act, "actid"));
        });
        route("/wxd/active/setactive", Style.RET, true, ItemApi::setActive);
        route("/wxd/active/deleteactive", Style.RET, true, r -> {
            r.account.getAsJsonArray("actives").remove(active(r));
            return null;
        });
        route("/wxd/active/itemsearch", Style.RET, true, r -> {
            String title = r.str("title");
            JsonArray list = new JsonArray();
            for (JsonObject item : DealApi.sorted(r.account.getAsJsonArray("items"), "updatetime")) {
                if (ON_SHELF.equals(Json.str(item, "state"))
                        && (title == null || title.isEmpty() || Json.str(item, "title").contains(title))) {
                    list.add(actItem(item));
                }
            }
            return Json.obj("itemlist", Json.page(list, r.num("startpage", 0), r.num("pagenum", 20)), "totalitem", list.size());
        });
        route("/wxd/active/getallbatchpriceitem", Style.RET, true, r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : r.account.getAsJsonArray("batchprices")) {
                JsonObject batch = e.getAsJsonObject();
                JsonObject item = Json.find(r.account.getAsJsonArray("items"), "itemid", Json.str(batch, "itemid"));
                if (item == null) {
                    continue;
                }
                JsonObject view = listItem(item);
                JsonArray rules = new JsonArray();
                for (JsonElement rule : batch.getAsJsonArray("batchrule")) {
                    rules.add(Json.obj("favornum", Json.str(rule.getAsJsonObject(), "favornum"),
                            "discount", Json.num(rule.getAsJsonObject(), "discount"))); // ×100, the app divides
                }
                list.add(Json.obj("itemid", Json.str(item, "itemid"), "itemtitle", Json.str(item, "title"),
                        "img", Json.str(view, "img"), "salenums", Json.str(view, "salenums"), "stocknum", Json.str(view, "stocknum"),
                        "pricemin", Json.num(view, "pricemin"), "pricemax", Json.num(view, "pricemax"),
                        "changestat", Json.num(batch, "changestat"), "batchrule", rules));
            }
            return Json.obj("itemlist", Json.page(list, r.num("startpage", 0), r.num("pagenum", 20)), "totalitem", list.size());
        });
        route("/wxd/active/addbatchpriceitem", Style.RET, true, r -> batchPrices(r, true));
        route("/wxd/active/modifybatchpriceitem", Style.RET, true, r -> batchPrices(r, false));
        route("/wxd/active/deletebatchpriceitem", Style.RET, true, r -> {
            JsonArray batches = r.account.getAsJsonArray("batchprices");
            for (JsonElement e : Json.parseArray(r.need("itemidlist"))) {
                batches.remove(Json.need(batches, "itemid", Json.str(e.getAsJsonObject(), "itemid"), "商品的优惠"));
            }
            return null;
        });
    }

    static JsonObject item(Req r) throws ApiError {
        JsonObject item = Json.need(r.account.getAsJsonArray("items"), "itemid", r.need("itemid"), "商品");
        if (DELETED.equals(Json.str(item, "state"))) {
            throw ApiError.notFound("商品");
        }
        return item;
    }

    /** An item as the item lists show it: first image, price range and stock from its stock lines. */
    static JsonObject listItem(JsonObject item) {
        long min = Long.MAX_VALUE, max = 0, stock = 0;
        for (JsonElement e : item.getAsJsonArray("stocklist")) {
            long price = Json.num(e.getAsJsonObject(), "price");
            min = Math.min(min, price);
            max = Math.max(max, price);
            stock += Json.num(e.getAsJsonObject(), "stocknum");
        }
        if (min == Long.MAX_VALUE) {
            min = 0;
        }
        String logos = Json.str(item, "logolist");
        return Json.obj("itemid", Json.str(item, "itemid"), "title", Json.str(item, "title"), "desc", Json.str(item, "desc"),
                "img", logos == null ? "" : logos.split("\\|")[0], "price", min, "pricemin", min, "pricemax", max,
                "stocknum", String.valueOf(stock), "salenums", String.valueOf(Json.num(item, "salenums")),
                "state", Json.str(item, "state"), "updatetime", Json.num(item, "updatetime"),
                "h5url", store.host + "/h5/item/" + Json.str(item, "itemid"), "shareurl", store.host + "/s/" + Json.str(item, "itemid"),
                "iswxditem", Json.str(item, "iswxditem"), "violationreason", Json.str(item, "violationreason"));
    }

    private static JsonObject itemInfo(JsonObject item) {
        JsonObject info = item.deepCopy();
        info.addProperty("h5url", store.host + "/h5/item/" + Json.str(item, "itemid"));
        JsonObject category = Json.find(store.data.getAsJsonArray("categories"), "cid", Json.str(item, "cid"));
        info.addProperty("cname", category == null ? "" : Json.str(category, "name"));
        return info;
    }

    /** Item fields of the limit-time lists. */
    private static JsonObject actItem(JsonObject item) {
        JsonObject view = listItem(item);
        return Json.obj("itemid", Json.str(view, "itemid"), "title", Json.str(view, "title"), "img", Json.str(view, "img"),
                "imgmini", Json.str(view, "img"), "stocknum", Json.str(view, "stocknum"), "salenums", Json.str(view, "salenums"),
                "price", String.valueOf(Json.num(view, "pricemin")), "pricemin", Json.num(view, "pricemin"),
                "pricemax", Json.num(view, "pricemax"), "updatetime", String.valueOf(Json.num(view, "updatetime")));
    }

    /** additem's state is what the editors' buttons send: 2 publishes the item (on shelf), 1 keeps it in the warehouse. */
    private static JsonObject addItem(Req r) throws ApiError {
        String state = r.need("state");
        if (!state.equals(ON_SHELF) && !state.equals(OFF_SHELF)) {
            throw ApiError.badInput("state");
        }
        JsonObject item = Json.obj("itemid", String.valueOf(store.nextId()), "title", r.need("title"), "desc", r.str("desc"),
                "logolist", logos(r), "state", state.equals("2") ? ON_SHELF : OFF_SHELF, "cid", category(r), "shipprice", nonNegative(r, "shipprice"),
                "province", r.str("province"), "city", r.str("city"), "salenums", 0, "iswxditem", "1");
        item.add("stocklist", stocks(r));
        item.addProperty("repair", bool(r, "repair"));
        item.addProperty("invoice", bool(r, "invoice"));
        // the app sends the region's ids as province and city; the edit screen reads them back by these names
        item.addProperty("provinceid", r.str("province"));
        item.addProperty("cityid", r.str("city"));
        JsonObject region = Json.find(store.data.getAsJsonArray("regions"), "cityid", r.str("city"));
        if (region != null) {
            item.addProperty("provincename", Json.str(region, "province"));
            item.addProperty("cityname", Json.str(region, "city"));
        }
        item.addProperty("updatetime", System.currentTimeMillis() / 1000);
        r.account.getAsJsonArray("items").add(item);
        JsonObject view = listItem(item);
        return Json.obj("itemid", Json.str(item, "itemid"), "h5url", Json.str(view, "h5url"), "shareurl", Json.str(view, "shareurl"));
    }

    /** Stock, repair and invoice, each when flagged as sent. */
    private static void update(Req r, JsonObject item) throws ApiError {
        if (r.flag("isstockset")) {
            item.add("stocklist", stocks(r));
        }
        if (r.flag("isrepairset")) {
            item.addProperty("repair", bool(r, "repair"));
        }
        if (r.flag("isinvoiceset")) {
            item.addProperty("invoice", bool(r, "invoice"));
        }
        item.addProperty("updatetime", System.currentTimeMillis() / 1000);
    }

    private static String logos(Req r) throws ApiError {
        String logos = r.need("logolist");
        for (String url : logos.split("\\|")) {
            if (!url.startsWith("http")) {
                throw ApiError.badInput("logolist");
            }
        }
        return logos;
    }

    /** An edit's five slots: "null" keeps the image at that place, "delete" drops it, a URL puts that image there. */
    private static String logoSlots(Req r, JsonObject item) throws ApiError {
        String[] old = Json.str(item, "logolist") == null ? new String[0] : Json.str(item, "logolist").split("\\|");
        StringBuilder logos = new StringBuilder();
        String[] slots = r.need("logolist").split("\\|");
        for (int i = 0; i < slots.length; i++) {
            String url = "null".equals(slots[i]) && i < old.length ? old[i] : slots[i];
            if ("delete".equals(url)) {
                continue;
            }
            if (!url.startsWith("http")) {
                throw ApiError.badInput("logolist");
            }
            logos.append(logos.length() > 0 ? "|" : "").append(url);
        }
        if (logos.length() == 0) {
            throw ApiError.badInput("logolist");
        }
        return logos.toString();
    }

    /** The stock lines sent as JSON: price (fen) and count each, plus the attribute text. */
    private static JsonArray stocks(Req r) throws ApiError {
        JsonArray stocks = new JsonArray();
        for (JsonElement e : Json.parseArray(r.need("stock"))) {
            JsonObject in = e.getAsJsonObject();
            if (Json.num(in, "price") <= 0 || Json.num(in, "stocknum") < 0) {
                throw ApiError.badInput("stock");
            }
            String skuid = Json.str(in, "skuid");
            stocks.add(Json.obj("skuid", skuid == null || skuid.isEmpty() ? String.valueOf(store.nextId()) : skuid,
                    "stockattr", Json.str(in, "stockattr") == null ? "" : Json.str(in, "stockattr"),
                    "price", Json.num(in, "price"), "stocknum", Json.num(in, "stocknum")));
        }
        if (stocks.size() == 0) {
            throw ApiError.badInput("stock");
        }
        return stocks;
    }

    private static String category(Req r) throws ApiError {
        String cid = r.need("cid");
        Json.need(store.data.getAsJsonArray("categories"), "cid", cid, "类目");
        return cid;
    }

    private static long nonNegative(Req r, String name) throws ApiError {
        long value = r.num(name, 0);
        if (value < 0) {
            throw ApiError.badInput(name);
        }
        return value;
    }

    /** "true" or "1" → 1. */
    private static int bool(Req r, String name) {
        return "true".equals(r.str(name)) || "1".equals(r.str(name)) ? 1 : 0;
    }

    private static JsonObject active(Req r) throws ApiError {
        return Json.need(r.account.getAsJsonArray("actives"), "actid", r.need("activeid"), "活动");
    }

    private static void times(JsonObject act) throws ApiError {
        if (Json.num(act, "starttime") <= 0 || Json.num(act, "endtime") <= Json.num(act, "starttime")) {
            throw new ApiError(ApiError.BAD_INPUT, "结束时间必须晚于开始时间");
        }
    }

    /** One item of an activity: discount sent ×1000 (8.5折 → 8500), between 0 and 10折. */
    private static JsonObject line(Req r, JsonObject in) throws ApiError {
        String itemid = Json.str(in, "itemid");
        if (Json.find(r.account.getAsJsonArray("items"), "itemid", itemid) == null) {
            throw ApiError.notFound("商品");
        }
        long discount = Json.num(in, "discount");
        if (discount <= 0 || discount > 10000) {
            throw ApiError.badInput("discount");
        }
        return Json.obj("itemid", itemid, "discount", discount, "changestat", Json.num(in, "changestat"));
    }

    /** itemlist type 1 adds an item, 3 updates one already in, 2 removes one. */
    private static JsonObject setActive(Req r) throws ApiError {
        JsonObject act = active(r);
        JsonObject changed = act.deepCopy();
        if (r.flag("isactivenameset")) {
            changed.addProperty("actname", r.need("activename"));
        }
        if (r.flag("isstarttimeset")) {
            changed.addProperty("starttime", r.needNum("starttime"));
        }
        if (r.flag("isendtimeset")) {
            changed.addProperty("endtime", r.needNum("endtime"));
        }
        times(changed);
        if (r.flag("isitemlistset")) {
            JsonArray lines = changed.getAsJsonArray("itemlist");
            for (JsonElement e : Json.parseArray(r.need("itemlist"))) {
                JsonObject in = e.getAsJsonObject();
                JsonObject old = Json.find(lines, "itemid", Json.str(in, "itemid"));
                long type = Json.num(in, "type");
                if (old != null) {
                    lines.remove(old);
                }
                if (type == 1 || type == 3) {
                    lines.add(line(r, in));
                } else if (type != 2) {
                    throw ApiError.badInput("type");
                }
            }
        }
        JsonArray actives = r.account.getAsJsonArray("actives");
        actives.set(indexOf(actives, act), changed);
        return null;
    }

    private static JsonObject batchPrices(Req r, boolean add) throws ApiError {
        JsonArray batches = r.account.getAsJsonArray("batchprices");
        for (JsonElement e : Json.parseArray(r.need("batchitemlist"))) {
            JsonObject in = e.getAsJsonObject();
            String itemid = Json.str(in, "itemid");
            if (Json.find(r.account.getAsJsonArray("items"), "itemid", itemid) == null) {
                throw ApiError.notFound("商品");
            }
            JsonObject old = Json.find(batches, "itemid", itemid);
            if (add == (old != null)) {
                throw new ApiError(ApiError.REFUSED, add ? "该商品已设置优惠" : "该商品未设置优惠");
            }
            JsonArray rules = in.getAsJsonArray("batchrule");
            for (JsonElement rule : rules) {
                long discount = Json.num(rule.getAsJsonObject(), "discount");
                if (Json.num(rule.getAsJsonObject(), "favornum") <= 0 || discount <= 0 || discount > 1000) {
                    throw ApiError.badInput("batchrule");
                }
            }
            JsonObject batch = Json.obj("itemid", itemid, "changestat", Json.num(in, "changestat"), "batchrule", rules);
            if (old != null) {
                batches.set(indexOf(batches, old), batch);
            } else {
                batches.add(batch);
            }
        }
        return null;
    }

    static int indexOf(JsonArray array, JsonObject o) {
        for (int i = 0; i < array.size(); i++) {
            if (array.get(i) == o) {
                return i;
            }
        }
        return -1;
    }
}
