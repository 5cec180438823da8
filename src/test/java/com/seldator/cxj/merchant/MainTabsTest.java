/*
 * Drives the main activity under Robolectric after logging in user 1001 with a comma-separated
 * auth string. Each test checks what the screen builds from that auth and from server data: tab
 * titles, the module grid, the flow chart, the suggestion reminder and the message list. Every
 * test builds a fresh activity through openMain. The chart and reminder tests recompute their
 * expected values from server.store() rather than fixing them, so they follow whatever the store
 * holds.
 */
package com.seldator.cxj.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;
import com.seldator.ble.merchant.utils.BottomNavUtils;
import com.google.gson.JsonObject;
import com.seldator.cxj.merchant.base.MyApplication;
import com.seldator.cxj.merchant.ui.MainActivity;
import com.seldator.cxj.merchant.workManager.adapter.PrivateModuleAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * The main screen: its three tabs, leaving it, the home tab's module grid, flow chart and
 * suggestion reminder, and the messages tab.
 */
public class MainTabsTest extends WithServer {

    /**
     * The login is put in place before the build, because setup() at once takes the activity
     * through create, start and resume and the home tab is already showing when this returns.
     */
    private MainActivity openMain(String auth) {
        loginAs("1001", auth);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Tabs are told apart only by this toolbar text, so every tab check reads it.
     */
    private static String title(MainActivity main) {
        return ((TextView) main.findViewById(R.id.text_toolTitle_main)).getText().toString();
    }

    @Test
    public void tabsSwitchWithTheirTitles() {
        MainActivity main = openMain("4");
        BottomNavigationView navigation = main.findViewById(R.id.navigation_main);
        assertEquals("青山湖景区", title(main));
        navigation.setSelectedItemId(R.id.navigation_message);
        // Idling runs the work posted by the tab switch before the title is read.
        ShadowLooper.idleMainLooper();
        assertEquals("消息", title(main));
        navigation.setSelectedItemId(R.id.navigation_account);
        ShadowLooper.idleMainLooper();
        assertEquals("个人", title(main));
        navigation.setSelectedItemId(R.id.navigation_order);
        assertEquals("青山湖景区", title(main));

        // A bar of four items shifts by default; the main screen's helper keeps every label.
        BottomNavigationView four = new BottomNavigationView(main);
        for (int i = 0; i < 4; i++) {
            four.getMenu().add(0, i, i, "tab" + i);
        }
        // The helper is tried on a bar built here, so the check covers a four-item bar whatever
        // the main screen's own menu holds.
        BottomNavUtils.disableShiftMode(four);
        // The first child of a BottomNavigationView is the menu view that holds the items and
        // their label mode.
        assertEquals(LabelVisibilityMode.LABEL_VISIBILITY_LABELED,
                ((BottomNavigationMenuView) four.getChildAt(0)).getLabelVisibilityMode());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        MainActivity main = openMain("4");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press only shows the toast and keeps the activity. The second press within the
        // window must exit, and Exits.statusOf captures that exit status, which must be 0.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Exits.statusOf(() -> main.onKeyDown(KeyEvent.KEYCODE_BACK, back)));
    }

    @Test
    public void gridShowsExactlyTheModulesOfAuth() {
        // Four auth codes yield three modules, so at least one code adds no tile. The labels below
        // are matched by adapter position, so the tile order is asserted too.
        MainActivity main = openMain("35,999,135,4");
        RecyclerView grid = main.findViewById(R.id.rcy_module);
        PrivateModuleAdapter adapter = (PrivateModuleAdapter) grid.getAdapter();
        assertEquals(3, adapter.getItemCount());
        // A RecyclerView makes view holders only during a layout pass. Without measure and layout,
        // findViewHolderForAdapterPosition below would return null.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        String[] labels = {"商品管理", "帐篷租赁", "商品核销"};
        for (int i = 0; i < labels.length; i++) {
            TextView label = grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_itemModule);
            assertEquals(labels[i], label.getText().toString());
        }
    }

    @Test
    public void flowChartShowsTheServersDailyCounts() {
        MainActivity main = openMain("4");
        LineChart chart = main.findViewById(R.id.line_chart_main);
        // The chart data arrives after a server reply, so the test polls until it is set.
        await(() -> chart.getData() != null);
        LineDataSet days = (LineDataSet) chart.getData().getDataSetByIndex(0);
        assertEquals(7, days.getEntryCount());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // Entry i stands for the day i - 6 from today: i = 0 is six days ago and i = 6 is today. A
        // day's value is the sum of count over scenic 1 visits whose date starts with that
        // yyyy-MM-dd. For example, two visits today of 3 and 4 give 7.
        for (int i = 0; i < 7; i++) {
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DATE, i - 6);
            String date = format.format(day.getTime());
            int visitors = 0;
            for (JsonObject visit : server.store().ofScenic("visits", "1")) {
                if (visit.get("date").getAsString().startsWith(date)) {
                    visitors += visit.get("count").getAsInt();
                }
            }
            assertEquals(visitors, days.getEntryForIndex(i).getY(), 0);
            // Only today's total is also expected as the ticket number text.
            if (i == 6) {
                assertEquals(String.valueOf(visitors), ((TextView) main.findViewById(R.id.tv_ticketNumber)).getText().toString());
            }
        }
    }

    @Test
    public void suggestionCountFromTheServerIsAnnouncedWithCode45() {
        // Unhandled means status "0". The count is taken from the store, so the expected message
        // stays tied to the data.
        long unhandled = server.store().ofScenic("suggestions", "1").stream()
                .filter(s -> "0".equals(s.get("status").getAsString())).count();
        openMain("4,45");
        // The dialog appears only after a server reply, so the test waits until the latest dialog
        // is an AlertDialog.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals("有" + unhandled + "条未处理求助建议,是否前去处理", message.getText().toString());
    }

    @Test
    public void messagesTabListsTheLatestMessage() {
        MainActivity main = openMain("4");
        ((BottomNavigationView) main.findViewById(R.id.navigation_main)).setSelectedItemId(R.id.navigation_message);
        ShadowLooper.idleMainLooper();
        RecyclerView list = main.findViewById(R.id.rcy_msg);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // Exactly one row is expected, holding MyApplication.latestMessage. isShown also needs
        // every parent to be visible after the tab switch.
        assertEquals(1, list.getAdapter().getItemCount());
        TextView row = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item_msg_content);
        assertEquals(MyApplication.latestMessage, row.getText().toString());
        assertTrue(row.isShown());
    }
}
