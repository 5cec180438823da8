/*
 * ButterKnife view binding for CruiseBoatOrderDetailActivity. The constructor finds each view
 * named by an @BindView id under source and assigns it to the matching field. It also sends clicks
 * on the refund button and the back icon to the activity's onClick through debouncing listeners.
 * unbind reverses this by nulling every field and removing both listeners. The views must exist
 * when the binding is built, and unbind may be called only once.
 */
package com.seldator.cxj.merchant.workManager.boat.ui;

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

public class CruiseBoatOrderDetailActivity_ViewBinding implements Unbinder {
  private CruiseBoatOrderDetailActivity target;

  /**
   * Both clickable views are kept so unbind can remove their listeners.
   */
  private View refundAmountView;

  private View backView;

  @UiThread
  public CruiseBoatOrderDetailActivity_ViewBinding(CruiseBoatOrderDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CruiseBoatOrderDetailActivity_ViewBinding(final CruiseBoatOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the given field description if the id is missing from the
    // layout or is not of the stated type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_orderNum = Utils.findRequiredViewAsType(source, R.id.tv_boat_detail_order_number, "field 'tv_orderNum'", TextView.class);
    target.tv_merchantNum = Utils.findRequiredViewAsType(source, R.id.tv_boat_detail_merchant_number, "field 'tv_merchantNum'", TextView.class);
    target.tv_bicycleNum = Utils.findRequiredViewAsType(source, R.id.tv_boat_detail_bicycle_number, "field 'tv_bicycleNum'", TextView.class);
    target.tv_boat_detail_bicycleNum = Utils.findRequiredViewAsType(source, R.id.tv_boat_detail_bicycleNum, "field 'tv_boat_detail_bicycleNum'", TextView.class);
    target.tv_leaseStation = Utils.findRequiredViewAsType(source, R.id.tv_boat_detail_lease_station, "field 'tv_leaseStation'", TextView.class);
    target.tv_boat_detail_leaseStation = Utils.findRequiredViewAsType(source, R.id.tv_boat_detail_leaseStation, "field 'tv_boat_detail_leaseStation'", TextView.class);
    target.tv_alsoStation = Utils.findRequiredViewAsType(source, R.id.tv_boat_detail_also_station, "field 'tv_alsoStation'", TextView.class);
    target.tv_boat_detail_alsoStation = Utils.findRequiredViewAsType(source, R.id.tv_boat_detail_alsoStation, "field 'tv_boat_detail_alsoStation'", TextView.class);
    target.tv_orderStatus = Utils.findRequiredViewAsType(source, R.id.tv_boat_detail_order_status, "field 'tv_orderStatus'", TextView.class);
    target.tv_startTime = Utils.findRequiredViewAsType(source, R.id.tv_boat_detail_order_start_time, "field 'tv_startTime'", TextView.class);
    target.tv_endTime = Utils.findRequiredViewAsType(source, R.id.tv_boat_detail_end_time, "field 'tv_endTime'", TextView.class);
    target.tv_orderTime = Utils.findRequiredViewAsType(source, R.id.tv_boat_detail_order_time, "field 'tv_orderTime'", TextView.class);
    target.tv_totalAmount = Utils.findRequiredViewAsType(source, R.id.tv_boat_detail_total_amount, "field 'tv_totalAmount'", TextView.class);
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_inputRefundAmount, "field 'et_input'", EditText.class);
    target.et_input_reason = Utils.findRequiredViewAsType(source, R.id.et_inputRefundReason, "field 'et_input_reason'", EditText.class);
    target.tv_inputRefundAmount = Utils.findRequiredViewAsType(source, R.id.tv_inputRefundAmount, "field 'tv_inputRefundAmount'", TextView.class);
    target.tv_inputRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_inputRefundReason, "field 'tv_inputRefundReason'", TextView.class);
    // The button is looked up once and used both as a field and as a click source, which is why
    // its description names the field and the method.
    view = Utils.findRequiredView(source, R.id.btn_boat_refundAmount, "field 'btn_boat_refundAmount' and method 'onClick'");
    target.btn_boat_refundAmount = Utils.castView(view, R.id.btn_boat_refundAmount, "field 'btn_boat_refundAmount'", Button.class);
    refundAmountView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_boat_detail_user_phone, "field 'tv_phone'", TextView.class);
    // The back icon has no field; it is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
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
    CruiseBoatOrderDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so no state points to a half-cleared activity.
    this.target = null;

    target.tv_title = null;
    target.tv_orderNum = null;
    target.tv_merchantNum = null;
    target.tv_bicycleNum = null;
    target.tv_boat_detail_bicycleNum = null;
    target.tv_leaseStation = null;
    target.tv_boat_detail_leaseStation = null;
    target.tv_alsoStation = null;
    target.tv_boat_detail_alsoStation = null;
    target.tv_orderStatus = null;
    target.tv_startTime = null;
    target.tv_endTime = null;
    target.tv_orderTime = null;
    target.tv_totalAmount = null;
    target.et_input = null;
    target.et_input_reason = null;
    target.tv_inputRefundAmount = null;
    target.tv_inputRefundReason = null;
    target.btn_boat_refundAmount = null;
    target.tv_phone = null;

    // Removing the listeners breaks the link from the views back to the activity.
    refundAmountView.setOnClickListener(null);
    refundAmountView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
