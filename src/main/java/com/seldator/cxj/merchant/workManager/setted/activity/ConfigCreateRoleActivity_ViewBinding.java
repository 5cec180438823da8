/*
 * Connects ConfigCreateRoleActivity to its layout: the constructor fills the title, role name and
 * MultiSpinner fields by id and sends clicks on the back icon and the create-role button to the
 * activity's onClick, while unbind clears those fields and listeners again.
 */
package com.seldator.cxj.merchant.workManager.setted.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.workManager.widget.MultiSpinner;

public class ConfigCreateRoleActivity_ViewBinding implements Unbinder {
  private ConfigCreateRoleActivity target;

  private View viewBack;

  private View viewConfirm;

  @UiThread
  public ConfigCreateRoleActivity_ViewBinding(ConfigCreateRoleActivity target) {
    // Searches ids under the window's decor view, that is the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfigCreateRoleActivity_ViewBinding(final ConfigCreateRoleActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_config_role_create_roleName = Utils.findRequiredViewAsType(source, R.id.et_config_role_create_roleName, "field 'et_config_role_create_roleName'", EditText.class);
    // The layout view must be a MultiSpinner; any other type makes this lookup throw.
    target.spinner_config_role_create = Utils.findRequiredViewAsType(source, R.id.spinner_config_role_create, "field 'spinner_config_role_create'", MultiSpinner.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    // Debouncing drops clicks that follow one just handled, which limits repeated saves from a
    // quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_config_confirm_createRole, "method 'onClick'");
    viewConfirm = view;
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
    ConfigCreateRoleActivity target = this.target;
    // Unbinding twice throws; target is nulled first so any later call detects it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_config_role_create_roleName = null;
    target.spinner_config_role_create = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbind.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
