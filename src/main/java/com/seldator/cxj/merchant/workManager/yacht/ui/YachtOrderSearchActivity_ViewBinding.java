/*
 * Connects YachtOrderSearchActivity's annotated fields to the views in its layout and sends
 * debounced clicks on the two date labels, the back icon and the search trigger to the activity's
 * onClick. Each click target is also kept in its own field, so unbind can detach its listener
 * after nulling the activity's fields. unbind can run only once; a second call throws.
 */
package com.seldator.cxj.merchant.workManager.yacht.ui;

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

public class YachtOrderSearchActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeat call is detected.
   */
  private YachtOrderSearchActivity target;

  /**
   * The date labels are both activity fields and click targets, so they are stored here too for
   * listener removal.
   */
  private View startTimeView;

  private View endTimeView;

  private View backView;

  /**
   * The search trigger has no activity field, so this is its only reference for removing the
   * listener.
   */
  private View searchClickView;

  @UiThread
  public YachtOrderSearchActivity_ViewBinding(YachtOrderSearchActivity target) {
    // Binds under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YachtOrderSearchActivity_ViewBinding(final YachtOrderSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another class, and the
    // description string names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_bicycle_order, "field 'searchView'", SearchView.class);
    target.rcy_bicycle = Utils.findRequiredViewAsType(source, R.id.rcy_bicycle_search_order, "field 'rcy_bicycle'", EmptyRecycleView.class);
    target.iv_emptyImg = Utils.findRequiredViewAsType(source, R.id.tv_emptyText, "field 'iv_emptyImg'", TextView.class);
    // Found as a View once, then cast for the field and reused for the listener, so the field and
    // the click target are the same object.
    view = Utils.findRequiredView(source, R.id.tv_bicycle_orderStartTime, "field 'tv_StartTime' and method 'onClick'");
    target.tv_StartTime = Utils.castView(view, R.id.tv_bicycle_orderStartTime, "field 'tv_StartTime'", TextView.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bicycle_orderEndTime, "field 'tv_EndTime' and method 'onClick'");
    target.tv_EndTime = Utils.castView(view, R.id.tv_bicycle_orderEndTime, "field 'tv_EndTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These two display labels are plain fields with no click handling.
    target.tv_showStartTime = Utils.findRequiredViewAsType(source, R.id.tv_orderShowStartTime, "field 'tv_showStartTime'", TextView.class);
    target.tv_showEndTime = Utils.findRequiredViewAsType(source, R.id.tv_orderShowEndTime, "field 'tv_showEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound only to onClick, which starts a query from the last typed keyword and the chosen
    // dates.
    view = Utils.findRequiredView(source, R.id.tv_bicycle_searchOrderClick, "method 'onClick'");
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
    YachtOrderSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.searchView = null;
    target.rcy_bicycle = null;
    target.iv_emptyImg = null;
    target.tv_StartTime = null;
    target.tv_EndTime = null;
    target.tv_showStartTime = null;
    target.tv_showEndTime = null;

    // Each listener captures target, so removing them keeps views that outlive the activity from
    // holding it.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    backView.setOnClickListener(null);
    backView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
  }
}
