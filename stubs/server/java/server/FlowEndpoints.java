// The project's stand-in for the merchant back end, which can't be had: this is not the real server.
package server;

import com.google.gson.JsonObject;

import java.time.LocalDate;

/** Visitor figures from the "visits" records ({scenicId, count, date}). */
final class FlowEndpoints {

    private FlowEndpoints() {
    }

    static void register(StubServer server) {
        server.get("car/appmaster/getScenicFlow", FlowEndpoints::scenicFlow);
    }

    /** data: {"yyyyMMdd": visitors} for each of the last 7 days, oldest first (0 if none). */
    static Reply scenicFlow(Request req, Store store) {
        JsonObject data = new JsonObject();
        LocalDate today = LocalDate.now();
        for (int i = 6; i >= 0; i--) {
            LocalDate day = today.minusDays(i);
            data.addProperty(day.format(Dates.COMPACT_DAY), visitors(store, req.scenicId(), day));
        }
        return Reply.ok(data);
    }

    /** The visitors of the scenic on the day, summed over its visit records. */
    static int visitors(Store store, String scenicId, LocalDate day) {
        int sum = 0;
        for (JsonObject v : store.ofScenic("visits", scenicId)) {
            if (day.equals(Dates.day(Store.text(v, "date")))) {
                sum += Store.number(v, "count").intValue();
            }
        }
        return sum;
    }
}
