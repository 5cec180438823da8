/*
 * Connects CarMapActivity's annotated fields and clicks to its views. The constructor looks up the
 * map, title and line list by id and assigns them to the activity, then gives the back, record and
 * scan views debouncing click listeners that forward to onClick. unbind undoes each of these
 * steps.
 */
package com.seldator.cxj.merchant.workManager.visit.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.seldator.cxj.merchant.R;

public class CarMapActivity_ViewBinding implements Unbinder {
    private CarMapActivity target;

    private View backView;

    private View checkCarOrderView;

    private View scanCodeView;

    @UiThread
    public CarMapActivity_ViewBinding(CarMapActivity target) {
        // Uses the window's decor view as the root, so any view in the activity layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CarMapActivity_ViewBinding(final CarMapActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails at once if the id is missing or the view has another type.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map_car, "field 'mapView'", MapView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.rcy_allLine = Utils.findRequiredViewAsType(source, R.id.rcy_allLine, "field 'rcy_allLine'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        // DebouncingOnClickListener ignores rapid repeat taps, so a double tap does not open two
        // screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_jump2checkCarOrder, "method 'onClick'");
        checkCarOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_jump2scanCode, "method 'onClick'");
        scanCodeView = view;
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
        CarMapActivity target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) { throw new IllegalStateException("Bindings already cleared.");}
        this.target = null;

        target.mapView = null;
        target.tv_title = null;
        target.rcy_allLine = null;

        backView.setOnClickListener(null);
        backView = null;
        checkCarOrderView.setOnClickListener(null);
        checkCarOrderView = null;
        scanCodeView.setOnClickListener(null);
        scanCodeView = null;
    }
}
