// The project's stand-in for the merchant back end, which can't be had: this is not the real server.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The tour cars (app.network.CarService): lines ("tourLines": id, name, status "0" online /
 * "1" offline, ticketTypeIds "1,2", coordinates [[lat, lng], ...], stops [{id, name, index,
 * latitude, longitude, waitNum}]), cars ("tourCars": id, tourCarNum, tourCarStatus "1" online /
 * "0" offline, latitude, longitude, driverPhone), ticket types ("tourTicketTypes": id, name, price,
 * verify_time (-1 unlimited), lose_hour), sold tickets ("tourOrders", one per ticket, found by its
 * qrCode) and verifications ("tourVerifies"). Everything is of the session's scenic area.
 */
final class TourCarEndpoints {

    private static final SecureRandom RANDOM = new SecureRandom();

    private TourCarEndpoints() {
    }

    static void register(StubServer server) {
        server.get("car/appmaster/getPlayLineList", TourCarEndpoints::playLineList);
        server.get("car/appmaster/getLineWaitNum", TourCarEndpoints::lineWaitNum);
        server.get("car/appmaster/getPlayLine", TourCarEndpoints::playLine);
        server.post("car/appmaster/offPlayLine", TourCarEndpoints::offPlayLine);
        server.get("car/appmaster/getTourCarList", TourCarEndpoints::tourCarList);
        server.get("car/appmaster/getTourCar", TourCarEndpoints::tourCar);
        server.get("car/appmaster/getTourCarLocation", TourCarEndpoints::tourCarLocation);
        server.post("car/appmaster/updateTourCarStatus", TourCarEndpoints::updateTourCarStatus);
        server.get("car/appmaster/getTourCarPriceTemplate", TourCarEndpoints::priceTemplates);
        server.get("car/appmaster/getTourCarTicket", TourCarEndpoints::lineTickets);
        server.post("car/appmaster/printTourCarTicket", TourCarEndpoints::printTicket);
        server.get("car/appmaster/getPrintDayTotal", TourCarEndpoints::printDayTotal);
        server.get("car/appmaster/getDayIncome", TourCarEndpoints::dayIncome);
        server.get("car/appTourCarOrder/getTourCarOrderRefund", TourCarEndpoints::refundRecords);
        server.get("car/appTourCarOrder/getTourCarOrderInfo", TourCarEndpoints::orderInfo);
        server.post("car/appTourCarOrder/refundTourCarOrder", TourCarEndpoints::refundOrder);
        server.get("car/appmaster/getVerifyRecord", TourCarEndpoints::verifyRecords);
        server.get("car/appmaster/getVerifyRecordByNum", TourCarEndpoints::verifyRecordsByNum);
        server.get("car/appmaster/getVerifyTicket", TourCarEndpoints::verifyTicketInfo);
        server.post("car/appmaster/verifyTicket", TourCarEndpoints::verifyTicket);
        server.get("car/appmaster/getVerifyCount", TourCarEndpoints::verifyCount);
    }

    // ---- lines ----

    /** The online lines with their course and stops. */
    static Reply playLineList(Request req, Store store) {
        JsonArray data = new JsonArray();
        for (JsonObject line : store.ofScenic("tourLines", req.scenicId())) {
            if (!Store.text(line, "status").equals("0")) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.add("playLineId", line.get("id"));
            o.add("name", line.get("name"));
            JsonObject geom = new JsonObject();
            geom.add("coordinates", line.get("coordinates").deepCopy());
            o.add("lineGeom", geom);
            JsonArray pois = new JsonArray();
            for (JsonElement stop : line.getAsJsonArray("stops")) {
                pois.add(Reply.pick(stop.getAsJsonObject(), "id", "name", "index", "latitude", "longitude"));
            }
            o.add("playPois", pois);
            data.add(o);
        }
        return Reply.ok(data);
    }

