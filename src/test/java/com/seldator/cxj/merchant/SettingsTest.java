/*
 * Tests the operation-settings screens end to end: each test logs in with a set of permission
 * codes, opens screens with Robolectric, drives their views, dialogs and map callbacks, and then
 * checks the screen started next, the latest toast, or the record the server's store now holds.
 * Screens are opened one at a time, so a list is opened, awaited until its adapter reaches the
 * expected count, a row button is clicked, and started() hands back the Intent used to open the
 * following screen. A picker's result is handed back to its caller with receiveResult. Store
 * records are read and edited while holding the store's lock.
 */
package com.seldator.cxj.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.ui.MainActivity;
import com.seldator.cxj.merchant.workManager.setted.activity.AllDeviceLocationActivity;
import com.seldator.cxj.merchant.workManager.setted.activity.ChangePriceActivity;
import com.seldator.cxj.merchant.workManager.setted.activity.ChangePromptVoiceActivity;
import com.seldator.cxj.merchant.workManager.setted.activity.ChangeStationActivity;
import com.seldator.cxj.merchant.workManager.setted.activity.ConfigAccountListActivity;
import com.seldator.cxj.merchant.workManager.setted.activity.ConfigCreateAccountActivity;
import com.seldator.cxj.merchant.workManager.setted.activity.ConfigCreateRoleActivity;
import com.seldator.cxj.merchant.workManager.setted.activity.ConfigManagerAccountActivity;
import com.seldator.cxj.merchant.workManager.setted.activity.ConfigManagerRoleActivity;
import com.seldator.cxj.merchant.workManager.setted.activity.ConfigPriceListActivity;
import com.seldator.cxj.merchant.workManager.setted.activity.ConfigRoleListActivity;
import com.seldator.cxj.merchant.workManager.setted.activity.ConfigSelectActivity;
import com.seldator.cxj.merchant.workManager.setted.activity.ConfigStationListActivity;
import com.seldator.cxj.merchant.workManager.setted.activity.ConfirmLocationActivity;
import com.seldator.cxj.merchant.workManager.setted.activity.CreatePolygonInfoActivity;
import com.seldator.cxj.merchant.workManager.setted.activity.CreatePolygonOnMapActivity;
import com.seldator.cxj.merchant.workManager.setted.activity.ElectronicFenceActivity;
import com.seldator.cxj.merchant.workManager.setted.activity.GetCenterLocationActivity;
import com.seldator.cxj.merchant.workManager.setted.activity.GetScenicFenceActivity;
import com.seldator.cxj.merchant.workManager.setted.activity.UpdateFenceActivity;
import com.seldator.cxj.merchant.workManager.ui.StationLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * The operation settings screens (home grid code 159), each against the stand-in server.
 */
public class SettingsTest extends WithServer {

    /**
     * Login permission codes used by most tests; 159 is the settings menu's own code. Tests that
     * need the voice-prompt or device-location entries append 191 or 187; the menu test shows
     * those two codes add one entry each, taking the menu from 5 to 7.
     */
    private static final String ADMIN_AUTH = "4,27,77,87,159";

