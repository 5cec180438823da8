// The project's stand-in for the merchant back end, which can't be had: this is not the real server.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Boat queue calling and the manual start of boat orders (app.network2.BikeApi). Records of the
 * start: "boatPendingOrders" (id, scenicId, order_number, deposit, phone, status "0" not started /
 * "1" started): boat tickets bought ahead, which start as a running "vehicleOrders" record (order
 * type "2") on the boat given. Records of the calling: "callMenus" (menuId: the
 * module code, itemId, scenicId), "callSites" (id, name, scenicId), "callQueues" (id, siteId,
 * itemId, name: one queue per boat type of a station), "callTickets" (id, queueId, num, status
 * "0" waiting / "1" called / "2" done, createDate).
 */
final class BoatQueueEndpoints {

    private BoatQueueEndpoints() {
    }

    static void register(StubServer server) {
        server.get("car/appBike/getOrderByNum", BoatQueueEndpoints::orderByNum);
        server.post("car/appBike/startOrder", BoatQueueEndpoints::startOrder);
        server.get("car/appCall/getMenuItemId", BoatQueueEndpoints::menuItemId);
        server.get("car/appCall/getCallSite", BoatQueueEndpoints::callSites);
        server.get("car/appCall/getCallNum", BoatQueueEndpoints::callNums);
        server.post("car/appCall/nextCall", BoatQueueEndpoints::nextCall);
    }

    /** Query orderNum: {id, order_number, deposit} of the ticket not yet started; data null if none. */
    static Reply orderByNum(Request req, Store store) {
        for (JsonObject o : store.ofScenic("boatPendingOrders", req.scenicId())) {
            if (Store.text(o, "order_number").equalsIgnoreCase(req.param("orderNum").trim())
                    && Store.text(o, "status").equals("0")) {
                return Reply.ok(Reply.pick(o, "id", "order_number", "deposit"));
            }
        }
        return Reply.ok("未找到订单", null);
    }

    /**
     * Form id (the ticket), licensePlate (the boat): the ticket starts as a running boat order on
     * a free boat on the shelf, which is then in use.
     */
    static Reply startOrder(Request req, Store store) {
        JsonObject ticket = null;
        for (JsonObject o : store.ofScenic("boatPendingOrders", req.scenicId())) {
            if (Store.text(o, "id").equals(req.param("id")) && Store.text(o, "status").equals("0")) {
                ticket = o;
            }
        }
        if (ticket == null) {
            return Reply.refuse("订单不存在或已开始");
        }
        JsonObject boat = null;
        for (JsonObject v : store.ofScenic("vehicles", req.scenicId())) {
            if (Store.text(v, "car_type").equals("5")
                    && Store.text(v, "license_plate").equalsIgnoreCase(req.param("licensePlate").trim())) {
                boat = v;
            }
        }
        if (boat == null) {
            return Reply.refuse("游船不存在");
        }
        if (!Store.text(boat, "is_shelves").equals("1") || !Store.text(boat, "car_status").equals("0")) {
            return Reply.refuse("该游船未上架或正在使用");
        }
        JsonObject order = new JsonObject();
        order.addProperty("id", Store.text(ticket, "id"));
        order.addProperty("scenicId", req.scenicId());
        order.addProperty("order_type", "2");
        order.addProperty("car_id", Store.text(boat, "car_id"));
        order.addProperty("license_plate", Store.text(boat, "license_plate"));
        order.addProperty("order_number", Store.text(ticket, "order_number"));
        order.addProperty("merchant_number", "");
        order.addProperty("phone", Store.text(ticket, "phone"));
        order.addProperty("site_id", Store.text(boat, "site_id"));
        order.addProperty("return_site_id", "");
        order.addProperty("order_status", "0");
        order.addProperty("start_time", Dates.now());
        order.addProperty("end_time", "");
        order.addProperty("total_money", "0");
        order.addProperty("deposit", Store.text(ticket, "deposit"));
        order.add("refund_money", null);
        order.addProperty("limit_number", Store.text(boat, "limit_number"));
        store.add("vehicleOrders", order);
        boat.addProperty("car_status", "1");
        boat.addProperty("order_id", Store.text(ticket, "id"));
        boat.addProperty("stat", "1");
        ticket.addProperty("status", "1");
        return Reply.ok("开单成功", null);
    }

