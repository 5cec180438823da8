/*
 * Drives the sightseeing-bus screens of the merchant app under Robolectric. Each screen is opened
 * with the Intent extras its caller would send, and what it shows is checked against the server's
 * store. Each test first logs in as master 1001 so the prefs hold a session. It then opens a
 * screen, waits on a condition that shows the screen's loads have arrived, and reads views or
 * laid-out list rows. Clicks are checked through the Intent they start. Some tests change store
 * records, spoil the token, or hold server replies, to see how screens act on changed data, an
 * expired session, or a reply that arrives after the screen is gone.
 */
package com.seldator.cxj.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.ui.order.adapter.OrderPageAdapter;
import com.seldator.cxj.merchant.workManager.sightseeingBus.ui.CheckListActivity;
import com.seldator.cxj.merchant.workManager.sightseeingBus.ui.EditStationActivity;
import com.seldator.cxj.merchant.workManager.sightseeingBus.ui.ExamineGPSActivity;
import com.seldator.cxj.merchant.workManager.sightseeingBus.ui.ManagerDetailActivity;
import com.seldator.cxj.merchant.workManager.sightseeingBus.ui.NewCheckRecordActivity;
import com.seldator.cxj.merchant.workManager.sightseeingBus.ui.OrderRecordDetailActivity;
import com.seldator.cxj.merchant.workManager.sightseeingBus.ui.OrderSearchActivity;
import com.seldator.cxj.merchant.workManager.sightseeingBus.ui.StationActivity;
import com.seldator.cxj.merchant.workManager.sightseeingBus.ui.StationManagerActivity;
import com.seldator.cxj.merchant.workManager.ui.StationLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.concurrent.CountDownLatch;

import server.Dates;
import server.Store;

/**
 * The sightseeing buses: scenic overview, site manager with its car tabs, car detail and control,
 * car position, bill history, month bill, order search and order detail, each started by the
 * Intent its caller sends, against the stand-in server.
 */
public class SightseeingBusTest extends WithServer {

