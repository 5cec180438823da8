/*
 * Binds ConfigAccountListActivity's title, list and empty-text fields from a root view and sends
 * clicks on the back and create-account views to its onClick through ButterKnife's
 * DebouncingOnClickListener. unbind may be called only once; it nulls those fields and clears both
 * listeners.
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

public class ConfigAccountListActivity_ViewBinding implements Unbinder {
  private ConfigAccountListActivity target;

  private View backView;

  private View createAccountView;

  @UiThread
  public ConfigAccountListActivity_ViewBinding(ConfigAccountListActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfigAccountListActivity_ViewBinding(final ConfigAccountListActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The view under this id must be an EmptyRecycleView; a plain RecyclerView fails the type
    // check and throws.
    target.rcy_config_account = Utils.findRequiredViewAsType(source, R.id.rcy_config_account, "field 'rcy_config_account'", EmptyRecycleView.class);
    target.tv_emptyText = Utils.findRequiredViewAsType(source, R.id.tv_emptyText, "field 'tv_emptyText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_createNewAccount, "method 'onClick'");
    createAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfigAccountListActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rcy_config_account = null;
    target.tv_emptyText = null;

    // Clearing the listeners drops their references back to the activity.
    backView.setOnClickListener(null);
    backView = null;
    createAccountView.setOnClickListener(null);
    createAccountView = null;
  }
}
