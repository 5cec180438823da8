// The project's stand-in for the merchant back end, which can't be had: this is not the real server.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Visitors' suggestions ("suggestions" records: FeedBackInfo.ListBean fields plus scenicId and
 * status "0" unhandled, "1" handled, "2" ignored), and the vehicle orders of a suggestion's phone
 * (VehicleEndpoints' "vehicleOrders" records).
 */
final class SuggestEndpoints {

    /** The fields of FeedBackInfo.DataBean.ListBean. */
    static final String[] LIST_FIELDS = {
        "id", "content", "realName", "phone", "createDate", "sugDate", "imgUrls", "replyContent", "replyImgUrls"
    };

    private SuggestEndpoints() {
    }

    static void register(StubServer server) {
        server.get("car/appmaster/getSuggestCount", SuggestEndpoints::count);
        server.get("car/appmaster/getSuggest", SuggestEndpoints::page);
        server.post("car/appmaster/updateSuggestIgnore", SuggestEndpoints::ignore);
        server.post("car/appmaster/updateSuggestStatus", SuggestEndpoints::reply);
        server.get("car/appBike/getOrderByPhone", SuggestEndpoints::ordersByPhone);
    }

    /** data: how many of the scenic's suggestions are unhandled. */
    static Reply count(Request req, Store store) {
        return Reply.ok(withStatus(store, req.scenicId(), "0").size());
    }

    /** Query pageNum, pageSize, status (optional): a page of ListBeans, newest first. */
    static Reply page(Request req, Store store) {
        List<JsonObject> items = withStatus(store, req.scenicId(), req.param("status"));
        return Reply.page(Store.newestFirst(items, "createDate"), req, LIST_FIELDS);
    }

    /** Form field id: marks the suggestion ignored. */
    static Reply ignore(Request req, Store store) {
        JsonObject s = suggestion(store, req);
        if (s == null) {
            return Reply.refuse("该建议不存在");
        }
        s.addProperty("status", "2");
        return Reply.ok("操作成功", null);
    }

    /**
     * Query id and replyContent, photos as file parts: the suggestion becomes handled, with the
     * reply and the photos' keys (comma-separated) in replyImgUrls.
     */
    static Reply reply(Request req, Store store) {
        JsonObject s = suggestion(store, req);
        if (s == null) {
            return Reply.refuse("该建议不存在");
        }
        if (req.param("replyContent").trim().isEmpty()) {
            return Reply.refuse("回复内容不能为空");
        }
        List<String> keys = new ArrayList<>();
        for (Request.FilePart f : req.files()) {
            keys.add(store.keepFile("reply", f));
        }
        s.addProperty("status", "1");
        s.addProperty("replyContent", req.param("replyContent"));
        s.addProperty("replyImgUrls", String.join(",", keys));
        return Reply.ok("回复成功", null);
    }

    /**
     * Query phone, startDate, endDate ("yyyy-MM-dd HH:mm:ss"): the scenic's vehicle orders (every
     * type) of that phone that started in the range, newest first; data is the list itself.
     */
    static Reply ordersByPhone(Request req, Store store) {
        if (req.param("phone").isEmpty()) {
            return Reply.refuse("手机号不能为空");
        }
        JsonArray data = new JsonArray();
        for (JsonObject o : Store.newestFirst(store.ofScenic("vehicleOrders", req.scenicId()), "start_time")) {
            String start = Store.text(o, "start_time");
            if (Store.text(o, "phone").equals(req.param("phone"))
                    && start.compareTo(req.param("startDate")) >= 0
                    && (req.param("endDate").isEmpty() || start.compareTo(req.param("endDate")) <= 0)) {
                JsonObject d = VehicleEndpoints.orderView(o, req, store);
                d.add("order_type", o.get("order_type"));
                data.add(d);
            }
        }
        return Reply.ok(data);
    }

    /** The scenic's suggestion named by the request's id, or null. */
    private static JsonObject suggestion(Store store, Request req) {
        for (JsonObject s : store.ofScenic("suggestions", req.scenicId())) {
            if (Store.text(s, "id").equals(req.param("id"))) {
                return s;
            }
        }
        return null;
    }

    /** The scenic's suggestions with the status ("" for all). */
    static List<JsonObject> withStatus(Store store, String scenicId, String status) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : store.ofScenic("suggestions", scenicId)) {
            if (status.isEmpty() || Store.text(s, "status").equals(status)) {
                out.add(s);
            }
        }
        return out;
    }
}
