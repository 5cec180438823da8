/*
 * Binds StationLoginActivity's two text fields and its login and register buttons, and routes both
 * button clicks to the activity's onClick. unbind clears every reference and listener and may be
 * called only once.
 */
package com.seldator.cxj.merchant.workManager.ui;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;

public class StationLoginActivity_ViewBinding implements Unbinder {
  private StationLoginActivity target;

  private View loginButton;
  private View registerButton;

  @UiThread
  public StationLoginActivity_ViewBinding(StationLoginActivity target) {
    // The window's decor view is used as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StationLoginActivity_ViewBinding(StationLoginActivity target, View source) {
    this.target = target;

    // A required lookup fails with the quoted field or method description when the ID is missing
    // or has the wrong type.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_station_phone, "field 'et_phone'", EditText.class);
    target.et_pass = Utils.findRequiredViewAsType(source, R.id.et_station_pass, "field 'et_pass'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_station_login, "method 'onClick'");
    loginButton = view;
    // The debouncing listener drops taps that arrive too close together, so rapid taps do not
    // start several logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_station_register, "method 'onClick'");
    registerButton = view;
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
    StationLoginActivity target = this.target;
    // target is set to null below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.et_pass = null;

    loginButton.setOnClickListener(null);
    loginButton = null;
    registerButton.setOnClickListener(null);
    registerButton = null;
  }
}
