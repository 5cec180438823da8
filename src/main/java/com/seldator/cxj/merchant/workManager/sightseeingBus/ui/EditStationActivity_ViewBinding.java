/*
 * Binds EditStationActivity's title view and back button. The constructor finds both by id, stores
 * the title in tv_title and routes back clicks to onClick through a debouncing listener. unbind
 * clears both, and only once.
 */
package com.seldator.cxj.merchant.workManager.sightseeingBus.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;

public class EditStationActivity_ViewBinding implements Unbinder {
  private EditStationActivity target;

  private View viewBack;

  @UiThread
  public EditStationActivity_ViewBinding(EditStationActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditStationActivity_ViewBinding(final EditStationActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditStationActivity target = this.target;
    // Calling unbind a second time throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;

    // Clearing the listener stops clicks from reaching the activity after unbinding.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
