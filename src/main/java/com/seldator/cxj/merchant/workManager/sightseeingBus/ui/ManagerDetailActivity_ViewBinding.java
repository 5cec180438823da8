/*
 * Binds the detail screen's text and button fields to views looked up by id under one root view,
 * and sends clicks from nine views to the activity's single onClick through debouncing listeners.
 * Every clickable view is kept in its own field so that unbind can later detach its listener.
 * unbind nulls the activity's fields and the kept views, and it may run only once.
 */
package com.seldator.cxj.merchant.workManager.sightseeingBus.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;

public class ManagerDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value here means the bindings are already
   * cleared.
   */
  private ManagerDetailActivity target;

  /**
   * This field and the eight View fields below it exist only so that unbind can remove the click
   * listener each one was given.
   */
  private View viewCallCustomer;

  private View viewOpenCar;

  private View viewLockCar;

  private View viewCarUp;

  private View viewCarDown;

  private View viewBack;

  private View viewCarCode;

  private View viewDetailLocation;

  private View viewCheckDetail;

  @UiThread
  public ManagerDetailActivity_ViewBinding(ManagerDetailActivity target) {
    // Uses the window's decor view as the search root, so any id anywhere in the activity's layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerDetailActivity_ViewBinding(final ManagerDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception if the id is absent or the view is not a
    // TextView. The quoted description is the text that appears in that exception's message.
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
    target.car_useTime = Utils.findRequiredViewAsType(source, R.id.tv_manager_car_useTime, "field 'car_useTime'", TextView.class);
    // The view is looked up once and used twice: it is cast into the typed field, and the raw
    // reference is kept for the listener. A view of another class fails at the cast on the next
    // line.
    view = Utils.findRequiredView(source, R.id.btn_call_customer, "field 'btn_call_customer' and method 'onClick'");
    target.btn_call_customer = Utils.castView(view, R.id.btn_call_customer, "field 'btn_call_customer'", Button.class);
    viewCallCustomer = view;
    // All nine listeners forward to the same target.onClick, so that method must tell the views
    // apart by v.getId(). The debouncing base class drops rapid repeat clicks, so a double tap
    // does not send two car commands.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.car_status = Utils.findRequiredViewAsType(source, R.id.tv_car_status_detail, "field 'car_status'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_manager_car_open, "field 'btn_open_car' and method 'onClick'");
    target.btn_open_car = Utils.castView(view, R.id.btn_manager_car_open, "field 'btn_open_car'", Button.class);
    viewOpenCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_manager_car_lock, "field 'btn_lock_car' and method 'onClick'");
    target.btn_lock_car = Utils.castView(view, R.id.btn_manager_car_lock, "field 'btn_lock_car'", Button.class);
    viewLockCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_manager_car_up, "field 'btn_car_up' and method 'onClick'");
    target.btn_car_up = Utils.castView(view, R.id.btn_manager_car_up, "field 'btn_car_up'", Button.class);
    viewCarUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_manager_car_down, "field 'btn_car_down' and method 'onClick'");
    target.btn_car_down = Utils.castView(view, R.id.btn_manager_car_down, "field 'btn_car_down'", Button.class);
    viewCarDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view and the three bound after it have a click binding only, so the activity gets no
    // field for them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_manager_car_code, "method 'onClick'");
    viewCarCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_manager_detail_location, "method 'onClick'");
    viewDetailLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_check_detail, "method 'onClick'");
    viewCheckDetail = view;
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
    // A second call fails instead of passing silently, because the target reference was already
    // dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later call hit the check above, even if a step below
    // throws.
    this.target = null;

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
    target.car_useTime = null;
    target.btn_call_customer = null;
    target.car_status = null;
    target.btn_open_car = null;
    target.btn_lock_car = null;
    target.btn_car_up = null;
    target.btn_car_down = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable after unbind.
    viewCallCustomer.setOnClickListener(null);
    viewCallCustomer = null;
    viewOpenCar.setOnClickListener(null);
    viewOpenCar = null;
    viewLockCar.setOnClickListener(null);
    viewLockCar = null;
    viewCarUp.setOnClickListener(null);
    viewCarUp = null;
    viewCarDown.setOnClickListener(null);
    viewCarDown = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCarCode.setOnClickListener(null);
    viewCarCode = null;
    viewDetailLocation.setOnClickListener(null);
    viewDetailLocation = null;
    viewCheckDetail.setOnClickListener(null);
    viewCheckDetail = null;
  }
}
