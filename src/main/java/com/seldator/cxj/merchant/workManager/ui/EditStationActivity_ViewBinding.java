/*
 * Binds EditStationActivity's title field and sends debounced taps on the back view to its
 * onClick. unbind nulls the field and removes the listener. It throws on a second call because
 * target is cleared the first time.
 */
package com.seldator.cxj.merchant.workManager.ui;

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

  private View backButton;

  @UiThread
  public EditStationActivity_ViewBinding(EditStationActivity target) {
    // Starts from the decor view, so the whole window content is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditStationActivity_ViewBinding(final EditStationActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the field name in the message if the title id is absent or is not a TextView.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backButton = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;

    backButton.setOnClickListener(null);
    backButton = null;
  }
}
