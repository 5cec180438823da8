/*
 * Walks the rental-car screens as user 1001 and checks what each screen shows and what it writes
 * to the server store. Some screens are reached through the home grid with BoatTest.fromGrid,
 * which gives the intent a module tile starts. Others are built directly after loginAs with the
 * extras they read. Most actions that change data follow one order: click, answer the confirmation
 * with confirm, wait for the result dialog or text, then read the record back with field or
 * server.store(). await polls for results that come from asynchronous replies.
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

import com.google.gson.JsonObject;
import com.seldator.cxj.merchant.workManager.visit.ui.RenTalCarBillActivity;
import com.seldator.cxj.merchant.workManager.visit.ui.RentalCarListActivity;
import com.seldator.cxj.merchant.workManager.visit.ui.RentalCarManagerDetailActivity;
import com.seldator.cxj.merchant.workManager.visit.ui.RentalCarOrderDetailActivity;
import com.seldator.cxj.merchant.workManager.visit.ui.RentalCarSearchOrderActivity;
import com.seldator.cxj.merchant.workManager.visit.ui.RentalStationActivity;
import com.seldator.cxj.merchant.workManager.ui.StationLoginActivity;
import com.seldator.cxj.merchant.workManager.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.LocalDate;

/**
 * Rental cars: sites, cars of a site, car management, finance, order search and order refund,
 * each against the stand-in server.
 */
public class RentalCarTest extends WithServer {

    /**
     * Checks that the grid tile leads to RentalStationActivity, waits until two sites are loaded,
     * then lays the list out so rows can be read by position. Every test using this helper depends
     * on the store holding exactly two sites.
     */
    private RentalStationActivity openSites() {
        Intent intent = fromGrid(this, "122", "包车租赁");
        assertEquals(RentalStationActivity.class.getName(), intent.getComponent().getClassName());
        RentalStationActivity sites = Robolectric.buildActivity(RentalStationActivity.class, intent).setup().get();
        RecyclerView list = sites.findViewById(R.id.rcy_rental_car_site_list);
        await(() -> list.getAdapter().getItemCount() == 2);
        laidOut(sites, R.id.rcy_rental_car_site_list);
        return sites;
    }

