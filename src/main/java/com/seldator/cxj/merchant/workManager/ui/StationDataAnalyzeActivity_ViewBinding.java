/*
 * Connects StationDataAnalyzeActivity to its layout by finding the title and five chart views by
 * id and writing them into the activity's fields. It then wires the back icon so clicks reach the
 * activity's onClick. unbind reverses both steps, nulling the fields and removing the click
 * listener, and may run only once.
 */
package com.seldator.cxj.merchant.workManager.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

public class StationDataAnalyzeActivity_ViewBinding implements Unbinder {
  private StationDataAnalyzeActivity target;

  /**
   * Kept so unbind can detach the listener, which holds a reference to the activity.
   */
  private View backView;

  @UiThread
  public StationDataAnalyzeActivity_ViewBinding(StationDataAnalyzeActivity target) {
    // Searches from the window's decor view, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StationDataAnalyzeActivity_ViewBinding(final StationDataAnalyzeActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.customerNumChart = Utils.findRequiredViewAsType(source, R.id.line_chart_customerNum, "field 'customerNumChart'", LineChart.class);
    target.sellShopChart = Utils.findRequiredViewAsType(source, R.id.line_chart_sellShop, "field 'sellShopChart'", LineChart.class);
    target.hotRegionChart = Utils.findRequiredViewAsType(source, R.id.line_chart_hotRegion, "field 'hotRegionChart'", LineChart.class);
    target.customerSourceChart = Utils.findRequiredViewAsType(source, R.id.line_chart_customerSource, "field 'customerSourceChart'", LineChart.class);
    target.genderAnalyzeChart = Utils.findRequiredViewAsType(source, R.id.bar_chart_genderAnalyze, "field 'genderAnalyzeChart'", BarChart.class);
    // The description names the bound method and appears in the exception thrown if iv_back is
    // missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    // Ignores further clicks until the main thread has processed the current one, so quick repeat
    // taps do not reach onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StationDataAnalyzeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind hit the exception above.
    this.target = null;

    target.tv_title = null;
    target.customerNumChart = null;
    target.sellShopChart = null;
    target.hotRegionChart = null;
    target.customerSourceChart = null;
    target.genderAnalyzeChart = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
