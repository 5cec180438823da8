/*
 * Runs the app's start screens under Robolectric against the test server: the first-launch consent
 * dialog with its two agreement links, the timed splash on later launches, both login screens, and
 * the application form with its checks and image upload. The "install" and "token" prefs set
 * through SpUtils steer GuideActivity, and login results are read back from the prefs and the
 * server's store. Outcomes are checked as the next started Intent, the latest toast, a process
 * exit status, or store records.
 */
package com.seldator.cxj.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.ui.MainActivity;
import com.seldator.cxj.merchant.ui.account.activity.PrivacyActivity;
import com.seldator.cxj.merchant.ui.account.activity.ServiceAgreementActivity;
import com.seldator.cxj.merchant.ui.login.LoginActivity;
import com.seldator.cxj.merchant.workManager.ui.ApplyCommitActivity;
import com.seldator.cxj.merchant.workManager.ui.GuideActivity;
import com.seldator.cxj.merchant.workManager.ui.StationLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

/**
 * The start path: first and later launches of GuideActivity, both logins and the application to
 * join.
 */
public class StartTest extends WithServer {

    @Test
    public void firstLaunchShowsConsentWithBothLinksAndAgreeOpensLogin() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView prompt = dialog.findViewById(R.id.tv_privacyDetail);
        // The spans are gathered over the whole text and fired through onClick, with the prompt as
        // the view.
        ClickableSpan[] links = ((Spanned) prompt.getText()).getSpans(0, prompt.getText().length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(prompt);
        Intent agreement = shadowOf(guide).getNextStartedActivity();
        assertEquals(ServiceAgreementActivity.class.getName(), agreement.getComponent().getClassName());
        // Building the opened screen from the captured Intent checks that it starts and shows its
        // title.
        Activity shown = Robolectric.buildActivity(ServiceAgreementActivity.class, agreement).setup().get();
        assertEquals("服务协议", ((TextView) shown.findViewById(R.id.tv_title)).getText().toString());
        links[1].onClick(prompt);
        Intent privacy = shadowOf(guide).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());
        shown = Robolectric.buildActivity(PrivacyActivity.class, privacy).setup().get();
        assertEquals("隐私协议", ((TextView) shown.findViewById(R.id.tv_title)).getText().toString());

