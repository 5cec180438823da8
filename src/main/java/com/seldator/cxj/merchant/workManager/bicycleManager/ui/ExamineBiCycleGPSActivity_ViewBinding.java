/*
 * Binds ExamineBiCycleGPSActivity's map view, title and last-time label by id, and sends back-icon
 * clicks to its onClick. unbind clears those fields and removes the back listener, and it throws
 * if called twice.
 */
package com.seldator.cxj.merchant.workManager.bicycleManager.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.seldator.cxj.merchant.R;

public class ExamineBiCycleGPSActivity_ViewBinding implements Unbinder {
  private ExamineBiCycleGPSActivity target;

  private View backView;

  @UiThread
  public ExamineBiCycleGPSActivity_ViewBinding(ExamineBiCycleGPSActivity target) {
    // The decor view is the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamineBiCycleGPSActivity_ViewBinding(final ExamineBiCycleGPSActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws when its id is missing from the layout, so a bad layout fails at bind
    // time.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.examine_gps, "field 'mapView'", MapView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title_bicycleGPS, "field 'tv_title'", TextView.class);
    target.lastTime = Utils.findRequiredViewAsType(source, R.id.tv_lastTime_bicycleGPS, "field 'lastTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_bicycleGPS, "method 'onClick'");
    backView = view;
    // The debouncing listener ignores a click that follows another too quickly, so a double tap
    // calls finish once.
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
    ExamineBiCycleGPSActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.tv_title = null;
    target.lastTime = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
