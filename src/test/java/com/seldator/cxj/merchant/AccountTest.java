/*
 * Drives the account tab and each screen it opens under Robolectric against the WithServer test
 * server. Tests check what the screens show and also what the server store records afterwards.
 * Most tests log in as account 1001, build an activity, click views and read launched intents
 * through the activity's shadow. Replies that need the server are waited on with await, while
 * toasts from checks that send nothing are read right after the click. Helpers pull out text, the
 * next started screen and a scroll-to-end gesture.
 */
package com.seldator.cxj.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.ui.MainActivity;
import com.seldator.cxj.merchant.ui.account.activity.AboutAppActivity;
import com.seldator.cxj.merchant.ui.account.activity.AgentGoodsActivity;
import com.seldator.cxj.merchant.ui.account.activity.AllVerificationRecordActivity;
import com.seldator.cxj.merchant.ui.account.activity.ChangePasswordActivity;
import com.seldator.cxj.merchant.ui.account.activity.PlatformElectricityActivity;
import com.seldator.cxj.merchant.ui.account.activity.PrivacyActivity;
import com.seldator.cxj.merchant.ui.account.activity.ServiceAgreementActivity;
import com.seldator.cxj.merchant.ui.account.activity.StatementsActivity;
import com.seldator.cxj.merchant.ui.account.activity.UpdateServiceActivity;
import com.seldator.cxj.merchant.workManager.ui.StationLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.math.BigDecimal;
import java.time.LocalDate;

/**
 * The account tab and the screens it leads to, each against the stand-in server.
 */
public class AccountTest extends WithServer {

