/*
 * Connects YachtOrderDetailActivity's annotated fields to the views in its layout and sends clicks
 * on the refund button and the back icon to the activity's onClick. The constructor looks up each
 * view by resource id under the given root and assigns it straight into the activity's fields. It
 * also keeps the two clickable views so that unbind can later detach their listeners. unbind may
 * run only once; afterwards the activity's view fields are null and the binding holds no reference
 * to it.
 */
package com.seldator.cxj.merchant.workManager.yacht.ui;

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

public class YachtOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads a null here as a sign that it was
   * already called.
   */
  private YachtOrderDetailActivity target;

  /**
   * Kept apart from target.btn_bicycle_refundAmount because unbind nulls that field before it
   * detaches this view's listener.
   */
  private View refundButtonView;

  /**
   * The back icon has no field in the activity, so this is the only reference through which its
   * listener can be removed.
   */
  private View backButtonView;

  @UiThread
  public YachtOrderDetailActivity_ViewBinding(YachtOrderDetailActivity target) {
    // Binds against the whole window's decor view, so the activity's content view must already be
    // set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YachtOrderDetailActivity_ViewBinding(final YachtOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view is not of the
    // requested class, and the description string names the field in that error; fields bound
    // before the failing one stay assigned.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Field names and resource ids differ, for example tv_orderNum comes from the bicycle detail
    // order number id, so renaming either side means changing this mapping.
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
    // Looked up as a plain View once, so the same object serves both the cast to Button and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.btn_bicycle_refundAmount, "field 'btn_bicycle_refundAmount' and method 'onClick'");
    target.btn_bicycle_refundAmount = Utils.castView(view, R.id.btn_bicycle_refundAmount, "field 'btn_bicycle_refundAmount'", Button.class);
    refundButtonView = view;
    // Clicks are debounced, so a rapid second tap on refund is dropped instead of reaching onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only the click is bound here; onClick must tell this view apart from the refund button by
    // its id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backButtonView = view;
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
    YachtOrderDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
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

    // Each anonymous listener captures target, so removing them keeps a view that outlives the
    // activity from holding it reachable.
    refundButtonView.setOnClickListener(null);
    refundButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
