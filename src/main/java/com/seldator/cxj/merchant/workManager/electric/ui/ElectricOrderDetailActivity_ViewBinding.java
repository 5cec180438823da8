/*
 * Wires the order-detail screen's views and click handlers into an ElectricOrderDetailActivity and
 * later releases them. The constructor looks up each view by resource id under a root view, writes
 * it into the activity's fields, and attaches listeners that forward clicks to the activity's
 * onClick. The binding holds the activity and the two clickable views so that unbind can later
 * null the fields and detach the listeners. unbind may be called once only; a second call throws.
 */
package com.seldator.cxj.merchant.workManager.electric.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;

public class ElectricOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings were already
   * cleared.
   */
  private ElectricOrderDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener that the constructor set on the back icon.
   */
  private View viewBack;

  /**
   * Kept only so unbind can detach the refund button's click listener after the field has been
   * nulled.
   */
  private View viewRefundAmount;

  @UiThread
  public ElectricOrderDetailActivity_ViewBinding(ElectricOrderDetailActivity target) {
    // Uses the window's decor view as the root, so every id below must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectricOrderDetailActivity_ViewBinding(final ElectricOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type, so a layout change surfaces at bind time rather than as a later null.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_orderNum = Utils.findRequiredViewAsType(source, R.id.tv_bicycle_detail_order_number, "field 'tv_orderNum'", TextView.class);
    target.tv_merchantNum = Utils.findRequiredViewAsType(source, R.id.tv_bicycle_detail_merchant_number, "field 'tv_merchantNum'", TextView.class);
    target.tv_bicycleNum = Utils.findRequiredViewAsType(source, R.id.tv_bicycle_detail_bicycle_number, "field 'tv_bicycleNum'", TextView.class);
    target.tv_leaseStation = Utils.findRequiredViewAsType(source, R.id.tv_bicycle_detail_lease_station, "field 'tv_leaseStation'", TextView.class);
    target.tv_alsoStation = Utils.findRequiredViewAsType(source, R.id.tv_bicycle_detail_also_station, "field 'tv_alsoStation'", TextView.class);
    target.tv_orderStatus = Utils.findRequiredViewAsType(source, R.id.tv_bicycle_detail_order_status, "field 'tv_orderStatus'", TextView.class);
    target.tv_startTime = Utils.findRequiredViewAsType(source, R.id.tv_bicycle_detail_order_start_time, "field 'tv_startTime'", TextView.class);
    target.tv_endTime = Utils.findRequiredViewAsType(source, R.id.tv_bicycle_detail_end_time, "field 'tv_endTime'", TextView.class);
    target.tv_orderTime = Utils.findRequiredViewAsType(source, R.id.tv_bicycle_detail_order_time, "field 'tv_orderTime'", TextView.class);
    target.tv_totalAmount = Utils.findRequiredViewAsType(source, R.id.tv_bicycle_detail_total_amount, "field 'tv_totalAmount'", TextView.class);
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_inputRefundAmount, "field 'et_input'", EditText.class);
    target.et_input_reason = Utils.findRequiredViewAsType(source, R.id.et_inputRefundReason, "field 'et_input_reason'", EditText.class);
    target.tv_userPhone = Utils.findRequiredViewAsType(source, R.id.tv_bicycle_detail_user_phone, "field 'tv_userPhone'", TextView.class);
    target.tv_inputRefundAmount = Utils.findRequiredViewAsType(source, R.id.tv_inputRefundAmount, "field 'tv_inputRefundAmount'", TextView.class);
    target.tv_inputRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_inputRefundReason, "field 'tv_inputRefundReason'", TextView.class);
    // The refund button serves both as a field and as a click source, so it is found once, cast
    // for the field and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.btn_bicycle_refundAmount, "field 'btn_bicycle_refundAmount' and method 'onClick'");
    target.btn_bicycle_refundAmount = Utils.castView(view, R.id.btn_bicycle_refundAmount, "field 'btn_bicycle_refundAmount'", Button.class);
    viewRefundAmount = view;
    // Routes the click through the library's debouncing listener, so quick repeated taps are
    // filtered before the activity's onClick sees them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back icon is bound only for its click, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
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
    ElectricOrderDetailActivity target = this.target;
    // Guards against a double unbind, because the fields and listeners below would already be
    // gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind call hits the guard above.
    this.target = null;

    target.tv_title = null;
    target.tv_orderNum = null;
    target.tv_merchantNum = null;
    target.tv_bicycleNum = null;
    target.tv_leaseStation = null;
    target.tv_alsoStation = null;
    target.tv_orderStatus = null;
    target.tv_startTime = null;
    target.tv_endTime = null;
    target.tv_orderTime = null;
    target.tv_totalAmount = null;
    target.et_input = null;
    target.et_input_reason = null;
    target.tv_userPhone = null;
    target.tv_inputRefundAmount = null;
    target.tv_inputRefundReason = null;
    target.btn_bicycle_refundAmount = null;

    // Detaching the listeners drops the anonymous classes that capture the activity, so the views
    // no longer keep it alive.
    viewRefundAmount.setOnClickListener(null);
    viewRefundAmount = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
