// The project's stand-in for the merchant back end, which can't be had: this is not the real server.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The sightseeing buses (car.api.CarApi): a scenic area's sites ("sightseeingSites": site_id,
 * scenicId, name, address), its cars ("sightseeingCars": car_id, site_id, scenicId,
 * license_plate, car_status "0" idle / else in use, is_shelves "1"/"0", lockStatus "1" open /
 * "0" locked, soc_percentage, charge_status, prices, codeUrl, latitude, longitude, ...) and the
 * rides ("sightseeingOrders": orderId, orderNumber, car_id, site_id where the car was taken,
 * returnSiteId, scenicId, startTime, endTime, orderWhenLong in seconds, the fees, totalMoney,
 * refundList). Income is the sum of totalMoney; "today" is the day of endTime. Only the
 * session master's scenic area is served.
 */
final class SightseeingEndpoints {

    private static final String SITES = "sightseeingSites";
    private static final String CARS = "sightseeingCars";
    private static final String ORDERS = "sightseeingOrders";

    private SightseeingEndpoints() {
    }

    static void register(StubServer server) {
        server.get("car/master/getScenicIncome", SightseeingEndpoints::scenicIncome);
        server.get("car/master/getScenicIndex", SightseeingEndpoints::scenicIndex);
        server.get("car/master/getSiteInfoIncome", SightseeingEndpoints::siteIncome);
        server.get("car/master/getMasterIndexCarInfo", SightseeingEndpoints::siteCars);
        server.get("car/master/getMasterCarInfo", SightseeingEndpoints::carInfo);
        server.post("car/master/appCarShelves", SightseeingEndpoints::shelves);
        server.post("car/master/appMasterLockOrUnlock", SightseeingEndpoints::lockOrUnlock);
        server.post("car/master/appGetCarGps", SightseeingEndpoints::carGps);
        server.get("car/master/getScenicYearTotal", SightseeingEndpoints::yearTotal);
        server.get("car/master/getScenicDayTotal", SightseeingEndpoints::dayTotal);
        server.get("car/master/getOrderByNum", SightseeingEndpoints::orderByNum);
        server.get("car/master/getOrderDetail", SightseeingEndpoints::orderDetail);
    }

    /** data: name, scenicId, total_sum and today_sum of the master's scenic area. */
    static Reply scenicIncome(Request req, Store store) {
        List<JsonObject> orders = store.ofScenic(ORDERS, req.scenicId());
        JsonObject data = new JsonObject();
        data.addProperty("name", Store.text(req.master(), "scenicName"));
        data.addProperty("scenicId", req.scenicId());
        data.addProperty("total_sum", sum(orders, false));
        data.addProperty("today_sum", sum(orders, true));
        return Reply.ok(data);
    }

    /** data: the scenic area's sites, each with name, site_id, car_num, total_sum, today_sum. */
    static Reply scenicIndex(Request req, Store store) {
        JsonArray list = new JsonArray();
        for (JsonObject site : store.ofScenic(SITES, req.scenicId())) {
            String siteId = Store.text(site, "site_id");
            List<JsonObject> orders = ordersOf(req, store, "1", siteId);
            JsonObject row = new JsonObject();
            row.addProperty("name", Store.text(site, "name"));
            row.addProperty("site_id", siteId);
            row.addProperty("car_num", with(store.ofScenic(CARS, req.scenicId()), "site_id", siteId).size());
            row.addProperty("total_sum", sum(orders, false));
            row.addProperty("today_sum", sum(orders, true));
            list.add(row);
        }
        return Reply.ok(list);
    }

    /** Query siteId. data: the site's name, address, today_sum and total_sum. */
    static Reply siteIncome(Request req, Store store) {
        JsonObject site = one(store.ofScenic(SITES, req.scenicId()), "site_id", req.param("siteId"));
        if (site == null) {
            return Reply.refuse("站点不存在");
        }
        List<JsonObject> orders = ordersOf(req, store, "1", req.param("siteId"));
        JsonObject data = Reply.pick(site, "name", "address");
        data.addProperty("today_sum", sum(orders, true));
        data.addProperty("total_sum", sum(orders, false));
        return Reply.ok(data);
    }

