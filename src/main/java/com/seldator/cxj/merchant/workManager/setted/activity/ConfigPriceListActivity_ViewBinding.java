/*
 * Connects ConfigPriceListActivity to its layout. The constructor looks up the title, the
 * empty-aware list and the empty-state text by ID and stores them in the activity's fields. It
 * also hooks the back button to the activity's onClick through a debouncing listener. unbind
 * reverses this by nulling those fields and detaching the back listener; a second call finds
 * target null and throws.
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

public class ConfigPriceListActivity_ViewBinding implements Unbinder {
  private ConfigPriceListActivity target;

  private View backView;

  @UiThread
  public ConfigPriceListActivity_ViewBinding(ConfigPriceListActivity target) {
    // Uses the window's decor view as the root to search, so the activity's content must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfigPriceListActivity_ViewBinding(final ConfigPriceListActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.emptyRcy = Utils.findRequiredViewAsType(source, R.id.rcy_emptyRcy_configItem, "field 'emptyRcy'", EmptyRecycleView.class);
    target.iv_emptyImg = Utils.findRequiredViewAsType(source, R.id.tv_emptyText, "field 'iv_emptyImg'", TextView.class);
    // findRequiredView fails if the ID is absent. The view is kept so that unbind can remove its
    // listener.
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
    ConfigPriceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here is what makes a repeated unbind throw.
    this.target = null;

    target.tv_title = null;
    target.emptyRcy = null;
    target.iv_emptyImg = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
