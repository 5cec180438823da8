/*
 * Binds StationManagerActivity's views and click handler to its layout, and later releases them.
 * The constructor finds each required view under the given root, stores it in the activity's
 * field, and sends clicks on three views to the activity's single onClick, which has to tell them
 * apart by view id. Those three views are also kept here so that unbind can detach their
 * listeners. unbind may run only once.
 */
package com.seldator.cxj.merchant.workManager.sightseeingBus.ui;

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

public class StationManagerActivity_ViewBinding implements Unbinder {
  private StationManagerActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it. The same holds for the two fields
   * below.
   */
  private View backView;

  private View editStationView;

  private View totalMoneyView;

  @UiThread
  public StationManagerActivity_ViewBinding(StationManagerActivity target) {
    // Uses the window's decor view as the root, so every id below is searched across the
    // activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StationManagerActivity_ViewBinding(final StationManagerActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so the layout and the
    // field types must stay in step. The description string is used only in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_station_stationManager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_station_stationManager, "field 'tabLayout'", TabLayout.class);
    target.tv_stationName = Utils.findRequiredViewAsType(source, R.id.tv_station_manager_stationName, "field 'tv_stationName'", TextView.class);
    target.tv_stationAddress = Utils.findRequiredViewAsType(source, R.id.tv_station_manager_stationAddress, "field 'tv_stationAddress'", TextView.class);
    target.totalMoney = Utils.findRequiredViewAsType(source, R.id.tv_station_managerTotalMoney, "field 'totalMoney'", TextView.class);
    target.todayMoney = Utils.findRequiredViewAsType(source, R.id.tv_station_manager_todayMoney, "field 'todayMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    // A debouncing listener ignores a click that comes right after another one, so a quick double
    // tap on back calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_station_manager_editorStation, "method 'onClick'");
    editStationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_station_manager_totalMoney, "method 'onClick'");
    totalMoneyView = view;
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
    // Target is read and then cleared before anything is nulled, so a second unbind fails the null
    // check and throws instead of running again.
    StationManagerActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tv_title = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.tv_stationName = null;
    target.tv_stationAddress = null;
    target.totalMoney = null;
    target.todayMoney = null;

    // Removing the listeners drops their captured references to the activity.
    backView.setOnClickListener(null);
    backView = null;
    editStationView.setOnClickListener(null);
    editStationView = null;
    totalMoneyView.setOnClickListener(null);
    totalMoneyView = null;
  }
}