    /**
     * Query siteId, flag. data: the site's cars; flag "0" by plate, "1" by power (lowest first),
     * "2" by earnings (highest first).
     */
    static Reply siteCars(Request req, Store store) {
        List<JsonObject> cars = with(store.ofScenic(CARS, req.scenicId()), "site_id", req.param("siteId"));
        String flag = req.param("flag");
        if (flag.equals("1")) {
            cars.sort(Comparator.comparing(c -> Store.number(c, "soc_percentage")));
        } else if (flag.equals("2")) {
            cars.sort(Comparator.comparing((JsonObject c) ->
                    sum(ordersOf(req, store, "2", Store.text(c, "car_id")), false)).reversed());
        } else {
            cars.sort(Comparator.comparing(c -> Store.text(c, "license_plate")));
        }
        JsonArray list = new JsonArray();
        for (JsonObject car : cars) {
            list.add(Reply.pick(car, "car_id", "license_plate", "car_status", "is_shelves",
                    "soc_percentage", "charge_status", "orderWhenLong"));
        }
        return Reply.ok(list);
    }

    /** Query carId. data: the car's detail and total_money, the sum of its rides. */
    static Reply carInfo(Request req, Store store) {
        JsonObject car = car(req, store);
        if (car == null) {
            return Reply.refuse("车辆不存在");
        }
        JsonObject data = Reply.pick(car, "license_plate", "car_status", "is_shelves", "start_time",
                "usingTime", "limit_number", "lock_car_price", "travel_price", "deposit", "userPhone",
                "codeUrl", "top_speed", "starting_price");
        data.addProperty("total_money", sum(ordersOf(req, store, "2", Store.text(car, "car_id")), false));
        return Reply.ok(data);
    }

    /** Form carId, shelves ("1" on shelf, "0" off). data: the shelves value now held. */
    static Reply shelves(Request req, Store store) {
        JsonObject car = car(req, store);
        if (car == null) {
            return Reply.refuse("车辆不存在");
        }
        String shelves = req.param("shelves");
        if (!shelves.equals("1") && !shelves.equals("0")) {
            return Reply.refuse("上下架参数错误");
        }
        car.addProperty("is_shelves", shelves);
        return Reply.ok(shelves.equals("1") ? "上架成功" : "下架成功", shelves);
    }

    /** Form carId, flag ("1" unlock, "0" lock); a car on the shelf is left to its riders. */
    static Reply lockOrUnlock(Request req, Store store) {
        JsonObject car = car(req, store);
        if (car == null) {
            return Reply.refuse("车辆不存在");
        }
        if (Store.text(car, "is_shelves").equals("1")) {
            return Reply.refuse("车辆已上架,请先下架");
        }
        String flag = req.param("flag");
        if (!flag.equals("1") && !flag.equals("0")) {
            return Reply.refuse("开锁参数错误");
        }
        car.addProperty("lockStatus", flag);
        return Reply.ok(flag.equals("1") ? "开锁成功" : "锁车成功", null);
    }

