// The project's stand-in for the merchant back end, which can't be had: this is not the real server.
package server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The account screens (api.ApiService): wallet, verification records ("verifications":
 * goods_name, sub_status "0" not withdrawn / "1" withdrawn, total_money, create_date),
 * consignment goods ("agentGoods"), statements, password, cancelling the account, upgrade
 * requests ("upgradeRequests").
 */
final class AccountEndpoints {

    private AccountEndpoints() {
    }

    static void register(StubServer server) {
        server.get("car/appmaster/getPe", AccountEndpoints::pe);
        server.get("car/appmaster/getVerificationRecords", AccountEndpoints::verificationRecords);
        server.get("car/appmaster/getAgentGoods", AccountEndpoints::agentGoods);
        server.get("car/appmaster/getStatements", AccountEndpoints::statements);
        server.post("car/appmaster/updatePassword", AccountEndpoints::updatePassword);
        server.post("car/appmaster/deleteScenicQr", AccountEndpoints::cancelAccount);
        server.post("car/appmaster/cancelOperation", AccountEndpoints::requestUpgrade);
    }

    /** data (PEBean): totalSubMoney = all verified money, balance = the part not withdrawn. */
    static Reply pe(Request req, Store store) {
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal balance = BigDecimal.ZERO;
        for (JsonObject v : store.ofScenic("verifications", req.scenicId())) {
            BigDecimal money = Store.number(v, "total_money");
            total = total.add(money);
            if (Store.text(v, "sub_status").equals("0")) {
                balance = balance.add(money);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("totalSubMoney", total.doubleValue());
        data.addProperty("balance", balance.doubleValue());
        return Reply.ok(data);
    }

    /** Query pageNum, pageSize, day (last n days; absent = all), status (absent = all). */
    static Reply verificationRecords(Request req, Store store) {
        int day = req.intParam("day", 0);
        String status = req.param("status");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject v : store.ofScenic("verifications", req.scenicId())) {
            if ((day <= 0 || Dates.withinLastDays(Store.text(v, "create_date"), day))
                    && (status.isEmpty() || Store.text(v, "sub_status").equals(status))) {
                items.add(v);
            }
        }
        return Reply.page(Store.newestFirst(items, "create_date"), req,
                "goods_name", "sub_status", "total_money", "create_date");
    }

    /** A page of the scenic's consignment goods; total counts them all. */
    static Reply agentGoods(Request req, Store store) {
        return Reply.page(store.ofScenic("agentGoods", req.scenicId()), req,
                "name", "real_price", "start_time", "end_time");
    }

    static Reply statements(Request req, Store store) {
        return Reply.page(Store.newestFirst(store.ofScenic("statements", req.scenicId()), "create_date"), req,
                "total_money", "create_date");
    }

    /** Form oldPassword, newPassword; on success every session of the master ends. */
    static Reply updatePassword(Request req, Store store) {
        if (!req.param("oldPassword").equals(Store.text(req.master(), "password"))) {
            return Reply.refuse("旧密码错误");
        }
        if (req.param("newPassword").isEmpty()) {
            return Reply.refuse("新密码不能为空");
        }
        req.master().addProperty("password", req.param("newPassword"));
        store.endSessions(req.masterId());
        return Reply.ok("修改成功", null);
    }

    /** The account screen's "cancel account": the master can no longer log in. */
    static Reply cancelAccount(Request req, Store store) {
        req.master().addProperty("cancelled", true);
        store.endSessions(req.masterId());
        return Reply.ok("注销成功", null);
    }

    /** The "request a service upgrade" button. */
    static Reply requestUpgrade(Request req, Store store) {
        JsonObject r = new JsonObject();
        r.addProperty("masterId", req.masterId());
        r.addProperty("scenicId", req.scenicId());
        r.addProperty("createDate", Dates.now());
        store.add("upgradeRequests", r);
        return Reply.ok("提交成功", null);
    }
}
