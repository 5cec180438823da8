/*
 * Callback that reports the index of a selected item to its listener.
 */
package listener;

/**
 * 索引选中回调
 */
public interface OnIndexListener {

    void onIndexSelected(int idx);

}