    /**
     * Throws ClassCastException if the id is not a TextView; EditText and CheckBox labels qualify
     * since they extend it.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * setText runs the field's text watchers, which is how the voice screen's character counter is
     * updated.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * setup() takes the activity through create, start and resume, so its views exist and any load
     * started in those callbacks has been sent before the test goes on.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The Intent the screen started last, which must be of the given screen. */
    private static Intent started(Activity from, Class<?> screen) {
        // getNextStartedActivity removes the Intent it returns, so successive calls see successive
        // launches in order and a second call for the same click fails.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * A RecyclerView binds no view holders until it is measured and laid out; without this,
     * findViewHolderForAdapterPosition returns null. The tall layout lets rows further down, up to
     * index 11 in the account list, be bound as well.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /**
     * Lists are filled from a server reply, so the test waits until the adapter reports exactly
     * the expected count rather than reading it once.
     */
    private static RecyclerView loaded(Activity screen, int id, int count) {
        RecyclerView list = screen.findViewById(id);
        await(() -> list.getAdapter().getItemCount() == count);
        return list;
    }

    /** Picks a spinner entry; the selection is reported once the spinner is laid out again. */
    private static void pick(Activity screen, int id, int position) {
        Spinner spinner = screen.findViewById(id);
        // animate false makes the selection take effect without a scroll animation.
        spinner.setSelection(position, false);
        spinner.measure(0, 0);
        spinner.layout(0, 0, 1000, 100);
        // The selection listener is posted to the main looper during layout, so idling it delivers
        // the callback before the test continues.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Compares against the latest toast only, so an earlier toast with the same text would end the
     * wait at once; tests that save twice call ShadowToast.reset first.
     */
    private static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps a button of the dialog shown last (a platform or an AppCompat AlertDialog). */
    private static void confirm(int button) {
        // Screens use both dialog classes, so the latest dialog is cast to whichever it is; any
        // other dialog type throws ClassCastException.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog instanceof androidx.appcompat.app.AlertDialog
                ? ((androidx.appcompat.app.AlertDialog) dialog).getButton(button)
                : ((android.app.AlertDialog) dialog).getButton(button));
    }

    private JsonObject record(String kind, String field, String value) {
        // Holds the store's monitor while searching, the same lock taken where the test edits
        // records directly; the result is the live record, so removing a property from it changes
        // the store.
        synchronized (server.store()) {
            return server.store().find(kind, field, value);
        }
    }

    /**
     * Error code 0 marks the location as valid; the pickers refuse to confirm before they have
     * one, as locationPickersConfirmedBeforeAFixStayOpen shows.
     */
    private static AMapLocation fix(double lat, double lng) {
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setErrorCode(0);
        return fix;
    }

    // ---- 1: the menu, opened from the home grid ----

    @Test
    public void homeGridOpensTheMenuAndItsEntriesFollowAuth() {
        // With only 159 the home grid shows the settings module first and its menu has 5 entries.
        loginAs("1001", "159");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.findViewById(R.id.rcy_module);
        assertEquals("运营设置", rowText(grid, 0, R.id.tv_itemModule));
        click(row(grid, 0));
        // The menu is opened from the very Intent the grid click started, which also checks that
        // the click targeted the menu class.
        ConfigSelectActivity menu = open(ConfigSelectActivity.class, started(main, ConfigSelectActivity.class));
        assertEquals(5, ((RecyclerView) menu.findViewById(R.id.rcy_config_set)).getAdapter().getItemCount());

        // Logging in again with 187 and 191 added and reopening the menu yields 7 entries, in the
        // order of the screens array.
        loginAs("1001", "159,187,191");
        menu = open(ConfigSelectActivity.class, new Intent());
        RecyclerView list = menu.findViewById(R.id.rcy_config_set);
        Class<?>[] screens = {ConfigStationListActivity.class, ConfigPriceListActivity.class,
                ConfigRoleListActivity.class, ConfigAccountListActivity.class, ElectronicFenceActivity.class,
                ChangePromptVoiceActivity.class, AllDeviceLocationActivity.class};
        assertEquals(screens.length, list.getAdapter().getItemCount());
        assertEquals("修改语音", rowText(list, 5, R.id.tv_item_config_describe));
        // Each click pops its own Intent, so entry i must start screens[i].
        for (int i = 0; i < screens.length; i++) {
            click(row(list, i).findViewById(R.id.item_config));
            started(menu, screens[i]);
        }
    }

    // ---- 2-4: rental stations ----

    private Intent stationIntent(int position) {
        // Row 0 is a station that still has cars and row 1 an empty one, which the delete test
        // relies on.
        ConfigStationListActivity list = open(ConfigStationListActivity.class, new Intent());
        RecyclerView rows = loaded(list, R.id.rcy_emptyRcy_configItem, 2);
        click(row(rows, position).findViewById(R.id.btn_config_item_detail_manager));
        return started(list, ChangeStationActivity.class);
    }

    @Test
    public void stationListShowsTheScenicsStations() {
        loginAs("1001", ADMIN_AUTH);
        ConfigStationListActivity list = open(ConfigStationListActivity.class, new Intent());
        RecyclerView rows = loaded(list, R.id.rcy_emptyRcy_configItem, 2);
        assertEquals("东门站", rowText(rows, 0, R.id.tv_item_config_detailTitle));
        // The location line is latitude then longitude, to four decimals as stored.
        assertEquals("站点定位:30.2745,120.1556", rowText(rows, 0, R.id.tv_item_config_detailDescribeOne));
        assertEquals("还车半径:80米", rowText(rows, 1, R.id.tv_item_config_detailDescribeTwo));
    }

    @Test
    public void stationEditsAreSavedAfterConfirming() {
        loginAs("1001", ADMIN_AUTH);
        ChangeStationActivity station = open(ChangeStationActivity.class, stationIntent(0));
        assertEquals("东门站", text(station, R.id.et_config_change_station_name));
        assertEquals("开放站点", text(station, R.id.tv_station_isShow));
        type(station, R.id.et_config_change_station_name, "东门游客中心站");
        type(station, R.id.et_config_change_station_radius, "120");
        ((CheckBox) station.findViewById(R.id.cb_station_isOpen)).setChecked(false);
        click(station.findViewById(R.id.btn_change_station_confirm));
        // Nothing is sent until the confirmation dialog's positive button is tapped; the success
        // toast then marks the reply, after which the store is read.
        confirm(DialogInterface.BUTTON_POSITIVE);
        awaitToast("操作成功");
        JsonObject site = record("rentalSites", "id", "1");
        assertEquals("东门游客中心站", site.get("name").getAsString());
        assertEquals(120, site.get("radius").getAsInt());
        assertEquals("0", site.get("siteStatus").getAsString());
    }

    @Test
    public void confirmedLocationIsTheDeviceFixAndIsSaved() {
        loginAs("1001", ADMIN_AUTH);
        ChangeStationActivity station = open(ChangeStationActivity.class, stationIntent(0));
        click(station.findViewById(R.id.rl_config_change_station_location));
        Intent pick = started(station, ConfirmLocationActivity.class);
        // The station's current latitude is passed to the picker as oldLatitude.
        assertEquals(30.2745, pick.getDoubleExtra("oldLatitude", 0), 1e-9);
        ConfirmLocationActivity map = open(ConfirmLocationActivity.class, pick);
        // The map callback is called directly, standing in for a location update; the confirm
        // button then returns it with RESULT_OK.
        map.onLocationChanged(fix(30.28, 120.16));
        click(map.findViewById(R.id.btn_confirm_station_location));
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        // The picker's result Intent is handed back to the station screen, which shows it as
        // latitude,longitude: 30.28,120.16.
        shadowOf(station).receiveResult(pick, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        assertEquals("30.28,120.16", text(station, R.id.tv_config_change_station_location));
        click(station.findViewById(R.id.btn_change_station_confirm));
        confirm(DialogInterface.BUTTON_POSITIVE);
        awaitToast("操作成功");
        assertEquals(30.28, record("rentalSites", "id", "1").get("latitude").getAsDouble(), 1e-9);
    }

    @Test
    public void emptyStationIsDeletedAndOneWithCarsIsKept() {
        loginAs("1001", ADMIN_AUTH);
        ChangeStationActivity station = open(ChangeStationActivity.class, stationIntent(0));
        click(station.findViewById(R.id.tv_action));
        confirm(DialogInterface.BUTTON_POSITIVE);
        // The server refuses to delete a station that still has cars, so the record stays.
        awaitToast("站点下仍有车辆,不可删除");
        assertNotNull(record("rentalSites", "id", "1"));

        ChangeStationActivity empty = open(ChangeStationActivity.class, stationIntent(1));
        // This station's return type does not allow moving it.
        click(empty.findViewById(R.id.rl_config_change_station_location));
        assertEquals("该站点不允许修改坐标", ShadowToast.getTextOfLatestToast());
        click(empty.findViewById(R.id.tv_action));
        confirm(DialogInterface.BUTTON_POSITIVE);
        // Deleting the empty station finishes the screen, and its record is then gone.
        await(empty::isFinishing);
        assertNull(record("rentalSites", "id", "2"));
    }

    // ---- 5-6: price templates ----

    private Intent priceIntent(int position) {
        // Row 0 is a timed template and row 1 a once-priced one.
        ConfigPriceListActivity list = open(ConfigPriceListActivity.class, new Intent());
        RecyclerView rows = loaded(list, R.id.rcy_emptyRcy_configItem, 2);
        click(row(rows, position).findViewById(R.id.btn_config_item_detail_manager));
        return started(list, ChangePriceActivity.class);
    }

    @Test
    public void priceListShowsTimedAndOncePrices() {
        loginAs("1001", ADMIN_AUTH);
        ConfigPriceListActivity list = open(ConfigPriceListActivity.class, new Intent());
        RecyclerView rows = loaded(list, R.id.rcy_emptyRcy_configItem, 2);
        assertEquals("电动车计时", rowText(rows, 0, R.id.tv_item_config_detailTitle));
        assertEquals("计时价:10元/15分钟", rowText(rows, 0, R.id.tv_item_config_detailDescribeTwo));
        assertEquals("50元/次", rowText(rows, 1, R.id.tv_item_config_detailDescribeTwo));
    }

    @Test
    public void priceChangesAreSavedAndOncePriceShowsItsOwnRow() {
        loginAs("1001", ADMIN_AUTH);
        ChangePriceActivity price = open(ChangePriceActivity.class, priceIntent(0));
        assertEquals("200", text(price, R.id.et_config_change_price_pre));
        // A timed template hides the once-price row.
        assertEquals(View.GONE, price.findViewById(R.id.rl_config_oncePrice).getVisibility());
        type(price, R.id.et_config_change_price_pre, "300");
        type(price, R.id.et_config_change_price_exercisePrice, "12");
        type(price, R.id.et_config_change_price_name, "电动车计时二");
        click(price.findViewById(R.id.btn_config_change_price_confirm));
        confirm(DialogInterface.BUTTON_POSITIVE);
        awaitToast("操作成功");
        JsonObject template = record("priceTemplates", "id", "1");
        assertEquals("电动车计时二", template.get("name").getAsString());
        assertEquals(300, template.get("deposit").getAsInt());
        assertEquals(12, template.get("unitPrice").getAsInt());
        // The start price was not edited, so its stored 20 is sent back unchanged with the other
        // fields.
        assertEquals(20, template.get("startPrice").getAsInt());
        ShadowToast.reset(); // so that the first save's toast can't end the second wait

        ChangePriceActivity once = open(ChangePriceActivity.class, priceIntent(1));
        // For a once-priced template the form shows the once-price row and hides the start price
        // and the note field.
        assertEquals(View.VISIBLE, once.findViewById(R.id.rl_config_oncePrice).getVisibility());
        assertEquals(View.GONE, once.findViewById(R.id.rl_config_startPrice).getVisibility());
        assertEquals(View.GONE, once.findViewById(R.id.et_config_change_price_attention).getVisibility());
        type(once, R.id.et_config_change_price_oncePrice, "60");
        click(once.findViewById(R.id.btn_config_change_price_confirm));
        confirm(DialogInterface.BUTTON_POSITIVE);
        awaitToast("操作成功");
        assertEquals(60, record("priceTemplates", "id", "2").get("oncePrice").getAsInt());
    }

    // ---- 7-9: roles ----

    @Test
    public void roleListShowsRolesAndLeadsToCreateAndManage() {
        loginAs("1001", ADMIN_AUTH);
        ConfigRoleListActivity list = open(ConfigRoleListActivity.class, new Intent());
        RecyclerView rows = loaded(list, R.id.rcy_config_role, 2);
        assertEquals("站长", rowText(rows, 0, R.id.tv_item_config_role_name));
        // The stored roles are the ones the account screens read.
        assertEquals(2, SpUtils.getMap("roleMap", Object.class).size());
        click(list.findViewById(R.id.rl_createNewRole));
        started(list, ConfigCreateRoleActivity.class);
        click(row(rows, 1).findViewById(R.id.btn_item_config_role));
        Intent manage = started(list, ConfigManagerRoleActivity.class);
        // The manage screen receives the chosen role as a serializable roleInfo extra.
        assertNotNull(manage.getSerializableExtra("roleInfo"));
    }

    @Test
    public void rolesBeyondTheFirstPageAreListedAndStored() {
        // Ten added roles of scenic 1 plus the 2 already there make 12, more than fit on the first
        // page.
        for (int i = 0; i < 10; i++) {
            JsonObject role = new JsonObject();
            role.addProperty("id", 100 + i);
            role.addProperty("scenicId", "1");
            role.addProperty("roleName", "角色" + i);
            role.addProperty("auth", "27");
            server.store().add("teamRoles", role);
        }
        loginAs("1001", ADMIN_AUTH);
        open(ConfigRoleListActivity.class, new Intent());
        // roleMap reaches 12 only if the role screen fetched every page.
        await(() -> SpUtils.getMap("roleMap", Object.class).size() == 12);
        // Emptying roleMap makes the account list refetch the roles, which must again come to 12.
        SpUtils.putValue("roleMap", "{}");
        open(ConfigAccountListActivity.class, new Intent());
        await(() -> SpUtils.getMap("roleMap", Object.class).size() == 12);
    }

    /** Checks the named options in the multi-select dialog the spinner opens, then confirms. */
    private static void choose(View spinner, String... names) {
        // Clicking the spinner view opens a multi-choice AppCompat dialog.
        click(spinner);
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ListView options = dialog.getListView();
        List<String> wanted = Arrays.asList(names);
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            boolean checked = options.isItemChecked(i);
            // An option is toggled only when its checked state differs from what is wanted, so
            // pre-checked options not named are unchecked too; a managed role's two permissions
            // become just the one chosen.
            if (checked != wanted.contains(String.valueOf(options.getAdapter().getItem(i)))) {
                options.performItemClick(options.getAdapter().getView(i, null, options), i, i);
            }
        }
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void newRoleIsCreatedWithTheChosenPermissions() {
        loginAs("1001", ADMIN_AUTH);
        ConfigCreateRoleActivity create = open(ConfigCreateRoleActivity.class, new Intent());
        type(create, R.id.et_config_role_create_roleName, "调度员");
        choose(create.findViewById(R.id.spinner_config_role_create), "电动车管理", "游艇管理");
        click(create.findViewById(R.id.btn_config_confirm_createRole));
        await(create::isFinishing);
        JsonObject role = record("teamRoles", "roleName", "调度员");
        // The auth string's order is not fixed, so it is compared after sorting; choosing these
        // two names gives codes 77 and 87.
        assertEquals(new ArrayList<>(Arrays.asList("77", "87")), sorted(role.get("auth").getAsString()));
    }

    private static List<String> sorted(String csv) {
        List<String> codes = new ArrayList<>(Arrays.asList(csv.split(",")));
        // A null comparator sorts by natural String order, which is lexicographic: "77" before
        // "87".
        codes.sort(null);
        return codes;
    }

    @Test
    public void roleFormNeedsANameAndPermissionsAndAFreeName() {
        loginAs("1001", ADMIN_AUTH);
        ConfigCreateRoleActivity create = open(ConfigCreateRoleActivity.class, new Intent());
        click(create.findViewById(R.id.btn_config_confirm_createRole));
        // The name is checked first, then the permissions, and both before anything is sent.
        assertEquals("请输入角色名称", ShadowToast.getTextOfLatestToast());
        type(create, R.id.et_config_role_create_roleName, "站长");
        click(create.findViewById(R.id.btn_config_confirm_createRole));
        assertEquals("请选择权限", ShadowToast.getTextOfLatestToast());
        choose(create.findViewById(R.id.spinner_config_role_create), "商品核销");
        click(create.findViewById(R.id.btn_config_confirm_createRole));
        // The name of an existing role is refused by the server, and the screen stays open.
        awaitToast("角色名称已存在");
        assertFalse(create.isFinishing());
    }

    @Test
    public void managedRoleShowsItsPermissionsAndSavesChanges() {
        loginAs("1001", ADMIN_AUTH);
        ConfigRoleListActivity list = open(ConfigRoleListActivity.class, new Intent());
        RecyclerView rows = loaded(list, R.id.rcy_config_role, 2);
        click(row(rows, 0).findViewById(R.id.btn_item_config_role));
        ConfigManagerRoleActivity manage = open(ConfigManagerRoleActivity.class, started(list, ConfigManagerRoleActivity.class));
        assertEquals("站长", text(manage, R.id.et_config_role_manager_role_name));
        // 50 (bicycle finance) is not among the permissions of this login, so it is not offered
        assertEquals(2, text(manage, R.id.tv_showSelectRole).split(",").length);
        type(manage, R.id.et_config_role_manager_role_name, "值班站长");
        choose(manage.findViewById(R.id.spinner_config_role_manager), "自行车管理");
        // After choose, only the one kept permission is listed, and the role is saved with auth
        // "27".
        assertEquals("自行车管理", text(manage, R.id.tv_showSelectRole));
        click(manage.findViewById(R.id.btn_config_confirm_managerRole));
        await(manage::isFinishing);
        JsonObject role = record("teamRoles", "id", "1");
        assertEquals("值班站长", role.get("roleName").getAsString());
        assertEquals("27", role.get("auth").getAsString());
    }

    // ---- 10-12: team accounts ----

    private ConfigAccountListActivity accountList() {
        ConfigAccountListActivity list = open(ConfigAccountListActivity.class, new Intent());
        // ten rows and the footer
        loaded(list, R.id.rcy_config_account, 11);
        // The create-account screen reads its role choices from roleMap, so the list must have
        // stored the roles before that screen is opened.
        await(() -> !SpUtils.getMap("roleMap", Object.class).isEmpty());
        return list;
    }

    @Test
    public void accountListPagesOnScrollAndStoresTheRoles() {
        loginAs("1001", ADMIN_AUTH);
        ConfigAccountListActivity list = accountList();
        RecyclerView rows = list.findViewById(R.id.rcy_config_account);
        assertEquals("账户:admin", rowText(rows, 0, R.id.tv_item_account_name));
        assertEquals("账户角色:站长", rowText(rows, 0, R.id.tv_item_account_roleName));
        // The screen's scroll listener is fetched from the RecyclerView's private field and called
        // directly, with lastVisiblePosition set to 10, the footer's position, so it sees the end
        // reached and loads the next page.
        RecyclerView.OnScrollListener scroll = ReflectionHelpers.getField(rows, "mScrollListener");
        ReflectionHelpers.setField(list, "lastVisiblePosition", 10);
        scroll.onScrollStateChanged(rows, RecyclerView.SCROLL_STATE_IDLE);
        // The count grows from 11 to 13 once the second page is added, and row 11 is then staff11.
        await(() -> rows.getAdapter().getItemCount() == 13);
        assertEquals("账户:staff11", rowText(rows, 11, R.id.tv_item_account_name));
        click(list.findViewById(R.id.rl_createNewAccount));
        started(list, ConfigCreateAccountActivity.class);
        click(row(rows, 2).findViewById(R.id.btn_item_account_manager));
        // The manage screen receives the account as a serializable accountInfo extra.
        assertNotNull(started(list, ConfigManagerAccountActivity.class).getSerializableExtra("accountInfo"));
    }

    @Test
    public void newAccountIsCreatedWithTheChosenRole() {
        loginAs("1001", ADMIN_AUTH);
        accountList();
        ConfigCreateAccountActivity create = open(ConfigCreateAccountActivity.class, new Intent());
        Spinner roles = create.findViewById(R.id.spinner_config_account_selectRole);
        // Both roles from roleMap are offered; their order is not fixed, so the position is picked
        // by label.
        assertEquals(2, roles.getAdapter().getCount());
        int position = "售票员".equals(roles.getAdapter().getItem(0)) ? 0 : 1;
        pick(create, R.id.spinner_config_account_selectRole, position);
        type(create, R.id.et_config_account_newName, "ticket01");
        type(create, R.id.et_config_account_newPass, "abc123");
        type(create, R.id.et_config_account_newAlias, "钱多多");
        click(create.findViewById(R.id.btn_config_confirm_createAccount));
        await(create::isFinishing);
        JsonObject account = record("teamAccounts", "username", "ticket01");
        // The chosen role is stored by its id, "2".
        assertEquals("2", account.get("role").getAsString());
        assertEquals("钱多多", account.get("realName").getAsString());
    }

    @Test
    public void accountFormNeedsNamePasswordAFreeNameAndARole() {
        loginAs("1001", ADMIN_AUTH);
        accountList();
        ConfigCreateAccountActivity create = open(ConfigCreateAccountActivity.class, new Intent());
        click(create.findViewById(R.id.btn_config_confirm_createAccount));
        // Account name, then password, are checked locally before anything is sent; the duplicate
        // name staff01 is refused only by the server.
        assertEquals("账户不能为空", ShadowToast.getTextOfLatestToast());
        type(create, R.id.et_config_account_newName, "staff01");
        click(create.findViewById(R.id.btn_config_confirm_createAccount));
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        type(create, R.id.et_config_account_newPass, "abc123");
        click(create.findViewById(R.id.btn_config_confirm_createAccount));
        awaitToast("账户已存在");

        // With roleMap emptied, opening the form shows a dialog at once, and confirming it closes
        // the form.
        SpUtils.putValue("roleMap", "{}");
        ConfigCreateAccountActivity noRoles = open(ConfigCreateAccountActivity.class, new Intent());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        confirm(DialogInterface.BUTTON_POSITIVE);
        assertTrue(noRoles.isFinishing());
    }

    private Intent accountIntent(int position) {
        // Row 0 is the logged-in admin, row 1 staff01 and row 2 staff02.
        ConfigAccountListActivity list = accountList();
        RecyclerView rows = list.findViewById(R.id.rcy_config_account);
        click(row(rows, position).findViewById(R.id.btn_item_account_manager));
        return started(list, ConfigManagerAccountActivity.class);
    }

    @Test
    public void managedAccountIsChangedAndDeleted() {
        loginAs("1001", ADMIN_AUTH);
        ConfigManagerAccountActivity manage = open(ConfigManagerAccountActivity.class, accountIntent(1));
        assertEquals("staff01", text(manage, R.id.et_config_account_managerName));
        assertEquals("王芳", text(manage, R.id.et_config_account_managerAlias));
        type(manage, R.id.et_config_account_managerAlias, "王芳芳");
        ((CheckBox) manage.findViewById(R.id.cb_account_isOpen)).setChecked(true);
        // Checking the box relabels it and is stored as isDisable "1".
        assertEquals("禁用账户", text(manage, R.id.tv_account_isShow));
        click(manage.findViewById(R.id.btn_config_confirm_managerAccount));
        await(manage::isFinishing);
        JsonObject account = record("teamAccounts", "username", "staff01");
        assertEquals("王芳芳", account.get("realName").getAsString());
        assertEquals("1", account.get("isDisable").getAsString());

        ConfigManagerAccountActivity delete = open(ConfigManagerAccountActivity.class, accountIntent(2));
        click(delete.findViewById(R.id.tv_action));
        confirm(DialogInterface.BUTTON_POSITIVE);
        await(delete::isFinishing);
        assertNull(record("teamAccounts", "username", "staff02"));
    }

    @Test
    public void loggedInAccountCannotBeDeleted() {
        loginAs("1001", ADMIN_AUTH);
        ConfigManagerAccountActivity self = open(ConfigManagerAccountActivity.class, accountIntent(0));
        click(self.findViewById(R.id.tv_action));
        confirm(DialogInterface.BUTTON_POSITIVE);
        // The toast is read right after the tap, so the refusal is made without waiting on the
        // server.
        assertEquals("不可删除当前登录账户", ShadowToast.getTextOfLatestToast());
        assertNotNull(record("teamAccounts", "username", "admin"));
    }

    // ---- 13-18: fence ----

    @Test
    public void fenceSwitchIsTurnedOffAfterConfirming() {
        loginAs("1001", ADMIN_AUTH);
        ElectronicFenceActivity fence = open(ElectronicFenceActivity.class, new Intent());
        // The switch state arrives from the server, so the status label is awaited before anything
        // is clicked.
        await(() -> "电子围栏已开启".equals(text(fence, R.id.tv_scenic_area_status)));
        assertEquals("青山湖景区景区电子围栏", text(fence, R.id.tv_scenic_area_name));
        click(fence.findViewById(R.id.btn_confirm_config_area));
        // Saving with the box unchanged only shows a toast and opens no dialog.
        assertEquals("未作修改", ShadowToast.getTextOfLatestToast());
        ((CheckBox) fence.findViewById(R.id.cb_showArea)).setChecked(false);
        click(fence.findViewById(R.id.btn_confirm_config_area));
        // The dialog's confirm label sits on its negative button.
        confirm(DialogInterface.BUTTON_NEGATIVE);
        await(fence::isFinishing);
        assertFalse(record("fenceSwitches", "scenicId", "1").get("open").getAsBoolean());
    }

    private GetScenicFenceActivity fenceList() {
        // Tapping the area name leads to the fence-area list, which is awaited until it has 2
        // areas.
        ElectronicFenceActivity fence = open(ElectronicFenceActivity.class, new Intent());
        click(fence.findViewById(R.id.tv_scenic_area_name));
        GetScenicFenceActivity list = open(GetScenicFenceActivity.class, started(fence, GetScenicFenceActivity.class));
        loaded(list, R.id.rcy_scenicFence, 2);
        return list;
    }

    @Test
    public void fenceAreaListIsReachedFromTheFenceScreen() {
        loginAs("1001", ADMIN_AUTH);
        GetScenicFenceActivity list = fenceList();
        RecyclerView rows = list.findViewById(R.id.rcy_scenicFence);
        assertEquals("可行驶区域1", rowText(rows, 0, R.id.tv_item_config_detailTitle));
        assertEquals("当前状态：已关闭", rowText(rows, 1, R.id.tv_item_config_detailDescribeOne));
        click(list.findViewById(R.id.btn_config_create_fence));
        Intent create = started(list, CreatePolygonInfoActivity.class);
        // A new area is started with FenceTag CREATE_POLYGON and the scenic's areaId A1; a row's
        // manage button gives UPDATE_POLYGON instead.
        assertEquals("CREATE_POLYGON", create.getStringExtra("FenceTag"));
        assertEquals("A1", create.getStringExtra("areaId"));
        click(row(rows, 1).findViewById(R.id.btn_config_item_detail_manager));
        assertEquals("UPDATE_POLYGON", started(list, CreatePolygonInfoActivity.class).getStringExtra("FenceTag"));
    }

    @Test
    public void fenceAreaFormUpdatesTypeAndStatus() {
        loginAs("1001", ADMIN_AUTH);
        GetScenicFenceActivity list = fenceList();
        RecyclerView rows = list.findViewById(R.id.rcy_scenicFence);
        click(row(rows, 0).findViewById(R.id.btn_config_item_detail_manager));
        CreatePolygonInfoActivity form = open(CreatePolygonInfoActivity.class, started(list, CreatePolygonInfoActivity.class));
        // An existing area's centre is shown as latitude,longitude.
        assertEquals("30.2741,120.1551", text(form, R.id.tv_centerPoint));
        // Spinner position 1 is saved as type "2", and the switch turned off as status "0"; the
        // type is awaited because the save finishes after the reply.
        pick(form, R.id.spinner_type_arePolygon, 1);
        ((android.widget.CompoundButton) form.findViewById(R.id.switch_area_isEnable)).setChecked(false);
        click(form.findViewById(R.id.btn_create_area_commit));
        await(() -> "2".equals(record("fenceAreas", "id", "1").get("type").getAsString()));
        assertEquals("0", record("fenceAreas", "id", "1").get("status").getAsString());
    }

    @Test
    public void newFenceAreaGetsItsCentreAndDrawnPolygon() {
        loginAs("1001", ADMIN_AUTH);
        GetScenicFenceActivity list = fenceList();
        click(list.findViewById(R.id.btn_config_create_fence));
        CreatePolygonInfoActivity form = open(CreatePolygonInfoActivity.class, started(list, CreatePolygonInfoActivity.class));
        click(form.findViewById(R.id.rl_area_polygon_range));
        // The range cannot be drawn before a centre point exists.
        assertEquals("未创建区域中心点", ShadowToast.getTextOfLatestToast());

        // 16: the centre is the device's fix
        click(form.findViewById(R.id.rl_centerPoint_areaInfo));
        Intent pickCentre = started(form, GetCenterLocationActivity.class);
        GetCenterLocationActivity centre = open(GetCenterLocationActivity.class, pickCentre);
        assertEquals("中心坐标", text(centre, R.id.tv_title));
        // The centre is whatever location the picker last received.
        centre.onLocationChanged(fix(30.275, 120.156));
        click(centre.findViewById(R.id.btn_confirm_station_location));
        shadowOf(form).receiveResult(pickCentre, Activity.RESULT_OK, shadowOf(centre).getResultIntent());
        assertEquals("30.275,120.156", text(form, R.id.tv_centerPoint));

        // 17: points are added where the map's centre is
        click(form.findViewById(R.id.rl_area_polygon_range));
        Intent drawIntent = started(form, CreatePolygonOnMapActivity.class);
        CreatePolygonOnMapActivity draw = open(CreatePolygonOnMapActivity.class, drawIntent);
        // Each camera move sets the map centre, and each tap adds it as a point; the fourth,
        // far-off point is then removed by the cancel button before a last point is added.
        double[][] points = {{30.276, 120.155}, {30.276, 120.157}, {30.274, 120.157}, {30.9, 121.0}};
        for (double[] p : points) {
            draw.onCameraChange(new CameraPosition(new LatLng(p[0], p[1]), 18, 0, 0));
            click(draw.findViewById(R.id.btn_draw_polygon_point));
        }
        click(draw.findViewById(R.id.btn_cancel_point));
        draw.onCameraChange(new CameraPosition(new LatLng(30.274, 120.155), 18, 0, 0));
        click(draw.findViewById(R.id.btn_draw_polygon_point));
        click(draw.findViewById(R.id.btn_confirm_polygon));
        Intent drawn = shadowOf(draw).getResultIntent();
        @SuppressWarnings("unchecked")
        List<LatLng> polygon = (List<LatLng>) drawn.getSerializableExtra("latlngList");
        // Three kept points plus the one added after the cancel make 4, the last being the added
        // one.
        assertEquals(4, polygon.size());
        assertEquals(new LatLng(30.274, 120.155), polygon.get(3));
        shadowOf(form).receiveResult(drawIntent, Activity.RESULT_OK, drawn);

        click(form.findViewById(R.id.btn_create_area_commit));
        await(() -> record("fenceAreas", "id", "4") != null);
        JsonObject area = record("fenceAreas", "id", "4");
        assertEquals("A1", area.get("areaId").getAsString());
        assertEquals(30.275, area.get("latitude").getAsDouble(), 1e-9);
        // The stored ring has 5 coordinates for the 4 drawn points because the polygon is closed
        // by repeating its first point.
        assertEquals(5, area.getAsJsonObject("polygon").getAsJsonArray("coordinates")
                .get(0).getAsJsonArray().get(0).getAsJsonArray().size());
    }

    @Test
    public void polygonEditorInsertsDeletesAndUndoes() {
        loginAs("1001", ADMIN_AUTH);
        // Starts from a square of four vertices with its centre in the middle.
        ArrayList<LatLng> square = new ArrayList<>(Arrays.asList(new LatLng(30.0, 120.0),
                new LatLng(30.0, 120.2), new LatLng(29.8, 120.2), new LatLng(29.8, 120.0)));
        Intent intent = new Intent().putExtra("PolygonLatLng", square).putExtra("centerPoint", new LatLng(29.9, 120.1));
        UpdateFenceActivity edit = open(UpdateFenceActivity.class, intent);
        List<com.amap.api.maps.model.Marker> markers = vertexMarkers(edit);
        assertEquals(4, markers.size());
        // insert a point after the first vertex, between it and the second
        edit.onMarkerClick(markers.get(0));
        click(dialogButton(R.id.btn_add_marker));
        // delete the last vertex, then undo that
        edit.onMarkerClick(markers.get(3));
        click(dialogButton(R.id.btn_delete_marker));
        // The cancel button undoes the delete, so vertex 29.8,120.0 is back as the last of 5
        // points.
        click(edit.findViewById(R.id.btn_cancel_operation));
        // move the second vertex to where the map's centre is
        edit.onMarkerClick(markers.get(1));
        click(dialogButton(R.id.btn_update_marker));
        // A pending move shows its own confirm button; the move takes the position from the next
        // camera-finish callback, here 30.1,120.25.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.btn_confirm_update_operation).getVisibility());
        edit.onCameraChangeFinish(new CameraPosition(new LatLng(30.1, 120.25), 18, 0, 0));
        click(edit.findViewById(R.id.btn_confirm_update_operation));
        click(edit.findViewById(R.id.btn_confirm_operation));
        @SuppressWarnings("unchecked")
        List<LatLng> result = (List<LatLng>) shadowOf(edit).getResultIntent().getSerializableExtra("latlngList");
        assertEquals(5, result.size());
        assertEquals(30.0, result.get(1).latitude, 1e-3);
        assertEquals(120.1, result.get(1).longitude, 1e-3);
        assertEquals(new LatLng(30.1, 120.25), result.get(2));
        assertEquals(new LatLng(29.8, 120.0), result.get(4));
    }

    /**
     * The polygon's vertex markers in the screen's order. The map SDK draws nothing here and hands
     * out no markers, so they are found among the objects the map holds.
     */
    private static List<com.amap.api.maps.model.Marker> vertexMarkers(UpdateFenceActivity edit) {
        // Markers are keyed by id so that markerIds, the screen's own ordered list, can put them
        // in vertex order.
        Map<String, com.amap.api.maps.model.Marker> byId = new HashMap<>();
        collectMarkers(ReflectionHelpers.getField(edit, "aMap"), byId, new IdentityHashMap<>(), 0);
        List<com.amap.api.maps.model.Marker> out = new ArrayList<>();
        for (String id : ReflectionHelpers.<List<String>>getField(edit, "markerIds")) {
            out.add(byId.get(id));
        }
        return out;
    }

    private static void collectMarkers(Object o, Map<String, com.amap.api.maps.model.Marker> out,
            IdentityHashMap<Object, Boolean> seen, int depth) {
        // The identity set stops cycles and repeat visits without relying on equals, and the depth
        // cap keeps the walk from going arbitrarily deep.
        if (o == null || depth > 6 || seen.put(o, true) != null) {
            return;
        }
        if (o instanceof com.amap.api.maps.model.Marker) {
            out.put(((com.amap.api.maps.model.Marker) o).getId(), (com.amap.api.maps.model.Marker) o);
            return;
        }
        if (o instanceof Map) {
            // A map's values are walked like any other collection.
            o = ((Map<?, ?>) o).values();
        }
        if (o instanceof Collection) {
            // The walk goes over a copy so it does not iterate the SDK's live collection.
            for (Object e : new ArrayList<>((Collection<?>) o)) {
                collectMarkers(e, out, seen, depth + 1);
            }
            return;
        }
        String name = o.getClass().getName();
        // Only map SDK classes are searched, which keeps the walk from descending into unrelated
        // library or platform objects.
        if (!name.startsWith("com.amap") && !name.startsWith("com.autonavi")) {
            return;
        }
        // Fields are read from every class up the hierarchy, skipping statics and primitives,
        // which cannot hold a marker.
        for (Class<?> c = o.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && !f.getType().isPrimitive()) {
                    try {
                        f.setAccessible(true);
                        collectMarkers(f.get(o), out, seen, depth + 1);
                    } catch (ReflectiveOperationException | RuntimeException e) {
                        // a field this JVM does not open: not where the markers are
                    }
                }
            }
        }
    }

