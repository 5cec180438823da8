/*
 * Compile-time constants: debug off, a release build type, and the image-picker library package
 * name.
 */
package app.picker;

/**
 * 常量
 */

public final class ImagePickerConfig {

    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String PACKAGE_NAME = "com.lcw.library.imagepicker";

}
