/*
 * Connects MapConfirmActivity to its layout. It looks up the map view and the title by id and
 * sends clicks on the back and confirm views to the activity's single onClick, which tells them
 * apart by view id. unbind undoes all of this and may run only once.
 */
package com.seldator.cxj.merchant.workManager.collect.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.seldator.cxj.merchant.R;

public class MapConfirmActivity_ViewBinding implements Unbinder {
  private MapConfirmActivity target;

  private View ivBackView;

  private View btnConfirmMapView;

  @UiThread
  public MapConfirmActivity_ViewBinding(MapConfirmActivity target) {
    // Uses the window's decor view as the root for every lookup, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapConfirmActivity_ViewBinding(final MapConfirmActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.confirm_mapView, "field 'mapView'", MapView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // A debouncing listener keeps a fast double tap from reaching onClick twice, for example
    // starting two editors.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirmMap, "method 'onClick'");
    btnConfirmMapView = view;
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
    MapConfirmActivity target = this.target;
    // A second unbind call throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.tv_title = null;

    // Removing the listeners drops the references they hold to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnConfirmMapView.setOnClickListener(null);
    btnConfirmMapView = null;
  }
}
