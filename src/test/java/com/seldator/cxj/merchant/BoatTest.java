/*
 * Drives the app's cruise-boat screens under Robolectric against the server that WithServer holds,
 * and checks both what each screen shows and what that server's store holds afterwards. The static
 * helpers at the top do the shared work: opening a module from the home grid by its label, laying
 * out RecyclerViews so their rows exist, tapping dialog buttons, reading dialog titles and looking
 * up store records. Tests log in with an auth code, build an activity with the extras that screen
 * reads, and use await to wait for asynchronous loads. They then assert on views, started Intents,
 * toasts, dialogs or store fields. A captured Intent never runs the next screen by itself; where a
 * test goes on, it builds that activity itself from the Intent.
 */
package com.seldator.cxj.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.seldator.cxj.merchant.ui.MainActivity;
import com.seldator.cxj.merchant.workManager.boat.ui.CruiseBoarManagerDetailActivity;
import com.seldator.cxj.merchant.workManager.boat.ui.CruiseBoatCheckBillActivity;
import com.seldator.cxj.merchant.workManager.boat.ui.CruiseBoatListActivity;
import com.seldator.cxj.merchant.workManager.boat.ui.CruiseBoatManagerDetailActivity;
import com.seldator.cxj.merchant.workManager.boat.ui.CruiseBoatOrderDetailActivity;
import com.seldator.cxj.merchant.workManager.boat.ui.CruiseBoatQueueNumDetailActivity;
import com.seldator.cxj.merchant.workManager.boat.ui.CruiseBoatSearchOrderActivity;
import com.seldator.cxj.merchant.workManager.boat.ui.CruiseBoatStartOrderActivity;
import com.seldator.cxj.merchant.workManager.boat.ui.CruiseBoatStationListActivity;
import com.seldator.cxj.merchant.workManager.boat.ui.CruiseBoatStationManagerActivity;
import com.seldator.cxj.merchant.workManager.ui.StationLoginActivity;
import com.seldator.cxj.merchant.workManager.zxing.activity.CaptureActivity;
import com.seldator.cxj.merchant.workManager.boat.ui.CruiseBoatQueueNumStationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import androidx.appcompat.widget.SearchView;
import android.widget.EditText;

import java.math.BigDecimal;
import java.time.LocalDate;

/**
 * Cruise boats: sites, boats, bills, orders, manual start order and queue calling, each against
 * the stand-in server.
 */
public class BoatTest extends WithServer {

