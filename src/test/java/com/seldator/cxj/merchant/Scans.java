package com.seldator.cxj.merchant;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.seldator.cxj.merchant.workManager.zxing.activity.CaptureActivity;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/**
 * Plays a scan: the scan screen is started from the Intent a screen sent it, its camera (the
 * Robolectric camera shadow) shows one preview frame, and the Intent the scan screen then started
 * is returned (null if it started none).
 */
final class Scans {

    private Scans() {
    }

    /** A frame holding the text as a QR code, or a blank frame when text is null. */
    static Intent scan(Intent toScanScreen, String text) {
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, toScanScreen).setup().get();
        Camera camera = ReflectionHelpers.getField(capture, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        shadowOf(camera).invokePreviewCallback(frame(text, size.width, size.height));
        return shadowOf(capture).getNextStartedActivity();
    }

    /** An NV21 frame: the luminance plane holds the code, the colour plane stays grey. */
    private static byte[] frame(String text, int width, int height) {
        byte[] frame = new byte[width * height * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 255);
        if (text == null) {
            return frame;
        }
        try {
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height);
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (code.get(x, y)) {
                        frame[y * width + x] = 0;
                    }
                }
            }
        } catch (WriterException e) {
            throw new AssertionError(e);
        }
        return frame;
    }
}
