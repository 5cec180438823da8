/*
 * Binds the views and click handlers of ConfigCreateAccountActivity: the constructor looks up each
 * field's view by id and routes clicks on the back icon and the confirm button to the activity's
 * onClick, and unbind reverses all of it. The fields are null until binding runs, and unbind may
 * be called only once.
 */
package com.seldator.cxj.merchant.workManager.setted.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;

public class ConfigCreateAccountActivity_ViewBinding implements Unbinder {
  private ConfigCreateAccountActivity target;

  /**
   * Kept so unbind can detach the click listener set on it.
   */
  private View viewBack;

  private View viewConfirm;

  @UiThread
  public ConfigCreateAccountActivity_ViewBinding(ConfigCreateAccountActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfigCreateAccountActivity_ViewBinding(final ConfigCreateAccountActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type; the
    // quoted text names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_config_account_newName = Utils.findRequiredViewAsType(source, R.id.et_config_account_newName, "field 'et_config_account_newName'", EditText.class);
    target.et_config_account_newPass = Utils.findRequiredViewAsType(source, R.id.et_config_account_newPass, "field 'et_config_account_newPass'", EditText.class);
    target.et_config_account_newAlias = Utils.findRequiredViewAsType(source, R.id.et_config_account_newAlias, "field 'et_config_account_newAlias'", EditText.class);
    target.spinner_config_account_selectRole = Utils.findRequiredViewAsType(source, R.id.spinner_config_account_selectRole, "field 'spinner_config_account_selectRole'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    // DebouncingOnClickListener drops clicks that follow one it has just handled, which limits
    // repeated requests from a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_config_confirm_createAccount, "method 'onClick'");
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
    ConfigCreateAccountActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners lets the views and the activity be released independently.
    target.tv_title = null;
    target.et_config_account_newName = null;
    target.et_config_account_newPass = null;
    target.et_config_account_newAlias = null;
    target.spinner_config_account_selectRole = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
