/*
 * Drives the yacht screens end to end under Robolectric against StubServer. Each test logs in
 * through loginAs with a comma-separated list of auth codes. Some tests first edit rows in the
 * server's store, then build an activity and poll with await until replies have reached the views.
 * Checks cover texts, toasts, dialog titles and the next started intent. After an action, field
 * reads the changed row back from the store to confirm what the request wrote. Contrasting pairs
 * of tests differ only in auth codes or row data and show which branch each input selects.
 */
package com.seldator.cxj.merchant;

import static com.seldator.cxj.merchant.ElectricTest.button;
import static com.seldator.cxj.merchant.ElectricTest.context;
import static com.seldator.cxj.merchant.ElectricTest.dialogTitle;
import static com.seldator.cxj.merchant.ElectricTest.next;
import static com.seldator.cxj.merchant.ElectricTest.pick;
import static com.seldator.cxj.merchant.ElectricTest.row;
import static com.seldator.cxj.merchant.ElectricTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.seldator.cxj.merchant.ui.MainActivity;
import com.seldator.cxj.merchant.workManager.bicycleManager.ui.ExamineBiCycleGPSActivity;
import com.seldator.cxj.merchant.workManager.electric.ui.ElectricBleOperationActivity;
import com.seldator.cxj.merchant.workManager.electric.ui.ElectricOweListActivity;
import com.seldator.cxj.merchant.workManager.yacht.ui.YachtCheckBillActivity;
import com.seldator.cxj.merchant.workManager.yacht.ui.YachtManagerDetailActivity;
import com.seldator.cxj.merchant.workManager.yacht.ui.YachtOrderDetailActivity;
import com.seldator.cxj.merchant.workManager.yacht.ui.YachtOrderSearchActivity;
import com.seldator.cxj.merchant.workManager.yacht.ui.YachtStationDetailActivity;
import com.seldator.cxj.merchant.workManager.yacht.ui.YachtStationListActivity;
import com.seldator.cxj.merchant.workManager.zxing.activity.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import server.Store;

/**
 * The yacht screens (car type "8", order type "5") against the stand-in server, and the home
 * grid's yacht modules.
 */
public class YachtTest extends WithServer {

