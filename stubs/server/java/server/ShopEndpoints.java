// The project's stand-in for the merchant back end, which can't be had: this is not the real server.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * The shop (network.ApiService, car/appShop/...): the scenic's goods ("shopGoods": the
 * ShopDetailInfo fields plus id, scenicId, delFlag), the vouchers visitors bought
 * ("goodsVouchers": code, goodsId, orderNum, startDate, loseDate, userNum = uses left) and the
 * verified uses ("goodsVerifications": goodsName, orderNum, verifyDate).
 */
final class ShopEndpoints {

    /** The fields a good's form sends and the detail reply holds. */
    static final String[] GOOD_FIELDS = {
        "name", "realPrice", "unit", "upDate", "downDate", "startTime", "endTime", "intro",
        "attention", "content", "subType", "status", "returnStatus", "masterImg", "icon"
    };

    private ShopEndpoints() {
    }

    static void register(StubServer server) {
        server.get("car/appShop/getGoodsList", ShopEndpoints::goodsList);
        server.get("car/appShop/getGoodsDetail", ShopEndpoints::goodsDetail);
        server.post("car/appShop/updateGoods", ShopEndpoints::updateGoods);
        server.post("car/appShop/addGoods", ShopEndpoints::addGoods);
        server.get("car/appShop/getVerifyRecords", ShopEndpoints::verifyRecords);
        server.get("car/appShop/getVerifyRecordByNum", ShopEndpoints::verifyRecordByNum);
        server.get("car/appShop/getVerifyInfo", ShopEndpoints::verifyInfo);
        server.post("car/appShop/verifyGoods", ShopEndpoints::verify);
    }

