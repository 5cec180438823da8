/*
 * Binds the location screen's two spinners, title and map view from the activity's view tree into
 * the activity's fields, and routes clicks on the back icon and the check-location button to the
 * activity's single onClick. The constructor does every lookup once. unbind reverses those steps
 * and may run only once per binding.
 */
package com.seldator.cxj.merchant.workManager.setted.activity;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.seldator.cxj.merchant.R;

public class AllDeviceLocationActivity_ViewBinding implements Unbinder {
  private AllDeviceLocationActivity target;

  /**
   * Kept only so unbind can detach the click listener, since the activity has no field for this
   * view.
   */
  private View viewIvBack;

  private View viewCheckDeviceLocation;

  @UiThread
  public AllDeviceLocationActivity_ViewBinding(AllDeviceLocationActivity target) {
    // Uses the window's decor view as the lookup root, so every bound id must exist somewhere in
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllDeviceLocationActivity_ViewBinding(final AllDeviceLocationActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not of the requested class,
    // so layout and field types must agree.
    target.spinner_choice_isShelves = Utils.findRequiredViewAsType(source, R.id.spinner_choice_isShelves, "field 'spinner_choice_isShelves'", Spinner.class);
    target.spinner_choice_carStatus = Utils.findRequiredViewAsType(source, R.id.spinner_choice_carStatus, "field 'spinner_choice_carStatus'", Spinner.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_device_location, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    // The debouncing listener filters rapid repeat taps before forwarding to onClick, which tells
    // the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_check_device_location, "method 'onClick'");
    viewCheckDeviceLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllDeviceLocationActivity target = this.target;
    // Reading then clearing target first makes a second call fail here instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner_choice_isShelves = null;
    target.spinner_choice_carStatus = null;
    target.tv_title = null;
    target.mapView = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewCheckDeviceLocation.setOnClickListener(null);
    viewCheckDeviceLocation = null;
  }
}
