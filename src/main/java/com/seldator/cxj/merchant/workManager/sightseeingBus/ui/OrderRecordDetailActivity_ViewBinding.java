/*
 * Connects OrderRecordDetailActivity's annotated fields and back-button handler to the views of
 * its layout. The constructor finds each view by resource ID under a root view, casts it to
 * TextView and stores it in the matching activity field. It then wires the back icon so that a
 * click reaches the activity's onClick. unbind undoes all of this once: it nulls every field,
 * removes the click listener and forgets the target, so a second call fails.
 */
package com.seldator.cxj.merchant.workManager.sightseeingBus.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;

/**
 * Implements Unbinder, so whoever creates this object keeps it and calls unbind when the views are
 * no longer needed.
 */
public class OrderRecordDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private OrderRecordDetailActivity target;

  /**
   * Kept only so that unbind can remove the listener set on it.
   */
  private View backView;

  @UiThread
  public OrderRecordDetailActivity_ViewBinding(OrderRecordDetailActivity target) {
    // Uses the window's decor view as the root, so the lookups search every view the activity has
    // placed in its window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderRecordDetailActivity_ViewBinding(final OrderRecordDetailActivity target,
      View source) {
    // Stored so that unbind can later reach the same activity and clear its fields.
    this.target = target;

    View view;
    // Every lookup is required: if the ID is absent or the view is not a TextView, ButterKnife's
    // Utils throws, and the quoted text names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The pairing is case-sensitive: R.id.tv_orderType goes to tv_order_type and R.id.tv_OrderType
    // goes to tv_orderType. Swapping two of these lines would change which view the activity
    // writes values into.
    target.tv_order_type = Utils.findRequiredViewAsType(source, R.id.tv_orderType, "field 'tv_order_type'", TextView.class);
    target.tv_orderType = Utils.findRequiredViewAsType(source, R.id.tv_OrderType, "field 'tv_orderType'", TextView.class);
    target.tv_car_num = Utils.findRequiredViewAsType(source, R.id.tv_carNum, "field 'tv_car_num'", TextView.class);
    target.tv_carNum = Utils.findRequiredViewAsType(source, R.id.tv_CarNum, "field 'tv_carNum'", TextView.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_orderNum, "field 'tv_order_num'", TextView.class);
    target.tv_orderNum = Utils.findRequiredViewAsType(source, R.id.tv_OrderNum, "field 'tv_orderNum'", TextView.class);
    target.tv_order_startTime = Utils.findRequiredViewAsType(source, R.id.tv_order_startTime, "field 'tv_order_startTime'", TextView.class);
    target.tv_orderStartTime = Utils.findRequiredViewAsType(source, R.id.tv_OrderStartTime, "field 'tv_orderStartTime'", TextView.class);
    target.tv_order_endTime = Utils.findRequiredViewAsType(source, R.id.tv_order_endTime, "field 'tv_order_endTime'", TextView.class);
    target.tv_orderEndTime = Utils.findRequiredViewAsType(source, R.id.tv_OrderEndTime, "field 'tv_orderEndTime'", TextView.class);
    target.tv_order_whenLong = Utils.findRequiredViewAsType(source, R.id.tv_order_whenLong, "field 'tv_order_whenLong'", TextView.class);
    target.tv_orderWhenLong = Utils.findRequiredViewAsType(source, R.id.tv_OrderWhenLong, "field 'tv_orderWhenLong'", TextView.class);
    target.tv_get_carStation = Utils.findRequiredViewAsType(source, R.id.tv_get_car_station, "field 'tv_get_carStation'", TextView.class);
    target.tv_getCarStation = Utils.findRequiredViewAsType(source, R.id.tv_GetCarStation, "field 'tv_getCarStation'", TextView.class);
    target.tv_back_carStation = Utils.findRequiredViewAsType(source, R.id.tv_back_car_station, "field 'tv_back_carStation'", TextView.class);
    target.tv_backCarStation = Utils.findRequiredViewAsType(source, R.id.tv_BackCarStation, "field 'tv_backCarStation'", TextView.class);
    target.tv_start_price = Utils.findRequiredViewAsType(source, R.id.tv_start_price, "field 'tv_start_price'", TextView.class);
    target.tv_startPrice = Utils.findRequiredViewAsType(source, R.id.tv_StartPrice, "field 'tv_startPrice'", TextView.class);
    target.tv_travel_price = Utils.findRequiredViewAsType(source, R.id.tv_travel_price, "field 'tv_travel_price'", TextView.class);
    target.tv_travelPrice = Utils.findRequiredViewAsType(source, R.id.tv_TravelPrice, "field 'tv_travelPrice'", TextView.class);
    target.tv_lock_car_price = Utils.findRequiredViewAsType(source, R.id.tv_lock_car_price, "field 'tv_lock_car_price'", TextView.class);
    target.tv_lockCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_LockCarPrice, "field 'tv_lockCarPrice'", TextView.class);
    target.tv_recharge_amount = Utils.findRequiredViewAsType(source, R.id.tv_recharge_amount, "field 'tv_recharge_amount'", TextView.class);
    target.tv_rechargeAmount = Utils.findRequiredViewAsType(source, R.id.tv_RechargeAmount, "field 'tv_rechargeAmount'", TextView.class);
    target.tv_arrearage_amount = Utils.findRequiredViewAsType(source, R.id.tv_arrearage_amount, "field 'tv_arrearage_amount'", TextView.class);
    target.tv_arrearageAmount = Utils.findRequiredViewAsType(source, R.id.tv_ArrearageAmount, "field 'tv_arrearageAmount'", TextView.class);
    target.tv_un_refund_amount = Utils.findRequiredViewAsType(source, R.id.tv_unReturn_amount, "field 'tv_un_refund_amount'", TextView.class);
    target.tv_unRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_UnReturnAmount, "field 'tv_unRefundMoney'", TextView.class);
    target.tv_return_Amount = Utils.findRequiredViewAsType(source, R.id.tv_return_amount, "field 'tv_return_Amount'", TextView.class);
    target.tv_returnAmount = Utils.findRequiredViewAsType(source, R.id.tv_ReturnAmount, "field 'tv_returnAmount'", TextView.class);
    target.tv_consume_amount = Utils.findRequiredViewAsType(source, R.id.tv_consume_amount, "field 'tv_consume_amount'", TextView.class);
    target.tv_consumeAmount = Utils.findRequiredViewAsType(source, R.id.tv_ConsumeAmount, "field 'tv_consumeAmount'", TextView.class);
    // Looked up as a plain View because only its click is needed, and the quoted text names the
    // method that the click reaches.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    // DebouncingOnClickListener drops a click that follows another before the main thread has
    // reset it, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards the clicked view to the activity, whose onClick finishes it.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderRecordDetailActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is set back to null in the same order it was bound, releasing the activity's
    // references to the views.
    target.tv_title = null;
    target.tv_order_type = null;
    target.tv_orderType = null;
    target.tv_car_num = null;
    target.tv_carNum = null;
    target.tv_order_num = null;
    target.tv_orderNum = null;
    target.tv_order_startTime = null;
    target.tv_orderStartTime = null;
    target.tv_order_endTime = null;
    target.tv_orderEndTime = null;
    target.tv_order_whenLong = null;
    target.tv_orderWhenLong = null;
    target.tv_get_carStation = null;
    target.tv_getCarStation = null;
    target.tv_back_carStation = null;
    target.tv_backCarStation = null;
    target.tv_start_price = null;
    target.tv_startPrice = null;
    target.tv_travel_price = null;
    target.tv_travelPrice = null;
    target.tv_lock_car_price = null;
    target.tv_lockCarPrice = null;
    target.tv_recharge_amount = null;
    target.tv_rechargeAmount = null;
    target.tv_arrearage_amount = null;
    target.tv_arrearageAmount = null;
    target.tv_un_refund_amount = null;
    target.tv_unRefundMoney = null;
    target.tv_return_Amount = null;
    target.tv_returnAmount = null;
    target.tv_consume_amount = null;
    target.tv_consumeAmount = null;

    // Removing the listener drops the anonymous listener's reference to target, so the back view
    // no longer holds on to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