    /** Form carId. data (LocationInfo): id, latitude, longitude, socPercentage. */
    static Reply carGps(Request req, Store store) {
        JsonObject car = car(req, store);
        if (car == null) {
            return Reply.refuse("车辆不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", Store.text(car, "car_id"));
        data.add("latitude", car.get("latitude"));
        data.add("longitude", car.get("longitude"));
        data.add("socPercentage", car.get("soc_percentage"));
        return Reply.ok(data);
    }

    /**
     * Query id, flag ("0" scenic, "1" site, "2" car), pageNum, pageSize. A page of the months
     * with rides, newest first, grouped by year: list of {showYear, carDateIncomeBeanList of
     * {showYear, showMonth, showIncome}}.
     */
    static Reply yearTotal(Request req, Store store) {
        Map<LocalDate, BigDecimal> months = new LinkedHashMap<>();
        for (JsonObject o : Store.newestFirst(ordersOf(req, store, req.param("flag"), req.param("id")), "endTime")) {
            LocalDate day = Dates.day(Store.text(o, "endTime"));
            if (day != null) {
                months.merge(day.withDayOfMonth(1), Store.number(o, "totalMoney"), BigDecimal::add);
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<LocalDate, BigDecimal> m : months.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("showYear", String.valueOf(m.getKey().getYear()));
            row.addProperty("showMonth", String.valueOf(m.getKey().getMonthValue()));
            row.addProperty("showIncome", m.getValue().doubleValue());
            rows.add(row);
        }
        return grouped(Reply.page(rows, req), "showYear", "carDateIncomeBeanList");
    }

    /**
     * Query id, flag, date ("year-month"), pageNum, pageSize. A page of that month's rides, newest
     * first, grouped by day: list of {showMonthDay, carDayIncomeBeanList of {orderId, orderNumber,
     * endTime, totalMoney, orderWhenLong}}; total counts the month's rides.
     */
    static Reply dayTotal(Request req, Store store) {
        String[] date = req.param("date").split("-");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : Store.newestFirst(ordersOf(req, store, req.param("flag"), req.param("id")), "endTime")) {
            LocalDate day = Dates.day(Store.text(o, "endTime"));
            if (day != null && date.length == 2 && String.valueOf(day.getYear()).equals(date[0].trim())
                    && String.valueOf(day.getMonthValue()).equals(date[1].trim().replaceFirst("^0", ""))) {
                JsonObject row = Reply.pick(o, "orderId", "orderNumber", "endTime", "totalMoney", "orderWhenLong");
                row.addProperty("showMonthDay", day.format(DateTimeFormatter.ofPattern("MM-dd")));
                rows.add(row);
            }
        }
        return grouped(Reply.page(rows, req), "showMonthDay", "carDayIncomeBeanList");
    }

    /** Query num, pageNum, pageSize: a page of the rides whose number holds num, newest first. */
    static Reply orderByNum(Request req, Store store) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : store.ofScenic(ORDERS, req.scenicId())) {
            if (Store.text(o, "orderNumber").contains(req.param("num"))) {
                found.add(o);
            }
        }
        return Reply.page(Store.newestFirst(found, "endTime"), req,
                "orderId", "orderNumber", "endTime", "totalMoney", "orderWhenLong");
    }

    /** Query orderId. data: the ride with its car's plate and the names of both sites. */
    static Reply orderDetail(Request req, Store store) {
        JsonObject order = one(store.ofScenic(ORDERS, req.scenicId()), "orderId", req.param("orderId"));
        if (order == null) {
            return Reply.refuse("订单不存在");
        }
        JsonObject data = order.deepCopy();
        JsonObject car = store.find(CARS, "car_id", Store.text(order, "car_id"));
        JsonObject from = store.find(SITES, "site_id", Store.text(order, "site_id"));
        JsonObject to = store.find(SITES, "site_id", Store.text(order, "returnSiteId"));
        data.addProperty("licensePlate", car == null ? "" : Store.text(car, "license_plate"));
        data.addProperty("name", from == null ? "" : Store.text(from, "name"));
        data.addProperty("returnName", to == null ? "" : Store.text(to, "name"));
        data.addProperty("siteId", Store.text(order, "site_id"));
        return Reply.ok(data);
    }

    // ---- helpers ----

    /** The car of the request's carId in the master's scenic area, or null. */
    private static JsonObject car(Request req, Store store) {
        return one(store.ofScenic(CARS, req.scenicId()), "car_id", req.param("carId"));
    }

    /** The master's rides of the scenic area ("0"), a site ("1", taken there) or a car ("2"). */
    private static List<JsonObject> ordersOf(Request req, Store store, String flag, String id) {
        List<JsonObject> orders = store.ofScenic(ORDERS, req.scenicId());
        if (flag.equals("1")) {
            return with(orders, "site_id", id);
        }
        if (flag.equals("2")) {
            return with(orders, "car_id", id);
        }
        return id.equals(req.scenicId()) ? orders : new ArrayList<>();
    }

    private static List<JsonObject> with(List<JsonObject> items, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) {
            if (Store.text(o, field).equals(value)) {
                out.add(o);
            }
        }
        return out;
    }

    private static JsonObject one(List<JsonObject> items, String field, String value) {
        List<JsonObject> found = with(items, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The sum of totalMoney, of all the rides or of those that ended today. */
    private static double sum(List<JsonObject> orders, boolean todayOnly) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject o : orders) {
            if (!todayOnly || LocalDate.now().equals(Dates.day(Store.text(o, "endTime")))) {
                sum = sum.add(Store.number(o, "totalMoney"));
            }
        }
        return sum.doubleValue();
    }

    /** Turns a page of rows into groups of consecutive rows with the same key. */
    private static Reply grouped(Reply page, String key, String listName) {
        JsonObject data = page.data.getAsJsonObject();
        JsonArray groups = new JsonArray();
        JsonObject group = null;
        for (JsonElement e : data.getAsJsonArray("list")) {
            JsonObject row = e.getAsJsonObject();
            if (group == null || !Store.text(group, key).equals(Store.text(row, key))) {
                group = new JsonObject();
                group.addProperty(key, Store.text(row, key));
                group.add(listName, new JsonArray());
                groups.add(group);
            }
            group.getAsJsonArray(listName).add(row);
        }
        data.add("list", groups);
        return page;
    }
}
