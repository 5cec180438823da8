// The project's stand-in for the merchant back end, which can't be had: this is not the real server.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * POST cxj/wxWeb/scenicJoin (no token): a scenic area applies to join. The fields come in the query
 * string, the licence image(s) as multipart file parts; each one becomes an "applications" record.
 */
final class JoinEndpoints {

    private static final String[] FIELDS = {"username", "phone", "company", "station", "mail", "partnerCode", "fromWay"};

    private JoinEndpoints() {
    }

    static void register(StubServer server) {
        server.postOpen("cxj/wxWeb/scenicJoin", JoinEndpoints::scenicJoin);
    }

    static Reply scenicJoin(Request req, Store store) {
        if (req.param("username").trim().isEmpty()) {
            return Reply.refuse("联系人不能为空");
        }
        if (req.param("phone").trim().isEmpty()) {
            return Reply.refuse("联系电话不能为空");
        }
        if (req.param("company").trim().isEmpty()) {
            return Reply.refuse("单位名称不能为空");
        }
        if (req.param("station").trim().isEmpty()) {
            return Reply.refuse("景区类型不能为空");
        }
        if (req.files().isEmpty()) {
            return Reply.refuse("营业执照不能为空");
        }
        JsonObject a = new JsonObject();
        for (String f : FIELDS) {
            a.addProperty(f, req.param(f));
        }
        JsonArray files = new JsonArray();
        for (Request.FilePart p : req.files()) {
            JsonObject f = new JsonObject();
            f.addProperty("name", p.fileName != null ? p.fileName : p.name);
            f.addProperty("size", p.size());
            files.add(f);
        }
        a.add("files", files);
        a.addProperty("createDate", Dates.now());
        store.add("applications", a);
        return Reply.ok("提交成功", null);
    }
}
