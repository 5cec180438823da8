/*
 * Connects CreatePolygonOnMapActivity to its layout. It looks up the map view into the activity's
 * mapView field and routes clicks on the three polygon buttons to the activity's onClick. Each
 * button is kept so unbind can detach its click listener and clear every reference; a second
 * unbind throws.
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

public class CreatePolygonOnMapActivity_ViewBinding implements Unbinder {
  private CreatePolygonOnMapActivity target;

  private View viewCancelPoint;

  private View viewDrawPolygonPoint;

  private View viewConfirmPolygon;

  @UiThread
  public CreatePolygonOnMapActivity_ViewBinding(CreatePolygonOnMapActivity target) {
    // Uses the window's decor view as the search root, so the views must sit in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatePolygonOnMapActivity_ViewBinding(final CreatePolygonOnMapActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is absent or of the wrong type, and name the field or
    // method in the message.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_draw_polygon, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel_point, "method 'onClick'");
    viewCancelPoint = view;
    // A debouncing listener drops taps repeated too quickly, so one fast double tap does not add
    // two points.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_draw_polygon_point, "method 'onClick'");
    viewDrawPolygonPoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_polygon, "method 'onClick'");
    viewConfirmPolygon = view;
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
    // Clearing target first makes a repeated call fail fast with IllegalStateException.
    CreatePolygonOnMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;

    viewCancelPoint.setOnClickListener(null);
    viewCancelPoint = null;
    viewDrawPolygonPoint.setOnClickListener(null);
    viewDrawPolygonPoint = null;
    viewConfirmPolygon.setOnClickListener(null);
    viewConfirmPolygon = null;
  }
}
