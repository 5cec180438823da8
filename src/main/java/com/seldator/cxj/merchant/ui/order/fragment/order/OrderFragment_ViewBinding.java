/*
 * Connects OrderFragment's annotated fields and click method to the inflated layout. The
 * constructor looks up five views by ID and assigns them to the fragment's fields, then wires two
 * more views to its onClick. unbind reverses this and can succeed only once: it nulls its target
 * and throws on a second call.
 */
package com.seldator.cxj.merchant.ui.order.fragment.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;
import com.github.mikephil.charting.charts.LineChart;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  private View viewRefreshDataToday;

  private View viewGetScenic;

  /**
   * findRequiredView and findRequiredViewAsType throw if an ID is missing from the layout or has
   * the wrong type, naming the field or method in the message.
   */
  @UiThread
  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    this.target = target;

    View view;
    target.chart_main = Utils.findRequiredViewAsType(source, R.id.line_chart_main, "field 'chart_main'", LineChart.class);
    target.rcy_module = Utils.findRequiredViewAsType(source, R.id.rcy_module, "field 'rcy_module'", RecyclerView.class);
    target.tv_ticketNumber = Utils.findRequiredViewAsType(source, R.id.tv_ticketNumber, "field 'tv_ticketNumber'", TextView.class);
    target.tv_userName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tv_userName'", TextView.class);
    target.dateToday = Utils.findRequiredViewAsType(source, R.id.tv_dateToday, "field 'dateToday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_refresh_data_today, "method 'onClick'");
    viewRefreshDataToday = view;
    // Both clicks go to the fragment's single onClick; DebouncingOnClickListener suppresses a
    // quick second click before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_getScenic, "method 'onClick'");
    viewGetScenic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clearing the fields drops the fragment's references to the destroyed views, and removing the
   * listeners stops those views from holding on to the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chart_main = null;
    target.rcy_module = null;
    target.tv_ticketNumber = null;
    target.tv_userName = null;
    target.dateToday = null;

    viewRefreshDataToday.setOnClickListener(null);
    viewRefreshDataToday = null;
    viewGetScenic.setOnClickListener(null);
    viewGetScenic = null;
  }
}
