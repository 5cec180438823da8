/*
 * Connects RentalCarOrderDetailActivity to its layout. The constructor looks up each annotated
 * view by its id and assigns it to the activity's matching field, then wires the back icon and the
 * refund button to the activity's onClick. unbind reverses this by nulling every field and
 * removing both click listeners. The saved target acts as a guard, so a second unbind fails, and
 * the two click views are kept in fields so unbind can reach them.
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

public class RentalCarOrderDetailActivity_ViewBinding implements Unbinder {
  private RentalCarOrderDetailActivity target;

  private View backView;

  private View refundAmountView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * window.
   */
  @UiThread
  public RentalCarOrderDetailActivity_ViewBinding(RentalCarOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentalCarOrderDetailActivity_ViewBinding(final RentalCarOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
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
    // The description string names the bound method in the error raised if this view is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap does not open two refund confirmations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bicycle_refundAmount, "method 'onClick'");
    refundAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RentalCarOrderDetailActivity target = this.target;
    // The target field doubles as the bound flag. It is cleared first, so a second call throws
    // instead of working on fields that were already cleared.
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

    // Removes each listener before dropping the view reference, so the views no longer hold
    // listeners that call into the activity.
    backView.setOnClickListener(null);
    backView = null;
    refundAmountView.setOnClickListener(null);
    refundAmountView = null;
  }
}
