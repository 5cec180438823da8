/*
 * Tracks the ids of posted notifications and groups b_2 listeners by a string tag, so both can be
 * dropped together. A lazily created singleton wraps them, but the id list and the tag map are
 * static. cancelAll cancels every recorded id through the system NotificationManager, newest
 * first, then empties every listener list and the map.
 */
package notification;

import android.app.NotificationManager;
import android.content.Context;

import com.aliyun.ams.emas.push.notification.b_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 通知ID与按tag分组的监听列表缓存
 */
public class NotificationCache {

    private static NotificationCache instance;
    /**
     * Maps each tag to its listeners; the map is concurrent, but the lists inside are plain
     * ArrayLists.
     */
    private static final ConcurrentHashMap<String, List<b_2>> listenersByTag = new ConcurrentHashMap<>();
    /**
     * Static, yet assigned in the constructor, so it stays null until getInstance has run once;
     * addNotificationId and cancelAll depend on that.
     */
    private static List<Integer> notificationIds;

    private NotificationCache() {
        notificationIds = new ArrayList<>();
    }

    public static NotificationCache getInstance(){
        if (instance == null) {
            instance = new NotificationCache();
        }
        return instance;
    }

    private void clearListeners() {
        if (listenersByTag.isEmpty()) {
            return;
        }
        try {
            for (Map.Entry<String, List<b_2>> entry : listenersByTag.entrySet()) {
                List<b_2> list = entry.getValue();
                if (list != null) {
                    // Each list is emptied before the map is cleared, so a caller still holding a
                    // list sees it empty.
                    list.clear();
                }
            }

            listenersByTag.clear();
        } catch (Exception e) {
        }
    }

    public void cancelAll(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Takes ids from the end, so the last one added is canceled first, until none remain.
        while (!notificationIds.isEmpty()) {
            notificationManager.cancel(notificationIds.get(notificationIds.size() - 1));
            notificationIds.remove(notificationIds.size() - 1);
        }
        clearListeners();
    }

    /**
     * 清空并移除tag对应的监听列表
     *
     * @param tag
     */
    public void removeListeners(final String tag) {
        List<b_2> list = listenersByTag.get(tag);
        if (list != null) {
            // Clears the list before removing it, matching clearListeners, so references held
            // elsewhere also end up empty.
            list.clear();
            listenersByTag.remove(tag);
        }
    }


    public void addListener(String tag, b_2 listener) {
        List<b_2> containList = listenersByTag.get(tag);
        // An existing but empty list is replaced by a new one instead of being reused.
        if (containList != null && !containList.isEmpty()) {
            containList.add(listener);
        } else {
            List<b_2> newList = new ArrayList<>();
            newList.add(listener);
            listenersByTag.put(tag, newList);
        }
    }

    public void addNotificationId(int id) {
        notificationIds.add(id);
    }
}
