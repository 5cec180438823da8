/*
 * Drives the station screens in Robolectric against the server inherited from WithServer. Each
 * test logs in with loginAs when the screen needs a session, builds the activity through its whole
 * lifecycle, then reads views, clicks rows and checks which Intent the screen started. Small
 * static helpers read text, lay out a RecyclerView so its view holders exist, and take the class
 * name of the next started activity off the shadow. Some tests change the server's store first,
 * for example by ending sessions, so that the screen takes its login path. Each started Intent is
 * consumed in order, so every click is checked before the next one queues another start.
 */
package com.seldator.cxj.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabLayout;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.ui.order.activity.OrderDetailActivity;
import com.seldator.cxj.merchant.ui.order.activity.OrderListActivity;
import com.seldator.cxj.merchant.ui.order.activity.ProjectDetailActivity;
import com.seldator.cxj.merchant.workManager.shop.ui.activity.ShopVerifyRecordActivity;
import com.seldator.cxj.merchant.workManager.ui.NotificationManagerActivity;
import com.seldator.cxj.merchant.workManager.ui.OverPageActivity;
import com.seldator.cxj.merchant.workManager.ui.StationComplainAdviseActivity;
import com.seldator.cxj.merchant.workManager.ui.StationDataAnalyzeActivity;
import com.seldator.cxj.merchant.workManager.ui.StationDistributionOrderActivity;
import com.seldator.cxj.merchant.workManager.ui.StationLoginActivity;
import com.seldator.cxj.merchant.workManager.ui.StationMainActivity;
import com.seldator.cxj.merchant.workManager.ui.VerifierManagerActivity;
import com.seldator.cxj.merchant.workManager.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The station screens of workManager/ui and the distribution orders of ui/order, each started by
 * its Intent as nothing in the app starts them.
 */
public class StationScreensTest extends WithServer {

