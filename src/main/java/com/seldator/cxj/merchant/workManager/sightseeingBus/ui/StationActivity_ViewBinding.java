/*
 * Connects StationActivity to its layout. The constructor looks up the station list and four text
 * views by id and stores them in the activity's fields. It also gives the exit-login button and
 * the total-income row debouncing click listeners that both forward to the activity's onClick.
 * unbind clears those fields and listeners, and it may run only once.
 */
package com.seldator.cxj.merchant.workManager.sightseeingBus.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;

public class StationActivity_ViewBinding implements Unbinder {
    private StationActivity target;

    private View exitLoginView;

    private View totalMoneyView;

    @UiThread
    public StationActivity_ViewBinding(StationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StationActivity_ViewBinding(final StationActivity target, View source) {
        this.target = target;

        View view;
        target.rcy_station_list = Utils.findRequiredViewAsType(source, R.id.rcy_station_list, "field 'rcy_station_list'", RecyclerView.class);
        target.tv_stationName = Utils.findRequiredViewAsType(source, R.id.tv_manager_stationName, "field 'tv_stationName'", TextView.class);
        target.tv_stationAddress = Utils.findRequiredViewAsType(source, R.id.tv_manager_stationAddress, "field 'tv_stationAddress'", TextView.class);
        target.tv_totalMoney = Utils.findRequiredViewAsType(source, R.id.tv_stationTotalMoney, "field 'tv_totalMoney'", TextView.class);
        target.tv_todayMoney = Utils.findRequiredViewAsType(source, R.id.tv_station_todayMoney, "field 'tv_todayMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_station_exitLogin, "method 'onClick'");
        exitLoginView = view;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // current one. A quick double tap therefore does not open the confirmation dialog or the
        // next screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_station_totalMoney, "method 'onClick'");
        // Stored so unbind can take its listener off later.
        totalMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StationActivity target = this.target;
        // target doubles as the bound flag: it is nulled first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcy_station_list = null;
        target.tv_stationName = null;
        target.tv_stationAddress = null;
        target.tv_totalMoney = null;
        target.tv_todayMoney = null;

        // Removing the listeners drops their references to the activity, together with the cleared
        // fields.
        exitLoginView.setOnClickListener(null);
        exitLoginView = null;
        totalMoneyView.setOnClickListener(null);
        totalMoneyView = null;
    }
}
