// The project's stand-in for the merchant back end, which can't be had: this is not the real server.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;

/** Visitor figures from the "visits" records ({scenicId, count, date}). */
final class FlowEndpoints {

    private FlowEndpoints() {
    }

    static void register(StubServer server) {
        server.get("car/appmaster/getScenicFlow", FlowEndpoints::scenicFlow);
        server.get("car/appmaster/getTicketNum", FlowEndpoints::ticketNum);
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

    /** data (MainDataInfo): today's visitors and visit records, and the last 7 days' sums. */
    static Reply ticketNum(Request req, Store store) {
        LocalDate today = LocalDate.now();
        int orders = 0;
        for (JsonObject v : store.ofScenic("visits", req.scenicId())) {
            if (today.equals(Dates.day(Store.text(v, "date")))) {
                orders++;
            }
        }
        JsonArray dayList = new JsonArray();
        for (int i = 6; i >= 0; i--) {
            LocalDate day = today.minusDays(i);
            JsonObject d = new JsonObject();
            d.addProperty("date", day.format(Dates.DAY));
            d.addProperty("sum", visitors(store, req.scenicId(), day));
            dayList.add(d);
        }
        JsonObject data = new JsonObject();
        data.addProperty("userNum", visitors(store, req.scenicId(), today));
        data.addProperty("orderNum", orders);
        data.add("dayList", dayList);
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
