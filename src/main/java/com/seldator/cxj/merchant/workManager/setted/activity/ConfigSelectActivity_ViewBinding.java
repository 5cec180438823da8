/*
 * Binds ConfigSelectActivity's title, settings list and empty-state text by ID. It wires the back
 * button to the activity's onClick through a debounced listener. unbind nulls those fields and
 * removes the back listener, and a repeated unbind throws because target is already null.
 */
package com.seldator.cxj.merchant.workManager.setted.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.workManager.widget.EmptyRecycleView;

public class ConfigSelectActivity_ViewBinding implements Unbinder {
  private ConfigSelectActivity target;

  private View backView;

  @UiThread
  public ConfigSelectActivity_ViewBinding(ConfigSelectActivity target) {
    // Searches from the window's decor view, so binding must come after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfigSelectActivity_ViewBinding(final ConfigSelectActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rcy_config = Utils.findRequiredViewAsType(source, R.id.rcy_config_set, "field 'rcy_config'", EmptyRecycleView.class);
    target.tv_emptyText = Utils.findRequiredViewAsType(source, R.id.tv_emptyText, "field 'tv_emptyText'", TextView.class);
    // A missing ID fails right here. The back view is kept so that unbind can remove its listener
    // later.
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
    // Copied to a local before clearing, so the activity's fields can still be nulled after
    // this.target is set to null.
    ConfigSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rcy_config = null;
    target.tv_emptyText = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
