/*
 * Binds and clears the fragment's RecyclerView field for Butter Knife. The constructor looks the
 * view up in the given root view, and unbind() nulls it once, throwing on a second call.
 */
package com.seldator.cxj.merchant.ui.order.fragment.dispose;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;

public class DisposeFragment_ViewBinding implements Unbinder {
  private DisposeFragment target;

  @UiThread
  public DisposeFragment_ViewBinding(DisposeFragment target, View source) {
    this.target = target;

    // Throws, naming recyclerView, if the layout lacks this id or the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_tickets, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DisposeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
