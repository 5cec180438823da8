/*
 * Binds the fragment's RecyclerView field from the inflated view and clears it again on unbind.
 */
package com.seldator.cxj.merchant.ui.station.fragment;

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

    // Binding fails here if the layout lacks this id or the view there is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_fragment_carNumber, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarNumberFragment target = this.target;
    // A second unbind throws, since target is nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