    @Test
    public void rentalSitesListAndOpenTheirCars() {
        RentalStationActivity sites = openSites();
        // Position 1 is the second site. The site's id, 102, must be the siteId extra handed to
        // its car list.
        View row = ((RecyclerView) sites.findViewById(R.id.rcy_rental_car_site_list)).findViewHolderForAdapterPosition(1).itemView;
        assertEquals("西门租车点", text(row, R.id.tv_item_bicycle_station_name));
        assertEquals("站点车辆:1", text(row, R.id.tv_item_bicycle_station_carCount));
        click(row.findViewById(R.id.btn_bicycle_station_managerStation));
        Intent open = shadowOf(sites).getNextStartedActivity();
        assertEquals(RentalCarListActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("102", open.getStringExtra("siteId"));
    }

    @Test
    public void plateSearchByKeyOrButtonAndScanOpenTheRentalCar() {
        RentalStationActivity sites = openSites();
        SearchView search = sites.findViewById(R.id.search_rental_car);
        // setQuery with submit true acts as pressing the search key. Lower-case r002 arrives as
        // R002 in the extra. The next query is set without submitting and sent with the search
        // button instead.
        search.setQuery("r002", true);
        Intent byKey = shadowOf(sites).getNextStartedActivity();
        assertEquals(RentalCarManagerDetailActivity.class.getName(), byKey.getComponent().getClassName());
        assertEquals("R002", byKey.getStringExtra("carNum"));
        search.setQuery("r004", false);
        click(sites.findViewById(R.id.tv_search_rental_car));
        assertEquals("R004", shadowOf(sites).getNextStartedActivity().getStringExtra("carNum"));
        click(sites.findViewById(R.id.btn_scan2openRentalCar));
        Intent toScan = shadowOf(sites).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), toScan.getComponent().getClassName());
        // The intent that follows the scan text must target the car detail. That screen is then
        // built to confirm it loads car R002.
        Intent detail = Scans.scan(toScan, "no=R002&type=10");
        assertEquals(RentalCarManagerDetailActivity.class.getName(), detail.getComponent().getClassName());
        RentalCarManagerDetailActivity screen = Robolectric.buildActivity(RentalCarManagerDetailActivity.class, detail).setup().get();
        await(() -> "车辆编号:R002".equals(text(screen.getWindow().getDecorView(), R.id.tv_manager_rental_car_detail_carNum)));
    }

    @Test
    public void allRentalCarsGoOffTheShelfAndNoOtherVehicle() {
        RentalStationActivity sites = openSites();
        // The bulk action is confirmed with the negative button, unlike the detail screens, which
        // use BUTTON_POSITIVE.
        click(sites.findViewById(R.id.btn_all_rental_car_down));
        confirm(DialogInterface.BUTTON_NEGATIVE);
        awaitDialog("下架成功");
        // Every vehicle of car_type 10 must end off the shelf. Vehicle 3001, of another type, must
        // keep is_shelves 1, which shows the bulk action is limited to that one type.
        for (JsonObject v : server.store().list("vehicles")) {
            if (v.get("car_type").getAsString().equals("10")) {
                assertEquals("0", v.get("is_shelves").getAsString());
            } else if (v.get("car_id").getAsString().equals("3001")) {
                assertEquals("1", v.get("is_shelves").getAsString());
            }
        }
    }

    @Test
    public void carsOfASiteOpenTheirManagement() {
        loginAs("1001", "122");
        // Site 101 has three cars, expected in order with three different status texts.
        RentalCarListActivity cars = Robolectric.buildActivity(RentalCarListActivity.class, new Intent().putExtra("siteId", "101")).setup().get();
        RecyclerView list = cars.findViewById(R.id.rcy_bicycle_list);
        await(() -> list.getAdapter().getItemCount() == 3);
        laidOut(cars, R.id.rcy_bicycle_list);
        String[][] rows = {{"车辆编号:R001", "使用中"}, {"车辆编号:R002", "已上架"}, {"车辆编号:R003", "已下架"}};
        for (int i = 0; i < rows.length; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(rows[i][0], text(row, R.id.tv_manager_bicycle_carNumber));
            assertEquals(rows[i][1], text(row, R.id.tv_manager_bicycle_carStatus));
        }
        // The manage button on row 0 must pass carId 10001, the car behind plate R001.
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_manager_bicycle_car));
        Intent open = shadowOf(cars).getNextStartedActivity();
        assertEquals(RentalCarManagerDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("10001", open.getStringExtra("carId"));
    }

    /**
     * Returns only once the status text is non-empty, so callers read fields the reply has filled.
     */
    private RentalCarManagerDetailActivity openCar(String carId) {
        loginAs("1001", "122");
        RentalCarManagerDetailActivity detail = Robolectric.buildActivity(RentalCarManagerDetailActivity.class,
                new Intent().putExtra("carId", carId).putExtra("siteId", "101")).setup().get();
        await(() -> !text(detail.getWindow().getDecorView(), R.id.tv_rental_car_status_detail).isEmpty());
        return detail;
    }

    @Test
    public void rentalCarShowsItsPricesAndGoesOffTheShelf() {
        RentalCarManagerDetailActivity detail = openCar("10002");
        View v = detail.getWindow().getDecorView();
        assertEquals("车辆编号:R002", text(v, R.id.tv_manager_rental_car_detail_carNum));
        assertEquals("100元", text(v, R.id.et_rental_car_pledge));
        assertEquals("5元/30分钟", text(v, R.id.et_rental_car_initiatePrice));
        assertEquals("2元/15分钟", text(v, R.id.et_rental_car_exercisePrice));
        assertEquals("已上架", text(v, R.id.tv_rental_car_status_detail));
        click(v.findViewById(R.id.btn_manager_rental_car_down));
        // The change is checked in two places: the status text on screen, and is_shelves in the
        // stored record.
        confirm(DialogInterface.BUTTON_POSITIVE);
        await(() -> "已下架".equals(text(v, R.id.tv_rental_car_status_detail)));
        assertEquals("0", field(this, "vehicles", "10002", "is_shelves"));
    }

    @Test
    public void endingTheRentalOrderFreesTheCar() {
        RentalCarManagerDetailActivity detail = openCar("10001");
        View v = detail.getWindow().getDecorView();
        assertEquals("使用中", text(v, R.id.tv_rental_car_status_detail));
        // Only the prefix is checked, so the amount itself is left unasserted.
        assertTrue(text(v, R.id.tv_manager_rental_car_pre_money).startsWith("预计费用:"));
        click(v.findViewById(R.id.btn_manager_rental_car_endOrder));
        confirm(DialogInterface.BUTTON_POSITIVE);
        awaitDialog("订单已结束");
        // Ending the order changes two records: order 1001 gets order_status 1 and car 10001 gets
        // car_status 0.
        assertEquals("1", field(this, "vehicleOrders", "1001", "order_status"));
        assertEquals("0", field(this, "vehicles", "10001", "car_status"));
    }

    @Test
    public void rentalScanWithoutAuth122IsRefused() {
        // The scan text is the same valid one used with auth 122. Logged in with 129, it is
        // refused, so the check depends on the auth and not only on the text.
        loginAs("1001", "129");
        RentalCarManagerDetailActivity detail = Robolectric.buildActivity(RentalCarManagerDetailActivity.class,
                new Intent().putExtra("qr_scan_result", "no=R002&type=10")).setup().get();
        assertEquals("车辆编号不合法", dialogTitle());
        confirm(DialogInterface.BUTTON_POSITIVE);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void rentalScanWithoutACarNumberIsRefused() {
        loginAs("1001", "122");
        // Here the auth is 122 but no= is empty, so the refusal comes from the missing plate.
        // Confirming the dialog finishes the screen in both cases.
        RentalCarManagerDetailActivity detail = Robolectric.buildActivity(RentalCarManagerDetailActivity.class,
                new Intent().putExtra("qr_scan_result", "no=&type=10")).setup().get();
        assertEquals("车辆编号不合法", dialogTitle());
        confirm(DialogInterface.BUTTON_POSITIVE);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void rentalFinanceOfTodayAndItsOrderSearch() {
        Intent intent = fromGrid(this, "129", "包车财务");
        assertEquals(RenTalCarBillActivity.class.getName(), intent.getComponent().getClassName());
        RenTalCarBillActivity bills = Robolectric.buildActivity(RenTalCarBillActivity.class, intent).setup().get();
        View v = bills.getWindow().getDecorView();
        RecyclerView list = bills.findViewById(R.id.rcy_bicycle_bill);
        // Waits for both list rows before reading the total.
        await(() -> list.getAdapter().getItemCount() == 2);
        // The expected total sums total_money over order_type 7 orders whose start_time begins
        // with today's date, using BigDecimal. The text uses doubleValue, so 12.5 and 7.5 give
        // "总金额:20.0元".
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject o : server.store().list("vehicleOrders")) {
            if (o.get("order_type").getAsString().equals("7") && o.get("start_time").getAsString().startsWith(LocalDate.now().toString())) {
                sum = sum.add(o.get("total_money").getAsBigDecimal());
            }
        }
        assertEquals("总金额:" + sum.doubleValue() + "元", text(v, R.id.tv_bicycle_TotalAmount));
        // The default range ends today at 23:59:59.
        assertEquals(LocalDate.now() + " 23:59:59", text(v, R.id.tv_ShowEndTime));
        click(v.findViewById(R.id.btn_jump2searchBicycle));
        assertEquals(RentalCarSearchOrderActivity.class.getName(), shadowOf(bills).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void allRentalCarsGoBackOnTheShelfFromTheFinance() {
        loginAs("1001", "129");
        // Built without an intent, so the login alone supplies the auth. Vehicle 10003 must have
        // is_shelves 1 afterwards.
        RenTalCarBillActivity bills = Robolectric.buildActivity(RenTalCarBillActivity.class).setup().get();
        click(bills.findViewById(R.id.btn_all_bicycle_up));
        confirm(DialogInterface.BUTTON_NEGATIVE);
        awaitDialog("上架成功");
        assertEquals("1", field(this, "vehicles", "10003", "is_shelves"));
    }

    @Test
    public void orderSearchByPlateOpensTheOrder() {
        loginAs("1001", "129");
        RentalCarSearchOrderActivity search = Robolectric.buildActivity(RentalCarSearchOrderActivity.class).setup().get();
        ((SearchView) search.findViewById(R.id.search_bicycle_order)).setQuery("r003", true);
        RecyclerView list = search.findViewById(R.id.rcy_bicycle_search_order);
        await(() -> list.getAdapter().getItemCount() == 1);
        laidOut(search, R.id.rcy_bicycle_search_order);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("RO20260003", text(row, R.id.tv_item_bicycle_order_num));
        click(row);
        Intent open = shadowOf(search).getNextStartedActivity();
        assertEquals(RentalCarOrderDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1003", open.getStringExtra("orderId"));
    }

    @Test
    public void orderSearchLeavesNoStaleRowAfterComingBack() {
        loginAs("1001", "129");
        ActivityController<RentalCarSearchOrderActivity> screen = Robolectric.buildActivity(RentalCarSearchOrderActivity.class).setup();
        ((SearchView) screen.get().findViewById(R.id.search_bicycle_order)).setQuery("r003", true);
        RecyclerView list = screen.get().findViewById(R.id.rcy_bicycle_search_order);
        await(() -> list.getAdapter().getItemCount() == 1);
        laidOut(screen.get(), R.id.rcy_bicycle_search_order);
        // Going through pause, stop, restart, start and resume, then laying out again, must leave
        // no child views, although one row was shown before.
        screen.pause().stop().restart().start().resume();
        laidOut(screen.get(), R.id.rcy_bicycle_search_order);
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void orderSearchWithoutAKeywordAsksForOne() {
        loginAs("1001", "129");
        RentalCarSearchOrderActivity search = Robolectric.buildActivity(RentalCarSearchOrderActivity.class).setup().get();
        // With the field empty, the click shows only a toast.
        click(search.findViewById(R.id.tv_bicycle_searchOrderClick));
        assertEquals("请输入车牌号或手机号", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Returns once the order number text is filled, so callers read loaded fields.
     */
    private RentalCarOrderDetailActivity openOrder(String orderId) {
        loginAs("1001", "129");
        RentalCarOrderDetailActivity detail = Robolectric.buildActivity(RentalCarOrderDetailActivity.class,
                new Intent().putExtra("orderId", orderId)).setup().get();
        await(() -> !text(detail.getWindow().getDecorView(), R.id.tv_bicycle_detail_order_number).isEmpty());
        return detail;
    }

    @Test
    public void rentalOrderDetailIsRefunded() {
        RentalCarOrderDetailActivity detail = openOrder("1003");
        View v = detail.getWindow().getDecorView();
        assertEquals("RO20260003", text(v, R.id.tv_bicycle_detail_order_number));
        assertEquals("R003", text(v, R.id.tv_bicycle_detail_bicycle_number));
        assertEquals("租车服务点", text(v, R.id.tv_bicycle_detail_lease_station));
        assertEquals("已结算", text(v, R.id.tv_bicycle_detail_order_status));
        assertEquals("00:30:00", text(v, R.id.tv_bicycle_detail_order_time));
        ((EditText) v.findViewById(R.id.et_inputRefundAmount)).setText("3");
        ((EditText) v.findViewById(R.id.et_inputRefundReason)).setText("车况不佳");
        click(v.findViewById(R.id.btn_bicycle_refundAmount));
        assertEquals("确认退款金额:3元", dialogTitle());
        confirm(DialogInterface.BUTTON_POSITIVE);
        awaitDialog("已退款");
        // compareTo ignores scale, so 97 and 97.00 both match. After 3 is entered as the refund,
        // the store must hold 97 as refund_money.
        assertEquals(0, new BigDecimal("97").compareTo(server.store().find("vehicleOrders", "id", "1003").get("refund_money").getAsBigDecimal()));
        assertEquals("车况不佳", field(this, "vehicleOrders", "1003", "refund_reason"));
    }

    @Test
    public void refundNeedsAnAmountAndAnUnknownOrderShowsTheServersMessage() {
        RentalCarOrderDetailActivity detail = openOrder("1002");
        // With no amount typed, the click stops at a toast. A second screen for order 9999, which
        // is not in the store, must show the server's message as a toast.
        click(detail.findViewById(R.id.btn_bicycle_refundAmount));
        assertEquals("请输入退款金额", ShadowToast.getTextOfLatestToast());
        loginAs("1001", "129");
        Robolectric.buildActivity(RentalCarOrderDetailActivity.class, new Intent().putExtra("orderId", "9999")).setup();
        await(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void expiredSessionWhenEndingARentalOrderLeadsToLogin() {
        RentalCarManagerDetailActivity detail = openCar("10001");
        // The sessions of 1001 end after the screen has loaded, so the next request is made with
        // an ended session.
        server.store().endSessions("1001");
        click(detail.findViewById(R.id.btn_manager_rental_car_endOrder));
        confirm(DialogInterface.BUTTON_POSITIVE);
        // Polling with peek leaves the started intent queued for the getNextStartedActivity call
        // that follows.
        await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals(StationLoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertTrue(detail.isFinishing());
        // Order 1001 keeps order_status 0, so the end was not applied.
        assertEquals("0", field(this, "vehicleOrders", "1001", "order_status"));
    }
}
