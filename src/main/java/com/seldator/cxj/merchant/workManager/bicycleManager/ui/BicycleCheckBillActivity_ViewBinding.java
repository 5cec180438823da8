/*
 * Connects BicycleCheckBillActivity's annotated fields and its onClick handler to the layout. The
 * constructor looks up each required view in source and assigns it to the matching target field.
 * For the eight clickable views it attaches a DebouncingOnClickListener that forwards to
 * target.onClick, and it keeps those views in fields so that unbind can detach them. unbind clears
 * the target fields and the listeners, and it can succeed only once.
 */
package com.seldator.cxj.merchant.workManager.bicycleManager.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.workManager.widget.EmptyRecycleView;

public class BicycleCheckBillActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private BicycleCheckBillActivity target;

  /**
   * Each clickable view is kept here, including the ones with no matching target field, so unbind
   * can remove its listener.
   */
  private View startTimeView;

  private View endTimeView;

  private View actionView;

  private View backView;

  private View checkBillView;

  private View searchView;

  private View allUpView;

  private View allDownView;

  @UiThread
  public BicycleCheckBillActivity_ViewBinding(BicycleCheckBillActivity target) {
    // Uses the window's decor view as the lookup root, so every bound id must exist in the
    // activity's view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BicycleCheckBillActivity_ViewBinding(final BicycleCheckBillActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookup throws if the id is missing or of the wrong type, and the
    // description string names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // A view that is both a field and a click target is found once and then cast, so a single
    // lookup serves both uses.
    view = Utils.findRequiredView(source, R.id.tv_bicycle_billStartTime, "field 'tv_startTime' and method 'onClick'");
    target.tv_startTime = Utils.castView(view, R.id.tv_bicycle_billStartTime, "field 'tv_startTime'", TextView.class);
    startTimeView = view;
    // Wrapping the call in ButterKnife's debouncing listener filters repeated clicks before they
    // reach the activity's onClick switch.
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
    view = Utils.findRequiredView(source, R.id.tv_action, "field 'tv_action' and method 'onClick'");
    target.tv_action = Utils.castView(view, R.id.tv_action, "field 'tv_action'", TextView.class);
    actionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_showStartTime = Utils.findRequiredViewAsType(source, R.id.tv_ShowStartTime, "field 'tv_showStartTime'", TextView.class);
    target.tv_showEndTime = Utils.findRequiredViewAsType(source, R.id.tv_ShowEndTime, "field 'tv_showEndTime'", TextView.class);
    // Views bound only for clicks have no target field, so the description names only the method.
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
    BicycleCheckBillActivity target = this.target;
    // A second call throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so any later unbind fails at the check
    // above.
    this.target = null;

    target.tv_title = null;
    target.tv_startTime = null;
    target.tv_endTime = null;
    target.bicycle_totalAmount = null;
    target.rcy_bicycle = null;
    target.iv_emptyImg = null;
    target.tv_action = null;
    target.tv_showStartTime = null;
    target.tv_showEndTime = null;

    // Each listener is removed before its view reference is dropped, so the views no longer
    // forward clicks to the activity.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    actionView.setOnClickListener(null);
    actionView = null;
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