        click(dialog.findViewById(R.id.btn_agreePrivacy));
        // Agreeing writes install=1, which later launches read to skip the dialog.
        assertEquals(1, SpUtils.getValue("install", 0));
        assertEquals(StationLoginActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void declineEndsTheApp() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Declining ends the process. Exits.statusOf runs the click, and the test expects status 0
        // from it.
        assertEquals(0, Exits.statusOf(() -> dialog.findViewById(R.id.tv_unAgreePrivacy).performClick()));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void laterLaunchOpensMainWithTokenAndLoginWithout() {
        SpUtils.putValue("install", 1);
        SpUtils.putValue("token", "abc");
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // The splash is shown for 1.5 s before the next screen opens.
        assertNull(shadowOf(guide).getNextStartedActivity());
        // Advances the main looper's clock by 1.5 s, so the delayed start runs.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());

        // An empty token counts as logged out, so the splash leads to the station login.
        SpUtils.putValue("token", "");
        guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals(StationLoginActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Builds the station login, fills both fields and clicks login without waiting; callers wait
     * for the reply themselves.
     */
    private StationLoginActivity typeLogin(String name, String password) {
        StationLoginActivity login = Robolectric.buildActivity(StationLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_station_phone)).setText(name);
        ((EditText) login.findViewById(R.id.et_station_pass)).setText(password);
        click(login.findViewById(R.id.btn_station_login));
        return login;
    }

    @Test
    public void loginStoresTheSessionAndOpensMain() {
        StationLoginActivity login = typeLogin("admin", "123456");
        // peek leaves the Intent in place for the getNextStartedActivity on the next line.
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        String token = (String) SpUtils.getValue("token", "");
        // In the server's store, the stored token maps to master 1001, the same id loginAdmin uses
        // in SightseeingBusTest.
        assertEquals("1001", server.store().masterOfToken(token).get("masterId").getAsString());
        assertEquals("1001", SpUtils.getValue("cxStationmasterId", ""));
        assertEquals("admin", SpUtils.getValue("userName", ""));
        assertEquals("青山湖景区", SpUtils.getValue("scenicName", ""));
        // The auth pref is checked only for containing "45", the value loginAdmin passes.
        assertTrue(((String) SpUtils.getValue("auth", "")).contains("45"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        StationLoginActivity login = typeLogin("admin", "654321");
        await(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused login starts no screen and leaves the token empty.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", SpUtils.getValue("token", ""));
    }

    @Test
    public void emptyFieldsShowTheirToastWithoutARequest() {
        // Each empty field is refused at once with its own toast, so the assertion needs no wait.
        typeLogin("", "123456");
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        typeLogin("admin", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // With no session in the store, neither attempt reached the server's login.
        assertTrue(server.store().sessions().isEmpty());
    }

    @Test
    public void backTwiceLeavesTheLoginScreen() {
        StationLoginActivity login = Robolectric.buildActivity(StationLoginActivity.class).setup().get();
        // The same ACTION_DOWN event is sent twice. The first press only shows the warning toast;
        // the second ends the process with status 0.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        login.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Exits.statusOf(() -> login.onKeyDown(KeyEvent.KEYCODE_BACK, back)));
    }

    @Test
    public void olderLoginStoresTokenAndMasterAndOpensMain() {
        // The older login screen signs in as master 1002 ("station") and stores the token and
        // master id just as the station login does.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_loginName)).setText("station");
        ((TextView) login.findViewById(R.id.et_loginPass)).setText("123456");
        click(login.findViewById(R.id.bt_login));
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1002", SpUtils.getValue("cxStationmasterId", ""));
        assertEquals("1002", server.store().masterOfToken((String) SpUtils.getValue("token", "")).get("masterId").getAsString());
    }

    @Test
    public void leavingEitherLoginWhileItWaitsShowsNothingLater() {
        // One latch holds the login reply for both screens. Each screen sends its request and is
        // destroyed before the latch is released, so the replies arrive after both are gone and
        // must not show a toast.
        CountDownLatch reply = holdExpiredReply("POST", "car/appmaster/login");
        // Counting starts before either click, so awaitIoWork covers both requests.
        countIoWork();
        ActivityController<StationLoginActivity> station = Robolectric.buildActivity(StationLoginActivity.class).setup();
        ((EditText) station.get().findViewById(R.id.et_station_phone)).setText("admin");
        ((EditText) station.get().findViewById(R.id.et_station_pass)).setText("123456");
        click(station.get().findViewById(R.id.btn_station_login));
        station.pause().stop().destroy();
        ActivityController<LoginActivity> older = Robolectric.buildActivity(LoginActivity.class).setup();
        ((TextView) older.get().findViewById(R.id.et_loginName)).setText("station");
        ((TextView) older.get().findViewById(R.id.et_loginPass)).setText("123456");
        click(older.get().findViewById(R.id.bt_login));
        older.pause().stop().destroy();
        reply.countDown();
        awaitIoWork();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void applyFormChecksItsFieldsBeforeSubmitting() {
        // Submit checks the fields in turn: first the empty scenic name, then a phone number such
        // as "2800138000" that is refused, then, with a valid number and a type ticked, the
        // missing licence image.
        ApplyCommitActivity apply = Robolectric.buildActivity(ApplyCommitActivity.class).setup().get();
        click(apply.findViewById(R.id.bt_apply_commit));
        assertEquals("景区名不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) apply.findViewById(R.id.et_viewName)).setText("碧水湾");
        ((EditText) apply.findViewById(R.id.et_apply_companyContact)).setText("王五");
        ((EditText) apply.findViewById(R.id.et_apply_companyContactPhone)).setText("2800138000");
        click(apply.findViewById(R.id.bt_apply_commit));
        assertEquals("请输入正确的联系方式", ShadowToast.getTextOfLatestToast());
        ((EditText) apply.findViewById(R.id.et_apply_companyContactPhone)).setText("13800138000");
        click(apply.findViewById(R.id.checkbox_2));
        click(apply.findViewById(R.id.bt_apply_commit));
        assertEquals("营业执照不能为空", ShadowToast.getTextOfLatestToast());
        // After three refused submits, the store's application count is expected to be 2.
        assertEquals(2, server.store().records("applications").size());
    }

    @Test
    public void applyFormSubmitsToTheServer() throws Exception {
        StationLoginActivity login = Robolectric.buildActivity(StationLoginActivity.class).setup().get();
        // The register button on the station login opens the application form.
        click(login.findViewById(R.id.btn_station_register));
        Intent open = shadowOf(login).getNextStartedActivity();
        assertEquals(ApplyCommitActivity.class.getName(), open.getComponent().getClassName());

        ApplyCommitActivity apply = Robolectric.buildActivity(ApplyCommitActivity.class, open).setup().get();
        ((EditText) apply.findViewById(R.id.et_viewName)).setText("碧水湾");
        ((EditText) apply.findViewById(R.id.et_apply_companyContact)).setText("王五");
        ((EditText) apply.findViewById(R.id.et_apply_companyContactPhone)).setText("13800138000");
        ((EditText) apply.findViewById(R.id.et_apply_companyContactMail)).setText("a@b.cn");
        click(apply.findViewById(R.id.checkbox_1));
        click(apply.findViewById(R.id.iv_upload));
        // The upload button starts an activity for result. Its Intent is kept so the result can be
        // delivered back to the form.
        Intent picker = shadowOf(apply).getNextStartedActivityForResult().intent;
        // Writes a real 8×8 PNG into the app's cache dir, so the form has an existing file to
        // send.
        File licence = new File(apply.getCacheDir(), "licence.png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", licence);
        ArrayList<String> picked = new ArrayList<>();
        picked.add(licence.getPath());
        // The picker result returns the file's path as a String list under "selectItems".
        shadowOf(apply).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", picked));

        // The count is taken first so the new application can be read at that index from list().
        int before = server.store().records("applications").size();
        click(apply.findViewById(R.id.bt_apply_commit));
        await(apply::isFinishing);
        assertEquals("提交成功,请等待审核!", ShadowToast.getTextOfLatestToast());
        JsonObject application = server.store().list("applications").get(before);
        assertEquals("碧水湾", application.get("company").getAsString());
        assertEquals("王五", application.get("username").getAsString());
        // checkbox_1 is stored as "旅游景区;", its label with a trailing semicolon.
        assertEquals("旅游景区;", application.get("station").getAsString());
        // The one picked image arrives as a single entry in files.
        assertEquals(1, application.getAsJsonArray("files").size());
    }
}
