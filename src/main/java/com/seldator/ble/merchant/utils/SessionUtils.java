/*
 * Static helpers for the logged-in session and the screen layer. The two logout paths unbind the
 * push account, remove the stored "token" through SpUtils and open StationLoginActivity. The rest
 * covers number, duration and date formatting, half-width to full-width conversion, a click
 * throttle built on one shared static timestamp, and ActivityManager lookups of running tasks,
 * processes and services.
 */
package com.seldator.ble.merchant.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.seldator.cxj.merchant.workManager.ui.StationLoginActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SessionUtils {
    /**
     * Holds the time of the last isClickAllowed call, whether or not that call was allowed; it
     * starts at 0, so the first call is always allowed.
     */
    private static long lastClickTime;
    private static final int MIN_CLICK_INTERVAL_MS = 3000;//更改时间请修改该值
    interface  PushCallback extends  CommonCallback{
    }

    /**
     * 退出登录并跳转到登录页面
     *
     * @param activity 当前Activity
     */
    public static void logoutAndRedirect(Activity activity) {
        // The push unbind is only started here: its callbacks are empty, so logout goes on without
        // waiting for or checking the result.
        unbindPushAccount();
        SpUtils.removeKey(activity, "token");
        Intent intent = new Intent(activity, StationLoginActivity.class);
        // SINGLE_TOP reuses a login activity already on top of the task instead of stacking a
        // second one; finish() then closes the current screen.
        activity.startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        activity.finish();
    }
    public static String padTwoDigits(int value) {
        // Pads by string length only: 5 gives "05" and 12 gives "12", while -5 already has two
        // characters and stays "-5".
        return String.valueOf(value).length() < 2 ? "0" + value : String.valueOf(value);
    }

    public static String toFullWidth(String input){
        // A space (32) becomes the full-width space 12288; every other char below 127 is shifted
        // by 65248, so 'A' (65) becomes 65313, and chars of 127 and above pass through unchanged.
        char [] c = input.toCharArray(); for (int i = 0; i < c.length; i++) {
            if(c[i] == 32)
            {
                c[i] = (char) 12288;
                continue;
            }if(c[i]<127)
                c[i] = (char) (c[i] + 65248);
        } return new String(c);
    }



    /**
     * 退出登录并显示消息提示
     *
     * @param activity 当前Activity
     */
    public static void logoutWithToast(Activity activity) {
        unbindPushAccount();
        SpUtils.removeKey(activity, "token");
        Intent intent = new Intent(activity, StationLoginActivity.class);
        activity.startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        activity.finish();
        // The only step beyond logoutAndRedirect is this toast, shown after finish().
        Toast.makeText(activity, "用户信息过期,请重新登录", Toast.LENGTH_SHORT).show();
    }

    public static String formatDuration(Integer durationInSeconds) {
        // Each field is padded with padTwoDigits. For example, 3725 gives "01:02:05" (3725/3600 =
        // 1, 3725/60 % 60 = 2, 3725 % 60 = 5), and 90061 gives "01", the literal day suffix and
        // "01:01:01". A negative value takes the first branch.
        if (durationInSeconds != null) {
            String number = SessionUtils.padTwoDigits(0);
            if (durationInSeconds < 60) {
                return number + ":" + number + ":" + SessionUtils.padTwoDigits(durationInSeconds);
            } else if (durationInSeconds < 3600) {
                return number + ":" + SessionUtils.padTwoDigits(durationInSeconds / 60) + ":" + SessionUtils.padTwoDigits(durationInSeconds % 60);
            } else {
                if (durationInSeconds < 86400) {
                    return SessionUtils.padTwoDigits(durationInSeconds / 60 / 60) + ":" + SessionUtils.padTwoDigits(durationInSeconds / 60 % 60) + ":" + SessionUtils.padTwoDigits(durationInSeconds % 60);

                } else if (durationInSeconds >= 86400) {
                    return SessionUtils.padTwoDigits(durationInSeconds / 60 / 60 / 24) + "天" + SessionUtils.padTwoDigits(durationInSeconds / 60 / 60 % 24) + ":" + SessionUtils.padTwoDigits(durationInSeconds / 60 % 60) + ":" + SessionUtils.padTwoDigits(durationInSeconds % 60);
                }
            }
        }
        // Reached only for null, since the four branches above cover every non-null value.
        return "--";
    }

    static void unbindPushAccount() {
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        // Both callback methods are empty, so success and failure are ignored alike.
        pushService.unbindAccount(new CommonCallback() {
            @Override
            public void onSuccess(String s) {
            }

            @Override
            public void onFailed(String s, String s1) {

            }
        });
    }

    public static String formatDate(Date date) {
        // Each call makes a new SimpleDateFormat, so no formatter instance, which is not
        // thread-safe, is shared; the default time zone and locale apply.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    /**
     * 获取application 当前运行状态
     *
     * @param context
     * @return 0:background 1:foreground 2:BroughtToForeground
     */
    public static int getForegroundState(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first 20 tasks are read: 1 means the first task's top activity belongs to
        // packageName, 2 means a later one of those tasks does, and 0 means none does.
        List<ActivityManager.RunningTaskInfo> runningTasks = am.getRunningTasks(20);
        if (runningTasks.get(0).topActivity.getPackageName().equals(packageName)) {
            return 1;
        } else {
            for (ActivityManager.RunningTaskInfo task : runningTasks) {
                if (task.topActivity.getPackageName().equals(packageName))
                    return 2;
            }
            return 0;
        }
    }

    /**
     * 判断Activity 是否在手机中运行
     *
     * @param context
     * @param activityClass
     * @return
     */
    public static boolean isActivityRunning(Context context, Class<?> activityClass) {
        Intent intent = new Intent(context, activityClass);
        ComponentName cmpName = intent.resolveActivity(context.getPackageManager());
        boolean flag = false;
        if (cmpName != null) { // 说明系统中存在这个activity
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Only the first 10 tasks are checked, and only by their base activity, so the
            // activity counts as running only when it started a task; the loop does not stop at a
            // hit, but the result is the same.
            List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(10); //获取运行的堆栈
            for (ActivityManager.RunningTaskInfo taskInfo : taskInfoList) {
                if (taskInfo.baseActivity.equals(cmpName)) {
                    flag = true; // 说明Activity在手机中存活
                }
            }
        }
        return flag;
    }

    /**
     * 是否快速点击
     * 调用方法：业务点击前加入判断,如if(SessionUtils.isClickAllowed()) {//业务操作}
     *
     * @return boolean
     */
    public static boolean isClickAllowed() {
        long currentTime = System.currentTimeMillis();
        // Every call resets the timestamp, even when refused, so steady clicks keep being refused.
        // With calls at t, t+2000 and t+4500 after an allowed one at t, the second is refused
        // (2000 < 3000) and so is the third (4500 - 2000 = 2500).
        boolean allowed = currentTime - lastClickTime >= MIN_CLICK_INTERVAL_MS;
        lastClickTime = currentTime;
        return allowed;
    }

    public static boolean isProcessRunning(Context context, String processName) {
        boolean isRun = false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> lists = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info : lists) {
            // Exact, case-sensitive name match; the loop continues after a hit, but the result is
            // the same.
            if (info.processName.equals(processName)) {
                isRun = true;
            }
        }
        return isRun;
    }

    public static boolean isServiceRunning(Context mContext, Class<? extends Service> clazz) {
        ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for up to 1024 services and compares each service's class name with
        // clazz.getName(), stopping at the first match.
        ArrayList<ActivityManager.RunningServiceInfo> infos = (ArrayList<ActivityManager.RunningServiceInfo>) am.getRunningServices(1024);
        boolean status = false;
        for (int i = 0; i < infos.size(); i++) {
            if (clazz.getName().equals(infos.get(i).service.getClassName().toString())) {
                status = true;
                break;
            }
        }
        return status;
    }

    /**
     * A negative days value moves backward; Calendar carries across month and year ends, so the
     * last day of a month plus 1 gives the first day of the next.
     */
    public static String getDateAfterDays(int days) {
        // 获取当前日期
        Date currentDate = new Date();

        // 获取日历实例
        Calendar calendar = Calendar.getInstance();

        // 设置日历的日期为当前日期
        calendar.setTime(currentDate);

        // 将日期增加指定天数
        calendar.add(Calendar.DATE, days);

        // 获取增加天数后的日期
        Date futureDate = calendar.getTime();

        // 格式化日期为 "yyyy-MM-dd" 的字符串
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(futureDate);
    }

    /**
     * Same result as getDateAfterDays(1).
     */
    public static String getTomorrowDate() {
        // 获取当前日期
        Date currentDate = new Date();

        // 获取日历实例
        Calendar calendar = Calendar.getInstance();

        // 设置日历的日期为当前日期
        calendar.setTime(currentDate);

        // 将日期增加1天
        calendar.add(Calendar.DATE, 1);

        // 获取明日的日期
        Date tomorrowDate = calendar.getTime();

        // 格式化日期为 "yyyy-MM-dd" 的字符串
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(tomorrowDate);
    }
}
