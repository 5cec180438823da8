// The project's stand-in for the merchant back end, which can't be had: this is not the real server.
package server;

import com.google.gson.JsonObject;

/**
 * Visitors' suggestions ("suggestions" records: FeedBackInfo.ListBean fields plus scenicId and
 * status "0" unhandled, "1" handled, "2" ignored).
 */
final class SuggestEndpoints {

    private SuggestEndpoints() {
    }

    static void register(StubServer server) {
        server.get("car/appmaster/getSuggestCount", SuggestEndpoints::count);
    }

    /** data: how many of the scenic's suggestions are unhandled. */
    static Reply count(Request req, Store store) {
        int unhandled = 0;
        for (JsonObject s : store.ofScenic("suggestions", req.scenicId())) {
            if (Store.text(s, "status").equals("0")) {
                unhandled++;
            }
        }
        return Reply.ok(unhandled);
    }
}
