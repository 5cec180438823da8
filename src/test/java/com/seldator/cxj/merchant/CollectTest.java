/*
 * Drives the collection screens one by one under Robolectric, checking both what each screen shows
 * and what lands in the server's store. Screens are built from the intents that earlier screens
 * record, or from hand-made intents carrying the same extras. The map editor gets no drawing or
 * positioning from the SDK here. Tests move its crosshair with onCameraChange and feed location
 * fixes and geocode replies straight into its listener methods. Private state such as scenic is
 * read by reflection to tell when asynchronous loads have finished.
 */
package com.seldator.cxj.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lcw.library.imagepicker.activity.ImagePickerActivity;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.ui.MainActivity;
import com.seldator.cxj.merchant.ui.login.LoginActivity;
import com.seldator.cxj.merchant.workManager.collect.data.PointModel;
import com.seldator.cxj.merchant.workManager.collect.data.ScenicModel;
import com.seldator.cxj.merchant.workManager.collect.ui.EditLineMessageActivity;
import com.seldator.cxj.merchant.workManager.collect.ui.EditMessageListActivity;
import com.seldator.cxj.merchant.workManager.collect.ui.EditScenicActivity;
import com.seldator.cxj.merchant.workManager.collect.ui.EditTargetMessageActivity;
import com.seldator.cxj.merchant.workManager.collect.ui.GetScenicActivity;
import com.seldator.cxj.merchant.workManager.collect.ui.ImgPreActivity;
import com.seldator.cxj.merchant.workManager.collect.ui.MapConfirmActivity;
import com.seldator.cxj.merchant.workManager.collect.ui.MineActivity;
import com.seldator.cxj.merchant.workManager.collect.ui.StationEditorMapActivity;
import com.seldator.cxj.merchant.workManager.collect.ui.UpdatePointActivity;
import com.seldator.cxj.merchant.workManager.ui.StationLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Scenic map collection: the area list, the map editor with its line recording and points, the
 * point and line editors, the collected-data tabs, the map preview, the area editor, the image
 * preview and "mine", each against the stand-in server. The map SDK draws nothing here; location
 * fixes and reverse-geocode replies go to the listeners the map editor registers.
 */
