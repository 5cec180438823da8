/*
 * Binds an ExamineGPSActivity's map view and title text to their layout views and sends taps on
 * the back view to the activity's onClick. The two-argument constructor does all lookups and
 * wiring. unbind must then be called once to drop those references and remove the click listener.
 */
package com.seldator.cxj.merchant.workManager.sightseeingBus.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.seldator.cxj.merchant.R;

public class ExamineGPSActivity_ViewBinding implements Unbinder {
  private ExamineGPSActivity target;

  private View backView;

  @UiThread
  public ExamineGPSActivity_ViewBinding(ExamineGPSActivity target) {
    // Uses the window's decor view as the lookup root, so views anywhere in the activity's layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamineGPSActivity_ViewBinding(final ExamineGPSActivity target, View source) {
    this.target = target;

    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.examine_gps, "field 'mapView'", MapView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    // A debouncing listener, so several taps on back in quick succession do not all reach onClick.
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
    ExamineGPSActivity target = this.target;
    // target is nulled before the views are cleared, so a second unbind throws instead of silently
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.tv_title = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
