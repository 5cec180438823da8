/*
 * Binds ConfigRoleListActivity's title, role list and empty-state text by ID into its fields. It
 * attaches debounced click listeners to the back button and the create-role row, and both call the
 * activity's single onClick, which tells them apart by view ID. The two clickable views are kept
 * in fields only so unbind can detach their listeners. unbind also nulls the activity's view
 * fields and refuses a second call.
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

public class ConfigRoleListActivity_ViewBinding implements Unbinder {
  private ConfigRoleListActivity target;

  private View backView;

  private View createRoleView;

  @UiThread
  public ConfigRoleListActivity_ViewBinding(ConfigRoleListActivity target) {
    // Searches from the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfigRoleListActivity_ViewBinding(final ConfigRoleListActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rcy_config_role = Utils.findRequiredViewAsType(source, R.id.rcy_config_role, "field 'rcy_config_role'", EmptyRecycleView.class);
    target.tv_emptyText = Utils.findRequiredViewAsType(source, R.id.tv_emptyText, "field 'tv_emptyText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Reuses the local view variable. The create-role row shares onClick, so its ID must stay in
    // the activity's switch or taps on it do nothing.
    view = Utils.findRequiredView(source, R.id.rl_createNewRole, "method 'onClick'");
    createRoleView = view;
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
    ConfigRoleListActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rcy_config_role = null;
    target.tv_emptyText = null;

    backView.setOnClickListener(null);
    backView = null;
    createRoleView.setOnClickListener(null);
    createRoleView = null;
  }
}
