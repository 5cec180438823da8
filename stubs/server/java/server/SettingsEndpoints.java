// The project's stand-in for the merchant back end, which can't be had: this is not the real server.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The operation settings screens (network.ApiService, workManager.setted), all for the scenic of
 * the session's master:
 * rental stations ("rentalSites": id, name, latitude, longitude, radius, siteStatus "1" open,
 * returnType "1" editable), price templates ("priceTemplates"), roles ("teamRoles": id, roleName,
 * auth as a comma list of module codes), team accounts ("teamAccounts": id, username, password,
 * realName, role = a role id, isDisable "1" disabled), the scenic-wide fence switch
 * ("fenceSwitches": open), fence areas ("fenceAreas": id, areaId, type "1" allowed / "2"
 * forbidden, status "1" on, latitude, longitude, polygon as a GeoJSON MultiPolygon of [lat, lng]
 * points), devices ("fleetDevices": deviceNo, deviceType "9" car / "8" boat, license_plate, gcj_lat,
 * gcj_lon, is_shelves, car_status) and the voice commands sent to them ("voiceCommands").
 */
final class SettingsEndpoints {

    private SettingsEndpoints() {
    }

    static void register(StubServer server) {
        server.get("car/appmaster/getSiteList", SettingsEndpoints::sites);
        server.get("car/appmaster/getScenicSite", SettingsEndpoints::sites);
        server.post("car/appmaster/updateSite", SettingsEndpoints::updateSite);
        server.post("car/appmaster/deleteSite", SettingsEndpoints::deleteSite);
        server.get("car/appmaster/getPriceTemplate", SettingsEndpoints::prices);
        server.post("car/appmaster/updatePriceTemplate", SettingsEndpoints::updatePrice);
        server.get("car/appmaster/getRoleList", SettingsEndpoints::roles);
        server.post("car/appmaster/saveRole", SettingsEndpoints::saveRole);
        server.post("car/appmaster/updateRole", SettingsEndpoints::updateRole);
        server.get("car/appmaster/getAccountList", SettingsEndpoints::accounts);
        server.post("car/appmaster/saveOrUpdateAccount", SettingsEndpoints::saveOrUpdateAccount);
        server.post("car/appmaster/saveAccount", SettingsEndpoints::createAccount);
        server.post("car/appmaster/deleteAccount", SettingsEndpoints::deleteAccount);
        server.get("car/appmaster/getFenceStatus", SettingsEndpoints::fenceStatus);
        server.get("car/appmaster/getPolygonOpen", SettingsEndpoints::fenceStatus);
        server.post("car/appmaster/openFence", (req, store) -> switchFence(req, store, true));
        server.post("car/appmaster/closeFence", (req, store) -> switchFence(req, store, false));
        server.get("car/appmaster/getAreaPolygon", SettingsEndpoints::areas);
        server.post("car/appmaster/saveAreaPolygon", SettingsEndpoints::saveArea);
        server.post("car/appmaster/updateAreaPolygon", SettingsEndpoints::updateArea);
        server.get("car/appmaster/getDeviceLocation", SettingsEndpoints::deviceLocations);
        server.post("car/appmaster/sendDeviceCommand", SettingsEndpoints::sendDeviceCommand);
    }

    // ---- rental stations ----

    static Reply sites(Request req, Store store) {
        return Reply.ok(list(store.ofScenic("rentalSites", req.scenicId()),
                "id", "name", "latitude", "longitude", "radius", "siteStatus", "returnType"));
    }

    /** Form id plus any of name, radius, latitude, longitude, siteStatus. */
    static Reply updateSite(Request req, Store store) {
        JsonObject site = ofScenic(store, "rentalSites", req, req.param("id"));
        if (site == null) {
            return Reply.refuse("站点不存在");
        }
        if (req.params().containsKey("name") && req.param("name").trim().isEmpty()) {
            return Reply.refuse("站点名称不能为空");
        }
        if (req.params().containsKey("radius") && !req.param("radius").matches("\\d+")) {
            return Reply.refuse("还车半径应为整数");
        }
        copy(req, site, "name", "siteStatus");
        copyNumbers(req, site, "radius", "latitude", "longitude");
        return Reply.ok("修改成功", null);
    }

