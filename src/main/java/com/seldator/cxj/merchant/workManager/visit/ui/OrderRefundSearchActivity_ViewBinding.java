/*
 * Connects OrderRefundSearchActivity to its layout. It finds the title, list, empty-text and
 * search views by id, stores them in the activity's fields, and routes clicks on the back and
 * search buttons to the activity's onClick. Each lookup throws at once if its view is missing or
 * has the wrong type. unbind reverses all of this and may run only once.
 */
package com.seldator.cxj.merchant.workManager.visit.ui;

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

public class OrderRefundSearchActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity. unbind sets it to null, which is how a second unbind call is detected.
   */
  private OrderRefundSearchActivity activity;

  /**
   * Kept so that unbind can remove this view's click listener.
   */
  private View backView;

  private View searchOrderClickView;

  @UiThread
  public OrderRefundSearchActivity_ViewBinding(OrderRefundSearchActivity target) {
    // This form searches the window's decor view, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderRefundSearchActivity_ViewBinding(final OrderRefundSearchActivity target,
      View source) {
    this.activity = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rcy_order = Utils.findRequiredViewAsType(source, R.id.rcy_visit_order_refund, "field 'rcy_order'", EmptyRecycleView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_emptyText, "field 'tv_empty'", TextView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_visit_order_refund, "field 'searchView'", SearchView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    // The debouncing listener drops a click that follows too closely on an earlier one, then
    // forwards the click to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_visit_searchOrderClick, "method 'onClick'");
    searchOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderRefundSearchActivity target = activity;
    // A second call throws because the first call already cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.tv_title = null;
    target.rcy_order = null;
    target.tv_empty = null;
    target.searchView = null;

    // Clearing the listeners stops the views from holding a reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
    searchOrderClickView.setOnClickListener(null);
    searchOrderClickView = null;
  }
}
