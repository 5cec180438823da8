/*
 * Drives the electric-vehicle screens end to end under Robolectric. Tests log in through the
 * inherited loginAs with user 1001 and a comma-separated list of codes, build an activity, tap
 * views and dialog buttons, then check screen text, the next started Intent, toasts and the
 * records held in server.store(). The static helpers read views and the latest dialog whether a
 * screen uses the AppCompat or the platform AlertDialog. record and field read store entries under
 * the store's monitor, and tests that edit fixtures take the same lock. The nested Lock class
 * answers the app's GATT traffic with AES frames, so the Bluetooth screen can be driven through
 * connect, key exchange, open and restart.
 */
package com.seldator.cxj.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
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

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.seldator.ble.merchant.utils.ByteUtil;
import com.seldator.ble.merchant.utils.SessionUtils;
import com.seldator.cxj.merchant.ui.MainActivity;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.OweListData;
import com.seldator.cxj.merchant.workManager.bicycleManager.ui.ExamineBiCycleGPSActivity;
import com.seldator.cxj.merchant.workManager.electric.ui.ElectricBleOperationActivity;
import com.seldator.cxj.merchant.workManager.electric.ui.ElectricCarListActivity;
import com.seldator.cxj.merchant.workManager.electric.ui.ElectricCheckBillActivity;
import com.seldator.cxj.merchant.workManager.electric.ui.ElectricManagerDetailActivity;
import com.seldator.cxj.merchant.workManager.electric.ui.ElectricOrderDetailActivity;
import com.seldator.cxj.merchant.workManager.electric.ui.ElectricOrderSearchActivity;
import com.seldator.cxj.merchant.workManager.electric.ui.ElectricOweListActivity;
import com.seldator.cxj.merchant.workManager.electric.ui.ElectricOweOrderDetailActivity;
import com.seldator.cxj.merchant.workManager.electric.ui.ElectricStationActivity;
import com.seldator.cxj.merchant.workManager.ui.StationLoginActivity;
import com.seldator.cxj.merchant.workManager.zxing.activity.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import server.Store;

/**
 * The electric car screens (car type "9", order type "6") against the stand-in server: sites,
 * the vehicles of a site, one vehicle, the finance, order and arrears screens.
 */
public class ElectricTest extends WithServer {

