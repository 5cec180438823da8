/*
 * Binds the fragment's feedback list view into its rcy_read field, and unbind clears it again.
 */
package com.seldator.cxj.merchant.workManager.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;

public class IgnoreFragment_ViewBinding implements Unbinder {
  private IgnoreFragment target;

  @UiThread
  public IgnoreFragment_ViewBinding(IgnoreFragment target, View source) {
    this.target = target;

    // Throws if the given root has no view with this id or the view is not a RecyclerView.
    target.rcy_read = Utils.findRequiredViewAsType(source, R.id.rcy_readFeed, "field 'rcy_read'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IgnoreFragment target = this.target;
    // A second unbind throws because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcy_read = null;
  }
}
