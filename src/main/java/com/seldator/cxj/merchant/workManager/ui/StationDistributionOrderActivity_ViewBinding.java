/*
 * Binds the tab bar, pager and title views of StationDistributionOrderActivity into its fields by
 * id and routes clicks on the back icon to its onClick. unbind clears those fields and the
 * listener and can be called only once.
 */
package com.seldator.cxj.merchant.workManager.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;
import com.google.android.material.tabs.TabLayout;

public class StationDistributionOrderActivity_ViewBinding implements Unbinder {
  private StationDistributionOrderActivity target;

  /**
   * Held so unbind can remove the listener, whose inner class keeps the activity referenced.
   */
  private View backView;

  @UiThread
  public StationDistributionOrderActivity_ViewBinding(StationDistributionOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StationDistributionOrderActivity_ViewBinding(final StationDistributionOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_station_order, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_station_order, "field 'viewPager'", ViewPager.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    // Debounced, so a fast second tap is ignored until the main thread has handled the first.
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
    StationDistributionOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated unbind fails at the check above.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.tv_title = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
