/*
 * Generated ButterKnife binder for CheckBillActivity. The constructor finds each bound id in the
 * source view, casts it and assigns it to the activity's fields. It also routes the four click ids
 * to the activity's onClick through debouncing listeners. It keeps the clickable views so unbind
 * can remove their listeners, and unbind clears every field and works only once.
 */
package com.seldator.cxj.merchant.workManager.visit.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;

public class CheckBillActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as the guard against a second unbind.
   */
  private CheckBillActivity target;

  /**
   * Clickable views are kept only so unbind can detach their listeners.
   */
  private View viewCheckBill;

  private View viewStartTime;

  private View viewEndTime;

  private View viewBack;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  @UiThread
  public CheckBillActivity_ViewBinding(CheckBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckBillActivity_ViewBinding(final CheckBillActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or has the wrong type; the description string is used in that
    // error message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_orderNum = Utils.findRequiredViewAsType(source, R.id.tv_visit_billOrderNum, "field 'tv_orderNum'", TextView.class);
    target.tv_orderSum = Utils.findRequiredViewAsType(source, R.id.tv_visit_billOrderSum, "field 'tv_orderSum'", TextView.class);
    // The start field is both a bound field and a click source, so it is found once, cast, and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_visit_billStartTime, "field 'tv_startTime' and method 'onClick'");
    target.tv_startTime = Utils.castView(view, R.id.tv_visit_billStartTime, "field 'tv_startTime'", TextView.class);
    viewStartTime = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so one tap leads to one onClick
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_visit_billEndTime, "field 'tv_endTime' and method 'onClick'");
    target.tv_endTime = Utils.castView(view, R.id.tv_visit_billEndTime, "field 'tv_endTime'", TextView.class);
    viewEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_visit_billUserNum = Utils.findRequiredViewAsType(source, R.id.tv_visit_billUserNum, "field 'tv_visit_billUserNum'", TextView.class);
    target.tv_showStartTime = Utils.findRequiredViewAsType(source, R.id.tv_ShowStartTime, "field 'tv_showStartTime'", TextView.class);
    target.tv_showEndTime = Utils.findRequiredViewAsType(source, R.id.tv_ShowEndTime, "field 'tv_showEndTime'", TextView.class);
    target.tv_refundSum = Utils.findRequiredViewAsType(source, R.id.tv_visit_billOrderRefundSum, "field 'tv_refundSum'", TextView.class);
    target.tv_totalSum = Utils.findRequiredViewAsType(source, R.id.tv_visit_billOrderTotalSum, "field 'tv_totalSum'", TextView.class);
    target.rl_totalSum = Utils.findRequiredViewAsType(source, R.id.rl_totalSum, "field 'rl_totalSum'", RelativeLayout.class);
    target.rl_refundSum = Utils.findRequiredViewAsType(source, R.id.rl_refundSum, "field 'rl_refundSum'", RelativeLayout.class);
    // The back icon is bound only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The check button triggers the request in onClick, so each click goes through the debouncer.
    view = Utils.findRequiredView(source, R.id.btn_checkBill, "method 'onClick'");
    viewCheckBill = view;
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
    CheckBillActivity target = this.target;
    // A second call throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_orderNum = null;
    target.tv_orderSum = null;
    target.tv_startTime = null;
    target.tv_endTime = null;
    target.tv_visit_billUserNum = null;
    target.tv_showStartTime = null;
    target.tv_showEndTime = null;
    target.tv_refundSum = null;
    target.tv_totalSum = null;
    target.rl_totalSum = null;
    target.rl_refundSum = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCheckBill.setOnClickListener(null);
    viewCheckBill = null;
  }
}