    /** Query id (module code): data = the scenic's call-number menu item id. */
    static Reply menuItemId(Request req, Store store) {
        for (JsonObject m : store.ofScenic("callMenus", req.scenicId())) {
            if (Store.text(m, "menuId").equals(req.param("id"))) {
                return Reply.ok(Store.text(m, "itemId"));
            }
        }
        return Reply.refuse("未找到叫号菜单");
    }

    /** data = the scenic's stations [{id, name}]. */
    static Reply callSites(Request req, Store store) {
        JsonArray out = new JsonArray();
        for (JsonObject s : store.ofScenic("callSites", req.scenicId())) {
            out.add(Reply.pick(s, "id", "name"));
        }
        return Reply.ok(out);
    }

    /**
     * Query siteId, itemId: data = the station's queues [{id, name, call_num, call_id}], with the
     * number called last and its ticket id (null before the first call).
     */
    static Reply callNums(Request req, Store store) {
        if (!ownSite(req, store)) {
            return Reply.refuse("站点不存在");
        }
        JsonArray out = new JsonArray();
        for (JsonObject q : queues(req, store)) {
            JsonObject row = Reply.pick(q, "id", "name");
            JsonObject last = lastCalled(store, Store.text(q, "id"));
            row.addProperty("call_num", last == null ? null : Store.text(last, "num"));
            row.addProperty("call_id", last == null ? null : Store.number(last, "id").longValue());
            out.add(row);
        }
        return Reply.ok(out);
    }

    /**
     * Form siteId, callId (the ticket called before, 0 if none), itemInfoId (the queue): the
     * ticket callId is done, and the first waiting ticket of the queue is called. data = {call_num,
     * id}; call_num 0 when nobody waits.
     */
    static Reply nextCall(Request req, Store store) {
        if (!ownSite(req, store)) {
            return Reply.refuse("站点不存在");
        }
        String queueId = req.param("itemInfoId");
        JsonObject queue = store.find("callQueues", "id", queueId);
        if (queue == null || !Store.text(queue, "siteId").equals(req.param("siteId"))) {
            return Reply.refuse("排队不存在");
        }
        JsonObject before = store.find("callTickets", "id", req.param("callId"));
        if (before != null && Store.text(before, "queueId").equals(queueId)) {
            before.addProperty("status", "2");
        }
        JsonObject next = null;
        for (JsonObject t : store.list("callTickets")) {
            if (Store.text(t, "queueId").equals(queueId) && Store.text(t, "status").equals("0")
                    && (next == null || Store.number(t, "num").compareTo(Store.number(next, "num")) < 0)) {
                next = t;
            }
        }
        JsonObject data = new JsonObject();
        if (next == null) {
            data.addProperty("call_num", 0);
            data.add("id", null);
            return Reply.ok(data);
        }
        next.addProperty("status", "1");
        next.addProperty("callDate", Dates.now());
        data.addProperty("call_num", Store.number(next, "num").intValue());
        data.addProperty("id", Store.number(next, "id").longValue());
        return Reply.ok(data);
    }

    private static boolean ownSite(Request req, Store store) {
        JsonObject site = store.find("callSites", "id", req.param("siteId"));
        return site != null && Store.text(site, "scenicId").equals(req.scenicId());
    }

    private static java.util.List<JsonObject> queues(Request req, Store store) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject q : store.list("callQueues")) {
            if (Store.text(q, "siteId").equals(req.param("siteId"))
                    && Store.text(q, "itemId").equals(req.param("itemId"))) {
                out.add(q);
            }
        }
        return out;
    }

    /** The queue's ticket called last (highest number among called and done), or null. */
    private static JsonObject lastCalled(Store store, String queueId) {
        JsonObject last = null;
        for (JsonObject t : store.list("callTickets")) {
            if (Store.text(t, "queueId").equals(queueId) && !Store.text(t, "status").equals("0")
                    && (last == null || Store.number(t, "num").compareTo(Store.number(last, "num")) > 0)) {
                last = t;
            }
        }
        return last;
    }
}
