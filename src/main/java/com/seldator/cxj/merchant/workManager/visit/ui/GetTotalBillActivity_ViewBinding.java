/*
 * Connects GetTotalBillActivity's view fields to the widgets in its window and sends clicks on six
 * widgets to the activity's onClick. The constructor looks up each widget by id, casts it to the
 * field's type and stores it on the target. For the six clickable widgets it also keeps the view
 * in a private field, so that unbind can later remove the listener. unbind may run only once: it
 * nulls every bound field on the activity and detaches all six listeners.
 */
package com.seldator.cxj.merchant.workManager.visit.ui;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;

public class GetTotalBillActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views. unbind sets this to null, and that is how a second
   * unbind call is detected.
   */
  private GetTotalBillActivity target;

  /**
   * The six view fields below hold each clickable widget only so that unbind can clear its
   * listener. Two of them, back and check-bill, have no matching field on the activity.
   */
  private View viewAction;

  private View viewStartTime;

  private View viewEndTime;

  private View viewJumpRefund;

  private View viewBack;

  private View viewCheckBill;

  @UiThread
  public GetTotalBillActivity_ViewBinding(GetTotalBillActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's whole view tree
    // can be found. The content layout must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetTotalBillActivity_ViewBinding(final GetTotalBillActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing from source or the widget is of another
    // type. The quoted text names the field or method in that error message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // A widget that is both a field and a click target is first looked up untyped and then cast,
    // so one lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_action, "field 'tv_action' and method 'onClick'");
    target.tv_action = Utils.castView(view, R.id.tv_action, "field 'tv_action'", TextView.class);
    viewAction = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a double tap does not run onClick twice. Every listener here calls the same
    // onClick, which must tell the widgets apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_orderNum = Utils.findRequiredViewAsType(source, R.id.tv_visit_billOrderNum, "field 'tv_orderNum'", TextView.class);
    target.tv_orderSum = Utils.findRequiredViewAsType(source, R.id.tv_visit_billOrderSum, "field 'tv_orderSum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_visit_billStartTime, "field 'tv_startTime' and method 'onClick'");
    target.tv_startTime = Utils.castView(view, R.id.tv_visit_billStartTime, "field 'tv_startTime'", TextView.class);
    viewStartTime = view;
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
    view = Utils.findRequiredView(source, R.id.btn_jump2orderRefund, "field 'btn_jump2orderRefund' and method 'onClick'");
    target.btn_jump2orderRefund = Utils.castView(view, R.id.btn_jump2orderRefund, "field 'btn_jump2orderRefund'", Button.class);
    viewJumpRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back and check-bill widgets have no field on the activity; only their listeners are
    // bound.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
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
    GetTotalBillActivity target = this.target;
    // Calling unbind a second time fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the guard above catches any later call even if a line below
    // throws.
    this.target = null;

    target.tv_title = null;
    target.tv_action = null;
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
    target.btn_jump2orderRefund = null;

    // Removing each listener drops the anonymous class that holds the activity, so these views no
    // longer keep the activity reachable.
    viewAction.setOnClickListener(null);
    viewAction = null;
    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
    viewJumpRefund.setOnClickListener(null);
    viewJumpRefund = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCheckBill.setOnClickListener(null);
    viewCheckBill = null;
  }
}
