/*
 * Stand-in for the ImagePicker library's (com.lcw.library.imagepicker) zoomable image view, which
 * no Maven registry serves. Keeps the members the app calls: a plain ImageView whose reset() puts
 * the image back to its unzoomed fit.
 */
package com.lcw.library.imagepicker.view;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

public class PinchImageView extends AppCompatImageView {

    public PinchImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }

    /** Drops any zoom or pan, showing the whole image again. */
    public void reset() {
        setImageMatrix(null);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
