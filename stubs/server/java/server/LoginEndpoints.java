// The project's stand-in for the merchant back end, which can't be had: this is not the real server.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** POST car/appmaster/login (no token): opens a session for a master (reply bean UserInfo). */
final class LoginEndpoints {

    private LoginEndpoints() {
    }

    static void register(StubServer server) {
        server.postOpen("car/appmaster/login", LoginEndpoints::login);
    }

    static Reply login(Request req, Store store) {
        String username = req.param("username");
        String password = req.param("password");
        if (username.isEmpty() || password.isEmpty()) {
            return Reply.refuse("用户名或密码错误");
        }
        for (JsonObject m : store.list("masters")) {
            if (!username.equals(Store.text(m, "username")) || !password.equals(Store.text(m, "password"))) {
                continue;
            }
            if (Store.flag(m, "cancelled")) {
                return Reply.refuse("账户已注销");
            }
            JsonObject data = new JsonObject();
            data.addProperty("token", store.newSession(Store.text(m, "masterId")));
            for (String f : new String[] {"scenicName", "auth", "isOpen", "username", "role", "scenicId", "masterId"}) {
                data.addProperty(f, Store.text(m, f));
            }
            JsonArray latLon = new JsonArray();
            if (m.has("latLon") && m.get("latLon").isJsonArray()) {
                for (JsonElement e : m.getAsJsonArray("latLon")) {
                    latLon.add(e.getAsDouble());
                }
            }
            data.add("latLon", latLon);
            return Reply.ok("登录成功", data);
        }
        return Reply.refuse("用户名或密码错误");
    }
}
