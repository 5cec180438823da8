/*
 * Binds ChangePasswordActivity's title, three password inputs and action text to views in its
 * layout, and sends taps on the action text, back icon and confirm button to the activity's single
 * onClick. The constructor looks up every view at once and stops with an exception if one is
 * missing or has the wrong type. unbind undoes every field and listener and may run only once, so
 * the activity must not use these fields afterwards.
 */
package com.seldator.cxj.merchant.ui.account.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View actionView;

  private View backView;

  private View confirmView;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the activity's
    // whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_oldPass = Utils.findRequiredViewAsType(source, R.id.et_oldPass, "field 'et_oldPass'", EditText.class);
    target.et_newPass = Utils.findRequiredViewAsType(source, R.id.et_newPass, "field 'et_newPass'", EditText.class);
    // The field et_confirmPass is filled from id et_confirmNewPass; the names differ, so renaming
    // either one means checking the other.
    target.et_confirmPass = Utils.findRequiredViewAsType(source, R.id.et_confirmNewPass, "field 'et_confirmPass'", EditText.class);
    // tv_action is both a field and a click source, so the view is found once, cast for the field
    // and kept in actionView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_action, "field 'tv_action' and method 'onClick'");
    target.tv_action = Utils.castView(view, R.id.tv_action, "field 'tv_action'", TextView.class);
    actionView = view;
    // DebouncingOnClickListener drops taps that arrive before the previous click has finished
    // posting, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirmPassChange, "method 'onClick'");
    confirmView = view;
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
    ChangePasswordActivity target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_oldPass = null;
    target.et_newPass = null;
    target.et_confirmPass = null;
    target.tv_action = null;

    // Clearing the listeners drops the views' references to the activity held through the
    // anonymous classes.
    actionView.setOnClickListener(null);
    actionView = null;
    backView.setOnClickListener(null);
    backView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
