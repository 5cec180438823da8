/*
 * Binds the activity's annotated views and click handler. The constructor looks each view up under
 * the given root, assigns it to the activity's field and routes the three buttons to onClick.
 * unbind clears those fields and listeners and may run only once.
 */
package com.seldator.cxj.merchant.workManager.setted.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.seldator.cxj.merchant.R;

public class UpdateFenceActivity_ViewBinding implements Unbinder {
    private UpdateFenceActivity target;

    private View confirmView;
    private View confirmUpdateView;
    private View cancelView;

    @UiThread
    public UpdateFenceActivity_ViewBinding(UpdateFenceActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set,
        // as onCreate does before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdateFenceActivity_ViewBinding(final UpdateFenceActivity target, View source) {
        this.target = target;

        View view;
        // The required-view lookups throw if the layout lacks the id, with the field name in the
        // message.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map_edit_polygon, "field 'mapView'", MapView.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm_operation, "field 'btn_confirm_operation' and method 'onClick'");
        target.btn_confirm_operation = Utils.castView(view, R.id.btn_confirm_operation, "field 'btn_confirm_operation'", Button.class);
        confirmView = view;
        // Every button click reaches the activity through the same onClick, which tells the
        // buttons apart by view id; the debouncing listener drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rl_indicator = Utils.findRequiredViewAsType(source, R.id.rl_indicator, "field 'rl_indicator'", RelativeLayout.class);
        target.ll_operation = Utils.findRequiredViewAsType(source, R.id.ll_operation, "field 'll_operation'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm_update_operation, "field 'btn_confirm_update_operation' and method 'onClick'");
        target.btn_confirm_update_operation = Utils.castView(view, R.id.btn_confirm_update_operation, "field 'btn_confirm_update_operation'", Button.class);
        confirmUpdateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The cancel button has no field in the activity, so only its view is kept, for unbind to
        // detach.
        view = Utils.findRequiredView(source, R.id.btn_cancel_operation, "method 'onClick'");
        cancelView = view;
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
        UpdateFenceActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mapView = null;
        target.btn_confirm_operation = null;
        target.rl_indicator = null;
        target.ll_operation = null;
        target.btn_confirm_update_operation = null;

        // Listeners are removed so the buttons no longer reference the activity through the
        // binding.
        confirmView.setOnClickListener(null);
        confirmView = null;
        confirmUpdateView.setOnClickListener(null);
        confirmUpdateView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
