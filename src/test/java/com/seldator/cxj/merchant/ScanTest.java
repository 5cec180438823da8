/*
 * Drives the scan screen through Scans.scan, which starts it from a given Intent, feeds one camera
 * preview frame and returns whatever screen it then started. Each test checks the class of that
 * started screen and, for vehicle codes, the raw scanned text passed along. The route depends on
 * the text's form, on an "IntentTag" extra in the Intent that opened the scan screen, and on
 * BaseActivity.resumedScreen, a static set before scanning.
 */
package com.seldator.cxj.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.cxj.merchant.workManager.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The scan screen reads a code off the camera and hands its text to the screen it belongs to. */
public class ScanTest extends WithServer {

    /**
     * Package prefix shared by every expected target, so each assertion names only the part below
     * it.
     */
    private static final String SCREENS = "com.seldator.cxj.merchant.workManager.";

    private static Intent scanScreen() {
        return new Intent(RuntimeEnvironment.getApplication(), CaptureActivity.class);
    }

    @Test
    public void aVehicleCodeOpensThatVehiclesDetailAndABlankFrameKeepsScanning() {
        // A null text makes an all-white frame with no code in it, so nothing is decoded and no
        // screen is started.
        assertNull(Scans.scan(scanScreen(), null));

        Intent next = Scans.scan(scanScreen(), "carNum=E001&carType=9");
        assertEquals(SCREENS + "electric.ui.ElectricManagerDetailActivity", next.getComponent().getClassName());
        // The full scanned text is forwarded unchanged under "qr_scan_result".
        assertEquals("carNum=E001&carType=9", next.getStringExtra("qr_scan_result"));
    }

    @Test
    public void eachFormOfTextGoesToItsScreen() {
        assertEquals(SCREENS + "ui.OverPageActivity", screenFor(scanScreen(), "code=A12&t=1"));
        assertEquals(SCREENS + "bicycleManager.ui.BiCycleManagerDetailActivity", screenFor(scanScreen(), "no=B001"));
        // The same kind of plain number routes to the boat screen only because the scan screen was
        // opened with IntentTag "boat".
        assertEquals(SCREENS + "boat.ui.CruiseBoatStartOrderActivity",
                screenFor(scanScreen().putExtra("IntentTag", "boat"), "20261218001"));
        // resumedScreen is a static, so each assignment stays in force for every later scan until
        // it is set again.
        BaseActivity.resumedScreen = SCREENS + "shop.ui.activity.ShopVerifyRecordActivity";
        assertEquals(SCREENS + "shop.ui.activity.ShopVerifyConfirmActivity", screenFor(scanScreen(), "V1001"));
        BaseActivity.resumedScreen = SCREENS + "visit.ui.CarMapActivity";
        assertEquals(SCREENS + "visit.ui.SightseeingTicketVerificationActivity", screenFor(scanScreen(), "T1001"));
    }

    /**
     * Fails with a NullPointerException rather than an assertion when the scan starts no screen.
     */
    private static String screenFor(Intent toScanScreen, String text) {
        return Scans.scan(toScanScreen, text).getComponent().getClassName();
    }
}
