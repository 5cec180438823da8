/*
 * Wires GetCenterLocationActivity's fields and click handlers to views in its layout, and unbind
 * reverses that.
 */
package com.seldator.cxj.merchant.workManager.setted.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.seldator.cxj.merchant.R;

public class GetCenterLocationActivity_ViewBinding implements Unbinder {
    private GetCenterLocationActivity target;

    private View backView;
    private View confirmLocationView;

    @UiThread
    public GetCenterLocationActivity_ViewBinding(GetCenterLocationActivity target) {
        // Searches the activity's whole decor view for the bound ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GetCenterLocationActivity_ViewBinding(final GetCenterLocationActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has the wrong type. Binding
        // therefore fails immediately rather than leaving a null field.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map_confirmStationLocation, "field 'mapView'", MapView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        // The debouncing listener filters out rapid repeat taps before forwarding to onClick, so
        // back or confirm is not handled twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm_station_location, "method 'onClick'");
        confirmLocationView = view;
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
        GetCenterLocationActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mapView = null;
        target.tv_title = null;

        // Removing the listeners drops the references the views hold to the activity through the
        // anonymous handlers.
        backView.setOnClickListener(null);
        backView = null;
        confirmLocationView.setOnClickListener(null);
        confirmLocationView = null;
    }
}
