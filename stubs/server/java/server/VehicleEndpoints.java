// The project's stand-in for the merchant back end, which can't be had: this is not the real server.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The vehicle calls (network.ApiService, car/appBike/...) shared by bicycles (car_type "3"),
 * boats ("5"), tents ("7"), yachts ("8"), electric cars ("9") and rental cars ("10"). Orders and
 * bills name the kind by order type instead: "1" bicycle, "2" boat, "4" tent, "5" yacht,
 * "6" electric, "7" rental (each order and arrear keeps its order_type).
 *
 * <p>Records (data-vehicles.json): "vehicleSites" (site_id, car_type, name), "vehicles" (car_id,
 * car_type, site_id, license_plate, is_shelves "1"/"0", car_status "0" free / "1" in use,
 * order_id of the running order, stat lock "0" closed / "1" open, prices, Bluetooth keys,
 * position), "vehicleOrders" (id, order_type, car_id, order_status "0" running / "1" settled,
 * times, money) and "arrears" (id, order_type, arrearageStatus "0" unpaid, "1" paid, "2"
 * refunded, "3" cancelled, money). All belong to a scenic area through scenicId.
 */
final class VehicleEndpoints {

    private VehicleEndpoints() {
    }

    static void register(StubServer server) {
        server.get("car/appBike/getAllBicycleSites", VehicleEndpoints::sites);
        server.post("car/appBike/addBicycleSite", VehicleEndpoints::shelveAll);
        server.get("car/appBike/getSiteData", VehicleEndpoints::siteData);
        server.get("car/appBike/getAllBicycleInfo", VehicleEndpoints::vehicles);
        server.get("car/appBike/getAllBicycleInfoByPage", VehicleEndpoints::vehiclePage);
        server.post("car/appBike/updateBicycleInfo", VehicleEndpoints::siteCommand);
        server.get("car/appBike/getBicycleDetail", VehicleEndpoints::detail);
        server.post("car/appBike/bindBicycle", VehicleEndpoints::shelve);
        server.post("car/appBike/unbindBicycle", VehicleEndpoints::command);
        server.post("car/appBike/cancelBicycleOrder", VehicleEndpoints::restart);
        server.get("car/appBike/getBicycleLocation", VehicleEndpoints::location);
        server.post("car/appBike/submitBicycleInfo", VehicleEndpoints::changeSite);
        server.post("car/appBike/updateBicycleState", VehicleEndpoints::endOrder);
        server.get("car/appBike/getOrderInfo", VehicleEndpoints::orderInfo);
        server.get("car/appBike/getBicycleOrderInfo", VehicleEndpoints::searchOrders);
        server.get("car/appBike/getOrderDetail", VehicleEndpoints::orderDetail);
        server.post("car/appBike/updateOrder", VehicleEndpoints::settle);
        server.post("car/appBike/submitOrder", VehicleEndpoints::refundRunning);
        server.get("car/appBike/getBicycleBill", VehicleEndpoints::bill);
        server.get("car/appBike/getOweList", VehicleEndpoints::oweList);
        server.post("car/appBike/payDeposit", VehicleEndpoints::changeOweMoney);
        server.post("car/appBike/submitPayment", VehicleEndpoints::refundOwe);
    }

    // ---- sites ----

    /** Query carType: the type's sites with car_num (vehicles) and order_num (in use). */
    static Reply sites(Request req, Store store) {
        JsonArray data = new JsonArray();
        for (JsonObject site : sitesOf(req, store, req.param("carType"))) {
            int cars = 0;
            int inUse = 0;
            for (JsonObject v : vehiclesOf(req, store, req.param("carType"))) {
                if (Store.text(v, "site_id").equals(Store.text(site, "site_id"))) {
                    cars++;
                    if (!Store.text(v, "car_status").equals("0")) {
                        inUse++;
                    }
                }
            }
            JsonObject o = Reply.pick(site, "site_id", "name");
            o.addProperty("car_num", cars);
            o.addProperty("order_num", inUse);
            data.add(o);
        }
        return Reply.ok(data);
    }

