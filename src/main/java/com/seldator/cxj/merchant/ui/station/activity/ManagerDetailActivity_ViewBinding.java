/*
 * Butter Knife binding for ManagerDetailActivity. The constructor finds twelve TextViews and
 * assigns them to the activity's fields, then finds eight clickable views and gives each a
 * debouncing listener that forwards to the activity's onClick. Each clickable view is also kept in
 * its own field so unbind can remove its listener. unbind nulls the text fields, clears every
 * listener and drops the view references.
 */
package com.seldator.cxj.merchant.ui.station.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;

public class ManagerDetailActivity_ViewBinding implements Unbinder {
  private ManagerDetailActivity target;

  /**
   * Each clicked view is held here only so unbind can detach its listener.
   */
  private View backView;

  private View locationView;

  private View codeView;

  private View upView;

  private View downView;

  private View lockView;

  private View openView;

  private View checkDetailView;

  @UiThread
  public ManagerDetailActivity_ViewBinding(ManagerDetailActivity target) {
    // For an activity the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerDetailActivity_ViewBinding(final ManagerDetailActivity target, View source) {
    this.target = target;

    // Reused as a temporary for each of the eight clickable views in turn.
    View view;
    // findRequiredViewAsType throws if an id is absent or the view is not a TextView; the quoted
    // field name appears in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.maximumCapacity = Utils.findRequiredViewAsType(source, R.id.tv_MaximumCapacity_Detail, "field 'maximumCapacity'", TextView.class);
    target.maxSpeed = Utils.findRequiredViewAsType(source, R.id.tv_MaxSpeed_Detail, "field 'maxSpeed'", TextView.class);
    target.mileage = Utils.findRequiredViewAsType(source, R.id.tv_Mileage_Detail, "field 'mileage'", TextView.class);
    target.blockPrice = Utils.findRequiredViewAsType(source, R.id.et_blockPrice, "field 'blockPrice'", TextView.class);
    target.exercisePrice = Utils.findRequiredViewAsType(source, R.id.et_exercisePrice, "field 'exercisePrice'", TextView.class);
    target.initiatePrice = Utils.findRequiredViewAsType(source, R.id.et_initiatePrice, "field 'initiatePrice'", TextView.class);
    target.pledge = Utils.findRequiredViewAsType(source, R.id.et_pledge, "field 'pledge'", TextView.class);
    target.carNum = Utils.findRequiredViewAsType(source, R.id.tv_manager_detail_carNum, "field 'carNum'", TextView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.et_check_detail, "field 'check'", TextView.class);
    target.carStatus = Utils.findRequiredViewAsType(source, R.id.tv_car_status_detail, "field 'carStatus'", TextView.class);
    target.useTime = Utils.findRequiredViewAsType(source, R.id.tv_manager_car_useTime, "field 'useTime'", TextView.class);
    // Clickable views are found without a type cast since only setOnClickListener is needed; the
    // description names the target method for the error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread re-enables it
    // after the previous one, so a fast double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight listeners call the same onClick, which tells them apart by view id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_manager_detail_location, "method 'onClick'");
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_manager_car_code, "method 'onClick'");
    codeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_manager_car_up, "method 'onClick'");
    upView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_manager_car_down, "method 'onClick'");
    downView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_manager_car_lock, "method 'onClick'");
    lockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_manager_car_open, "method 'onClick'");
    openView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_check_detail, "method 'onClick'");
    checkDetailView = view;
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
    ManagerDetailActivity target = this.target;
    // A second unbind throws because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.title = null;
    target.maximumCapacity = null;
    target.maxSpeed = null;
    target.mileage = null;
    target.blockPrice = null;
    target.exercisePrice = null;
    target.initiatePrice = null;
    target.pledge = null;
    target.carNum = null;
    target.check = null;
    target.carStatus = null;
    target.useTime = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the activity.
    backView.setOnClickListener(null);
    backView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    codeView.setOnClickListener(null);
    codeView = null;
    upView.setOnClickListener(null);
    upView = null;
    downView.setOnClickListener(null);
    downView = null;
    lockView.setOnClickListener(null);
    lockView = null;
    openView.setOnClickListener(null);
    openView = null;
    checkDetailView.setOnClickListener(null);
    checkDetailView = null;
  }
}