    /**
     * The cast to TextView means an id naming another kind of view fails with a ClassCastException
     * instead of returning text.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * getNextStartedActivity removes the Intent from the shadow's queue, so two calls read two
     * different starts. When nothing was started it returns null, and getComponent then throws a
     * NullPointerException that fails the test.
     */
    private static String opened(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Measures and lays out at a fixed 1000 by 5000 pixels with EXACTLY specs. Without a layout
     * pass the RecyclerView creates no view holders and findViewHolderForAdapterPosition returns
     * null. Rows that fall below the 5000-pixel height get no holder either.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 5000);
        return list;
    }

    /**
     * A position that was not laid out gives a null holder, and reading itemView from it throws,
     * failing the test.
     */
    private static View row(RecyclerView list, int position) {
        return laidOut(list).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * setup() runs create, start, post-create, resume and visible, so the screen's onCreate
     * requests have already been issued when this returns.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * The Intent carries the extras the screen reads in onCreate, often one taken from the
     * previous screen's started activities.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void stationMainShowsTodaysFiguresAndOpensItsModules() {
        // Account 1001 with three module codes; the module grid below is expected to hold one row
        // per code, three in all.
        loginAs("1001", "2,3,4");
        StationMainActivity main = open(StationMainActivity.class);
        // The figures arrive asynchronously, so the other fields are asserted only after this one
        // shows the server's reply.
        await(() -> text(main, R.id.tv_ticketNum).equals("2"));
        assertEquals("160", text(main, R.id.tv_ticketNumber)); // today's visitors of scenic 1
        assertEquals("青山湖景区", text(main, R.id.tv_titleOfProject));
        // The first data set of the main line chart holds seven points.
        assertEquals(7, ((LineChart) main.findViewById(R.id.line_chart_main)).getData().getDataSetByIndex(0).getEntryCount());

        RecyclerView modules = main.findViewById(R.id.rcy_module);
        assertEquals(3, modules.getAdapter().getItemCount());
        // Rows are clicked from last to first. Each click is checked right away because opened()
        // consumes the Intent it started.
        click(row(modules, 2));
        assertEquals(ShopVerifyRecordActivity.class.getName(), opened(main));
        click(row(modules, 1));
        assertEquals("com.seldator.cxj.merchant.workManager.visit.ui.SightseeingCarManagerActivity", opened(main));
        click(row(modules, 0));
        assertEquals("com.seldator.cxj.merchant.workManager.visit.ui.SightseeingCarVerifyRecordActivity", opened(main));
    }

    @Test
    public void stationMainLogsOutAfterConfirming() {
        loginAs("1001", "4");
        StationMainActivity main = open(StationMainActivity.class);
        click(main.findViewById(R.id.btn_station_my_account));
        // On this dialog the negative button performs the logout. The test then expects the login
        // screen and an emptied token.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(StationLoginActivity.class.getName(), opened(main));
        // After logout the saved token reads back as the empty default.
        assertEquals("", SpUtils.getValue("token", ""));
    }

    @Test
    public void stationMainWithAnExpiredSessionLeadsToLogin() {
        loginAs("1001", "4");
        // Ends the store's sessions for 1001, so the token saved by loginAs no longer matches a
        // live session when the screen makes its first request.
        server.store().endSessions("1001");
        StationMainActivity main = open(StationMainActivity.class);
        // peekNextStartedActivity reads without consuming, so polling with it leaves the Intent in
        // place for opened() below.
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(StationLoginActivity.class.getName(), opened(main));
    }

    @Test
    public void dataAnalysisDrawsItsCharts() {
        // No loginAs here; the analysis charts are still expected to hold data once setup returns.
        StationDataAnalyzeActivity analysis = open(StationDataAnalyzeActivity.class);
        assertEquals("数据分析", text(analysis, R.id.tv_title));
        int[] lines = {R.id.line_chart_customerNum, R.id.line_chart_sellShop, R.id.line_chart_hotRegion, R.id.line_chart_customerSource};
        for (int id : lines) {
            assertTrue(((LineChart) analysis.findViewById(id)).getData().getDataSetByIndex(0).getEntryCount() > 0);
        }
        // The gender bar chart's first data set has two entries.
        assertEquals(2, ((BarChart) analysis.findViewById(R.id.bar_chart_genderAnalyze)).getData().getDataSetByIndex(0).getEntryCount());
        click(analysis.findViewById(R.id.iv_back));
        // isFinishing turns true once the back arrow's click has called finish.
        assertTrue(analysis.isFinishing());
    }

    @Test
    public void notificationsComplaintsAndVerifiersListTheirEntries() {
        NotificationManagerActivity notifications = open(NotificationManagerActivity.class);
        assertEquals("发布通知", text(notifications, R.id.tv_title));
        // These counts are read right after setup without await, so the lists must already be
        // filled when setup returns.
        assertEquals(7, ((RecyclerView) notifications.findViewById(R.id.rcy_notification)).getAdapter().getItemCount());
        StationComplainAdviseActivity complaints = open(StationComplainAdviseActivity.class);
        RecyclerView complainList = complaints.findViewById(R.id.rcy_complain_advise);
        assertEquals(5, complainList.getAdapter().getItemCount());
        // row() lays the list out first; the first complaint row only needs to have some process
        // text.
        assertNotNull(((TextView) row(complainList, 0).findViewById(R.id.tv_process)).getText());
        VerifierManagerActivity verifiers = open(VerifierManagerActivity.class);
        assertEquals("核销人员", text(verifiers, R.id.tv_title));
        assertEquals(5, ((RecyclerView) verifiers.findViewById(R.id.rcy_verifier)).getAdapter().getItemCount());
    }

    @Test
    public void distributionOrdersLeadToProjectAndOrderScreens() {
        StationDistributionOrderActivity orders = open(StationDistributionOrderActivity.class);
        TabLayout tabs = orders.findViewById(R.id.tab_station_order);
        assertEquals("门票/套票订单", tabs.getTabAt(0).getText().toString());
        assertEquals("二次消费订单", tabs.getTabAt(1).getText().toString());
        // Runs the posted work so that the first tab's fragment is attached and has a view before
        // it is looked up.
        ShadowLooper.idleMainLooper();
        // get(0) is the first fragment the manager holds, the one that shows the ticket list.
        RecyclerView tickets = orders.getSupportFragmentManager().getFragments().get(0).getView()
                .findViewById(R.id.recyclerView_tickets);
        assertEquals(8, tickets.getAdapter().getItemCount());

        // Two areas of a ticket row lead to different screens: the info area opens the project
        // detail, and the status area of the next row opens the order list.
        click(row(tickets, 0).findViewById(R.id.items_rl_info));
        Intent project = shadowOf(orders).getNextStartedActivity();
        assertEquals(ProjectDetailActivity.class.getName(), project.getComponent().getClassName());
        // The started Intent itself builds the next screen, so its extras reach
        // ProjectDetailActivity as the app passes them.
        ProjectDetailActivity detail = open(ProjectDetailActivity.class, project);
        assertEquals("成人票(旺季)项目详情", text(detail, R.id.text_toolTitle_projectDetail));
        assertEquals("项目创意", ((TabLayout) detail.findViewById(R.id.tab_projectDetail)).getTabAt(1).getText().toString());

        click(row(tickets, 1).findViewById(R.id.items_ll_status));
        Intent byState = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderListActivity.class.getName(), byState.getComponent().getClassName());
        OrderListActivity list = open(OrderListActivity.class, byState);
        assertEquals(5, ((TabLayout) list.findViewById(R.id.tab_orderList)).getTabCount());
        // Idle again so that the order list's first fragment exists before its list is read.
        ShadowLooper.idleMainLooper();
        RecyclerView unverified = list.getSupportFragmentManager().getFragments().get(0).getView()
                .findViewById(R.id.recyclerView_tickets);
        click(row(unverified, 0).findViewById(R.id.rl_orderItems));
        Intent order = shadowOf(list).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());

        OrderDetailActivity shown = open(OrderDetailActivity.class, order);
        // The toolbar's navigation icon has no id of its own, so navigation() finds it among the
        // toolbar's children.
        click(navigation(shown.findViewById(R.id.toolbar_order_detail_activity)));
        assertTrue(shown.isFinishing());
    }

    /**
     * Returns the first ImageButton child of the toolbar, taken as its navigation button. If there
     * is none, an AssertionError fails the test.
     */
    private static View navigation(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("no navigation button");
    }

    @Test
    public void deviceCodeScanOpensOverPageAndABadCodeIsRefused() {
        loginAs("1001", "4");
        // Scans.scan is given the capture screen's Intent and a scanned text, and returns the
        // Intent that the scan leads to. Here "code=D001&t=1" must lead to OverPageActivity, which
        // stays open.
        Intent overPage = Scans.scan(new Intent(RuntimeEnvironment.getApplication(), CaptureActivity.class), "code=D001&t=1");
        assertEquals(OverPageActivity.class.getName(), overPage.getComponent().getClassName());
        OverPageActivity device = open(OverPageActivity.class, overPage);
        assertTrue(!device.isFinishing());

        // The same device code is sent without any key=value pair. The screen answers with an
        // AlertDialog, and pressing its positive button finishes the screen.
        OverPageActivity bad = open(OverPageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OverPageActivity.class).putExtra("qr_scan_result", "D001"));
        // reduce((a, b) -> b) keeps the last element of the stream, so this picks the most recent
        // AlertDialog and skips dialogs shown earlier in the test. get() throws if no AlertDialog
        // was shown at all.
        AlertDialog refused = (AlertDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof AlertDialog).reduce((a, b) -> b).get();
        click(refused.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(bad.isFinishing());

        // A first pair without "=" opens the screen instead of crashing it.
        OverPageActivity noValue = open(OverPageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OverPageActivity.class).putExtra("qr_scan_result", "D001&t=1"));
        assertTrue(!noValue.isFinishing());
    }
}
