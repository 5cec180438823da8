package app.picker;

import android.app.Activity;
import android.content.Intent;

import com.lcw.library.imagepicker.activity.ImagePickerActivity;
import com.lcw.library.imagepicker.utils.ImageLoader;

import config.ConfigManager;

import java.util.ArrayList;

public class ImagePicker {

    /**
     * Volatile so another thread can never see the reference before the constructor has finished.
     */
    private volatile static ImagePicker instance;
    public static final String SELECT_ITEMS_KEY = "selectItems";

    public static ImagePicker getInstance() {
        // The outer check skips locking once the instance exists, so later calls cost only a
        // volatile read.
        if (instance == null) {
            synchronized (ImagePicker.class) {
                // A second check is needed because another thread may have created the instance
                // while this one waited for the lock.
                if (instance == null) {
                    instance = new ImagePicker();
                }
            }
        }
        return instance;
    }

    /**
     * 设置图片加载器
     *
     * @param imageLoader imageLoader
     * @return ImagePicker
     */
    public ImagePicker setImageLoader(ImageLoader imageLoader) {
        // Setters write to the shared ConfigManager, so values persist across later start calls
        // until they are set again.
        ConfigManager.getInstance().setImageLoader(imageLoader);
        // Because the constructor is private and only getInstance creates objects, returning
        // instance is the same as returning this.
        return instance;
    }

    /**
     * 设置默认选中项
     *
     * @param items 默认选中项
     * @return ImagePicker
     */
    public ImagePicker setSelectedItems(ArrayList<String> items) {
        ConfigManager.getInstance().setSelectedItems(items);
        return instance;
    }

    /**
     * 图片  最大数量
     *
     * @param maxCount 图片  最大数量
     * @return ImagePicker
     */
    public ImagePicker setMaxCount(int maxCount) {
        // The count is passed on as given, with no check here for zero or negative values.
        ConfigManager.getInstance().setMaxCount(maxCount);
        return instance;
    }

    /**
     * 是否单选
     *
     * @param flag 是否单选
     * @return ImagePicker
     */
    public ImagePicker setSingleSelect(boolean flag) {
        ConfigManager.getInstance().setSingleSelect(flag);
        return instance;
    }

    /**
     * 输出目录
     *
     * @param path 输出目录
     * @return ImagePicker
     */
    public ImagePicker setOutputDirectory(String path) {
        ConfigManager.getInstance().setOutputDirectory(path);
        return instance;
    }

    /**
     * 是否显示相机
     *
     * @param flag 是否显示相机
     * @return ImagePicker
     */
    public ImagePicker setShowCamera(boolean flag) {
        ConfigManager.getInstance().setShowCamera(flag);
        return instance;
    }

    /**
     * 是否支持预览
     * @param flag 是否支持预览
     * @return ImagePicker
     */
    public ImagePicker setPreview(boolean flag) {
        ConfigManager.getInstance().setPreview(flag);
        return instance;
    }

    /**
     * 是否支持裁剪
     * @param flag 是否支持裁剪
     * @return ImagePicker
     */
    public ImagePicker setEnableCrop(boolean flag) {
        ConfigManager.getInstance().setEnableCrop(flag);
        return instance;
    }

    /**
     * 启动图片选择
     *
     * @param activity    activity
     * @param requestCode 请求码
     */
    public void start(Activity activity, int requestCode) {
        // The Intent carries no extras, so call the setters before start for ConfigManager to hold
        // the chosen values.
        Intent intent = new Intent(activity, ImagePickerActivity.class);
        // The picked result comes back to the activity's onActivityResult under this requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 禁止外部初始化
     */
    private ImagePicker() {

    }

}
