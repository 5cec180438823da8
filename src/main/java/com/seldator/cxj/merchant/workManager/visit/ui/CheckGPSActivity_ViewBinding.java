/*
 * Generated ButterKnife binder for CheckGPSActivity. It assigns mapView and tv_title and sends
 * back-icon clicks to onClick through a debouncing listener. unbind clears those fields and
 * removes the listener, and can run only once.
 */
package com.seldator.cxj.merchant.workManager.visit.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.seldator.cxj.merchant.R;

public class CheckGPSActivity_ViewBinding implements Unbinder {
  private CheckGPSActivity target;

  private View viewBack;

  @UiThread
  public CheckGPSActivity_ViewBinding(CheckGPSActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckGPSActivity_ViewBinding(final CheckGPSActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or is not a MapView.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.examine_gps, "field 'mapView'", MapView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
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
    CheckGPSActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.tv_title = null;

    // Detaches the listener so the back icon no longer calls into the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