    /**
     * The marker-click dialog uses its own layout, so its buttons are found by id in the latest
     * dialog.
     */
    private static View dialogButton(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    // ---- 19: voice prompt ----

    @Test
    public void voicePromptIsSentToTheChosenDevice() {
        loginAs("1001", ADMIN_AUTH + ",191");
        ChangePromptVoiceActivity voice = open(ChangePromptVoiceActivity.class, new Intent());
        assertEquals("欢迎使用青山湖景区共享游玩车，车辆已启动，请系好安全带，小心驾驶", text(voice, R.id.et_prompt_voice_content));
        // Choosing status 1 switches the tip to the power-off announcement and its 32-character
        // limit.
        pick(voice, R.id.spinner_prompt_voice_type, 1);
        pick(voice, R.id.spinner_prompt_voice_status, 1);
        assertEquals("输入断电播报内容(内容限32字符)", text(voice, R.id.tv_tips_voice_content));
        type(voice, R.id.et_prompt_voice_content, "再见");
        // The counter shows typed length over the limit: two characters give 2/32.
        assertEquals("2/32", text(voice, R.id.tv_count_editText));
        type(voice, R.id.et_singleDevice, "B2001");
        click(voice.findViewById(R.id.btn_confirm_prompt_voice_change));
        confirm(DialogInterface.BUTTON_POSITIVE);
        awaitToast("操作成功");
        JsonObject command = record("voiceCommands", "deviceNo", "B2001");
        // The text is sent to the named device inside the AUDIOFF command string shown.
        assertEquals("AT+AUDIOFF=再见", command.get("command").getAsString());
    }

    @Test
    public void voicePromptNeedsTextAndAKnownDevice() {
        loginAs("1001", ADMIN_AUTH + ",191");
        ChangePromptVoiceActivity voice = open(ChangePromptVoiceActivity.class, new Intent());
        type(voice, R.id.et_prompt_voice_content, "");
        click(voice.findViewById(R.id.btn_confirm_prompt_voice_change));
        // Empty text is refused locally; the unknown device X9 is refused only by the server after
        // confirming.
        assertEquals("请输入修改内容", ShadowToast.getTextOfLatestToast());
        type(voice, R.id.et_prompt_voice_content, "你好");
        type(voice, R.id.et_singleDevice, "X9");
        click(voice.findViewById(R.id.btn_confirm_prompt_voice_change));
        confirm(DialogInterface.BUTTON_POSITIVE);
        awaitToast("设备不存在");
    }

    // ---- 20: device locations ----

    @Test
    public void deviceMapMarksTheDevicesTheFiltersMatch() {
        loginAs("1001", ADMIN_AUTH + ",187");
        AllDeviceLocationActivity map = open(AllDeviceLocationActivity.class, new Intent());
        assertEquals("查询设备定位", text(map, R.id.tv_title));
        // The screen's private markers list is read once, so the waits below rely on the screen
        // updating that same list rather than replacing it.
        List<?> markers = ReflectionHelpers.getField(map, "markers");
        click(map.findViewById(R.id.btn_check_device_location));
        // With no filters set all 5 devices are marked; filter position 1 on both spinners leaves
        // 2.
        await(() -> markers.size() == 5);
        pick(map, R.id.spinner_choice_isShelves, 1);
        pick(map, R.id.spinner_choice_carStatus, 1);
        click(map.findViewById(R.id.btn_check_device_location));
        await(() -> markers.size() == 2);
        List<String> plates = new ArrayList<>();
        for (Object m : markers) {
            plates.add(((com.amap.api.maps.model.Marker) m).getTitle());
        }
        plates.sort(null);
        assertEquals(Arrays.asList("电001", "船001"), plates);
    }

    // ---- mended faults ----

    @Test
    public void priceFormRefusesAnEmptyNumberAndSavesATemplateWithoutNoteFlagOrDescription() {
        loginAs("1001", ADMIN_AUTH);
        // Removing these fields from the live record makes the form load a template that lacks
        // them.
        record("priceTemplates", "id", "1").remove("isAttention");
        record("priceTemplates", "id", "1").remove("describe");
        ChangePriceActivity price = open(ChangePriceActivity.class, priceIntent(0));
        type(price, R.id.et_config_change_price_pre, "");
        click(price.findViewById(R.id.btn_config_change_price_confirm));
        // An empty number is refused before any dialog appears.
        assertEquals("请输入正确的数字", ShadowToast.getTextOfLatestToast());
        type(price, R.id.et_config_change_price_pre, "300");
        click(price.findViewById(R.id.btn_config_change_price_confirm));
        confirm(DialogInterface.BUTTON_POSITIVE);
        awaitToast("操作成功");
        assertEquals(300, record("priceTemplates", "id", "1").get("deposit").getAsInt());
    }

    @Test
    public void voicePromptWithoutADeviceTypeAsksForOne() {
        // With only 159 and 191 the form offers no device type to send to, and saving asks for
        // one.
        loginAs("1001", "159,191");
        ChangePromptVoiceActivity voice = open(ChangePromptVoiceActivity.class, new Intent());
        type(voice, R.id.et_prompt_voice_content, "你好");
        click(voice.findViewById(R.id.btn_confirm_prompt_voice_change));
        assertEquals("请选择设备类型", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void stationNameChangedBackIsSavedToo() {
        loginAs("1001", ADMIN_AUTH);
        ChangeStationActivity station = open(ChangeStationActivity.class, stationIntent(0));
        // The name is changed and then set back to the original, and each save must reach the
        // store; resetting toasts makes each wait need a new success toast.
        for (String name : new String[] {"东门游客中心站", "东门站"}) {
            ShadowToast.reset();
            type(station, R.id.et_config_change_station_name, name);
            click(station.findViewById(R.id.btn_change_station_confirm));
            confirm(DialogInterface.BUTTON_POSITIVE);
            awaitToast("操作成功");
            assertEquals(name, record("rentalSites", "id", "1").get("name").getAsString());
        }
    }

    @Test
    public void accountWithoutAnAliasIsNotRenamedNull() {
        loginAs("1001", ADMIN_AUTH);
        // The account loads without a realName, and saving it must leave the field absent rather
        // than store a null.
        record("teamAccounts", "username", "staff01").remove("realName");
        ConfigManagerAccountActivity manage = open(ConfigManagerAccountActivity.class, accountIntent(1));
        ((CheckBox) manage.findViewById(R.id.cb_account_isOpen)).setChecked(true);
        click(manage.findViewById(R.id.btn_config_confirm_managerAccount));
        await(manage::isFinishing);
        JsonObject account = record("teamAccounts", "username", "staff01");
        assertEquals("1", account.get("isDisable").getAsString());
        assertFalse(account.has("realName"));
    }

    @Test
    public void locationPickersConfirmedBeforeAFixStayOpen() {
        loginAs("1001", ADMIN_AUTH);
        // Both pickers are opened with no extras and no location; the station picker stays open,
        // and the centre picker also toasts that it has none.
        ConfirmLocationActivity station = open(ConfirmLocationActivity.class, new Intent());
        click(station.findViewById(R.id.btn_confirm_station_location));
        assertFalse(station.isFinishing());
        GetCenterLocationActivity centre = open(GetCenterLocationActivity.class, new Intent());
        click(centre.findViewById(R.id.btn_confirm_station_location));
        assertEquals("尚未获取定位", ShadowToast.getTextOfLatestToast());
        assertFalse(centre.isFinishing());
    }

    @Test
    public void firstFenceAreaIsStartedAndNeedsItsRange() {
        loginAs("1001", ADMIN_AUTH);
        // Every fence area of scenic 1 is removed so the list starts empty; the list screen is
        // then opened without waiting for rows.
        synchronized (server.store()) {
            for (JsonObject area : server.store().ofScenic("fenceAreas", "1")) {
                server.store().records("fenceAreas").remove(area);
            }
        }
        GetScenicFenceActivity list = open(GetScenicFenceActivity.class, new Intent());
        click(list.findViewById(R.id.btn_config_create_fence));
        CreatePolygonInfoActivity form = open(CreatePolygonInfoActivity.class, started(list, CreatePolygonInfoActivity.class));
        click(form.findViewById(R.id.rl_centerPoint_areaInfo));
        // The centre is handed back as latitude and longitude extras, as the centre picker returns
        // it.
        shadowOf(form).receiveResult(started(form, GetCenterLocationActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("latitude", 30.275).putExtra("longitude", 120.156));
        click(form.findViewById(R.id.btn_create_area_commit));
        // A centre alone is not enough; committing without a range is refused locally.
        assertEquals("未创建区域范围", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void movedFenceVertexIsSaved() {
        loginAs("1001", ADMIN_AUTH);
        GetScenicFenceActivity list = fenceList();
        click(row(list.findViewById(R.id.rcy_scenicFence), 0).findViewById(R.id.btn_config_item_detail_manager));
        CreatePolygonInfoActivity form = open(CreatePolygonInfoActivity.class, started(list, CreatePolygonInfoActivity.class));
        // For an existing area the range opens the vertex editor, whose result carries the moved
        // square as latlngList.
        click(form.findViewById(R.id.rl_area_polygon_range));
        ArrayList<LatLng> moved = new ArrayList<>(Arrays.asList(new LatLng(30.2771, 120.1531),
                new LatLng(30.2761, 120.1571), new LatLng(30.2721, 120.1571), new LatLng(30.2721, 120.1531)));
        shadowOf(form).receiveResult(started(form, UpdateFenceActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("latlngList", moved));
        pick(form, R.id.spinner_type_arePolygon, 1);
        click(form.findViewById(R.id.btn_create_area_commit));
        await(() -> "2".equals(record("fenceAreas", "id", "1").get("type").getAsString()));
        // The first value of the saved ring's first point is the moved latitude, 30.2771.
        assertEquals(30.2771, record("fenceAreas", "id", "1").getAsJsonObject("polygon").getAsJsonArray("coordinates")
                .get(0).getAsJsonArray().get(0).getAsJsonArray().get(0).getAsJsonArray().get(0).getAsDouble(), 1e-9);
    }

    @Test
    public void polygonEditorDeletesEveryVertexAndUndoesAMoveAfterADelete() {
        loginAs("1001", ADMIN_AUTH);
        ArrayList<LatLng> square = new ArrayList<>(Arrays.asList(new LatLng(30.0, 120.0),
                new LatLng(30.0, 120.2), new LatLng(29.8, 120.2), new LatLng(29.8, 120.0)));
        Intent intent = new Intent().putExtra("PolygonLatLng", square).putExtra("centerPoint", new LatLng(29.9, 120.1));
        UpdateFenceActivity edit = open(UpdateFenceActivity.class, intent);
        List<com.amap.api.maps.model.Marker> markers = vertexMarkers(edit);
        // Vertex 0 is moved first and then all four vertices are deleted, giving five undoable
        // steps.
        edit.onMarkerClick(markers.get(0));
        click(dialogButton(R.id.btn_update_marker));
        edit.onCameraChangeFinish(new CameraPosition(new LatLng(30.1, 119.9), 18, 0, 0));
        click(edit.findViewById(R.id.btn_confirm_update_operation));
        for (com.amap.api.maps.model.Marker marker : markers) {
            edit.onMarkerClick(marker);
            click(dialogButton(R.id.btn_delete_marker));
        }
        click(edit.findViewById(R.id.btn_confirm_operation));
        // With every vertex deleted, confirming is refused and the editor stays open.
        assertFalse(edit.isFinishing());
        // undo the four deletes, then the move
        for (int i = 0; i < 5; i++) {
            click(edit.findViewById(R.id.btn_cancel_operation));
        }
        click(edit.findViewById(R.id.btn_confirm_operation));
        // Undoing the four deletes and then the move returns exactly the original square.
        assertEquals(square, shadowOf(edit).getResultIntent().getSerializableExtra("latlngList"));
    }

    // ---- a session that has expired ----

    @Test
    public void expiredSessionLeadsBackToLogin() {
        loginAs("1001", ADMIN_AUTH);
        // Replacing the stored token makes the next request fail as expired.
        SpUtils.putValue("token", "expired");
        ConfigRoleListActivity roles = open(ConfigRoleListActivity.class, new Intent());
        await(roles::isFinishing);
        // The expired reply closes the screen and starts the login screen with a toast.
        started(roles, StationLoginActivity.class);
        assertEquals("用户信息过期,请重新登录", ShadowToast.getTextOfLatestToast());
    }
}
