/*
 * Walks the bicycle screens under Robolectric against the vehicle, order and session records of
 * the WithServer test server. It covers site list, site bikes, bike detail and control, Bluetooth
 * lock control, last position, finance, order search and refund, and plate search. Tests log in
 * with permission codes, open screens by intent and click views. They then check the next started
 * intent, the screen text and the server store. Robolectric's Bluetooth shadows with LockSide play
 * the lock, and two tests hold io work on a TestScheduler so replies arrive late.
 */
package com.seldator.cxj.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.location.LocationManager;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.seldator.ble.merchant.utils.BleDeviceInfo;
import com.seldator.ble.merchant.utils.BleEncryptedManager;
import com.seldator.ble.merchant.utils.ByteUtil;
import com.seldator.ble.merchant.utils.OumiBleManager;
import com.seldator.cxj.merchant.base.MyApplication;
import com.seldator.cxj.merchant.ui.MainActivity;
import com.seldator.cxj.merchant.workManager.bicycleManager.ui.BicycleManagerDetailByBleActivity;
import com.seldator.cxj.merchant.workManager.bicycleManager.ui.BiCycleManagerDetailActivity;
import com.seldator.cxj.merchant.workManager.bicycleManager.ui.BiCycleReturnWarehousingActivity;
import com.seldator.cxj.merchant.workManager.bicycleManager.ui.BiCycleStationActivity;
import com.seldator.cxj.merchant.workManager.bicycleManager.ui.BiCycleStationManagerActivity;
import com.seldator.cxj.merchant.workManager.bicycleManager.ui.BicycleCheckBillActivity;
import com.seldator.cxj.merchant.workManager.bicycleManager.ui.BicycleOrderDetailActivity;
import com.seldator.cxj.merchant.workManager.bicycleManager.ui.BicycleSearchActivity;
import com.seldator.cxj.merchant.workManager.bicycleManager.ui.BicycleSearchOrderActivity;
import com.seldator.cxj.merchant.workManager.bicycleManager.ui.ExamineBiCycleGPSActivity;
import com.seldator.cxj.merchant.workManager.ui.StationLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/**
 * The bicycle screens (area B) against the stand-in server's vehicle records: sites 31 and 32,
 * bicycles B001 (in use by order 301), B002, B003 (off the shelf) and B004.
 */
public class BicycleTest extends WithServer {

    /**
     * Codes passed to loginAs as one comma-separated string. Tests that log in with fewer show
     * what each code gates. Without 25 the change-site button is hidden, and without 27 a scanned
     * plate is refused. Without 50 the refund button is hidden, and without 117 the arrears action
     * is hidden.
     */
    static final String ALL = "25,27,50,117";

