/*
 * Binds PowerPercentFragment's recyclerView field to the view with id
 * recyclerView_fragment_carNumber when constructed. unbind releases the target and nulls that
 * field, and only once.
 */
package com.seldator.cxj.merchant.workManager.sightseeingBus.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;

public class PowerPercentFragment_ViewBinding implements Unbinder {
    private PowerPercentFragment target;

    @UiThread
    public PowerPercentFragment_ViewBinding(PowerPercentFragment target, View source) {
        this.target = target;
        // If source has no view with this id, or the view is not a RecyclerView, this throws with
        // the field name in the message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_fragment_carNumber, "field 'recyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PowerPercentFragment target = this.target;
        // The first unbind sets target to null, so a second call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView = null;
    }
}