    /** Query lineId: the stops of the line where riders wait, with their counts. */
    static Reply lineWaitNum(Request req, Store store) {
        JsonObject line = line(store, req, req.param("lineId"));
        if (line == null) {
            return Reply.refuse("线路不存在");
        }
        JsonArray data = new JsonArray();
        for (JsonElement e : line.getAsJsonArray("stops")) {
            JsonObject stop = e.getAsJsonObject();
            if (Store.number(stop, "waitNum").signum() > 0) {
                JsonObject o = new JsonObject();
                o.add("line_id", line.get("id"));
                o.add("site_id", stop.get("id"));
                o.add("site_name", stop.get("name"));
                o.add("index", stop.get("index"));
                o.add("waitNum", stop.get("waitNum"));
                data.add(o);
            }
        }
        return Reply.ok(data);
    }

    /** Every line with its status. */
    static Reply playLine(Request req, Store store) {
        JsonArray data = new JsonArray();
        for (JsonObject line : store.ofScenic("tourLines", req.scenicId())) {
            data.add(Reply.pick(line, "id", "name", "status"));
        }
        return Reply.ok(data);
    }

    /** Form lineId, status ("0" online, "1" offline). */
    static Reply offPlayLine(Request req, Store store) {
        JsonObject line = line(store, req, req.param("lineId"));
        if (line == null) {
            return Reply.refuse("线路不存在");
        }
        String status = req.param("status");
        if (!status.equals("0") && !status.equals("1")) {
            return Reply.refuse("状态不正确");
        }
        line.addProperty("status", status);
        return Reply.ok(status.equals("0") ? "上线成功" : "下线成功", null);
    }

    // ---- cars ----

    /** Positions and drivers' phones of the cars on the road (online). */
    static Reply tourCarList(Request req, Store store) {
        JsonArray data = new JsonArray();
        for (JsonObject car : store.ofScenic("tourCars", req.scenicId())) {
            if (Store.text(car, "tourCarStatus").equals("1")) {
                data.add(Reply.pick(car, "latitude", "longitude", "driverPhone"));
            }
        }
        return Reply.ok(data);
    }

