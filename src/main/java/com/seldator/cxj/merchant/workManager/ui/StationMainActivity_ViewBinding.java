/*
 * Binds the station screen's chart, module list and four text views from the activity's layout
 * into fields on the activity, and routes clicks on the account button and the refresh-today icon
 * to the activity's single onClick handler. unbind reverses every step: it clears those fields and
 * detaches both click listeners.
 */
package com.seldator.cxj.merchant.workManager.ui;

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

public class StationMainActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; unbind treats null here as proof that it has already run
   * once.
   */
  private StationMainActivity target;

  private View viewMyAccount;

  private View viewRefreshDataToday;

  @UiThread
  public StationMainActivity_ViewBinding(StationMainActivity target) {
    // The activity form looks views up in the whole window's decor view, so it must run after the
    // content view is set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StationMainActivity_ViewBinding(final StationMainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view is not of the given
    // class; the quoted text names the field in that error.
    target.chart_main = Utils.findRequiredViewAsType(source, R.id.line_chart_main, "field 'chart_main'", LineChart.class);
    target.rcy_module = Utils.findRequiredViewAsType(source, R.id.rcy_module, "field 'rcy_module'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_titleOfProject, "field 'tv_title'", TextView.class);
    target.tv_ticketNumber = Utils.findRequiredViewAsType(source, R.id.tv_ticketNumber, "field 'tv_ticketNumber'", TextView.class);
    target.tv_ticketNum = Utils.findRequiredViewAsType(source, R.id.tv_ticketNum, "field 'tv_ticketNum'", TextView.class);
    target.tv_turnover = Utils.findRequiredViewAsType(source, R.id.tv_turnover, "field 'tv_turnover'", TextView.class);
    // Both clickable views are kept in fields only so unbind can detach their listeners later.
    view = Utils.findRequiredView(source, R.id.btn_station_my_account, "method 'onClick'");
    viewMyAccount = view;
    // The debouncing listener ignores a repeated click that arrives before the current one is
    // finished; both views call the same target.onClick, which must tell them apart by the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_refresh_data_today, "method 'onClick'");
    viewRefreshDataToday = view;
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
    StationMainActivity target = this.target;
    // A second unbind throws instead of silently passing, because target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chart_main = null;
    target.rcy_module = null;
    target.tv_title = null;
    target.tv_ticketNumber = null;
    target.tv_ticketNum = null;
    target.tv_turnover = null;

    // Removing the listeners drops the anonymous classes that hold a reference to the activity.
    viewMyAccount.setOnClickListener(null);
    viewMyAccount = null;
    viewRefreshDataToday.setOnClickListener(null);
    viewRefreshDataToday = null;
  }
}
