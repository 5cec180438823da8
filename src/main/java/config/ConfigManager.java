package config;

import com.lcw.library.imagepicker.utils.ImageLoader;

import java.util.ArrayList;

/**
 * The image picker's settings, shared by app.picker.ImagePicker (which sets them) and
 * ImagePickerActivity (which reads them). Values persist until set again. The output
 * directory, camera, preview and crop settings are held but not read: the current picker
 * offers none of them.
 */
public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    private ImageLoader imageLoader;
    private ArrayList<String> selectedItems = new ArrayList<>();
    private int maxCount = 1;
    private boolean singleSelect;
    private String outputDirectory;
    private boolean showCamera;
    private boolean preview;
    private boolean enableCrop;

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    /** May be null, in which case the picker shows no thumbnails. */
    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    /** Paths shown as already selected when the picker opens; never null. */
    public ArrayList<String> getSelectedItems() {
        return selectedItems;
    }

    /** A null list counts as no preselected paths. */
    public void setSelectedItems(ArrayList<String> selectedItems) {
        this.selectedItems = selectedItems == null ? new ArrayList<String>() : selectedItems;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public boolean isSingleSelect() {
        return singleSelect;
    }

    public void setSingleSelect(boolean singleSelect) {
        this.singleSelect = singleSelect;
    }

    public void setOutputDirectory(String outputDirectory) {
        this.outputDirectory = outputDirectory;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public void setPreview(boolean preview) {
        this.preview = preview;
    }

    public void setEnableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
    }
}