    /** A page of the scenic's goods not deleted, newest first (ShopManagerInfo.ListBean). */
    static Reply goodsList(Request req, Store store) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject g : store.ofScenic("shopGoods", req.scenicId())) {
            if (!Store.text(g, "delFlag").equals("1")) {
                JsonObject row = Reply.pick(g, "id", "name", "icon");
                row.add("real_price", g.get("realPrice"));
                row.addProperty("upDate", Store.text(g, "upDate"));
                items.add(row);
            }
        }
        Store.newestFirst(items, "upDate");
        for (JsonObject row : items) {
            row.remove("upDate");
        }
        return Reply.page(items, req);
    }

    /** Query id: one good (ShopDetailInfo.DataBean). */
    static Reply goodsDetail(Request req, Store store) {
        JsonObject g = good(store, req);
        return g == null ? Reply.refuse("商品不存在") : Reply.ok(Reply.pick(g, GOOD_FIELDS));
    }

    /**
     * Query id and the fields that changed (delFlag "1" deletes); file parts "files" (cover) and
     * "iconFile" (icon) replace the images.
     */
    static Reply updateGoods(Request req, Store store) {
        JsonObject g = good(store, req);
        if (g == null) {
            return Reply.refuse("商品不存在");
        }
        if (req.params().containsKey("name") && req.param("name").trim().isEmpty()) {
            return Reply.refuse("商品名称不能为空");
        }
        if (req.params().containsKey("realPrice") && !isPrice(req.param("realPrice"))) {
            return Reply.refuse("价格格式不正确");
        }
        copyFields(req, g);
        if (req.param("delFlag").equals("1")) {
            g.addProperty("delFlag", "1");
            return Reply.ok("删除成功", null);
        }
        storeImages(req, store, g);
        return Reply.ok("修改成功", null);
    }

    /** Query fields of a new good, file parts "files" (cover) and "iconFile" (icon). */
    static Reply addGoods(Request req, Store store) {
        if (req.param("name").trim().isEmpty()) {
            return Reply.refuse("商品名称不能为空");
        }
        if (!isPrice(req.param("realPrice"))) {
            return Reply.refuse("价格格式不正确");
        }
        JsonObject g = new JsonObject();
        g.addProperty("id", String.valueOf(store.nextId("shopGoods")));
        g.addProperty("scenicId", req.scenicId());
        g.addProperty("delFlag", "0");
        copyFields(req, g);
        storeImages(req, store, g);
        store.add("shopGoods", g);
        return Reply.ok("发布成功", null);
    }

    /** A page of the scenic's verifications of today, newest first; total counts them all. */
    static Reply verifyRecords(Request req, Store store) {
        List<JsonObject> today = new ArrayList<>();
        for (JsonObject v : store.ofScenic("goodsVerifications", req.scenicId())) {
            if (LocalDate.now().equals(Dates.day(Store.text(v, "verifyDate")))) {
                today.add(v);
            }
        }
        return Reply.page(Store.newestFirst(today, "verifyDate"), req, "goodsName", "orderNum", "verifyDate");
    }

    /** Query orderNum: the scenic's verifications of that order, any day; data is the list. */
    static Reply verifyRecordByNum(Request req, Store store) {
        if (req.param("orderNum").trim().isEmpty()) {
            return Reply.refuse("请输入订单号");
        }
        JsonArray data = new JsonArray();
        for (JsonObject v : Store.newestFirst(store.ofScenic("goodsVerifications", req.scenicId()), "verifyDate")) {
            if (Store.text(v, "orderNum").equals(req.param("orderNum").trim())) {
                data.add(Reply.pick(v, "goodsName", "orderNum", "verifyDate"));
            }
        }
        return data.size() == 0 ? Reply.refuse("未找到该订单的核销记录") : Reply.ok(data);
    }

    /**
     * Query code (the scanned voucher): code 1 with the voucher when it can be used now; 0 with
     * the voucher and why when it can't; 2 when it belongs to another scenic; 0 without data when
     * no voucher has the code.
     */
    static Reply verifyInfo(Request req, Store store) {
        JsonObject voucher = store.find("goodsVouchers", "code", req.param("code"));
        if (voucher == null) {
            return Reply.refuse("无效的核销码");
        }
        if (!Store.text(voucher, "scenicId").equals(req.scenicId())) {
            return new Reply(2, "非本景区商品,无法核销", null);
        }
        JsonObject g = store.find("shopGoods", "id", Store.text(voucher, "goodsId"));
        JsonObject data = new JsonObject();
        data.addProperty("name", g == null ? "" : Store.text(g, "name"));
        data.addProperty("goodsIcon", g == null ? "" : Store.text(g, "icon"));
        data.addProperty("scenicName", Store.text(req.master(), "scenicName"));
        data.addProperty("startDate", Store.text(voucher, "startDate"));
        data.addProperty("loseDate", Store.text(voucher, "loseDate"));
        data.addProperty("userNum", Store.number(voucher, "userNum").intValue());
        String refusal = refusal(voucher);
        return refusal == null ? Reply.ok(data) : new Reply(0, refusal, data);
    }

    /** Form field code: uses the voucher once and records the verification. */
    static Reply verify(Request req, Store store) {
        JsonObject voucher = store.find("goodsVouchers", "code", req.param("code"));
        if (voucher == null || !Store.text(voucher, "scenicId").equals(req.scenicId())) {
            return Reply.refuse("无效的核销码");
        }
        String refusal = refusal(voucher);
        if (refusal != null) {
            return Reply.refuse(refusal);
        }
        voucher.addProperty("userNum", Store.number(voucher, "userNum").intValue() - 1);
        JsonObject g = store.find("shopGoods", "id", Store.text(voucher, "goodsId"));
        JsonObject v = new JsonObject();
        v.addProperty("scenicId", req.scenicId());
        v.addProperty("goodsName", g == null ? "" : Store.text(g, "name"));
        v.addProperty("orderNum", Store.text(voucher, "orderNum"));
        v.addProperty("verifyDate", Dates.now());
        store.add("goodsVerifications", v);
        return Reply.ok("核销成功", null);
    }

    /** Why the voucher can't be used now, or null when it can. */
    private static String refusal(JsonObject voucher) {
        String now = Dates.now();
        if (Store.number(voucher, "userNum").intValue() <= 0) {
            return "该商品券已核销";
        }
        if (now.compareTo(Store.text(voucher, "startDate")) < 0) {
            return "该商品券尚未生效";
        }
        if (now.compareTo(Store.text(voucher, "loseDate")) > 0) {
            return "该商品券已过期";
        }
        return null;
    }

    /** The scenic's good named by the request's id, or null. */
    private static JsonObject good(Store store, Request req) {
        for (JsonObject g : store.ofScenic("shopGoods", req.scenicId())) {
            if (Store.text(g, "id").equals(req.param("id"))) {
                return g;
            }
        }
        return null;
    }

    private static boolean isPrice(String text) {
        try {
            return Double.parseDouble(text) >= 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** Copies the good's fields the request carries (realPrice as a number). */
    private static void copyFields(Request req, JsonObject g) {
        for (String f : GOOD_FIELDS) {
            if (!req.params().containsKey(f)) {
                continue;
            }
            if (f.equals("realPrice")) {
                g.addProperty(f, Double.parseDouble(req.param(f)));
            } else {
                g.addProperty(f, req.param(f));
            }
        }
    }

    /** The uploaded cover ("files") and icon ("iconFile") are kept and replace the good's images. */
    private static void storeImages(Request req, Store store, JsonObject g) {
        for (Request.FilePart f : req.files()) {
            if ("files".equals(f.name)) {
                g.addProperty("masterImg", store.keepFile("goods", f));
            } else if ("iconFile".equals(f.name)) {
                g.addProperty("icon", store.keepFile("goods", f));
            }
        }
    }
}