public class CollectTest extends WithServer {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Intent next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        return intent;
    }

    /**
     * Reads a private field by name through Robolectric's ReflectionHelpers. The caller's target
     * type decides the cast, so a wrong type shows up as a ClassCastException at the use site.
     */
    private static <T> T field(Object owner, String name) {
        return ReflectionHelpers.getField(owner, name);
    }

    /**
     * Without a fixed measure and layout pass, Robolectric binds no view holders and
     * findViewHolderForAdapterPosition returns null.
     */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
    }

    /**
     * Lays the list out again on every call, so holders for rows added since the last layout are
     * bound before being read.
     */
    private static View row(RecyclerView list, int position) {
        layOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads the title of the most recent dialog through the appcompat alertTitle view, so the
     * latest dialog must be an appcompat AlertDialog with a title set.
     */
    private static String dialogTitle() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    private static void confirmDialog(int button) {
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button));
    }

    /**
     * Store records are matched on their id as a string, so numeric ids are turned into text
     * first. A removed record comes back null, which the deletion tests check.
     */
    private static JsonObject record(WithServer test, String kind, int id) {
        return test.server.store().find(kind, "id", String.valueOf(id));
    }

    /** The home grid's "景区采集" entry (module code 1), as the app reaches the area list. */
    private GetScenicActivity openScenicList() {
        // Module codes 1 and 151 put two tiles on the grid, so the collection tile is found by its
        // label instead of by position. The click starts GetScenicActivity, and the wait for more
        // than one item lets the area rows load on top of the permanent extra position.
        loginAs("1001", "1,151");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.findViewById(R.id.rcy_module);
        layOut(grid);
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            View item = grid.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) item.findViewById(R.id.tv_itemModule)).getText().toString().equals("景区采集")) {
                click(item);
            }
        }
        Intent intent = next(main);
        assertEquals(GetScenicActivity.class.getName(), intent.getComponent().getClassName());
        GetScenicActivity list = Robolectric.buildActivity(GetScenicActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.rcy_ScenicList);
        await(() -> rows.getAdapter().getItemCount() > 1);
        return list;
    }

    /**
     * The holder array is optional. When one is passed it receives the controller, so a test can
     * later pause, stop and destroy this exact activity. Scenic id 1 is sent under the screen's
     * own extra key. A non-null scenic field means the area, its points and its lines have been
     * loaded.
     */
    private StationEditorMapActivity openMap(ActivityController<StationEditorMapActivity>[] holder) {
        loginAs("1001", "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StationEditorMapActivity.class)
                .putExtra("__scenic_id_key__", 1);
        ActivityController<StationEditorMapActivity> controller =
                Robolectric.buildActivity(StationEditorMapActivity.class, intent).setup();
        if (holder != null) {
            holder[0] = controller;
        }
        StationEditorMapActivity map = controller.get();
        await(() -> field(map, "scenic") != null);
        return map;
    }

    /**
     * The map's camera target serves as the crosshair that new vertices and points take. The
     * camera is set at zoom 17 with no tilt or bearing.
     */
    private static void moveCrosshair(StationEditorMapActivity map, double lat, double lng) {
        map.onCameraChange(new CameraPosition(new LatLng(lat, lng), 17f, 0f, 0f));
    }

    /**
     * An error code of 0 marks the fix as successful, which is the kind the recording tests expect
     * to be taken into a line.
     */
    private static void fix(StationEditorMapActivity map, double lat, double lng) {
        AMapLocation location = new AMapLocation("gps");
        location.setErrorCode(0);
        location.setLatitude(lat);
        location.setLongitude(lng);
        map.onLocationChanged(location);
    }

    private JsonObject lineNamed(String name) {
        return server.store().find("geogLines", "name", name);
    }

    /**
     * The save button opens a naming dialog. The name goes into that dialog's field and is
     * submitted from there, so any refusal toast comes after the dialog is already showing.
     */
    private void saveLine(StationEditorMapActivity map, int saveButton, String name) {
        click(map.findViewById(saveButton));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_lineName_dialog)).setText(name);
        click(dialog.findViewById(R.id.btn_createLineSubmit_dialog));
    }

    // ---- 1: scenic area list ----

    @Test
    public void areaListShowsTheMastersAreasAndOpensTheMapOfTheTappedOne() {
        GetScenicActivity list = openScenicList();
        RecyclerView rows = list.findViewById(R.id.rcy_ScenicList);
        // The two areas of user 1001 in the store plus the permanent extra last position make 3.
        assertEquals(3, rows.getAdapter().getItemCount()); // two areas and the footer
        assertEquals("青山湖东岸", ((TextView) row(rows, 0).findViewById(R.id.tv_scenicName)).getText().toString());
        assertEquals("青山湖景区", ((TextView) row(rows, 1).findViewById(R.id.tv_scenicName)).getText().toString());
        // Position 1 holds area id 1, so tapping it must start the map editor with 1 under the
        // scenic id extra.
        click(row(rows, 1));
        Intent intent = next(list);
        assertEquals(StationEditorMapActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("__scenic_id_key__", 0));
    }

    /** The end of the list comes into view and scrolling stops, through the screen's listener. */
    static void scrollToEnd(RecyclerView list) {
        // Robolectric sends no scroll callbacks for scrollToPosition. The listener kept in
        // RecyclerView's mScrollListener field is therefore called by hand: a downward scroll of
        // 100, then idle, the order a real scroll to the end delivers. Package-private and static,
        // so the operation-log test reuses it.
        layOut(list);
        RecyclerView.OnScrollListener listener = field(list, "mScrollListener");
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layOut(list);
        listener.onScrolled(list, 0, 100);
        listener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageAgainAfterTheListReturns() {
        // Eleven more areas for the same creator plus the two existing ones make 13. A first page
        // of 10 plus the extra position gives 11, and the next page brings 14. After pause and
        // resume the list goes back to one page. A second scroll must load the next page again
        // rather than being blocked by the earlier load.
        for (int i = 0; i < 11; i++) {
            JsonObject area = new JsonObject();
            area.addProperty("id", 100 + i);
            area.addProperty("name", "测试景区" + i);
            area.addProperty("createBy", "1001");
            area.addProperty("createDate", "2020-01-01 10:00:0" + (i % 10));
            server.store().add("scenics", area);
        }
        loginAs("1001", "1");
        ActivityController<GetScenicActivity> controller = Robolectric.buildActivity(GetScenicActivity.class).setup();
        RecyclerView rows = controller.get().findViewById(R.id.rcy_ScenicList);
        await(() -> rows.getAdapter().getItemCount() == 11);
        scrollToEnd(rows);
        await(() -> rows.getAdapter().getItemCount() == 14);
        controller.pause().resume();
        await(() -> rows.getAdapter().getItemCount() == 11);
        scrollToEnd(rows);
        await(() -> rows.getAdapter().getItemCount() == 14);
    }

    @Test
    public void scrollingToTheEndAgainWhileThePageLoadsAddsItOnce() {
        for (int i = 0; i < 11; i++) {
            JsonObject area = new JsonObject();
            area.addProperty("id", 100 + i);
            area.addProperty("name", "测试景区" + i);
            area.addProperty("createBy", "1001");
            server.store().add("scenics", area);
        }
        // Two scrolls to the end are sent before the second page returns, and the count of io work
        // lets the test wait for all of it. A final count of 14 shows the page was added once; 17
        // would mean it was added twice.
        countIoWork();
        loginAs("1001", "1");
        RecyclerView rows = Robolectric.buildActivity(GetScenicActivity.class).setup().get().findViewById(R.id.rcy_ScenicList);
        await(() -> rows.getAdapter().getItemCount() == 11);
        scrollToEnd(rows);
        scrollToEnd(rows);
        awaitIoWork();
        assertEquals(14, rows.getAdapter().getItemCount()); // 13 areas and the footer
    }

    @Test
    public void longPressDeletesTheAreaOnTheServerAfterConfirmation() {
        GetScenicActivity list = openScenicList();
        RecyclerView rows = list.findViewById(R.id.rcy_ScenicList);
        // A long press on row 0 asks for confirmation, and the positive button deletes. Row 0 is
        // area id 2, so that record must leave the store and the list must drop to one area plus
        // the extra position.
        row(rows, 0).performLongClick();
        assertEquals("是否删除景区", dialogTitle());
        confirmDialog(DialogInterface.BUTTON_POSITIVE);
        await(() -> rows.getAdapter().getItemCount() == 2);
        assertNull(record(this, "scenics", 2));
        assertEquals("青山湖景区", ((TextView) row(rows, 0).findViewById(R.id.tv_scenicName)).getText().toString());
    }

    @Test
    public void anExpiredSessionOnTheAreaListLogsOut() {
        // With the "stale" token the area request fails as expired. The screen must send the user
        // to station login with the expiry toast rather than show an empty list.
        SpUtils.putValue("token", "stale");
        GetScenicActivity list = Robolectric.buildActivity(GetScenicActivity.class).setup().get();
        await(() -> shadowOf(list).peekNextStartedActivity() != null);
        assertEquals(StationLoginActivity.class.getName(), next(list).getComponent().getClassName());
        assertEquals("用户信息过期,请重新登录", ShadowToast.getTextOfLatestToast());
    }

    // ---- 2: map editor ----

    @Test
    public void mapEditorLoadsTheAreasPointsAndLines() {
        StationEditorMapActivity map = openMap(null);
        assertEquals("青山湖景区", text(map, R.id.tv_title));
        assertEquals("数据列表", text(map, R.id.tv_action));
        // Area 1 carries 2 lines and 3 points, both keyed by id as strings. Each point gets its
        // own overlay in pointOverlays, and line "1" has 3 track points.
        ScenicModel scenic = field(map, "scenic");
        assertEquals(2, scenic.lines.size());
        assertEquals(3, scenic.points.size());
        assertEquals(3, ((java.util.Map<?, ?>) field(map, "pointOverlays")).size());
        assertEquals(3, scenic.lines.get("1").tracks.size());
    }

    @Test
    public void aLineDrawnByHandIsSavedWithItsVertices() {
        StationEditorMapActivity map = openMap(null);
        // Three vertices are taken at three crosshair positions, then the cancel button drops the
        // last one, leaving 2. Stored coordinates are [latitude, longitude] pairs, so element 0 of
        // the second pair is 30.2810. After saving, the mode bar shows again and the new line
        // appears in scenic.lines under the id the server gave it.
        click(map.findViewById(R.id.btn_transcribeLineInMap));
        assertEquals(View.VISIBLE, map.findViewById(R.id.rl_transcribeOnMap_options).getVisibility());
        moveCrosshair(map, 30.2800, 120.1600);
        click(map.findViewById(R.id.btn_addLineOnMap));
        moveCrosshair(map, 30.2810, 120.1610);
        click(map.findViewById(R.id.btn_addLineOnMap));
        moveCrosshair(map, 30.2820, 120.1620);
        click(map.findViewById(R.id.btn_addLineOnMap));
        click(map.findViewById(R.id.btn_cancel_lineOnMap)); // undo the last vertex
        saveLine(map, R.id.btn_saveLineOnMap, "新步道");
        await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonArray coordinates = lineNamed("新步道").getAsJsonArray("coordinates");
        assertEquals(2, coordinates.size());
        assertEquals(30.2810, coordinates.get(1).getAsJsonArray().get(0).getAsDouble(), 1e-9);
        assertEquals(View.VISIBLE, map.findViewById(R.id.ll_transcribe_map).getVisibility());
        ScenicModel scenic = field(map, "scenic");
        String id = lineNamed("新步道").get("id").getAsString();
        await(() -> scenic.lines.get(id) != null);
    }

    @Test
    public void aLineRecordedFromLocationFixesSurvivesARestartInItsCacheAndIsSaved() {
        // The raw array creates an unchecked generic array, which is acceptable here because it
        // only carries the one controller out of openMap.
        ActivityController<StationEditorMapActivity>[] holder = new ActivityController[1];
        StationEditorMapActivity map = openMap(holder);
        // Recording starts with the first click, takes two fixes and pauses with the second click.
        // The third fix arrives while paused and must not be kept. The activity is then destroyed.
        click(map.findViewById(R.id.btn_transcribeLineInLocation));
        click(map.findViewById(R.id.btn_addLineOnLocation));
        assertEquals("录制中", text(map, R.id.btn_addLineOnLocation));
        fix(map, 30.2900, 120.1700);
        fix(map, 30.2901, 120.1701);
        click(map.findViewById(R.id.btn_addLineOnLocation));
        assertEquals("已暂停", text(map, R.id.btn_addLineOnLocation));
        fix(map, 30.2950, 120.1750); // paused: not recorded
        holder[0].pause().stop().destroy();

        // The reopened editor starts paused with the 2 cached points. Resuming and adding one fix,
        // then saving, gives 3 coordinates, and the fix taken after the restart comes last.
        StationEditorMapActivity again = openMap(null);
        click(again.findViewById(R.id.btn_transcribeLineInLocation));
        assertEquals("已暂停", text(again, R.id.btn_addLineOnLocation));
        click(again.findViewById(R.id.btn_addLineOnLocation));
        fix(again, 30.2902, 120.1702);
        saveLine(again, R.id.btn_save_lineOnLocation, "巡逻线");
        await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonArray coordinates = lineNamed("巡逻线").getAsJsonArray("coordinates");
        assertEquals(3, coordinates.size());
        assertEquals(30.2902, coordinates.get(2).getAsJsonArray().get(0).getAsDouble(), 1e-9);
    }

    @Test
    public void aLineIsNotSavedWithoutANameOrWithOneVertex() {
        StationEditorMapActivity map = openMap(null);
        int lines = server.store().list("geogLines").size();
        click(map.findViewById(R.id.btn_transcribeLineInMap));
        moveCrosshair(map, 30.2800, 120.1600);
        click(map.findViewById(R.id.btn_addLineOnMap));
        // An empty name is refused before any vertex check. The same dialog stays open, so the
        // latest dialog is reused to enter a name. With only one vertex the save is then refused
        // for the coordinates, and the store's line count must stay where it was.
        saveLine(map, R.id.btn_saveLineOnMap, "");
        assertEquals("线路名称不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_lineName_dialog)).setText("一点");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_createLineSubmit_dialog));
        assertEquals("线路坐标集不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(lines, server.store().list("geogLines").size());
    }

    @Test
    public void aNewPointTakesTheCrosshairsAddressAndOpensThePointCreator() {
        StationEditorMapActivity map = openMap(null);
        // The crosshair is placed before entering point mode, so the point takes that position.
        // Code 1000 is what the screen accepts as a successful reply. The label then reads city,
        // three spaces, district, a line break and the full address.
        moveCrosshair(map, 30.2760, 120.1580);
        click(map.findViewById(R.id.btn_transcribePointInMap));
        assertEquals(View.VISIBLE, map.findViewById(R.id.rl_pointOptions).getVisibility());
        RegeocodeAddress address = new RegeocodeAddress();
        address.setCity("杭州市");
        address.setDistrict("西湖区");
        address.setFormatAddress("浙江省杭州市西湖区青山湖路1号");
        map.onRegeocodeSearched(new RegeocodeResult(new RegeocodeQuery(
                new LatLonPoint(30.2760, 120.1580), 200, GeocodeSearch.AMAP), address), 1000);
        assertEquals("杭州市   西湖区\n浙江省杭州市西湖区青山湖路1号", text(map, R.id.tv_locationMsg));
        // This button hands the crosshair position to the point creator as a plain point of area 1
        // and closes the point options panel.
        click(map.findViewById(R.id.btn_dear));
        Intent intent = next(map);
        assertEquals(EditTargetMessageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("point", intent.getStringExtra("pointType"));
        assertEquals(1, intent.getIntExtra("scenicId", 0));
        assertEquals(30.2760, ((LatLng) intent.getParcelableExtra("latLng")).latitude, 1e-9);
        assertEquals(View.GONE, map.findViewById(R.id.rl_pointOptions).getVisibility());
    }

    @Test
    public void theMapEditorOpensThePointEditorTheDataListAndTheAreaEditor() {
        StationEditorMapActivity map = openMap(null);
        ScenicModel scenic = field(map, "scenic");
        // Point "3" is reached through its marker, as a tap on the map would reach it.
        PointModel point = scenic.points.get("3");
        map.onMarkerClick(point.marker);
        Intent edit = next(map);
        assertEquals(UpdatePointActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(3, edit.getIntExtra("pointId", 0));
        click(map.findViewById(R.id.tv_action));
        Intent list = next(map);
        assertEquals(EditMessageListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("青山湖景区", list.getStringExtra("title"));
        assertEquals(1, list.getIntExtra("scenicId", 0));
        // The title opens the area editor with id 1. Back asks for confirmation in a dialog rather
        // than leaving straight away.
        click(map.findViewById(R.id.tv_title));
        Intent area = next(map);
        assertEquals(EditScenicActivity.class.getName(), area.getComponent().getClassName());
        assertEquals(1, area.getIntExtra("scenicId", 0));
        click(map.findViewById(R.id.iv_back));
        assertEquals("确认退出", dialogTitle());
    }

    // ---- 3: point creator ----

    private EditTargetMessageActivity openPointCreator(String pointType) {
        // These are the three extras the point creator reads: position, area id and the point
        // type, either "point" or "pointOfLine".
        loginAs("1001", "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditTargetMessageActivity.class)
                .putExtra("latLng", new LatLng(30.2760, 120.1580))
                .putExtra("scenicId", 1)
                .putExtra("pointType", pointType);
        return Robolectric.buildActivity(EditTargetMessageActivity.class, intent).setup().get();
    }

    /**
     * Writes a real 40 by 30 JPEG so the screens' image decoding succeeds. Returns its path for
     * the picker result.
     */
    private static String photo(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    /**
     * The last photo position is always the add tile. Its image starts ImagePickerActivity for a
     * result, and that result is returned under the picker's "selectItems" key, as the library
     * would return it.
     */
    private static void pickPhotos(Activity screen, RecyclerView photos, String... paths) {
        click(row(photos, photos.getAdapter().getItemCount() - 1)
                .findViewById(R.id.iv_photoItem));
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(ImagePickerActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<String> chosen = new ArrayList<>(java.util.Arrays.asList(paths));
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", chosen));
    }

    @Test
    public void thePointCreatorStoresTheNamedTypedPointWithItsPhoto() throws Exception {
        EditTargetMessageActivity screen = openPointCreator("point");
        assertEquals("创建点", text(screen, R.id.tv_title));
        ((EditText) screen.findViewById(R.id.et_targetName)).setText("北门");
        ((EditText) screen.findViewById(R.id.et_targetDescribe)).setText("北侧出入口");
        GridView types = screen.findViewById(R.id.grid_img);
        // Grid position 5 stores type 6, one above the position. In the point editor below,
        // position 0 stores type 1 in the same way.
        types.performItemClick(null, 5, 5);
        assertEquals("进出口", text(screen, R.id.tv_pointTypeName));
        RecyclerView photos = screen.findViewById(R.id.recyclerView_img_point);
        pickPhotos(screen, photos, photo("gate.jpg"));
        assertEquals(2, photos.getAdapter().getItemCount()); // the photo and the add tile
        click(screen.findViewById(R.id.btn_targetSubmit));
        await(screen::isFinishing);
        JsonObject point = server.store().find("geogPoints", "name", "北门");
        assertEquals("北侧出入口", point.get("describe").getAsString());
        assertEquals(6, point.get("type").getAsInt());
        assertEquals(30.2760, point.getAsJsonArray("coordinates").get(0).getAsDouble(), 1e-9);
        // Photo addresses are kept as one comma-separated string, so a single picked photo gives
        // one element.
        assertEquals(1, point.get("imgUrls").getAsString().split(",").length);
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPointOnALineHidesPhotosAndDescription() {
        EditTargetMessageActivity screen = openPointCreator("pointOfLine");
        assertEquals(View.GONE, screen.findViewById(R.id.recyclerView_img_point).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_pointDescribe).getVisibility());
    }

    @Test
    public void aPointWithoutANameIsRefusedAndNothingIsStored() {
        EditTargetMessageActivity screen = openPointCreator("point");
        int points = server.store().list("geogPoints").size();
        click(screen.findViewById(R.id.btn_targetSubmit));
        // A refused submit changes nothing that could be awaited. The main looper is therefore run
        // for 1.5 seconds of wall time so that any late save would land before the screen and the
        // store are checked.
        ShadowLooper.idleMainLooper();
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
        }
        assertFalse(screen.isFinishing());
        assertEquals(points, server.store().list("geogPoints").size());
    }

    // ---- 4: point editor ----

    private UpdatePointActivity openPointEditor(int pointId) {
        loginAs("1001", "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdatePointActivity.class)
                .putExtra("pointId", Integer.valueOf(pointId));
        UpdatePointActivity screen = Robolectric.buildActivity(UpdatePointActivity.class, intent).setup().get();
        await(() -> text(screen, R.id.et_targetName).length() > 0);
        return screen;
    }

    @Test
    public void thePointEditorShowsThePointAndStoresItsChanges() {
        UpdatePointActivity screen = openPointEditor(1);
        assertEquals("更新点", text(screen, R.id.tv_title));
        assertEquals("售票与咨询", text(screen, R.id.et_targetDescribe));
        assertEquals("游客中心", text(screen, R.id.tv_pointTypeName));
        RecyclerView photos = screen.findViewById(R.id.recyclerView_img_point);
        // Point 1 starts with two photos.
        assertEquals(3, photos.getAdapter().getItemCount()); // two photos and the add tile
        ((EditText) screen.findViewById(R.id.et_targetName)).setText("游客服务中心");
        ((GridView) screen.findViewById(R.id.grid_img)).performItemClick(null, 0, 0);
        click(screen.findViewById(R.id.btn_targetSubmit));
        await(screen::isFinishing);
        JsonObject point = record(this, "geogPoints", 1);
        assertEquals("游客服务中心", point.get("name").getAsString());
        assertEquals(1, point.get("type").getAsInt());
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePointEditorDeletesAPhotoAndThePoint() {
        UpdatePointActivity screen = openPointEditor(1);
        RecyclerView photos = screen.findViewById(R.id.recyclerView_img_point);
        View first = row(photos, 0);
        // A long press shows the remove badge on the photo, and clicking the badge deletes it on
        // the server. The stored list is left holding only the second photo's entry.
        first.findViewById(R.id.iv_photoItem).performLongClick();
        click(first.findViewById(R.id.iv_removeImg));
        await(() -> record(this, "geogPoints", 1).get("imgUrls").getAsString().equals("seed/point_center_2.png-640*480"));
        click(screen.findViewById(R.id.btn_cancelOrDelete));
        // In this screen's confirmation, the delete action sits on the negative button.
        confirmDialog(DialogInterface.BUTTON_NEGATIVE);
        await(screen::isFinishing);
        assertNull(record(this, "geogPoints", 1));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPickedFileThatIsNoImageIsSkippedByThePointEditor() throws Exception {
        UpdatePointActivity screen = openPointEditor(1);
        RecyclerView photos = screen.findViewById(R.id.recyclerView_img_point);
        File note = new File(RuntimeEnvironment.getApplication().getFilesDir(), "note.jpg");
        try (FileOutputStream out = new FileOutputStream(note)) {
            out.write("not an image".getBytes());
        }
        // With invalid image data disallowed, Robolectric's BitmapFactory fails on bytes that are
        // not an image, as a device does. The screen must then drop the picked file, so the count
        // stays 3.
        org.robolectric.shadows.ShadowBitmapFactory.setAllowInvalidImageData(false); // as on a device
        pickPhotos(screen, photos, note.getPath());
        assertEquals(3, photos.getAdapter().getItemCount()); // still two photos and the add tile
    }

    // ---- 5: line editor ----

    private EditLineMessageActivity openLineEditor(int lineId) {
        loginAs("1001", "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditLineMessageActivity.class)
                .putExtra("lineId", lineId);
        EditLineMessageActivity screen = Robolectric.buildActivity(EditLineMessageActivity.class, intent).setup().get();
        // The filled name field marks the end of loading the line.
        await(() -> text(screen, R.id.et_updateLine_Name).length() > 0);
        return screen;
    }

    @Test
    public void theLineEditorShowsTheLineAndStoresItsChangesWithANewPhoto() throws Exception {
        EditLineMessageActivity screen = openLineEditor(1);
        assertEquals("环湖步道", text(screen, R.id.et_updateLine_Name));
        assertEquals("沿湖一周的步行道", text(screen, R.id.et_updateLine_Describe));
        RecyclerView photos = screen.findViewById(R.id.recyclerView_img_line);
        assertEquals(2, photos.getAdapter().getItemCount());
        pickPhotos(screen, photos, photo("walk.jpg"));
        ((EditText) screen.findViewById(R.id.et_updateLine_Describe)).setText("全长三公里");
        click(screen.findViewById(R.id.btn_updateLine_Submit));
        await(screen::isFinishing);
        JsonObject line = record(this, "geogLines", 1);
        assertEquals("全长三公里", line.get("describe").getAsString());
        assertEquals(2, line.get("imgUrls").getAsString().split(",").length);
    }

    @Test
    public void theLineEditorDeletesTheLineAfterConfirmation() {
        EditLineMessageActivity screen = openLineEditor(2);
        click(screen.findViewById(R.id.btn_updateLine_delete));
        // As in the point editor, the negative button of the confirmation deletes the line.
        confirmDialog(DialogInterface.BUTTON_NEGATIVE);
        await(screen::isFinishing);
        assertNull(record(this, "geogLines", 2));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    // ---- 6, 7, 8: collected-data list and its tabs ----

    private EditMessageListActivity openDataList() {
        loginAs("1001", "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditMessageListActivity.class)
                .putExtra("title", "青山湖景区").putExtra("scenicId", 1);
        return Robolectric.buildActivity(EditMessageListActivity.class, intent).setup().get();
    }

    /**
     * Selecting the page and running the main looper lets the pager attach that tab's fragment.
     * The list is then looked up in the fragment the adapter returns for that index.
     */
    private static RecyclerView tab(EditMessageListActivity screen, int index) {
        ViewPager pager = screen.findViewById(R.id.pager_scenicList);
        pager.setCurrentItem(index);
        ShadowLooper.idleMainLooper();
        return ((androidx.fragment.app.Fragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter())
                .getItem(index)).getView().findViewById(R.id.rcy_scenicLine);
    }

    @Test
    public void theLineTabListsTheLinesAndOpensThePreviewOfATappedOne() {
        EditMessageListActivity screen = openDataList();
        assertEquals("青山湖景区", text(screen, R.id.tv_title));
        TabLayout tabs = screen.findViewById(R.id.tab_scenicList);
        assertEquals("线列表", tabs.getTabAt(0).getText().toString());
        assertEquals("点列表", tabs.getTabAt(1).getText().toString());
        RecyclerView lines = tab(screen, 0);
        // This list has no extra position, so two lines mean exactly two items.
        await(() -> lines.getAdapter().getItemCount() == 2);
        assertEquals("环湖步道", ((TextView) row(lines, 0).findViewById(R.id.item_geogList)).getText().toString());
        click(row(lines, 0));
        Intent intent = next(screen);
        assertEquals(MapConfirmActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("geogLine", intent.getStringExtra("geogType"));
        assertEquals(1, intent.getIntExtra("id", 0));
    }

    @Test
    public void aLineWithoutTwoCoordinatesIsNotPreviewed() {
        JsonArray one = new JsonArray();
        one.add(record(this, "geogLines", 2).getAsJsonArray("coordinates").get(0));
        record(this, "geogLines", 2).add("coordinates", one);
        EditMessageListActivity screen = openDataList();
        RecyclerView lines = tab(screen, 0);
        await(() -> lines.getAdapter().getItemCount() == 2);
        click(row(lines, 1));
        assertEquals("线路坐标集为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void thePointTabListsThePointsAndOpensThePreviewOfATappedOne() {
        EditMessageListActivity screen = openDataList();
        RecyclerView points = tab(screen, 1);
        // Row 2 is point id 3, so the preview is started with that id and the point type.
        await(() -> points.getAdapter().getItemCount() == 3);
        assertEquals("南门停车场", ((TextView) row(points, 2).findViewById(R.id.item_geogList)).getText().toString());
        click(row(points, 2));
        Intent intent = next(screen);
        assertEquals(MapConfirmActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("geogPoint", intent.getStringExtra("geogType"));
        assertEquals(3, intent.getIntExtra("id", 0));
    }

    // ---- 9: map preview ----

    private MapConfirmActivity openPreview(String geogType, int id) {
        loginAs("1001", "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapConfirmActivity.class)
                .putExtra("id", id).putExtra("geogType", geogType);
        MapConfirmActivity screen = Robolectric.buildActivity(MapConfirmActivity.class, intent).setup().get();
        // An empty title means the item has not loaded yet, so the title filling in is the ready
        // signal.
        await(() -> text(screen, R.id.tv_title).length() > 0);
        return screen;
    }

    @Test
    public void thePreviewShowsAPointOrALineAndOpensItsEditor() {
        MapConfirmActivity point = openPreview("geogPoint", 3);
        assertEquals("南门停车场", text(point, R.id.tv_title));
        // Confirming a point opens its editor and also finishes the preview.
        click(point.findViewById(R.id.btn_confirmMap));
        Intent edit = next(point);
        assertEquals(UpdatePointActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(3, edit.getIntExtra("pointId", 0));
        assertTrue(point.isFinishing());

        MapConfirmActivity line = openPreview("geogLine", 1);
        assertEquals("环湖步道", text(line, R.id.tv_title));
        assertEquals(3, ((java.util.List<?>) field(line, "points")).size());
        click(line.findViewById(R.id.btn_confirmMap));
        Intent editLine = next(line);
        assertEquals(EditLineMessageActivity.class.getName(), editLine.getComponent().getClassName());
        assertEquals(1, editLine.getIntExtra("lineId", 0));
    }

    // ---- 10: area editor ----

    @Test
    public void theAreaEditorRenamesTheAreaAndDeletesAGuideImage() {
        loginAs("1001", "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditScenicActivity.class).putExtra("scenicId", 1);
        EditScenicActivity screen = Robolectric.buildActivity(EditScenicActivity.class, intent).setup().get();
        // The filled name field marks that the area has loaded. Its list holds two guide images
        // plus the add tile. Removing the first leaves only the second in imgTourGuide, and the
        // new name is saved with the submit button.
        await(() -> text(screen, R.id.et_createView).length() > 0);
        assertEquals("青山湖景区", text(screen, R.id.tv_title));
        RecyclerView photos = screen.findViewById(R.id.rcy_createScenic);
        assertEquals(3, photos.getAdapter().getItemCount());
        View first = row(photos, 0);
        first.findViewById(R.id.iv_photoItem).performLongClick();
        click(first.findViewById(R.id.iv_removeImg));
        await(() -> record(this, "scenics", 1).get("imgTourGuide").getAsString().equals("seed/guide_lake_2.png-800*600"));
        ((EditText) screen.findViewById(R.id.et_createView)).setText("青山湖风景区");
        click(screen.findViewById(R.id.btn_crateView));
        await(screen::isFinishing);
        assertEquals("青山湖风景区", record(this, "scenics", 1).get("name").getAsString());
    }

    // ---- 11: image preview ----

    @Test
    public void tappingAPhotoOpensTheFullScreenPreviewAtThatPhoto() {
        UpdatePointActivity editor = openPointEditor(1);
        RecyclerView photos = editor.findViewById(R.id.recyclerView_img_point);
        // The second photo is tapped, so the preview opens on page 1. Its 2 pages count only the
        // photos, not the add tile.
        click(row(photos, 1).findViewById(R.id.iv_photoItem));
        Intent intent = next(editor);
        assertEquals(ImgPreActivity.class.getName(), intent.getComponent().getClassName());
        ImgPreActivity preview = Robolectric.buildActivity(ImgPreActivity.class, intent).setup().get();
        assertEquals("大图预览", text(preview, R.id.tv_title));
        ViewPager pager = preview.findViewById(R.id.viewPager_pre);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }

    // ---- 12: mine ----

    @Test
    public void mineFromTheAreaListLogsOutToTheLoginScreen() {
        GetScenicActivity list = openScenicList();
        assertEquals("我的", text(list, R.id.tv_action));
        click(list.findViewById(R.id.tv_action));
        Intent intent = next(list);
        assertEquals(MineActivity.class.getName(), intent.getComponent().getClassName());
        MineActivity mine = Robolectric.buildActivity(MineActivity.class, intent).setup().get();
        assertEquals("我的", text(mine, R.id.tv_title));
        // Logout clears the token to an empty string and starts the login screen with new-task and
        // clear-task as its only flags, so the old activities are cleared from the task.
        click(mine.findViewById(R.id.btn_logout));
        Intent login = next(mine);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertEquals("", SpUtils.getValue("token", ""));
    }
}
