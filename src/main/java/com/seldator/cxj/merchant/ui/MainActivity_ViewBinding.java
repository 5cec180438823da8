/*
 * Binds MainActivity's navigation bar, title text and toolbar fields to views found by id, and
 * clears those fields again on unbind.
 */
package com.seldator.cxj.merchant.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // This form searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type.
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_main, "field 'navigationView'", BottomNavigationView.class);
    target.text_toolbar = Utils.findRequiredViewAsType(source, R.id.text_toolTitle_main, "field 'text_toolbar'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.main_toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationView = null;
    target.text_toolbar = null;
    target.toolbar = null;
  }
}