    /** The user has let the app use the camera and location, so no screen asks for them again. */
    @Before
    public void grantPermissions() {
        // Granting on the application shadow covers every activity built later in the same test,
        // because permission checks go through this application.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * The cast is unchecked. An id that is missing, or that is not a TextView, throws at this
     * point and fails the test there rather than at an assertion.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Same read as the Activity overload, but for list rows from row() and for views inside
     * dialogs.
     */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The row at the position, after laying the list out. */
    static View row(RecyclerView list, int position) {
        // A RecyclerView creates no view holders until it is measured and laid out. Without this
        // pass, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        // Only positions that fit in the 5000-pixel-high layout get a holder. A position past that
        // returns null here and throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static Intent next(Activity activity) {
        // getNextStartedActivity removes the intent from the shadow's queue, so two calls in a row
        // return two different starts. peekNextStartedActivity, used in one test, leaves the
        // intent in place.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A button of the latest dialog, AppCompat or platform. */
    static View button(int which) {
        // Only the most recently shown dialog is examined. An older dialog that is still open
        // cannot be reached through this helper.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof androidx.appcompat.app.AlertDialog) {
            return ((androidx.appcompat.app.AlertDialog) dialog).getButton(which);
        }
        // Any dialog that is not the AppCompat kind is cast to the platform AlertDialog, so a
        // plain Dialog throws ClassCastException here.
        return ((android.app.AlertDialog) dialog).getButton(which);
    }

    static String dialogTitle() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof androidx.appcompat.app.AlertDialog) {
            // AppCompat puts its title in the alertTitle view. The view may be absent when no
            // title was set, which is why null maps to an empty string.
            TextView title = dialog.findViewById(R.id.alertTitle);
            return title == null ? "" : title.getText().toString();
        }
        if (dialog instanceof android.app.AlertDialog) {
            // The platform dialog's title is read from what its shadow recorded, not from a view.
            CharSequence title = shadowOf((android.app.AlertDialog) dialog).getTitle();
            return title == null ? "" : title.toString();
        }
        // With no dialog, or a non-alert dialog, the result is empty rather than null. await
        // conditions such as "x".equals(dialogTitle()) therefore stay false instead of throwing.
        return "";
    }

    /** Lets the next guarded tap through SessionUtils' three-second gate. */
    static void allowTap() {
        // Setting the stored timestamp to 0 makes the elapsed-time check pass on the next guarded
        // tap. Without this, a tap shortly after an earlier guarded tap in the same test is
        // dropped silently.
        ReflectionHelpers.setStaticField(SessionUtils.class, "lastClickTime", 0L);
    }

    /** Picks an entry of a spinner as a tap in its drop-down does. */
    static void pick(Spinner spinner, int position) {
        // The drop-down popup is never opened. The row view is built from the adapter and handed
        // straight to the listener, with the position also passed as the row id.
        View item = spinner.getAdapter().getView(position, null, spinner);
        spinner.getOnItemSelectedListener().onItemSelected(spinner, item, position, position);
        // Idling the main looper runs whatever the listener posted, so the dialog's label is
        // updated before the caller reads it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    JsonObject record(String kind, String id) {
        // Vehicles are keyed by car_id and every other kind by id. For example, record("vehicles",
        // "9002") matches car_id 9002, while record("arrears", "9A1") matches id 9A1.
        return server.store().find(kind, kind.equals("vehicles") ? "car_id" : "id", id);
    }

    String field(String kind, String id, String field) {
        // The read holds the store's monitor, the same one tests take when they edit records. A
        // read therefore never interleaves with a locked edit.
        synchronized (server.store()) {
            return Store.text(record(kind, id), field);
        }
    }

    /**
     * Always opens the vehicle within site 91 as user 1001. It returns only once the plate line
     * carries its prefix, which shows the vehicle's data has been loaded into the screen.
     */
    private ElectricManagerDetailActivity openVehicle(String carId, String auth) {
        loginAs("1001", auth);
        Intent intent = new Intent(context(), ElectricManagerDetailActivity.class).putExtra("carId", carId).putExtra("siteId", "91");
        ElectricManagerDetailActivity detail = Robolectric.buildActivity(ElectricManagerDetailActivity.class, intent).setup().get();
        // The detail fields are filled together with the plate line, so tests can read status,
        // power and price right after this point.
        await(() -> text(detail, R.id.tv_manager_electric_detail_carNum).startsWith("车牌号:"));
        return detail;
    }

    @Test
    public void homeGridOpensTheElectricModules() {
        // Codes 77 and 97 yield exactly two module tiles. The loop taps both and maps each label
        // to its screen, so the check does not depend on the order of the tiles.
        loginAs("1001", "77,97");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.findViewById(R.id.rcy_module);
        assertEquals(2, grid.getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            View item = row(grid, i);
            String label = text(item, R.id.tv_itemModule);
            click(item);
            // Any tile whose label is not the vehicle-management one must open the finance screen.
            // A third tile would be taken for finance, which is why the count is checked first.
            assertEquals(label.equals("电动车管理") ? ElectricStationActivity.class.getName()
                    : ElectricCheckBillActivity.class.getName(), next(main).getComponent().getClassName());
        }
    }

    // ---- job 23: site list ----

    @Test
    public void siteListShowsTheSitesAndTakesAllVehiclesOffTheShelf() {
        loginAs("1001", "77");
        ElectricStationActivity screen = Robolectric.buildActivity(ElectricStationActivity.class).setup().get();
        assertEquals("共享电动车", text(screen, R.id.tv_title));
        RecyclerView list = screen.findViewById(R.id.rcy_electric_station_list);
        // The fixtures hold two sites for this login. The first row is site 91 with three
        // vehicles, one of them not returned.
        await(() -> list.getAdapter().getItemCount() == 2);
        View first = row(list, 0);
        assertEquals("游客中心停车点", text(first, R.id.tv_item_bicycle_station_name));
        assertEquals("站点车辆:3", text(first, R.id.tv_item_bicycle_station_carCount));
        assertEquals("未还车辆:1", text(first, R.id.tv_item_bicycle_station_unReturnCar));
        click(first.findViewById(R.id.btn_bicycle_station_managerStation));
        Intent toCars = next(screen);
        assertEquals(ElectricCarListActivity.class.getName(), toCars.getComponent().getClassName());
        // The manage button passes the site id of its own row, so the first row yields 91.
        assertEquals("91", toCars.getStringExtra("siteId"));

        click(screen.findViewById(R.id.btn_all_electric_down));
        click(button(DialogInterface.BUTTON_NEGATIVE)); // the confirm action sits on the negative button
        // The title of the result dialog is the only sign that the batch request has finished.
        await(() -> "下架成功".equals(dialogTitle()));
        // Vehicles 9001 to 9004 all end off the shelf after one confirmation. Vehicle 5001 keeps
        // is_shelves 1, so the batch does not reach that record.
        for (String id : new String[]{"9001", "9002", "9003", "9004"}) {
            assertEquals("0", field("vehicles", id, "is_shelves"));
        }
        assertEquals("1", field("vehicles", "5001", "is_shelves"));
    }

    @Test
    public void plateSearchAndScanOpenTheVehicle() {
        loginAs("1001", "77");
        ElectricStationActivity screen = Robolectric.buildActivity(ElectricStationActivity.class).setup().get();
        // An empty query is refused with a toast, and no activity is started.
        click(screen.findViewById(R.id.tv_search_electric_allSite));
        assertEquals("请输入车牌号", ShadowToast.getTextOfLatestToast());
        SearchView search = screen.findViewById(R.id.search_electric_allSite);
        // The query is typed in lowercase. The started intent carries it uppercased, E002, as
        // carNum.
        search.setQuery("e002", false);
        click(screen.findViewById(R.id.tv_search_electric_allSite));
        Intent searched = next(screen);
        assertEquals(ElectricManagerDetailActivity.class.getName(), searched.getComponent().getClassName());
        assertEquals("E002", searched.getStringExtra("carNum"));

        click(screen.findViewById(R.id.btn_scan2electric_carDetail));
        Intent toScan = next(screen);
        assertEquals(CaptureActivity.class.getName(), toScan.getComponent().getClassName());
        // The capture screen's result for a carNum/carType code is turned into the intent that
        // opens the detail screen.
        Intent scanned = Scans.scan(toScan, "carNum=E004&carType=9");
        assertEquals(ElectricManagerDetailActivity.class.getName(), scanned.getComponent().getClassName());
        // Building the detail screen from the scanned intent shows that the plate inside the code,
        // E004, is what gets loaded.
        ElectricManagerDetailActivity detail = Robolectric.buildActivity(ElectricManagerDetailActivity.class, scanned).setup().get();
        await(() -> text(detail, R.id.tv_manager_electric_detail_carNum).equals("车牌号:E004"));
        // Each vehicle carries its own price text. Here E004 shows a per-use price, while 9002
        // later shows a per-30-minute one.
        assertEquals("20元/次", text(detail, R.id.et_electric_initiatePrice));
    }

    @Test
    public void scannedCodeNeedsTheElectricModule() {
        // Code 87 without 77 makes the detail screen refuse a valid electric code. It shows a
        // dialog at once, before any network wait.
        loginAs("1001", "87");
        Intent scanned = new Intent(context(), ElectricManagerDetailActivity.class).putExtra("qr_scan_result", "carNum=E004&carType=9");
        ElectricManagerDetailActivity detail = Robolectric.buildActivity(ElectricManagerDetailActivity.class, scanned).setup().get();
        assertEquals("车牌不合法", dialogTitle());
        click(button(DialogInterface.BUTTON_POSITIVE));
        // Confirming the refusal dialog finishes the screen, so no vehicle is shown.
        assertTrue(detail.isFinishing());
    }

    // ---- job 24: the vehicles of a site ----

    @Test
    public void siteVehiclesShowAndTakeBatchLockCommands() {
        loginAs("1001", "77");
        Intent intent = new Intent(context(), ElectricCarListActivity.class).putExtra("siteId", "91");
        ElectricCarListActivity screen = Robolectric.buildActivity(ElectricCarListActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.rcy_electric_car_list);
        await(() -> list.getAdapter().getItemCount() == 4); // three vehicles and the footer
        View first = row(list, 0);
        assertEquals("车牌号:E001", text(first, R.id.tv_manager_electric_carNumber));
        assertEquals("使用中", text(first, R.id.tv_manager_electric_carStatus));
        assertEquals("已开锁", text(first, R.id.tv_manager_electric_LockStatus));
        assertEquals("电量:80%", text(first, R.id.tv_manager_electric_carPowerPercent));
        // The manage button of the second row opens that row's vehicle, 9002.
        click(row(list, 1).findViewById(R.id.btn_manager_electric_car));
        Intent toDetail = next(screen);
        assertEquals(ElectricManagerDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        assertEquals("9002", toDetail.getStringExtra("carId"));

        click(screen.findViewById(R.id.btn_closeStationAllElectricCar));
        // The batch close asks for confirmation on the positive button, unlike the site list,
        // whose confirm action sits on the negative one.
        click(button(DialogInterface.BUTTON_POSITIVE));
        await(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        // The store records the value of the command sent. Vehicle 9003 received it, while 9004
        // keeps an empty last_command, so the batch stays within site 91's vehicles.
        assertEquals("1000", field("vehicles", "9003", "last_command"));
        assertEquals("", field("vehicles", "9004", "last_command"));
    }

    // ---- job 25: one vehicle ----

    @Test
    public void vehicleDetailShowsTheCarAndShelvesAndPowersIt() {
        ElectricManagerDetailActivity detail = openVehicle("9002", "77");
        assertEquals("车辆管理", text(detail, R.id.tv_title));
        assertEquals("设备:离线", text(detail, R.id.tv_manager_electric_detail_online));
        assertEquals("电量:70%", text(detail, R.id.tv_manager_electric_detail_power));
        assertEquals("已上架", text(detail, R.id.tv_electric_car_status_detail));
        assertEquals("5元/30分钟", text(detail, R.id.et_electric_initiatePrice));
        // With code 77 alone the move-site button is hidden. The next test adds code 25 to use it.
        assertEquals(View.GONE, detail.findViewById(R.id.btn_electric_update_site).getVisibility());

        click(detail.findViewById(R.id.btn_manager_electric_car_down));
        click(button(DialogInterface.BUTTON_POSITIVE));
        // The status label changes only after the server accepts the request, so the store check
        // that follows sees the new value.
        await(() -> "已下架".equals(text(detail, R.id.tv_electric_car_status_detail)));
        assertEquals("0", field("vehicles", "9002", "is_shelves"));

        click(detail.findViewById(R.id.btn_manager_electric_car_open));
        click(button(DialogInterface.BUTTON_POSITIVE));
        await(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        // Opening sends a command value that differs from the batch close, and the store keeps the
        // latest command sent.
        assertEquals("2000", field("vehicles", "9002", "last_command"));
    }

    @Test
    public void vehicleIsLocatedMovedRebootedAndOpenedOverBluetooth() {
        // Code 25 is added to 77 so that the move-site button is shown.
        ElectricManagerDetailActivity detail = openVehicle("9002", "77,25");
        click(detail.findViewById(R.id.btn_manager_electric_detail_location));
        // The map is started only after the location lookup answers. peek waits for it without
        // removing it from the queue, so next() can then read it.
        await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent toMap = next(detail);
        assertEquals(ExamineBiCycleGPSActivity.class.getName(), toMap.getComponent().getClassName());
        assertEquals(30.2785, toMap.getDoubleExtra("latitude", 0), 1e-9);
        assertEquals("9", toMap.getStringExtra("carType"));

        // Each guarded tap in this test is preceded by allowTap, because the location tap just
        // happened within the gate's window.
        allowTap();
        click(detail.findViewById(R.id.btn_electric_update_site));
        // The site dialog appears after the site list loads, so the wait checks both that a dialog
        // exists and that it holds the spinner.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.spinner_selectSite) != null);
        Dialog sites = ShadowDialog.getLatestDialog();
        Spinner spinner = sites.findViewById(R.id.spinner_selectSite);
        // Position 1 is the second site of the list, 92. The dialog's label names it before
        // confirming.
        pick(spinner, 1);
        assertEquals("迁移到:南门停车点", ((TextView) sites.findViewById(R.id.tv_select_site)).getText().toString());
        click(sites.findViewById(R.id.btn_select_site_confirm));
        await(() -> "车辆已迁移".equals(ShadowToast.getTextOfLatestToast()));
        // The vehicle's site_id moves from 91 to 92 only after the confirm button is tapped.
        assertEquals("92", field("vehicles", "9002", "site_id"));

        allowTap();
        click(detail.findViewById(R.id.btn_electric_reboot));
        click(button(DialogInterface.BUTTON_POSITIVE));
        await(() -> "已重启".equals(ShadowToast.getTextOfLatestToast()));
        // The reboot leaves a non-empty restarted_at, whatever its format.
        assertTrue(!field("vehicles", "9002", "restarted_at").isEmpty());

        LocationManager location = (LocationManager) context().getSystemService(Context.LOCATION_SERVICE);
        // The provider is switched on before the tap, as the Bluetooth test also does, so the jump
        // goes ahead to the Bluetooth screen.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        click(detail.findViewById(R.id.btn_electric_jump2ble));
        Intent toBle = next(detail);
        assertEquals(ElectricBleOperationActivity.class.getName(), toBle.getComponent().getClassName());
        // The device address and ble_pass come from vehicle 9002's record. The address arrives in
        // lowercase with colons.
        assertEquals("c1:a2:b3:00:02:09", toBle.getStringExtra("device"));
        assertEquals("303132333435", toBle.getStringExtra("ble_pass"));
        assertEquals("9", toBle.getStringExtra("car_type"));
    }

    @Test
    public void vehicleInUseEndsItsOrderWithARefundAndCallsTheRider() {
        // Vehicle 9001 has a running order, so its detail offers the call and end-order buttons.
        ElectricManagerDetailActivity detail = openVehicle("9001", "77");
        assertEquals("使用中", text(detail, R.id.tv_electric_car_status_detail));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_electric_call_user).getVisibility());
        allowTap();
        // allowTap is needed again, because openVehicle's flow may have used the gate.
        click(detail.findViewById(R.id.btn_electric_call_user));
        Intent dial = next(detail);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The rider's phone number from the order is placed in a dial intent. Nothing is called
        // directly.
        assertEquals("tel:13800000401", dial.getDataString());

        click(detail.findViewById(R.id.btn_manager_electric_car_endOrder));
        // The refund dialog opens after the estimate is fetched, so the wait looks for its amount
        // view.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_should_return_money_dialog) != null);
        Dialog refund = ShadowDialog.getLatestDialog();
        // The ride has run longer than the deposit covers, so the rider owes money.
        assertTrue(((TextView) refund.findViewById(R.id.tv_should_return_money_dialog)).getText().toString().startsWith("预估欠款金额:"));
        click(refund.findViewById(R.id.btn_electric_confirmReturn_dialog));
        // An empty reason is refused with a toast before any request, and the dialog stays open
        // for the retry.
        assertEquals("请输入原因", ShadowToast.getTextOfLatestToast());
        ((EditText) refund.findViewById(R.id.et_electric_return_reason_dialog)).setText("车辆故障");
        click(refund.findViewById(R.id.btn_electric_confirmReturn_dialog));
        await(() -> "已退款".equals(dialogTitle()));
        // One confirmation ends order 901, stores the refund and the reason, and frees vehicle
        // 9001 by setting car_status to 0.
        assertEquals("1", field("vehicleOrders", "901", "order_status"));
        assertEquals("100", field("vehicleOrders", "901", "refund_money"));
        assertEquals("车辆故障", field("vehicleOrders", "901", "return_reason"));
        assertEquals("0", field("vehicles", "9001", "car_status"));
        click(button(DialogInterface.BUTTON_POSITIVE));
        // The positive button of the result dialog closes the detail screen.
        assertTrue(detail.isFinishing());
    }

    // ---- job 26: Bluetooth operation (the lock played through Robolectric's Bluetooth shadows) ----

    /** The lock: it offers the services the app looks for and answers in the app's AES framing. */
    private static final class Lock {
        /**
         * A hex AES-128 key: 32 hex digits give the 16 key bytes. Frames in both directions are
         * encrypted with it.
         */
        static final String AES = "3A60432A5C01211F291E0F4E0C132825";
        final BluetoothGatt gatt;
        final BluetoothGattCharacteristic notify;

        /**
         * Service discovery on the shadow GATT returns the services added here. These are a
         * primary service whose characteristic only accepts writes, and a second one whose
         * characteristic notifies.
         */
        Lock(BluetoothGatt gatt) {
            this.gatt = gatt;
            BluetoothGattService encrypted = new BluetoothGattService(UUID.fromString("0000fee7-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
            encrypted.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString("000036f5-0000-1000-8000-00805f9b34fb"),
                    BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
            BluetoothGattService notifying = new BluetoothGattService(UUID.fromString("0000ff00-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
            notify = new BluetoothGattCharacteristic(UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb"),
                    BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
            // 0x2902 is the standard client characteristic configuration descriptor. Adding it
            // gives the app's enable-notifications step a descriptor to write.
            notify.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), BluetoothGattDescriptor.PERMISSION_WRITE));
            notifying.addCharacteristic(notify);
            shadowOf(gatt).addDiscoverableService(encrypted);
            shadowOf(gatt).addDiscoverableService(notifying);
        }

        void connected(boolean up) {
            // The state change is delivered straight to the callback the app registered with
            // connectGatt, as a real link change would be.
            shadowOf(gatt).getGattCallback().onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS,
                    up ? BluetoothProfile.STATE_CONNECTED : BluetoothProfile.STATE_DISCONNECTED);
            // Idling the main looper runs the UI updates the callback posted, so the caller can
            // assert on the screen right away.
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }

        /** The last frame the app wrote, decrypted. */
        byte[] written() throws Exception {
            // The shadow keeps only the most recent write. Each call must therefore follow the
            // write it expects, or it sees a later frame.
            return aes(Cipher.DECRYPT_MODE, shadowOf(gatt).getLatestWrittenBytes());
        }

        /** Sends a reply frame (padded with 0x07 like the app's frames) as a notification. */
        void answer(int... bytes) throws Exception {
            // Frames are one 16-byte AES block. For example, answer(0x06, 0x02, 0x00, 0x11, 0x22,
            // 0x33, 0x44) fills bytes 0 to 6 and leaves bytes 7 to 15 at 0x07. More than 16 values
            // throws ArrayIndexOutOfBoundsException.
            byte[] frame = new byte[16];
            Arrays.fill(frame, (byte) 0x07);
            for (int i = 0; i < bytes.length; i++) {
                frame[i] = (byte) bytes[i];
            }
            // The value must be set before the callback fires, because the app reads the
            // characteristic inside onCharacteristicChanged.
            notify.setValue(aes(Cipher.ENCRYPT_MODE, frame));
            shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }

        private static byte[] aes(int mode, byte[] data) throws Exception {
            // ECB with NoPadding accepts only whole 16-byte blocks, which every frame here is.
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(mode, new SecretKeySpec(ByteUtil.hexToBytes(AES), "AES"));
            return cipher.doFinal(data);
        }
    }

    @Test
    public void bluetoothScreenConnectsGetsTheKeyAndOpensAndRestartsTheLock() throws Exception {
        // The lock advertises the vehicle's imei in its manufacturer data; the detail screen sends
        // the server's imei as "device", and the scan compares it as lowercase hex.
        ElectricManagerDetailActivity detail = openVehicle("9001", "77");
        LocationManager location = (LocationManager) context().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        allowTap();
        click(detail.findViewById(R.id.btn_electric_jump2ble));
        Intent intent = next(detail);
        BluetoothAdapter adapter = ((BluetoothManager) context().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        // Left as given, the advertisement carries the vehicle's identifier in its manufacturer
        // data, which the scan matches against the device extra.
        byte[] advertised = {9, (byte) 0xFF, 0x4C, 0x00, (byte) 0xC1, (byte) 0xA2, (byte) 0xB3, 0x00, 0x01, 0x09};
        // ScanRecord has no public constructor, so the platform's parseFromBytes is called by
        // reflection to build one from the raw advertisement.
        ScanRecord record = ReflectionHelpers.callStaticMethod(ScanRecord.class, "parseFromBytes",
                ReflectionHelpers.ClassParameter.from(byte[].class, advertised));
        // The queued result is reported to whichever scan the Bluetooth screen starts, with signal
        // -50 and timestamp 0.
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(
                new ScanResult(adapter.getRemoteDevice("C1:A2:B3:00:01:09"), record, -50, 0L));

        ElectricBleOperationActivity screen = Robolectric.buildActivity(ElectricBleOperationActivity.class, intent).setup().get();
        // Idling lets the screen's scan see the queued result and start its GATT connection.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Other apps cannot deliver the lock's actions to the screen.
        int notExported = 0;
        // Every receiver registered on the application is counted when it listens for
        // notificationData and carries the RECEIVER_NOT_EXPORTED flag. Exactly one must match.
        for (ShadowApplication.Wrapper registered : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (registered.intentFilter.hasAction("notificationData") && (registered.flags & Context.RECEIVER_NOT_EXPORTED) != 0) {
                notExported++;
            }
        }
        assertEquals(1, notExported);
        assertEquals("蓝牙操作", text(screen, R.id.tv_title));
        assertEquals("c1:a2:b3:00:01:09", text(screen, R.id.tv_electric_bleAddress));
        click(screen.findViewById(R.id.btn_electric_ble_open_lock));
        // Before the link is up, a command tap is refused with a toast and nothing is written.
        assertEquals("蓝牙未连接", ShadowToast.getTextOfLatestToast());
        Object manager = ReflectionHelpers.getField(screen, "bleOperator");
        // The GATT is reached through the screen's bleOperator and its gattClient field. Renaming
        // either field breaks this lookup.
        BluetoothGatt gatt = ReflectionHelpers.getField(ReflectionHelpers.getField(manager, "gattClient"), "gatt");
        assertEquals("C1:A2:B3:00:01:09", gatt.getDevice().getAddress());

        // Services are attached to the GATT the app opened itself, so its discovery finds them.
        Lock lock = new Lock(gatt);
        lock.connected(true);
        assertEquals("蓝牙已连接", text(screen, R.id.tv_electric_ble_connect_status));
        // The first write after connecting is the key request: byte 0 is 0x06 and byte 1 is 0x01.
        byte[] keyRequest = lock.written();
        assertEquals(0x06, keyRequest[0]);
        assertEquals(0x01, keyRequest[1]);
        // The reply 06 02 00 carries four key bytes, 11 22 33 44, which the app stores for later
        // frames.
        lock.answer(0x06, 0x02, 0x00, 0x11, 0x22, 0x33, 0x44);
        assertEquals("已获取蓝牙通信密钥", text(screen, R.id.tv_electric_ble_communication_key));

        click(screen.findViewById(R.id.btn_electric_ble_open_lock));
        byte[] open = lock.written();
        assertEquals(0x05, open[0]);
        // Byte 1 is masked with 0xFF because 0x66 compares against a signed byte. Without the
        // mask, a value of 0x80 or more would never match.
        assertEquals(0x66, open[1] & 0xFF);
        assertEquals(0x00, open[4]); // 0x00 opens
        // Bytes 5 to 10 carry the six ble_pass bytes from the intent. Bytes 11 to 14 carry the key
        // from the reply, so 11 22 33 44 reappears as "11223344".
        assertEquals("303132333435", ByteUtil.bytesToHex(Arrays.copyOfRange(open, 5, 11)));
        assertEquals("11223344", ByteUtil.bytesToHex(Arrays.copyOfRange(open, 11, 15)));
        lock.answer(0x05, 0x66, 0x01, 0x00);
        assertEquals("执行成功", text(screen, R.id.tv_electric_ble_communication_result));

        click(screen.findViewById(R.id.btn_electric_ble_restart));
        byte[] restart = lock.written();
        assertEquals(0x21, restart[1]);
        // The restart frame carries the same four key bytes, but at bytes 4 to 7.
        assertEquals("11223344", ByteUtil.bytesToHex(Arrays.copyOfRange(restart, 4, 8)));
        lock.answer(0x05, 0x21, 0x00, 0x00);
        assertEquals("已重启", text(screen, R.id.tv_electric_ble_communication_result));

        lock.connected(false);
        // After a disconnect the status text changes, and any command tap is refused again, as
        // checked below.
        assertEquals("蓝牙已断开连接", text(screen, R.id.tv_electric_ble_connect_status));
        click(screen.findViewById(R.id.btn_electric_ble_close_lock));
        assertEquals("蓝牙未连接", ShadowToast.getTextOfLatestToast());
    }

    // ---- job 27: finance ----

    @Test
    public void financeShowsTodaysBillsShelvesAllAndOpensArrearsAndSearch() {
        loginAs("1001", "97,117");
        ElectricCheckBillActivity screen = Robolectric.buildActivity(ElectricCheckBillActivity.class).setup().get();
        assertEquals("电动车财务", text(screen, R.id.tv_title));
        // Today's bills add up to the shown total, and there are two of them.
        await(() -> text(screen, R.id.tv_bicycle_TotalAmount).equals("总金额:20.0元"));
        RecyclerView bills = screen.findViewById(R.id.rcy_bicycle_bill);
        assertEquals(2, bills.getAdapter().getItemCount());

        assertEquals("欠费统计", text(screen, R.id.tv_action));
        click(screen.findViewById(R.id.tv_action));
        Intent toArrears = next(screen);
        assertEquals(ElectricOweListActivity.class.getName(), toArrears.getComponent().getClassName());
        // The arrears screen receives order type 6 for electric orders.
        assertEquals("6", toArrears.getStringExtra("orderType"));
        click(screen.findViewById(R.id.btn_jump2searchBicycle));
        assertEquals(ElectricOrderSearchActivity.class.getName(), next(screen).getComponent().getClassName());

        synchronized (server.store()) {
            // Vehicle 9003 is put off the shelf under the store lock, so the batch shelving has a
            // record to change.
            record("vehicles", "9003").addProperty("is_shelves", "0");
        }
        click(screen.findViewById(R.id.btn_all_bicycle_up));
        click(button(DialogInterface.BUTTON_NEGATIVE)); // confirm
        await(() -> "上架成功".equals(dialogTitle()));
        assertEquals("1", field("vehicles", "9003", "is_shelves"));
    }

    @Test
    public void arrearsEntryNeedsCode117() {
        loginAs("1001", "97");
        ElectricCheckBillActivity screen = Robolectric.buildActivity(ElectricCheckBillActivity.class).setup().get();
        // Without code 117 the arrears entry is hidden, although code 97 still opens the finance
        // screen.
        assertEquals(View.GONE, screen.findViewById(R.id.tv_action).getVisibility());
    }

    // ---- job 28: order search ----

    @Test
    public void orderSearchListsTodaysOrdersAndOpensOne() {
        loginAs("1001", "97");
        ElectricOrderSearchActivity screen = Robolectric.buildActivity(ElectricOrderSearchActivity.class).setup().get();
        click(screen.findViewById(R.id.tv_bicycle_searchOrderClick));
        // An empty query is refused with a toast, and no request is sent.
        assertEquals("请输入手机号或订单号", ShadowToast.getTextOfLatestToast());
        SearchView search = screen.findViewById(R.id.search_bicycle_order);
        // Passing true submits the query, which starts the search. The lowercase prefix matches
        // two of today's order numbers.
        search.setQuery("eo2026", true);
        RecyclerView list = screen.findViewById(R.id.rcy_bicycle_search_order);
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("EO20260003", text(row(list, 0), R.id.tv_item_bicycle_order_num));
        click(row(list, 1));
        Intent toDetail = next(screen);
        assertEquals(ElectricOrderDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        // Tapping the second row passes that order's store id, 902, rather than its order number.
        assertEquals("902", toDetail.getStringExtra("orderId"));
    }

    // ---- job 29: order detail and refund ----

    @Test
    public void orderDetailRefundsWithCode97() {
        loginAs("1001", "97");
        Intent intent = new Intent(context(), ElectricOrderDetailActivity.class).putExtra("orderId", "902");
        ElectricOrderDetailActivity screen = Robolectric.buildActivity(ElectricOrderDetailActivity.class, intent).setup().get();
        await(() -> text(screen, R.id.tv_bicycle_detail_order_number).equals("EO20260002"));
        assertEquals("已结算", text(screen, R.id.tv_bicycle_detail_order_status));
        assertEquals("游客中心停车点", text(screen, R.id.tv_bicycle_detail_lease_station));
        assertEquals("13元", text(screen, R.id.tv_bicycle_detail_total_amount));

        click(screen.findViewById(R.id.btn_bicycle_refundAmount));
        // An empty amount is refused before any dialog opens.
        assertEquals("请输入退款金额", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.et_inputRefundAmount)).setText("10");
        ((EditText) screen.findViewById(R.id.et_inputRefundReason)).setText("少收");
        click(screen.findViewById(R.id.btn_bicycle_refundAmount));
        // The confirm dialog's title repeats the amount typed.
        assertEquals("确认退款金额:10元", dialogTitle());
        click(button(DialogInterface.BUTTON_POSITIVE));
        await(() -> "已退款".equals(dialogTitle()));
        // compareTo ignores scale, so "10" and "10.00" both pass. With the refund of 10 taken, the
        // store then holds total 10 and refund 90.
        assertEquals(0, new BigDecimal("10").compareTo(new BigDecimal(field("vehicleOrders", "902", "total_money"))));
        assertEquals(0, new BigDecimal("90").compareTo(new BigDecimal(field("vehicleOrders", "902", "refund_money"))));
        assertEquals("少收", field("vehicleOrders", "902", "refund_reason"));
    }

    @Test
    public void orderDetailHidesTheRefundWithoutCode97() {
        // Codes 77 and 197 lack 97, so both the refund button and its amount field are hidden.
        loginAs("1001", "77,197");
        Intent intent = new Intent(context(), ElectricOrderDetailActivity.class).putExtra("orderId", "902");
        ElectricOrderDetailActivity screen = Robolectric.buildActivity(ElectricOrderDetailActivity.class, intent).setup().get();
        assertEquals(View.GONE, screen.findViewById(R.id.btn_bicycle_refundAmount).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.et_inputRefundAmount).getVisibility());
    }

    // ---- job 30: arrears list ----

    @Test
    public void arrearsListShowsTheRangeAndOpensOne() {
        loginAs("1001", "97,117");
        Intent intent = new Intent(context(), ElectricOweListActivity.class).putExtra("orderType", "6");
        ElectricOweListActivity screen = Robolectric.buildActivity(ElectricOweListActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.rcy_electric_owe);
        // The range starts at today, so only today's arrear, E002 for 35, is listed.
        await(() -> list.getAdapter().getItemCount() == 1); // today's only
        assertEquals("E002", text(row(list, 0), R.id.tv_item_electric_owe_deviceNum));
        assertEquals("35元", text(row(list, 0), R.id.tv_item_electric_oweMoney));

        ((TextView) screen.findViewById(R.id.tv_electric_oweStartTime)).setText(LocalDate.now().minusDays(2).toString());
        click(screen.findViewById(R.id.btn_check_electric_owe));
        // Widening the range to two days back lists three arrears.
        await(() -> list.getAdapter().getItemCount() == 3);
        click(row(list, 2));
        Intent toDetail = next(screen);
        assertEquals(ElectricOweOrderDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        // The tapped row's whole data object is passed as a Serializable, and the third row is
        // 9A3.
        assertEquals("9A3", ((OweListData.Data) toDetail.getSerializableExtra("oweData")).getId());
    }

    // ---- job 31: arrears detail ----

    private ElectricOweOrderDetailActivity openArrear(String id) {
        // Codes 97 and 117 are required here, as on the finance screen.
        loginAs("1001", "97,117");
        OweListData.Data data;
        synchronized (server.store()) {
            // The store record is turned into the screen's own data class, the way the list screen
            // passes it. This happens under the lock so the record is not edited mid-read.
            data = new Gson().fromJson(record("arrears", id), OweListData.Data.class);
        }
        Intent intent = new Intent(context(), ElectricOweOrderDetailActivity.class).putExtra("oweData", data);
        return Robolectric.buildActivity(ElectricOweOrderDetailActivity.class, intent).setup().get();
    }

    @Test
    public void unpaidArrearIsShownCalledChangedAndCancelled() {
        ElectricOweOrderDetailActivity screen = openArrear("9A1");
        assertEquals("欠费详情", text(screen, R.id.tv_title));
        assertEquals("E002", text(screen, R.id.tv_owe_order_carNum));
        assertEquals("￥35", text(screen, R.id.tv_owe_order_oweMoney));
        // The use time is shown as hours, minutes and seconds without zero padding.
        assertEquals("2:0:0", text(screen, R.id.tv_owe_order_useTime));
        // The refund button is hidden for an unpaid arrear. The paid arrear test shows the cancel
        // button and phone row hidden instead.
        assertEquals(View.GONE, screen.findViewById(R.id.btn_recharge_owe_order_money).getVisibility());
        click(screen.findViewById(R.id.btn_call_owe_user));
        assertEquals("tel:13900000401", next(screen).getDataString());

        click(screen.findViewById(R.id.btn_change_owe_order_money));
        Dialog change = ShadowDialog.getLatestDialog();
        click(change.findViewById(R.id.btn_owe_confirmReturn_dialog));
        // An empty amount is refused with a toast, and the dialog stays open.
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        ((EditText) change.findViewById(R.id.et_owe_change_money_dialog)).setText("20");
        click(change.findViewById(R.id.btn_owe_confirmReturn_dialog));
        // A successful change finishes the screen, and the store holds the new amount.
        await(screen::isFinishing);
        assertEquals("操作已完成", ShadowToast.getTextOfLatestToast());
        assertEquals("20", field("arrears", "9A1", "money"));

        // The screen is opened again because the first one has finished.
        ElectricOweOrderDetailActivity again = openArrear("9A1");
        click(again.findViewById(R.id.btn_cancel_owe_order));
        click(button(DialogInterface.BUTTON_POSITIVE));
        await(again::isFinishing);
        // Cancelling sets arrearageStatus to 3.
        assertEquals("3", field("arrears", "9A1", "arrearageStatus"));
    }

    @Test
    public void paidArrearIsRefunded() {
        ElectricOweOrderDetailActivity screen = openArrear("9A2");
        assertEquals(View.GONE, screen.findViewById(R.id.btn_cancel_owe_order).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.rl_userPhone).getVisibility());
        click(screen.findViewById(R.id.btn_recharge_owe_order_money));
        Dialog refund = ShadowDialog.getLatestDialog();
        ((EditText) refund.findViewById(R.id.et_owe_refund_money_dialog)).setText("12");
        click(refund.findViewById(R.id.btn_owe_refund_confirmReturn_dialog));
        // An amount without a reason is refused before any request.
        assertEquals("请输入原因", ShadowToast.getTextOfLatestToast());
        ((EditText) refund.findViewById(R.id.et_owe_refund_reason_dialog)).setText("重复缴费");
        click(refund.findViewById(R.id.btn_owe_refund_confirmReturn_dialog));
        await(screen::isFinishing);
        // The refund sets arrearageStatus to 2 and keeps both the amount and the reason.
        assertEquals("2", field("arrears", "9A2", "arrearageStatus"));
        assertEquals("12", field("arrears", "9A2", "refundMoney"));
        assertEquals("重复缴费", field("arrears", "9A2", "refundReason"));
    }

    // ---- mended faults ----

    @Test
    public void vehicleMovesToTheChosenSiteWhenAnotherSiteNameIsPartOfIt() {
        // A third site, 93, is added whose name is contained in site 92's name. Picking position 1
        // must still move the vehicle to 92, not to 93.
        JsonObject site = new JsonObject();
        site.addProperty("site_id", "93");
        site.addProperty("scenicId", "1");
        site.addProperty("car_type", "9");
        site.addProperty("name", "南门");
        server.store().add("vehicleSites", site);
        ElectricManagerDetailActivity detail = openVehicle("9002", "77,25");
        allowTap();
        click(detail.findViewById(R.id.btn_electric_update_site));
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.spinner_selectSite) != null);
        Dialog sites = ShadowDialog.getLatestDialog();
        pick(sites.findViewById(R.id.spinner_selectSite), 1);
        click(sites.findViewById(R.id.btn_select_site_confirm));
        await(() -> "车辆已迁移".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("92", field("vehicles", "9002", "site_id"));
    }

    @Test
    public void refundDialogOpensForAnOrderWithNoTotal() {
        // Vehicle 9002 is tied to order 902, both get status 4, and the order's total_money is set
        // to JSON null.
        synchronized (server.store()) {
            record("vehicles", "9002").addProperty("car_status", "4");
            record("vehicles", "9002").addProperty("order_id", "902");
            record("vehicleOrders", "902").addProperty("order_status", "4");
            record("vehicleOrders", "902").add("total_money", com.google.gson.JsonNull.INSTANCE);
        }
        ElectricManagerDetailActivity detail = openVehicle("9002", "77");
        // Status 4 is shown as awaiting refund, which offers the confirm-return button.
        assertEquals("待退款", text(detail, R.id.tv_electric_car_status_detail));
        click(detail.findViewById(R.id.btn_manager_electric_confirm_return));
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_should_return_money_dialog) != null);
        // With no total on the order, the dialog still opens, and the estimate shows 100.
        assertEquals("预估应退金额:100元", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_should_return_money_dialog)).getText().toString());
    }

    @Test
    public void scannedCodeWithAnEmptyValueIsRefused() {
        loginAs("1001", "77");
        // The code has a carNum key but an empty value, which is refused the same way as a code
        // from the wrong module.
        Intent scanned = new Intent(context(), ElectricManagerDetailActivity.class).putExtra("qr_scan_result", "carNum=&carType=9");
        Robolectric.buildActivity(ElectricManagerDetailActivity.class, scanned).setup();
        assertEquals("车牌不合法", dialogTitle());
    }

    @Test
    public void arrearAmountThatIsNoNumberIsRefused() {
        ElectricOweOrderDetailActivity screen = openArrear("9A1");
        click(screen.findViewById(R.id.btn_change_owe_order_money));
        Dialog change = ShadowDialog.getLatestDialog();
        ((EditText) change.findViewById(R.id.et_owe_change_money_dialog)).setText(".");
        click(change.findViewById(R.id.btn_owe_confirmReturn_dialog));
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        // The stored amount stays at 35, so no request went out.
        assertEquals("35", field("arrears", "9A1", "money"));
    }

    // ---- branches: server refusal, expired session ----

    @Test
    public void unknownPlateShowsTheServersMessage() {
        loginAs("1001", "77");
        // E999 matches no vehicle, and the server's refusal message is shown as a toast.
        Intent intent = new Intent(context(), ElectricManagerDetailActivity.class).putExtra("carNum", "E999");
        Robolectric.buildActivity(ElectricManagerDetailActivity.class, intent).setup();
        await(() -> "车辆不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void expiredSessionSendsTheUserToLogin() {
        loginAs("1001", "77");
        // The session ends after login, so the first request from the site list reports it as
        // expired.
        server.store().endSessions("1001");
        ElectricStationActivity screen = Robolectric.buildActivity(ElectricStationActivity.class).setup().get();
        await(screen::isFinishing);
        // The screen finishes and starts the station login screen, with the expiry message as a
        // toast.
        assertEquals(StationLoginActivity.class.getName(), next(screen).getComponent().getClassName());
        assertEquals("用户信息过期,请重新登录", ShadowToast.getTextOfLatestToast());
        assertNotNull(screen);
    }
}
