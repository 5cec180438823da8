/*
 * Butter Knife binding that finds the ticket RecyclerView in the given root view, stores it in the
 * fragment's recyclerView field, and clears that field on unbind.
 */
package com.seldator.cxj.merchant.ui.order.fragment.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;

public class SecondaryConsumerOrderFragment_ViewBinding implements Unbinder {
  private SecondaryConsumerOrderFragment target;

  @UiThread
  public SecondaryConsumerOrderFragment_ViewBinding(SecondaryConsumerOrderFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_tickets, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondaryConsumerOrderFragment target = this.target;
    // A second unbind throws, because target is set to null before the field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