    /** Form id; a station that still has devices is kept. */
    static Reply deleteSite(Request req, Store store) {
        JsonObject site = ofScenic(store, "rentalSites", req, req.param("id"));
        if (site == null) {
            return Reply.refuse("站点不存在");
        }
        for (JsonObject d : store.ofScenic("fleetDevices", req.scenicId())) {
            if (Store.text(d, "siteId").equals(Store.text(site, "id"))) {
                return Reply.refuse("站点下仍有车辆,不可删除");
            }
        }
        store.records("rentalSites").remove(site);
        return Reply.ok("删除成功", null);
    }

    // ---- price templates ----

    static Reply prices(Request req, Store store) {
        return Reply.ok(list(store.ofScenic("priceTemplates", req.scenicId())));
    }

    /** Form id plus the changed fields of the template. */
    static Reply updatePrice(Request req, Store store) {
        JsonObject t = ofScenic(store, "priceTemplates", req, req.param("id"));
        if (t == null) {
            return Reply.refuse("价格模板不存在");
        }
        for (String f : new String[] {"deposit", "freeTime", "oncePrice", "startPrice", "startTime",
                "unitPrice", "unitTime", "bufferTime"}) {
            if (req.params().containsKey(f) && !req.param(f).matches("\\d+(\\.\\d+)?")) {
                return Reply.refuse("数值格式错误");
            }
        }
        copyNumbers(req, t, "deposit", "freeTime", "oncePrice", "startPrice", "startTime",
                "unitPrice", "unitTime", "bufferTime");
        copy(req, t, "name", "isAttention", "attention", "describe");
        return Reply.ok("修改成功", null);
    }

    // ---- roles ----

    static Reply roles(Request req, Store store) {
        return Reply.page(store.ofScenic("teamRoles", req.scenicId()), req, "id", "roleName", "auth");
    }

    /** Form roleName, auth (module codes the creating master holds). */
    static Reply saveRole(Request req, Store store) {
        String name = req.param("roleName").trim();
        if (name.isEmpty() || req.param("auth").isEmpty()) {
            return Reply.refuse("角色名称和权限不能为空");
        }
        if (roleNamed(store, req, name) != null) {
            return Reply.refuse("角色名称已存在");
        }
        JsonObject role = new JsonObject();
        role.addProperty("id", nextId(store, "teamRoles"));
        role.addProperty("scenicId", req.scenicId());
        role.addProperty("roleName", name);
        role.addProperty("auth", req.param("auth"));
        store.add("teamRoles", role);
        return Reply.ok("创建成功", null);
    }

    /** Form id plus roleName and/or auth. */
    static Reply updateRole(Request req, Store store) {
        JsonObject role = ofScenic(store, "teamRoles", req, req.param("id"));
        if (role == null) {
            return Reply.refuse("角色不存在");
        }
        String name = req.param("roleName").trim();
        if (req.params().containsKey("roleName")) {
            JsonObject same = roleNamed(store, req, name);
            if (name.isEmpty() || (same != null && same != role)) {
                return Reply.refuse("角色名称已存在或为空");
            }
        }
        copy(req, role, "roleName", "auth");
        return Reply.ok("修改成功", null);
    }

    private static JsonObject roleNamed(Store store, Request req, String name) {
        for (JsonObject r : store.ofScenic("teamRoles", req.scenicId())) {
            if (Store.text(r, "roleName").equals(name)) {
                return r;
            }
        }
        return null;
    }

    // ---- team accounts ----

