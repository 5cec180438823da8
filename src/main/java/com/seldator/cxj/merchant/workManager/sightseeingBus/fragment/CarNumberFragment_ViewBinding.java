/*
 * Binds CarNumberFragment's recyclerView field to the view with id recyclerView_fragment_carNumber
 * on construction. unbind nulls that field and drops the target, so the binding can be released
 * only once.
 */
package com.seldator.cxj.merchant.workManager.sightseeingBus.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;

public class CarNumberFragment_ViewBinding implements Unbinder {
    private CarNumberFragment target;

    @UiThread
    public CarNumberFragment_ViewBinding(CarNumberFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when source has no view with this id or the view is not a
        // RecyclerView, naming the field in its message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_fragment_carNumber, "field 'recyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CarNumberFragment target = this.target;
        // A second unbind fails here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView = null;
    }
}
