// The project's stand-in for the merchant back end, which can't be had: this is not the real server.
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Visitors' suggestions ("suggestions" records: FeedBackInfo.ListBean fields plus scenicId and
 * status "0" unhandled, "1" handled, "2" ignored).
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
        for (JsonObject s : store.ofScenic("suggestions", req.scenicId())) {
            if (Store.text(s, "id").equals(req.param("id"))) {
                s.addProperty("status", "2");
                return Reply.ok("操作成功", null);
            }
        }
        return Reply.refuse("该建议不存在");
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