    /** Query pageNum, pageSize, status (absent: all). */
    static Reply tourCar(Request req, Store store) {
        String status = req.param("status");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject car : store.ofScenic("tourCars", req.scenicId())) {
            if (status.isEmpty() || Store.text(car, "tourCarStatus").equals(status)) {
                items.add(car);
            }
        }
        return Reply.page(items, req, "id", "tourCarNum", "tourCarStatus", "latitude", "longitude");
    }

    /** Query id. */
    static Reply tourCarLocation(Request req, Store store) {
        JsonObject car = car(store, req, req.param("id"));
        if (car == null) {
            return Reply.refuse("车辆不存在");
        }
        return Reply.ok(Reply.pick(car, "latitude", "longitude"));
    }

    /** Form id, status ("1" online, "0" offline). */
    static Reply updateTourCarStatus(Request req, Store store) {
        JsonObject car = car(store, req, req.param("id"));
        if (car == null) {
            return Reply.refuse("车辆不存在");
        }
        String status = req.param("status");
        if (!status.equals("0") && !status.equals("1")) {
            return Reply.refuse("状态不正确");
        }
        car.addProperty("tourCarStatus", status);
        return Reply.ok(null);
    }

    // ---- ticket sale ----

    static Reply priceTemplates(Request req, Store store) {
        JsonArray data = new JsonArray();
        for (JsonObject type : store.ofScenic("tourTicketTypes", req.scenicId())) {
            data.add(Reply.pick(type, "id", "name", "price", "verify_time", "lose_hour"));
        }
        return Reply.ok(data);
    }

    /** The online lines and the ticket types sold on each. */
    static Reply lineTickets(Request req, Store store) {
        JsonArray data = new JsonArray();
        for (JsonObject line : store.ofScenic("tourLines", req.scenicId())) {
            if (Store.text(line, "status").equals("0")) {
                JsonObject o = new JsonObject();
                o.add("line_id", line.get("id"));
                o.add("lineName", line.get("name"));
                o.add("price_template_id", line.get("ticketTypeIds"));
                data.add(o);
            }
        }
        return Reply.ok(data);
    }

    /** Form lineId, priceTemplateId, ticketNum (1-99), payWay: issues one ticket per seat. */
    static Reply printTicket(Request req, Store store) {
        JsonObject line = line(store, req, req.param("lineId"));
        if (line == null || !Store.text(line, "status").equals("0")) {
            return Reply.refuse("线路未运营");
        }
        String typeId = req.param("priceTemplateId");
        JsonObject type = null;
        for (JsonObject t : store.ofScenic("tourTicketTypes", req.scenicId())) {
            if (Store.text(t, "id").equals(typeId)) {
                type = t;
            }
        }
        if (type == null || !Arrays.asList(Store.text(line, "ticketTypeIds").split(",")).contains(typeId)) {
            return Reply.refuse("该线路没有此票种");
        }
        int count = req.intParam("ticketNum", 0);
        if (count < 1 || count > 99) {
            return Reply.refuse("购票数量为1-99张");
        }
        String now = Dates.now();
        String loseDate = java.time.LocalDateTime.now().withNano(0)
                .plusHours(Store.number(type, "lose_hour").longValue()).format(Dates.DATE_TIME);
        JsonArray data = new JsonArray();
        for (int i = 0; i < count; i++) {
            int id = store.records("tourOrders").size() + 1;
            JsonObject order = new JsonObject();
            order.addProperty("id", id);
            order.addProperty("scenicId", req.scenicId());
            order.addProperty("sellerId", req.masterId());
            order.addProperty("orderNum", "YL" + now.replaceAll("\\D", "") + String.format("%04d", id));
            order.addProperty("merchantNumber", "M" + now.replaceAll("\\D", "").substring(2) + String.format("%04d", id));
            order.add("lineId", line.get("id"));
            order.add("lineName", line.get("name"));
            order.add("ticketTypeId", type.get("id"));
            order.add("ticketName", type.get("name"));
            order.add("price", type.get("price"));
            order.add("totalMoney", type.get("price"));
            order.addProperty("refundMoney", 0);
            order.addProperty("userNum", 1);
            order.addProperty("buyDate", now);
            order.addProperty("loseDate", loseDate);
            order.add("verifyTime", type.get("verify_time"));
            order.add("verifyLeft", type.get("verify_time"));
            order.addProperty("payWay", req.param("payWay"));
            order.addProperty("qrCode", qrCode());
            store.add("tourOrders", order);
            data.add(Reply.pick(order, "buyDate", "lineName", "verifyTime", "orderNum", "price", "qrCode", "loseDate"));
        }
        return Reply.ok(data);
    }

    /** Tickets this master sold today and their money. */
    static Reply printDayTotal(Request req, Store store) {
        int num = 0;
        BigDecimal money = BigDecimal.ZERO;
        String today = Dates.daysAgo(0, "00:00:00").substring(0, 10);
        for (JsonObject order : store.ofScenic("tourOrders", req.scenicId())) {
            if (Store.text(order, "sellerId").equals(req.masterId())
                    && Store.text(order, "buyDate").startsWith(today)) {
                num++;
                money = money.add(Store.number(order, "totalMoney"));
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("num", num);
        data.addProperty("totalMoney", money);
        return Reply.ok(data);
    }

    // ---- finance and refunds ----

    /**
     * Query startTime, endTime ("yyyy-MM-dd" for the whole day or "yyyy-MM-dd HH:mm:ss"): orders
     * bought in the range, riders, takings, refunds and takings less refunds (sums null when there
     * is nothing to add up).
     */
    static Reply dayIncome(Request req, Store store) {
        int num = 0;
        int users = 0;
        BigDecimal sum = null;
        BigDecimal refund = null;
        for (JsonObject order : store.ofScenic("tourOrders", req.scenicId())) {
            if (inRange(Store.text(order, "buyDate"), req.param("startTime"), req.param("endTime"))) {
                num++;
                users += Store.number(order, "userNum").intValue();
                sum = (sum == null ? BigDecimal.ZERO : sum).add(Store.number(order, "totalMoney"));
                BigDecimal r = Store.number(order, "refundMoney");
                if (r.signum() > 0) {
                    refund = (refund == null ? BigDecimal.ZERO : refund).add(r);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("num", num);
        data.addProperty("userNum", users);
        data.addProperty("sum", sum);
        data.addProperty("refundSum", refund);
        data.addProperty("sumTotal", sum == null ? null : sum.subtract(refund == null ? BigDecimal.ZERO : refund));
        return Reply.ok(data);
    }

    /** Query startTime, endTime, pageNum, pageSize: orders refunded in the range, newest first. */
    static Reply refundRecords(Request req, Store store) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject order : store.ofScenic("tourOrders", req.scenicId())) {
            if (Store.number(order, "refundMoney").signum() > 0
                    && inRange(Store.text(order, "refundDate"), req.param("startTime"), req.param("endTime"))) {
                JsonObject o = Reply.pick(order, "merchantNumber", "totalMoney", "refundMoney", "buyDate",
                        "refundBy", "refundDate");
                o.add("name", order.get("lineName"));
                items.add(o);
            }
        }
        return Reply.page(Store.newestFirst(items, "refundDate"), req);
    }

    /** Query orderNum (part of it), pageNum, pageSize. */
    static Reply orderInfo(Request req, Store store) {
        String num = req.param("orderNum").trim().toUpperCase();
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject order : store.ofScenic("tourOrders", req.scenicId())) {
            if (Store.text(order, "orderNum").toUpperCase().contains(num)) {
                items.add(order);
            }
        }
        return Reply.page(Store.newestFirst(items, "buyDate"), req, "id", "orderNum", "merchantNumber",
                "totalMoney", "refundMoney", "lineName", "ticketName", "userNum", "buyDate", "verifyTime",
                "verifyLeft");
    }

    /** Form orderId, refundMoney, refundReason: refunds up to what is left of the order. */
    static Reply refundOrder(Request req, Store store) {
        JsonObject order = null;
        for (JsonObject o : store.ofScenic("tourOrders", req.scenicId())) {
            if (Store.text(o, "id").equals(req.param("orderId"))) {
                order = o;
            }
        }
        if (order == null) {
            return Reply.refuse("订单不存在");
        }
        BigDecimal money;
        try {
            money = new BigDecimal(req.param("refundMoney").trim());
        } catch (NumberFormatException e) {
            return Reply.refuse("退款金额不正确");
        }
        BigDecimal refunded = Store.number(order, "refundMoney");
        if (money.signum() <= 0) {
            return Reply.refuse("退款金额不正确");
        }
        if (money.compareTo(Store.number(order, "totalMoney").subtract(refunded)) > 0) {
            return Reply.refuse("退款金额超出可退金额");
        }
        order.addProperty("refundMoney", refunded.add(money));
        order.addProperty("refundReason", req.param("refundReason"));
        order.addProperty("refundBy", Store.text(req.master(), "username"));
        order.addProperty("refundDate", Dates.now());
        return Reply.ok("退款成功", null);
    }

    // ---- verification ----

    /** Query pageNum, pageSize: the scenic's tickets verified today, newest first, with their total. */
    static Reply verifyRecords(Request req, Store store) {
        List<JsonObject> today = new ArrayList<>();
        for (JsonObject v : store.ofScenic("tourVerifies", req.scenicId())) {
            if (Dates.withinLastDays(Store.text(v, "verifyDate"), 1)) {
                today.add(v);
            }
        }
        return Reply.page(Store.newestFirst(today, "verifyDate"), req, "orderNum", "ticketName", "verifyDate");
    }

    /** Query orderNum: the verifications of that ticket. */
    static Reply verifyRecordsByNum(Request req, Store store) {
        JsonArray data = new JsonArray();
        for (JsonObject v : Store.newestFirst(store.ofScenic("tourVerifies", req.scenicId()), "verifyDate")) {
            if (Store.text(v, "orderNum").equalsIgnoreCase(req.param("orderNum").trim())) {
                data.add(Reply.pick(v, "orderNum", "ticketName", "verifyDate"));
            }
        }
        return Reply.ok(data);
    }

    /**
     * Query token (the ticket's QR text): code 1 and the ticket when it can be used, 0 and the
     * ticket with the reason when not, 2 when there is no such ticket.
     */
    static Reply verifyTicketInfo(Request req, Store store) {
        JsonObject order = ticket(store, req);
        if (order == null) {
            return new Reply(2, "无效车票", null);
        }
        String refused = unusable(order);
        return new Reply(refused == null ? 1 : 0, refused == null ? "有效车票" : refused, ticketView(order));
    }

    /** Form token (the ticket's QR text): uses the ticket once. */
    static Reply verifyTicket(Request req, Store store) {
        JsonObject order = ticket(store, req);
        if (order == null) {
            return new Reply(2, "无效车票", null);
        }
        String refused = unusable(order);
        if (refused != null) {
            return Reply.refuse(refused);
        }
        int left = Store.number(order, "verifyLeft").intValue();
        if (left != -1) {
            order.addProperty("verifyLeft", left - 1);
        }
        JsonObject v = new JsonObject();
        v.addProperty("scenicId", req.scenicId());
        v.addProperty("masterId", req.masterId());
        v.add("orderNum", order.get("orderNum"));
        v.add("ticketName", order.get("ticketName"));
        v.add("userNum", order.get("userNum"));
        v.addProperty("verifyDate", Dates.now());
        store.add("tourVerifies", v);
        return Reply.ok("核销成功", null);
    }

    /**
     * Query startDate, endDate: riders this master verified in the range, per ticket type.
     */
    static Reply verifyCount(Request req, Store store) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject v : store.ofScenic("tourVerifies", req.scenicId())) {
            if (Store.text(v, "masterId").equals(req.masterId())
                    && inRange(Store.text(v, "verifyDate"), req.param("startDate"), req.param("endDate"))) {
                counts.merge(Store.text(v, "ticketName"), Store.number(v, "userNum").intValue(), Integer::sum);
            }
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("ticket_name", e.getKey());
            o.addProperty("num", e.getValue());
            data.add(o);
        }
        return Reply.ok(data);
    }

    // ---- helpers ----

    private static JsonObject line(Store store, Request req, String id) {
        for (JsonObject line : store.ofScenic("tourLines", req.scenicId())) {
            if (Store.text(line, "id").equals(id)) {
                return line;
            }
        }
        return null;
    }

    private static JsonObject car(Store store, Request req, String id) {
        for (JsonObject car : store.ofScenic("tourCars", req.scenicId())) {
            if (Store.text(car, "id").equals(id)) {
                return car;
            }
        }
        return null;
    }

    private static JsonObject ticket(Store store, Request req) {
        String qr = req.param("token").trim();
        for (JsonObject order : store.ofScenic("tourOrders", req.scenicId())) {
            if (!qr.isEmpty() && Store.text(order, "qrCode").equals(qr)) {
                return order;
            }
        }
        return null;
    }

    /** Why the ticket cannot be used now, or null if it can. */
    private static String unusable(JsonObject order) {
        if (Store.number(order, "refundMoney").compareTo(Store.number(order, "totalMoney")) >= 0
                && Store.number(order, "refundMoney").signum() > 0) {
            return "该票已退款";
        }
        if (Store.text(order, "loseDate").compareTo(Dates.now()) < 0) {
            return "车票已过期";
        }
        if (Store.number(order, "verifyLeft").intValue() == 0) {
            return "车票次数已用完";
        }
        return null;
    }

    private static JsonObject ticketView(JsonObject order) {
        JsonObject o = new JsonObject();
        o.add("name", order.get("ticketName"));
        o.add("lineName", order.get("lineName"));
        o.add("siteName", order.get("siteName"));
        o.add("userNum", order.get("userNum"));
        o.add("verifyTime", order.get("verifyTime"));
        o.add("verifyLeft", order.get("verifyLeft"));
        return o;
    }

    /** Whether a "yyyy-MM-dd HH:mm:ss" date lies in [start, end]; a bare day covers all of it. */
    private static boolean inRange(String date, String start, String end) {
        if (date.isEmpty()) {
            return false;
        }
        String from = start.trim().length() == 10 ? start.trim() + " 00:00:00" : start.trim();
        String to = end.trim().length() == 10 ? end.trim() + " 23:59:59" : end.trim();
        return date.compareTo(from) >= 0 && date.compareTo(to) <= 0;
    }

    private static String qrCode() {
        byte[] bytes = new byte[12];
        RANDOM.nextBytes(bytes);
        StringBuilder sb = new StringBuilder("TC");
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }
}
