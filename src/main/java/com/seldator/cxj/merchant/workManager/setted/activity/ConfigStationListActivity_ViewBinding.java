/*
 * Binds ConfigStationListActivity's title, station list and empty-state text by ID into its
 * fields. It routes back-button clicks to the activity's onClick through a debounced listener.
 * unbind nulls those fields, detaches the listener, and throws if the bindings were already
 * cleared.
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

public class ConfigStationListActivity_ViewBinding implements Unbinder {
  private ConfigStationListActivity target;

  private View backView;

  @UiThread
  public ConfigStationListActivity_ViewBinding(ConfigStationListActivity target) {
    // Uses the decor view as the lookup root, so the content view must be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfigStationListActivity_ViewBinding(final ConfigStationListActivity target, View source
  ) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.emptyRcy = Utils.findRequiredViewAsType(source, R.id.rcy_emptyRcy_configItem, "field 'emptyRcy'", EmptyRecycleView.class);
    target.iv_emptyImg = Utils.findRequiredViewAsType(source, R.id.tv_emptyText, "field 'iv_emptyImg'", TextView.class);
    // The view is kept in backView because unbind needs it to remove the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'"
    );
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
    ConfigStationListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.emptyRcy = null;
    target.iv_emptyImg = null;

    // Removing the listener drops its reference to the activity before backView itself is
    // released.
    backView.setOnClickListener(null);
    backView = null;
  }
}
