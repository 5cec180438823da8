/*
 * Drives the merchant app's shop screens under Robolectric against a server whose store the tests
 * read back and partly seed: the goods list and its paging, editing, deleting and releasing goods,
 * verification records with search and scanning, and confirming scanned vouchers. Most tests log
 * in through loginAs with a user and module ids, build an activity with Robolectric, await a
 * reply, then assert on views, toasts, started Intents and store records. The private helpers lay
 * out RecyclerViews, find grid tiles, drive the date and time dialogs and answer the image picker
 * and crop requests, so each test reads as a sequence of user steps.
 */
package com.seldator.cxj.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.seldator.cxj.merchant.base.MyApplication;
import com.seldator.cxj.merchant.ui.MainActivity;
import com.seldator.cxj.merchant.workManager.shop.ui.activity.ShopEditActivity;
import com.seldator.cxj.merchant.workManager.shop.ui.activity.ShopManagerActivity;
import com.seldator.cxj.merchant.workManager.shop.ui.activity.ShopReleaseActivity;
import com.seldator.cxj.merchant.workManager.shop.ui.activity.ShopVerifyConfirmActivity;
import com.seldator.cxj.merchant.workManager.shop.ui.activity.ShopVerifyRecordActivity;
import com.seldator.cxj.merchant.workManager.ui.StationLoginActivity;
import com.seldator.cxj.merchant.workManager.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * The shop: goods list, editing, deleting and releasing goods, the verification records and the
 * scanned voucher's confirmation, each against the stand-in server.
 */
public class ShopTest extends WithServer {

