/*
 * Binds the queue-station screen's title and station list into the activity's fields and forwards
 * back-icon taps to its onClick; unbind releases them. Each lookup is required, so a layout
 * missing one of these ids fails at construction. A second unbind throws because the target has
 * already been cleared.
 */
package com.seldator.cxj.merchant.workManager.boat.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;

public class CruiseBoatQueueNumStationActivity_ViewBinding implements Unbinder {
  private CruiseBoatQueueNumStationActivity target;

  private View backView;

  @UiThread
  public CruiseBoatQueueNumStationActivity_ViewBinding(CruiseBoatQueueNumStationActivity target) {
    // Searches from the decor view, which covers the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CruiseBoatQueueNumStationActivity_ViewBinding(
      final CruiseBoatQueueNumStationActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rcy_station = Utils.findRequiredViewAsType(source, R.id.rcy_queue_num_station, "field 'rcy_station'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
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
    CruiseBoatQueueNumStationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind fail the check above.
    this.target = null;

    target.tv_title = null;
    target.rcy_station = null;

    // Removing the listener drops its reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
