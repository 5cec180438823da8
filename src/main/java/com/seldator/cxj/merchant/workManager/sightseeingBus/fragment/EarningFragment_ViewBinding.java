/*
 * Binds EarningFragment's recyclerView field to the view with id recyclerView_fragment_carNumber
 * when constructed. unbind nulls the field and drops the target, and a repeated unbind is
 * rejected.
 */
package com.seldator.cxj.merchant.workManager.sightseeingBus.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;

public class EarningFragment_ViewBinding implements Unbinder {
    private EarningFragment target;

    @UiThread
    public EarningFragment_ViewBinding(EarningFragment target, View source) {
        this.target = target;
        // Throws if source lacks this id or the view found is not a RecyclerView. The quoted field
        // name appears in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_fragment_carNumber, "field 'recyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        EarningFragment target = this.target;
        // The target is nulled on the first unbind, so any later call lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView = null;
    }
}
