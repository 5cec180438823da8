/*
 * Binds the order-search screen's views and click targets into an ElectricOrderSearchActivity and
 * releases them again. The constructor finds each view by id under a root view, assigns it to the
 * activity's fields, and routes the clicks from the two date labels, the back icon and the search
 * button to the activity's single onClick, which switches on the view id. The clickable views are
 * kept so that unbind can null the fields and remove the listeners; unbind throws if it is called
 * twice.
 */
package com.seldator.cxj.merchant.workManager.electric.ui;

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

public class ElectricOrderSearchActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which also marks the bindings as cleared.
   */
  private ElectricOrderSearchActivity target;

  /**
   * Each of these four views holds a listener that captures the activity, so they are kept until
   * unbind detaches them.
   */
  private View viewStartTime;

  private View viewEndTime;

  private View viewBack;

  private View viewSearchOrder;

  @UiThread
  public ElectricOrderSearchActivity_ViewBinding(ElectricOrderSearchActivity target) {
    // Binds against the decor view, so each id must exist in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectricOrderSearchActivity_ViewBinding(final ElectricOrderSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws at once, with the field name in the message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_bicycle_order, "field 'searchView'", SearchView.class);
    target.rcy_bicycle = Utils.findRequiredViewAsType(source, R.id.rcy_bicycle_search_order, "field 'rcy_bicycle'", EmptyRecycleView.class);
    target.tv_emptyText = Utils.findRequiredViewAsType(source, R.id.tv_emptyText, "field 'tv_emptyText'", TextView.class);
    // The date labels act both as fields, which the activity reads and writes, and as click
    // targets that open the pickers, so each is found once and cast.
    view = Utils.findRequiredView(source, R.id.tv_bicycle_orderStartTime, "field 'tv_StartTime' and method 'onClick'");
    target.tv_StartTime = Utils.castView(view, R.id.tv_bicycle_orderStartTime, "field 'tv_StartTime'", TextView.class);
    viewStartTime = view;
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
    // The back icon and the search button are bound only for clicks, so no activity field receives
    // them.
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
    ElectricOrderSearchActivity target = this.target;
    // A second unbind fails here instead of dereferencing views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.searchView = null;
    target.rcy_bicycle = null;
    target.tv_emptyText = null;
    target.tv_StartTime = null;
    target.tv_EndTime = null;
    target.tv_showStartTime = null;
    target.tv_showEndTime = null;

    // Removing the listeners drops the references that lead back to the activity.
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