    /**
     * Reads a view's current text; the cast assumes the id names a TextView or a subclass such as
     * EditText.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The Intent a tap on the home grid's tile of that label sends. */
    private Intent fromGrid(String label) {
        // Builds a fresh MainActivity on every call and lays out its module grid first, because
        // findViewHolderForAdapterPosition only finds holders for rows the RecyclerView has bound.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.findViewById(R.id.rcy_module);
        layout(grid);
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            View tile = grid.findViewHolderForAdapterPosition(i).itemView;
            if (label.equals(((TextView) tile.findViewById(R.id.tv_itemModule)).getText().toString())) {
                click(tile);
                // getNextStartedActivity hands back and consumes the Intent the tap started, or
                // null if the tap started nothing.
                return shadowOf(main).getNextStartedActivity();
            }
        }
        // Reached when no bound tile's label matches exactly.
        throw new AssertionError("no tile " + label);
    }

    private static void layout(RecyclerView list) {
        // Lays out at a fixed 1000 by 5000 pixels with EXACTLY specs, since the list has no real
        // window size here; the tall height lets many rows bind, so positions further down still
        // get holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 5000);
    }

    private static View row(RecyclerView list, int position) {
        // Lays out again before each lookup, so rows added by a reply since the last layout get
        // holders; a position still unbound gives a NullPointerException on itemView.
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** The user scrolls the list to its end and lets go. */
    private static void scrollToEnd(RecyclerView list) {
        layout(list);
        // Scrolls by far more than any list height here, so the last row comes into view.
        list.scrollBy(0, 100000);
        // Takes the listener stored in RecyclerView's private mScrollListener field by reflection
        // and feeds it a downward scroll of dy 1 and then the idle state, the sequence that ends a
        // user's scroll to the end.
        RecyclerView.OnScrollListener listener = org.robolectric.util.ReflectionHelpers.getField(list, "mScrollListener");
        listener.onScrolled(list, 0, 1);
        listener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
    }

    /** Picks a day n days from now, at 10:00, in the date and time dialogs the view opens. */
    private static void pickDay(View view, int days) {
        click(view);
        // The target date is today plus the given number of days; for 10 days from the 25th of a
        // 31-day month, add rolls over to the 4th of the next month.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, days);
        // The date dialog is the latest one after the click; confirming it opens the time dialog,
        // which then becomes the latest.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(10, 0);
        click(time.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** A photo on the device, as the image picker returns it. */
    private static String photo(String name) throws IOException {
        // Writes a real 40 by 20 JPEG into the app's cache directory, so code that decodes or
        // uploads the picked path finds a valid image.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    /** Taps the image box, picks the photo and returns from the crop screen the pick opened. */
    private static void pickAndCrop(Activity screen, int imageBox, String path) {
        click(screen.findViewById(imageBox));
        // Tapping the box starts the picker for a result; the reply carries the path list under
        // the key selectItems, and idling the main looper lets the screen handle it and start the
        // crop request.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        ArrayList<String> picked = new ArrayList<>();
        picked.add(path);
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("selectItems", picked));
        ShadowLooper.idleMainLooper();
        Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The crop request must name an EXTRA_OUTPUT target; answering RESULT_OK with an empty
        // Intent returns no data in the result itself.
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertNotNull(crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent());
    }

    private JsonObject good(String id) {
        // Reads the good's current record from the server store, so assertions see what the app's
        // requests changed.
        return server.store().find("shopGoods", "id", id);
    }

    @Test
    public void goodsListPagesAndOpensReleaseAndEdit() {
        loginAs("1001", "4,35");
        // Nine copies of good 2 under ids 100 to 108 make the goods run past the first page.
        for (int i = 0; i < 9; i++) {
            JsonObject g = good("2").deepCopy();
            g.addProperty("id", String.valueOf(100 + i));
            g.addProperty("name", "礼盒" + i);
            server.store().add("shopGoods", g);
        }
        Intent intent = fromGrid("商品管理");
        assertEquals(ShopManagerActivity.class.getName(), intent.getComponent().getClassName());
        ShopManagerActivity list = Robolectric.buildActivity(ShopManagerActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.rcy_shopManagerList);
        await(() -> rows.getAdapter().getItemCount() == 11);
        assertEquals("湖鲜午餐套餐", rowText(rows, 0, R.id.tv_shop_managerContent));
        // The price shows the yuan sign before the double's default string form, so 128 reads as
        // 128.0.
        assertEquals("￥128.0", rowText(rows, 0, R.id.tv_shop_managerPrice));

        // Scrolling to the end must load the next page for the count to grow from 11 to 13.
        scrollToEnd(rows);
        await(() -> rows.getAdapter().getItemCount() == 13); // scenic 1's 12 goods not deleted, and the footer

        click(list.findViewById(R.id.btn_jump2releaseShop));
        assertEquals(ShopReleaseActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        // Row 0 is good 3, so the edit Intent carries id 3 as a String extra.
        click(row(rows, 0).findViewById(R.id.btn_shop_managerEdit));
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(ShopEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("3", edit.getStringExtra("id"));
    }

    private ShopEditActivity openEdit(String id) {
        // Only module 35 is passed here. countIoWork comes before the activity is built, so the
        // loads started during setup fall within what awaitIoWork waits for.
        loginAs("1001", "35");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopEditActivity.class).putExtra("id", id);
        countIoWork();
        ShopEditActivity edit = Robolectric.buildActivity(ShopEditActivity.class, intent).setup().get();
        // The screen loads the good twice (initData and loadData): wait for both replies, so that
        // the second can't overwrite what a test types.
        awaitIoWork();
        // A non-empty name field shows that the reply has reached the form.
        await(() -> text(edit, R.id.et_et_shopName).length() > 0);
        return edit;
    }

    @Test
    public void editShowsTheGoodAndSendsWhatChanged() throws IOException {
        ShopEditActivity edit = openEdit("1");
        assertEquals("湖景客栈双人间", text(edit, R.id.et_et_shopName));
        assertEquals("268.0", text(edit, R.id.tv_shop_et_price));
        assertEquals("可退", text(edit, R.id.tv_et_shopRefund));
        ((EditText) edit.findViewById(R.id.et_et_shopName)).setText("湖景客栈大床房");
        ((EditText) edit.findViewById(R.id.tv_shop_et_price)).setText("298");
        click(edit.findViewById(R.id.switch_et_isRefund));
        // Only the cover box gets a new image, so icon keeps its seeded path while masterImg gets
        // the uploaded key.
        pickAndCrop(edit, R.id.iv_et_bigIconSelect, photo("cover.jpg"));

        click(edit.findViewById(R.id.btn_et_shopConfirm));
        await(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        JsonObject g = good("1");
        assertEquals("湖景客栈大床房", g.get("name").getAsString());
        assertEquals(298.0, g.get("realPrice").getAsDouble(), 0);
        assertEquals("0", g.get("returnStatus").getAsString());
        // The unit was not touched in the form and must survive the save unchanged.
        assertEquals("间/晚", g.get("unit").getAsString());
        String cover = g.get("masterImg").getAsString();
        assertEquals("seed/goods1icon.png", g.get("icon").getAsString());
        // The uploaded cover loads back from the address the app builds for it (its key holds no
        // "-", on which the app splits image lists).
        assertEquals(cover, cover.split("-")[0]);
        // Fetches the uploaded image over HTTP at imageUrlPrefix plus the key and checks its first
        // two bytes.
        HttpURLConnection image = (HttpURLConnection) new URL(MyApplication.imageUrlPrefix + cover).openConnection();
        assertEquals(200, image.getResponseCode());
        try (InputStream in = image.getInputStream()) {
            assertEquals(0xFF, in.read()); // a JPEG's start
            assertEquals(0xD8, in.read());
        }
    }

    @Test
    public void goodWithoutNotesOpensAndSavingLeavesItsTextsAsTheyWere() {
        // A copy of good 2 under id 60 with its attention field removed, the case of a good
        // without notes.
        JsonObject g = good("2").deepCopy();
        g.addProperty("id", "60");
        g.remove("attention");
        server.store().add("shopGoods", g);
        ShopEditActivity edit = openEdit("60");
        ((EditText) edit.findViewById(R.id.tv_shop_et_price)).setText("99");
        click(edit.findViewById(R.id.btn_et_shopConfirm));
        await(edit::isFinishing);
        assertEquals(99.0, good("60").get("realPrice").getAsDouble(), 0);
        // After saving only the price, content keeps its HTML and attention stays absent rather
        // than being written empty.
        assertEquals("<p>茶叶250g</p>", good("60").get("content").getAsString());
        assertFalse(good("60").has("attention"));
    }

    @Test
    public void saveIsRefusedWhileNoGoodIsLoaded() {
        loginAs("1001", "35");
        // Id 99 matches no good in the store, so once the loads reply the form holds no good and
        // saving must be refused with a toast while the screen stays open.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopEditActivity.class).putExtra("id", "99");
        countIoWork();
        ShopEditActivity edit = Robolectric.buildActivity(ShopEditActivity.class, intent).setup().get();
        awaitIoWork();
        click(edit.findViewById(R.id.btn_et_shopConfirm));
        assertEquals("商品信息未加载", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
    }

    @Test
    public void deleteAfterConfirmingRemovesTheGood() {
        ShopEditActivity edit = openEdit("2");
        click(edit.findViewById(R.id.btn_shopDelete));
        // The confirmation is the platform AlertDialog, not the AndroidX one imported above; its
        // positive button sends the delete.
        click(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        await(edit::isFinishing);
        // Deleting sets a flag: the record stays in the store with delFlag 1, so good() still
        // finds it.
        assertEquals("1", good("2").get("delFlag").getAsString());
    }

    @Test
    public void releaseUploadsTheFormWithCoverAndIcon() throws IOException {
        loginAs("1001", "35");
        ShopReleaseActivity release = Robolectric.buildActivity(ShopReleaseActivity.class).setup().get();
        ((EditText) release.findViewById(R.id.et_shop_releaseName)).setText("游船夜游票");
        ((EditText) release.findViewById(R.id.tv_shop_release_price)).setText("60");
        ((EditText) release.findViewById(R.id.et_shop_release_unit)).setText("张");
        ((EditText) release.findViewById(R.id.et_shop_release_recommended)).setText("夜景");
        ((EditText) release.findViewById(R.id.et_shop_release_attention)).setText("19点开船");
        ((EditText) release.findViewById(R.id.et_shop_release_content)).setText("含讲解");
        // Shelf dates are 1 and 10 days ahead and effect and failure dates 1 and 20 days ahead,
        // each at 10:00, so every end falls after its start.
        pickDay(release.findViewById(R.id.tv_shop_release_shelves), 1);
        pickDay(release.findViewById(R.id.tv_shop_release_unShelves), 10);
        pickDay(release.findViewById(R.id.tv_shop_release_effectTime), 1);
        pickDay(release.findViewById(R.id.tv_shop_release_failureTime), 20);

        // The first submit, with no cover picked, must stop at the cover check.
        click(release.findViewById(R.id.btn_shopConfirm));
        assertEquals("必须上传封面图", ShadowToast.getTextOfLatestToast());

        pickAndCrop(release, R.id.iv_bigIconSelect, photo("big.jpg"));
        pickAndCrop(release, R.id.iv_smallIconSelect, photo("small.jpg"));
        click(release.findViewById(R.id.btn_shopConfirm));
        await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // Success resets the form: the name empties and the shelf date view shows its placeholder
        // label again.
        assertEquals("", text(release, R.id.et_shop_releaseName));
        assertEquals("上架时间", text(release, R.id.tv_shop_release_shelves));
        JsonObject added = server.store().find("shopGoods", "name", "游船夜游票");
        // Nothing in the form sets scenicId; the store records 1 for user 1001's release.
        assertEquals("1", added.get("scenicId").getAsString());
        assertEquals(60.0, added.get("realPrice").getAsDouble(), 0);
        // Checked with contains, so extra text or markup around the notes does not fail it.
        assertTrue(added.get("attention").getAsString().contains("19点开船"));
        // Both images upload under the goods/ prefix and must get distinct keys.
        assertTrue(added.get("masterImg").getAsString().startsWith("goods/"));
        assertTrue(added.get("icon").getAsString().startsWith("goods/"));
        assertNotEquals(added.get("masterImg"), added.get("icon"));
    }

    @Test
    public void verifyRecordsShowTodaySearchAndScan() {
        loginAs("1001", "4");
        Intent intent = fromGrid("商品核销");
        assertEquals(ShopVerifyRecordActivity.class.getName(), intent.getComponent().getClassName());
        ShopVerifyRecordActivity records = Robolectric.buildActivity(ShopVerifyRecordActivity.class, intent).setup().get();
        RecyclerView rows = records.findViewById(R.id.rcy_visitOrderManager);
        // The header counter filling in shows that today's records have arrived.
        await(() -> text(records, R.id.tv_ticketTotalNum).equals("今日共核销3次"));
        assertEquals("商品名称:湖鲜午餐套餐", rowText(rows, 0, R.id.tv_shopOrderName));

        androidx.appcompat.widget.SearchView search = records.findViewById(R.id.search_visit_order);
        // setQuery with submit set to true fires the search, and the two adapter items for
        // SO201801 replace today's list.
        search.setQuery("SO201801", true);
        await(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("订单号:SO201801", rowText(rows, 0, R.id.tv_shopOrderNum));

        click(records.findViewById(R.id.btn_jump2scanCode));
        Intent scan = shadowOf(records).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // Scans.scan gets the capture Intent and a code; the Intent it returns must open the
        // confirm screen with that code under qr_scan_result.
        Intent confirm = Scans.scan(scan, "SP20001");
        assertEquals(ShopVerifyConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals("SP20001", confirm.getStringExtra("qr_scan_result"));
    }

    private ShopVerifyConfirmActivity openVoucher(String code) {
        loginAs("1001", "4");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopVerifyConfirmActivity.class)
                .putExtra("qr_scan_result", code);
        ShopVerifyConfirmActivity confirm = Robolectric.buildActivity(ShopVerifyConfirmActivity.class, intent).setup().get();
        // Opens the confirm screen directly and waits until the status line fills, which marks the
        // voucher lookup's reply.
        await(() -> text(confirm, R.id.tv_shopStatus).length() > 0);
        return confirm;
    }

    @Test
    public void confirmVerifiesTheVoucherAndScansAgain() {
        ShopVerifyConfirmActivity confirm = openVoucher("SP20001");
        assertEquals("有效中", text(confirm, R.id.tv_shopStatus));
        assertEquals("湖景客栈双人间", text(confirm, R.id.tv_shopName));
        assertEquals("青山湖景区", text(confirm, R.id.tv_scenicName));
        // The screen shows useNum 2 before confirming; afterwards the store's userNum is 1, one
        // use consumed.
        assertEquals("2", text(confirm, R.id.tv_useNum));
        click(confirm.findViewById(R.id.btn_confirmShopVerify));
        await(confirm::isFinishing);
        // Confirming finishes the screen and starts the scanner again for the next voucher.
        assertEquals(CaptureActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, server.store().find("goodsVouchers", "code", "SP20001").get("userNum").getAsInt());
        // Confirming also writes a verification record under the voucher's order number SO202001.
        assertEquals("湖景客栈双人间", server.store().find("goodsVerifications", "orderNum", "SO202001").get("goodsName").getAsString());
    }

    @Test
    public void usedExpiredOrForeignVouchersOnlyOfferAnotherScan() {
        // Each pair holds a voucher code and the status text the screen must show for it: used,
        // expired, or from another scenic area.
        String[][] cases = {{"SP20002", "该商品券已核销"}, {"SP20003", "该商品券已过期"}, {"SP30001", "非本景区商品,无法核销"}};
        for (String[] c : cases) {
            ShopVerifyConfirmActivity confirm = openVoucher(c[0]);
            assertEquals(c[1], text(confirm, R.id.tv_shopStatus));
            // In these states the button is relabelled and starts the scanner instead of
            // verifying.
            assertEquals("继续扫码", text(confirm, R.id.btn_confirmShopVerify));
            click(confirm.findViewById(R.id.btn_confirmShopVerify));
            assertEquals(CaptureActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
        }
        // The used voucher is at 0 and the foreign one still at 1, so tapping verified neither.
        assertEquals(0, server.store().find("goodsVouchers", "code", "SP20002").get("userNum").getAsInt());
        assertEquals(1, server.store().find("goodsVouchers", "code", "SP30001").get("userNum").getAsInt());
    }

    @Test
    public void emptySearchAndRefusedEditShowTheServersMessage() {
        loginAs("1001", "4");
        ShopVerifyRecordActivity records = Robolectric.buildActivity(ShopVerifyRecordActivity.class).setup().get();
        // Tapping search with no order number entered must bring up the prompt toast; the test
        // waits for it with await.
        click(records.findViewById(R.id.tv_searchClick));
        await(() -> "请输入订单号".equals(ShadowToast.getTextOfLatestToast()));

        ShopEditActivity edit = openEdit("3");
        ((EditText) edit.findViewById(R.id.et_et_shopName)).setText("");
        // Saving with an empty name is refused: the toast shows, the screen stays open and good 3
        // keeps its stored name.
        click(edit.findViewById(R.id.btn_et_shopConfirm));
        await(() -> "商品名称不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(edit.isFinishing());
        assertEquals("湖鲜午餐套餐", good("3").get("name").getAsString());
    }

    @Test
    public void expiredSessionLeadsToLogin() {
        loginAs("1001", "35");
        // Ends user 1001's sessions in the store after login, so the list's first request meets an
        // expired session.
        server.store().endSessions("1001");
        ShopManagerActivity list = Robolectric.buildActivity(ShopManagerActivity.class).setup().get();
        // peekNextStartedActivity leaves the Intent queued, so the next line can still take it
        // with getNextStartedActivity.
        await(() -> shadowOf(list).peekNextStartedActivity() != null);
        assertEquals(StationLoginActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }
}