    /** Query carType: {id, name} of each site, to pick one from. */
    static Reply siteData(Request req, Store store) {
        JsonArray data = new JsonArray();
        for (JsonObject site : sitesOf(req, store, req.param("carType"))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Store.text(site, "site_id"));
            o.addProperty("name", Store.text(site, "name"));
            data.add(o);
        }
        return Reply.ok(data);
    }

    /** Form isShelves, carType, siteId (optional): every vehicle of the type on or off the shelf. */
    static Reply shelveAll(Request req, Store store) {
        String shelf = req.param("isShelves");
        if (!shelf.equals("1") && !shelf.equals("0")) {
            return Reply.refuse("参数错误");
        }
        int n = 0;
        for (JsonObject v : vehiclesOf(req, store, req.param("carType"))) {
            if (req.param("siteId").isEmpty() || Store.text(v, "site_id").equals(req.param("siteId"))) {
                v.addProperty("is_shelves", shelf);
                n++;
            }
        }
        return Reply.ok(shelf.equals("1") ? "已上架" + n + "辆车" : "已下架" + n + "辆车", shelf);
    }

    // ---- vehicles ----

    /** Query siteId, carType, key (plate part, car id or imei; optional). */
    static Reply vehicles(Request req, Store store) {
        JsonArray data = new JsonArray();
        for (JsonObject v : matching(req, store)) {
            data.add(listItem(v, store));
        }
        return Reply.ok(data);
    }

    /** The same as a page: siteId, carType, key, pageNum, pageSize. */
    static Reply vehiclePage(Request req, Store store) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject v : matching(req, store)) {
            items.add(listItem(v, store));
        }
        return Reply.page(items, req);
    }

    /** Form siteId, carType, command (none: open the locks): a command to every vehicle of a site. */
    static Reply siteCommand(Request req, Store store) {
        int n = 0;
        for (JsonObject v : vehiclesOf(req, store, req.param("carType"))) {
            if (Store.text(v, "site_id").equals(req.param("siteId"))) {
                apply(v, req.param("command"));
                n++;
            }
        }
        if (n == 0) {
            return Reply.refuse("该站点没有车辆");
        }
        return Reply.ok("指令已下发" + n + "辆车", String.valueOf(n));
    }

    /** Query carId or licensePlate, carType. */
    static Reply detail(Request req, Store store) {
        JsonObject v = null;
        for (JsonObject c : vehiclesOf(req, store, req.param("carType"))) {
            if (Store.text(c, "car_id").equals(req.param("carId"))
                    || (!req.param("licensePlate").isEmpty()
                    && Store.text(c, "license_plate").equalsIgnoreCase(req.param("licensePlate").trim()))) {
                v = c;
                break;
            }
        }
        if (v == null) {
            return Reply.refuse("车辆不存在");
        }
        JsonObject d = v.deepCopy();
        d.addProperty("id", Store.text(v, "car_id"));
        JsonObject order = runningOrder(v, store);
        d.addProperty("orderWhenLong", order == null ? 0 : seconds(order));
        if (order != null) {
            d.addProperty("phone", Store.text(order, "phone"));
            d.addProperty("totalMoney", fee(v, order));
        }
        return Reply.ok(d);
    }

    /** Form isShelves, carId: one vehicle on or off the shelf; data is the new state. */
    static Reply shelve(Request req, Store store) {
        JsonObject v = vehicle(req, store);
        if (v == null) {
            return Reply.refuse("车辆不存在");
        }
        String shelf = req.param("isShelves");
        if (!shelf.equals("1") && !shelf.equals("0")) {
            return Reply.refuse("参数错误");
        }
        v.addProperty("is_shelves", shelf);
        return Reply.ok(shelf.equals("1") ? "上架成功" : "下架成功", shelf);
    }

    /** Form carId, command (none: open the lock). */
    static Reply command(Request req, Store store) {
        JsonObject v = vehicle(req, store);
        if (v == null) {
            return Reply.refuse("车辆不存在");
        }
        apply(v, req.param("command"));
        return Reply.ok(req.param("command").isEmpty() ? "开锁成功" : "指令已下发", null);
    }

    /** Form carId: restarts the vehicle's device. */
    static Reply restart(Request req, Store store) {
        JsonObject v = vehicle(req, store);
        if (v == null) {
            return Reply.refuse("车辆不存在");
        }
        v.addProperty("restarted_at", Dates.now());
        return Reply.ok("重启指令已下发", null);
    }

    /** Query carId: lat, lon, lastTime. */
    static Reply location(Request req, Store store) {
        JsonObject v = vehicle(req, store);
        if (v == null) {
            return Reply.refuse("车辆不存在");
        }
        if (!v.has("lat") || v.get("lat").isJsonNull()) {
            return Reply.refuse("暂无位置信息");
        }
        return Reply.ok(Reply.pick(v, "lat", "lon", "lastTime"));
    }

    /** Form id (vehicle), siteId: moves the vehicle to another site of its type. */
    static Reply changeSite(Request req, Store store) {
        JsonObject v = null;
        for (JsonObject c : store.ofScenic("vehicles", req.scenicId())) {
            if (Store.text(c, "car_id").equals(req.param("id"))) {
                v = c;
            }
        }
        if (v == null) {
            return Reply.refuse("车辆不存在");
        }
        JsonObject site = null;
        for (JsonObject s : sitesOf(req, store, Store.text(v, "car_type"))) {
            if (Store.text(s, "site_id").equals(req.param("siteId"))) {
                site = s;
            }
        }
        if (site == null) {
            return Reply.refuse("站点不存在");
        }
        v.addProperty("site_id", Store.text(site, "site_id"));
        return Reply.ok("已转移至" + Store.text(site, "name"), null);
    }

    // ---- orders ----

    /** Form carId, reason (optional): ends the vehicle's running order at its fee. */
    static Reply endOrder(Request req, Store store) {
        JsonObject v = vehicle(req, store);
        if (v == null) {
            return Reply.refuse("车辆不存在");
        }
        JsonObject order = runningOrder(v, store);
        if (order == null) {
            return Reply.refuse("该车辆没有进行中的订单");
        }
        end(order, v, fee(v, order));
        if (!req.param("reason").isEmpty()) {
            order.addProperty("end_reason", req.param("reason"));
        }
        return Reply.ok("订单已结束", null);
    }

    /** Query orderId: id, order_status, deposit and total_money (the fee so far while running). */
    static Reply orderInfo(Request req, Store store) {
        JsonObject order = order(req.param("orderId"), req, store);
        if (order == null) {
            return Reply.refuse("订单不存在");
        }
        JsonObject d = Reply.pick(order, "id", "order_status", "deposit", "total_money");
        JsonObject v = running(order) ? vehicleById(Store.text(order, "car_id"), req, store) : null;
        if (v != null) {
            d.addProperty("total_money", fee(v, order));
        }
        return Reply.ok(d);
    }

    /**
     * Query key (order number, phone or plate part; optional), orderType, startTime, endTime
     * ("yyyy-MM-dd", a time may follow): orders started on those days, newest first.
     */
    static Reply searchOrders(Request req, Store store) {
        String key = req.param("key").trim().toUpperCase(Locale.ROOT);
        LocalDate from = Dates.day(req.param("startTime"));
        LocalDate to = Dates.day(req.param("endTime"));
        JsonArray data = new JsonArray();
        for (JsonObject o : Store.newestFirst(ordersOf(req, store, req.param("orderType")), "start_time")) {
            LocalDate day = Dates.day(Store.text(o, "start_time"));
            if ((from != null && (day == null || day.isBefore(from))) || (to != null && (day == null || day.isAfter(to)))) {
                continue;
            }
            if (!key.isEmpty() && !Store.text(o, "order_number").toUpperCase(Locale.ROOT).contains(key)
                    && !Store.text(o, "phone").contains(key)
                    && !Store.text(o, "license_plate").toUpperCase(Locale.ROOT).contains(key)) {
                continue;
            }
            data.add(orderView(o, req, store));
        }
        return Reply.ok(data);
    }

    /** Query orderId: the order with its site names. */
    static Reply orderDetail(Request req, Store store) {
        JsonObject order = order(req.param("orderId"), req, store);
        if (order == null) {
            return Reply.refuse("订单不存在");
        }
        JsonObject d = orderView(order, req, store);
        d.addProperty("site_name", siteName(Store.text(order, "site_id"), req, store));
        d.addProperty("return_site_name", siteName(Store.text(order, "return_site_id"), req, store));
        return Reply.ok(d);
    }

    /**
     * Form orderId, totalMoney, deposit, refundMoney, refundReason: settles the order anew at
     * totalMoney (ending it first if it runs); the deposit less the new total is refunded.
     */
    static Reply settle(Request req, Store store) {
        JsonObject order = order(req.param("orderId"), req, store);
        if (order == null) {
            return Reply.refuse("订单不存在");
        }
        BigDecimal total = money(req.param("totalMoney"));
        if (total == null || total.signum() < 0) {
            return Reply.refuse("请输入正确的金额");
        }
        JsonObject v = vehicleById(Store.text(order, "car_id"), req, store);
        if (running(order) && v != null) {
            end(order, v, total);
        }
        order.addProperty("total_money", total);
        order.addProperty("order_status", "1");
        order.addProperty("refund_money", Store.number(order, "deposit").subtract(total).max(BigDecimal.ZERO));
        order.addProperty("refund_reason", req.param("refundReason"));
        return Reply.ok("退款成功", null);
    }

    /**
     * Form orderId, refundMoney (optional), returnReason (optional): ends the running order and
     * refunds refundMoney, or the whole deposit when none is given.
     */
    static Reply refundRunning(Request req, Store store) {
        JsonObject order = order(req.param("orderId"), req, store);
        if (order == null) {
            return Reply.refuse("订单不存在");
        }
        JsonObject v = vehicleById(Store.text(order, "car_id"), req, store);
        if (running(order) && v != null) {
            end(order, v, fee(v, order));
        }
        BigDecimal refund = req.param("refundMoney").isEmpty()
                ? Store.number(order, "deposit") : money(req.param("refundMoney"));
        if (refund == null || refund.signum() < 0) {
            return Reply.refuse("请输入正确的金额");
        }
        order.addProperty("refund_money", refund);
        order.addProperty("return_reason", req.param("returnReason"));
        order.addProperty("order_status", "1");
        return Reply.ok("退款成功", null);
    }

    // ---- bills and arrears ----

    /**
     * Query startTime, endTime ("yyyy-MM-dd"), orderType: the orders started on those days,
     * grouped by limit_number (limitNum, orderNum, sumTotal), and their sum.
     */
    static Reply bill(Request req, Store store) {
        LocalDate from = Dates.day(req.param("startTime"));
        LocalDate to = Dates.day(req.param("endTime"));
        if (from == null || to == null) {
            return Reply.refuse("请选择日期");
        }
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject o : ordersOf(req, store, req.param("orderType"))) {
            LocalDate day = Dates.day(Store.text(o, "start_time"));
            if (day == null || day.isBefore(from) || day.isAfter(to)) {
                continue;
            }
            String limit = Store.text(o, "limit_number");
            JsonObject g = groups.get(limit);
            if (g == null) {
                g = new JsonObject();
                g.addProperty("limitNum", limit);
                g.addProperty("orderNum", 0);
                g.addProperty("sumTotal", BigDecimal.ZERO);
                groups.put(limit, g);
            }
            BigDecimal money = Store.number(o, "total_money");
            g.addProperty("orderNum", g.get("orderNum").getAsInt() + 1);
            g.addProperty("sumTotal", g.get("sumTotal").getAsBigDecimal().add(money));
            sum = sum.add(money);
        }
        JsonObject data = new JsonObject();
        JsonArray list = new JsonArray();
        groups.values().forEach(list::add);
        data.add("sumList", list);
        data.addProperty("sum", sum);
        return Reply.ok(data);
    }

    /** Query orderType, startDate, endDate, arrearageStatus ("-1" or none: all). */
    static Reply oweList(Request req, Store store) {
        LocalDate from = Dates.day(req.param("startDate"));
        LocalDate to = Dates.day(req.param("endDate"));
        String status = req.param("arrearageStatus");
        JsonArray data = new JsonArray();
        for (JsonObject a : Store.newestFirst(store.ofScenic("arrears", req.scenicId()), "startTime")) {
            LocalDate day = Dates.day(Store.text(a, "startTime"));
            if ((!req.param("orderType").isEmpty() && !Store.text(a, "order_type").equals(req.param("orderType")))
                    || (!status.isEmpty() && !status.equals("-1") && !Store.text(a, "arrearageStatus").equals(status))
                    || (from != null && (day == null || day.isBefore(from)))
                    || (to != null && (day == null || day.isAfter(to)))) {
                continue;
            }
            data.add(a.deepCopy());
        }
        return Reply.ok(data);
    }

    /** Form arrearageId, money: the amount the arrear comes to; without money it is cancelled. */
    static Reply changeOweMoney(Request req, Store store) {
        JsonObject a = arrear(req, store);
        if (a == null) {
            return Reply.refuse("欠费记录不存在");
        }
        if (req.param("money").isEmpty()) {
            // No amount: the arrear is cancelled (the arrears detail's cancel sends none).
            a.addProperty("arrearageStatus", "3");
            return Reply.ok("已取消欠费", null);
        }
        BigDecimal money = money(req.param("money"));
        if (money == null || money.signum() < 0) {
            return Reply.refuse("请输入正确的金额");
        }
        a.addProperty("money", money);
        return Reply.ok("修改成功", null);
    }

    /** Form arrearageId, refundMoney, refundReason: closes the arrear as refunded. */
    static Reply refundOwe(Request req, Store store) {
        JsonObject a = arrear(req, store);
        if (a == null) {
            return Reply.refuse("欠费记录不存在");
        }
        BigDecimal refund = money(req.param("refundMoney"));
        if (refund == null || refund.signum() < 0) {
            return Reply.refuse("请输入正确的金额");
        }
        a.addProperty("refundMoney", refund);
        a.addProperty("refundReason", req.param("refundReason"));
        a.addProperty("arrearageStatus", "2");
        return Reply.ok("退款成功", null);
    }

    // ---- helpers ----

    private static List<JsonObject> sitesOf(Request req, Store store, String carType) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : store.ofScenic("vehicleSites", req.scenicId())) {
            if (carType.isEmpty() || Store.text(s, "car_type").equals(carType)) {
                out.add(s);
            }
        }
        return out;
    }

    private static List<JsonObject> vehiclesOf(Request req, Store store, String carType) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : store.ofScenic("vehicles", req.scenicId())) {
            if (carType.isEmpty() || Store.text(v, "car_type").equals(carType)) {
                out.add(v);
            }
        }
        return out;
    }

    private static List<JsonObject> ordersOf(Request req, Store store, String orderType) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : store.ofScenic("vehicleOrders", req.scenicId())) {
            if (Store.text(o, "order_type").equals(orderType)) {
                out.add(o);
            }
        }
        return out;
    }

    /** The vehicles of the request's siteId and carType that the key (if any) matches. */
    private static List<JsonObject> matching(Request req, Store store) {
        String key = req.param("key").trim();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : vehiclesOf(req, store, req.param("carType"))) {
            if (!req.param("siteId").isEmpty() && !Store.text(v, "site_id").equals(req.param("siteId"))) {
                continue;
            }
            if (!key.isEmpty() && !Store.text(v, "license_plate").toUpperCase(Locale.ROOT).contains(key.toUpperCase(Locale.ROOT))
                    && !Store.text(v, "car_id").equals(key) && !Store.text(v, "imei").equals(key)) {
                continue;
            }
            out.add(v);
        }
        return out;
    }

    private static JsonObject listItem(JsonObject v, Store store) {
        JsonObject o = Reply.pick(v, "car_id", "license_plate", "is_shelves", "car_status",
                "soc_percentage", "stat", "imei", "online", "site_id");
        JsonObject order = runningOrder(v, store);
        o.addProperty("orderWhenLong", order == null ? 0 : seconds(order));
        return o;
    }

    private static JsonObject vehicle(Request req, Store store) {
        return vehicleById(req.param("carId"), req, store);
    }

    private static JsonObject vehicleById(String carId, Request req, Store store) {
        for (JsonObject v : store.ofScenic("vehicles", req.scenicId())) {
            if (Store.text(v, "car_id").equals(carId)) {
                return v;
            }
        }
        return null;
    }

    private static JsonObject order(String id, Request req, Store store) {
        for (JsonObject o : store.ofScenic("vehicleOrders", req.scenicId())) {
            if (Store.text(o, "id").equals(id)) {
                return o;
            }
        }
        return null;
    }

    private static JsonObject arrear(Request req, Store store) {
        for (JsonObject a : store.ofScenic("arrears", req.scenicId())) {
            if (Store.text(a, "id").equals(req.param("arrearageId"))) {
                return a;
            }
        }
        return null;
    }

    private static String siteName(String siteId, Request req, Store store) {
        for (JsonObject s : store.ofScenic("vehicleSites", req.scenicId())) {
            if (Store.text(s, "site_id").equals(siteId)) {
                return Store.text(s, "name");
            }
        }
        return "";
    }

    private static boolean running(JsonObject order) {
        return Store.text(order, "order_status").equals("0") && Store.text(order, "end_time").isEmpty();
    }

    /** The order the vehicle is in, or null. */
    private static JsonObject runningOrder(JsonObject v, Store store) {
        if (Store.text(v, "order_id").isEmpty()) {
            return null;
        }
        JsonObject o = store.find("vehicleOrders", "id", Store.text(v, "order_id"));
        return o != null && running(o) ? o : null;
    }

    /** Seconds the order ran (up to now while it runs). */
    private static long seconds(JsonObject order) {
        LocalDateTime start = LocalDateTime.parse(Store.text(order, "start_time"), Dates.DATE_TIME);
        LocalDateTime end = Store.text(order, "end_time").isEmpty() ? LocalDateTime.now()
                : LocalDateTime.parse(Store.text(order, "end_time"), Dates.DATE_TIME);
        return Math.max(0, Duration.between(start, end).getSeconds());
    }

    /**
     * The fee of the order so far by the vehicle's billing type: "3" once_price a ride; "2" and
     * "4" start_price for the first start_time minutes, then unit_price for each unit_time begun.
     */
    private static BigDecimal fee(JsonObject v, JsonObject order) {
        String type = Store.text(v, "billing_type");
        if (type.equals("3")) {
            return Store.number(v, "once_price");
        }
        long minutes = (seconds(order) + 59) / 60;
        long over = Math.max(0, minutes - Store.number(v, "start_time").longValue());
        long unit = Math.max(1, Store.number(v, "unit_time").longValue());
        long units = (over + unit - 1) / unit;
        return Store.number(v, "start_price").add(Store.number(v, "unit_price").multiply(BigDecimal.valueOf(units)))
                .setScale(2, RoundingMode.HALF_UP);
    }

    /** Ends a running order at the given total: the vehicle is free again at its own site. */
    private static void end(JsonObject order, JsonObject v, BigDecimal total) {
        order.addProperty("end_time", Dates.now());
        order.addProperty("order_when_long", seconds(order));
        order.addProperty("total_money", total);
        order.addProperty("order_status", "1");
        order.addProperty("return_site_id", Store.text(v, "site_id"));
        v.addProperty("car_status", "0");
        v.addProperty("order_id", "");
        v.addProperty("stat", "0");
    }

    /** A command to a vehicle: none opens the lock, any other is kept as the last command. */
    private static void apply(JsonObject v, String command) {
        if (command.isEmpty()) {
            v.addProperty("stat", "1");
        } else {
            v.addProperty("last_command", command);
        }
        v.addProperty("lastTime", Dates.now());
    }

    static JsonObject orderView(JsonObject o, Request req, Store store) {
        JsonObject d = Reply.pick(o, "id", "order_number", "merchant_number", "license_plate",
                "phone", "order_status", "start_time", "end_time", "total_money", "deposit", "refund_money");
        d.addProperty("order_when_long", seconds(o));
        JsonObject v = running(o) ? vehicleById(Store.text(o, "car_id"), req, store) : null;
        if (v != null) {
            d.addProperty("total_money", fee(v, o));
        }
        return d;
    }

    /** A money amount, or null when the text is no number (a missing value reads "null"). */
    private static BigDecimal money(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
