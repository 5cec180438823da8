/*
 * Covers the tent screens against the inherited server. It reuses BoatTest's static helpers to
 * open a screen from the home grid, lay out lists, read texts, press dialog buttons and read
 * stored fields. A test either reaches its screen through fromGrid with a module code and a grid
 * label, or logs in with loginAs and builds the screen from a hand-made Intent. That Intent
 * carries the extras the screen reads: siteId, carId, qr_scan_result or orderType. Actions that
 * write to the server are checked twice: on screen after await, and in the store through field or
 * server.store().find. A dialog is always confirmed before the test awaits the effect of that
 * confirmation.
 */
package com.seldator.cxj.merchant;

import static com.seldator.cxj.merchant.BoatTest.awaitDialog;
import static com.seldator.cxj.merchant.BoatTest.confirm;
import static com.seldator.cxj.merchant.BoatTest.dialogTitle;
import static com.seldator.cxj.merchant.BoatTest.field;
import static com.seldator.cxj.merchant.BoatTest.fromGrid;
import static com.seldator.cxj.merchant.BoatTest.laidOut;
import static com.seldator.cxj.merchant.BoatTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.seldator.cxj.merchant.workManager.boat.ui.CruiseBoatOrderDetailActivity;
import com.seldator.cxj.merchant.workManager.boat.ui.CruiseBoatSearchOrderActivity;
import com.seldator.cxj.merchant.workManager.tent.ui.TentCheckBillActivity;
import com.seldator.cxj.merchant.workManager.tent.ui.TentListActivity;
import com.seldator.cxj.merchant.workManager.tent.ui.TentManagerDetailActivity;
import com.seldator.cxj.merchant.workManager.tent.ui.TentStationListActivity;
import com.seldator.cxj.merchant.workManager.ui.StationLoginActivity;
import com.seldator.cxj.merchant.workManager.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

/**
 * Tents: sites, tents of a site, tent detail, tent bills, and the tent orders they lead to, each
 * against the stand-in server.
 */
public class TentTest extends WithServer {

    /**
     * Goes through the grid entry for code "135", checks that it leads to the site list, and
     * builds that screen from the same Intent. It then waits for exactly two sites and lays the
     * list out so that callers find row holders.
     */
    private TentStationListActivity openSites() {
        Intent intent = fromGrid(this, "135", "帐篷租赁");
        assertEquals(TentStationListActivity.class.getName(), intent.getComponent().getClassName());
        TentStationListActivity sites = Robolectric.buildActivity(TentStationListActivity.class, intent).setup().get();
        RecyclerView list = sites.findViewById(R.id.rcy_tent_site_list);
        // The list fills only after the reply arrives, so the count is polled rather than asserted
        // once.
        await(() -> list.getAdapter().getItemCount() == 2);
        laidOut(sites, R.id.rcy_tent_site_list);
        return sites;
    }