    /**
     * Reads a view's text as a String. It throws ClassCastException if the id names a view that is
     * not a TextView, and NullPointerException if the id is not in the shown layout.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Consumes one started Intent from the activity's shadow, so each click's Intent is taken only
     * once. With none pending it returns null, and callers then fail on getComponent().
     */
    private static Intent next(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** Logs in as the seeded admin of scenic 1, the way the login screens leave the prefs. */
    private void loginAdmin() {
        // The id and "45" match what StartTest finds stored after the admin login: master id 1001,
        // and an auth pref containing "45".
        loginAs("1001", "45");
        // This is the same pref StationLoginActivity stores on a real login; StartTest reads it
        // back as "1001".
        SpUtils.putValue("cxStationmasterId", "1001");
    }

    /**
     * setup() takes the activity through create, start and resume and makes it visible, so the
     * screen has already fired its first loads when it is returned.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Extras come as name/value pairs, so ("siteId", "S1") becomes one String extra. No extras
     * gives an empty Intent. An odd count throws ArrayIndexOutOfBoundsException when it reads the
     * value for the last name.
     */
    private <T extends Activity> T open(Class<T> type, String... extras) {
        Intent intent = new Intent();
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return open(type, intent);
    }

    /** Lays the list out so that its rows can be read. */
    private static View row(RecyclerView list, int position) {
        // Measures at a fixed 1080 by 8000 px so the list binds every row that fits. A position
        // outside that area, or past the item count, has no holder, and the call then fails with
        // NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        // Layout is what creates and binds the holders; without it
        // findViewHolderForAdapterPosition finds none.
        list.layout(0, 0, 1080, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /**
     * Locks on the store object, so the lookup does not interleave with other code that
     * synchronizes on the same monitor. Example: record("sightseeingCars", "car_id", "C3") returns
     * that car's JSON.
     */
    private JsonObject record(String kind, String field, String value) {
        synchronized (server.store()) {
            return server.store().find(kind, field, value);
        }
    }

    /** The income of scenic 1's rides that ended in the given month, as the screens print it. */
    private double monthIncome(LocalDate month) {
        // BigDecimal keeps the sum exact across records. Only the final doubleValue matches how
        // the screen prints it: 15 plus 25 gives 40, which String.valueOf prints as "40.0".
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject o : server.store().ofScenic("sightseeingOrders", "1")) {
            LocalDate day = Dates.day(Store.text(o, "endTime"));
            // Year and month must both match, so rides from the same month of another year are
            // left out.
            if (day.getYear() == month.getYear() && day.getMonthValue() == month.getMonthValue()) {
                sum = sum.add(Store.number(o, "totalMoney"));
            }
        }
        return sum.doubleValue();
    }

    // ---- the jobs ----

    @Test
    public void scenicOverviewShowsIncomeAndStations() {
        // The overview is scenic 1's, with two station rows. The first row's manage button passes
        // its site id on. The income block passes the scenic id with flag "0".
        loginAdmin();
        StationActivity station = open(StationActivity.class);
        RecyclerView list = station.findViewById(R.id.rcy_station_list);
        // Waits on both the row count and the header name, since reading either one alone could
        // catch the other still empty.
        await(() -> list.getAdapter().getItemCount() == 2 && !text(station, R.id.tv_manager_stationName).isEmpty());
        assertEquals("青山湖景区", text(station, R.id.tv_manager_stationName));
        // Incomes print as doubles, so 179 shows as "179.0".
        assertEquals("179.0", text(station, R.id.tv_stationTotalMoney));
        assertEquals("40.0", text(station, R.id.tv_station_todayMoney));
        assertEquals("东门站", rowText(list, 0, R.id.tv_item_station_name));
        assertEquals("站点收益:157.0", rowText(list, 0, R.id.tv_item_station_TotalMoney));
        assertEquals("站点车辆:3", rowText(list, 0, R.id.tv_item_station_carCount));

        // Row 0 is station S1, whose id the manager screen receives.
        click(row(list, 0).findViewById(R.id.btn_station_managerStation));
        Intent manager = next(station);
        assertEquals(StationManagerActivity.class.getName(), manager.getComponent().getClassName());
        assertEquals("S1", manager.getStringExtra("siteId"));
        click(station.findViewById(R.id.ll_station_totalMoney));
        Intent bills = next(station);
        assertEquals(CheckListActivity.class.getName(), bills.getComponent().getClassName());
        assertEquals("1", bills.getStringExtra("id"));
        // The flag tells CheckListActivity what kind of id it got. Here it is "0" with scenic "1";
        // the site test sends "1" with site "S1", and the car detail test sends "2" with car "C3".
        assertEquals("0", bills.getStringExtra("flag"));
    }

    /**
     * The logout button asks first. Only the positive button clears the token, opens
     * StationLoginActivity and closes the overview.
     */
    @Test
    public void logoutIsConfirmedAndOpensLogin() {
        loginAdmin();
        // Must come before open, so the I/O that onCreate starts is counted for the awaitIoWork
        // below.
        countIoWork();
        StationActivity station = open(StationActivity.class);
        // Lets the screen's loads end here: a reply left in flight would end in a later test.
        awaitIoWork();
        click(station.findViewById(R.id.btn_station_exitLogin));
        // Takes the dialog the exit button showed; the cast to the AppCompat AlertDialog must
        // match what the screen builds.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(StationLoginActivity.class.getName(), next(station).getComponent().getClassName());
        // An empty token is what GuideActivity treats as logged out (see StartTest's later-launch
        // test).
        assertEquals("", SpUtils.getValue("token", ""));
        assertTrue(station.isFinishing());
    }

    @Test
    public void siteManagerShowsIncomeAndOpensBillsAndEditor() {
        // Site S1 shows 40.0 for today and 157.0 in total, the same figures the overview gave in
        // its header and its first row.
        loginAdmin();
        StationManagerActivity manager = open(StationManagerActivity.class, "siteId", "S1");
        await(() -> !text(manager, R.id.tv_station_manager_stationName).isEmpty());
        assertEquals("东门站", text(manager, R.id.tv_station_manager_stationName));
        assertEquals("青山湖景区东门游客中心", text(manager, R.id.tv_station_manager_stationAddress));
        assertEquals("40.0", text(manager, R.id.tv_station_manager_todayMoney));
        assertEquals("157.0", text(manager, R.id.tv_station_managerTotalMoney));

        click(manager.findViewById(R.id.ll_station_manager_totalMoney));
        Intent bills = next(manager);
        assertEquals(CheckListActivity.class.getName(), bills.getComponent().getClassName());
        assertEquals("S1", bills.getStringExtra("id"));
        // Flag "1" marks a site id.
        assertEquals("1", bills.getStringExtra("flag"));
        click(manager.findViewById(R.id.btn_station_manager_editorStation));
        assertEquals(EditStationActivity.class.getName(), next(manager).getComponent().getClassName());
    }

    /** The pager's current tab's car list, once it holds the site's three cars. */
    private static RecyclerView carsOfTab(FragmentActivity manager, int tab) {
        // Selecting the tab and then idling the main looper lets the pager attach the page, so its
        // getView() is not null when read.
        ViewPager pager = manager.findViewById(R.id.viewPager_station_stationManager);
        pager.setCurrentItem(tab);
        ShadowLooper.idleMainLooper();
        // The list is read from the fragment that the adapter's getItem(tab) returns; that page
        // must already have a view.
        Fragment page = ((OrderPageAdapter) pager.getAdapter()).getItem(tab);
        RecyclerView list = page.getView().findViewById(R.id.recyclerView_fragment_carNumber);
        // Three is site S1's car count, so this helper fits only that site.
        await(() -> list.getAdapter().getItemCount() == 3);
        return list;
    }

    @Test
    public void carTabsListTheSiteCarsByPlatePowerAndEarnings() {
        // Tab 0 lists the cars by plate, tab 1 by earnings and tab 2 by power. The status text
        // reads on shelf, in use (with a ride time), or off shelf (with the charge label visible).
        loginAdmin();
        StationManagerActivity manager = open(StationManagerActivity.class, "siteId", "S1");
        TabLayout tabs = manager.findViewById(R.id.tab_station_stationManager);
        assertEquals("车牌号", tabs.getTabAt(0).getText());
        assertEquals("收益", tabs.getTabAt(1).getText());
        assertEquals("电量", tabs.getTabAt(2).getText());

        RecyclerView byPlate = carsOfTab(manager, 0);
        assertEquals("车牌号:浙A·G1001", rowText(byPlate, 0, R.id.tv_manager_carNumber));
        assertEquals("已上架", rowText(byPlate, 0, R.id.tv_manager_carStatus));
        assertEquals("电量:85", rowText(byPlate, 0, R.id.tv_manager_carPowerPercent));
        assertEquals("使用中", rowText(byPlate, 1, R.id.tv_manager_carStatus));
        assertEquals("1:2:5", rowText(byPlate, 1, R.id.tv_manager_orderTime));
        assertEquals("已下架", rowText(byPlate, 2, R.id.tv_manager_carStatus));
        assertEquals(View.VISIBLE, row(byPlate, 2).findViewById(R.id.tv_manager_chargeStatus).getVisibility());

        // The earnings order puts G1003 second, where the plate order has G1002.
        RecyclerView byEarnings = carsOfTab(manager, 1);
        assertEquals("车牌号:浙A·G1001", rowText(byEarnings, 0, R.id.tv_manager_carNumber));
        assertEquals("车牌号:浙A·G1003", rowText(byEarnings, 1, R.id.tv_manager_carNumber));
        RecyclerView byPower = carsOfTab(manager, 2);
        // The power tab puts the 20% car first and the 85% car last.
        assertEquals("电量:20", rowText(byPower, 0, R.id.tv_manager_carPowerPercent));
        assertEquals("电量:85", rowText(byPower, 2, R.id.tv_manager_carPowerPercent));

        // The power tab's first row is C3, the 20% car, so the click hands C3 to the detail
        // screen.
        click(row(byPower, 0).findViewById(R.id.btn_manager_car));
        Intent detail = next(manager);
        assertEquals(ManagerDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("C3", detail.getStringExtra("carId"));
    }

    /** A row bound to the first position, then reused for the second, as a scrolled list does. */
    @SuppressWarnings("unchecked")
    private static View rebind(RecyclerView list, int first, int second) {
        // The unchecked cast lets a holder be created and bound by hand, outside the list's own
        // recycling.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        // A fresh holder of the first row's view type is bound twice below, to show whether
        // binding the second position resets everything the first one set.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(first));
        adapter.bindViewHolder(holder, first);
        adapter.bindViewHolder(holder, second);
        return holder.itemView;
    }

    @Test
    public void reusedRowsDropTheEarlierCarsAndOrdersTime() {
        loginAdmin();
        StationManagerActivity manager = open(StationManagerActivity.class, "siteId", "S1");
        RecyclerView byPlate = carsOfTab(manager, 0);
        // Takes the status colour from a row bound only to C1, to compare with the reused row.
        int shelfColor = ((TextView) row(byPlate, 0).findViewById(R.id.tv_manager_carStatus)).getCurrentTextColor();
        View car = rebind(byPlate, 1, 0); // C2 in use 1:2:5, then C1 on the shelf
        assertEquals("已上架", ((TextView) car.findViewById(R.id.tv_manager_carStatus)).getText().toString());
        assertEquals(shelfColor, ((TextView) car.findViewById(R.id.tv_manager_carStatus)).getCurrentTextColor());
        // C2's ride time must not survive the rebind to C1.
        assertEquals(View.GONE, car.findViewById(R.id.tv_manager_orderTime).getVisibility());

        // Builds a copy of O3 with its own id and number and a ride length of 0; deepCopy leaves
        // the stored O3 unchanged.
        JsonObject noTime = record("sightseeingOrders", "orderId", "O3").deepCopy();
        noTime.addProperty("orderId", "O9");
        noTime.addProperty("orderNumber", "GG20260009");
        noTime.addProperty("orderWhenLong", 0);
        server.store().add("sightseeingOrders", noTime);
        OrderSearchActivity search = open(OrderSearchActivity.class);
        RecyclerView list = search.findViewById(R.id.rcy_search_result);
        ((SearchView) search.findViewById(R.id.search_order)).setQuery("GG2026000", true);
        await(() -> list.getAdapter().getItemCount() == 6);
        // Finds the O9 row's position. The loop has no bound, so if that row is absent it runs
        // into a missing holder and throws.
        int zero = 0;
        while (!rowText(list, zero, R.id.tv_recordItem_orderNumber).endsWith("0009")) {
            zero++;
        }
        // Binds another order first so the time field holds text, then O9, whose zero length must
        // leave the field empty.
        View order = rebind(list, zero == 0 ? 1 : 0, zero);
        assertEquals("", ((TextView) order.findViewById(R.id.tv_recordItem_useTime)).getText().toString());
    }

    @Test
    public void carDetailUnlocksAndShelvesTheCar() {
        // C3 starts off shelf. Open and lock set lockStatus to 1 and 0 in the store, and up and
        // down set is_shelves to 1 and 0. Each step waits for the toast or status text its reply
        // leads to before the store is read.
        loginAdmin();
        ManagerDetailActivity detail = open(ManagerDetailActivity.class, "carId", "C3");
        await(() -> !text(detail, R.id.tv_manager_detail_carNum).isEmpty());
        assertEquals("车牌号 浙A·G1003", text(detail, R.id.tv_manager_detail_carNum));
        assertEquals("已下架", text(detail, R.id.tv_car_status_detail));
        assertEquals("150.0元", text(detail, R.id.et_pledge));
        assertEquals("6人/辆", text(detail, R.id.tv_MaximumCapacity_Detail));
        assertEquals("8.0元/20分钟", text(detail, R.id.et_initiatePrice));
        assertEquals("50.0元", text(detail, R.id.et_check_detail));
        assertEquals("0", Store.text(record("sightseeingCars", "car_id", "C3"), "is_shelves"));

        click(detail.findViewById(R.id.btn_manager_car_open));
        await(() -> "开锁成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", Store.text(record("sightseeingCars", "car_id", "C3"), "lockStatus"));
        click(detail.findViewById(R.id.btn_manager_car_lock));
        await(() -> "锁车成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", Store.text(record("sightseeingCars", "car_id", "C3"), "lockStatus"));

        click(detail.findViewById(R.id.btn_manager_car_up));
        await(() -> text(detail, R.id.tv_car_status_detail).equals("已上架"));
        assertEquals("1", Store.text(record("sightseeingCars", "car_id", "C3"), "is_shelves"));
        // Once the car is shelved, its open button is no longer clickable.
        assertTrue(!detail.findViewById(R.id.btn_manager_car_open).isClickable());
        click(detail.findViewById(R.id.btn_manager_car_down));
        await(() -> text(detail, R.id.tv_car_status_detail).equals("已下架"));
        assertEquals("0", Store.text(record("sightseeingCars", "car_id", "C3"), "is_shelves"));

        click(detail.findViewById(R.id.rl_check_detail));
        Intent bills = next(detail);
        assertEquals(CheckListActivity.class.getName(), bills.getComponent().getClassName());
        // Flag "2" marks a car id.
        assertEquals("C3", bills.getStringExtra("id"));
        assertEquals("2", bills.getStringExtra("flag"));
        click(detail.findViewById(R.id.btn_manager_detail_location));
        Intent gps = next(detail);
        assertEquals(ExamineGPSActivity.class.getName(), gps.getComponent().getClassName());
        // The position screen takes the car under the key "id", the same key CheckListActivity
        // uses.
        assertEquals("C3", gps.getStringExtra("id"));
    }

    @Test
    public void carInUseShowsItsTimeQrCodeAndCallsTheRider() {
        // C2 is in use, so its ride time and the call button show once the status reads in use.
        loginAdmin();
        ManagerDetailActivity detail = open(ManagerDetailActivity.class, "carId", "C2");
        await(() -> text(detail, R.id.tv_car_status_detail).equals("使用中"));
        assertEquals("1:2:5", text(detail, R.id.tv_manager_car_useTime));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_call_customer).getVisibility());

        click(detail.findViewById(R.id.btn_manager_car_code));
        // The QR code opens in a PopupWindow, which is found through the application's shadow
        // rather than the activity's.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ImageView qr = popup.getContentView().findViewById(R.id.iv_qr_code);
        // A bitmap 600 px wide shows the code was actually drawn, not just that the window opened.
        assertEquals(600, ((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth());

        popup.dismiss();
        click(detail.findViewById(R.id.btn_call_customer));
        Intent dial = next(detail);
        // ACTION_DIAL opens the dialer with the rider's number filled in, without placing the
        // call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());
    }

    @Test
    public void carPositionScreenMarksTheCarsGps() {
        loginAdmin();
        // C1's position is read back from the log line the screen writes under the tag "data".
        ExamineGPSActivity gps = open(ExamineGPSActivity.class, "id", "C1");
        // The first log line under that tag marks the GPS reply as handled.
        await(() -> !ShadowLog.getLogsForTag("data").isEmpty());
        // The screen logs the position it puts its marker at.
        assertEquals("30.2745,120.1556", ShadowLog.getLogsForTag("data").get(0).msg);
        assertEquals("车辆位置", text(gps, R.id.tv_title));
        click(gps.findViewById(R.id.iv_back));
        assertTrue(gps.isFinishing());
    }

    @Test
    public void billHistoryListsMonthsByYearAndOpensAMonth() {
        loginAdmin();
        // Row 0 of the history is the year header and row 1 is the current month. The month row's
        // amount must equal monthIncome for today. Clicking the row passes id, flag, year and
        // month on.
        CheckListActivity bills = open(CheckListActivity.class, "id", "1", "flag", "0");
        RecyclerView list = bills.findViewById(R.id.recyclerView_check);
        await(() -> list.getAdapter().getItemCount() > 1);
        // LocalDate.now() ties the expected rows to the day the test runs.
        LocalDate today = LocalDate.now();
        assertEquals("历史账单", text(bills, R.id.tv_title));
        assertEquals(String.valueOf(today.getYear()), rowText(list, 0, R.id.tv_check_years));
        assertEquals(today.getMonthValue() + "月账单", rowText(list, 1, R.id.tv_mouth));
        assertEquals(String.valueOf(monthIncome(today)), rowText(list, 1, R.id.tv_money));
        // Two months with rides in the last 40 days, one 400 days ago: three month rows at least.
        assertTrue(list.getAdapter().getItemCount() >= 1 + 3 + 2);

        click(row(list, 1));
        Intent month = next(bills);
        assertEquals(NewCheckRecordActivity.class.getName(), month.getComponent().getClassName());
        assertEquals("1", month.getStringExtra("id"));
        assertEquals("0", month.getStringExtra("flag"));
        assertEquals(String.valueOf(today.getYear()), month.getStringExtra("year"));
        // The month is passed without padding, so March is sent as "3".
        assertEquals(String.valueOf(today.getMonthValue()), month.getStringExtra("month"));
    }

    @Test
    public void monthBillListsTheDaysRidesAndOpensOne() {
        loginAdmin();
        LocalDate today = LocalDate.now();
        // Car C1's bill for the current month (flag "2"): a day header row, then its two rides
        // with the newer first.
        NewCheckRecordActivity month = open(NewCheckRecordActivity.class, "id", "C1", "flag", "2",
                "year", String.valueOf(today.getYear()), "month", String.valueOf(today.getMonthValue()));
        RecyclerView list = month.findViewById(R.id.recyclerView_recordDetail);
        await(() -> list.getAdapter().getItemCount() > 1);
        assertEquals("本月账单明细共2笔", text(month, R.id.tv_recordDetail_total));
        // Row 0 is a day header in MM-dd form, such as "03-07".
        assertEquals(today.format(DateTimeFormatter.ofPattern("MM-dd")), rowText(list, 0, R.id.tv_detailDate));
        assertEquals("订单编号:GG20260002", rowText(list, 1, R.id.tv_recordItem_orderNumber));
        assertEquals("总金额:￥15.0", rowText(list, 1, R.id.tv_recordItem_orderTotalMoney));
        // Ride-time parts print without padding, as in "0:20:0".
        assertEquals("0:20:0", rowText(list, 1, R.id.tv_recordItem_useTime));
        assertEquals("订单编号:GG20260001", rowText(list, 2, R.id.tv_recordItem_orderNumber));

        click(row(list, 1));
        Intent order = next(month);
        assertEquals(OrderRecordDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("O2", order.getStringExtra("orderId"));
        // The toolbar action opens order search.
        click(month.findViewById(R.id.iv_action));
        assertEquals(OrderSearchActivity.class.getName(), next(month).getComponent().getClassName());
    }

    @Test
    public void orderSearchFindsOrdersByNumber() {
        loginAdmin();
        OrderSearchActivity search = open(OrderSearchActivity.class);
        RecyclerView list = search.findViewById(R.id.rcy_search_result);
        ((SearchView) search.findViewById(R.id.search_order)).setQuery("0003", true);
        await(() -> list.getAdapter().getItemCount() > 1);
        // A single match still adds the footer row.
        assertEquals(2, list.getAdapter().getItemCount()); // one order and the footer
        assertEquals("订单编号:GG20260003", rowText(list, 0, R.id.tv_recordItem_orderNumber));
        assertEquals("总金额:￥32.0", rowText(list, 0, R.id.tv_recordItem_orderTotalMoney));

        click(row(list, 0));
        Intent order = next(search);
        assertEquals(OrderRecordDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("O3", order.getStringExtra("orderId"));
    }

    @Test
    public void orderDetailShowsTheBillAndHidesEmptyRows() {
        loginAdmin();
        // O3 runs from 东门站 to 湖心站. Amounts print with ￥ and the double's one decimal place.
        OrderRecordDetailActivity order = open(OrderRecordDetailActivity.class, "orderId", "O3");
        await(() -> !text(order, R.id.tv_OrderNum).isEmpty());
        assertEquals("浙A·G1002", text(order, R.id.tv_CarNum));
        assertEquals("GG20260003", text(order, R.id.tv_OrderNum));
        assertEquals("0:40:0", text(order, R.id.tv_OrderWhenLong));
        assertEquals("东门站", text(order, R.id.tv_GetCarStation));
        assertEquals("湖心站", text(order, R.id.tv_BackCarStation));
        assertEquals("￥10.0", text(order, R.id.tv_StartPrice));
        assertEquals("￥50.0", text(order, R.id.tv_RechargeAmount));
        assertEquals("￥5.0", text(order, R.id.tv_ReturnAmount));
        assertEquals("￥3.0", text(order, R.id.tv_UnReturnAmount));
        assertEquals("￥32.0", text(order, R.id.tv_ConsumeAmount));
        // With no arrearage, both the value and its label are hidden.
        assertEquals(View.GONE, order.findViewById(R.id.tv_ArrearageAmount).getVisibility());
        assertEquals(View.GONE, order.findViewById(R.id.tv_arrearage_amount).getVisibility());
    }

    @Test
    public void editStationShowsItsTitleAndGoesBack() {
        loginAdmin();
        // The editor opens without extras; only its title and back button are checked.
        EditStationActivity edit = open(EditStationActivity.class);
        assertEquals("编辑站点", text(edit, R.id.tv_title));
        click(edit.findViewById(R.id.iv_back));
        assertTrue(edit.isFinishing());
    }

    // ---- the branches ----

    @Test
    public void lockingAShelvedCarIsRefusedWithTheServersMessage() {
        // C1 is shelved, so the server refuses to unlock it and the screen toasts the server's own
        // text. The store keeps lockStatus "0".
        loginAdmin();
        ManagerDetailActivity detail = open(ManagerDetailActivity.class, "carId", "C1");
        await(() -> text(detail, R.id.tv_car_status_detail).equals("已上架"));
        click(detail.findViewById(R.id.btn_manager_car_open));
        await(() -> "车辆已上架,请先下架".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", Store.text(record("sightseeingCars", "car_id", "C1"), "lockStatus"));
    }

    @Test
    public void expiredSessionLeadsBackToLogin() {
        // A token the server rejects makes the overview finish and open StationLoginActivity, with
        // the expiry toast.
        loginAdmin();
        SpUtils.putValue("token", "no-longer-valid");
        StationActivity station = open(StationActivity.class);
        await(() -> station.isFinishing());
        assertEquals(StationLoginActivity.class.getName(), next(station).getComponent().getClassName());
        assertTrue(ShadowToast.showedToast("用户信息过期,请重新登录"));

        // Logs in again before spoiling the token a second time, so the car-detail half starts
        // from the same prefs as the overview half.
        loginAdmin();
        SpUtils.putValue("token", "no-longer-valid");
        ManagerDetailActivity detail = open(ManagerDetailActivity.class, "carId", "C3");
        // Runs the screen's pending main-thread work before the click.
        ShadowLooper.idleMainLooper();
        click(detail.findViewById(R.id.btn_manager_car_up));
        await(() -> detail.isFinishing());
        // The refused shelve leaves is_shelves at "0".
        assertEquals("0", Store.text(record("sightseeingCars", "car_id", "C3"), "is_shelves"));
    }

    @Test
    public void closedOverviewCarPositionAndCarDetailGetNoLateReply() {
        loginAdmin();
        // Each latch holds the server's reply for one endpoint. The replies are released only
        // after all three screens are destroyed, so each one lands on a closed screen and no toast
        // may follow.
        CountDownLatch income = holdExpiredReply("GET", "car/master/getScenicIncome");
        CountDownLatch position = holdExpiredReply("POST", "car/master/appGetCarGps");
        CountDownLatch detail = holdExpiredReply("GET", "car/master/getMasterCarInfo");
        // Counting starts before the screens are built, so their first requests are covered by
        // awaitIoWork.
        countIoWork();
        Robolectric.buildActivity(StationActivity.class).setup().pause().stop().destroy();
        Robolectric.buildActivity(ExamineGPSActivity.class, new Intent().putExtra("id", "C1")).setup().pause().stop().destroy();
        Robolectric.buildActivity(ManagerDetailActivity.class, new Intent().putExtra("carId", "C1")).setup().pause().stop().destroy();
        income.countDown();
        position.countDown();
        detail.countDown();
        awaitIoWork();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchWithoutAKeywordFindsNothing() {
        loginAdmin();
        countIoWork();
        OrderSearchActivity search = open(OrderSearchActivity.class);
        RecyclerView list = search.findViewById(R.id.rcy_search_result);
        // Runs the search action while the query is still empty.
        click(search.findViewById(R.id.btn_station_search_action));
        awaitIoWork();
        // Nothing is listed and no toast appears: the empty keyword gets neither results nor a
        // message.
        assertEquals(1, list.getAdapter().getItemCount()); // the footer alone
        assertNull(ShadowToast.getLatestToast());
    }
}
