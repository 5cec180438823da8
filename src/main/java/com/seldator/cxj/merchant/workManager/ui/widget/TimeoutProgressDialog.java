/*
 * A non-cancelable spinner dialog that can dismiss itself after a set delay. When the delay is
 * non-zero, onStart schedules a Timer task that posts a message to the handler, and the handler
 * calls the listener and then dismisses the dialog. onStop cancels the timer and drops pending
 * messages, so a dialog that has already closed never reports a timeout.
 */
package com.seldator.cxj.merchant.workManager.ui.widget;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

public class TimeoutProgressDialog extends ProgressDialog {


    /**
     * Zero means no timeout; create and onStart both skip the timer in that case.
     */
    private long delayMillis= 0;
    private TimeoutListener listener = null;
    private Timer timer = null;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            //显示超时页面
            if (listener != null) {
                listener.onTimeout(TimeoutProgressDialog.this);
            }
            TimeoutProgressDialog.this.dismiss();

        }
    };

    public TimeoutProgressDialog(Context context) {
        super(context);
        this.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.setTitle("提示");
        this.setMessage("正在加载数据中，请稍后....");
        this.setIndeterminate(false);
        this.setCancelable(false);
    }

    public static TimeoutProgressDialog create(Context context, long delayMillis, TimeoutListener listener) {
        TimeoutProgressDialog progress = new TimeoutProgressDialog(context);
        if (delayMillis != 0) {
            progress.setTimeout(delayMillis, listener);
        }

        return progress;
    }

    public void setTimeout(long delayMillis, TimeoutListener listener) {
        this.delayMillis = delayMillis;
        // A null listener keeps any listener set earlier, while the delay is always replaced.
        if (listener != null) {
            this.listener = listener;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (delayMillis != 0) {
            // A new Timer is made on each start because a cancelled Timer cannot schedule again.
            timer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    handler.sendMessage(handler.obtainMessage());
                }
            };
            timer.schedule(task, delayMillis);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        if (timer != null) {
            Log.i("onStop", "onStop!");
            timer.cancel();
            timer = null;
            handler.removeCallbacksAndMessages(null);
        }
    }

    public interface TimeoutListener {
        public void onTimeout(TimeoutProgressDialog dialog);
    }
}
