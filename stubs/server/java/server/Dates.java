// The project's stand-in for the merchant back end, which can't be had: this is not the real server.
package server;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

/** Date text as the stand-in server stores and sends it: "yyyy-MM-dd HH:mm:ss". */
public final class Dates {

    public static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    public static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    public static final DateTimeFormatter COMPACT_DAY = DateTimeFormatter.ofPattern("yyyyMMdd");

    private Dates() {
    }

    public static String now() {
        return LocalDateTime.now().withNano(0).format(DATE_TIME);
    }

    /** The date n days before today at the given time ("HH:mm:ss"). */
    public static String daysAgo(int n, String time) {
        return LocalDate.now().minusDays(n).atTime(LocalTime.parse(time)).format(DATE_TIME);
    }

    /** The day of a "yyyy-MM-dd..." text, or null if it does not start with one. */
    public static LocalDate day(String text) {
        if (text == null || text.length() < 10) {
            return null;
        }
        try {
            return LocalDate.parse(text.substring(0, 10), DAY);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /** Whether the text's day is one of the last n days (today and the n - 1 before it). */
    public static boolean withinLastDays(String text, int n) {
        LocalDate d = day(text);
        return d != null && d.isAfter(LocalDate.now().minusDays(n));
    }
}
