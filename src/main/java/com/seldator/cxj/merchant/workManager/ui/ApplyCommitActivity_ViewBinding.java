/*
 * Wires an ApplyCommitActivity to its layout. It looks up each required view, stores five of them
 * in the activity's fields, and routes clicks on the upload image, the commit and back buttons and
 * the five checkboxes to the activity's onClick. It keeps its own references to those eight
 * clickable views so that unbind can detach their listeners and release them. unbind works once
 * only.
 */
package com.seldator.cxj.merchant.workManager.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;

public class ApplyCommitActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ApplyCommitActivity target;

  private View uploadView;

  private View commitButton;

  private View backButton;

  private View checkbox1;

  private View checkbox2;

  private View checkbox3;

  private View checkbox4;

  private View checkbox5;

  @UiThread
  public ApplyCommitActivity_ViewBinding(ApplyCommitActivity target) {
    // Starts from the window's decor view, so the ids are searched across the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyCommitActivity_ViewBinding(final ApplyCommitActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, with the quoted description in the message, when the id is missing or
    // the view has another type. A layout change therefore fails at bind time rather than as a
    // later null.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_viewName, "field 'et_name'", EditText.class);
    target.et_contactName = Utils.findRequiredViewAsType(source, R.id.et_apply_companyContact, "field 'et_contactName'", EditText.class);
    target.et_contactPhone = Utils.findRequiredViewAsType(source, R.id.et_apply_companyContactPhone, "field 'et_contactPhone'", EditText.class);
    target.et_contractMail = Utils.findRequiredViewAsType(source, R.id.et_apply_companyContactMail, "field 'et_contractMail'", EditText.class);
    // The upload image is both a field and a click target, so it is found once, cast for the
    // field, and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_upload, "field 'iv_upload' and method 'onClick'");
    target.iv_upload = Utils.castView(view, R.id.iv_upload, "field 'iv_upload'", ImageView.class);
    uploadView = view;
    // The debouncing listener drops a tap that arrives before the previous tap's handling has
    // finished on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_apply_commit, "method 'onClick'");
    commitButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_1, "method 'onClick'");
    checkbox1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_2, "method 'onClick'");
    checkbox2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_3, "method 'onClick'");
    checkbox3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_4, "method 'onClick'");
    checkbox4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_5, "method 'onClick'");
    checkbox5 = view;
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
    ApplyCommitActivity target = this.target;
    // target is nulled just below, so a repeat call throws here instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_name = null;
    target.et_contactName = null;
    target.et_contactPhone = null;
    target.et_contractMail = null;
    target.iv_upload = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    uploadView.setOnClickListener(null);
    uploadView = null;
    commitButton.setOnClickListener(null);
    commitButton = null;
    backButton.setOnClickListener(null);
    backButton = null;
    checkbox1.setOnClickListener(null);
    checkbox1 = null;
    checkbox2.setOnClickListener(null);
    checkbox2 = null;
    checkbox3.setOnClickListener(null);
    checkbox3 = null;
    checkbox4.setOnClickListener(null);
    checkbox4 = null;
    checkbox5.setOnClickListener(null);
    checkbox5 = null;
  }
}