    /**
     * Casts the view to TextView, so an id of another view type fails with ClassCastException, and
     * returns its text as a String.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so calling this after each click reads
     * that click's launch and not an earlier one. If nothing was started, the null intent fails
     * with NullPointerException.
     */
    private static String opened(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Logs in before building MainActivity so that its setup already finds a session. Selecting
     * the bottom item only queues the tab switch on the main looper.
     */
    private MainActivity openAccountTab() {
        loginAs("1001", "4");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.navigation_main)).setSelectedItemId(R.id.navigation_account);
        // Runs the queued switch so the account views exist before callers look them up by id.
        ShadowLooper.idleMainLooper();
        return main;
    }

    @Test
    public void accountTabOpensTheAccountScreens() {
        MainActivity main = openAccountTab();
        assertEquals("admin", text(main, R.id.tv_account_name));
        // Each click is followed at once by opened, which consumes that launch, so the four checks
        // never see each other's intents.
        click(main.findViewById(R.id.tv_account_pe));
        assertEquals(PlatformElectricityActivity.class.getName(), opened(main));
        click(main.findViewById(R.id.tv_account_password));
        assertEquals(ChangePasswordActivity.class.getName(), opened(main));
        click(main.findViewById(R.id.tv_account_update_service));
        assertEquals(UpdateServiceActivity.class.getName(), opened(main));
        click(main.findViewById(R.id.tv_account_about));
        assertEquals(AboutAppActivity.class.getName(), opened(main));
    }

    @Test
    public void logoutEndsTheSessionAndOpensLogin() {
        MainActivity main = openAccountTab();
        click(main.findViewById(R.id.btn_account_logout));
        // Logout asks in a dialog, and the negative button is the one that confirms here.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        // The token reads as the empty default afterwards, whether it was removed or blanked.
        assertEquals("", SpUtils.getValue("token", ""));
        assertEquals(StationLoginActivity.class.getName(), opened(main));
        assertTrue(main.isFinishing());
    }

    @Test
    public void aboutShowsTheVersionAndOpensBothTexts() {
        // Built without logging in: the version text and both links work without a session.
        AboutAppActivity about = Robolectric.buildActivity(AboutAppActivity.class).setup().get();
        assertEquals("1.2.3.3", text(about, R.id.tv_applicationVersion));
        click(about.findViewById(R.id.tv_privacy));
        assertEquals(PrivacyActivity.class.getName(), opened(about));
        click(about.findViewById(R.id.tv_serviceAgreement));
        // Keeps the intent instead of calling opened, so the agreement screen is built from it
        // with whatever extras the about screen put in.
        Intent agreement = shadowOf(about).getNextStartedActivity();
        assertEquals(ServiceAgreementActivity.class.getName(), agreement.getComponent().getClassName());
        ServiceAgreementActivity shown = Robolectric.buildActivity(ServiceAgreementActivity.class, agreement).setup().get();
        assertEquals("服务协议", text(shown, R.id.tv_title));
        assertTrue(text(shown, R.id.tv_privacyContent).contains("账户"));
    }

    /**
     * Logs in on every call, so a test may type several attempts in a row on fresh screens.
     */
    private ChangePasswordActivity typePasswords(String old, String fresh, String confirm) {
        loginAs("1001", "4");
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_oldPass)).setText(old);
        ((EditText) screen.findViewById(R.id.et_newPass)).setText(fresh);
        ((EditText) screen.findViewById(R.id.et_confirmNewPass)).setText(confirm);
        click(screen.findViewById(R.id.btn_confirmPassChange));
        return screen;
    }

    @Test
    public void changedPasswordIsStoredAndTheUserLogsInAgain() {
        // The new password and its confirmation match, so the change goes to the server.
        ChangePasswordActivity screen = typePasswords("123456", "abc12345", "abc12345");
        // peekNextStartedActivity leaves the intent queued, so the wait does not eat the launch
        // that opened reads next.
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(StationLoginActivity.class.getName(), opened(screen));
        // The server store now holds the new password for 1001, and the local token is cleared,
        // forcing a fresh login.
        assertEquals("abc12345", server.store().master("1001").get("password").getAsString());
        assertEquals("", SpUtils.getValue("token", ""));
    }

    @Test
    public void passwordRulesAndAWrongOldPasswordStopTheChange() {
        // The confirmation differs by its last character, so the mismatch toast appears at once,
        // with no await.
        typePasswords("123456", "abc12345", "abc1234");
        assertEquals("两次新密码不一致", ShadowToast.getTextOfLatestToast());
        // Two characters fail the format rule even when both fields agree.
        typePasswords("123456", "ab", "ab");
        assertEquals("请输入正确格式的密码", ShadowToast.getTextOfLatestToast());
        // Only this attempt passes the local checks; the server refuses the wrong old password, so
        // its toast is awaited and the stored password stays unchanged.
        typePasswords("000000", "abc12345", "abc12345");
        await(() -> "旧密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("123456", server.store().master("1001").get("password").getAsString());
    }

    @Test
    public void cancelledAccountIsMarkedOnTheServerAndLoggedOut() {
        loginAs("1001", "4");
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        // On the password screen, tv_action starts cancelling the account; as with logout, the
        // negative dialog button confirms.
        click(screen.findViewById(R.id.tv_action));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(StationLoginActivity.class.getName(), opened(screen));
        // The server store marks the account cancelled, in addition to the logout.
        assertTrue(server.store().master("1001").get("cancelled").getAsBoolean());
    }

    /**
     * Sums total_money over scenic 1's verification records: all of them, or only those whose
     * sub_status is "0". Example: a record of 10.5 with sub_status "0" and one of 4 with "1" give
     * 14.5 for false and 10.5 for true.
     */
    private BigDecimal sum(boolean onlyNotWithdrawn) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject record : server.store().ofScenic("verifications", "1")) {
            if (!onlyNotWithdrawn || "0".equals(record.get("sub_status").getAsString())) {
                // BigDecimal keeps the sum exact; it becomes a double only when formatted for
                // comparison.
                total = total.add(record.get("total_money").getAsBigDecimal());
            }
        }
        return total;
    }

    @Test
    public void walletShowsTheTotalsTheServerComputes() {
        loginAs("1001", "4");
        PlatformElectricityActivity wallet = Robolectric.buildActivity(PlatformElectricityActivity.class).setup().get();
        // Waits on the balance gaining its unit suffix, the sign that the reply has filled the
        // screen.
        await(() -> text(wallet, R.id.tv_withdrawal_balance).endsWith("元"));
        // doubleValue() plus the unit expects Double formatting on screen: a sum of 20 must show
        // as "20.0元", and 14.5 as "14.5元".
        assertEquals(sum(false).doubleValue() + "元", text(wallet, R.id.tv_verification_amount));
        assertEquals(sum(true).doubleValue() + "元", text(wallet, R.id.tv_withdrawal_balance));
        // Each button then opens its own screen, read one launch at a time.
        click(wallet.findViewById(R.id.btn_verificationRecord));
        assertEquals(AllVerificationRecordActivity.class.getName(), opened(wallet));
        click(wallet.findViewById(R.id.btn_CommissionMerchandise));
        assertEquals(AgentGoodsActivity.class.getName(), opened(wallet));
        click(wallet.findViewById(R.id.btn_statements));
        assertEquals(StatementsActivity.class.getName(), opened(wallet));
    }

    @Test
    public void expiredSessionSendsTheUserToLogin() {
        // Sets a token the server does not accept, without logging in, so the wallet's first
        // request gets the expired-session answer.
        SpUtils.putValue("token", "expired");
        PlatformElectricityActivity wallet = Robolectric.buildActivity(PlatformElectricityActivity.class).setup().get();
        // Waits for the redirect; the toast is read only after it.
        await(() -> shadowOf(wallet).peekNextStartedActivity() != null);
        assertEquals(StationLoginActivity.class.getName(), opened(wallet));
        assertEquals("用户信息过期,请重新登录", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Fakes the user reaching the end of a list. It reads the listener the screen put in
     * RecyclerView's private mScrollListener field and lays the list out 100000 pixels tall so
     * every row is placed. It then reports a downward scroll followed by the idle state.
     */
    private static void scrollToEnd(RecyclerView list) {
        RecyclerView.OnScrollListener listener = ReflectionHelpers.getField(list, "mScrollListener");
        list.measure(0, 0);
        list.layout(0, 0, 1000, 100000);
        // A positive dy of 10 reports a downward scroll; the idle state follows, as at the end of
        // a real gesture.
        listener.onScrolled(list, 0, 10);
        listener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
    }

    @Test
    public void verificationRecordsPageAndFilter() {
        loginAs("1001", "4");
        AllVerificationRecordActivity records = Robolectric.buildActivity(AllVerificationRecordActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.rcy_ar);
        // A seven-day window: today minus 6 days. ISO date strings compare in date order, so
        // compareTo >= 0 keeps records from that day on, whatever time follows the date in
        // create_date.
        String weekAgo = LocalDate.now().minusDays(6).toString();
        long notWithdrawn = server.store().ofScenic("verifications", "1").stream()
                .filter(r -> "0".equals(r.get("sub_status").getAsString()))
                .filter(r -> r.get("create_date").getAsString().compareTo(weekAgo) >= 0).count();
        await(() -> list.getAdapter().getItemCount() > 1);
        // The default filter lists the last week's not-withdrawn records. One page holds at most
        // 10, and the adapter has one item more than its rows. Example: 4 matching records give 5
        // items, and 25 give 11.
        assertEquals(Math.min(10, notWithdrawn) + 1, list.getAdapter().getItemCount());

        // Picks the all-types entry in the popup, which the application's shadow returns as the
        // latest popup window, then applies it.
        click(records.findViewById(R.id.ll_typeSelect));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_type_select_all));
        click(records.findViewById(R.id.btn_confirmSelect));
        // Eleven items: a full first page of 10 plus the extra item.
        await(() -> list.getAdapter().getItemCount() == 11);
        scrollToEnd(list);
        await(() -> list.getAdapter().getItemCount() > 11);
        // After one load-more, the test expects 12 rows in all under the all filter, so the second
        // page adds 2.
        assertEquals(12 + 1, list.getAdapter().getItemCount());
    }

    @Test
    public void consignmentGoodsShowTheirCountAndRows() {
        loginAs("1001", "4");
        AgentGoodsActivity goods = Robolectric.buildActivity(AgentGoodsActivity.class).setup().get();
        // The expected count is read from the store, so the test follows whatever goods scenic 1
        // holds.
        int count = server.store().ofScenic("agentGoods", "1").size();
        // Non-empty count text marks the reply's arrival.
        await(() -> text(goods, R.id.tv_ag_num).length() > 0);
        assertEquals("当前景区共有" + count + "件商品代售", text(goods, R.id.tv_ag_num));
        // One adapter item more than the goods, as in the other lists.
        assertEquals(count + 1, ((RecyclerView) goods.findViewById(R.id.rcy_ag)).getAdapter().getItemCount());
    }

    @Test
    public void statementsListTheScenicsStatements() {
        loginAs("1001", "4");
        StatementsActivity statements = Robolectric.buildActivity(StatementsActivity.class).setup().get();
        RecyclerView list = statements.findViewById(R.id.rcy_statements);
        int count = server.store().ofScenic("statements", "1").size();
        // The wait itself is the check: it ends only once the list has one item more than the
        // store's statements.
        await(() -> list.getAdapter().getItemCount() == count + 1);
    }

    @Test
    public void aPageAskedForTwiceBeforeItsReplyIsListedOnce() {
        // Adds nine statements and nine goods to scenic 1 so that, with the records already there,
        // each list spans two pages. The assertions below expect a first page of 10 and 12 rows in
        // all. i + 1 stays between 1 and 9, so the day in create_date keeps two digits.
        for (int i = 0; i < 9; i++) {
            JsonObject statement = new JsonObject();
            statement.addProperty("scenicId", "1");
            statement.addProperty("total_money", 10 + i);
            statement.addProperty("create_date", "2020-01-0" + (i + 1) + " 10:00:00");
            server.store().add("statements", statement);
            JsonObject goods = new JsonObject();
            goods.addProperty("scenicId", "1");
            goods.addProperty("name", "goods" + i);
            server.store().add("agentGoods", goods);
        }
        loginAs("1001", "4");
        // countIoWork comes before the screens are built and awaitIoWork after the scrolls, so
        // together they bracket every request the screens send.
        countIoWork();
        RecyclerView statements = Robolectric.buildActivity(StatementsActivity.class).setup().get().findViewById(R.id.rcy_statements);
        RecyclerView goods = Robolectric.buildActivity(AgentGoodsActivity.class).setup().get().findViewById(R.id.rcy_ag);
        for (RecyclerView list : new RecyclerView[]{statements, goods}) {
            await(() -> list.getAdapter().getItemCount() == 10 + 1);
            scrollToEnd(list);
            // Two scrolls before any reply ask for the same second page twice. Listing it once
            // keeps the count at 12 + 1; listing its 2 rows twice would give 14 + 1.
            scrollToEnd(list);
            awaitIoWork();
            assertEquals(12 + 1, list.getAdapter().getItemCount());
        }
    }

    @Test
    public void upgradeRequestReachesTheServer() {
        loginAs("1001", "4");
        // Counts requests first, so the test holds whatever the store already contains.
        int before = server.store().records("upgradeRequests").size();
        UpdateServiceActivity upgrade = Robolectric.buildActivity(UpdateServiceActivity.class).setup().get();
        click(upgrade.findViewById(R.id.btn_applyUpdateService));
        await(() -> "提交成功,请等待商务联系".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 1, server.store().records("upgradeRequests").size());
        // The new record sits at index before, right after the earlier ones, and names the
        // logged-in account.
        assertEquals("1001", server.store().list("upgradeRequests").get(before).get("masterId").getAsString());
    }
}
