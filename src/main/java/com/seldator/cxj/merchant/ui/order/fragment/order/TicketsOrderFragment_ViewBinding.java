/*
 * Butter Knife binding for TicketsOrderFragment: the constructor resolves
 * R.id.recyclerView_tickets inside the source view into the fragment's recyclerView field, and
 * unbind sets it back to null.
 */
package com.seldator.cxj.merchant.ui.order.fragment.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;

public class TicketsOrderFragment_ViewBinding implements Unbinder {
  private TicketsOrderFragment target;

  @UiThread
  public TicketsOrderFragment_ViewBinding(TicketsOrderFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from source or the view found is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_tickets, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketsOrderFragment target = this.target;
    // Guards against a second unbind, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
