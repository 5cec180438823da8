/*
 * Connects the activity's annotated fields and click handler to views under a given root view, and
 * undoes that when unbound. The constructor looks up each required view by id and assigns it to
 * the matching field. It also gives the four clickable views a debouncing listener that forwards
 * to target.onClick, and keeps those views so unbind can detach the listeners. unbind clears the
 * target reference, every bound field and every listener, and a second call throws.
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

public class RentalCarManagerDetailActivity_ViewBinding implements Unbinder {
  private RentalCarManagerDetailActivity target;

  private View viewBack;

  private View viewRentalCarUp;

  private View viewRentalCarDown;

  private View viewRentalCarEndOrder;

  @UiThread
  public RentalCarManagerDetailActivity_ViewBinding(RentalCarManagerDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs, or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentalCarManagerDetailActivity_ViewBinding(final RentalCarManagerDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the string
    // argument names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_manager_rental_car_detail_carNum = Utils.findRequiredViewAsType(source, R.id.tv_manager_rental_car_detail_carNum, "field 'tv_manager_rental_car_detail_carNum'", TextView.class);
    target.tv_rental_car_status_detail = Utils.findRequiredViewAsType(source, R.id.tv_rental_car_status_detail, "field 'tv_rental_car_status_detail'", TextView.class);
    target.tv_manager_rental_car_useTime = Utils.findRequiredViewAsType(source, R.id.tv_manager_rental_car_useTime, "field 'tv_manager_rental_car_useTime'", TextView.class);
    target.tv_manager_rental_car_pre_money = Utils.findRequiredViewAsType(source, R.id.tv_manager_rental_car_pre_money, "field 'tv_manager_rental_car_pre_money'", TextView.class);
    target.et_rental_car_pledge = Utils.findRequiredViewAsType(source, R.id.et_rental_car_pledge, "field 'et_rental_car_pledge'", TextView.class);
    target.et_rental_car_initiatePrice = Utils.findRequiredViewAsType(source, R.id.et_rental_car_initiatePrice, "field 'et_rental_car_initiatePrice'", TextView.class);
    target.et_rental_car_exercisePrice = Utils.findRequiredViewAsType(source, R.id.et_rental_car_exercisePrice, "field 'et_rental_car_exercisePrice'", TextView.class);
    target.tv_rental_car_MaximumCapacity_Detail = Utils.findRequiredViewAsType(source, R.id.tv_rental_car_MaximumCapacity_Detail, "field 'tv_rental_car_MaximumCapacity_Detail'", TextView.class);
    target.rl_travelingPrice = Utils.findRequiredViewAsType(source, R.id.rl_travelingPrice, "field 'rl_travelingPrice'", RelativeLayout.class);
    target.rl_startPrice = Utils.findRequiredViewAsType(source, R.id.rl_startPrice, "field 'rl_startPrice'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap opens one confirmation
    // dialog rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_manager_rental_car_up, "method 'onClick'");
    viewRentalCarUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_manager_rental_car_down, "method 'onClick'");
    viewRentalCarDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_manager_rental_car_endOrder, "method 'onClick'");
    viewRentalCarEndOrder = view;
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
    RentalCarManagerDetailActivity target = this.target;
    // A null target marks bindings that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_manager_rental_car_detail_carNum = null;
    target.tv_rental_car_status_detail = null;
    target.tv_manager_rental_car_useTime = null;
    target.tv_manager_rental_car_pre_money = null;
    target.et_rental_car_pledge = null;
    target.et_rental_car_initiatePrice = null;
    target.et_rental_car_exercisePrice = null;
    target.tv_rental_car_MaximumCapacity_Detail = null;
    target.rl_travelingPrice = null;
    target.rl_startPrice = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which in turn
    // hold the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRentalCarUp.setOnClickListener(null);
    viewRentalCarUp = null;
    viewRentalCarDown.setOnClickListener(null);
    viewRentalCarDown = null;
    viewRentalCarEndOrder.setOnClickListener(null);
    viewRentalCarEndOrder = null;
  }
}
