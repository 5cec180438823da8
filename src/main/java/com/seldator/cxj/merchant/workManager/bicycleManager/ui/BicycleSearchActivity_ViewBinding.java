/*
 * Connects BicycleSearchActivity's title, result list and search view fields to its layout. It
 * routes clicks on the back icon and on the search text view to the activity's onClick, which
 * tells them apart by id. The one-argument constructor searches the window's decor view, and each
 * required lookup throws if its id is missing. unbind can run once: it nulls the target, clears
 * the three fields and detaches both click listeners, and a second call throws
 * IllegalStateException.
 */
package com.seldator.cxj.merchant.workManager.bicycleManager.ui;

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

public class BicycleSearchActivity_ViewBinding implements Unbinder {
  private BicycleSearchActivity target;

  /**
   * Neither clickable view has an activity field, so these references are kept only so unbind can
   * remove their listeners.
   */
  private View backView;

  private View searchClickView;

  @UiThread
  public BicycleSearchActivity_ViewBinding(BicycleSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BicycleSearchActivity_ViewBinding(final BicycleSearchActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rcy_bicycle = Utils.findRequiredViewAsType(source, R.id.rcy_bicycle_search_list, "field 'rcy_bicycle'", RecyclerView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_bicycle, "field 'searchView'", SearchView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bicycle_searchClick, "method 'onClick'");
    searchClickView = view;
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
    BicycleSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rcy_bicycle = null;
    target.searchView = null;

    backView.setOnClickListener(null);
    backView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
  }
}
