// The project's stand-in for the merchant back end, which can't be had: this is not the real server.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Scenic map collection (collect.model.GeogApi): the master's scenic areas ("scenics": id, name,
 * createBy = masterId, createDate, updateDate, imgTourGuide) and their collected lines
 * ("geogLines": id, scenicId, name, describe, type, typeName, imgUrls, coordinates [[lat, lng],
 * ...]) and points ("geogPoints": id, scenicId, lineId (0 = on the map), name, describe, type,
 * typeName, imgUrls, coordinates [lat, lng]). Images are stored as comma-separated
 * "key-width*height" entries; uploads get a new key. Coordinates travel as "lat lng" texts.
 * Also the operation log ("operationLogs": scenicId, username, licensePlate, operation, remarks,
 * createDate) of network.ApiService.getLogList.
 */
final class CollectEndpoints {

    private static final String POINTS = "geogPoints";
    private static final String LINES = "geogLines";
    private static final String SCENICS = "scenics";

    private CollectEndpoints() {
    }

    static void register(StubServer server) {
        server.post("gis/scenic/getAllScenic", CollectEndpoints::allScenic);
        server.post("gis/scenic/getScenicById", CollectEndpoints::scenicById);
        server.post("gis/scenic/updateScenic", CollectEndpoints::updateScenic);
        server.post("gis/scenic/delScenic", CollectEndpoints::deleteScenic);
        server.post("gis/geogInfo/getGeogByScenic", CollectEndpoints::geogByScenic);
        server.post("gis/geogInfo/getLineById", CollectEndpoints::lineById);
        server.post("gis/geogInfo/getPointById", CollectEndpoints::pointById);
        server.post("gis/geog/addLine", CollectEndpoints::addLine);
        server.post("gis/geog/updateLine", CollectEndpoints::updateLine);
        server.post("gis/geog/addPoint", CollectEndpoints::addPoint);
        server.post("gis/geog/updatePoint", CollectEndpoints::updatePoint);
        server.post("gis/geog/insertLinePoint", CollectEndpoints::insertLinePoint);
        server.post("gis/geog/delGeog", CollectEndpoints::deleteGeog);
        server.post("gis/geog/delImage", CollectEndpoints::deleteImage);
        server.post("car/appmaster/getOperationLog", CollectEndpoints::operationLog);
    }

    // ---- scenic areas ----

