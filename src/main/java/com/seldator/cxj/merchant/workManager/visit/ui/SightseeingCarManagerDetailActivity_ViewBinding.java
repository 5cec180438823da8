/*
 * Connects SightseeingCarManagerDetailActivity to its layout: the constructor finds the title, car
 * number and status text views and the down and up buttons under a source view and writes them
 * into the activity's fields. Clicks on both buttons, the back view and the GPS row all go to the
 * activity's single onClick method, which tells them apart by id. The four clickable views are
 * kept here so unbind, which must be called only once, can remove their listeners.
 */
package com.seldator.cxj.merchant.workManager.visit.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;

public class SightseeingCarManagerDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, so a second unbind throws.
   */
  private SightseeingCarManagerDetailActivity target;

  private View carDownView;

  private View carUpView;

  private View backView;

  private View checkGpsView;

  @UiThread
  public SightseeingCarManagerDetailActivity_ViewBinding(
      SightseeingCarManagerDetailActivity target) {
    // The activity's content must already be set, because the decor view is the root under which
    // each required id is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SightseeingCarManagerDetailActivity_ViewBinding(
      final SightseeingCarManagerDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_carNum = Utils.findRequiredViewAsType(source, R.id.tv_visit_manager_detail_carNum, "field 'tv_carNum'", TextView.class);
    target.tv_carStatus = Utils.findRequiredViewAsType(source, R.id.tv_visit_car_status_detail, "field 'tv_carStatus'", TextView.class);
    // Each button is found once and used both as the activity's field and as a click source, so
    // the field and the listener belong to the same view.
    view = Utils.findRequiredView(source, R.id.btn_visit_manager_car_down, "field 'btn_car_down' and method 'onClick'");
    target.btn_car_down = Utils.castView(view, R.id.btn_visit_manager_car_down, "field 'btn_car_down'", Button.class);
    carDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_visit_manager_car_up, "field 'btn_car_up' and method 'onClick'");
    target.btn_car_up = Utils.castView(view, R.id.btn_visit_manager_car_up, "field 'btn_car_up'", Button.class);
    carUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back view and the GPS row get no field; they are found only so the click listener can be
    // attached.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_checkGPS, "method 'onClick'");
    checkGpsView = view;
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
    SightseeingCarManagerDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any later unbind fail with the exception above.
    this.target = null;

    target.tv_title = null;
    target.tv_carNum = null;
    target.tv_carStatus = null;
    target.btn_car_down = null;
    target.btn_car_up = null;

    // Removing each listener drops the reference from the view back to the activity through the
    // anonymous listener.
    carDownView.setOnClickListener(null);
    carDownView = null;
    carUpView.setOnClickListener(null);
    carUpView = null;
    backView.setOnClickListener(null);
    backView = null;
    checkGpsView.setOnClickListener(null);
    checkGpsView = null;
  }
}
