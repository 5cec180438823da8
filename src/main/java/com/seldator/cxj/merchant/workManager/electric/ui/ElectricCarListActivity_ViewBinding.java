/*
 * Binds three views of an ElectricCarListActivity into its fields and routes clicks on the back,
 * open-all and close-all buttons to the activity's onClick. It keeps those three clicked views so
 * unbind can detach their listeners. The one-argument constructor binds against the window's decor
 * view. unbind clears everything and may be called only once.
 */
package com.seldator.cxj.merchant.workManager.electric.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.workManager.widget.EmptyRecycleView;

public class ElectricCarListActivity_ViewBinding implements Unbinder {
  private ElectricCarListActivity target;

  private View viewBack;

  private View viewOpenAll;

  private View viewCloseAll;

  @UiThread
  public ElectricCarListActivity_ViewBinding(ElectricCarListActivity target) {
    // Uses the whole window's decor view as the lookup root, so the activity's content view must
    // already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectricCarListActivity_ViewBinding(final ElectricCarListActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rcy_electric = Utils.findRequiredViewAsType(source, R.id.rcy_electric_car_list, "field 'rcy_electric'", EmptyRecycleView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_emptyText, "field 'tv_empty'", TextView.class);
    // findRequiredView throws an exception naming the field or method when the id is absent, so a
    // layout missing any of these ids stops binding here.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    // The debouncing listener drops clicks that arrive while an earlier click is still being
    // handled, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_openStationAllElectricCar, "method 'onClick'");
    viewOpenAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_closeStationAllElectricCar, "method 'onClick'");
    viewCloseAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectricCarListActivity target = this.target;
    // A second unbind call hits this check because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rcy_electric = null;
    target.tv_empty = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which
    // reference the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewOpenAll.setOnClickListener(null);
    viewOpenAll = null;
    viewCloseAll.setOnClickListener(null);
    viewCloseAll = null;
  }
}
