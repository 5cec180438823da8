/*
 * Binds the nine views that ElectricCheckBillActivity uses into its fields and sends clicks on
 * eight of them to its single onClick, which switches on the view id. Views that are both fields
 * and click targets are looked up once and cast. Every clicked view is kept so unbind can remove
 * its listener. unbind nulls all of them and may run only once.
 */
package com.seldator.cxj.merchant.workManager.electric.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.workManager.widget.EmptyRecycleView;

public class ElectricCheckBillActivity_ViewBinding implements Unbinder {
  private ElectricCheckBillActivity target;

  private View viewStartTime;

  private View viewAction;

  private View viewEndTime;

  private View viewBack;

  private View viewCheckBill;

  private View viewSearch;

  private View viewAllUp;

  private View viewAllDown;

  @UiThread
  public ElectricCheckBillActivity_ViewBinding(ElectricCheckBillActivity target) {
    // Looks views up from the decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectricCheckBillActivity_ViewBinding(final ElectricCheckBillActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The view found here serves as both the field and the click target. castView fails if it is
    // not a TextView, which the activity's picker listener also requires.
    view = Utils.findRequiredView(source, R.id.tv_bicycle_billStartTime, "field 'tv_startTime' and method 'onClick'");
    target.tv_startTime = Utils.castView(view, R.id.tv_bicycle_billStartTime, "field 'tv_startTime'", TextView.class);
    viewStartTime = view;
    // Debouncing keeps a fast double tap from opening two pickers or starting two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action, "field 'tv_action' and method 'onClick'");
    target.tv_action = Utils.castView(view, R.id.tv_action, "field 'tv_action'", TextView.class);
    viewAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bicycle_billEndTime, "field 'tv_endTime' and method 'onClick'");
    target.tv_endTime = Utils.castView(view, R.id.tv_bicycle_billEndTime, "field 'tv_endTime'", TextView.class);
    viewEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These four fields, like tv_title, have no click handling, so no listener field is kept for
    // them.
    target.bicycle_totalAmount = Utils.findRequiredViewAsType(source, R.id.tv_bicycle_TotalAmount, "field 'bicycle_totalAmount'", TextView.class);
    target.rcy_bicycle = Utils.findRequiredViewAsType(source, R.id.rcy_bicycle_bill, "field 'rcy_bicycle'", EmptyRecycleView.class);
    target.iv_emptyImg = Utils.findRequiredViewAsType(source, R.id.tv_emptyText, "field 'iv_emptyImg'", TextView.class);
    target.tv_showStartTime = Utils.findRequiredViewAsType(source, R.id.tv_ShowStartTime, "field 'tv_showStartTime'", TextView.class);
    target.tv_showEndTime = Utils.findRequiredViewAsType(source, R.id.tv_ShowEndTime, "field 'tv_showEndTime'", TextView.class);
    // Every listener calls the same onClick, which dispatches on v.getId(), so an id added here
    // also needs a case in that switch.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bicycleCheckBill, "method 'onClick'");
    viewCheckBill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_jump2searchBicycle, "method 'onClick'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The shelf buttons only open a confirmation dialog in the activity, and debouncing keeps a
    // quick double tap from stacking two dialogs.
    view = Utils.findRequiredView(source, R.id.btn_all_bicycle_up, "method 'onClick'");
    viewAllUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_all_bicycle_down, "method 'onClick'");
    viewAllDown = view;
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
    ElectricCheckBillActivity target = this.target;
    // Guards against a second call after the first has cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_startTime = null;
    target.tv_action = null;
    target.tv_endTime = null;
    target.bicycle_totalAmount = null;
    target.rcy_bicycle = null;
    target.iv_emptyImg = null;
    target.tv_showStartTime = null;
    target.tv_showEndTime = null;

    // Detaching the listeners releases the anonymous listeners, which hold the activity.
    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
    viewAction.setOnClickListener(null);
    viewAction = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCheckBill.setOnClickListener(null);
    viewCheckBill = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewAllUp.setOnClickListener(null);
    viewAllUp = null;
    viewAllDown.setOnClickListener(null);
    viewAllDown = null;
  }
}
