/*
 * Exercises the operation-log screen under Robolectric against the server's store. Each test logs
 * in, reaches the log screen by clicking the home grid's only tile, and replays the started intent
 * into a real activity. It then waits for the adapter count to settle after each query. Row counts
 * go through rows, which leaves out the extra last position. Lists are measured and laid out by
 * hand before any view holder is read.
 */
package com.seldator.cxj.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.ui.MainActivity;
import com.seldator.cxj.merchant.workManager.checkLog.ui.CheckLogActivity;
import com.seldator.cxj.merchant.workManager.ui.StationLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/**
 * The operation log: opened from the home grid's "操作日志" (module code 151), it lists the
 * entries of a date range from the stand-in server, optionally for one user or licence plate.
 */
public class CheckLogTest extends WithServer {

    /**
     * Robolectric lays nothing out by itself, so the list is given an exact 1000 by 4000 pixel
     * size and laid out. Without this, findViewHolderForAdapterPosition returns null because no
     * holders have been bound.
     */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Logging in with only module code 151 leaves the grid a single tile, so adapter position 0 is
     * the log entry. Robolectric records the started intent instead of launching it, so the test
     * builds CheckLogActivity from that intent itself.
     */
    private CheckLogActivity openLog() {
        loginAs("1001", "151");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.findViewById(R.id.rcy_module);
        layOut(grid);
        click(grid.findViewHolderForAdapterPosition(0).itemView);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(CheckLogActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(CheckLogActivity.class, intent).setup().get();
    }

    /** The log rows on screen (the last adapter position is the footer). */
    private static int rows(CheckLogActivity log) {
        // With no entries, the one remaining position shows the empty-row text, so an adapter
        // count of 1 reads as 0 rows and a count of 3 reads as 2.
        return log.<RecyclerView>findViewById(R.id.rcy_checkLog).getAdapter().getItemCount() - 1;
    }

    /**
     * The field click opens the latest DatePickerDialog. Its months are zero-based, so a date in
     * March is passed as month 2. The positive button applies the choice to the clicked field.
     */
    private static void pickDate(CheckLogActivity log, int field, LocalDate day) {
        click(log.findViewById(field));
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void theLogOpensOnTodaysEntries() {
        CheckLogActivity log = openLog();
        assertEquals("操作日志", text(log.getWindow().getDecorView(), R.id.tv_title));
        // The start label shows only the date and the end label shows the same day at 23:59:59, so
        // the default query covers all of today.
        String today = LocalDate.now().toString();
        assertEquals(today, text(log.getWindow().getDecorView(), R.id.tv_check_LogStartTime));
        assertEquals(today + " 23:59:59", text(log.getWindow().getDecorView(), R.id.tv_ShowEndTime));
        // The store holds two entries dated today, so the first query is expected to settle on 2
        // rows.
        await(() -> rows(log) == 2);
        RecyclerView list = log.findViewById(R.id.rcy_checkLog);
        layOut(list);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("车辆出库", text(first, R.id.tv_item_log_operation));
        assertEquals("admin", text(first, R.id.tv_item_log_userName));
    }

    @Test
    public void aQueryCoversTheChosenDaysAndFiltersByUserAndPlate() {
        CheckLogActivity log = openLog();
        await(() -> rows(log) == 2);
        // Moving the start back three days and querying again widens the result to 4 entries. The
        // shown start then carries a 00:00:00 time.
        pickDate(log, R.id.tv_check_LogStartTime, LocalDate.now().minusDays(3));
        click(log.findViewById(R.id.btn_checkLog));
        await(() -> rows(log) == 4);
        assertEquals(LocalDate.now().minusDays(3) + " 00:00:00",
                text(log.getWindow().getDecorView(), R.id.tv_ShowStartTime));

        ((EditText) log.findViewById(R.id.et_userName)).setText("zhangsan");
        // The user field stays filled for the next step, so the plate filter below narrows the
        // zhangsan result from 2 rows to 1, not the whole range.
        click(log.findViewById(R.id.btn_checkLog));
        await(() -> rows(log) == 2);

        ((EditText) log.findViewById(R.id.et_licensePlate)).setText("浙a12345");
        click(log.findViewById(R.id.btn_checkLog));
        await(() -> rows(log) == 1);
        RecyclerView list = log.findViewById(R.id.rcy_checkLog);
        layOut(list);
        assertEquals("修改车辆状态", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_item_log_operation));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextTenEntries() {
        // Eleven entries for today plus the two already there make 13. The seconds digit cycles
        // through i % 10, so i = 10 writes "06:00:00" again. The first page shows 10 rows, and
        // scrolling to the end should add the remaining 3.
        for (int i = 0; i < 11; i++) {
            com.google.gson.JsonObject entry = new com.google.gson.JsonObject();
            entry.addProperty("scenicId", "1");
            entry.addProperty("username", "lisi");
            entry.addProperty("licensePlate", "浙A00000");
            entry.addProperty("operation", "巡检" + i);
            entry.addProperty("createDate", LocalDate.now() + " 06:00:0" + (i % 10));
            server.store().add("operationLogs", entry);
        }
        CheckLogActivity log = openLog();
        await(() -> rows(log) == 10);
        CollectTest.scrollToEnd(log.findViewById(R.id.rcy_checkLog));
        await(() -> rows(log) == 13);
    }

    @Test
    public void aQueryWithoutEntriesShowsTheEmptyRow() {
        CheckLogActivity log = openLog();
        await(() -> rows(log) == 2);
        ((EditText) log.findViewById(R.id.et_userName)).setText("nobody");
        click(log.findViewById(R.id.btn_checkLog));
        // The user nobody matches no entry, so rows reaches 0 while position 0 still exists and
        // holds the empty text.
        await(() -> rows(log) == 0);
        RecyclerView list = log.findViewById(R.id.rcy_checkLog);
        layOut(list);
        assertEquals("暂无数据", ((TextView) list.findViewHolderForAdapterPosition(0).itemView).getText().toString());
    }

    @Test
    public void anExpiredSessionLogsOut() {
        // A token of "stale" with no login and no intent extras makes the screen's first request
        // fail as an expired session. The test waits until some activity start is recorded, then
        // checks that it is the station login screen and that the expiry toast was shown.
        SpUtils.putValue("token", "stale");
        CheckLogActivity log = Robolectric.buildActivity(CheckLogActivity.class).setup().get();
        await(() -> shadowOf(log).peekNextStartedActivity() != null);
        assertEquals(StationLoginActivity.class.getName(),
                shadowOf(log).getNextStartedActivity().getComponent().getClassName());
        assertEquals("用户信息过期,请重新登录", ShadowToast.getTextOfLatestToast());
    }
}
