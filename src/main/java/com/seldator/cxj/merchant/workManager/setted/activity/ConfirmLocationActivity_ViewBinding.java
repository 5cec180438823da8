/*
 * Connects ConfirmLocationActivity to its layout: it assigns the map view field and routes the
 * back and confirm views to target.onClick through debouncing listeners. It keeps both view
 * references so that unbind can detach them later.
 */
package com.seldator.cxj.merchant.workManager.setted.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.seldator.cxj.merchant.R;

public class ConfirmLocationActivity_ViewBinding implements Unbinder {
  private ConfirmLocationActivity target;

  private View backView;

  private View confirmView;

  @UiThread
  public ConfirmLocationActivity_ViewBinding(ConfirmLocationActivity target) {
    // Uses the window's decor view as the root, so it only works after setContentView has inflated
    // the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmLocationActivity_ViewBinding(final ConfirmLocationActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or of the wrong type, and names the field in the message.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_confirmStationLocation, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    // The debouncing listener drops clicks that come in quick succession, so a double tap on
    // confirm reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_station_location, "method 'onClick'");
    confirmView = view;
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
    ConfirmLocationActivity target = this.target;
    // unbind is one-shot; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;

    // Clearing the listeners drops their captured reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
