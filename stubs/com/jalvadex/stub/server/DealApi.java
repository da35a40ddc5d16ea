// Part of the stand-in for the shop's API server: deals (/wxd/deal/*), revenue and the statistics
// computed from the account's deals.
package com.jalvadex.stub.server;

import static com.jalvadex.stub.server.ApiServer.route;
import static com.jalvadex.stub.server.ApiServer.store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalvadex.stub.server.ApiServer.Style;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

final class DealApi {
    /** Deal states: 1 待发货, 2 待付款, 3 已退款, 4 已关闭, 5 已发货; item lines also 7 待退款. */
    static final int TO_SHIP = 1, UNPAID = 2, CLOSED = 4, SHIPPED = 5, REFUNDING = 7;
    /** Days after shipping when the buyer's receipt is confirmed and the money reaches the seller. */
    static final long CONFIRM_SECONDS = 7 * 86400L;

    static void register() {
        route("/wxd/deal/getdeallist", Style.RET, true, r -> {
            long state = r.needNum("state");
            String keyword = r.str("keyword");
            JsonArray list = new JsonArray();
            for (JsonObject deal : sorted(r.account.getAsJsonArray("deals"), "createtime")) {
                // 8 lists every state, and so does -1 (the deal search).
                if ((state == 8 || state == -1 || Json.num(deal, "state") == state) && matches(deal, keyword)) {
                    list.add(deal);
                }
            }
            return Json.obj("deallist", Json.page(list, r.num("startpage", 0), r.num("pagenum", 10)),
                    "totalnum", list.size());
        });
        route("/wxd/deal/getdealinfo", Style.RET, true, r -> Json.obj("dealinfo", deal(r).deepCopy()));
        route("/wxd/deal/getshipcompany", Style.RET, true, r ->
                Json.obj("companylist", store.data.getAsJsonArray("shipcompanies")));
        route("/wxd/deal/ModifyDealPrice", Style.RET, true, DealApi::modifyPrice);
        route("/wxd/deal/modifydealstate", Style.RET, true, DealApi::modifyState);
        route("/wxd/deal/extenddealtime", Style.RET, true, r -> {
            JsonObject deal = deal(r);
            long days = r.needNum("days");
            if (days <= 0 || Json.num(deal, "state") != SHIPPED) {
                throw new ApiError(ApiError.REFUSED, "只有已发货的订单可以延长收货时间");
            }
            deal.addProperty("extenddays", Json.num(deal, "extenddays") + days);
            return null;
        });
        route("/wxd/deal/setdealnote", Style.RET, true, r -> {
            deal(r).addProperty("note", r.need("note"));
            return null;
        });
        route("/wxd/deal/getwuliutrace", Style.RET, true, r -> {
            String carryid = r.need("carryid");
            for (JsonElement e : r.account.getAsJsonArray("deals")) {
                JsonObject wuliu = e.getAsJsonObject().getAsJsonObject("wuliuinfo");
                if (wuliu != null && carryid.equals(Json.str(wuliu, "carryid"))
                        && (r.str("companycode") == null || r.str("companycode").equals(Json.str(wuliu, "companycode")))) {
                    return Json.obj("tracelist", wuliu.has("trace") ? wuliu.get("trace") : new JsonArray());
                }
            }
            throw ApiError.notFound("运单");
        });
        route("/wxd/deal/getpaylist", Style.RET, true, DealApi::payList);
        route("/wxd/deal/gethomepagedata", Style.RET, true, r -> {
            int toSend = 0;
            long revenue = 0;
            for (JsonElement e : r.account.getAsJsonArray("deals")) {
                JsonObject deal = e.getAsJsonObject();
                if (Json.num(deal, "state") == TO_SHIP) {
                    toSend++;
                }
                if (paid(deal)) {
                    revenue += Json.num(deal, "price");
                }
            }
            return Json.obj("tosendnum", toSend, "revenuetotal", revenue,
                    "brokeagetotal", Json.num(r.account.getAsJsonObject("user"), "brokerage"));
        });
        route("/wxd/shop/GetShopStatic", Style.RET, true, r -> {
            int paid = 0, unpaid = 0;
            for (JsonElement e : r.account.getAsJsonArray("deals")) {
                if (Json.num(e.getAsJsonObject(), "state") == UNPAID) {
                    unpaid++;
                } else if (paid(e.getAsJsonObject())) {
                    paid++;
                }
            }
            return Json.obj("paydealnum", paid, "unpaydealnum", unpaid);
        });
        route("/wxd/distribution/GetSummaryData", Style.RET, true, r -> {
            long today = dayStart(0);
            return Json.obj("datalastday", summary(r.account, today - 86400, today),
                    "data7day", summary(r.account, today - 7 * 86400, today));
        });
        route("/wxd/statistics/getshopdealsum", Style.RET, true, DealApi::dealSums);
        route("/wxd/collection/lauchweixincollr", Style.RET, true, r -> {
            long price = r.needNum("price");
            if (price <= 0) {
                throw ApiError.badInput("price");
            }
            JsonObject collr = Json.obj("id", String.valueOf(store.nextId()), "price", price, "title", r.need("title"));
            if (!r.account.has("collections")) {
                r.account.add("collections", new JsonArray());
            }
            r.account.getAsJsonArray("collections").add(collr);
            return Json.obj("collrurl", store.host + "/collr/" + Json.str(collr, "id"));
        });
    }

