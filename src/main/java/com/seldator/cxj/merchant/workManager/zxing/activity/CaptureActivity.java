package com.seldator.cxj.merchant.workManager.zxing.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.cxj.merchant.workManager.zxing.view.ViewfinderView;

import java.io.IOException;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import app.scan.ViewfinderPointListener;

/**
 * The QR scan screen. It shows the camera preview, decodes each preview frame with zxing and, once
 * a code is read, opens the screen the text belongs to with the text as "qr_scan_result", then
 * closes:
 * <ul>
 * <li>"key=value&amp;key=value" is a vehicle's code; the value of the second pair is its type
 * (5 boat, 7 tent, 8 yacht, 9 electric car, 10 rental car) and any other value marks a device;</li>
 * <li>"key=value" alone is a bicycle's code;</li>
 * <li>plain text is a number to look up: an order to start when a boat screen opened the scanner
 * (or it was given "IntentTag" "boat"), a voucher when a shop screen did, a tour-car ticket
 * otherwise.</li>
 * </ul>
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private static final String SCREENS = "com.seldator.cxj.merchant.workManager.";
    private static final Map<String, String> VEHICLE_SCREENS = new HashMap<>();

    static {
        VEHICLE_SCREENS.put("5", SCREENS + "boat.ui.CruiseBoatManagerDetailActivity");
        VEHICLE_SCREENS.put("7", SCREENS + "tent.ui.TentManagerDetailActivity");
        VEHICLE_SCREENS.put("8", SCREENS + "yacht.ui.YachtManagerDetailActivity");
        VEHICLE_SCREENS.put("9", SCREENS + "electric.ui.ElectricManagerDetailActivity");
        VEHICLE_SCREENS.put("10", SCREENS + "visit.ui.RentalCarManagerDetailActivity");
    }

    private final QRCodeReader reader = new QRCodeReader();
    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
    private SurfaceView previewView;
    private Camera camera;
    /** The screen that opened the scanner. */
    private String caller;

    @Override
    public int getLayoutId() {
        return R.layout.activity_capture;
    }

    @Override
    protected void initView() {
        caller = resumedScreen;
        previewView = findViewById(R.id.preview_view);
        ViewfinderView viewfinderView = findViewById(R.id.viewfinder_view);
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, new ViewfinderPointListener(viewfinderView));
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            camera = Camera.open();
        } catch (RuntimeException e) {
            showToast(getString(R.string.camera_unavailable));
            finish();
            return;
        }
        camera.setPreviewCallback(this);
        previewView.getHolder().addCallback(this);
        // A surface that outlived the pause gets no new surfaceCreated, so the preview starts here.
        Surface surface = previewView.getHolder().getSurface();
        if (surface != null && surface.isValid()) {
            surfaceCreated(previewView.getHolder());
        }
    }

    @Override
    protected void onPause() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        previewView.getHolder().removeCallback(this);
        super.onPause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            showToast(getString(R.string.camera_unavailable));
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(
                data, size.width, size.height, 0, 0, size.width, size.height, false);
        String text;
        try {
            text = reader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints).getText();
        } catch (ReaderException e) {
            return; // no code in this frame yet
        } finally {
            reader.reset();
        }
        camera.setPreviewCallback(null);
        Intent intent = new Intent().setClassName(this, screenFor(text));
        startActivity(intent.putExtra("qr_scan_result", text));
        finish();
    }

    private String screenFor(String text) {
        if (text.contains("=") && text.contains("&")) {
            String[] pairs = text.split("&");
            String[] second = pairs.length > 1 ? pairs[1].split("=", 2) : new String[0];
            String screen = second.length > 1 ? VEHICLE_SCREENS.get(second[1]) : null;
            return screen != null ? screen : SCREENS + "ui.OverPageActivity";
        }
        if (text.contains("=")) {
            return SCREENS + "bicycleManager.ui.BiCycleManagerDetailActivity";
        }
        if ("boat".equals(getIntent().getStringExtra("IntentTag"))
                || (caller != null && caller.startsWith(SCREENS + "boat."))) {
            return SCREENS + "boat.ui.CruiseBoatStartOrderActivity";
        }
        if (caller != null && caller.startsWith(SCREENS + "shop.")) {
            return SCREENS + "shop.ui.activity.ShopVerifyConfirmActivity";
        }
        return SCREENS + "visit.ui.SightseeingTicketVerificationActivity";
    }
}
