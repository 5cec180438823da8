/*
 * Connects BicycleOrderDetailActivity's annotated fields and click handler to the views in its
 * layout, and can undo that wiring. The constructor looks up each required view by id and assigns
 * it to the matching activity field. It also attaches click listeners to the refund button and the
 * back icon, and both forward to the activity's onClick, which tells them apart by id. unbind
 * reverses this once by clearing the fields and detaching the listeners.
 */
package com.seldator.cxj.merchant.workManager.bicycleManager.ui;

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

public class BicycleOrderDetailActivity_ViewBinding implements Unbinder {
  private BicycleOrderDetailActivity target;

  /**
   * Kept only so unbind can detach the refund button's listener.
   */
  private View refundAmountView;

  /**
   * The back icon has no activity field, so this is the only reference to it that unbind can use.
   */
  private View backView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set or the
   * required lookups fail.
   */
  @UiThread
  public BicycleOrderDetailActivity_ViewBinding(BicycleOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BicycleOrderDetailActivity_ViewBinding(final BicycleOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, naming the field, if the id is absent or the view
    // is not of the given type.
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
    // The refund button is looked up once and used both as the field value and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.btn_bicycle_refundAmount, "field 'btn_bicycle_refundAmount' and method 'onClick'");
    target.btn_bicycle_refundAmount = Utils.castView(view, R.id.btn_bicycle_refundAmount, "field 'btn_bicycle_refundAmount'", Button.class);
    refundAmountView = view;
    // The debouncing listener ignores clicks that arrive before the previous click has been
    // processed on the main thread, which limits repeated opening of the refund dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Captures target and then nulls this.target, so a second call throws. After clearing every
   * field, it removes both click listeners so the views no longer call into the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    BicycleOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    refundAmountView.setOnClickListener(null);
    refundAmountView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
