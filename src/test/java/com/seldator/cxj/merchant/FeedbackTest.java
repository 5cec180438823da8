/*
 * Drives the help-request and suggestion screens end to end against the server set up by
 * WithServer, then checks both what the screens show and what the server's store holds afterwards.
 * Each test logs in, builds a screen with Robolectric, acts through views, and waits with await
 * for the asynchronous answers. The helpers share one pattern: a RecyclerView is measured and laid
 * out by hand so that its rows exist before they are clicked. Suggestions are read back from the
 * store by id, so a test can tell whether a click changed the stored status or reply.
 */
package com.seldator.cxj.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.seldator.cxj.merchant.ui.MainActivity;
import com.seldator.cxj.merchant.workManager.data.GetOrderByPhoneInfo;
import com.seldator.cxj.merchant.workManager.electric.ui.ElectricOrderDetailActivity;
import com.seldator.cxj.merchant.workManager.ui.CheckOrderListFromFeedBackActivity;
import com.seldator.cxj.merchant.workManager.ui.FeedBackActivity;
import com.seldator.cxj.merchant.workManager.ui.FeedBackDetailActivity;
import com.seldator.cxj.merchant.workManager.ui.FeedBackResultActivity;
import com.seldator.cxj.merchant.workManager.ui.StationLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Help requests and suggestions: the three lists, ignoring, replying with photos, the handled
 * item's view and the user's recent orders, each against the stand-in server.
 */
public class FeedbackTest extends WithServer {

    /**
     * Casts the found view to TextView, so an id that names any other kind of view throws
     * ClassCastException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Nothing lays views out in these tests, so the list gets exact sizes here to bind its rows.
     * Only rows that fit in the 5000-pixel height get view holders; for any other position
     * findViewHolderForAdapterPosition returns null and the call throws a NullPointerException.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The store is searched by the id as a string, so suggestion(1) finds the record whose "id" is
     * "1".
     */
    private JsonObject suggestion(int id) {
        return server.store().find("suggestions", "id", String.valueOf(id));
    }

    /** The list of the tab, once its rows (and the footer) are in. */
    private static RecyclerView tab(FeedBackActivity feedback, int index, int rows) {
        // Selecting the page and then idling the main looper lets the page's fragment create its
        // view before it is read.
        ViewPager pager = feedback.findViewById(R.id.viewPager_feedBack);
        pager.setCurrentItem(index);
        ShadowLooper.idleMainLooper();
        // The order must match the pager's pages: index 0 is the unhandled list, 1 the handled
        // list and 2 the ignored list.
        String[] fields = {"unReadFragment", "readFragment", "ignoreFragment"};
        androidx.fragment.app.Fragment shown = ReflectionHelpers.getField(feedback, fields[index]);
        RecyclerView list = shown.getView().findViewById(R.id.rcy_readFeed);
        // The extra item is the footer, so tab(feedback, 0, 3) waits until the adapter holds four
        // items.
        await(() -> list.getAdapter().getItemCount() == rows + 1);
        return list;
    }

    private FeedBackActivity openFeedback() {
        // Logging in comes before the screen is built, because building the screen starts its
        // requests.
        loginAs("1001", "45");
        return Robolectric.buildActivity(FeedBackActivity.class).setup().get();
    }