    static JsonObject deal(Req r) throws ApiError {
        return Json.need(r.account.getAsJsonArray("deals"), "dealid", r.need("dealid"), "订单");
    }

    /** Paid and not closed or refunded. */
    static boolean paid(JsonObject deal) {
        long state = Json.num(deal, "state");
        return Json.num(deal, "paytime") > 0 && (state == TO_SHIP || state == SHIPPED);
    }

    static List<JsonObject> sorted(JsonArray array, String timeKey) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) {
            list.add(e.getAsJsonObject());
        }
        list.sort((a, b) -> Long.compare(Json.num(b, timeKey), Json.num(a, timeKey)));
        return list;
    }

    /** The keyword in the deal id, an item title or the receiver's name. */
    private static boolean matches(JsonObject deal, String keyword) {
        if (keyword == null || keyword.isEmpty()) {
            return true;
        }
        if (Json.str(deal, "dealid").contains(keyword)
                || String.valueOf(Json.str(deal.getAsJsonObject("buyerinfo"), "recvname")).contains(keyword)) {
            return true;
        }
        for (JsonElement e : deal.getAsJsonArray("itemlist")) {
            if (String.valueOf(Json.str(e.getAsJsonObject(), "title")).contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    /** tradeidlist "tradeid:price|..." gives the lines' new prices (fen); shipprice the new postage. */
    private static JsonObject modifyPrice(Req r) throws ApiError {
        JsonObject deal = deal(r);
        if (Json.num(deal, "state") != UNPAID || "0".equals(Json.str(deal, "canmprice"))) {
            throw new ApiError(ApiError.REFUSED, "该订单不能改价");
        }
        JsonArray items = deal.getAsJsonArray("itemlist");
        for (String pair : r.need("tradeidlist").split("\\|")) {
            String[] parts = pair.split(":");
            if (parts.length != 2 || !parts[1].matches("\\d+")) {
                throw ApiError.badInput("tradeidlist");
            }
            Json.need(items, "tradeid", parts[0], "商品").addProperty("price", Long.parseLong(parts[1]));
        }
        if (r.flag("isshippriceset")) {
            long ship = r.needNum("shipprice");
            if (ship < 0) {
                throw ApiError.badInput("shipprice");
            }
            deal.addProperty("shipprice", ship);
        }
        total(deal);
        return null;
    }

    /** Sum of the open lines plus postage; a line's price is its total (the app's "合计"), not a unit price. */
    static void total(JsonObject deal) {
        long sum = 0;
        for (JsonElement e : deal.getAsJsonArray("itemlist")) {
            JsonObject item = e.getAsJsonObject();
            if (Json.num(item, "tradestate") == Json.num(deal, "state")) {
                sum += Json.num(item, "price");
            }
        }
        deal.addProperty("price", sum + Json.num(deal, "shipprice"));
    }

    /**
     * optype 1 ships the deal (shipcompany = name, shipcode = company code, carryid = waybill),
     * 2 marks the listed lines out of stock (they wait for the refund), 3 closes the listed lines
     * with closereason; a deal whose lines are all closed is closed.
     */
    private static JsonObject modifyState(Req r) throws ApiError {
        JsonObject deal = deal(r);
        long state = Json.num(deal, "state");
        long now = System.currentTimeMillis() / 1000;
        switch ((int) r.needNum("optype")) {
        case 1:
            if (state != TO_SHIP) {
                throw new ApiError(ApiError.REFUSED, "该订单不是待发货状态");
            }
            JsonObject wuliu = Json.obj("companyname", r.need("shipcompany"), "companycode", r.need("shipcode"),
                    "carryid", r.need("carryid"));
            JsonArray trace = new JsonArray();
            trace.add(time(now) + " 卖家已发货 [" + Json.str(wuliu, "companyname") + "]");
            wuliu.add("trace", trace);
            deal.add("wuliuinfo", wuliu);
            deal.addProperty("shiptime", now);
            setState(deal, SHIPPED);
            return null;
        case 2:
            if (state != TO_SHIP) {
                throw new ApiError(ApiError.REFUSED, "只有待发货的订单可以标记缺货");
            }
            for (JsonObject item : lines(r, deal)) {
                item.addProperty("tradestate", REFUNDING);
            }
            return null;
        case 3:
            if (state != UNPAID) {
                throw new ApiError(ApiError.REFUSED, "只有待付款的订单可以关闭");
            }
            String reason = r.need("closereason");
            for (JsonObject item : lines(r, deal)) {
                item.addProperty("tradestate", CLOSED);
            }
            deal.addProperty("closereason", reason);
            boolean open = false;
            for (JsonElement e : deal.getAsJsonArray("itemlist")) {
                open |= Json.num(e.getAsJsonObject(), "tradestate") == UNPAID;
            }
            if (!open) {
                deal.addProperty("state", CLOSED);
            } else {
                total(deal);
            }
            return null;
        default:
            throw ApiError.badInput("optype");
        }
    }

    private static List<JsonObject> lines(Req r, JsonObject deal) throws ApiError {
        if (!r.flag("istradeidlistset")) {
            throw ApiError.badInput("tradeidlist");
        }
        List<JsonObject> lines = new ArrayList<>();
        for (String id : r.need("tradeidlist").split("\\|")) {
            JsonObject item = Json.need(deal.getAsJsonArray("itemlist"), "tradeid", id, "商品");
            if (Json.num(item, "tradestate") != Json.num(deal, "state")) {
                throw new ApiError(ApiError.REFUSED, "商品状态已改变");
            }
            lines.add(item);
        }
        return lines;
    }

    private static void setState(JsonObject deal, int state) {
        for (JsonElement e : deal.getAsJsonArray("itemlist")) {
            JsonObject item = e.getAsJsonObject();
            if (Json.num(item, "tradestate") == Json.num(deal, "state")) {
                item.addProperty("tradestate", state);
            }
        }
        deal.addProperty("state", state);
    }

    /**
     * One pay per paid and shipped deal (the app groups pays by ship date): state "1" (到账) once receipt is confirmed, CONFIRM_SECONDS (plus any
     * extension) after shipping, else "0". total = arrived, totalstateend = waiting, totalconfirmrecv
     * = both. Request state 1 lists the arrived pays, 2 the waiting ones, any other all of them.
     */
    private static JsonObject payList(Req r) throws ApiError {
        long now = System.currentTimeMillis() / 1000;
        JsonArray pays = new JsonArray();
        long arrived = 0, waiting = 0, want = r.num("state", 0);
        for (JsonObject deal : sorted(r.account.getAsJsonArray("deals"), "paytime")) {
            long shiptime = Json.num(deal, "shiptime");
            if (!paid(deal) || shiptime == 0) {
                continue;
            }
            long recv = shiptime > 0 ? shiptime + CONFIRM_SECONDS + Json.num(deal, "extenddays") * 86400 : 0;
            boolean done = recv > 0 && recv <= now;
            JsonArray items = deal.getAsJsonArray("itemlist");
            if (want != (done ? 2 : 1)) pays.add(Json.obj("dealid", Json.str(deal, "dealid"), "createtime", Json.num(deal, "paytime"),
                    "img", items.size() > 0 ? Json.str(items.get(0).getAsJsonObject(), "img") : "",
                    "price", Json.num(deal, "price"), "recvname", Json.str(deal.getAsJsonObject("buyerinfo"), "recvname"),
                    "shiptime", shiptime, "recvfeetime", done ? recv : 0, "state", done ? "1" : "0"));
            if (done) {
                arrived += Json.num(deal, "price");
            } else {
                waiting += Json.num(deal, "price");
            }
        }
        return Json.obj("paylist", Json.page(pays, r.num("startpage", 0), r.num("pagenum", 20)),
                "totalnum", pays.size(), "jumptype", store.host + "/wxd/help/pay",
                "tips", "确认收货后货款自动到账", "total", arrived, "totalstateend", waiting,
                "totalconfirmrecv", arrived + waiting);
    }

    /** Deal figures of [from, to) with the change against the period just before. */
    private static JsonObject summary(JsonObject account, long from, long to) {
        Figures now = figures(account, from, to), before = figures(account, 2 * from - to, from);
        return Json.obj("ordernum", now.orders, "ordernum_comp", change(now.orders, before.orders),
                "pay_count", now.payCount, "pay_count_comp", change(now.payCount, before.payCount),
                "pay_cash", now.payCash / 100.0, "pay_cash_comp", change(now.payCash, before.payCash),
                "uv", now.uv, "uv_comp", change(now.uv, before.uv),
                "brokerage", 0, "brokerage_comp", 0);
    }

    /**
     * type "1": one row for the period, "2": one row per day. ftime: "ftime:{last}" yesterday,
     * "ftime>-N" the last N days, "ftime>{thisWeek}" since Monday.
     */
    private static JsonObject dealSums(Req r) throws ApiError {
        String ftime = r.need("ftime");
        long today = dayStart(0), from, to = today;
        if ("ftime:{last}".equals(ftime)) {
            from = today - 86400;
        } else if ("ftime>{thisWeek}".equals(ftime)) {
            // Monday up to and with today
            Calendar c = Calendar.getInstance();
            int back = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
            from = today - back * 86400L;
            to = today + 86400;
        } else if (ftime.matches("ftime>-\\d+")) {
            from = today - Long.parseLong(ftime.substring(7)) * 86400;
        } else {
            throw ApiError.badInput("ftime");
        }
        JsonArray data = new JsonArray();
        String type = r.need("type");
        if ("1".equals(type)) {
            data.add(dealSum(r.account, from, to));
        } else if ("2".equals(type)) {
            for (long day = from; day < to; day += 86400) {
                data.add(dealSum(r.account, day, day + 86400));
            }
        } else {
            throw ApiError.badInput("type");
        }
        return Json.obj("data", data);
    }

    private static JsonObject dealSum(JsonObject account, long from, long to) {
        Figures f = figures(account, from, to), b = figures(account, 2 * from - to, from);
        double avgpv = f.uv == 0 ? 0 : (double) f.pv / f.uv, avgpvB = b.uv == 0 ? 0 : (double) b.pv / b.uv;
        double avgpay = f.payCount == 0 ? 0 : f.payCash / 100.0 / f.payCount;
        double avgpayB = b.payCount == 0 ? 0 : b.payCash / 100.0 / b.payCount;
        double conrate = f.uv == 0 ? 0 : (double) f.orders / f.uv, conrateB = b.uv == 0 ? 0 : (double) b.orders / b.uv;
        double payrate = f.uv == 0 ? 0 : (double) f.payPersons / f.uv, payrateB = b.uv == 0 ? 0 : (double) b.payPersons / b.uv;
        return Json.obj("ftime", Integer.parseInt(new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date(from * 1000))),
                "unixstamp", from, "uv", f.uv, "pv", f.pv, "avgpv", avgpv,
                "gen_cash", f.genCash / 100.0, "gen_count", f.orders, "gen_conrate", conrate,
                "pay_cash", f.payCash / 100.0, "pay_count", f.payCount, "pay_person", f.payPersons, "pay_conrate", payrate,
                "avgpay", avgpay, "visit_comm_num", f.itemViews,
                "CompLast_uv", change(f.uv, b.uv), "CompLast_pv", change(f.pv, b.pv), "CompLast_avgpv", change(avgpv, avgpvB),
                "CompLast_gen_cash", change(f.genCash, b.genCash), "CompLast_gen_count", change(f.orders, b.orders),
                "CompLast_gen_conrate", change(conrate, conrateB), "CompLast_pay_cash", change(f.payCash, b.payCash),
                "CompLast_pay_count", change(f.payCount, b.payCount), "CompLast_pay_person", change(f.payPersons, b.payPersons),
                "CompLast_pay_conrate", change(payrate, payrateB), "CompLast_avgpay", change(avgpay, avgpayB),
                "CompLast_visit_comm_num", change(f.itemViews, b.itemViews));
    }

    private static final class Figures {
        long orders, genCash, payCount, payCash, payPersons, uv, pv, itemViews;
    }

    /** Deals created / paid in [from, to), and the shop's visits (account "traffic", by day). */
    private static Figures figures(JsonObject account, long from, long to) {
        Figures f = new Figures();
        List<String> payers = new ArrayList<>();
        for (JsonElement e : account.getAsJsonArray("deals")) {
            JsonObject deal = e.getAsJsonObject();
            long created = Json.num(deal, "createtime"), paytime = Json.num(deal, "paytime");
            if (created >= from && created < to) {
                f.orders++;
                f.genCash += Json.num(deal, "price");
            }
            if (paytime >= from && paytime < to && paid(deal)) {
                f.payCount++;
                f.payCash += Json.num(deal, "price");
                String buyer = Json.str(deal.getAsJsonObject("userinfo"), "buyeruin");
                if (!payers.contains(buyer)) {
                    payers.add(buyer);
                }
            }
        }
        f.payPersons = payers.size();
        if (account.has("traffic")) {
            for (JsonElement e : account.getAsJsonArray("traffic")) {
                JsonObject day = e.getAsJsonObject();
                long time = Json.num(day, "time");
                if (time >= from && time < to) {
                    f.uv += Json.num(day, "uv");
                    f.pv += Json.num(day, "pv");
                    f.itemViews += Json.num(day, "itemviews");
                }
            }
        }
        return f;
    }

    /** Relative change, 0.25 for +25%; 0 when there is nothing to compare with. */
    private static double change(double now, double before) {
        return before == 0 ? 0 : (now - before) / before;
    }

    /** Midnight (local time) daysAgo days back, in seconds. */
    static long dayStart(int daysAgo) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return c.getTimeInMillis() / 1000;
    }

    private static String time(long seconds) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(seconds * 1000));
    }
}