    /** Logs in as admin with the given auth, taps the home grid's module and returns the Intent sent. */
    static Intent fromGrid(WithServer test, String auth, String module) {
        // The login has to happen before MainActivity is built, so that the grid is set up under
        // this user and auth.
        test.loginAs("1001", auth);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.findViewById(R.id.rcy_module);
        // The RecyclerView has no size until it is measured and laid out, so it binds no view
        // holders. Without these two calls findViewHolderForAdapterPosition returns null and the
        // loop throws a NullPointerException. A row below the fixed 3000-pixel height would also
        // stay unbound.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 3000);
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            android.view.View item = grid.findViewHolderForAdapterPosition(i).itemView;
            // Labels are compared exactly against the row's TextView, and the first matching row
            // is the one tapped.
            if (module.equals(((TextView) item.findViewById(R.id.tv_itemModule)).getText().toString())) {
                click(item);
                // getNextStartedActivity takes the Intent off the shadow's queue, so a second call
                // would return the next start or null.
                return shadowOf(main).getNextStartedActivity();
            }
        }
        // Reached only when no bound row carries the given label.
        throw new AssertionError("no module " + module);
    }

    /**
     * Uses the same measure-and-layout trick as fromGrid so rows get view holders. Callers call it
     * again after data changes so that fresh rows are bound, and it returns the list so a call can
     * be chained.
     */
    static RecyclerView laidOut(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return list;
    }

    /**
     * The cast throws ClassCastException if the id is not a TextView, and the lookup gives a
     * NullPointerException if the id is absent under the parent.
     */
    static String text(android.view.View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Taps a button of the dialog shown last (platform or AndroidX AlertDialog). */
    static void confirm(int button) {
        // The two AlertDialog classes share no getButton method, so the instanceof picks the cast.
        // Any other Dialog type would throw ClassCastException, and no dialog at all gives a
        // NullPointerException.
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        click(d instanceof android.app.AlertDialog ? ((android.app.AlertDialog) d).getButton(button)
                : ((androidx.appcompat.app.AlertDialog) d).getButton(button));
    }

    /** The title of the dialog shown last, or null if none is showing. */
    static String dialogTitle() {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        // A dismissed dialog stays the latest one, so isShowing keeps a closed dialog from
        // matching.
        if (d == null || !d.isShowing()) {
            return null;
        }
        if (d instanceof android.app.AlertDialog) {
            // For platform dialogs the title comes from the shadow, and String.valueOf turns a
            // missing title into the text "null" instead of null.
            return String.valueOf(shadowOf((android.app.AlertDialog) d).getTitle());
        }
        // AndroidX dialogs are read through their alertTitle view, which may be absent in a dialog
        // without a title.
        TextView title = d.findViewById(R.id.alertTitle);
        return title == null ? null : title.getText().toString();
    }

    static void awaitDialog(String title) {
        // The expected title is the receiver of equals, so a null from dialogTitle just keeps the
        // wait going instead of throwing.
        await(() -> title.equals(dialogTitle()));
    }

    static JsonObject record(WithServer test, String kind, String field, String value) {
        // Returns whatever the store's find gives for the first record of that kind whose field
        // equals the value.
        return test.server.store().find(kind, field, value);
    }

    static String field(WithServer test, String kind, String id, String field) {
        // Vehicle records are keyed by car_id and every other kind by id. For example, field(this,
        // "vehicles", "5002", "is_shelves") looks up the vehicle with car_id 5002.
        String idField = kind.equals("vehicles") ? "car_id" : "id";
        // Throws a NullPointerException if no record matches or the field is absent.
        return record(test, kind, idField, id).get(field).getAsString();
    }

    @Test
    public void queueStationsOpenTheCallingScreenWithTheMenuItem() {
        Intent intent = fromGrid(this, "71", "游船叫号");
        assertEquals(CruiseBoatQueueNumStationActivity.class.getName(), intent.getComponent().getClassName());
        CruiseBoatQueueNumStationActivity stations = Robolectric.buildActivity(CruiseBoatQueueNumStationActivity.class, intent).setup().get();
        RecyclerView list = stations.findViewById(R.id.rcy_queue_num_station);
        await(() -> list.getAdapter().getItemCount() == 2 && org.robolectric.util.ReflectionHelpers.getField(stations, "menuId") != null);
        // Laid out only after the load, so both rows have view holders.
        laidOut(stations, R.id.rcy_queue_num_station);
        assertEquals("东湖码头", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_item_boat_queue_station_name));
        // Taps the second station so that its name and id, not the first's, must reach the Intent.
        click(list.findViewHolderForAdapterPosition(1).itemView);
        Intent open = shadowOf(stations).getNextStartedActivity();
        assertEquals(CruiseBoatQueueNumDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("西湖码头", open.getStringExtra("station_name"));
        assertEquals(2, open.getIntExtra("station_id", 0));
        assertEquals("m71", open.getStringExtra("menu_id"));
    }

    private CruiseBoatQueueNumDetailActivity openCalling() {
        loginAs("1001", "71");
        // Builds the calling screen directly with the extras the station list would send, leaving
        // the grid out.
        Intent intent = new Intent().putExtra("station_name", "东湖码头").putExtra("station_id", 1).putExtra("menu_id", "m71");
        CruiseBoatQueueNumDetailActivity calling = Robolectric.buildActivity(CruiseBoatQueueNumDetailActivity.class, intent).setup().get();
        RecyclerView list = calling.findViewById(R.id.rcy_boat_type_list);
        // Waits for both boat-type rows, since tests use position 0 and position 1.
        await(() -> list.getAdapter().getItemCount() == 2);
        laidOut(calling, R.id.rcy_boat_type_list);
        return calling;
    }

    @Test
    public void callingTheNextNumberShowsItAndTheServerMovesTheQueueOn() {
        CruiseBoatQueueNumDetailActivity calling = openCalling();
        assertEquals("东湖码头", text(calling.getWindow().getDecorView(), R.id.tv_boat_queue_num_station_name));
        RecyclerView list = calling.findViewById(R.id.rcy_boat_type_list);
        android.view.View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("双人脚踏船", text(row, R.id.tv_item_boat_type_name));
        assertEquals("2", text(row, R.id.tv_item_boat_queue_num));
        click(row.findViewById(R.id.rl_item_boat_queue_forward));
        confirm(DialogInterface.BUTTON_POSITIVE);
        // Each poll lays the list out again, so the row bound after the server's reply is the one
        // read. The number moves from 2 to 3 once the call goes through.
        await(() -> "3".equals(text(laidOut(calling, R.id.rcy_boat_type_list).findViewHolderForAdapterPosition(0).itemView, R.id.tv_item_boat_queue_num)));
        // After the call, ticket 103 has status 1 and ticket 102 has status 2 in the store.
        assertEquals("1", server.store().find("callTickets", "id", "103").get("status").getAsString());
        assertEquals("2", server.store().find("callTickets", "id", "102").get("status").getAsString());
    }

    @Test
    public void callingAnEmptyQueueSaysNobodyWaits() {
        CruiseBoatQueueNumDetailActivity calling = openCalling();
        android.view.View row = ((RecyclerView) calling.findViewById(R.id.rcy_boat_type_list)).findViewHolderForAdapterPosition(1).itemView;
        // The second boat type has an empty queue, which the row shows as 000.
        assertEquals("000", text(row, R.id.tv_item_boat_queue_num));
        click(row.findViewById(R.id.rl_item_boat_queue_forward));
        confirm(DialogInterface.BUTTON_POSITIVE);
        awaitDialog("当前无人排队");
        // The same row view is read again, so the number did not change after the refusal dialog.
        assertEquals("000", text(row, R.id.tv_item_boat_queue_num));
    }

    // ---- job 1: boat sites ----

    private CruiseBoatStationListActivity openSites() {
        // Auth 58 with the grid label is expected to open the site list.
        Intent intent = fromGrid(this, "58", "游船管理");
        assertEquals(CruiseBoatStationListActivity.class.getName(), intent.getComponent().getClassName());
        CruiseBoatStationListActivity sites = Robolectric.buildActivity(CruiseBoatStationListActivity.class, intent).setup().get();
        RecyclerView list = sites.findViewById(R.id.rcy_boat_site_list);
        // Both sites must be loaded before laying out, or rows would be missing.
        await(() -> list.getAdapter().getItemCount() == 2);
        laidOut(sites, R.id.rcy_boat_site_list);
        return sites;
    }

    @Test
    public void boatSitesListWithCountsAndOpenTheirBoats() {
        CruiseBoatStationListActivity sites = openSites();
        android.view.View row = ((RecyclerView) sites.findViewById(R.id.rcy_boat_site_list)).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("一号码头", text(row, R.id.tv_item_bicycle_station_name));
        // The counts come from the server's data for the first site: three boats and one not yet
        // returned.
        assertEquals("站点游船:3", text(row, R.id.tv_item_bicycle_station_carCount));
        assertEquals("未还游船:1", text(row, R.id.tv_item_bicycle_station_unReturnCar));
        click(row.findViewById(R.id.btn_bicycle_station_managerStation));
        Intent open = shadowOf(sites).getNextStartedActivity();
        assertEquals(CruiseBoatListActivity.class.getName(), open.getComponent().getClassName());
        // The site id travels as a String extra, so getStringExtra must be used here, not
        // getIntExtra.
        assertEquals("51", open.getStringExtra("siteId"));
    }

    @Test
    public void siteSearchSendsLettersToTheDetailAndDigitsToTheStartOrder() {
        CruiseBoatStationListActivity sites = openSites();
        SearchView search = sites.findViewById(R.id.search_boat);
        // With submit set to true the query listener runs at once. The lowercase input c002
        // reaches the detail as carNum C002, so the code is upper-cased on the way.
        search.setQuery("c002", true);
        Intent detail = shadowOf(sites).getNextStartedActivity();
        assertEquals(CruiseBoatManagerDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("C002", detail.getStringExtra("carNum"));
        // This time submit is false and the search text is tapped instead. An all-digit input is
        // sent to the start-order screen as orderNum.
        search.setQuery("20260001", false);
        click(sites.findViewById(R.id.tv_search_boat));
        Intent start = shadowOf(sites).getNextStartedActivity();
        assertEquals(CruiseBoatStartOrderActivity.class.getName(), start.getComponent().getClassName());
        assertEquals("20260001", start.getStringExtra("orderNum"));
        // An empty query starts nothing and only shows the prompt toast.
        search.setQuery("", false);
        click(sites.findViewById(R.id.tv_search_boat));
        assertEquals("请输入编号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scanningABoatCodeOpensItsDetail() {
        CruiseBoatStationListActivity sites = openSites();
        click(sites.findViewById(R.id.btn_scan2openBoat));
        Intent toScan = shadowOf(sites).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), toScan.getComponent().getClassName());
        // Scans.scan feeds the payload to the capture screen and returns the Intent it leads to. A
        // boat code payload carries no= and type=5.
        Intent detail = Scans.scan(toScan, "no=C002&type=5");
        assertEquals(CruiseBoatManagerDetailActivity.class.getName(), detail.getComponent().getClassName());
        CruiseBoatManagerDetailActivity screen = Robolectric.buildActivity(CruiseBoatManagerDetailActivity.class, detail).setup().get();
        // The detail loads boat C002 from the scanned number.
        await(() -> text(screen.getWindow().getDecorView(), R.id.tv_manager_boat_detail_carNum).equals("游船号:C002"));
    }

    @Test
    public void allBoatsGoOffTheShelfAfterConfirming() {
        CruiseBoatStationListActivity sites = openSites();
        click(sites.findViewById(R.id.btn_all_boat_down));
        // On this confirmation the negative button is the one that carries out the action.
        confirm(DialogInterface.BUTTON_NEGATIVE);
        awaitDialog("下架成功");
        // Checks every vehicle of car_type 5 for off-shelf state. Vehicle 3001, which has another
        // type, must still be on the shelf, so the action touched only boats.
        for (JsonObject v : server.store().list("vehicles")) {
            if (v.get("car_type").getAsString().equals("5")) {
                assertEquals("0", v.get("is_shelves").getAsString());
            } else if (v.get("car_id").getAsString().equals("3001")) {
                assertEquals("1", v.get("is_shelves").getAsString());
            }
        }
    }

    @Test
    public void expiredSessionOnTheSiteListLeadsToLogin() {
        loginAs("1001", "58");
        // Ending the session after login means the first request the site list makes meets an
        // expired session.
        server.store().endSessions("1001");
        CruiseBoatStationListActivity sites = Robolectric.buildActivity(CruiseBoatStationListActivity.class).setup().get();
        // peekNextStartedActivity waits without taking the Intent off the queue, so the next line
        // can still read it.
        await(() -> shadowOf(sites).peekNextStartedActivity() != null);
        assertEquals(StationLoginActivity.class.getName(), shadowOf(sites).getNextStartedActivity().getComponent().getClassName());
        assertEquals("用户信息过期,请重新登录", ShadowToast.getTextOfLatestToast());
    }

    // ---- job 2: boats of a site ----

    @Test
    public void boatsOfASiteShowTheirStateAndOpenTheDetail() {
        loginAs("1001", "58");
        // Opens the boats of site 51 directly, with the same siteId extra the site list sends.
        CruiseBoatListActivity boats = Robolectric.buildActivity(CruiseBoatListActivity.class, new Intent().putExtra("siteId", "51")).setup().get();
        RecyclerView list = boats.findViewById(R.id.rcy_boat_list);
        await(() -> list.getAdapter().getItemCount() == 3);
        laidOut(boats, R.id.rcy_boat_list);
        // Expected number and state text for each row in order, one per car state shown.
        String[][] rows = {{"游船号:C001", "使用中"}, {"游船号:C002", "已上架"}, {"游船号:C003", "已下架"}};
        for (int i = 0; i < rows.length; i++) {
            android.view.View row = list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(rows[i][0], text(row, R.id.tv_manager_bicycle_carNumber));
            assertEquals(rows[i][1], text(row, R.id.tv_manager_bicycle_carStatus));
        }
        // The detail button of the second row should carry that boat's id, 5002.
        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_manager_bicycle_car));
        Intent open = shadowOf(boats).getNextStartedActivity();
        assertEquals(CruiseBoatManagerDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("5002", open.getStringExtra("carId"));
    }

    // ---- job 3: boat detail and management ----

    private CruiseBoatManagerDetailActivity openDetail(String carId) {
        loginAs("1001", "58");
        CruiseBoatManagerDetailActivity detail = Robolectric.buildActivity(CruiseBoatManagerDetailActivity.class,
                new Intent().putExtra("carId", carId).putExtra("siteId", "51")).setup().get();
        // The status text stays empty until the boat is loaded, so a non-empty status marks the
        // load as done.
        await(() -> !text(detail.getWindow().getDecorView(), R.id.tv_boat_status_detail).isEmpty());
        return detail;
    }

    @Test
    public void boatDetailShowsPricesAndGoesOffTheShelf() {
        CruiseBoatManagerDetailActivity detail = openDetail("5002");
        android.view.View v = detail.getWindow().getDecorView();
        assertEquals("游船号:C002", text(v, R.id.tv_manager_boat_detail_carNum));
        // Deposit, start price, extra price and capacity are each shown with their unit text.
        assertEquals("100元", text(v, R.id.et_boat_pledge));
        assertEquals("5元/30分钟", text(v, R.id.et_boat_initiatePrice));
        assertEquals("2元/15分钟", text(v, R.id.et_boat_exercisePrice));
        assertEquals("1人/辆", text(v, R.id.tv_boat_MaximumCapacity_Detail));
        assertEquals("已上架", text(v, R.id.tv_boat_status_detail));
        click(v.findViewById(R.id.btn_manager_boat_down));
        confirm(DialogInterface.BUTTON_POSITIVE);
        // The status view is polled until the server's answer reaches the screen, and only then is
        // the store checked.
        await(() -> "已下架".equals(text(v, R.id.tv_boat_status_detail)));
        assertEquals("0", field(this, "vehicles", "5002", "is_shelves"));
    }

    @Test
    public void endingTheRunningOrderOfABoatFreesIt() {
        CruiseBoatManagerDetailActivity detail = openDetail("5001");
        android.view.View v = detail.getWindow().getDecorView();
        assertEquals("使用中", text(v, R.id.tv_boat_status_detail));
        // Boat 5001 has order 501 running. Ending it closes the order with status 1 and frees the
        // boat with car_status 0.
        click(v.findViewById(R.id.btn_manager_boat_endOrder));
        confirm(DialogInterface.BUTTON_POSITIVE);
        awaitDialog("订单已结束");
        assertEquals("1", field(this, "vehicleOrders", "501", "order_status"));
        assertEquals("0", field(this, "vehicles", "5001", "car_status"));
    }

    @Test
    public void endingAnOrderOfAFreeBoatShowsTheServersRefusal() {
        CruiseBoatManagerDetailActivity detail = openDetail("5002");
        // Boat 5002 has no running order, so the server's refusal text is shown as the dialog
        // title.
        click(detail.findViewById(R.id.btn_manager_boat_endOrder));
        confirm(DialogInterface.BUTTON_POSITIVE);
        awaitDialog("该车辆没有进行中的订单");
    }

    @Test
    public void scanWithoutTheBoatModuleIsRefused() {
        // Logging in with auth 62 is expected to make the detail refuse a scanned boat code.
        loginAs("1001", "62");
        CruiseBoatManagerDetailActivity detail = Robolectric.buildActivity(CruiseBoatManagerDetailActivity.class,
                new Intent().putExtra("qr_scan_result", "no=C002&type=5")).setup().get();
        // The refusal dialog is already up after setup, so no await is needed.
        assertEquals("游船号不合法", dialogTitle());
        confirm(DialogInterface.BUTTON_POSITIVE);
        // Confirming the refusal finishes the detail screen.
        assertTrue(detail.isFinishing());
    }

    // ---- jobs 4 and 5: the search/scan launcher and the older detail ----

    @Test
    public void launcherSearchOpensTheOlderDetailWhichEndsAnOrderWithAReason() {
        loginAs("1001", "58");
        // The launcher is built without extras. Its search hands the typed code to the older
        // detail class.
        CruiseBoatStationManagerActivity launcher = Robolectric.buildActivity(CruiseBoatStationManagerActivity.class).setup().get();
        ((SearchView) launcher.findViewById(R.id.search_boat)).setQuery("c001", false);
        click(launcher.findViewById(R.id.tv_search_boat));
        Intent open = shadowOf(launcher).getNextStartedActivity();
        assertEquals(CruiseBoarManagerDetailActivity.class.getName(), open.getComponent().getClassName());
        CruiseBoarManagerDetailActivity detail = Robolectric.buildActivity(CruiseBoarManagerDetailActivity.class, open).setup().get();
        android.view.View v = detail.getWindow().getDecorView();
        // The older detail loads boat C001 in use.
        await(() -> "使用中".equals(text(v, R.id.tv_boat_status_detail)));
        assertEquals("游船号:C001", text(v, R.id.tv_manager_boat_detail_carNum));
        click(v.findViewById(R.id.btn_manager_boat_endOrder));
        // Ending the order here opens a custom dialog asking for a reason, not a plain
        // confirmation.
        android.app.Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.et_return_reason_dialog)).setText("游客落水");
        click(reason.findViewById(R.id.btn_confirmReturn_dialog));
        // The store is polled because the request finishes asynchronously. The typed reason must
        // be saved as end_reason.
        await(() -> "1".equals(field(this, "vehicleOrders", "501", "order_status")));
        assertEquals("游客落水", field(this, "vehicleOrders", "501", "end_reason"));
        // The launcher's scan button should still lead to the capture screen.
        click(launcher.findViewById(R.id.btn_scan2openBoat));
        assertEquals(CaptureActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- job 6: manual start order ----

    private CruiseBoatStartOrderActivity openStartOrder(String orderNum) {
        // Nothing is awaited here, because each caller waits for what it needs, including a
        // not-found dialog.
        loginAs("1001", "58");
        CruiseBoatStartOrderActivity start = Robolectric.buildActivity(CruiseBoatStartOrderActivity.class,
                new Intent().putExtra("orderNum", orderNum)).setup().get();
        return start;
    }

    @Test
    public void startingATicketOnAFreeBoatStartsTheOrder() {
        CruiseBoatStartOrderActivity start = openStartOrder("20260001");
        android.view.View v = start.getWindow().getDecorView();
        // The order number shows once the ticket has loaded, and the prepaid amount is read after
        // that.
        await(() -> "20260001".equals(text(v, R.id.tv_boat_crash_order_number)));
        assertEquals("100元", text(v, R.id.tv_boat_crash_order_pre_pay));
        ((EditText) v.findViewById(R.id.et_crash_order_boat_number)).setText("c002");
        click(v.findViewById(R.id.btn_boat_crash_order_start));
        // The success text sits in the dialog's message view, not its title, so awaitDialog cannot
        // be used.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && "订单开启成功，已开始计时".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()));
        // Starting the order marks boat 5002 in use and links it to the new order 5P1. That order
        // is open with status 0 and type 2.
        assertEquals("1", field(this, "vehicles", "5002", "car_status"));
        assertEquals("5P1", field(this, "vehicles", "5002", "order_id"));
        assertEquals("0", field(this, "vehicleOrders", "5P1", "order_status"));
        assertEquals("2", field(this, "vehicleOrders", "5P1", "order_type"));
        // Confirming the success dialog closes the start-order screen.
        confirm(DialogInterface.BUTTON_POSITIVE);
        assertTrue(start.isFinishing());
    }

    @Test
    public void startOrderRefusesABusyBoatAndAnEmptyNumber() {
        CruiseBoatStartOrderActivity start = openStartOrder("20260002");
        android.view.View v = start.getWindow().getDecorView();
        await(() -> "20260002".equals(text(v, R.id.tv_boat_crash_order_number)));
        // With an empty boat number the screen shows a toast and sends no request.
        click(v.findViewById(R.id.btn_boat_crash_order_start));
        assertEquals("请输入游船编号", ShadowToast.getTextOfLatestToast());
        ((EditText) v.findViewById(R.id.et_crash_order_boat_number)).setText("C001");
        click(v.findViewById(R.id.btn_boat_crash_order_start));
        // The busy boat C001 is refused with a message dialog.
        await(() -> ShadowDialog.getLatestDialog() != null && "该游船未上架或正在使用".equals(
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()));
        // The refused ticket 5P2 keeps status 0.
        assertEquals("0", field(this, "boatPendingOrders", "5P2", "status"));
    }

    @Test
    public void anUnknownTicketNumberIsNotFound() {
        CruiseBoatStartOrderActivity start = openStartOrder("99999999");
        // The number 99999999 matches no ticket, so the screen reports it as not found.
        awaitDialog("未找到订单");
        confirm(DialogInterface.BUTTON_POSITIVE);
        assertTrue(start.isFinishing());
    }

    @Test
    public void scanningATicketFromTheBoatSitesOpensTheStartOrder() {
        CruiseBoatStationListActivity sites = openSites();
        click(sites.findViewById(R.id.btn_scan2openBoat));
        // An all-digit payload scanned from the site list is taken as a ticket number, unlike the
        // no=&type= boat codes.
        Intent start = Scans.scan(shadowOf(sites).getNextStartedActivity(), "20260002");
        assertEquals(CruiseBoatStartOrderActivity.class.getName(), start.getComponent().getClassName());
        CruiseBoatStartOrderActivity screen = Robolectric.buildActivity(CruiseBoatStartOrderActivity.class, start).setup().get();
        // Ticket 20260002 shows a prepaid amount of 150, which tells it apart from 20260001.
        await(() -> "150元".equals(text(screen.getWindow().getDecorView(), R.id.tv_boat_crash_order_pre_pay)));
    }

    // ---- job 7: boat bills ----

    @Test
    public void boatBillsOfTodayFromTheGridAndTheOrderSearch() {
        Intent intent = fromGrid(this, "62", "游船订单");
        assertEquals(CruiseBoatCheckBillActivity.class.getName(), intent.getComponent().getClassName());
        CruiseBoatCheckBillActivity bills = Robolectric.buildActivity(CruiseBoatCheckBillActivity.class, intent).setup().get();
        android.view.View v = bills.getWindow().getDecorView();
        // The expected total is worked out from the store. It adds total_money of each order_type
        // 2 order whose start_time begins with today's ISO date.
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject o : server.store().list("vehicleOrders")) {
            if (o.get("order_type").getAsString().equals("2") && o.get("start_time").getAsString().startsWith(LocalDate.now().toString())) {
                sum = sum.add(o.get("total_money").getAsBigDecimal());
            }
        }
        // doubleValue decides how the number is printed. A sum of 13 becomes the text 总金额:13.0元.
        String total = "总金额:" + sum.doubleValue() + "元";
        await(() -> total.equals(text(v, R.id.tv_boat_TotalAmount)));
        assertEquals(2, ((RecyclerView) bills.findViewById(R.id.rcy_boat_bill)).getAdapter().getItemCount());
        // The start time shown defaults to midnight of today.
        assertEquals(LocalDate.now() + " 00:00:00", text(v, R.id.tv_ShowStartTime));
        click(v.findViewById(R.id.btn_jump2searchBoat));
        Intent search = shadowOf(bills).getNextStartedActivity();
        assertEquals(CruiseBoatSearchOrderActivity.class.getName(), search.getComponent().getClassName());
        // The order-search screen is opened for order type 2.
        assertEquals("2", search.getStringExtra("orderType"));
    }

    @Test
    public void allBoatsGoBackOnTheShelfFromTheBills() {
        // Boat 5003 is put off the shelf before login so that bringing it back on can be seen in
        // the store.
        server.store().find("vehicles", "car_id", "5003").addProperty("is_shelves", "0");
        loginAs("1001", "62");
        CruiseBoatCheckBillActivity bills = Robolectric.buildActivity(CruiseBoatCheckBillActivity.class).setup().get();
        click(bills.findViewById(R.id.btn_all_boat_up));
        // As with taking all boats down, the negative button confirms.
        confirm(DialogInterface.BUTTON_NEGATIVE);
        await(() -> "1".equals(field(this, "vehicles", "5003", "is_shelves")));
    }

    // ---- job 8: order search ----

    @Test
    public void orderSearchFindsTodaysBoatOrdersAndOpensOne() {
        loginAs("1001", "62");
        CruiseBoatSearchOrderActivity search = Robolectric.buildActivity(CruiseBoatSearchOrderActivity.class,
                new Intent().putExtra("orderType", "2")).setup().get();
        ((SearchView) search.findViewById(R.id.search_bicycle_order)).setQuery("c00", true);
        RecyclerView list = search.findViewById(R.id.rcy_bicycle_search_order);
        await(() -> list.getAdapter().getItemCount() == 2);
        laidOut(search, R.id.rcy_bicycle_search_order);
        android.view.View row = list.findViewHolderForAdapterPosition(0).itemView;
        // Order CO20260003 on boat C003 comes first in the results.
        assertEquals("CO20260003", text(row, R.id.tv_item_bicycle_order_num));
        assertEquals("C003", text(row, R.id.tv_item_bicycle_license_plate));
        click(row);
        Intent open = shadowOf(search).getNextStartedActivity();
        assertEquals(CruiseBoatOrderDetailActivity.class.getName(), open.getComponent().getClassName());
        // The clicked row sends the store id 503 and the order type along.
        assertEquals("503", open.getStringExtra("orderId"));
        assertEquals("2", open.getStringExtra("orderType"));
    }

    @Test
    public void orderSearchWithoutAKeywordAsksForOne() {
        loginAs("1001", "62");
        CruiseBoatSearchOrderActivity search = Robolectric.buildActivity(CruiseBoatSearchOrderActivity.class,
                new Intent().putExtra("orderType", "4")).setup().get();
        // Order type 4 makes the search prompt ask for a tent number or phone number instead.
        click(search.findViewById(R.id.tv_bicycle_searchOrderClick));
        assertEquals("请输入帐篷编号或手机号", ShadowToast.getTextOfLatestToast());
    }

    // ---- job 9: order detail and refund ----

    private CruiseBoatOrderDetailActivity openOrder(String auth, String orderId, String orderType) {
        loginAs("1001", auth);
        CruiseBoatOrderDetailActivity detail = Robolectric.buildActivity(CruiseBoatOrderDetailActivity.class,
                new Intent().putExtra("orderId", orderId).putExtra("orderType", orderType)).setup().get();
        // The order number text fills in only after the detail loads, so it marks the load as
        // done.
        await(() -> !text(detail.getWindow().getDecorView(), R.id.tv_boat_detail_order_number).isEmpty());
        return detail;
    }

    @Test
    public void boatOrderDetailRefundsWithAuth62() {
        CruiseBoatOrderDetailActivity detail = openOrder("62", "502", "2");
        android.view.View v = detail.getWindow().getDecorView();
        assertEquals("CO20260002", text(v, R.id.tv_boat_detail_order_number));
        assertEquals("C002", text(v, R.id.tv_boat_detail_bicycle_number));
        assertEquals("游船号", text(v, R.id.tv_boat_detail_bicycleNum));
        assertEquals("一号码头", text(v, R.id.tv_boat_detail_lease_station));
        assertEquals("已结算", text(v, R.id.tv_boat_detail_order_status));
        // Order 502 shows a total of 13 before the refund.
        assertEquals("13元", text(v, R.id.tv_boat_detail_total_amount));
        ((EditText) v.findViewById(R.id.et_inputRefundAmount)).setText("10");
        ((EditText) v.findViewById(R.id.et_inputRefundReason)).setText("提前归还");
        click(v.findViewById(R.id.btn_boat_refundAmount));
        // The confirmation dialog's title repeats the amount entered.
        assertEquals("确认退款金额:10元", dialogTitle());
        confirm(DialogInterface.BUTTON_POSITIVE);
        awaitDialog("已退款");
        // compareTo ignores scale, so a stored 10 or 10.00 both count as equal. After the refund,
        // total_money of order 502 holds 10.
        assertEquals(0, new BigDecimal("10").compareTo(record(this, "vehicleOrders", "id", "502").get("total_money").getAsBigDecimal()));
        assertEquals("提前归还", field(this, "vehicleOrders", "502", "refund_reason"));
    }

    @Test
    public void refundFormNeedsTheOrderTypesAuthAndBothInputs() {
        // The tent order 702 with auth 62 hides the refund button, and its number label reads as a
        // tent number.
        CruiseBoatOrderDetailActivity tent = openOrder("62", "702", "4");
        assertEquals(android.view.View.GONE, tent.findViewById(R.id.btn_boat_refundAmount).getVisibility());
        assertEquals("帐篷编号", text(tent.getWindow().getDecorView(), R.id.tv_boat_detail_bicycleNum));
        CruiseBoatOrderDetailActivity boat = openOrder("62", "502", "2");
        // Inputs are checked in order: the amount prompt comes first, and the reason prompt
        // appears only once an amount is entered.
        click(boat.findViewById(R.id.btn_boat_refundAmount));
        assertEquals("请输入退款金额", ShadowToast.getTextOfLatestToast());
        ((EditText) boat.findViewById(R.id.et_inputRefundAmount)).setText("10");
        click(boat.findViewById(R.id.btn_boat_refundAmount));
        assertEquals("请输入退款原因", ShadowToast.getTextOfLatestToast());
    }

    // ---- mended faults ----

    @Test
    public void aScannedBoatCodeWithAnEmptyNumberIsRefused() {
        loginAs("1001", "58");
        // A boat code whose no= value is empty is refused in the same way as a code not allowed
        // for the module.
        Robolectric.buildActivity(CruiseBoatManagerDetailActivity.class,
                new Intent().putExtra("qr_scan_result", "no=&type=5")).setup();
        assertEquals("游船号不合法", dialogTitle());
    }

    @Test
    public void orderSearchLeavesNoStaleRowAfterComingBack() {
        loginAs("1001", "62");
        ActivityController<CruiseBoatSearchOrderActivity> screen = Robolectric.buildActivity(CruiseBoatSearchOrderActivity.class,
                new Intent().putExtra("orderType", "2")).setup();
        ((SearchView) screen.get().findViewById(R.id.search_bicycle_order)).setQuery("c00", true);
        RecyclerView list = screen.get().findViewById(R.id.rcy_bicycle_search_order);
        await(() -> list.getAdapter().getItemCount() == 2);
        laidOut(screen.get(), R.id.rcy_bicycle_search_order);
        // Opens the first result so the search screen goes to the background.
        click(list.findViewHolderForAdapterPosition(0).itemView);
        // Walks the activity through the lifecycle of leaving and coming back.
        screen.pause().stop().restart().start().resume();
        laidOut(screen.get(), R.id.rcy_bicycle_search_order);
        // Once the screen returns, the list must have no rows left from the earlier search.
        assertEquals(0, list.getChildCount());
    }
}
