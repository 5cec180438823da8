// The project's stand-in for the merchant back end, which can't be had: this is not the real server.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * A reply {"code", "msg", "data"}: code 1 success, 0 refused (Chinese message), -1 no live session.
 * data may be a JsonElement or anything Gson can turn into one.
 */
public final class Reply {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    public final int code;
    public final String msg;
    public final JsonElement data;

    public Reply(int code, String msg, Object data) {
        this.code = code;
        this.msg = msg;
        this.data = data == null ? JsonNull.INSTANCE
                : data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data);
    }

    public static Reply ok(Object data) {
        return new Reply(1, "成功", data);
    }

    public static Reply ok(String msg, Object data) {
        return new Reply(1, msg, data);
    }

    public static Reply refuse(String msg) {
        return new Reply(0, msg, null);
    }

    public static Reply expired() {
        return new Reply(-1, "登录已过期,请重新登录", null);
    }

    /**
     * One page of items, each cut down to the given fields (all fields if none are given), from
     * the request's pageNum (1-based, default 1) and pageSize (default 10).
     */
    public static Reply page(List<JsonObject> items, Request req, String... fields) {
        int pageNum = Math.max(1, req.intParam("pageNum", 1));
        int pageSize = req.intParam("pageSize", 10);
        if (pageSize < 1) {
            pageSize = 10;
        }
        int total = items.size();
        long from = Math.min((long) (pageNum - 1) * pageSize, total);
        long to = Math.min(from + pageSize, total);
        JsonArray list = new JsonArray();
        for (JsonObject item : items.subList((int) from, (int) to)) {
            list.add(pick(item, fields));
        }
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("total", total);
        page.addProperty("pageNum", pageNum);
        page.addProperty("pageSize", pageSize);
        page.addProperty("hasNextPage", to < total);
        page.addProperty("isFirstPage", pageNum == 1);
        return ok(page);
    }

    /** A copy of the record with only the given fields (those it has). */
    public static JsonObject pick(JsonObject record, String... fields) {
        if (fields.length == 0) {
            return record.deepCopy();
        }
        JsonObject out = new JsonObject();
        for (String f : fields) {
            if (record.has(f)) {
                out.add(f, record.get(f).deepCopy());
            }
        }
        return out;
    }

    public String toJson() {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return GSON.toJson(o);
    }
}
