/*
 * Binds the feedback list view into ReadFragment's rcy_read field, and unbind clears it.
 */
package com.seldator.cxj.merchant.workManager.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;

public class ReadFragment_ViewBinding implements Unbinder {
  private ReadFragment target;

  @UiThread
  public ReadFragment_ViewBinding(ReadFragment target, View source) {
    this.target = target;

    // Throws if source has no such id or the view is not a RecyclerView.
    target.rcy_read = Utils.findRequiredViewAsType(source, R.id.rcy_readFeed, "field 'rcy_read'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadFragment target = this.target;
    // Calling unbind a second time throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcy_read = null;
  }
}
