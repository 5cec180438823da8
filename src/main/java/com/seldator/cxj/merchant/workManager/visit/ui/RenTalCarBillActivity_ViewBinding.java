/*
 * Binds the activity's @BindView fields to views found under a root view and routes clicks on
 * seven views to the activity's onClick through ButterKnife's DebouncingOnClickListener. Each
 * clickable view is kept in its own field only so unbind can remove its listener later. unbind
 * reverses all of this once and throws if called again.
 */
package com.seldator.cxj.merchant.workManager.visit.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.workManager.widget.EmptyRecycleView;

public class RenTalCarBillActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private RenTalCarBillActivity target;

  private View startTimeView;

  private View endTimeView;

  private View backView;

  private View checkBillView;

  private View searchView;

  private View allUpView;

  private View allDownView;

  @UiThread
  public RenTalCarBillActivity_ViewBinding(RenTalCarBillActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenTalCarBillActivity_ViewBinding(final RenTalCarBillActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw with the quoted description if the id is absent or of the
    // wrong type, so a layout change shows up at bind time.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The start date view is both a field and a click source, so it is found once, then cast, and
    // the same view is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_bicycle_billStartTime, "field 'tv_startTime' and method 'onClick'");
    target.tv_startTime = Utils.castView(view, R.id.tv_bicycle_billStartTime, "field 'tv_startTime'", TextView.class);
    startTimeView = view;
    // The debouncing listener ignores further clicks until the first one has been handled, so a
    // quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bicycle_billEndTime, "field 'tv_endTime' and method 'onClick'");
    target.tv_endTime = Utils.castView(view, R.id.tv_bicycle_billEndTime, "field 'tv_endTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bicycle_totalAmount = Utils.findRequiredViewAsType(source, R.id.tv_bicycle_TotalAmount, "field 'bicycle_totalAmount'", TextView.class);
    target.rcy_bicycle = Utils.findRequiredViewAsType(source, R.id.rcy_bicycle_bill, "field 'rcy_bicycle'", EmptyRecycleView.class);
    target.iv_emptyImg = Utils.findRequiredViewAsType(source, R.id.tv_emptyText, "field 'iv_emptyImg'", TextView.class);
    target.tv_showStartTime = Utils.findRequiredViewAsType(source, R.id.tv_ShowStartTime, "field 'tv_showStartTime'", TextView.class);
    target.tv_showEndTime = Utils.findRequiredViewAsType(source, R.id.tv_ShowEndTime, "field 'tv_showEndTime'", TextView.class);
    // The back and button views only need clicks, so no activity field is set for them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bicycleCheckBill, "method 'onClick'");
    checkBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_jump2searchBicycle, "method 'onClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_all_bicycle_up, "method 'onClick'");
    allUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_all_bicycle_down, "method 'onClick'");
    allDownView = view;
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
    RenTalCarBillActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released even while the activity object lives on.
    target.tv_title = null;
    target.tv_startTime = null;
    target.tv_endTime = null;
    target.bicycle_totalAmount = null;
    target.rcy_bicycle = null;
    target.iv_emptyImg = null;
    target.tv_showStartTime = null;
    target.tv_showEndTime = null;

    // Removing each listener drops the anonymous class holding target; the stored view reference
    // is then cleared.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    backView.setOnClickListener(null);
    backView = null;
    checkBillView.setOnClickListener(null);
    checkBillView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    allUpView.setOnClickListener(null);
    allUpView = null;
    allDownView.setOnClickListener(null);
    allDownView = null;
  }
}
