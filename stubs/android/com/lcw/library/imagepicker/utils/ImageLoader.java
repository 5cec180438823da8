/*
 * Stand-in for the ImagePicker library (com.lcw.library.imagepicker), which no Maven registry
 * serves. Keeps only the loader interface this app's ImagePicker takes; the app supplies the
 * implementation, and the stand-in ImagePickerActivity uses it for its thumbnails.
 */
package com.lcw.library.imagepicker.utils;

import android.widget.ImageView;

/** Loads images from file paths into views for the picker. */
public interface ImageLoader {
    /** Loads a thumbnail for the picker's list. */
    void loadImage(ImageView imageView, String imagePath);
}
