/*
 * Wires the fragment's ButterKnife fields to views found in the given root view and clears them
 * again on unbind. The constructor fills both fields, and unbind nulls them and may run only once.
 */
package com.seldator.cxj.merchant.workManager.visit.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;

public class CarUpFragment_ViewBinding implements Unbinder {
  private CarUpFragment target;

  @UiThread
  public CarUpFragment_ViewBinding(CarUpFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted field name appears in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.rcy_carList = Utils.findRequiredViewAsType(source, R.id.rcy_visit_upCar, "field 'rcy_carList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarUpFragment target = this.target;
    // A second unbind throws rather than silently nulling fields of a target that has already been
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rcy_carList = null;
  }
}
