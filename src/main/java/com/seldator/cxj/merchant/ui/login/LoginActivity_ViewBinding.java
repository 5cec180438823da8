/*
 * Connects a LoginActivity to its layout. It finds the two input fields and assigns them to the
 * activity, then routes clicks on both buttons to the activity's click method through
 * ButterKnife's debouncing listener, which suppresses rapid repeated clicks. unbind reverses every
 * step and may run only once.
 */
package com.seldator.cxj.merchant.ui.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View loginButton;

  private View applyButton;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or of another type; the quoted text names
    // the field in that error.
    target.login_name = Utils.findRequiredViewAsType(source, R.id.et_loginName, "field 'login_name'", TextView.class);
    target.login_pass = Utils.findRequiredViewAsType(source, R.id.et_loginPass, "field 'login_pass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_login, "method 'click'");
    loginButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_apply, "method 'click'");
    applyButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.login_name = null;
    target.login_pass = null;

    // Removing the listeners stops the button views from holding on to the activity after
    // unbinding.
    loginButton.setOnClickListener(null);
    loginButton = null;
    applyButton.setOnClickListener(null);
    applyButton = null;
  }
}
