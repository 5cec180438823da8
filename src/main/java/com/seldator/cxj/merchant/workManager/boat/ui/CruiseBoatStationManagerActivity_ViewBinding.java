/*
 * Wires the boat station screen's layout into the activity. It looks up the title and search views
 * and stores them in the activity's fields. It attaches debouncing click listeners that send the
 * back, search and scan views to the activity's onClick. The clickable views are kept in fields so
 * unbind can detach their listeners, and unbind may run only once.
 */
package com.seldator.cxj.merchant.workManager.boat.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;

public class CruiseBoatStationManagerActivity_ViewBinding implements Unbinder {
  private CruiseBoatStationManagerActivity target;

  private View backView;

  private View searchBoatView;

  private View scanView;

  @UiThread
  public CruiseBoatStationManagerActivity_ViewBinding(
      CruiseBoatStationManagerActivity target) {
    // With only the activity given, the window's decor view is the root that every id is searched
    // under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CruiseBoatStationManagerActivity_ViewBinding(
      final CruiseBoatStationManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field when the id is absent or has the
    // wrong type, so layout mismatches show up at bind time.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_boat, "field 'searchView'", SearchView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_boat, "method 'onClick'");
    searchBoatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_scan2openBoat, "method 'onClick'");
    scanView = view;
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
    CruiseBoatStationManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind hit the exception above.
    this.target = null;

    target.tv_title = null;
    target.searchView = null;

    backView.setOnClickListener(null);
    backView = null;
    searchBoatView.setOnClickListener(null);
    searchBoatView = null;
    scanView.setOnClickListener(null);
    scanView = null;
  }
}