    /**
     * setup() runs the lifecycle through resume and makes the screen visible, so its first
     * requests are already sent when this returns.
     */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * An explicit intent on the application context; callers add the extras.
     */
    static Intent to(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Removes the intent it returns; gives null once no launch is left.
     */
    static Intent next(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** Waits for the screen to start the given one, passing over other intents (a permission request). */
    static Intent started(Activity from, Class<?> screen) {
        // A one-element array, because the lambda can capture only effectively final locals, so
        // the match is stored through it.
        Intent[] found = new Intent[1];
        await(() -> {
            // Drains every queued launch on each poll and keeps the matching one. The others are
            // dropped, so next() afterwards does not see them.
            for (Intent i = next(from); i != null; i = next(from)) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Lays the list out and returns the text of a view of one row. */
    static String row(RecyclerView list, int position, int id) {
        // Layout binds the view holders; before it, findViewHolderForAdapterPosition gives null. A
        // row placed outside the 4000 pixels also gives null, and then a NullPointerException.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /**
     * Same layout as row, but returns the view itself, so a button inside the row can be clicked.
     */
    static View rowView(RecyclerView list, int position, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Presses a button of the latest dialog (an AppCompat or a platform AlertDialog). */
    static void press(int which) {
        // The screens build both AlertDialog kinds, and each has its own getButton, so the cast
        // follows the dialog's class.
        Dialog d = ShadowDialog.getLatestDialog();
        Button b = d instanceof androidx.appcompat.app.AlertDialog
                ? ((androidx.appcompat.app.AlertDialog) d).getButton(which)
                : ((android.app.AlertDialog) d).getButton(which);
        b.performClick();
        // Runs what the button's handler posted to the main looper before the test goes on.
        ShadowLooper.idleMainLooper();
    }

    static String dialogTitle() {
        Dialog d = ShadowDialog.getLatestDialog();
        // AppCompat dialogs use the library's alertTitle id. A platform dialog uses the framework
        // id of the same name, found by name through getIdentifier.
        TextView title = d.findViewById(androidx.appcompat.R.id.alertTitle);
        if (title == null) {
            title = d.findViewById(d.getContext().getResources().getIdentifier("alertTitle", "id", "android"));
        }
        return title.getText().toString();
    }

    JsonObject vehicle(String carId) {
        return server.store().find("vehicles", "car_id", carId);
    }

    JsonObject order(String id) {
        return server.store().find("vehicleOrders", "id", id);
    }

    // ---- J1 site list ----

    @Test
    public void homeGridOpensTheSiteListAndTheFinance() {
        // With only codes 27 and 50, the module grid holds bike management at position 0 and bike
        // finance at 1.
        loginAs("1001", "27,50");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.findViewById(R.id.rcy_module);
        assertEquals("自行车管理", row(grid, 0, R.id.tv_itemModule));
        assertEquals("自行车财务", row(grid, 1, R.id.tv_itemModule));
        // Each row click is followed by reading its launch, before the next click.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(BiCycleStationActivity.class.getName(), next(main).getComponent().getClassName());
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(BicycleCheckBillActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void siteListShowsCountsOpensASiteAndFindsAPlate() {
        loginAs("1001", ALL);
        BiCycleStationActivity screen = open(BiCycleStationActivity.class, to(BiCycleStationActivity.class));
        RecyclerView list = screen.findViewById(R.id.rcy_bicycle_station_list);
        // Two sites in the store give two rows; the wait ends when the reply has filled the list.
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("东门自行车站", row(list, 0, R.id.tv_item_bicycle_station_name));
        // Site 31 counts three bikes, one of them not returned: B001, in use by order 301.
        assertEquals("站点车辆:3", row(list, 0, R.id.tv_item_bicycle_station_carCount));
        assertEquals("未还车辆:1", row(list, 0, R.id.tv_item_bicycle_station_unReturnCar));

        // Row 1 is site 32, and its manage button passes the site id as a String extra.
        click(rowView(list, 1, R.id.btn_bicycle_station_managerStation));
        Intent site = next(screen);
        assertEquals(BiCycleStationManagerActivity.class.getName(), site.getComponent().getClassName());
        assertEquals("32", site.getStringExtra("siteId"));

        SearchView search = screen.findViewById(R.id.search_bicycle_allSite);
        // A lowercase query still yields a detail intent carrying B002, so the screen upper-cases
        // the plate before passing it on.
        search.setQuery("b002", false);
        click(screen.findViewById(R.id.tv_search_bicycle_allSite));
        Intent detail = next(screen);
        assertEquals(BiCycleManagerDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("B002", detail.getStringExtra("carNum"));
    }

    @Test
    public void scanningABikeCodeOpensItsDetail() {
        loginAs("1001", ALL);
        BiCycleStationActivity screen = open(BiCycleStationActivity.class, to(BiCycleStationActivity.class));
        click(screen.findViewById(R.id.btn_scan2carDetail));
        // Scans.scan takes the scanner launch and the scanned text carNum=B004; the intent it
        // returns is expected to open the detail.
        Intent detail = Scans.scan(next(screen), "carNum=B004");
        assertEquals(BiCycleManagerDetailActivity.class.getName(), detail.getComponent().getClassName());
        BiCycleManagerDetailActivity bike = open(BiCycleManagerDetailActivity.class, detail);
        await(() -> text(bike, R.id.tv_manager_bicycle_detail_carNum).equals("车牌号:B004"));
    }

    @Test
    public void allBikesGoOffTheShelfAfterConfirming() {
        loginAs("1001", ALL);
        BiCycleStationActivity screen = open(BiCycleStationActivity.class, to(BiCycleStationActivity.class));
        // The negative button confirms here; the success title then comes from the newer dialog.
        click(screen.findViewById(R.id.btn_all_bicycle_down));
        assertEquals("确认下架全部车辆", dialogTitle());
        press(DialogInterface.BUTTON_NEGATIVE);
        await(() -> "下架成功".equals(dialogTitle()));
        // 3003 is already off the shelf, so only these three change, and 5001 keeps is_shelves 1,
        // untouched by the call.
        for (String carId : new String[] {"3001", "3002", "3004"}) {
            assertEquals("0", vehicle(carId).get("is_shelves").getAsString());
        }
        assertEquals("1", vehicle("5001").get("is_shelves").getAsString());
    }

    @Test
    public void anExpiredSessionOnTheSiteListLogsOut() {
        loginAs("1001", ALL);
        // Ends the session on the server only, so the app still holds a token; its first request
        // is refused and the screen logs out.
        server.store().endSessions("1001");
        BiCycleStationActivity screen = open(BiCycleStationActivity.class, to(BiCycleStationActivity.class));
        await(screen::isFinishing);
        assertEquals(StationLoginActivity.class.getName(), next(screen).getComponent().getClassName());
        assertEquals("用户信息过期,请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyPlateIsNotSearched() {
        loginAs("1001", ALL);
        BiCycleStationActivity screen = open(BiCycleStationActivity.class, to(BiCycleStationActivity.class));
        // With an empty query the toast comes at once, with no request to wait on.
        click(screen.findViewById(R.id.tv_search_bicycle_allSite));
        assertEquals("请输入车牌号", ShadowToast.getTextOfLatestToast());
    }

    // ---- J2 bikes of a site ----

    @Test
    public void siteShowsItsBikesAndOpensAllLocks() {
        loginAs("1001", ALL);
        BiCycleStationManagerActivity screen = open(BiCycleStationManagerActivity.class,
                to(BiCycleStationManagerActivity.class).putExtra("siteId", "31"));
        RecyclerView list = screen.findViewById(R.id.rcy_bicycle_list);
        // Site 31 has three bikes in this order: B001 in use, B002, and B003 off the shelf.
        await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("车牌号:B001", row(list, 0, R.id.tv_manager_bicycle_carNumber));
        assertEquals("使用中", row(list, 0, R.id.tv_manager_bicycle_carStatus));
        assertEquals("已下架", row(list, 2, R.id.tv_manager_bicycle_carStatus));

        // Row 1's button passes car id 3002, the id behind plate B002.
        click(rowView(list, 1, R.id.btn_manager_bicycle_car));
        Intent detail = next(screen);
        assertEquals(BiCycleManagerDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("3002", detail.getStringExtra("carId"));

        click(screen.findViewById(R.id.btn_openStationAllCar));
        // Opening all locks confirms with the positive button, unlike the shelf dialog.
        press(DialogInterface.BUTTON_POSITIVE);
        await(() -> "批量开锁成功".equals(ShadowToast.getTextOfLatestToast()));
        // 3002, at site 31, is unlocked, while 3004, not among that site's rows, keeps stat 0.
        assertEquals("1", vehicle("3002").get("stat").getAsString());
        assertEquals("0", vehicle("3004").get("stat").getAsString());
    }

    // ---- J3 detail and control ----

    BiCycleManagerDetailActivity detail(String carId) {
        // Builds the plate from the car id's fourth character, so 3002 gives B002. Waits until the
        // plate line carries its label, the sign that the detail reply has been shown.
        BiCycleManagerDetailActivity screen = open(BiCycleManagerDetailActivity.class,
                to(BiCycleManagerDetailActivity.class).putExtra("carId", carId).putExtra("carNum", "B00" + carId.charAt(3)).putExtra("siteId", "31"));
        await(() -> text(screen, R.id.tv_manager_bicycle_detail_carNum).startsWith("车牌号:"));
        return screen;
    }

    @Test
    public void detailShowsTheBikeAndPutsItOffTheShelf() {
        loginAs("1001", ALL);
        BiCycleManagerDetailActivity screen = detail("3002");
        assertEquals("车牌号:B002", text(screen, R.id.tv_manager_bicycle_detail_carNum));
        assertEquals("已上架", text(screen, R.id.tv_bicycle_car_status_detail));
        // Battery, price and pledge show the store's values for 3002 in the screen's format.
        assertEquals("剩余电量:70%", text(screen, R.id.tv_manager_bicycle_car_soc));
        assertEquals("5元/30分钟", text(screen, R.id.et_bicycle_initiatePrice));
        assertEquals("100元", text(screen, R.id.et_bicycle_pledge));

        click(screen.findViewById(R.id.btn_manager_bicycle_car_down));
        // After the positive confirm, the store changes first and the status text follows on the
        // reply, so both are awaited.
        press(DialogInterface.BUTTON_POSITIVE);
        await(() -> "0".equals(vehicle("3002").get("is_shelves").getAsString()));
        await(() -> text(screen, R.id.tv_bicycle_car_status_detail).equals("已下架"));
    }

    @Test
    public void detailUnlocksTheBike() {
        loginAs("1001", ALL);
        BiCycleManagerDetailActivity screen = detail("3002");
        click(screen.findViewById(R.id.btn_manager_bicycle_car_open));
        press(DialogInterface.BUTTON_POSITIVE);
        await(() -> "1".equals(vehicle("3002").get("stat").getAsString()));
    }

    @Test
    public void detailEndsTheRunningOrderWithAReason() {
        loginAs("1001", ALL);
        BiCycleManagerDetailActivity screen = detail("3001");
        assertEquals("使用中", text(screen, R.id.tv_bicycle_car_status_detail));
        click(screen.findViewById(R.id.btn_bicycle_call_user));
        Intent dial = next(screen);
        // The call button may start other intents first, so this skips launches until the dial
        // intent; if none comes, dial becomes null and the loop throws.
        while (!Intent.ACTION_DIAL.equals(dial.getAction())) {
            dial = next(screen);
        }
        assertEquals("tel:13800000001", dial.getDataString());
        click(screen.findViewById(R.id.btn_manager_bicycle_car_endOrder));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming with an empty reason only shows a toast and keeps the dialog open, so the
        // same dialog is filled and confirmed again.
        click(dialog.findViewById(R.id.btn_confirmReturn_dialog));
        assertEquals("请输入原因", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_return_reason_dialog)).setText("游客忘记还车");
        click(dialog.findViewById(R.id.btn_confirmReturn_dialog));
        // Ending the order frees the bike, closes order 301 and stores the reason typed.
        await(() -> "0".equals(vehicle("3001").get("car_status").getAsString()));
        assertEquals("1", order("301").get("order_status").getAsString());
        assertEquals("游客忘记还车", order("301").get("end_reason").getAsString());
    }

    @Test
    public void detailMovesTheBikeToAnotherSite() {
        loginAs("1001", ALL);
        BiCycleManagerDetailActivity screen = detail("3002");
        click(screen.findViewById(R.id.btn_bicycle_change_site));
        // The dialog's site list comes from a request, so the wait is on the spinner being present
        // in the latest dialog.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.spinner_selectSite) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        android.widget.Spinner sites = dialog.findViewById(R.id.spinner_selectSite);
        // Robolectric's spinner reports a selection without its view: pick the row as a tap does.
        sites.measure(0, 0);
        sites.layout(0, 0, 600, 100);
        // Position 1 is site 32, which the label names, and confirming moves the bike there.
        sites.getOnItemSelectedListener().onItemSelected(sites, sites.getSelectedView(), 1, 1);
        assertEquals("迁移到:湖滨自行车站", ((TextView) dialog.findViewById(R.id.tv_select_site)).getText().toString());
        click(dialog.findViewById(R.id.btn_select_site_confirm));
        await(() -> "32".equals(vehicle("3002").get("site_id").getAsString()));
    }

    @Test
    public void changingSiteNeedsCode25() {
        // Code 27 alone lacks 25, so the detail screen hides the change-site button.
        loginAs("1001", "27");
        BiCycleManagerDetailActivity screen = detail("3002");
        assertFalse(screen.findViewById(R.id.btn_bicycle_change_site).isShown());
    }

    @Test
    public void aScannedCodeWithoutCode27IsRefused() {
        loginAs("1001", "50");
        // Scanned text arrives as the qr_scan_result extra; with code 50 only, the plate dialog
        // refuses it at once.
        open(BiCycleManagerDetailActivity.class, to(BiCycleManagerDetailActivity.class).putExtra("qr_scan_result", "carNum=B002"));
        assertEquals("车牌不合法", dialogTitle());
    }

    @Test
    public void anUnknownPlateShowsTheServersMessage() {
        loginAs("1001", ALL);
        BiCycleManagerDetailActivity screen = open(BiCycleManagerDetailActivity.class,
                to(BiCycleManagerDetailActivity.class).putExtra("carNum", "B999"));
        await(() -> "车辆不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    // ---- J4 Bluetooth control of an Oumi lock (version 8), Robolectric's Bluetooth shadows as the lock ----

    /** Frames of the lock protocol, read with the app's own OumiBleManager. */
    static final class LockSide implements OumiBleManager.OumiBleCallback {
        /**
         * Commands seen by the last commandOf call, one per codec callback, in parse order.
         */
        final List<Integer> commands = new ArrayList<>();
        final OumiBleManager codec;

        LockSide(Context context) {
            // The codec is built on a device info that is never connected, for version 8; only its
            // frame parsing and building are used.
            BleDeviceInfo unconnected = new BleDeviceInfo(context, BluetoothAdapter.getDefaultAdapter(), "", "8", "3");
            codec = new OumiBleManager(unconnected, null, null, "", "");
            codec.setListener(this);
        }

        /** The command of a frame the app wrote (17 device id, 33 status/time sync, 49 query). */
        int commandOf(byte[] frame) {
            // Cleared first so that index 0 is the first frame in these bytes; bytes that raise no
            // callback fail with IndexOutOfBoundsException.
            commands.clear();
            codec.parseFrames(frame);
            return commands.get(0);
        }

        /** A frame the lock sends: the protocol's own framing with a fresh key. */
        byte[] frame(int command, byte... data) {
            // buildFrame is private to the codec, so it is called through reflection with the
            // command, a second byte of 0, and the data.
            return ReflectionHelpers.callInstanceMethod(codec, "buildFrame",
                    ReflectionHelpers.ClassParameter.from(byte.class, (byte) command),
                    ReflectionHelpers.ClassParameter.from(byte.class, (byte) 0),
                    ReflectionHelpers.ClassParameter.from(byte[].class, data));
        }

        /**
         * Each callback records the command number of the frame it handles.
         */
        public void onQueryResult(byte[] p) { commands.add(49); }
        public void onStatus33(byte[] p) { commands.add(33); }
        public void onDeviceId(byte[] p) { commands.add(17); }
        public void onStatus34(byte[] p) { commands.add(34); }
    }

    /**
     * Builds a primary GATT service with one characteristic that can be written and can notify.
     */
    static BluetoothGattService service(String uuid, String characteristic, boolean notify) {
        BluetoothGattService service = new BluetoothGattService(UUID.fromString(uuid), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(UUID.fromString(characteristic),
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        // A notifying characteristic gets the standard client characteristic configuration
        // descriptor, 0x2902, which a central writes to enable notifications.
        if (notify) {
            c.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
                    BluetoothGattDescriptor.PERMISSION_WRITE));
        }
        service.addCharacteristic(c);
        return service;
    }

    @Test
    public void bluetoothTalksToTheLockAndOpensIt() {
        loginAs("1001", ALL);
        // Turns the GPS provider on in the shadow location manager before the Bluetooth button is
        // clicked.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        BiCycleManagerDetailActivity bike = detail("3001");
        click(bike.findViewById(R.id.btn_bicycle_ble_operation));
        // started passes over any other launch and returns the Bluetooth screen's intent, carrying
        // the lock's address and protocol version.
        Intent toBle = started(bike, BicycleManagerDetailByBleActivity.class);
        assertEquals("C1:A2:B3:00:00:31", toBle.getStringExtra("device"));
        assertEquals("8", toBle.getStringExtra("version"));

        BicycleManagerDetailByBleActivity ble = open(BicycleManagerDetailByBleActivity.class, toBle);
        assertEquals("C1:A2:B3:00:00:31", text(ble, R.id.tv_bleAddress));
        BluetoothAdapter adapter = ((BluetoothManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();

        // The lock advertises; the app's scan finds it by address and connects.
        BluetoothDevice lock = adapter.getRemoteDevice("C1:A2:B3:00:00:31");
        shadowOf(lock).setName("OUMI-LOCK");
        // Takes the scan callback the screen registered; a result for the lock's address makes the
        // app connect, which creates the gatt read below.
        ScanCallback scan = shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().iterator().next();
        // -50 is the signal strength and 0 the timestamp; the scan record is null.
        scan.onScanResult(1, new ScanResult(lock, null, -50, 0));
        BluetoothGatt gatt = shadowOf(lock).getBluetoothGatts().get(0);
        // Notify sits on one service and write on the other, the layout the app looks for on this
        // lock type.
        shadowOf(gatt).addDiscoverableService(service(MyApplication.bleServiceUuid, MyApplication.bleNotifyUuid, true));
        shadowOf(gatt).addDiscoverableService(service(MyApplication.oumiServiceUuid, MyApplication.oumiWriteUuid, false));
        // Reporting the connection drives the app's callbacks; idling the looper runs what they
        // posted to the main thread.
        shadowOf(gatt).notifyConnection("C1:A2:B3:00:00:31");
        ShadowLooper.idleMainLooper();
        assertEquals("蓝牙已连接", text(ble, R.id.tv_ble_connect_status));

        // After discovery the app asks for the lock's id; the lock answers with its state.
        LockSide side = new LockSide(ble);
        BluetoothGattCharacteristic notify = gatt.getService(UUID.fromString(MyApplication.bleServiceUuid))
                .getCharacteristic(UUID.fromString(MyApplication.bleNotifyUuid));
        // The app's first write after connecting is a device-id frame, 17.
        assertEquals(17, side.commandOf(shadowOf(gatt).getLatestWrittenBytes()));
        // The lock's reply arrives as a notification: set the characteristic's value, then call
        // the app's gatt callback as the stack would.
        notify.setValue(side.frame(17, (byte) 1));
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify);
        ShadowLooper.idleMainLooper();
        assertEquals("已获取蓝牙通信密钥", text(ble, R.id.tv_ble_communication_key));

        // Open: the app syncs the time with status 33; the lock reports it open and gets an ack.
        click(ble.findViewById(R.id.btn_ble_open_lock));
        assertEquals(33, side.commandOf(shadowOf(gatt).getLatestWrittenBytes()));
        notify.setValue(side.frame(33, (byte) 0));
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify);
        ShadowLooper.idleMainLooper();
        assertEquals("锁已开", text(ble, R.id.tv_ble_communication_result));
        // After the open report, the app writes another 33 frame in answer to the lock.
        assertEquals(33, side.commandOf(shadowOf(gatt).getLatestWrittenBytes()));

        // Query: the lock reports closed with 3.6 V.
        click(ble.findViewById(R.id.btn_ble_check_lock_status));
        assertEquals(49, side.commandOf(shadowOf(gatt).getLatestWrittenBytes()));
        // Data 1 and 36: the screen shows the closed state and 36 as 3.6 volts.
        notify.setValue(side.frame(49, (byte) 1, (byte) 36));
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify);
        ShadowLooper.idleMainLooper();
        assertEquals("锁的状态:关锁\n电池电量:3.6v", text(ble, R.id.tv_ble_communication_result));

    }

    @Test
    public void bluetoothOpensAnEncryptedBikeLockWithItsKey() {
        loginAs("1001", ALL);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        BiCycleManagerDetailActivity bike = detail("3002");
        click(bike.findViewById(R.id.btn_bicycle_ble_operation));
        Intent toBle = started(bike, BicycleManagerDetailByBleActivity.class);
        assertEquals("C1:A2:B3:00:00:32", toBle.getStringExtra("device"));
        BicycleManagerDetailByBleActivity ble = open(BicycleManagerDetailByBleActivity.class, toBle);
        BluetoothAdapter adapter = ((BluetoothManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        BluetoothDevice lock = adapter.getRemoteDevice("C1:A2:B3:00:00:32");
        shadowOf(lock).setName("BIKE-LOCK");
        shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().iterator().next()
                .onScanResult(1, new ScanResult(lock, null, -50, 0));
        BluetoothGatt gatt = shadowOf(lock).getBluetoothGatts().get(0);
        // Notify sits on the secondary service and write on the encrypted one.
        shadowOf(gatt).addDiscoverableService(service(MyApplication.secondaryServiceUuid, MyApplication.printerWriteUuid, true));
        shadowOf(gatt).addDiscoverableService(service(MyApplication.encryptServiceUuid, MyApplication.encryptWriteUuid, false));
        shadowOf(gatt).notifyConnection("C1:A2:B3:00:00:32");
        ShadowLooper.idleMainLooper();
        assertEquals("蓝牙已连接", text(ble, R.id.tv_ble_connect_status));

        // The lock decrypts with the bike's AES key (the app's own cipher) and answers the key request.
        JsonObject record = vehicle("3002");
        // The store holds the bike's AES key as hex.
        byte[] aes = ByteUtil.hexToBytes(record.get("blue_aes").getAsString());
        // A cipher with no device or callbacks, used only to run the app's aesEncrypt and
        // aesDecrypt.
        BleEncryptedManager cipher = new BleEncryptedManager(null, null, null, "", "", "");
        BluetoothGattCharacteristic notify = gatt.getService(UUID.fromString(MyApplication.secondaryServiceUuid))
                .getCharacteristic(UUID.fromString(MyApplication.printerWriteUuid));
        // The first write decrypts to a key request, starting 0x06 0x01.
        byte[] request = cipher.aesDecrypt(shadowOf(gatt).getLatestWrittenBytes(), aes);
        assertEquals(0x06, request[0]);
        assertEquals(0x01, request[1]);
        byte[] key = {0x11, 0x22, 0x33, 0x44};
        // The reply is one 16-byte block: 0x06 0x02, then the 4-byte key at offsets 3 to 6, with
        // all other bytes 0.
        byte[] reply = new byte[16];
        reply[0] = 0x06;
        reply[1] = 0x02;
        System.arraycopy(key, 0, reply, 3, 4);
        notify.setValue(cipher.aesEncrypt(reply, aes));
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify);
        ShadowLooper.idleMainLooper();
        assertEquals("已获取蓝牙通信密钥", text(ble, R.id.tv_ble_communication_key));

        // Open: the app sends its password and the key it got; the lock checks both and opens.
        click(ble.findViewById(R.id.btn_ble_open_lock));
        // The open frame starts 0x05 0x01. Bytes 3 to 8 hold the bike's password, matched as 12
        // uppercase hex digits against the store, and bytes 9 to 12 hold the key from the reply.
        byte[] verify = cipher.aesDecrypt(shadowOf(gatt).getLatestWrittenBytes(), aes);
        assertEquals(0x05, verify[0]);
        assertEquals(0x01, verify[1]);
        assertEquals(record.get("blue_password").getAsString(),
                ByteUtil.bytesToHex(java.util.Arrays.copyOfRange(verify, 3, 9)).toUpperCase());
        assertEquals(ByteUtil.bytesToHex(key), ByteUtil.bytesToHex(java.util.Arrays.copyOfRange(verify, 9, 13)));
        // 0x05 0x02 in an otherwise zero block reports the lock open.
        byte[] opened = new byte[16];
        opened[0] = 0x05;
        opened[1] = 0x02;
        notify.setValue(cipher.aesEncrypt(opened, aes));
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify);
        ShadowLooper.idleMainLooper();
        assertEquals("锁已开", text(ble, R.id.tv_ble_communication_result));
    }

    @Test
    public void bluetoothWithoutADeviceAddressRefuses() {
        loginAs("1001", ALL);
        // With no device extra, the screen refuses with the plate dialog.
        open(BicycleManagerDetailByBleActivity.class, to(BicycleManagerDetailByBleActivity.class).putExtra("version", "8"));
        assertEquals("车牌不合法", dialogTitle());
    }

    // ---- J5 last position ----

    @Test
    public void locateOpensTheMapAtTheBikesLastPosition() {
        loginAs("1001", ALL);
        BiCycleManagerDetailActivity screen = detail("3002");
        click(screen.findViewById(R.id.btn_manager_bicycle_detail_location));
        Intent map = started(screen, ExamineBiCycleGPSActivity.class);
        // The latitude travels as a double extra and is compared within 1e-9.
        assertEquals(vehicle("3002").get("lat").getAsDouble(), map.getDoubleExtra("latitude", 0), 1e-9);
        ExamineBiCycleGPSActivity gps = open(ExamineBiCycleGPSActivity.class, map);
        // The map screen shows the store's lastTime text unchanged.
        assertEquals(vehicle("3002").get("lastTime").getAsString(), text(gps, R.id.tv_lastTime_bicycleGPS));
        assertEquals("位置信息", text(gps, R.id.tv_title_bicycleGPS));
    }

    // ---- J6 finance ----

    @Test
    public void financeShowsTodaysTakingsAndOpensArrearsAndSearch() {
        loginAs("1001", ALL);
        BicycleCheckBillActivity screen = open(BicycleCheckBillActivity.class, to(BicycleCheckBillActivity.class));
        RecyclerView list = screen.findViewById(R.id.rcy_bicycle_bill);
        // The default range gives two rows and a 20.0 total.
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("总金额:20.0元", text(screen, R.id.tv_bicycle_TotalAmount));
        assertEquals("车辆类型:1人车", row(list, 0, R.id.tv_item_bicycle_type));
        assertEquals("13.0元", row(list, 0, R.id.tv_item_bicycle_amount));

        // A start date three days back widens the range, and the total reaches 40.0.
        String from = LocalDate.now().minusDays(3).toString();
        ((TextView) screen.findViewById(R.id.tv_bicycle_billStartTime)).setText(from);
        click(screen.findViewById(R.id.btn_bicycleCheckBill));
        await(() -> text(screen, R.id.tv_bicycle_TotalAmount).equals("总金额:40.0元"));

        click(screen.findViewById(R.id.tv_action));
        Intent owe = next(screen);
        // The arrears action opens a screen of the electric module, checked by class name, with
        // orderType "1".
        assertEquals("com.seldator.cxj.merchant.workManager.electric.ui.ElectricOweListActivity", owe.getComponent().getClassName());
        assertEquals("1", owe.getStringExtra("orderType"));
        click(screen.findViewById(R.id.btn_jump2searchBicycle));
        assertEquals(BicycleSearchOrderActivity.class.getName(), next(screen).getComponent().getClassName());
    }

    @Test
    public void arrearsNeedCode117() {
        loginAs("1001", "50");
        BicycleCheckBillActivity screen = open(BicycleCheckBillActivity.class, to(BicycleCheckBillActivity.class));
        // Without 117, the arrears action is not shown.
        assertFalse(screen.findViewById(R.id.tv_action).isShown());
    }

    // ---- J7 order search, J8 order detail and refund ----

    @Test
    public void orderSearchFindsTodaysOrderByPhoneAndOpensIt() {
        loginAs("1001", ALL);
        BicycleSearchOrderActivity screen = open(BicycleSearchOrderActivity.class, to(BicycleSearchOrderActivity.class));
        SearchView search = screen.findViewById(R.id.search_bicycle_order);
        // The phone number is the key; it matches one order.
        search.setQuery("13800000002", false);
        click(screen.findViewById(R.id.tv_bicycle_searchOrderClick));
        RecyclerView list = screen.findViewById(R.id.rcy_bicycle_search_order);
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("BO20260002", row(list, 0, R.id.tv_item_bicycle_order_num));
        assertEquals("B002", row(list, 0, R.id.tv_item_bicycle_license_plate));
        // The duration is shown as hours, minutes and seconds.
        assertEquals("01:00:00", row(list, 0, R.id.tv_item_bicycle_order_time));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = next(screen);
        assertEquals(BicycleOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("302", detail.getStringExtra("orderId"));
    }

    @Test
    public void orderDetailShowsTheOrderAndRefunds() {
        loginAs("1001", ALL);
        BicycleOrderDetailActivity screen = open(BicycleOrderDetailActivity.class,
                to(BicycleOrderDetailActivity.class).putExtra("orderId", "302"));
        await(() -> text(screen, R.id.tv_bicycle_detail_order_number).equals("BO20260002"));
        assertEquals("东门自行车站", text(screen, R.id.tv_bicycle_detail_lease_station));
        assertEquals("已结算", text(screen, R.id.tv_bicycle_detail_order_status));
        assertEquals("13元", text(screen, R.id.tv_bicycle_detail_total_amount));

        ((EditText) screen.findViewById(R.id.et_inputRefundAmount)).setText("8");
        ((EditText) screen.findViewById(R.id.et_inputRefundReason)).setText("少算时长");
        // A refund of 8 with a reason; the dialog title repeats the amount, and the positive
        // button confirms it.
        click(screen.findViewById(R.id.btn_bicycle_refundAmount));
        assertEquals("确认退款金额:8元", dialogTitle());
        press(DialogInterface.BUTTON_POSITIVE);
        // The store after the refund as the server writes it: total_money 8 and refund_money 92.
        await(() -> "8".equals(order("302").get("total_money").getAsString()));
        assertEquals("92", order("302").get("refund_money").getAsString());
        assertEquals("少算时长", order("302").get("refund_reason").getAsString());
    }

    @Test
    public void refundNeedsCode50AndAReason() {
        loginAs("1001", "27");
        // Code 27 only, so the refund button is hidden.
        BicycleOrderDetailActivity without = open(BicycleOrderDetailActivity.class,
                to(BicycleOrderDetailActivity.class).putExtra("orderId", "302"));
        assertFalse(without.findViewById(R.id.btn_bicycle_refundAmount).isShown());

        // A second login in the same test, now with all codes; an amount without a reason stops at
        // the toast.
        loginAs("1001", ALL);
        BicycleOrderDetailActivity screen = open(BicycleOrderDetailActivity.class,
                to(BicycleOrderDetailActivity.class).putExtra("orderId", "302"));
        ((EditText) screen.findViewById(R.id.et_inputRefundAmount)).setText("8");
        click(screen.findViewById(R.id.btn_bicycle_refundAmount));
        assertEquals("请输入退款原因", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void orderSearchWithoutAKeyIsNotSent() {
        loginAs("1001", ALL);
        BicycleSearchOrderActivity screen = open(BicycleSearchOrderActivity.class, to(BicycleSearchOrderActivity.class));
        // An empty key gives the toast at once.
        click(screen.findViewById(R.id.tv_bicycle_searchOrderClick));
        assertEquals("请输入编号/手机号", ShadowToast.getTextOfLatestToast());
    }

    // ---- J9 bike search in a site, J10 return to warehouse ----

    @Test
    public void bikeSearchFindsAPlateWithinTheSite() {
        loginAs("1001", ALL);
        BicycleSearchActivity screen = open(BicycleSearchActivity.class,
                to(BicycleSearchActivity.class).putExtra("siteId", "31"));
        SearchView search = screen.findViewById(R.id.search_bicycle);
        // A lowercase plate within site 31 finds B003, car id 3003.
        search.setQuery("b003", false);
        click(screen.findViewById(R.id.tv_bicycle_searchClick));
        RecyclerView list = screen.findViewById(R.id.rcy_bicycle_search_list);
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("车牌号:B003", row(list, 0, R.id.tv_manager_bicycle_carNumber));
        click(rowView(list, 0, R.id.btn_manager_bicycle_car));
        assertEquals("3003", next(screen).getStringExtra("carId"));
    }

    @Test
    public void returnToWarehouseScreenOpens() {
        loginAs("1001", ALL);
        BiCycleReturnWarehousingActivity screen = open(BiCycleReturnWarehousingActivity.class, to(BiCycleReturnWarehousingActivity.class));
        // Checks only that the screen builds and has the return button.
        assertNotNull(screen.findViewById(R.id.btn_returnWareHousing));
    }

    // ---- mended faults ----

    @Test
    public void aScannedCodeWithAnEmptyPlateIsRefused() {
        loginAs("1001", ALL);
        // carNum= with nothing after it is refused like any illegal plate.
        open(BiCycleManagerDetailActivity.class, to(BiCycleManagerDetailActivity.class).putExtra("qr_scan_result", "carNum="));
        assertEquals("车牌不合法", dialogTitle());
    }

    @Test
    public void siteListResumedBeforeItsReplyShowsEachSiteOnce() {
        loginAs("1001", ALL);
        TestScheduler held = new TestScheduler();
        // Every io request now waits on this scheduler until triggerActions, so the reload from
        // pause and resume is sent before the first reply comes.
        RxJavaPlugins.setIoSchedulerHandler(io -> held);
        ActivityController<BiCycleStationActivity> screen = Robolectric.buildActivity(BiCycleStationActivity.class, to(BiCycleStationActivity.class)).setup();
        screen.pause().resume();
        // Delivers both held replies together; the list must still show each of the two sites
        // once, not four rows.
        held.triggerActions();
        RecyclerView list = screen.get().findViewById(R.id.rcy_bicycle_station_list);
        await(() -> list.getAdapter().getItemCount() >= 2);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void financeQueriedAgainBeforeTheFirstReplyShowsOnlyTheNewRange() {
        loginAs("1001", ALL);
        TestScheduler held = new TestScheduler();
        // Same hold: the first load and the new query both wait for triggerActions.
        RxJavaPlugins.setIoSchedulerHandler(io -> held);
        BicycleCheckBillActivity screen = open(BicycleCheckBillActivity.class, to(BicycleCheckBillActivity.class));
        ((TextView) screen.findViewById(R.id.tv_bicycle_billStartTime)).setText(LocalDate.now().minusDays(3).toString());
        click(screen.findViewById(R.id.btn_bicycleCheckBill));
        // Both replies land now; only the new range's total and its two rows may remain.
        held.triggerActions();
        await(() -> text(screen, R.id.tv_bicycle_TotalAmount).equals("总金额:40.0元"));
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.rcy_bicycle_bill)).getAdapter().getItemCount());
    }
}
