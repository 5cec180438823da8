/*
 * Wires the fragment's RecyclerView field through ButterKnife: the constructor finds the view by
 * id in the given root and assigns it, and unbind clears both that field and the held fragment.
 */
package com.seldator.cxj.merchant.ui.order.fragment.dispose;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;

public class UnRefundFragment_ViewBinding implements Unbinder {
  private UnRefundFragment target;

  @UiThread
  public UnRefundFragment_ViewBinding(UnRefundFragment target, View source) {
    this.target = target;

    // Throws if the root has no view with this id or if that view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_tickets, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnRefundFragment target = this.target;
    // target is nulled below, so a second unbind call ends up here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
