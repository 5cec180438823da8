/*
 * Finds the toolbar, pager, tab strip and title text of an OrderListActivity by id and assigns
 * them to its fields. unbind sets those four fields back to null and may run only once.
 */
package com.seldator.cxj.merchant.ui.order.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;
import com.google.android.material.tabs.TabLayout;

public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target) {
    // Uses the window's decor view as the root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or of another view type, so a layout change that
    // renames an id fails here at bind time.
    target.tool = Utils.findRequiredViewAsType(source, R.id.toolbar_order_activity, "field 'tool'", Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_orderList, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_orderList, "field 'tabLayout'", TabLayout.class);
    target.text_toolbar = Utils.findRequiredViewAsType(source, R.id.text_toolTitle_order, "field 'text_toolbar'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tool = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.text_toolbar = null;
  }
}
