/*
 * Connects OrderRefundActivity's thirteen view fields to the widgets in its window, and sends
 * clicks on the back and refund widgets to the activity's onClick. The constructor fills every
 * field by id and fails if a widget is missing or of the wrong type. It keeps the two clickable
 * views so that unbind can remove their listeners. unbind nulls all thirteen fields and both
 * listeners, and throws if called a second time.
 */
package com.seldator.cxj.merchant.workManager.visit.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;

public class OrderRefundActivity_ViewBinding implements Unbinder {
  private OrderRefundActivity target;

  private View viewBack;

  private View viewRefund;

  @UiThread
  public OrderRefundActivity_ViewBinding(OrderRefundActivity target) {
    // Binds against the decor view, so widgets are searched across the whole window and the
    // content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderRefundActivity_ViewBinding(final OrderRefundActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text only names the field in the error raised when the id is absent or the widget
    // has another type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_visit_detail_order_number = Utils.findRequiredViewAsType(source, R.id.tv_visit_detail_order_number, "field 'tv_visit_detail_order_number'", TextView.class);
    target.tv_visit_detail_merchant_number = Utils.findRequiredViewAsType(source, R.id.tv_visit_detail_merchant_number, "field 'tv_visit_detail_merchant_number'", TextView.class);
    target.tv_visit_buyTime = Utils.findRequiredViewAsType(source, R.id.tv_visit_buyTime, "field 'tv_visit_buyTime'", TextView.class);
    target.tv_visit_userNum = Utils.findRequiredViewAsType(source, R.id.tv_visit_userNum, "field 'tv_visit_userNum'", TextView.class);
    target.tv_visit_verifyTime = Utils.findRequiredViewAsType(source, R.id.tv_visit_verifyTime, "field 'tv_visit_verifyTime'", TextView.class);
    target.tv_visit_verifyLeftTime = Utils.findRequiredViewAsType(source, R.id.tv_visit_verifyLeftTime, "field 'tv_visit_verifyLeftTime'", TextView.class);
    target.tv_visit_lineName = Utils.findRequiredViewAsType(source, R.id.tv_visit_lineName, "field 'tv_visit_lineName'", TextView.class);
    target.tv_visit_ticketName = Utils.findRequiredViewAsType(source, R.id.tv_visit_ticketName, "field 'tv_visit_ticketName'", TextView.class);
    target.tv_visit_order_totalAmount = Utils.findRequiredViewAsType(source, R.id.tv_visit_order_totalAmount, "field 'tv_visit_order_totalAmount'", TextView.class);
    target.tv_visit_order_refundAmount = Utils.findRequiredViewAsType(source, R.id.tv_visit_order_refundAmount, "field 'tv_visit_order_refundAmount'", TextView.class);
    target.et_inputRefundAmount = Utils.findRequiredViewAsType(source, R.id.et_inputRefundAmount, "field 'et_inputRefundAmount'", EditText.class);
    target.et_inputRefundReason = Utils.findRequiredViewAsType(source, R.id.et_inputRefundReason, "field 'et_inputRefundReason'", EditText.class);
    // The back and refund widgets get no field on the activity. Only their listeners are bound,
    // and the views are kept here for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled. This keeps a double tap on the refund button from opening two confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_visit_refundAmount, "method 'onClick'");
    viewRefund = view;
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
    OrderRefundActivity target = this.target;
    // A null target marks an earlier unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_visit_detail_order_number = null;
    target.tv_visit_detail_merchant_number = null;
    target.tv_visit_buyTime = null;
    target.tv_visit_userNum = null;
    target.tv_visit_verifyTime = null;
    target.tv_visit_verifyLeftTime = null;
    target.tv_visit_lineName = null;
    target.tv_visit_ticketName = null;
    target.tv_visit_order_totalAmount = null;
    target.tv_visit_order_refundAmount = null;
    target.et_inputRefundAmount = null;
    target.et_inputRefundReason = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so these views
    // stop keeping it reachable.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRefund.setOnClickListener(null);
    viewRefund = null;
  }
}
