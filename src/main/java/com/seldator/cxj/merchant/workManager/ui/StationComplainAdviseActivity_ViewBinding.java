/*
 * Looks up the activity's title and list views by id, stores them in its fields, and clears those
 * fields again on unbind.
 */
package com.seldator.cxj.merchant.workManager.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;

public class StationComplainAdviseActivity_ViewBinding implements Unbinder {
  private StationComplainAdviseActivity target;

  @UiThread
  public StationComplainAdviseActivity_ViewBinding(StationComplainAdviseActivity target) {
    // Uses the window's decor view as the root, so both ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StationComplainAdviseActivity_ViewBinding(StationComplainAdviseActivity target,
      View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a TextView, and the message names the field.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.rcy_complain_advise = Utils.findRequiredViewAsType(source, R.id.rcy_complain_advise, "field 'rcy_complain_advise'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StationComplainAdviseActivity target = this.target;
    // A second unbind throws, since target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rcy_complain_advise = null;
  }
}
