/*
 * Wires ElectricStationActivity to its layout. The constructor looks up four views into the
 * activity's fields and attaches a debouncing click listener to five more, and each listener
 * forwards to the activity's onClick. The clickable views are kept in fields so that unbind can
 * detach their listeners and drop every reference again.
 */
package com.seldator.cxj.merchant.workManager.electric.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.workManager.widget.EmptyRecycleView;

public class ElectricStationActivity_ViewBinding implements Unbinder {
  private ElectricStationActivity target;

  private View viewScan;

  private View viewAllDown;

  private View viewBack;

  private View viewAllUp;

  private View viewSearch;

  @UiThread
  public ElectricStationActivity_ViewBinding(ElectricStationActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectricStationActivity_ViewBinding(final ElectricStationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type; the string
    // names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rcy_electric = Utils.findRequiredViewAsType(source, R.id.rcy_electric_station_list, "field 'rcy_electric'", EmptyRecycleView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_electric_allSite, "field 'searchView'", SearchView.class);
    target.tv_emptyText = Utils.findRequiredViewAsType(source, R.id.tv_emptyText, "field 'tv_emptyText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    // DebouncingOnClickListener ignores a tap that arrives too soon after another, which keeps a
    // double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_scan2electric_carDetail, "method 'onClick'");
    viewScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_all_electric_down, "method 'onClick'");
    viewAllDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_all_electric_up, "method 'onClick'");
    viewAllUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The search view shares the same onClick, which reads searchCarNum rather than the query
    // itself.
    view = Utils.findRequiredView(source, R.id.tv_search_electric_allSite, "method 'onClick'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectricStationActivity target = this.target;
    // A second call fails because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in the activity meets null.
    target.tv_title = null;
    target.rcy_electric = null;
    target.searchView = null;
    target.tv_emptyText = null;

    // Detaching the listeners drops their references to target.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewScan.setOnClickListener(null);
    viewScan = null;
    viewAllDown.setOnClickListener(null);
    viewAllDown = null;
    viewAllUp.setOnClickListener(null);
    viewAllUp = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
