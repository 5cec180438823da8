package com.seldator.ble.merchant.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;

import app.picker.ImagePicker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Picking, turning, shrinking and saving of the photos the user attaches.
 */
public class ImageUtils {
    /** Longest side, in pixels, of a photo prepared for upload. */
    private static final int MAX_SIDE = 1280;

    /**
     * Opens the image picker for one image; the chosen paths come back to the activity's
     * onActivityResult under "selectItems".
     */
    public static void openGalleryPicker(Activity activity, int requestCode) {
        ImagePicker.getInstance()
                .setSingleSelect(true)
                .setMaxCount(1)
                .start(activity, requestCode);
    }

    /**
     * Opens the image picker for several images, as many as the 9 a screen holds less those it
     * already has; the chosen paths come back under "selectItems".
     */
    public static void openMultiPicker(Activity activity, int alreadySelected, int requestCode) {
        ImagePicker.getInstance()
                .setSingleSelect(false)
                .setMaxCount(9 - alreadySelected)
                .start(activity, requestCode);
    }

    /**
     * The angle in degrees (0, 90, 180 or 270) that the photo's EXIF data says it must be turned
     * by to stand upright; 0 when the file has none or can't be read.
     */
    public static int getExifRotation(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * Scales the photo down to at most MAX_SIDE pixels on its longest side and saves it as a JPEG
     * in the app's pictures folder; returns the new file.
     */
    public static File compressToPictures(Context context, String path) {
        return scaleAndSaveToPictures(context, path, MAX_SIDE);
    }

    /**
     * Scales the photo down to at most maxSide pixels on its longest side and saves it as a JPEG
     * in the app's pictures folder; returns the new file.
     */
    public static File scaleAndSaveToPictures(Context context, String path, int maxSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while ((Math.max(options.outWidth, options.outHeight) + sample - 1) / sample > maxSide) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return saveBitmapToFile(bitmap, new File(dir, System.currentTimeMillis() + ".jpg"));
    }

    /**
     * Decodes the file and turns it by the given degrees.
     */
    public static Bitmap rotateBitmap(String path, int degree) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null || degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Writes the bitmap to the file as a JPEG and returns the file.
     */
    public static File saveBitmapToFile(Bitmap bitmap, File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)) {
                throw new IOException("JPEG not written");
            }
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
            return null;
        }
        return file;
    }

    /** Most photos one reply or form holds, as the photo grids show them. */
    private static final int MAX_PICKED = 9;

    /**
     * Opens the image picker for several images, as many as the grid still has room for after the
     * given number already picked; the paths come back under "selectItems".
     */
    public static void pickImages(Activity activity, int pickedCount, int requestCode) {
        ImagePicker.getInstance()
                .setSingleSelect(false)
                .setMaxCount(MAX_PICKED - pickedCount)
                .start(activity, requestCode);
    }

    /** A content Uri for one of the app's own files that other apps (the crop screen) may open. */
    public static Uri getUriForFile(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    /**
     * Opens the system crop screen on the image, at the given aspect ratio and output size; the
     * cropped image is written to the output file and the activity gets the request code back.
     */
    public static void cropImage(Activity activity, Uri uri, int requestCode, File output,
                                 int aspectX, int aspectY, int outputX, int outputY) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getUriForFile(activity, output));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }
}