    /** A page of the scenic's accounts, each with the name of its role. */
    static Reply accounts(Request req, Store store) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : store.ofScenic("teamAccounts", req.scenicId())) {
            JsonObject row = Reply.pick(a, "id", "username", "realName", "isDisable");
            JsonObject role = ofScenic(store, "teamRoles", req, Store.text(a, "role"));
            row.addProperty("roleName", role == null ? "" : Store.text(role, "roleName"));
            rows.add(row);
        }
        return Reply.page(rows, req);
    }

    /** Form with an id changes that account (password, realName, isDisable, role), else creates. */
    static Reply saveOrUpdateAccount(Request req, Store store) {
        if (!req.params().containsKey("id")) {
            return createAccount(req, store);
        }
        JsonObject account = ofScenic(store, "teamAccounts", req, req.param("id"));
        if (account == null) {
            return Reply.refuse("账户不存在");
        }
        if (req.params().containsKey("role") && ofScenic(store, "teamRoles", req, req.param("role")) == null) {
            return Reply.refuse("角色不存在");
        }
        copy(req, account, "password", "realName", "isDisable", "role");
        return Reply.ok("修改成功", null);
    }

    /** Form username, password, role, realName (optional). */
    static Reply createAccount(Request req, Store store) {
        String username = req.param("username").trim();
        if (username.isEmpty() || req.param("password").isEmpty()) {
            return Reply.refuse("账户和密码不能为空");
        }
        if (ofScenic(store, "teamRoles", req, req.param("role")) == null) {
            return Reply.refuse("请选择角色");
        }
        if (store.find("teamAccounts", "username", username) != null
                || store.find("masters", "username", username) != null) {
            return Reply.refuse("账户已存在");
        }
        JsonObject account = new JsonObject();
        account.addProperty("id", nextId(store, "teamAccounts"));
        account.addProperty("scenicId", req.scenicId());
        account.addProperty("username", username);
        account.addProperty("password", req.param("password"));
        account.addProperty("realName", req.param("realName"));
        account.addProperty("role", req.param("role"));
        account.addProperty("isDisable", "0");
        store.add("teamAccounts", account);
        return Reply.ok("创建成功", null);
    }

    /** Form id; the account of the session's own master can't be deleted. */
    static Reply deleteAccount(Request req, Store store) {
        JsonObject account = ofScenic(store, "teamAccounts", req, req.param("id"));
        if (account == null) {
            return Reply.refuse("账户不存在");
        }
        if (Store.text(account, "username").equals(Store.text(req.master(), "username"))) {
            return Reply.refuse("不可删除当前登录账户");
        }
        store.records("teamAccounts").remove(account);
        return Reply.ok("删除成功", null);
    }

    // ---- fence ----

    /** data: whether the scenic's electronic fence is on. */
    static Reply fenceStatus(Request req, Store store) {
        JsonObject s = store.find("fenceSwitches", "scenicId", req.scenicId());
        return Reply.ok(s != null && Store.flag(s, "open"));
    }

    static Reply switchFence(Request req, Store store, boolean open) {
        JsonObject s = store.find("fenceSwitches", "scenicId", req.scenicId());
        if (s == null) {
            s = new JsonObject();
            s.addProperty("scenicId", req.scenicId());
            store.add("fenceSwitches", s);
        }
        s.addProperty("open", open);
        return Reply.ok(open ? "电子围栏已开启" : "电子围栏已关闭", null);
    }

    static Reply areas(Request req, Store store) {
        return Reply.ok(list(store.ofScenic("fenceAreas", req.scenicId()),
                "id", "areaId", "type", "status", "latitude", "longitude", "polygon"));
    }

    /** Form areaId, latitude, longitude, type, status, polygon ("lat lng,lat lng,...", closed). */
    static Reply saveArea(Request req, Store store) {
        JsonArray ring = ring(req.param("polygon"));
        if (ring == null) {
            return Reply.refuse("区域范围至少需要3个点");
        }
        JsonObject area = new JsonObject();
        area.addProperty("id", nextId(store, "fenceAreas"));
        area.addProperty("scenicId", req.scenicId());
        area.addProperty("areaId", req.param("areaId"));
        area.addProperty("type", req.param("type"));
        area.addProperty("status", req.param("status"));
        copyNumbers(req, area, "latitude", "longitude");
        area.add("polygon", multiPolygon(ring));
        store.add("fenceAreas", area);
        return Reply.ok("创建成功", null);
    }

    /** Form id plus any of status, type, latitude, longitude, polygon. */
    static Reply updateArea(Request req, Store store) {
        JsonObject area = ofScenic(store, "fenceAreas", req, req.param("id"));
        if (area == null) {
            return Reply.refuse("区域不存在");
        }
        if (req.params().containsKey("polygon")) {
            JsonArray ring = ring(req.param("polygon"));
            if (ring == null) {
                return Reply.refuse("区域范围至少需要3个点");
            }
            area.add("polygon", multiPolygon(ring));
        }
        copy(req, area, "status", "type");
        copyNumbers(req, area, "latitude", "longitude");
        return Reply.ok("修改成功", null);
    }

    /** The [lat, lng] points of "lat lng,lat lng,..."; null for fewer than 3 distinct points. */
    private static JsonArray ring(String text) {
        JsonArray ring = new JsonArray();
        for (String point : text.split(",")) {
            String[] ll = point.trim().split("\\s+");
            if (ll.length != 2) {
                return null;
            }
            JsonArray p = new JsonArray();
            p.add(new BigDecimal(ll[0]));
            p.add(new BigDecimal(ll[1]));
            ring.add(p);
        }
        return ring.size() < 4 ? null : ring;
    }

    private static JsonObject multiPolygon(JsonArray ring) {
        JsonArray polygon = new JsonArray();
        polygon.add(ring);
        JsonArray polygons = new JsonArray();
        polygons.add(polygon);
        JsonObject o = new JsonObject();
        o.addProperty("type", "MultiPolygon");
        o.add("coordinates", polygons);
        return o;
    }

    // ---- devices ----

    /** Query isShelves, carStatus (absent = any): where the matching devices are. */
    static Reply deviceLocations(Request req, Store store) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : store.ofScenic("fleetDevices", req.scenicId())) {
            if ((req.param("isShelves").isEmpty() || req.param("isShelves").equals(Store.text(d, "is_shelves")))
                    && (req.param("carStatus").isEmpty() || req.param("carStatus").equals(Store.text(d, "car_status")))) {
                out.add(Reply.pick(d, "gcj_lat", "gcj_lon", "license_plate"));
            }
        }
        return Reply.ok(out);
    }

    /**
     * Form deviceType ("9" car, "8" boat), command ("AT+AUDION=..." / "AT+AUDIOFF=..."), deviceNo
     * (absent = every device of the type): records the command once for each device it reaches.
     */
    static Reply sendDeviceCommand(Request req, Store store) {
        String command = req.param("command");
        if (!command.startsWith("AT+AUDION=") && !command.startsWith("AT+AUDIOFF=")) {
            return Reply.refuse("指令格式错误");
        }
        String text = command.substring(command.indexOf('=') + 1);
        if (text.isEmpty() || text.length() > 32) {
            return Reply.refuse("语音内容限32字符");
        }
        int sent = 0;
        for (JsonObject d : store.ofScenic("fleetDevices", req.scenicId())) {
            if (Store.text(d, "deviceType").equals(req.param("deviceType"))
                    && (req.param("deviceNo").isEmpty() || req.param("deviceNo").equals(Store.text(d, "deviceNo")))) {
                JsonObject c = new JsonObject();
                c.addProperty("scenicId", req.scenicId());
                c.addProperty("deviceNo", Store.text(d, "deviceNo"));
                c.addProperty("command", command);
                store.add("voiceCommands", c);
                sent++;
            }
        }
        if (sent == 0) {
            return Reply.refuse("设备不存在");
        }
        return Reply.ok("已发送至" + sent + "台设备", null);
    }

    // ---- helpers ----

    private static JsonArray list(List<JsonObject> items, String... fields) {
        JsonArray out = new JsonArray();
        for (JsonObject o : items) {
            out.add(Reply.pick(o, fields));
        }
        return out;
    }

    private static JsonObject ofScenic(Store store, String kind, Request req, String id) {
        for (JsonObject o : store.ofScenic(kind, req.scenicId())) {
            if (Store.text(o, "id").equals(id)) {
                return o;
            }
        }
        return null;
    }

    private static long nextId(Store store, String kind) {
        long max = 0;
        for (JsonObject o : store.list(kind)) {
            max = Math.max(max, Store.number(o, "id").longValue());
        }
        return max + 1;
    }

    private static void copy(Request req, JsonObject record, String... fields) {
        for (String f : fields) {
            if (req.params().containsKey(f)) {
                record.addProperty(f, req.param(f));
            }
        }
    }

    private static void copyNumbers(Request req, JsonObject record, String... fields) {
        for (Map.Entry<String, String> e : req.params().entrySet()) {
            for (String f : fields) {
                if (f.equals(e.getKey())) {
                    record.add(f, new JsonPrimitive(new BigDecimal(e.getValue())));
                }
            }
        }
    }
}
