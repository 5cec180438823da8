/*
 * Wires the queue-number detail screen's views into the activity's fields and routes back-icon
 * taps to its onClick, then undoes both in unbind. Every lookup is required, so the constructor
 * fails if the layout lacks one of these ids. unbind may run only once; a second call finds the
 * target cleared and throws.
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

public class CruiseBoatQueueNumDetailActivity_ViewBinding implements Unbinder {
  private CruiseBoatQueueNumDetailActivity target;

  private View backView;

  @UiThread
  public CruiseBoatQueueNumDetailActivity_ViewBinding(CruiseBoatQueueNumDetailActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CruiseBoatQueueNumDetailActivity_ViewBinding(final CruiseBoatQueueNumDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The station-name TextView id fills a field with a different name; this pairing is what the
    // activity receives.
    target.tv_boat_call_null_station = Utils.findRequiredViewAsType(source, R.id.tv_boat_queue_num_station_name, "field 'tv_boat_call_null_station'", TextView.class);
    target.rcy_boat_type_list = Utils.findRequiredViewAsType(source, R.id.rcy_boat_type_list, "field 'rcy_boat_type_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    // The debouncing wrapper ignores a repeat tap that arrives before the first one is handled,
    // then forwards the view so onClick can switch on its id.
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
    CruiseBoatQueueNumDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind hit the check above
    // instead of nulling twice.
    this.target = null;

    target.tv_title = null;
    target.tv_boat_call_null_station = null;
    target.rcy_boat_type_list = null;

    // Detaching the listener drops the anonymous listener's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
