/*
 * Assigns the fragment's message RecyclerView from the given root view and clears that field again
 * on unbind.
 */
package com.seldator.cxj.merchant.ui.message.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  @UiThread
  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    // Throws if the root has no view with this id or the view is not a RecyclerView.
    target.rcy_msg = Utils.findRequiredViewAsType(source, R.id.rcy_msg, "field 'rcy_msg'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcy_msg = null;
  }
}
