/*
 * Wires the rental-car order search screen's views and click handlers into a
 * RentalCarSearchOrderActivity and later unwires them. The constructor looks up each view by id in
 * the given root, assigns the typed ones to the activity's fields, and routes four clickable views
 * to the activity's single onClick(View). unbind() reverses this. It is meant to run once per
 * binding, after the constructor.
 */
package com.seldator.cxj.merchant.workManager.visit.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;

public class RentalCarSearchOrderActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind() sets it to null; the null value is what marks the
   * binding as cleared.
   */
  private RentalCarSearchOrderActivity target;

  /**
   * Clickable views are kept here only so unbind() can remove their listeners.
   */
  private View viewStartTime;

  private View viewEndTime;

  private View viewBack;

  private View viewSearchOrder;

  @UiThread
  public RentalCarSearchOrderActivity_ViewBinding(RentalCarSearchOrderActivity target) {
    // Looks views up under the window's decor view, so any id in the activity's whole window can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentalCarSearchOrderActivity_ViewBinding(final RentalCarSearchOrderActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_bicycle_order, "field 'searchView'", SearchView.class);
    target.rcy_bicycle = Utils.findRequiredViewAsType(source, R.id.rcy_bicycle_search_order, "field 'rcy_bicycle'", RecyclerView.class);
    // One lookup serves both the typed field and the click handler, so a missing or wrongly typed
    // view fails here with a message naming both uses.
    view = Utils.findRequiredView(source, R.id.tv_bicycle_orderStartTime, "field 'tv_StartTime' and method 'onClick'");
    target.tv_StartTime = Utils.castView(view, R.id.tv_bicycle_orderStartTime, "field 'tv_StartTime'", TextView.class);
    viewStartTime = view;
    // The debouncing listener drops a rapid repeat tap, so the activity's onClick sees a double
    // tap as one click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bicycle_orderEndTime, "field 'tv_EndTime' and method 'onClick'");
    target.tv_EndTime = Utils.castView(view, R.id.tv_bicycle_orderEndTime, "field 'tv_EndTime'", TextView.class);
    viewEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_showStartTime = Utils.findRequiredViewAsType(source, R.id.tv_orderShowStartTime, "field 'tv_showStartTime'", TextView.class);
    target.tv_showEndTime = Utils.findRequiredViewAsType(source, R.id.tv_orderShowEndTime, "field 'tv_showEndTime'", TextView.class);
    // The back and search buttons have no field on the activity, so only the listener is attached
    // and the View is kept for unbind().
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bicycle_searchOrderClick, "method 'onClick'");
    viewSearchOrder = view;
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
    RentalCarSearchOrderActivity target = this.target;
    // A second unbind() call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.searchView = null;
    target.rcy_bicycle = null;
    target.tv_StartTime = null;
    target.tv_EndTime = null;
    target.tv_showStartTime = null;
    target.tv_showEndTime = null;

    // Detaching listeners stops these views from keeping a reference to the activity through the
    // anonymous classes that call it.
    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSearchOrder.setOnClickListener(null);
    viewSearchOrder = null;
  }
}
