/*
 * Connects BicycleSearchOrderActivity to its layout. Each annotated view is looked up by id and
 * stored in the matching field. Clicks on the two date labels, the back icon and the search button
 * are routed to the activity's onClick. The clickable views are kept in fields so unbind can
 * remove their listeners and drop every reference, leaving the activity's view fields null.
 */
package com.seldator.cxj.merchant.workManager.bicycleManager.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.workManager.widget.EmptyRecycleView;

public class BicycleSearchOrderActivity_ViewBinding implements Unbinder {
  private BicycleSearchOrderActivity target;

  private View startTimeView;

  private View endTimeView;

  private View backView;

  private View searchClickView;

  @UiThread
  public BicycleSearchOrderActivity_ViewBinding(BicycleSearchOrderActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BicycleSearchOrderActivity_ViewBinding(final BicycleSearchOrderActivity target,
      View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw an exception naming the field when an id
    // is missing. A layout lacking any of these views therefore fails at bind time rather than on
    // first use.
    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_bicycle_order, "field 'searchView'", SearchView.class);
    target.rcy_bicycle = Utils.findRequiredViewAsType(source, R.id.rcy_bicycle_search_order, "field 'rcy_bicycle'", EmptyRecycleView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_emptyText, "field 'tv_empty'", TextView.class);
    // The start label is both a bound field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_bicycle_orderStartTime, "field 'tv_StartTime' and method 'onClick'");
    target.tv_StartTime = Utils.castView(view, R.id.tv_bicycle_orderStartTime, "field 'tv_StartTime'", TextView.class);
    startTimeView = view;
    // DebouncingOnClickListener drops a click that arrives too soon after another, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bicycle_orderEndTime, "field 'tv_EndTime' and method 'onClick'");
    target.tv_EndTime = Utils.castView(view, R.id.tv_bicycle_orderEndTime, "field 'tv_EndTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_showStartTime = Utils.findRequiredViewAsType(source, R.id.tv_orderShowStartTime, "field 'tv_showStartTime'", TextView.class);
    target.tv_showEndTime = Utils.findRequiredViewAsType(source, R.id.tv_orderShowEndTime, "field 'tv_showEndTime'", TextView.class);
    // The back and search views are only click targets; they are kept here solely so their
    // listeners can be removed.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bicycle_searchOrderClick, "method 'onClick'");
    searchClickView = view;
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
    BicycleSearchOrderActivity target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.searchView = null;
    target.rcy_bicycle = null;
    target.tv_empty = null;
    target.tv_StartTime = null;
    target.tv_EndTime = null;
    target.tv_showStartTime = null;
    target.tv_showEndTime = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    backView.setOnClickListener(null);
    backView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
  }
}
