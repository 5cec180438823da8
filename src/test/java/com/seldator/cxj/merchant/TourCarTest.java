/*
 * Exercises the tour-car screens in Robolectric against the inherited server. Each test logs in
 * with a module list, opens a screen with an Intent and waits for its replies. It then acts
 * through clicks, dialog buttons, date pickers and search fields, and checks both the views and
 * the records in server.store(). Rows come from binding a fresh view holder straight from the
 * adapter, so no layout pass is needed. Paging, refresh and timers that a real scroll or swipe
 * would start are triggered through private fields with ReflectionHelpers. Records added to the
 * store before a screen opens appear in its first load; later changes show only after a refresh, a
 * resume or a new request.
 */
package com.seldator.cxj.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.maps.model.Marker;
import com.google.gson.JsonObject;
import com.seldator.ble.merchant.utils.AppServiceManager;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.ui.MainActivity;
import com.seldator.cxj.merchant.workManager.ui.StationLoginActivity;
import com.seldator.cxj.merchant.workManager.zxing.activity.CaptureActivity;
import com.seldator.cxj.merchant.workManager.visit.bean.VisitOrderInfo;
import com.seldator.cxj.merchant.workManager.visit.ui.CarMapActivity;
import com.seldator.cxj.merchant.workManager.visit.ui.CheckBillActivity;
import com.seldator.cxj.merchant.workManager.visit.ui.CheckGPSActivity;
import com.seldator.cxj.merchant.workManager.visit.ui.ChoiceTicketActivity;
import com.seldator.cxj.merchant.workManager.visit.ui.DriverPerformanceActivity;
import com.seldator.cxj.merchant.workManager.visit.ui.GetRefundRecordActivity;
import com.seldator.cxj.merchant.workManager.visit.ui.GetTotalBillActivity;
import com.seldator.cxj.merchant.workManager.visit.ui.InputTicketNumActivity;
import com.seldator.cxj.merchant.workManager.visit.ui.OrderRefundActivity;
import com.seldator.cxj.merchant.workManager.visit.ui.OrderRefundSearchActivity;
import com.seldator.cxj.merchant.workManager.visit.ui.PassengerConditionActivity;
import com.seldator.cxj.merchant.workManager.visit.ui.PrintTicketActivity;
import com.seldator.cxj.merchant.workManager.visit.ui.SightseeingCarManagerActivity;
import com.seldator.cxj.merchant.workManager.visit.ui.SightseeingCarManagerDetailActivity;
import com.seldator.cxj.merchant.workManager.visit.ui.SightseeingCarVerifyRecordActivity;
import com.seldator.cxj.merchant.workManager.visit.ui.SightseeingLineManagerActivity;
import com.seldator.cxj.merchant.workManager.visit.ui.SightseeingTicketVerificationActivity;
import com.sunmi.peripheral.printer.j_2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.math.BigDecimal;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * The tour-car screens (workManager/visit, all but the rental ones), each opened the way the app
 * reaches it, against the stand-in server.
 */
public class TourCarTest extends WithServer {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The generic findViewById takes its type from the caller's variable, so an id naming another
     * view type fails with a ClassCastException where the result is assigned.
     */
    private static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** Binds row position of the list into a fresh holder and returns the holder's view. */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, int position) {
        // Because the holder comes from createViewHolder and bindViewHolder directly, this needs
        // no measure or layout pass and works for any position, including the footer.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // The view type is read first, so a footer position gets the footer layout and not a data
        // row's layout.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * Each call binds a new holder, so reading two ids of one row binds that row twice.
     */
    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /**
     * The Intent is removed from the shadow's queue, so each started activity can be read only
     * once.
     */
    private static Intent started(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * Handles both the AppCompat AlertDialog and the framework android.app.AlertDialog, because
     * getButton is declared on each class separately and on no shared supertype. Any other kind of
     * latest dialog throws a ClassCastException.
     */
    private static void press(int which) {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(which)
                : ((android.app.AlertDialog) dialog).getButton(which));
    }

    /** Opens the date picker behind the field, picks the day and confirms. */
    private static void pickDate(View field, LocalDate day) {
        click(field);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months run from 0 to 11, while getMonthValue runs from 1 to 12. A day in
        // March gives 3, so the picker gets 2.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static void search(SearchView view, String query) {
        // Sets the text without submitting, then idles so that text listeners and any work they
        // post run before the caller goes on.
        view.setQuery(query, false);
        ShadowLooper.idleMainLooper();
    }