    /** The user has let the app use the camera and location, so no screen asks for them again. */
    @Before
    public void grantPermissions() {
        // With permissions granted up front, no permission dialog appears and
        // ShadowDialog.getLatestDialog returns the screen's own dialogs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Vehicles are keyed by car_id and every other kind by id. The read holds the store's monitor,
     * the same lock the tests take when they edit rows.
     */
    private String field(String kind, String id, String field) {
        synchronized (server.store()) {
            JsonObject o = server.store().find(kind, kind.equals("vehicles") ? "car_id" : "id", id);
            return Store.text(o, field);
        }
    }

    /**
     * Opens one yacht at site 81 as master 1001 and returns only once the detail has been bound.
     */
    private YachtManagerDetailActivity openYacht(String carId, String auth) {
        loginAs("1001", auth);
        Intent intent = new Intent(context(), YachtManagerDetailActivity.class).putExtra("carId", carId).putExtra("siteId", "81");
        // Must come before the activity is built, or the requests from initData and onResumeData
        // would not be counted.
        countIoWork();
        YachtManagerDetailActivity detail = Robolectric.buildActivity(YachtManagerDetailActivity.class, intent).setup().get();
        // The screen loads the yacht twice (initData and onResumeData): wait for both replies.
        awaitIoWork();
        // The number label gets its prefix only when a reply is bound, so this confirms the data
        // is on screen.
        await(() -> text(detail, R.id.tv_manager_yacht_detail_carNum).startsWith("游艇号:"));
        return detail;
    }

    @Test
    public void homeGridOpensTheYachtModules() {
        // Auth codes 87 and 102 give the home grid exactly two modules.
        loginAs("1001", "87,102");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.findViewById(R.id.rcy_module);
        assertEquals(2, grid.getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            View item = row(grid, i);
            String label = text(item, R.id.tv_itemModule);
            click(item);
            String opened = next(main).getComponent().getClassName();
            // Each row's label picks the expected target: the yacht-management label leads to the
            // station list, and any other label leads to finance.
            assertEquals(label.equals("游艇管理") ? YachtStationListActivity.class.getName()
                    : YachtCheckBillActivity.class.getName(), opened);
        }
    }

    // ---- job 13: site list ----

    @Test
    public void siteListShowsTheSitesAndPutsAllYachtsOnTheShelf() {
        loginAs("1001", "87");
        synchronized (server.store()) {
            // Taking 8002 off the shelf first means the bulk shelve action visibly changes a row.
            server.store().find("vehicles", "car_id", "8002").addProperty("is_shelves", "0");
        }
        YachtStationListActivity screen = Robolectric.buildActivity(YachtStationListActivity.class).setup().get();
        assertEquals("共享游艇", text(screen, R.id.tv_title));
        RecyclerView list = screen.findViewById(R.id.rcy_yacht_station_list);
        // The list fills after the reply, so the test waits for the two sites.
        await(() -> list.getAdapter().getItemCount() == 2);
        View first = row(list, 0);
        assertEquals("游艇码头", text(first, R.id.tv_item_bicycle_station_name));
        click(first.findViewById(R.id.btn_bicycle_station_managerStation));
        Intent toYachts = next(screen);
        assertEquals(YachtStationDetailActivity.class.getName(), toYachts.getComponent().getClassName());
        assertEquals("81", toYachts.getStringExtra("siteId"));

        click(screen.findViewById(R.id.btn_all_yacht_up));
        click(button(DialogInterface.BUTTON_NEGATIVE)); // the confirm action sits on the negative button
        await(() -> "上架成功".equals(dialogTitle()));
        // Both yachts of site 81 now read is_shelves "1", including 8002, which was set to "0"
        // above.
        assertEquals("1", field("vehicles", "8002", "is_shelves"));
        assertEquals("1", field("vehicles", "8003", "is_shelves"));
    }

    @Test
    public void yachtNumberSearchAndScanOpenTheYacht() {
        loginAs("1001", "87");
        YachtStationListActivity screen = Robolectric.buildActivity(YachtStationListActivity.class).setup().get();
        // Searching with an empty query only shows a toast and opens nothing.
        click(screen.findViewById(R.id.tv_search_yacht_allSite));
        assertEquals("请输入游艇号", ShadowToast.getTextOfLatestToast());
        ((SearchView) screen.findViewById(R.id.search_yacht_allSite)).setQuery("y003", true);
        Intent searched = next(screen);
        assertEquals(YachtManagerDetailActivity.class.getName(), searched.getComponent().getClassName());
        assertEquals("Y003", searched.getStringExtra("carNum"));

        click(screen.findViewById(R.id.btn_scan2yacht_carDetail));
        Intent toScan = next(screen);
        assertEquals(CaptureActivity.class.getName(), toScan.getComponent().getClassName());
        // Scans.scan turns the capture intent and the scanned text into the intent that the detail
        // screen is then built with.
        Intent scanned = Scans.scan(toScan, "carNum=Y004&carType=8");
        YachtManagerDetailActivity detail = Robolectric.buildActivity(YachtManagerDetailActivity.class, scanned).setup().get();
        await(() -> text(detail, R.id.tv_manager_yacht_detail_carNum).equals("游艇号:Y004"));
        // The price text comes from Y004's row, so a matching price shows that the scanned number
        // was looked up.
        assertEquals("20元/次", text(detail, R.id.et_yacht_initiatePrice));
    }

    // ---- job 14: the yachts of a site ----

    @Test
    public void siteYachtsShowAndAreUnlockedTogether() {
        loginAs("1001", "87");
        Intent intent = new Intent(context(), YachtStationDetailActivity.class).putExtra("siteId", "81");
        YachtStationDetailActivity screen = Robolectric.buildActivity(YachtStationDetailActivity.class, intent).setup().get();
        assertEquals("站点游艇", text(screen, R.id.tv_title));
        RecyclerView list = screen.findViewById(R.id.rcy_yacht_car_list);
        await(() -> list.getAdapter().getItemCount() == 4); // three yachts and the footer
        assertEquals("游船号:Y001", text(row(list, 0), R.id.tv_manager_yacht_carNumber));
        // Row index 2 is the third yacht, 8003, and its manage button passes that car id on.
        click(row(list, 2).findViewById(R.id.btn_manager_yacht_car));
        Intent toDetail = next(screen);
        assertEquals(YachtManagerDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        assertEquals("8003", toDetail.getStringExtra("carId"));

        click(screen.findViewById(R.id.btn_openStationAllYacht));
        click(button(DialogInterface.BUTTON_POSITIVE));
        await(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", field("vehicles", "8002", "stat"));
        assertEquals("1", field("vehicles", "8003", "stat"));
        // 8004 keeps stat "0", while 8002 and 8003 change to "1".
        assertEquals("0", field("vehicles", "8004", "stat"));
    }

    // ---- job 15: one yacht ----

    @Test
    public void yachtDetailShowsItAndShelvesAndPowersIt() {
        // Auth 87 alone, without 25, hides the move-site button checked below.
        YachtManagerDetailActivity detail = openYacht("8003", "87");
        assertEquals("游艇管理", text(detail, R.id.tv_title));
        // 8003 starts off the shelf, so the shelve action below has a visible effect.
        assertEquals("已下架", text(detail, R.id.tv_yacht_car_status_detail));
        assertEquals("100元", text(detail, R.id.et_yacht_pledge));
        assertEquals("2人/辆", text(detail, R.id.tv_yacht_MaximumCapacity_Detail));
        assertEquals(View.GONE, detail.findViewById(R.id.btn_yacht_update_site).getVisibility());

        click(detail.findViewById(R.id.btn_manager_yacht_car_up));
        click(button(DialogInterface.BUTTON_POSITIVE));
        await(() -> "已上架".equals(text(detail, R.id.tv_yacht_car_status_detail)));
        assertEquals("1", field("vehicles", "8003", "is_shelves"));

        click(detail.findViewById(R.id.btn_manager_yacht_car_close));
        click(button(DialogInterface.BUTTON_POSITIVE));
        await(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        // The power command is recorded in the yacht's last_command field.
        assertEquals("1000", field("vehicles", "8003", "last_command"));
    }

    @Test
    public void yachtIsLocatedMovedAndOpenedOverBluetooth() {
        synchronized (server.store()) {
            JsonObject yacht = server.store().find("vehicles", "car_id", "8002");
            // Only with both Bluetooth fields filled does the jump to the Bluetooth screen go
            // ahead, as yachtWithoutKeysHasNoBluetooth shows by contrast.
            yacht.addProperty("blue_password", "303132333435");
            yacht.addProperty("blue_aes", "3AC286411393C2F85CD21D833600F360");
        }
        // Auth 25 on top of 87 makes the move-site button usable here.
        YachtManagerDetailActivity detail = openYacht("8002", "87,25");
        click(detail.findViewById(R.id.btn_manager_yacht_detail_location));
        // The map screen starts only after a reply, so the test waits for the started intent.
        await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent toMap = next(detail);
        assertEquals(ExamineBiCycleGPSActivity.class.getName(), toMap.getComponent().getClassName());
        assertEquals("8", toMap.getStringExtra("carType"));
        assertEquals("Y002", toMap.getStringExtra("carNum"));

        click(detail.findViewById(R.id.btn_yacht_update_site));
        // The latest dialog may still be a loading dialog, so the test waits until the one holding
        // the site spinner is shown.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.spinner_selectSite) != null);
        Dialog sites = ShadowDialog.getLatestDialog();
        // Spinner index 1 is the north-bank site, whose id is 82.
        pick((Spinner) sites.findViewById(R.id.spinner_selectSite), 1);
        assertEquals("迁移到:北岸码头", ((TextView) sites.findViewById(R.id.tv_select_site)).getText().toString());
        click(sites.findViewById(R.id.btn_select_site_confirm));
        await(() -> "游艇已迁移".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("82", field("vehicles", "8002", "site_id"));

        LocationManager location = (LocationManager) context().getSystemService(Context.LOCATION_SERVICE);
        // GPS is reported as enabled before the Bluetooth jump is tapped.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        click(detail.findViewById(R.id.btn_yacht_jump2ble));
        Intent toBle = next(detail);
        assertEquals(ElectricBleOperationActivity.class.getName(), toBle.getComponent().getClassName());
        assertEquals("83:00:00:00:02:00", toBle.getStringExtra("device"));
        // The AES key is handed to the Bluetooth screen exactly as stored in the yacht's row.
        assertEquals("3AC286411393C2F85CD21D833600F360", toBle.getStringExtra("aes_key"));
    }

    @Test
    public void yachtWithoutKeysHasNoBluetooth() {
        YachtManagerDetailActivity detail = openYacht("8002", "87");
        click(detail.findViewById(R.id.btn_yacht_jump2ble));
        assertEquals("暂未获取到密钥", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void yachtInUseEndsItsOrderWithARefundAndCallsTheRider() {
        // Yacht 8001 is in use, so both the call button and the end-order flow have an order to
        // work on.
        YachtManagerDetailActivity detail = openYacht("8001", "87");
        assertEquals("使用中", text(detail, R.id.tv_yacht_car_status_detail));
        click(detail.findViewById(R.id.btn_yacht_call_user));
        assertEquals("tel:13800000301", next(detail).getDataString());

        click(detail.findViewById(R.id.btn_manager_yacht_confirm_return));
        // The refund dialog is recognised by its amount view, because a loading dialog may have
        // been shown after it.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_should_return_money_dialog) != null);
        Dialog refund = ShadowDialog.getLatestDialog();
        ((EditText) refund.findViewById(R.id.et_electric_return_reason_dialog)).setText("提前结束");
        click(refund.findViewById(R.id.btn_electric_confirmReturn_dialog));
        await(() -> "已退款".equals(dialogTitle()));
        assertEquals("1", field("vehicleOrders", "801", "order_status"));
        // The full 100 is refunded, and the typed reason is stored as return_reason.
        assertEquals("100", field("vehicleOrders", "801", "refund_money"));
        assertEquals("提前结束", field("vehicleOrders", "801", "return_reason"));
        // Confirming the result dialog closes the detail screen.
        click(button(DialogInterface.BUTTON_POSITIVE));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void freeYachtHasNoOrderToEnd() {
        YachtManagerDetailActivity detail = openYacht("8002", "87");
        // 8002 has no open order, so ending one only shows a toast.
        click(detail.findViewById(R.id.btn_manager_yacht_car_endOrder));
        assertEquals("车辆暂无未结束订单", ShadowToast.getTextOfLatestToast());
    }

    // ---- faults mended as in the electric screens ----

    @Test
    public void yachtMovesToTheChosenSiteWhenAnotherSiteNameIsPartOfIt() {
        // Site 83's name is contained in site 82's name, so the chosen spinner entry must still
        // map to 82 and not to another site whose name matches in part.
        JsonObject site = new JsonObject();
        site.addProperty("site_id", "83");
        site.addProperty("scenicId", "1");
        site.addProperty("car_type", "8");
        site.addProperty("name", "北岸");
        server.store().add("vehicleSites", site);
        YachtManagerDetailActivity detail = openYacht("8002", "87,25");
        click(detail.findViewById(R.id.btn_yacht_update_site));
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.spinner_selectSite) != null);
        Dialog sites = ShadowDialog.getLatestDialog();
        pick((Spinner) sites.findViewById(R.id.spinner_selectSite), 1);
        click(sites.findViewById(R.id.btn_select_site_confirm));
        await(() -> "游艇已迁移".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("82", field("vehicles", "8002", "site_id"));
    }

    @Test
    public void yachtRefundDialogOpensForAnOrderWithNoTotal() {
        synchronized (server.store()) {
            // Gives 8002 status 4 and order 802, whose total_money is JSON null. The refund dialog
            // must still open and show 100.
            server.store().find("vehicles", "car_id", "8002").addProperty("car_status", "4");
            server.store().find("vehicles", "car_id", "8002").addProperty("order_id", "802");
            server.store().find("vehicleOrders", "id", "802").addProperty("order_status", "4");
            server.store().find("vehicleOrders", "id", "802").add("total_money", com.google.gson.JsonNull.INSTANCE);
        }
        YachtManagerDetailActivity detail = openYacht("8002", "87");
        click(detail.findViewById(R.id.btn_manager_yacht_confirm_return));
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_should_return_money_dialog) != null);
        assertEquals("应退金额:100元", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_should_return_money_dialog)).getText().toString());
    }

    @Test
    public void yachtScanWithAnEmptyValueIsRefused() {
        loginAs("1001", "87");
        // A scan result with an empty carNum is turned away with a dialog, and no yacht is loaded.
        Intent scanned = new Intent(context(), YachtManagerDetailActivity.class).putExtra("qr_scan_result", "carNum=&carType=8");
        Robolectric.buildActivity(YachtManagerDetailActivity.class, scanned).setup();
        assertEquals("游艇号不合法", dialogTitle());
    }

    // ---- job 16: finance ----

    @Test
    public void financeShowsTodaysBillsAndOpensArrearsAndSearch() {
        // Auth 117 added to 102 shows the arrears action, which
        // financeWithoutCode117HasNoArrearsEntry shows hidden by contrast.
        loginAs("1001", "102,117");
        YachtCheckBillActivity screen = Robolectric.buildActivity(YachtCheckBillActivity.class).setup().get();
        assertEquals("电动船财务", text(screen, R.id.tv_title));
        // Today's two bills add up to 20.0.
        await(() -> text(screen, R.id.tv_yacht_TotalAmount).equals("总金额:20.0元"));
        RecyclerView bills = screen.findViewById(R.id.rcy_yacht_bill);
        assertEquals(2, bills.getAdapter().getItemCount());
        click(screen.findViewById(R.id.tv_action));
        Intent toArrears = next(screen);
        assertEquals(ElectricOweListActivity.class.getName(), toArrears.getComponent().getClassName());
        // Order type "5" makes the arrears list show yacht orders.
        assertEquals("5", toArrears.getStringExtra("orderType"));
        click(screen.findViewById(R.id.btn_jump2searchYacht));
        assertEquals(YachtOrderSearchActivity.class.getName(), next(screen).getComponent().getClassName());
    }

    @Test
    public void financeWithoutCode117HasNoArrearsEntry() {
        loginAs("1001", "102");
        YachtCheckBillActivity screen = Robolectric.buildActivity(YachtCheckBillActivity.class).setup().get();
        assertEquals(View.GONE, screen.findViewById(R.id.tv_action).getVisibility());
    }

    // ---- job 17: order search ----

    @Test
    public void orderSearchListsOrdersOfTheRangeAndOpensOne() {
        loginAs("1001", "102");
        YachtOrderSearchActivity screen = Robolectric.buildActivity(YachtOrderSearchActivity.class).setup().get();
        ((SearchView) screen.findViewById(R.id.search_bicycle_order)).setQuery("13800000302", false);
        click(screen.findViewById(R.id.tv_bicycle_searchOrderClick));
        RecyclerView list = screen.findViewById(R.id.rcy_bicycle_search_order);
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("YO20260002", text(row(list, 0), R.id.tv_item_bicycle_order_num));
        click(row(list, 0));
        Intent toDetail = next(screen);
        assertEquals(YachtOrderDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        assertEquals("802", toDetail.getStringExtra("orderId"));
    }

    // ---- job 18: order detail and refund ----

    @Test
    public void orderDetailRefundsWithCode102() {
        loginAs("1001", "102");
        Intent intent = new Intent(context(), YachtOrderDetailActivity.class).putExtra("orderId", "803");
        YachtOrderDetailActivity screen = Robolectric.buildActivity(YachtOrderDetailActivity.class, intent).setup().get();
        await(() -> text(screen, R.id.tv_bicycle_detail_order_number).equals("YO20260003"));
        assertEquals("00:30:00", text(screen, R.id.tv_bicycle_detail_order_time));
        ((EditText) screen.findViewById(R.id.et_inputRefundAmount)).setText("5");
        // With an amount but no reason, the refund is refused with a toast, and no dialog appears.
        click(screen.findViewById(R.id.btn_bicycle_refundAmount));
        assertEquals("请输入退款原因", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.et_inputRefundReason)).setText("优惠");
        click(screen.findViewById(R.id.btn_bicycle_refundAmount));
        click(button(DialogInterface.BUTTON_POSITIVE));
        await(() -> "已退款".equals(dialogTitle()));
        // compareTo ignores scale, so a stored "95", "95.0" or "95.00" all pass.
        assertEquals(0, new BigDecimal("95").compareTo(new BigDecimal(field("vehicleOrders", "803", "refund_money"))));
        assertEquals("优惠", field("vehicleOrders", "803", "refund_reason"));
    }

    @Test
    public void orderDetailHidesTheRefundWithoutCode102() {
        // Code 1102 contains "102" as text, yet the refund stays hidden, so codes are matched
        // whole.
        loginAs("1001", "87,1102");
        Intent intent = new Intent(context(), YachtOrderDetailActivity.class).putExtra("orderId", "803");
        YachtOrderDetailActivity screen = Robolectric.buildActivity(YachtOrderDetailActivity.class, intent).setup().get();
        assertEquals(View.GONE, screen.findViewById(R.id.btn_bicycle_refundAmount).getVisibility());
    }

    // ---- branches ----

    @Test
    public void expiredSessionOnTheFirstYachtPageSendsTheUserToLogin() {
        loginAs("1001", "87");
        // Ending the master's sessions makes every request with the stored token get the expired
        // reply.
        server.store().endSessions("1001");
        YachtStationDetailActivity screen = Robolectric.buildActivity(YachtStationDetailActivity.class,
                new Intent(context(), YachtStationDetailActivity.class).putExtra("siteId", "81")).setup().get();
        // The first page load already gets the expired reply, and the screen finishes itself.
        await(screen::isFinishing);
    }

    @Test
    public void expiredSessionOnTheYachtListSendsTheUserToLogin() {
        loginAs("1001", "87");
        server.store().endSessions("1001");
        YachtStationDetailActivity screen = Robolectric.buildActivity(YachtStationDetailActivity.class,
                new Intent(context(), YachtStationDetailActivity.class).putExtra("siteId", "81")).setup().get();
        // The bulk-open request also gets the expired reply, and the screen closes with the
        // re-login toast.
        click(screen.findViewById(R.id.btn_openStationAllYacht));
        click(button(DialogInterface.BUTTON_POSITIVE));
        await(screen::isFinishing);
        assertEquals("用户信息过期,请重新登录", ShadowToast.getTextOfLatestToast());
    }
}
