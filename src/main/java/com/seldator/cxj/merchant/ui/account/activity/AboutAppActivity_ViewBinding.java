/*
 * Connects AboutAppActivity to its layout. Four TextView fields are looked up by id, and the
 * privacy, service, back and website views each get a click listener that forwards to the
 * activity's onClick. The clicked views are kept in fields so that unbind can detach their
 * listeners. unbind then nulls the activity's fields and throws if it is called twice.
 */
package com.seldator.cxj.merchant.ui.account.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;

public class AboutAppActivity_ViewBinding implements Unbinder {
  private AboutAppActivity target;

  private View viewPrivacy;

  private View viewService;

  private View viewBack;

  private View viewWebsite;

  @UiThread
  public AboutAppActivity_ViewBinding(AboutAppActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutAppActivity_ViewBinding(final AboutAppActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_applicationVersion, "field 'tv_version'", TextView.class);
    // tv_privacy is both a bound field and a click target, so the one found view is cast into the
    // field and also given the listener.
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tv_privacy' and method 'onClick'");
    target.tv_privacy = Utils.castView(view, R.id.tv_privacy, "field 'tv_privacy'", TextView.class);
    viewPrivacy = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, which keeps a
    // double tap from starting two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_serviceAgreement, "field 'tv_service' and method 'onClick'");
    target.tv_service = Utils.castView(view, R.id.tv_serviceAgreement, "field 'tv_service'", TextView.class);
    viewService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back icon and the website row have no field; only their listener is set, and the view is
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_website, "method 'onClick'");
    viewWebsite = view;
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
    AboutAppActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_version = null;
    target.tv_privacy = null;
    target.tv_service = null;

    // Listeners are cleared before the view references are dropped, so the detached views no
    // longer call back into the activity.
    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;
    viewService.setOnClickListener(null);
    viewService = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewWebsite.setOnClickListener(null);
    viewWebsite = null;
  }
}