    @Test
    public void homeGridAndReminderOpenTheLists() {
        loginAs("1001", "45");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opening the home screen raises a reminder dialog, and its negative button is the way
        // into the lists.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(FeedBackActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        RecyclerView grid = main.findViewById(R.id.rcy_module);
        click(row(grid, 0));
        assertEquals(FeedBackActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tabsListByStatusAndIgnoreMovesASuggestion() {
        FeedBackActivity feedback = openFeedback();
        RecyclerView unhandled = tab(feedback, 0, 3);
        assertEquals("停车场收费标准请公示", ((TextView) row(unhandled, 2).findViewById(R.id.tv_feed_content)).getText().toString());
        tab(feedback, 1, 2);
        tab(feedback, 2, 1);

        // Calling tab again re-selects the first page and waits for its three rows; row 0 is the
        // suggestion with id 1.
        click(row(tab(feedback, 0, 3), 0).findViewById(R.id.tv_ignore_msg));
        // Three items means two rows plus the footer, so the ignored row has left the list.
        await(() -> unhandled.getAdapter().getItemCount() == 3);
        // Ignoring stores status "2"; elsewhere "0" is kept for an unanswered suggestion and "1"
        // for a replied one.
        assertEquals("2", suggestion(1).get("status").getAsString());
        assertEquals("已忽略", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void afterAnIgnoreTheNextPageOfUnhandledIsStillListed() {
        // Nine copies of suggestion 3, with ids 100 to 108, bring the unhandled count to 3 + 9 =
        // 12, more than the first load shows.
        for (int i = 0; i < 9; i++) {
            JsonObject copy = suggestion(3).deepCopy();
            copy.addProperty("id", 100 + i);
            server.store().add("suggestions", copy);
        }
        // This call here and awaitIoWork after the ignore bracket the work, so the scroll below
        // starts only once awaitIoWork has returned.
        countIoWork();
        FeedBackActivity feedback = openFeedback();
        // The first load shows ten of the twelve suggestions, plus the footer.
        RecyclerView unhandled = tab(feedback, 0, 10);
        click(row(unhandled, 0).findViewById(R.id.tv_ignore_msg));
        await(() -> "已忽略".equals(ShadowToast.getTextOfLatestToast()));
        awaitIoWork();
        // Scrolling stops on the footer: the second page (the eleventh suggestion) is loaded.
        androidx.fragment.app.Fragment unRead = ReflectionHelpers.getField(feedback, "unReadFragment");
        // No real scroll takes place, so the position the fragment's scroll logic reads is set
        // directly.
        ReflectionHelpers.setField(unRead, "lastVisiblePosition", 10);
        // setScrollState is private, hence reflection; moving from dragging to idle makes the list
        // report a change to the idle state, which is when the next page is asked for.
        ReflectionHelpers.callInstanceMethod(unhandled, "setScrollState", ReflectionHelpers.ClassParameter.from(int.class, RecyclerView.SCROLL_STATE_DRAGGING));
        ReflectionHelpers.callInstanceMethod(unhandled, "setScrollState", ReflectionHelpers.ClassParameter.from(int.class, RecyclerView.SCROLL_STATE_IDLE));
        // Twelve items means eleven rows plus the footer, which matches the twelve unhandled
        // suggestions less the one ignored.
        await(() -> unhandled.getAdapter().getItemCount() == 12);
    }

    /**
     * The detail screen is built from the intent the click started, so it receives whatever extras
     * the list row put into it.
     */
    private FeedBackDetailActivity openDetail(FeedBackActivity feedback, int row) {
        click(row(tab(feedback, 0, 3), row).findViewById(R.id.tv_dispose_msg));
        Intent intent = shadowOf(feedback).getNextStartedActivity();
        return Robolectric.buildActivity(FeedBackDetailActivity.class, intent).setup().get();
    }

    @Test
    public void replyWithPhotosHandlesTheSuggestion() throws IOException {
        FeedBackDetailActivity detail = openDetail(openFeedback(), 0);
        assertEquals("洗手间指示牌不清楚，希望增加标识", text(detail, R.id.tv_content_feedback_detail));
        assertEquals("联系电话:13800000001", text(detail, R.id.user_phoneNum));

        click(detail.findViewById(R.id.btn_confirm_feedBack_result));
        // A reply with no text is refused with a toast and no request, which is why the store is
        // only checked after the second confirm.
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());

        RecyclerView photos = detail.findViewById(R.id.rcy_feedBack_resultImg);
        click(row(photos, 0).findViewById(R.id.iv_photoItem));
        Intent picker = shadowOf(detail).getNextStartedActivityForResult().intent;
        // A real 30×30 JPEG is written to the cache directory, so the picked path names a file
        // that exists and can be uploaded.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sign.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        // The result carries the chosen paths under "selectItems", as a list holding one path.
        shadowOf(detail).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", picked));
        // The photo list goes from one cell to two once the photo has been picked.
        assertEquals(2, photos.getAdapter().getItemCount());

        ((EditText) detail.findViewById(R.id.et_feedBack_result)).setText("已增设指示牌");
        click(detail.findViewById(R.id.btn_confirm_feedBack_result));
        await(detail::isFinishing);
        assertEquals("已提交凭证", ShadowToast.getTextOfLatestToast());
        JsonObject s = suggestion(1);
        assertEquals("1", s.get("status").getAsString());
        assertEquals("已增设指示牌", s.get("replyContent").getAsString());
        // replyImgUrls is one comma-separated string, so one stored URL splits into exactly one
        // part.
        assertEquals(1, s.get("replyImgUrls").getAsString().split(",").length);
    }

    @Test
    public void handledSuggestionShowsItsReply() {
        FeedBackActivity feedback = openFeedback();
        // A row on the handled tab opens the read-only result screen instead of the reply screen.
        click(row(tab(feedback, 1, 2), 0).findViewById(R.id.tv_dispose_msg));
        Intent intent = shadowOf(feedback).getNextStartedActivity();
        assertEquals(FeedBackResultActivity.class.getName(), intent.getComponent().getClassName());
        FeedBackResultActivity result = Robolectric.buildActivity(FeedBackResultActivity.class, intent).setup().get();
        assertEquals("景区内饮用水点太少", text(result, R.id.tv_content_feedback_detail));
        assertEquals("已在东门增设饮水点", text(result, R.id.et_feedBack_result));
        // A reply that has already been given is shown but cannot be sent again, because the
        // confirm button is gone.
        assertEquals(View.GONE, result.findViewById(R.id.btn_confirm_feedBack_result).getVisibility());
    }

    @Test
    public void recentOrdersOfTheUsersPhoneOpenTheOrderList() {
        FeedBackDetailActivity detail = openDetail(openFeedback(), 0);
        shadowOf(detail).clearNextStartedActivities(); // the permission request made on opening
        click(detail.findViewById(R.id.btn_check_order_in_feed));
        await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent list = shadowOf(detail).getNextStartedActivity();
        assertEquals(CheckOrderListFromFeedBackActivity.class.getName(), list.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        List<GetOrderByPhoneInfo.DataBean> orders = (List<GetOrderByPhoneInfo.DataBean>) list.getSerializableExtra("orderInfo");
        assertEquals(2, orders.size());
        // Both orders linked to the user's phone arrive in the intent as a serialized list, in the
        // order shown here.
        assertEquals("BO20260001", orders.get(0).getOrder_number());
        assertEquals("EO20260004", orders.get(1).getOrder_number());

        // The list opens a settled order's detail screen by its type; an unsettled one is refused.
        CheckOrderListFromFeedBackActivity screen = Robolectric.buildActivity(CheckOrderListFromFeedBackActivity.class, list).setup().get();
        RecyclerView rows = screen.findViewById(R.id.rcy_order_list_feed);
        // Both specs are 0, which is UNSPECIFIED with size 0, so the list measures its rows to
        // their own sizes before the 1080×1920 layout.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        // The first order is not settled, so clicking it only raises a dialog and opens nothing.
        click(rows.findViewHolderForAdapterPosition(0).itemView);
        TextView notice = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("当前订单未结算,不可执行其它操作", notice.getText().toString());
        click(rows.findViewHolderForAdapterPosition(1).itemView);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(ElectricOrderDetailActivity.class.getName(), opened.getComponent().getClassName());
        ElectricOrderDetailActivity order = Robolectric.buildActivity(ElectricOrderDetailActivity.class, opened).setup().get();
        // The order's fields fill in after its own request, so the test waits for the number
        // before reading the status.
        await(() -> text(order, R.id.tv_bicycle_detail_order_number).equals("EO20260004"));
        assertEquals("已结算", text(order, R.id.tv_bicycle_detail_order_status));
    }

    @Test
    public void noRecentOrdersIsSaid() {
        // The user of the second unhandled suggestion has no orders linked to their phone.
        FeedBackDetailActivity detail = openDetail(openFeedback(), 1);
        click(detail.findViewById(R.id.btn_check_order_in_feed));
        // ProgressDialog is a subclass of android.app.AlertDialog, so the loading dialog is
        // excluded in order to wait for the message that follows it.
        await(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog
                && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog));
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("未搜索到该手机号近7天内关联的订单", message.getText().toString());
        assertFalse(detail.isFinishing());
    }

    @Test
    public void expiredSessionDuringReplyLeadsToLogin() {
        FeedBackDetailActivity detail = openDetail(openFeedback(), 0);
        // Ending the session after the screen has opened makes the reply request itself be the one
        // that is refused.
        server.store().endSessions("1001");
        shadowOf(detail).clearNextStartedActivities(); // the permission request made on opening
        ((EditText) detail.findViewById(R.id.et_feedBack_result)).setText("收到");
        click(detail.findViewById(R.id.btn_confirm_feedBack_result));
        await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals(StationLoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // The failed reply leaves the stored suggestion as it was: status "0" and an empty reply.
        assertEquals("0", suggestion(1).get("status").getAsString());
        assertTrue(suggestion(1).get("replyContent").getAsString().isEmpty());
    }
}
