/*
 * Attaches the rental-station screen's views to a RentalStationActivity and detaches them again.
 * The constructor fills three view fields and sends five buttons to the activity's onClick(View),
 * whose switch on the view id picks the action. unbind() nulls the fields and removes the
 * listeners, and may run only once.
 */
package com.seldator.cxj.merchant.workManager.visit.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;

public class RentalStationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value means the bindings are already cleared.
   */
  private RentalStationActivity target;

  /**
   * The five button views are kept only so unbind() can clear their listeners; the activity has no
   * fields for them.
   */
  private View viewBack;

  private View viewScan;

  private View viewSearch;

  private View viewAllUp;

  private View viewAllDown;

  @UiThread
  public RentalStationActivity_ViewBinding(RentalStationActivity target) {
    // Binds against the decor view, so every id in the window, including the title bar's back
    // button, is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentalStationActivity_ViewBinding(final RentalStationActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so a layout
    // mismatch fails at bind time.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rcy_rentalCar_site_list = Utils.findRequiredViewAsType(source, R.id.rcy_rental_car_site_list, "field 'rcy_rentalCar_site_list'", RecyclerView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_rental_car, "field 'searchView'", SearchView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    // Each listener calls the same activity method; the view id passed as v is what onClick
    // switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_scan2openRentalCar, "method 'onClick'");
    viewScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_rental_car, "method 'onClick'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_all_rental_car_up, "method 'onClick'");
    viewAllUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_all_rental_car_down, "method 'onClick'");
    viewAllDown = view;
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
    RentalStationActivity target = this.target;
    // Guards against a second call: the first call nulls target, so repeating it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rcy_rentalCar_site_list = null;
    target.searchView = null;

    // Removing listeners breaks the link from each view back to the activity held by the anonymous
    // listener.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewScan.setOnClickListener(null);
    viewScan = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewAllUp.setOnClickListener(null);
    viewAllUp = null;
    viewAllDown.setOnClickListener(null);
    viewAllDown = null;
  }
}
