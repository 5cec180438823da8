/*
 * Connects SightseeingCarManagerActivity to its layout: the constructor finds each required view
 * under a source view, writes the text views, the pager and the tab layout into the activity's
 * fields, and sends clicks on four views to the activity's one onClick method. The four clickable
 * views are also kept here so unbind can remove their listeners later. Call unbind once, after
 * construction: it clears the activity fields and the listeners, and a second call throws.
 */
package com.seldator.cxj.merchant.workManager.visit.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;
import com.google.android.material.tabs.TabLayout;

public class SightseeingCarManagerActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private SightseeingCarManagerActivity target;

  /**
   * This field and the three below are kept only so unbind can take the click listener off each
   * view.
   */
  private View actionView;

  private View backView;

  private View checkView;

  private View carLineView;

  @UiThread
  public SightseeingCarManagerActivity_ViewBinding(SightseeingCarManagerActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set; a required id that is not found makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SightseeingCarManagerActivity_ViewBinding(final SightseeingCarManagerActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    // The tv_action view is looked up once and serves as both the tv_cation field and a click
    // source.
    view = Utils.findRequiredView(source, R.id.tv_action, "field 'tv_cation' and method 'onClick'");
    target.tv_cation = Utils.castView(view, R.id.tv_action, "field 'tv_cation'", TextView.class);
    actionView = view;
    // Butter Knife's debouncing listener ignores repeated clicks that arrive too quickly after one
    // another; each accepted click goes to onClick, which has to tell views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_visit_manager_ticketNum = Utils.findRequiredViewAsType(source, R.id.tv_visit_manager_ticketNum, "field 'tv_visit_manager_ticketNum'", TextView.class);
    target.tv_visit_manager_ticketNumber = Utils.findRequiredViewAsType(source, R.id.tv_visit_manager_ticketNumber, "field 'tv_visit_manager_ticketNumber'", TextView.class);
    target.tv_visit_manager_turnover = Utils.findRequiredViewAsType(source, R.id.tv_visit_manager_turnover, "field 'tv_visit_manager_turnover'", TextView.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.viewPager_visit_stationManager, "field 'pager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_visit_stationManager, "field 'tabLayout'", TabLayout.class);
    // The back, check and car line views get no field; they are found only so a click listener can
    // be attached.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_visit_manager_check, "method 'onClick'");
    checkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_manager_carLine, "method 'onClick'");
    carLineView = view;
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
    SightseeingCarManagerActivity target = this.target;
    // Guards against a second unbind, since the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tv_cation = null;
    target.tv_visit_manager_ticketNum = null;
    target.tv_visit_manager_ticketNumber = null;
    target.tv_visit_manager_turnover = null;
    target.pager = null;
    target.tabLayout = null;

    // Taking the listeners off drops the anonymous listeners' reference to the activity held by
    // these views.
    actionView.setOnClickListener(null);
    actionView = null;
    backView.setOnClickListener(null);
    backView = null;
    checkView.setOnClickListener(null);
    checkView = null;
    carLineView.setOnClickListener(null);
    carLineView = null;
  }
}
