/*
 * Binds the four views of a ProjectDetailActivity layout to the activity's fields and later clears
 * them. The one-argument constructor searches the window's decor view, while the two-argument one
 * does the actual lookups. unbind() works only once, because a second call throws.
 */
package com.seldator.cxj.merchant.ui.order.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;
import com.google.android.material.tabs.TabLayout;

public class ProjectDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); null afterwards marks the bindings as cleared.
   */
  private ProjectDetailActivity target;

  @UiThread
  public ProjectDetailActivity_ViewBinding(ProjectDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectDetailActivity_ViewBinding(ProjectDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if the id is missing or the view has a
    // different type.
    target.tool = Utils.findRequiredViewAsType(source, R.id.toolbar_projectDetail, "field 'tool'", Toolbar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.text_toolTitle_projectDetail, "field 'toolbar'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_projectDetail, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_projectDetail, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tool = null;
    target.toolbar = null;
    target.viewPager = null;
    target.tabLayout = null;
  }
}
