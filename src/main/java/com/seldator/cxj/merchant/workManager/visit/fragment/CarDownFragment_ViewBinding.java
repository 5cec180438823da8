/*
 * Attaches CarDownFragment's two annotated fields to views looked up by id under a given root
 * view, and detaches them later. The constructor fills refreshLayout and rcy_carList and fails if
 * either view is missing or has the wrong type. unbind nulls both fields and works once: a second
 * call throws IllegalStateException because the target has already been cleared.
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

public class CarDownFragment_ViewBinding implements Unbinder {
  private CarDownFragment target;

  @UiThread
  public CarDownFragment_ViewBinding(CarDownFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.rcy_carList = Utils.findRequiredViewAsType(source, R.id.rcy_visit_downCar, "field 'rcy_carList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarDownFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rcy_carList = null;
  }
}
