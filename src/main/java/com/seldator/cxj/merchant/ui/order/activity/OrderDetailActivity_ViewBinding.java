/*
 * Binds the fourteen views of an OrderDetailActivity: the toolbar, its title text and twelve order
 * detail text views. Each is found by id and assigned to the matching activity field. unbind sets
 * all fourteen fields back to null and can run only once.
 */
package com.seldator.cxj.merchant.ui.order.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Using the window's decor view as the search root means ids are looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    // target is stored first so that unbind can later reach the same activity.
    this.target = target;

    // Lookups run in this order and stop at the first id that is absent or not of the named type.
    // That lookup throws with the quoted field name, and the fields listed after it stay unset.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.text_toolTitle_order_detail, "field 'toolbarTitle'", TextView.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.text_order_detail_project, "field 'projectName'", TextView.class);
    target.unitPrice = Utils.findRequiredViewAsType(source, R.id.text_order_detail_unitPrice, "field 'unitPrice'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.text_order_detail_orderNum, "field 'orderNum'", TextView.class);
    target.preferentialSum = Utils.findRequiredViewAsType(source, R.id.text_order_detail_PreferentialSum, "field 'preferentialSum'", TextView.class);
    target.actualMoney = Utils.findRequiredViewAsType(source, R.id.text_order_detail_actualMoney, "field 'actualMoney'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.text_order_detail_orderStatus, "field 'orderStatus'", TextView.class);
    target.periodOfValidity = Utils.findRequiredViewAsType(source, R.id.text_order_detail_periodOfValidity, "field 'periodOfValidity'", TextView.class);
    target.linkName = Utils.findRequiredViewAsType(source, R.id.text_order_detail_linkmanName, "field 'linkName'", TextView.class);
    target.contactPhone = Utils.findRequiredViewAsType(source, R.id.text_order_detail_contactPhone, "field 'contactPhone'", TextView.class);
    target.tradingTime = Utils.findRequiredViewAsType(source, R.id.text_order_detail_tradingTime, "field 'tradingTime'", TextView.class);
    target.payTime = Utils.findRequiredViewAsType(source, R.id.text_order_detail_payTime, "field 'payTime'", TextView.class);
    target.refundTime = Utils.findRequiredViewAsType(source, R.id.text_order_detail_refundTime, "field 'refundTime'", TextView.class);
    // The Toolbar type here is the AndroidX one, so the layout must use that class or the type
    // check throws.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_order_detail_activity, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // target is read into a local before the field is cleared, so the resets below still reach the
    // activity; a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.projectName = null;
    target.unitPrice = null;
    target.orderNum = null;
    target.preferentialSum = null;
    target.actualMoney = null;
    target.orderStatus = null;
    target.periodOfValidity = null;
    target.linkName = null;
    target.contactPhone = null;
    target.tradingTime = null;
    target.payTime = null;
    target.refundTime = null;
    target.toolbar = null;
  }
}
