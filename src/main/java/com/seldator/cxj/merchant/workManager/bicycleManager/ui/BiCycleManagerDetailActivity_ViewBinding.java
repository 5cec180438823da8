/*
 * Binds the bicycle detail screen's views and clicks with ButterKnife. The constructor looks up
 * each view by id in the given root and stores it in a field of BiCycleManagerDetailActivity. It
 * also attaches debounced click listeners that all call the activity's single onClick(View). Nine
 * views get listeners, and three of them (back, location, end order) are kept only here and never
 * assigned to the activity. unbind() reverses this and may run once per binding, after which the
 * activity's view fields are null.
 */
package com.seldator.cxj.merchant.workManager.bicycleManager.ui;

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

public class BiCycleManagerDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind() sets it to null so that a second unbind() call can detect that
   * the bindings are already cleared.
   */
  private BiCycleManagerDetailActivity target;

  /**
   * Each view* field keeps a clicked view so unbind() can detach its listener, including views the
   * activity holds no field for.
   */
  private View viewCarUp;

  private View viewCarDown;

  private View viewCarOpen;

  private View viewBleOperation;

  private View viewCallUser;

  private View viewChangeSite;

  private View viewBack;

  private View viewLocation;

  private View viewEndOrder;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups below fail.
   */
  @UiThread
  public BiCycleManagerDetailActivity_ViewBinding(BiCycleManagerDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any view whose hierarchy contains these ids, such as an inflated layout; every
   * lookup below searches inside it.
   */
  @UiThread
  public BiCycleManagerDetailActivity_ViewBinding(final BiCycleManagerDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is absent from source or the view is not
    // of the given class; the quoted text names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_carNum = Utils.findRequiredViewAsType(source, R.id.tv_manager_bicycle_detail_carNum, "field 'tv_carNum'", TextView.class);
    target.tv_carStatus = Utils.findRequiredViewAsType(source, R.id.tv_bicycle_car_status_detail, "field 'tv_carStatus'", TextView.class);
    target.tv_carUseTime = Utils.findRequiredViewAsType(source, R.id.tv_manager_bicycle_car_useTime, "field 'tv_carUseTime'", TextView.class);
    target.et_bicycle_pledge = Utils.findRequiredViewAsType(source, R.id.et_bicycle_pledge, "field 'et_bicycle_pledge'", TextView.class);
    target.et_bicycle_initiatePrice = Utils.findRequiredViewAsType(source, R.id.et_bicycle_initiatePrice, "field 'et_bicycle_initiatePrice'", TextView.class);
    target.et_bicycle_exercisePrice = Utils.findRequiredViewAsType(source, R.id.et_bicycle_exercisePrice, "field 'et_bicycle_exercisePrice'", TextView.class);
    target.rl_travelingPrice = Utils.findRequiredViewAsType(source, R.id.rl_travelingPrice, "field 'rl_travelingPrice'", RelativeLayout.class);
    target.rl_startPrice = Utils.findRequiredViewAsType(source, R.id.rl_startPrice, "field 'rl_startPrice'", RelativeLayout.class);
    target.tv_bicycle_MaximumCapacity_Detail = Utils.findRequiredViewAsType(source, R.id.tv_bicycle_MaximumCapacity_Detail, "field 'tv_bicycle_MaximumCapacity_Detail'", TextView.class);
    // Clickable views are first found untyped so the same instance can both be cast into the
    // activity's field and receive the listener.
    view = Utils.findRequiredView(source, R.id.btn_manager_bicycle_car_up, "field 'btn_car_up' and method 'onClick'");
    target.btn_car_up = Utils.castView(view, R.id.btn_manager_bicycle_car_up, "field 'btn_car_up'", Button.class);
    viewCarUp = view;
    // DebouncingOnClickListener drops a repeated click that arrives too quickly before passing it
    // to doClick; every listener here forwards to the same onClick, so the activity must branch on
    // v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_manager_bicycle_car_down, "field 'btn_car_down' and method 'onClick'");
    target.btn_car_down = Utils.castView(view, R.id.btn_manager_bicycle_car_down, "field 'btn_car_down'", Button.class);
    viewCarDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_manager_bicycle_car_open, "field 'btn_open_car' and method 'onClick'");
    target.btn_open_car = Utils.castView(view, R.id.btn_manager_bicycle_car_open, "field 'btn_open_car'", Button.class);
    viewCarOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.car_soc = Utils.findRequiredViewAsType(source, R.id.tv_manager_bicycle_car_soc, "field 'car_soc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_bicycle_ble_operation, "field 'ble_operation' and method 'onClick'");
    target.ble_operation = Utils.castView(view, R.id.btn_bicycle_ble_operation, "field 'ble_operation'", Button.class);
    viewBleOperation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bicycle_call_user, "field 'btn_call_user' and method 'onClick'");
    target.btn_call_user = Utils.castView(view, R.id.btn_bicycle_call_user, "field 'btn_call_user'", Button.class);
    viewCallUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bicycle_change_site, "field 'btn_bicycle_change_site' and method 'onClick'");
    target.btn_bicycle_change_site = Utils.castView(view, R.id.btn_bicycle_change_site, "field 'btn_bicycle_change_site'", Button.class);
    viewChangeSite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back, location and end-order buttons are bound only for clicks; the activity gets no
    // field for them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_manager_bicycle_detail_location, "method 'onClick'");
    viewLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_manager_bicycle_car_endOrder, "method 'onClick'");
    viewEndOrder = view;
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
    BiCycleManagerDetailActivity target = this.target;
    // Guards against a second unbind(): the first call nulls target, so the next one throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields means it no longer holds references into this layout
    // after unbinding.
    target.tv_title = null;
    target.tv_carNum = null;
    target.tv_carStatus = null;
    target.tv_carUseTime = null;
    target.et_bicycle_pledge = null;
    target.et_bicycle_initiatePrice = null;
    target.et_bicycle_exercisePrice = null;
    target.rl_travelingPrice = null;
    target.rl_startPrice = null;
    target.tv_bicycle_MaximumCapacity_Detail = null;
    target.btn_car_up = null;
    target.btn_car_down = null;
    target.btn_open_car = null;
    target.car_soc = null;
    target.ble_operation = null;
    target.btn_call_user = null;
    target.btn_bicycle_change_site = null;

    // Removing each listener drops the anonymous class that captures target, so these views no
    // longer reference the activity.
    viewCarUp.setOnClickListener(null);
    viewCarUp = null;
    viewCarDown.setOnClickListener(null);
    viewCarDown = null;
    viewCarOpen.setOnClickListener(null);
    viewCarOpen = null;
    viewBleOperation.setOnClickListener(null);
    viewBleOperation = null;
    viewCallUser.setOnClickListener(null);
    viewCallUser = null;
    viewChangeSite.setOnClickListener(null);
    viewChangeSite = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLocation.setOnClickListener(null);
    viewLocation = null;
    viewEndOrder.setOnClickListener(null);
    viewEndOrder = null;
  }
}
