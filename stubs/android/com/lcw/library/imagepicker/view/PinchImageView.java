/*
 * Stand-in for the ImagePicker library (com.lcw.library.imagepicker), which no Maven registry
 * serves. Keeps only the preview view the app's image preview pages use; instead of the library's
 * pinch-to-zoom view it is a plain ImageView that fits the image inside, and reset() puts a
 * reused view back to that unzoomed state.
 */
package com.lcw.library.imagepicker.view;

import android.content.Context;
import android.widget.ImageView;

/** An image preview page. */
public class PinchImageView extends ImageView {

    public PinchImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }

    /** Back to the unzoomed state before the view shows another image. */
    public void reset() {
        setScaleType(ScaleType.FIT_CENTER);
        setImageMatrix(null);
    }
}