    @Test
    public void tentSitesListAndOpenTheirTents() {
        TentStationListActivity sites = openSites();
        // Row 0 exists only because openSites laid the list out; otherwise
        // findViewHolderForAdapterPosition would return null.
        View row = ((RecyclerView) sites.findViewById(R.id.rcy_tent_site_list)).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("草坪营地", text(row, R.id.tv_item_bicycle_station_name));
        assertEquals("站点帐篷:3", text(row, R.id.tv_item_bicycle_station_carCount));
        assertEquals("未还帐篷:1", text(row, R.id.tv_item_bicycle_station_unReturnCar));
        // The row's manage button starts the tent list, and the started Intent carries the site's
        // id "71" as siteId.
        click(row.findViewById(R.id.btn_bicycle_station_managerStation));
        Intent open = shadowOf(sites).getNextStartedActivity();
        assertEquals(TentListActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("71", open.getStringExtra("siteId"));
    }

    @Test
    public void tentSearchAndScanOpenTheDetail() {
        TentStationListActivity sites = openSites();
        SearchView search = sites.findViewById(R.id.search_tent);
        // setQuery with submit set to true fires the search at once. The lowercase "t002" comes
        // back as "T002" in the carNum extra, so letters are upper-cased before the detail opens.
        search.setQuery("t002", true);
        Intent byLetters = shadowOf(sites).getNextStartedActivity();
        assertEquals(TentManagerDetailActivity.class.getName(), byLetters.getComponent().getClassName());
        assertEquals("T002", byLetters.getStringExtra("carNum"));
        // With submit set to false nothing starts; the search text button submits instead. A
        // number of digits only is passed on unchanged.
        search.setQuery("002", false);
        click(sites.findViewById(R.id.tv_search_tent));
        assertEquals("002", shadowOf(sites).getNextStartedActivity().getStringExtra("carNum"));
        search.setQuery("", false);
        // An empty query only shows a toast, so no started Intent is read after this click.
        click(sites.findViewById(R.id.tv_search_tent));
        assertEquals("请输入编号", ShadowToast.getTextOfLatestToast());
        click(sites.findViewById(R.id.btn_scan2TentManager));
        Intent toScan = shadowOf(sites).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), toScan.getComponent().getClassName());
        // The scanned text "no=T002&type=7", passed through Scans.scan, leads straight to the tent
        // detail.
        Intent detail = Scans.scan(toScan, "no=T002&type=7");
        assertEquals(TentManagerDetailActivity.class.getName(), detail.getComponent().getClassName());
        TentManagerDetailActivity screen = Robolectric.buildActivity(TentManagerDetailActivity.class, detail).setup().get();
        // BoatTest.text takes a View, so the detail's labels are read through the decor view. The
        // number label fills only after the reply.
        await(() -> "帐篷编号:T002".equals(text(screen.getWindow().getDecorView(), R.id.tv_manager_boat_detail_carNum)));
    }

    @Test
    public void tentsOfASiteShowTheirStateAndOpenTheDetail() {
        loginAs("1001", "135");
        // Built without fromGrid, so the Intent holds only the siteId that the tent list reads.
        TentListActivity tents = Robolectric.buildActivity(TentListActivity.class, new Intent().putExtra("siteId", "71")).setup().get();
        RecyclerView list = tents.findViewById(R.id.rcy_boat_list);
        await(() -> list.getAdapter().getItemCount() == 3);
        laidOut(tents, R.id.rcy_boat_list);
        // Expected number and state for each position: three tents, each in a different state.
        String[][] rows = {{"帐篷编号:T001", "使用中"}, {"帐篷编号:T002", "已上架"}, {"帐篷编号:T003", "已下架"}};
        for (int i = 0; i < rows.length; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(rows[i][0], text(row, R.id.tv_manager_bicycle_carNumber));
            assertEquals(rows[i][1], text(row, R.id.tv_manager_bicycle_carStatus));
        }
        // The manage button of row 2 starts the detail with carId "7003", the id behind T003,
        // which the shelving test opens next.
        click(list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.btn_manager_bicycle_car));
        Intent open = shadowOf(tents).getNextStartedActivity();
        assertEquals(TentManagerDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("7003", open.getStringExtra("carId"));
    }

    /**
     * Logs in with 135, opens the detail for the given carId at site 71, and waits until the
     * status label is no longer empty as the sign that the tent's data has arrived.
     */
    private TentManagerDetailActivity openDetail(String carId) {
        loginAs("1001", "135");
        TentManagerDetailActivity detail = Robolectric.buildActivity(TentManagerDetailActivity.class,
                new Intent().putExtra("carId", carId).putExtra("siteId", "71")).setup().get();
        await(() -> !text(detail.getWindow().getDecorView(), R.id.tv_boat_status_detail).isEmpty());
        return detail;
    }

    @Test
    public void tentDetailShowsItsPriceAndGoesOnTheShelf() {
        TentManagerDetailActivity detail = openDetail("7003");
        View v = detail.getWindow().getDecorView();
        assertEquals("帐篷编号:T003", text(v, R.id.tv_manager_boat_detail_carNum));
        assertEquals("已下架", text(v, R.id.tv_boat_status_detail));
        // Deposit and starting price are shown with their units appended to the stored numbers.
        assertEquals("100元", text(v, R.id.et_boat_pledge));
        assertEquals("20元/次", text(v, R.id.et_boat_initiatePrice));
        assertEquals("起租价", text(v, R.id.tv_boat_initiatePrice));
        // The shelve button first asks for confirmation. Only the positive button sends the
        // change, after which both the label and the store's is_shelves field read "1".
        click(v.findViewById(R.id.btn_manager_boat_up));
        confirm(DialogInterface.BUTTON_POSITIVE);
        await(() -> "已上架".equals(text(v, R.id.tv_boat_status_detail)));
        assertEquals("1", field(this, "vehicles", "7003", "is_shelves"));
    }

    @Test
    public void endingATentsOrderSettlesItAndFreesTheTent() {
        TentManagerDetailActivity detail = openDetail("7001");
        assertEquals("使用中", text(detail.getWindow().getDecorView(), R.id.tv_boat_status_detail));
        // Tent 7001 is in use, so ending its order after confirmation shows a result dialog. Order
        // 701 then has order_status "1", and the tent's car_status is back to "0".
        click(detail.findViewById(R.id.btn_manager_boat_endOrder));
        confirm(DialogInterface.BUTTON_POSITIVE);
        awaitDialog("订单已结束");
        assertEquals("1", field(this, "vehicleOrders", "701", "order_status"));
        assertEquals("0", field(this, "vehicles", "7001", "car_status"));
        // Confirming the result dialog closes the detail screen.
        confirm(DialogInterface.BUTTON_POSITIVE);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void tentScanWithoutAuth135IsRefused() {
        // Logged in with 144 but not 135. A scan that opens the detail directly is refused with a
        // dialog, and its negative button finishes the screen.
        loginAs("1001", "144");
        TentManagerDetailActivity detail = Robolectric.buildActivity(TentManagerDetailActivity.class,
                new Intent().putExtra("qr_scan_result", "no=T002&type=7")).setup().get();
        assertEquals("帐篷编号不合法", dialogTitle());
        confirm(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void tentScanWithoutANumberIsRefused() {
        loginAs("1001", "135");
        // Two malformed scans: a "no" key with no "=" at all, and one with an empty value. Both
        // must end on the same refusal dialog.
        for (String code : new String[]{"no&type=7", "no=&type=7"}) {
            Robolectric.buildActivity(TentManagerDetailActivity.class, new Intent().putExtra("qr_scan_result", code)).setup();
            assertEquals("帐篷编号不合法", dialogTitle());
        }
    }

    @Test
    public void tentBillsOfTodayLeadToTheTentOrderSearch() {
        // Grid code 144 with the tent-order label leads to the tent bills screen.
        Intent intent = fromGrid(this, "144", "帐篷订单");
        assertEquals(TentCheckBillActivity.class.getName(), intent.getComponent().getClassName());
        TentCheckBillActivity bills = Robolectric.buildActivity(TentCheckBillActivity.class, intent).setup().get();
        View v = bills.getWindow().getDecorView();
        RecyclerView list = bills.findViewById(R.id.rcy_tent_bill);
        await(() -> list.getAdapter().getItemCount() == 2);
        laidOut(bills, R.id.rcy_tent_bill);
        assertEquals("帐篷类型:1人", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_item_bicycle_type));
        assertEquals("租借帐篷:1次", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_item_bicycle_useNum));
        // Only the leading part of the total is fixed by this check, so anything the screen prints
        // after "20" passes.
        assertTrue(text(v, R.id.tv_tent_TotalAmount).startsWith("总金额:20"));
        click(v.findViewById(R.id.btn_jump2searchTent));
        Intent search = shadowOf(bills).getNextStartedActivity();
        assertEquals(CruiseBoatSearchOrderActivity.class.getName(), search.getComponent().getClassName());
        // The bills screen hands the shared boat order search the orderType "4", and the test
        // expects that exact value.
        assertEquals("4", search.getStringExtra("orderType"));
    }

    @Test
    public void tentOrderFoundByPhoneIsRefundedWithAuth144() {
        loginAs("1001", "144");
        CruiseBoatSearchOrderActivity search = Robolectric.buildActivity(CruiseBoatSearchOrderActivity.class,
                new Intent().putExtra("orderType", "4")).setup().get();
        ((SearchView) search.findViewById(R.id.search_bicycle_order)).setQuery("13800000202", true);
        // Submitting a phone number is expected to find exactly one order.
        RecyclerView list = search.findViewById(R.id.rcy_bicycle_search_order);
        await(() -> list.getAdapter().getItemCount() == 1);
        laidOut(search, R.id.rcy_bicycle_search_order);
        // Here the whole row is clickable; the started Intent carries the order's id "702".
        click(list.findViewHolderForAdapterPosition(0).itemView);
        Intent open = shadowOf(search).getNextStartedActivity();
        assertEquals("702", open.getStringExtra("orderId"));
        CruiseBoatOrderDetailActivity detail = Robolectric.buildActivity(CruiseBoatOrderDetailActivity.class, open).setup().get();
        View v = detail.getWindow().getDecorView();
        // The order number label filling in marks that the detail's reply has been shown.
        await(() -> "TO20260002".equals(text(v, R.id.tv_boat_detail_order_number)));
        assertEquals("草坪营地", text(v, R.id.tv_boat_detail_lease_station));
        ((EditText) v.findViewById(R.id.et_inputRefundAmount)).setText("5");
        ((EditText) v.findViewById(R.id.et_inputRefundReason)).setText("下雨");
        // Refunds 5 with a reason. After the positive button, the screen shows its result dialog.
        click(v.findViewById(R.id.btn_boat_refundAmount));
        confirm(DialogInterface.BUTTON_POSITIVE);
        awaitDialog("已退款");
        // compareTo ignores scale, whereas BigDecimal.equals would tell 95 from 95.00, so the
        // stored refund_money passes in either form.
        assertEquals(0, new BigDecimal("95").compareTo(server.store().find("vehicleOrders", "id", "702").get("refund_money").getAsBigDecimal()));
    }

    @Test
    public void expiredSessionOnTheTentSitesLeadsToLogin() {
        loginAs("1001", "135");
        server.store().endSessions("1001");
        // Built with no extras after the sessions were ended. The screen must start the login and
        // finish itself.
        TentStationListActivity sites = Robolectric.buildActivity(TentStationListActivity.class).setup().get();
        await(() -> shadowOf(sites).peekNextStartedActivity() != null);
        assertEquals(StationLoginActivity.class.getName(), shadowOf(sites).getNextStartedActivity().getComponent().getClassName());
        assertTrue(sites.isFinishing());
    }
}