    private JsonObject order(String orderNum) {
        // The JsonObject that find returns is changed in place by some tests, and those tests
        // expect the server to serve the change.
        return server.store().find("tourOrders", "orderNum", orderNum);
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /**
     * Polls with peek so the Intent stays queued for started(). It then requires the login screen
     * and an empty stored token.
     */
    private static void assertExpiredSession(Activity screen) {
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(StationLoginActivity.class.getName(), started(screen).getComponent().getClassName());
        assertEquals("", SpUtils.getValue("token", ""));
    }

    // ---- the home grid's entries (codes 107, 193, 2, 3) ----

    @Test
    public void homeGridOpensTheTourCarScreens() {
        // Four module codes give four grid rows. The loop pairs each row's label with the screen
        // that its click starts, in grid order.
        loginAs("1001", "107,193,2,3");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.findViewById(R.id.rcy_module);
        assertEquals(4, grid.getAdapter().getItemCount());
        String[][] entries = {{"游览车售票", PrintTicketActivity.class.getName()},
                {"游览车财务", GetTotalBillActivity.class.getName()},
                {"游览车核销", CarMapActivity.class.getName()},
                {"游览车管理", SightseeingCarManagerActivity.class.getName()}};
        for (int i = 0; i < entries.length; i++) {
            View entry = row(grid, i);
            assertEquals(entries[i][0], ((TextView) entry.findViewById(R.id.tv_itemModule)).getText().toString());
            click(entry);
            // Each click's Intent is consumed before the next row is clicked, so the starts cannot
            // get mixed up.
            assertEquals(entries[i][1], started(main).getComponent().getClassName());
        }
    }

    // ---- 1 verification map ----

    @Test
    public void mapShowsLinesStopsAndCarsAndDialsADriver() {
        loginAs("1001", "2,40");
        // The controller is kept so the test can run pause, stop and destroy at the end rather
        // than leave the map resumed with its timers.
        ActivityController<CarMapActivity> controller = Robolectric.buildActivity(CarMapActivity.class).setup();
        CarMapActivity map = controller.get();
        RecyclerView lines = list(map, R.id.rcy_allLine);
        // Private marker maps are read by reflection: car markers under String keys and stop
        // markers under Integer keys.
        Map<String, Marker> cars = ReflectionHelpers.getField(map, "carMarkers");
        Map<Integer, Marker> stops = ReflectionHelpers.getField(map, "poiMarkers");
        // Waits for both the line list and the car markers, which are filled from separate
        // replies.
        await(() -> lines.getAdapter().getItemCount() == 2 && cars.size() == 2);
        assertEquals("地图叫车", text(map, R.id.tv_title));
        assertEquals("环湖观光线", rowText(lines, 0, R.id.tv_item_lineName));
        assertEquals("山顶专线", rowText(lines, 1, R.id.tv_item_lineName));
        // The first line's three stops are shown as three markers.
        assertEquals(3, stops.size());
        // With module 40 the waiting riders of the line's stops are fetched, and polled again.
        await(() -> ReflectionHelpers.getField(map, "lineTimer") != null);
        List<String> phones = new ArrayList<>();
        for (Marker car : cars.values()) {
            // Each car marker's title holds the driver's phone number.
            phones.add(car.getTitle());
        }
        assertTrue(phones.contains("13800000001") && phones.contains("13800000002"));

        // Calls onMarkerClick directly, as a tap on the marker would. A car marker starts
        // ACTION_DIAL, and the scheme-specific part of its data Uri is one of the car phones.
        map.onMarkerClick(cars.values().iterator().next());
        Intent dial = started(map);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertTrue(phones.contains(dial.getData().getSchemeSpecificPart()));

        // Selecting the second line replaces the stop markers: two remain, and playLineId becomes
        // 2.
        click(row(lines, 1));
        assertEquals(2, stops.size());
        assertEquals(2, (int) ReflectionHelpers.getField(map, "playLineId"));
        controller.pause().stop().destroy();
    }

    @Test
    public void mapOpensRecordsAndScannerAndTheHardwareScannerOpensVerification() {
        loginAs("1001", "2");
        ActivityController<CarMapActivity> controller = Robolectric.buildActivity(CarMapActivity.class).setup();
        CarMapActivity map = controller.get();
        await(() -> list(map, R.id.rcy_allLine).getAdapter().getItemCount() == 2);
        assertNull(ReflectionHelpers.getField(map, "lineTimer")); // no module 40: no waiting counts
        click(map.findViewById(R.id.tv_jump2checkCarOrder));
        assertEquals(SightseeingCarVerifyRecordActivity.class.getName(), started(map).getComponent().getClassName());
        click(map.findViewById(R.id.tv_jump2scanCode));
        Intent scanner = started(map);
        assertEquals(CaptureActivity.class.getName(), scanner.getComponent().getClassName());
        // The scanner's Intent plus a ticket code leads to the verification screen, with the code
        // passed on as qr_scan_result.
        Intent scanned = Scans.scan(scanner, "TCSEEDTICKET0001");
        assertEquals(SightseeingTicketVerificationActivity.class.getName(), scanned.getComponent().getClassName());
        assertEquals("TCSEEDTICKET0001", scanned.getStringExtra("qr_scan_result"));

        // Sent as the hardware scanner's broadcast, with the action
        // "com.android.receive_scan_action" and a "data" extra. Robolectric delivers it on the
        // main looper, hence the idle before the started Intent is read.
        map.sendBroadcast(new Intent("com.android.receive_scan_action").putExtra("data", "TCSEEDTICKET0001"));
        ShadowLooper.idleMainLooper();
        Intent verify = started(map);
        assertEquals(SightseeingTicketVerificationActivity.class.getName(), verify.getComponent().getClassName());
        assertEquals("TCSEEDTICKET0001", verify.getStringExtra("qr_scan_result"));
        controller.pause().stop().destroy();
    }

    // ---- 2-5 management hub and its car tabs ----

    @Test
    public void hubShowsTodaysFiguresAndOpensLinesAndBill() {
        loginAs("1001", "3");
        SightseeingCarManagerActivity hub = open(SightseeingCarManagerActivity.class, intent(SightseeingCarManagerActivity.class));
        // Turnover "55" marks the reply as shown; the two ticket figures are expected to be filled
        // by then and are asserted without waiting.
        await(() -> text(hub, R.id.tv_visit_manager_turnover).equals("55"));
        assertEquals("2", text(hub, R.id.tv_visit_manager_ticketNum));
        assertEquals("2", text(hub, R.id.tv_visit_manager_ticketNumber));
        click(hub.findViewById(R.id.btn_manager_carLine));
        assertEquals(SightseeingLineManagerActivity.class.getName(), started(hub).getComponent().getClassName());
        click(hub.findViewById(R.id.btn_visit_manager_check));
        assertEquals(CheckBillActivity.class.getName(), started(hub).getComponent().getClassName());
    }

    /**
     * Opens the hub under module 3 and switches its ViewPager to the given tab. The idle lets the
     * pager create that page's fragment.
     */
    private SightseeingCarManagerActivity hubOnTab(int tab) {
        loginAs("1001", "3");
        SightseeingCarManagerActivity hub = open(SightseeingCarManagerActivity.class, intent(SightseeingCarManagerActivity.class));
        ((ViewPager) hub.findViewById(R.id.viewPager_visit_stationManager)).setCurrentItem(tab);
        ShadowLooper.idleMainLooper();
        return hub;
    }

    /**
     * A lambda can assign to an array element but not to a local variable, so the found list is
     * kept in a one-slot array while polling.
     */
    private static RecyclerView tabList(Activity hub, int id) {
        RecyclerView[] found = new RecyclerView[1];
        await(() -> (found[0] = hub.findViewById(id)) != null);
        return found[0];
    }

    @Test
    public void allCarsTabPagesAndRefreshes() {
        // Adds nine online cars with ids 300 to 308 and a position each. Together with the seeded
        // cars that makes twelve: the first page is 10 rows plus the footer, 11 items, and the
        // second page adds 2 more, 13 items.
        for (int i = 0; i < 9; i++) {
            JsonObject car = new JsonObject();
            car.addProperty("id", 300 + i);
            car.addProperty("scenicId", "1");
            car.addProperty("tourCarNum", "浙A·YL1" + i);
            car.addProperty("tourCarStatus", "1");
            car.addProperty("latitude", "30.27");
            car.addProperty("longitude", "120.15");
            server.store().add("tourCars", car);
        }
        SightseeingCarManagerActivity hub = hubOnTab(0);
        RecyclerView cars = tabList(hub, R.id.rcy_visit_allCar);
        await(() -> cars.getAdapter().getItemCount() == 11); // a page of 10 and the footer
        assertEquals("浙A·YL001", rowText(cars, 0, R.id.tv_item_visit_carNum));

        // No real scroll happens, so the paging listener is taken from RecyclerView's private
        // mScrollListener. Its owner's lastVisiblePos is set to 10, the footer's position, and an
        // idle scroll state then asks for the next page.
        RecyclerView.OnScrollListener pager = ReflectionHelpers.getField(cars, "mScrollListener");
        cars.scrollToPosition(10);
        ShadowLooper.idleMainLooper();
        ReflectionHelpers.setField(pagerOwner(pager), "lastVisiblePos", 10);
        pager.onScrollStateChanged(cars, RecyclerView.SCROLL_STATE_IDLE);
        await(() -> cars.getAdapter().getItemCount() == 13);

        // Renames car 101, the first row, directly in the store and fires the refresh listener by
        // hand. The refresh must drop back to one page of 11 items and show the new name in row 0.
        server.store().find("tourCars", "id", "101").addProperty("tourCarNum", "浙A·YL009");
        SwipeRefreshLayout refresh = hub.findViewById(R.id.swipeRefresh);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        // Runs main-looper work due within the next second, covering work the refresh posts with a
        // delay.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        await(() -> cars.getAdapter().getItemCount() == 11 && rowText(cars, 0, R.id.tv_item_visit_carNum).equals("浙A·YL009"));
    }

    private static Object pagerOwner(RecyclerView.OnScrollListener pager) {
        // this$0 is the field through which a Java inner-class instance refers to its enclosing
        // instance. The enclosing object is the one that holds lastVisiblePos.
        return ReflectionHelpers.getField(pager, "this$0");
    }

    @Test
    public void onlineTabListsOnlineCarsAndOpensTheDetail() {
        SightseeingCarManagerActivity hub = hubOnTab(1);
        RecyclerView cars = tabList(hub, R.id.rcy_visit_upCar);
        // Three items on the online tab. Row 1 is car 102, and its detail Intent carries carId as
        // a long and carStatus "1".
        await(() -> cars.getAdapter().getItemCount() == 3);
        assertEquals("浙A·YL002", rowText(cars, 1, R.id.tv_item_visit_carNum));
        click(row(cars, 1));
        Intent detail = started(hub);
        assertEquals(SightseeingCarManagerDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(102L, detail.getLongExtra("carId", 0));
        assertEquals("1", detail.getStringExtra("carStatus"));
    }

    @Test
    public void offlineTabListsOfflineCars() {
        SightseeingCarManagerActivity hub = hubOnTab(2);
        RecyclerView cars = tabList(hub, R.id.rcy_visit_downCar);
        await(() -> cars.getAdapter().getItemCount() == 2);
        assertEquals("浙A·YL003", rowText(cars, 0, R.id.tv_item_visit_carNum));
    }

    @Test
    public void carWithoutAPositionOpensItsDetailFromTheOfflineAndAllTabs() {
        JsonObject car = new JsonObject();
        car.addProperty("id", 104);
        car.addProperty("scenicId", "1");
        car.addProperty("tourCarNum", "浙A·YL004");
        car.addProperty("tourCarStatus", "0");
        // The store's record has no latitude or longitude properties at all.
        server.store().add("tourCars", car); // no GPS fix yet: no latitude or longitude
        SightseeingCarManagerActivity hub = hubOnTab(2);
        RecyclerView offline = tabList(hub, R.id.rcy_visit_downCar);
        await(() -> offline.getAdapter().getItemCount() == 3);
        assertEquals("浙A·YL004", rowText(offline, 1, R.id.tv_item_visit_carNum));
        click(row(offline, 1).findViewById(R.id.btn_item_visit_carManager));
        Intent detail = started(hub);
        assertEquals(104L, detail.getLongExtra("carId", 0));
        // With no position stored, the detail Intent still carries "0" as carLatitude, and below,
        // the all tab passes "0" as carLongitude.
        assertEquals("0", detail.getStringExtra("carLatitude"));

        ((ViewPager) hub.findViewById(R.id.viewPager_visit_stationManager)).setCurrentItem(0);
        ShadowLooper.idleMainLooper();
        RecyclerView all = tabList(hub, R.id.rcy_visit_allCar);
        // Five items on the all tab once the added car is listed; it sits at row 3.
        await(() -> all.getAdapter().getItemCount() == 5);
        click(row(all, 3).findViewById(R.id.btn_item_visit_carManager));
        assertEquals("0", started(hub).getStringExtra("carLongitude"));
    }

    // ---- 6-7 car detail and its position ----

    private SightseeingCarManagerDetailActivity detail(long carId, String num, String status) {
        // Opens the detail with the extras the hub passes: carId, carNum and carStatus.
        return open(SightseeingCarManagerDetailActivity.class, intent(SightseeingCarManagerDetailActivity.class)
                .putExtra("carId", carId).putExtra("carNum", num).putExtra("carStatus", status));
    }

    @Test
    public void detailTakesACarOfflineAndBackOnline() {
        loginAs("1001", "3");
        SightseeingCarManagerDetailActivity detail = detail(101L, "浙A·YL001", "1");
        assertEquals("浙A·YL001", text(detail, R.id.tv_visit_manager_detail_carNum));
        assertEquals("已上线", text(detail, R.id.tv_visit_car_status_detail));
        // Each button writes the car's tourCarStatus and the label follows it: taking the car down
        // stores "0", putting it up stores "1".
        click(detail.findViewById(R.id.btn_visit_manager_car_down));
        await(() -> text(detail, R.id.tv_visit_car_status_detail).equals("已下线"));
        assertEquals("0", server.store().find("tourCars", "id", "101").get("tourCarStatus").getAsString());
        click(detail.findViewById(R.id.btn_visit_manager_car_up));
        await(() -> text(detail, R.id.tv_visit_car_status_detail).equals("已上线"));
        assertEquals("1", server.store().find("tourCars", "id", "101").get("tourCarStatus").getAsString());

        // The GPS entry passes on the same carId as a long extra.
        click(detail.findViewById(R.id.rl_checkGPS));
        Intent gps = started(detail);
        assertEquals(CheckGPSActivity.class.getName(), gps.getComponent().getClassName());
        assertEquals(101L, gps.getLongExtra("carId", 0));
    }

    @Test
    public void gpsShowsTheCarWhereTheServerHasIt() {
        loginAs("1001", "3");
        ActivityController<CheckGPSActivity> controller = Robolectric.buildActivity(CheckGPSActivity.class,
                intent(CheckGPSActivity.class).putExtra("carId", 102L)).setup();
        CheckGPSActivity gps = controller.get();
        assertEquals("车辆位置", text(gps, R.id.tv_title));
        // The map draws nothing here: the position it is handed to draw is logged under "data".
        await(() -> ReflectionHelpers.getField(gps, "refreshTimer") != null);
        assertEquals("30.278,120.159", ShadowLog.getLogsForTag("data").get(0).msg);
        // Teardown through the controller, since the screen holds a refresh timer.
        controller.pause().stop().destroy();
    }

    // ---- 8 line management ----

    @Test
    public void lineManagementTakesALineOfflineAndOnline() {
        loginAs("1001", "3");
        SightseeingLineManagerActivity screen = open(SightseeingLineManagerActivity.class, intent(SightseeingLineManagerActivity.class));
        RecyclerView lines = list(screen, R.id.rcy_visitLine);
        // Three lines; the third starts offline.
        await(() -> lines.getAdapter().getItemCount() == 3);
        assertEquals("环湖观光线", rowText(lines, 0, R.id.tv_item_visit_lineName));
        assertEquals("已下线", rowText(lines, 2, R.id.tv_item_visit_lineStatus));

        click(row(lines, 0).findViewById(R.id.btn_item_visit_lineDown));
        press(DialogInterface.BUTTON_POSITIVE);
        await(() -> rowText(lines, 0, R.id.tv_item_visit_lineStatus).equals("已下线"));
        assertEquals("1", server.store().find("tourLines", "id", "1").get("status").getAsString());

        click(row(lines, 2).findViewById(R.id.btn_item_visit_lineUp));
        press(DialogInterface.BUTTON_POSITIVE);
        await(() -> rowText(lines, 2, R.id.tv_item_visit_lineStatus).equals("已上线"));
        assertEquals("0", server.store().find("tourLines", "id", "3").get("status").getAsString());
    }

    // ---- 9-13 finance, refund records, order search and refund ----

    @Test
    public void checkBillTotalsTheChosenDays() {
        loginAs("1001", "3");
        CheckBillActivity bill = open(CheckBillActivity.class, intent(CheckBillActivity.class));
        // Only the start date is moved, three days back. The totals then read 3 orders, 105 sold
        // and 50 refunded, giving 55 = 105 − 50 net.
        pickDate(bill.findViewById(R.id.tv_visit_billStartTime), LocalDate.now().minusDays(3));
        click(bill.findViewById(R.id.btn_checkBill));
        await(() -> text(bill, R.id.tv_visit_billOrderNum).equals("3"));
        assertEquals("105", text(bill, R.id.tv_visit_billOrderSum));
        assertEquals("50", text(bill, R.id.tv_visit_billOrderRefundSum));
        assertEquals("55", text(bill, R.id.tv_visit_billOrderTotalSum));
    }

    @Test
    public void financeShowsTodayThenTheChosenRangeAndOpensRefunds() {
        loginAs("1001", "193,195");
        // The controller is kept for the pause and resume below.
        ActivityController<GetTotalBillActivity> controller =
                Robolectric.buildActivity(GetTotalBillActivity.class, intent(GetTotalBillActivity.class)).setup();
        GetTotalBillActivity bill = controller.get();
        await(() -> text(bill, R.id.tv_visit_billOrderNum).equals("2"));
        assertEquals("55", text(bill, R.id.tv_visit_billOrderSum));
        // Today's totals show no refund row.
        assertEquals(View.GONE, bill.findViewById(R.id.rl_refundSum).getVisibility());

        // Two days back gives three orders and a refund sum of 50. With module 195 present, the
        // refund search button is visible.
        pickDate(bill.findViewById(R.id.tv_visit_billStartTime), LocalDate.now().minusDays(2));
        click(bill.findViewById(R.id.btn_checkBill));
        await(() -> text(bill, R.id.tv_visit_billOrderNum).equals("3"));
        assertEquals("50", text(bill, R.id.tv_visit_billOrderRefundSum));
        assertEquals(View.VISIBLE, bill.findViewById(R.id.btn_jump2orderRefund).getVisibility());

        // Coming back to the screen reloads the range it shows.
        JsonObject yesterday = order("YL202401010002").deepCopy();
        yesterday.addProperty("id", 5);
        yesterday.addProperty("orderNum", "YL202401010005");
        yesterday.addProperty("qrCode", "TCSEEDTICKET0005");
        yesterday.addProperty("buyDate", LocalDate.now().minusDays(1) + " 12:00:00");
        server.store().add("tourOrders", yesterday);
        // Pause and resume run onResume again. The count goes from 3 to 4 only if the reload uses
        // the picked range rather than today alone.
        controller.pause().resume();
        await(() -> text(bill, R.id.tv_visit_billOrderNum).equals("4"));

        // The title bar's action text opens the refund records; the button below opens the refund
        // search.
        click(bill.findViewById(R.id.tv_action));
        assertEquals(GetRefundRecordActivity.class.getName(), started(bill).getComponent().getClassName());
        click(bill.findViewById(R.id.btn_jump2orderRefund));
        assertEquals(OrderRefundSearchActivity.class.getName(), started(bill).getComponent().getClassName());
    }

    @Test
    public void refundSearchIsHiddenWithoutItsModule() {
        loginAs("1001", "193");
        GetTotalBillActivity bill = open(GetTotalBillActivity.class, intent(GetTotalBillActivity.class));
        // Module 193 alone leaves the refund search button hidden.
        assertEquals(View.GONE, bill.findViewById(R.id.btn_jump2orderRefund).getVisibility());
    }

    @Test
    public void refundRecordsListTheRefundsOfTheChosenDays() {
        loginAs("1001", "193");
        GetRefundRecordActivity records = open(GetRefundRecordActivity.class, intent(GetRefundRecordActivity.class));
        RecyclerView rows = list(records, R.id.rcy_visit_refund_record);
        assertEquals(1, rows.getAdapter().getItemCount()); // nothing refunded today: the footer only
        // Five days back gives two items: one refund row and the footer.
        pickDate(records.findViewById(R.id.tv_visit_refundStartTime), LocalDate.now().minusDays(5));
        click(records.findViewById(R.id.btn_checkRefundRecord));
        await(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("线路名称:山顶专线", rowText(rows, 0, R.id.tv_item_visitLineName));
        assertEquals("退款金额:50", rowText(rows, 0, R.id.tv_item_visitOrderRefundMoney));
        assertEquals("退款者:admin", rowText(rows, 0, R.id.tv_item_visitRefundBy));
    }

    @Test
    public void orderSearchFindsOrdersAndOpensTheRefund() {
        loginAs("1001", "193,195");
        OrderRefundSearchActivity screen = open(OrderRefundSearchActivity.class, intent(OrderRefundSearchActivity.class));
        // The lowercase "yl2024" still matches. Three items means two orders plus the footer, and
        // row 1 is order YL202401010001.
        search(screen.findViewById(R.id.search_visit_order_refund), "yl2024");
        click(screen.findViewById(R.id.tv_visit_searchOrderClick));
        RecyclerView orders = list(screen, R.id.rcy_visit_order_refund);
        await(() -> orders.getAdapter().getItemCount() == 3);
        assertEquals("订单编号:YL202401010002", rowText(orders, 0, R.id.tv_item_visit_orderNum));
        click(row(orders, 1));
        Intent refund = started(screen);
        assertEquals(OrderRefundActivity.class.getName(), refund.getComponent().getClassName());
        // The refund screen receives the whole order as the serializable orderInfo extra, not just
        // its number.
        VisitOrderInfo.Data.ListInfo info = (VisitOrderInfo.Data.ListInfo) refund.getSerializableExtra("orderInfo");
        assertEquals("YL202401010001", info.getOrderNum());
    }

    @Test
    public void orderSearchPagesOnWithTheSearchedNumberNotTheTypedOne() {
        // Nine more matching orders with ids 10 to 18, dated today. With the two seeded matches
        // that makes 11: one page of 10 plus the footer, then 1 more on the next page, 12 items.
        for (int i = 10; i < 19; i++) {
            JsonObject more = order("YL202401010002").deepCopy();
            more.addProperty("id", i);
            more.addProperty("orderNum", "YL2024010100" + i);
            more.addProperty("qrCode", "TCSEEDTICKET00" + i);
            more.addProperty("buyDate", LocalDate.now() + " 12:00:00");
            server.store().add("tourOrders", more);
        }
        loginAs("1001", "195");
        OrderRefundSearchActivity screen = open(OrderRefundSearchActivity.class, intent(OrderRefundSearchActivity.class));
        SearchView field = screen.findViewById(R.id.search_visit_order_refund);
        search(field, "yl2024");
        click(screen.findViewById(R.id.tv_visit_searchOrderClick));
        RecyclerView orders = list(screen, R.id.rcy_visit_order_refund);
        await(() -> orders.getAdapter().getItemCount() == 11); // a page of 10 and the footer
        // Changes the field's text without submitting it; the next page must still use "yl2024",
        // the number last searched.
        search(field, "yl2023"); // typed, not searched
        // Sets the screen's lastVisiblePosition to the footer position by reflection, then sends
        // an idle scroll state to the list's listener to ask for the next page.
        ReflectionHelpers.setField(screen, "lastVisiblePosition", 10);
        ((RecyclerView.OnScrollListener) ReflectionHelpers.getField(orders, "mScrollListener"))
                .onScrollStateChanged(orders, RecyclerView.SCROLL_STATE_IDLE);
        await(() -> orders.getAdapter().getItemCount() == 12);
        // The added row still starts with YL2024, so the typed "yl2023" was ignored by paging.
        assertTrue(rowText(orders, 10, R.id.tv_item_visit_orderNum).startsWith("订单编号:YL2024"));
    }

    @Test
    public void orderSearchWithoutANumberAsksForOne() {
        loginAs("1001", "195");
        OrderRefundSearchActivity screen = open(OrderRefundSearchActivity.class, intent(OrderRefundSearchActivity.class));
        click(screen.findViewById(R.id.tv_visit_searchOrderClick));
        // One item, the footer alone, shows that no search ran; a toast asks for input instead.
        assertEquals(1, list(screen, R.id.rcy_visit_order_refund).getAdapter().getItemCount());
        assertTrue(ShadowToast.getTextOfLatestToast() != null);
    }

    private OrderRefundActivity refundScreen(String orderNum) {
        // Converts the stored JSON record with Gson into ListInfo, the same type the search screen
        // passes as orderInfo.
        VisitOrderInfo.Data.ListInfo info = new com.google.gson.Gson().fromJson(order(orderNum), VisitOrderInfo.Data.ListInfo.class);
        return open(OrderRefundActivity.class, intent(OrderRefundActivity.class).putExtra("orderInfo", info));
    }

    /**
     * Fills both fields and clicks refund; depending on the input, a toast or a confirmation
     * dialog follows.
     */
    private static void askRefund(OrderRefundActivity screen, String money, String reason) {
        ((EditText) screen.findViewById(R.id.et_inputRefundAmount)).setText(money);
        ((EditText) screen.findViewById(R.id.et_inputRefundReason)).setText(reason);
        click(screen.findViewById(R.id.btn_visit_refundAmount));
    }

    @Test
    public void refundIsConfirmedAndRecorded() {
        loginAs("1001", "195");
        OrderRefundActivity screen = refundScreen("YL202401010001");
        assertEquals("YL202401010001", text(screen, R.id.tv_visit_detail_order_number));
        // The order's total is 35 with two rides left.
        assertEquals("35", text(screen, R.id.tv_visit_order_totalAmount));
        assertEquals("2次", text(screen, R.id.tv_visit_verifyLeftTime));
        askRefund(screen, "10", "游客改期");
        press(DialogInterface.BUTTON_POSITIVE);
        // The screen finishes only after the server's reply. The store then holds the amount, the
        // reason and refundBy "admin".
        await(screen::isFinishing);
        JsonObject order = order("YL202401010001");
        // assertEquals on BigDecimal uses equals, which compares scale, so the stored amount must
        // be 10 with no fraction digits.
        assertEquals(new BigDecimal("10"), order.get("refundMoney").getAsBigDecimal());
        assertEquals("游客改期", order.get("refundReason").getAsString());
        assertEquals("admin", order.get("refundBy").getAsString());
    }

    @Test
    public void refundNeedsAmountAndReasonAndNoMoreThanIsLeft() {
        loginAs("1001", "195");
        OrderRefundActivity screen = refundScreen("YL202401010001");
        // An empty amount and then an empty reason are each stopped with a toast before any
        // dialog, so press is not called for them.
        askRefund(screen, "", "x");
        assertEquals("请输入退款金额", ShadowToast.getTextOfLatestToast());
        askRefund(screen, "10", "");
        assertEquals("请输入退款原因", ShadowToast.getTextOfLatestToast());
        // 36 is more than the order's total of 35. It passes the local checks and the dialog, and
        // is then refused by the server with a toast while the screen stays open.
        askRefund(screen, "36", "多退");
        press(DialogInterface.BUTTON_POSITIVE);
        await(() -> "退款金额超出可退金额".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        // BigDecimal.ZERO equals only a zero of scale 0, so refundMoney must still be a plain 0.
        assertEquals(BigDecimal.ZERO, order("YL202401010001").get("refundMoney").getAsBigDecimal());
    }

    // ---- 14 ticket sale and printing ----

    @Test
    public void saleIssuesTheTicketsAndPrintsEach() {
        loginAs("1001", "107");
        // The printer service is bound first, and j_2.PRINTED is cleared so that only this sale's
        // output is checked.
        AppServiceManager.getInstance().bindService(RuntimeEnvironment.getApplication());
        j_2.PRINTED.clear();
        PrintTicketActivity sale = open(PrintTicketActivity.class, intent(PrintTicketActivity.class));
        RecyclerView tickets = list(sale, R.id.rcy_visit_ticket_list);
        // Four ticket types, plus today's figures of 2 tickets and 55 yuan, must all be shown
        // before the sale.
        await(() -> tickets.getAdapter().getItemCount() == 4 && text(sale, R.id.tv_sell_ticket_num).equals("2张"));
        assertEquals("55元", text(sale, R.id.tv_sell_total_money));
        assertEquals("环湖观光线", rowText(tickets, 0, R.id.tv_item_visit_ticket_lineName));
        assertEquals("单程票", rowText(tickets, 0, R.id.tv_item_visit_ticket_typeName));

        click(row(tickets, 1)); // 环湖观光线 全天票, 50
        // Three tickets at 50 each gives 150, which is shown with one decimal as "150.0元".
        ViewGroupAmount.set(sale.findViewById(R.id.amount_view), 3);
        assertEquals("150.0元", text(sale, R.id.tv_visitTicketTotalMoney));
        click(sale.findViewById(R.id.btn_visit_ticket_print));
        press(DialogInterface.BUTTON_POSITIVE);
        // "feed:auto" appearing in PRINTED is taken as the end of printing.
        await(() -> j_2.PRINTED.contains("feed:auto"));

        List<JsonObject> sold = new ArrayList<>();
        for (JsonObject o : server.store().list("tourOrders")) {
            // The seeded orders have ids up to 4, so ids above 4 are this sale. There are three
            // orders, one per ticket, and each is printed with its own QR code and number.
            if (o.get("id").getAsInt() > 4) {
                sold.add(o);
            }
        }
        assertEquals(3, sold.size());
        for (JsonObject o : sold) {
            assertEquals("全天票", o.get("ticketName").getAsString());
            assertEquals("1001", o.get("sellerId").getAsString());
            assertTrue(j_2.PRINTED.contains("qrcode:" + o.get("qrCode").getAsString()));
            assertTrue(j_2.PRINTED.contains("text:NO:" + o.get("orderNum").getAsString() + "\n"));
        }
        assertTrue(j_2.PRINTED.contains("text:线路名:环湖观光线\n"));
        assertTrue(j_2.PRINTED.contains("text:可乘坐次数:无限次\n"));
    }

    /** Types an amount into the AmountView (its second child is the count field). */
    private static final class ViewGroupAmount {
        /**
         * Child 1 of the AmountView is the count field. The idle lets the effects of the text
         * change run before the caller reads totals.
         */
        static void set(android.view.ViewGroup amountView, int amount) {
            ((EditText) amountView.getChildAt(1)).setText(String.valueOf(amount));
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void saleBeforeTheRowsArriveSellsNothingAndAClosedSaleGetsNoLateReply() {
        loginAs("1001", "107");
        // The latch holds back the reply to the ticket-list request, so the sale screen has no
        // rows when the test acts on it.
        CountDownLatch rows = holdExpiredReply("GET", "car/appmaster/getTourCarTicket");
        // Started before the screen opens, so that awaitIoWork later waits for the request this
        // screen issues.
        countIoWork();
        ActivityController<PrintTicketActivity> controller = Robolectric.buildActivity(PrintTicketActivity.class,
                intent(PrintTicketActivity.class)).setup();
        PrintTicketActivity sale = controller.get();
        ViewGroupAmount.set(sale.findViewById(R.id.amount_view), 2);
        click(sale.findViewById(R.id.btn_visit_ticket_print));
        // Without any rows, printing opens no confirmation dialog.
        assertNull(ShadowDialog.getLatestDialog());
        // The screen is destroyed before the held reply is released by countDown.
        controller.pause().stop().destroy();
        rows.countDown();
        awaitIoWork();
        // The late reply reaches a destroyed screen, and no toast may follow it.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ticketTypesAreListedPerLine() {
        loginAs("1001", "107");
        ChoiceTicketActivity choice = open(ChoiceTicketActivity.class, intent(ChoiceTicketActivity.class));
        RecyclerView tickets = list(choice, R.id.rcy_visit_ticketList);
        await(() -> tickets.getAdapter().getItemCount() == 4);
        assertEquals("选择票种", text(choice, R.id.tv_title));
        // Row 3 is the round-trip type of the summit line.
        assertEquals("线路:山顶专线", rowText(tickets, 3, R.id.tv_item_visit_ticket_line_name));
        assertEquals("票种:往返票", rowText(tickets, 3, R.id.tv_item_visit_ticket_type_name));
    }

    // ---- 15-16 verification ----

    @Test
    public void verifyRecordsShowTodayAndSearchByTicketNumber() {
        loginAs("1001", "2");
        SightseeingCarVerifyRecordActivity records = open(SightseeingCarVerifyRecordActivity.class,
                intent(SightseeingCarVerifyRecordActivity.class));
        RecyclerView rows = list(records, R.id.rcy_visitOrderManager);
        await(() -> rows.getAdapter().getItemCount() == 2 && text(records, R.id.tv_verification_ticketNum).equals("2"));
        assertEquals("今日共核销1次", text(records, R.id.tv_ticketTotalNum));
        assertEquals("票号: YL202401010002", rowText(rows, 0, R.id.tv_visitTicketNum));
        // Searches for a ticket number from an earlier day; one matching row plus the footer is
        // expected.
        search(records.findViewById(R.id.search_visit_order), "YL202312300003");
        click(records.findViewById(R.id.tv_searchClick));
        // The null check guards against row 0 being the footer holder, which lacks that text view,
        // while the search result is still on its way.
        await(() -> rows.getAdapter().getItemCount() == 2 && row(rows, 0).findViewById(R.id.tv_visitTicketName) != null
                && rowText(rows, 0, R.id.tv_visitTicketName).equals("票种名称:全天票"));
    }

    @Test
    public void recordsPagesStopWhileASearchIsShownAndAnEndedSessionOnSearchLogsOut() {
        // Eleven extra verification records today for account 1001, so today's list runs past one
        // page.
        for (int i = 10; i < 21; i++) {
            JsonObject verify = new JsonObject();
            verify.addProperty("scenicId", "1");
            verify.addProperty("masterId", "1001");
            verify.addProperty("orderNum", "YL2024010100" + i);
            verify.addProperty("ticketName", "单程票");
            verify.addProperty("verifyDate", LocalDate.now() + " 08:" + i + ":00");
            server.store().add("tourVerifies", verify);
        }
        loginAs("1001", "2");
        countIoWork();
        SightseeingCarVerifyRecordActivity records = open(SightseeingCarVerifyRecordActivity.class,
                intent(SightseeingCarVerifyRecordActivity.class));
        RecyclerView rows = list(records, R.id.rcy_visitOrderManager);
        // The first page is full, so paging would have more rows to fetch.
        await(() -> rows.getAdapter().getItemCount() == 11); // a page of 10 and the footer
        search(records.findViewById(R.id.search_visit_order), "YL202312300003");
        click(records.findViewById(R.id.tv_searchClick));
        await(() -> rows.getAdapter().getItemCount() == 2);
        // While the single search result is shown, a next-page request is forced by hand.
        // awaitIoWork lets any request it sent finish, and the count must stay at 2.
        ReflectionHelpers.setField(records, "lastVisiblePosition", 1);
        ((RecyclerView.OnScrollListener) ReflectionHelpers.getField(rows, "mScrollListener"))
                .onScrollStateChanged(rows, RecyclerView.SCROLL_STATE_IDLE);
        awaitIoWork();
        assertEquals(2, rows.getAdapter().getItemCount());

        // With the session ended, the next search's reply must log the user out.
        server.store().endSessions("1001");
        click(records.findViewById(R.id.tv_searchClick));
        assertExpiredSession(records);
    }

    /** Opens the verification of a scanned ticket; the seeded tickets have no boarding site. */
    private SightseeingTicketVerificationActivity scanned(String qr) {
        SightseeingTicketVerificationActivity screen = open(SightseeingTicketVerificationActivity.class,
                intent(SightseeingTicketVerificationActivity.class).putExtra("qr_scan_result", qr));
        // The status label filling in marks the ticket lookup as done.
        await(() -> !text(screen, R.id.tv_ticketStatus).isEmpty());
        return screen;
    }

    @Test
    public void scannedTicketIsShownAndBoardingUsesOneRide() {
        loginAs("1001", "2");
        SightseeingTicketVerificationActivity screen = scanned("TCSEEDTICKET0001");
        assertEquals("有效中", text(screen, R.id.tv_ticketStatus));
        assertEquals("青山湖景区", text(screen, R.id.tv_scenicName));
        assertEquals("车票类型:  往返票", text(screen, R.id.tv_ticketName));
        assertEquals("线路名称:  环湖观光线", text(screen, R.id.tv_lineName));
        // "2/2" means two rides left of two. Boarding leaves 1 in the store, adds a verification
        // record, finishes the screen and reopens the scanner.
        assertEquals("2/2", text(screen, R.id.tv_ticketValidTime));
        assertEquals("确认上车", text(screen, R.id.btn_confirmVerify));
        click(screen.findViewById(R.id.btn_confirmVerify));
        await(screen::isFinishing);
        assertEquals(CaptureActivity.class.getName(),
                started(screen).getComponent().getClassName());
        assertEquals(1, order("YL202401010001").get("verifyLeft").getAsInt());
        assertTrue(server.store().find("tourVerifies", "orderNum", "YL202401010001") != null);
    }

    @Test
    public void usedUpExpiredAndUnknownTicketsAreRefused() {
        loginAs("1001", "2");
        // Ticket 0002 has no rides left, so the button turns to continue scanning. Pressing it
        // returns to the scanner without touching verifyLeft, which stays 0.
        SightseeingTicketVerificationActivity used = scanned("TCSEEDTICKET0002");
        assertEquals("车票次数已用完", text(used, R.id.tv_ticketStatus));
        assertEquals("继续扫码", text(used, R.id.btn_confirmVerify));
        click(used.findViewById(R.id.btn_confirmVerify));
        assertEquals(CaptureActivity.class.getName(),
                started(used).getComponent().getClassName());
        assertEquals(0, order("YL202401010002").get("verifyLeft").getAsInt());

        // Ticket 0003 is refunded. An unknown code hides the info area with INVISIBLE, not GONE.
        assertEquals("该票已退款", text(scanned("TCSEEDTICKET0003"), R.id.tv_ticketStatus));
        SightseeingTicketVerificationActivity unknown = scanned("NOSUCHTICKET");
        assertEquals("无效车票", text(unknown, R.id.tv_ticketStatus));
        assertEquals(View.INVISIBLE, unknown.findViewById(R.id.rl_ticketInfo).getVisibility());
    }

    // ---- 17-18 passengers and driver performance ----

    @Test
    public void passengerViewCountsTodaysRidersAndOpensPerformance() {
        loginAs("1001", "2");
        PassengerConditionActivity screen = open(PassengerConditionActivity.class, intent(PassengerConditionActivity.class));
        RecyclerView rows = list(screen, R.id.rcy_ticketList);
        await(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("单程票", rowText(rows, 0, R.id.tv_name_ticket_passenger));
        // The first row counts one rider for the single-trip type.
        assertEquals("1 人/次", rowText(rows, 0, R.id.tv_num_ticket_passenger));
        click(screen.findViewById(R.id.tv_action));
        assertEquals(DriverPerformanceActivity.class.getName(), started(screen).getComponent().getClassName());
    }

    @Test
    public void driverPerformanceCountsTheChosenDays() {
        loginAs("1001", "2");
        DriverPerformanceActivity screen = open(DriverPerformanceActivity.class, intent(DriverPerformanceActivity.class));
        RecyclerView rows = list(screen, R.id.rcy_driver_performance);
        await(() -> rows.getAdapter().getItemCount() == 2);
        // Moving the start three days back adds a row, and three items result.
        pickDate(screen.findViewById(R.id.tv_driver_billStartTime), LocalDate.now().minusDays(3));
        click(screen.findViewById(R.id.btn_driverCheckBill));
        await(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals("全天票", rowText(rows, 1, R.id.tv_name_ticket_passenger));
    }

    // ---- 20 ticket-number entry ----

    @Test
    public void ticketNumberEntryIsNotOpenYet() {
        loginAs("1001", "2");
        InputTicketNumActivity screen = open(InputTicketNumActivity.class, intent(InputTicketNumActivity.class));
        assertEquals("票号验证", text(screen, R.id.tv_title));
        ((EditText) screen.findViewById(R.id.et_inputTicketNum)).setText("YL202401010001");
        click(screen.findViewById(R.id.btn_confirmTicketNum));
        // Only a toast follows; nothing is started and no request is checked.
        assertEquals("开发中，稍等.....", ShadowToast.getTextOfLatestToast());
    }

    // ---- branches: expired session, server refusals ----

    @Test
    public void expiredSessionLogsOutFromTheHub() {
        loginAs("1001", "3");
        server.store().endSessions("1001");
        // The hub is opened after the sessions were ended and must log out on its first reply.
        assertExpiredSession(open(SightseeingCarManagerActivity.class, intent(SightseeingCarManagerActivity.class)));
    }

    @Test
    public void sessionEndedBeforeBoardingLogsOut() {
        loginAs("1001", "2");
        SightseeingTicketVerificationActivity screen = scanned("TCSEEDTICKET0001");
        // The session ends after the ticket is shown. Confirming must log out and leave both
        // rides, verifyLeft 2, unused.
        server.store().endSessions("1001");
        click(screen.findViewById(R.id.btn_confirmVerify));
        assertExpiredSession(screen);
        assertEquals(2, order("YL202401010001").get("verifyLeft").getAsInt());
    }

    @Test
    public void saleOfALineTakenOfflineIsRefused() {
        loginAs("1001", "107");
        PrintTicketActivity sale = open(PrintTicketActivity.class, intent(PrintTicketActivity.class));
        RecyclerView tickets = list(sale, R.id.rcy_visit_ticket_list);
        await(() -> tickets.getAdapter().getItemCount() == 4);
        server.store().find("tourLines", "id", "1").addProperty("status", "1");
        click(row(tickets, 0));
        click(sale.findViewById(R.id.btn_visit_ticket_print));
        press(DialogInterface.BUTTON_POSITIVE);
        await(() -> "线路未运营".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, server.store().list("tourOrders").size());
    }
}