    /** A page of the master's areas, newest first. */
    static Reply allScenic(Request req, Store store) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject s : store.list(SCENICS)) {
            if (Store.text(s, "createBy").equals(req.masterId())) {
                mine.add(s);
            }
        }
        return Reply.page(Store.newestFirst(mine, "createDate"), req, "id", "name", "createDate", "updateDate");
    }

    static Reply scenicById(Request req, Store store) {
        JsonObject s = store.find(SCENICS, "id", req.param("id"));
        return s == null ? Reply.refuse("景区不存在") : Reply.ok(Reply.pick(s, "id", "name", "imgTourGuide"));
    }

    /** Query id, name; the uploaded files join the guide images. */
    static Reply updateScenic(Request req, Store store) {
        JsonObject s = store.find(SCENICS, "id", req.param("id"));
        if (s == null) {
            return Reply.refuse("景区不存在");
        }
        if (req.param("name").trim().isEmpty()) {
            return Reply.refuse("景区名称不能为空");
        }
        s.addProperty("name", req.param("name").trim());
        s.addProperty("imgTourGuide", withUploads(Store.text(s, "imgTourGuide"), req, store));
        s.addProperty("updateDate", Dates.now());
        return Reply.ok("修改成功", null);
    }

    /** Form scenicId; the area's lines and points go with it. */
    static Reply deleteScenic(Request req, Store store) {
        JsonObject s = store.find(SCENICS, "id", req.param("scenicId"));
        if (s == null || !Store.text(s, "createBy").equals(req.masterId())) {
            return Reply.refuse("景区不存在");
        }
        store.records(SCENICS).remove(s);
        for (JsonObject o : store.ofScenic(LINES, Store.text(s, "id"))) {
            store.records(LINES).remove(o);
        }
        for (JsonObject o : store.ofScenic(POINTS, Store.text(s, "id"))) {
            store.records(POINTS).remove(o);
        }
        return Reply.ok("删除成功", null);
    }

    // ---- lines and points ----

    /** Form scenicId: every line (with the points on it) and every point of the area. */
    static Reply geogByScenic(Request req, Store store) {
        String scenicId = req.param("scenicId");
        JsonArray lines = new JsonArray();
        for (JsonObject l : store.ofScenic(LINES, scenicId)) {
            lines.add(lineBean(l, store));
        }
        JsonArray points = new JsonArray();
        for (JsonObject p : store.ofScenic(POINTS, scenicId)) {
            points.add(pointBean(p));
        }
        JsonObject data = new JsonObject();
        data.add("lines", lines);
        data.add("points", points);
        return Reply.ok(data);
    }

    static Reply lineById(Request req, Store store) {
        JsonObject l = store.find(LINES, "id", req.param("id"));
        return l == null ? Reply.refuse("线路不存在") : Reply.ok(lineBean(l, store));
    }

    static Reply pointById(Request req, Store store) {
        JsonObject p = store.find(POINTS, "id", req.param("id"));
        return p == null ? Reply.refuse("点不存在") : Reply.ok(pointBean(p));
    }

    /** Form scenicId, name, lineGeom (the "lat lng" texts, as a list's text); data = new id. */
    static Reply addLine(Request req, Store store) {
        JsonArray coordinates = lineCoordinates(req.param("lineGeom"));
        if (req.param("name").trim().isEmpty()) {
            return Reply.refuse("线路名称不能为空");
        }
        if (coordinates.size() < 2) {
            return Reply.refuse("线路至少需要两个坐标");
        }
        JsonObject l = new JsonObject();
        int id = nextId(store, LINES);
        l.addProperty("id", id);
        l.addProperty("scenicId", req.intParam("scenicId", 0));
        l.addProperty("name", req.param("name").trim());
        l.addProperty("describe", "");
        l.addProperty("type", 0);
        l.addProperty("typeName", "线路");
        l.addProperty("imgUrls", "");
        l.add("coordinates", coordinates);
        store.add(LINES, l);
        return Reply.ok("保存成功", id);
    }

    /** Query id, name, describe, optionally lineGeom; the uploaded files join its images. */
    static Reply updateLine(Request req, Store store) {
        JsonObject l = store.find(LINES, "id", req.param("id"));
        if (l == null) {
            return Reply.refuse("线路不存在");
        }
        if (req.param("name").trim().isEmpty()) {
            return Reply.refuse("线路名称不能为空");
        }
        l.addProperty("name", req.param("name").trim());
        l.addProperty("describe", req.param("describe"));
        if (!req.param("lineGeom").isEmpty()) {
            l.add("coordinates", lineCoordinates(req.param("lineGeom")));
        }
        l.addProperty("imgUrls", withUploads(Store.text(l, "imgUrls"), req, store));
        return Reply.ok("修改成功", null);
    }

    /** Query scenicId, name, describe, pointGeom "lat lng", type; data = new id. */
    static Reply addPoint(Request req, Store store) {
        JsonArray coordinate = coordinate(req.param("pointGeom"));
        if (req.param("name").trim().isEmpty()) {
            return Reply.refuse("名称不能为空");
        }
        if (coordinate == null) {
            return Reply.refuse("坐标不正确");
        }
        JsonObject p = new JsonObject();
        int id = nextId(store, POINTS);
        p.addProperty("id", id);
        p.addProperty("scenicId", req.intParam("scenicId", 0));
        p.addProperty("lineId", 0);
        p.addProperty("name", req.param("name").trim());
        p.addProperty("describe", req.param("describe"));
        p.addProperty("type", req.intParam("type", 1));
        p.addProperty("typeName", "");
        p.addProperty("imgUrls", withUploads("", req, store));
        p.add("coordinates", coordinate);
        store.add(POINTS, p);
        return Reply.ok("创建成功", id);
    }

    /** Query id, name, describe, type, optionally pointGeom; the uploaded files join its images. */
    static Reply updatePoint(Request req, Store store) {
        JsonObject p = store.find(POINTS, "id", req.param("id"));
        if (p == null) {
            return Reply.refuse("点不存在");
        }
        if (req.param("name").trim().isEmpty()) {
            return Reply.refuse("名称不能为空");
        }
        p.addProperty("name", req.param("name").trim());
        p.addProperty("describe", req.param("describe"));
        p.addProperty("type", req.intParam("type", Store.number(p, "type").intValue()));
        JsonArray coordinate = coordinate(req.param("pointGeom"));
        if (coordinate != null) {
            p.add("coordinates", coordinate);
        }
        p.addProperty("imgUrls", withUploads(Store.text(p, "imgUrls"), req, store));
        return Reply.ok("修改成功", null);
    }

    /** Form lineId, pointId: the point becomes one of the line's points. */
    static Reply insertLinePoint(Request req, Store store) {
        JsonObject l = store.find(LINES, "id", req.param("lineId"));
        JsonObject p = store.find(POINTS, "id", req.param("pointId"));
        if (l == null || p == null) {
            return Reply.refuse("线路或点不存在");
        }
        p.addProperty("lineId", req.intParam("lineId", 0));
        return Reply.ok("添加成功", null);
    }

    /** Form id, flag "0" point / "1" line; a line's points stay, on the map. */
    static Reply deleteGeog(Request req, Store store) {
        boolean line = req.param("flag").equals("1");
        JsonObject o = store.find(line ? LINES : POINTS, "id", req.param("id"));
        if (o == null) {
            return Reply.refuse(line ? "线路不存在" : "点不存在");
        }
        store.records(line ? LINES : POINTS).remove(o);
        if (line) {
            for (JsonObject p : store.list(POINTS)) {
                if (Store.text(p, "lineId").equals(Store.text(o, "id"))) {
                    p.addProperty("lineId", 0);
                }
            }
        }
        return Reply.ok("删除成功", null);
    }

    /**
     * Form id, flag ("0" point, "1" line, "3" scenic area, whose images are imgTourGuide), imgUrl:
     * the shown address, which holds the image's key.
     */
    static Reply deleteImage(Request req, Store store) {
        String flag = req.param("flag");
        String kind = flag.equals("3") ? SCENICS : flag.equals("1") ? LINES : POINTS;
        String field = flag.equals("3") ? "imgTourGuide" : "imgUrls";
        JsonObject o = store.find(kind, "id", req.param("id"));
        if (o == null) {
            return Reply.refuse("数据不存在");
        }
        List<String> kept = new ArrayList<>();
        boolean removed = false;
        for (String entry : Store.text(o, field).split(",")) {
            String key = entry.split("-")[0];
            if (!entry.isEmpty() && !removed && !key.isEmpty() && req.param("imgUrl").contains(key)) {
                removed = true;
            } else if (!entry.isEmpty()) {
                kept.add(entry);
            }
        }
        if (!removed) {
            return Reply.refuse("图片不存在");
        }
        o.addProperty(field, String.join(",", kept));
        return Reply.ok("删除成功", null);
    }

    // ---- operation log ----

    /**
     * Form startDate, endDate (days, both included), pageNum, pageSize, optionally username and
     * licensePlate (exact); the entries of the master's scenic area, newest first.
     */
    static Reply operationLog(Request req, Store store) {
        java.time.LocalDate from = Dates.day(req.param("startDate"));
        java.time.LocalDate to = Dates.day(req.param("endDate"));
        if (from == null || to == null) {
            return Reply.refuse("请选择起止日期");
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject log : store.ofScenic("operationLogs", req.scenicId())) {
            java.time.LocalDate day = Dates.day(Store.text(log, "createDate"));
            if (day != null && !day.isBefore(from) && !day.isAfter(to)
                    && (req.param("username").isEmpty() || Store.text(log, "username").equals(req.param("username")))
                    && (req.param("licensePlate").isEmpty()
                    || Store.text(log, "licensePlate").equals(req.param("licensePlate")))) {
                items.add(log);
            }
        }
        return Reply.page(Store.newestFirst(items, "createDate"), req,
                "username", "operation", "remarks", "createDate");
    }

    // ---- helpers ----

    private static JsonObject lineBean(JsonObject l, Store store) {
        JsonObject bean = Reply.pick(l, "id", "scenicId", "name", "describe", "type", "typeName", "imgUrls");
        JsonObject geom = new JsonObject();
        geom.addProperty("type", "LineString");
        geom.add("coordinates", l.get("coordinates").deepCopy());
        bean.add("lineGeom", geom);
        JsonArray pointList = new JsonArray();
        for (JsonObject p : store.list(POINTS)) {
            if (Store.text(p, "lineId").equals(Store.text(l, "id"))) {
                pointList.add(pointBean(p));
            }
        }
        bean.add("pointList", pointList);
        return bean;
    }

    private static JsonObject pointBean(JsonObject p) {
        JsonObject bean = Reply.pick(p, "id", "scenicId", "name", "describe", "type", "typeName", "imgUrls");
        JsonObject geom = new JsonObject();
        geom.addProperty("type", "Point");
        geom.add("coordinates", p.get("coordinates").deepCopy());
        bean.add("pointGeom", geom);
        return bean;
    }

    /** "[30.1 120.1, 30.2 120.2]" (a list sent as a form field) or "30.1 120.1,30.2 120.2". */
    private static JsonArray lineCoordinates(String text) {
        JsonArray out = new JsonArray();
        for (String pair : text.replace("[", "").replace("]", "").split(",")) {
            JsonArray c = coordinate(pair);
            if (c != null) {
                out.add(c);
            }
        }
        return out;
    }

    /** "lat lng" as [lat, lng], or null. */
    private static JsonArray coordinate(String text) {
        String[] parts = text.trim().split("\\s+");
        if (parts.length != 2) {
            return null;
        }
        try {
            JsonArray c = new JsonArray();
            c.add(Double.parseDouble(parts[0]));
            c.add(Double.parseDouble(parts[1]));
            return c;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The image entries with one "key-0*0" entry added per uploaded file, which is kept. */
    private static String withUploads(String entries, Request req, Store store) {
        List<String> out = new ArrayList<>();
        for (String e : entries.split(",")) {
            if (!e.isEmpty()) {
                out.add(e);
            }
        }
        for (Request.FilePart f : req.files()) {
            if (f.size() == 0) {
                continue;
            }
            out.add(store.keepFile("collect", f) + "-0*0");
        }
        return String.join(",", out);
    }

    private static int nextId(Store store, String kind) {
        int max = 0;
        for (JsonElement e : store.records(kind)) {
            max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        }
        return max + 1;
    }
}
