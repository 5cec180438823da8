/*
 * Binds the order-search screen's eight views into the activity's fields and sends taps on four of
 * them, the back icon, both date labels and the search button, to the activity's onClick. The two
 * date labels are both fields and click targets, so each is looked up once, cast, kept for unbind
 * and given a listener. unbind nulls every field and detaches all four listeners; it may run only
 * once, since a second call finds target cleared and throws.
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
import com.seldator.cxj.merchant.workManager.widget.EmptyRecycleView;

public class CruiseBoatSearchOrderActivity_ViewBinding implements Unbinder {
  private CruiseBoatSearchOrderActivity target;

  /**
   * These four View fields hold the clickable views so unbind can detach their listeners even
   * after the activity's fields are cleared.
   */
  private View startTimeView;

  private View endTimeView;

  private View backView;

  private View searchClickView;

  @UiThread
  public CruiseBoatSearchOrderActivity_ViewBinding(CruiseBoatSearchOrderActivity target) {
    // Uses the decor view as the root, so lookups cover the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CruiseBoatSearchOrderActivity_ViewBinding(final CruiseBoatSearchOrderActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_bicycle_order, "field 'searchView'", SearchView.class);
    target.rcy_bicycle = Utils.findRequiredViewAsType(source, R.id.rcy_bicycle_search_order, "field 'rcy_bicycle'", EmptyRecycleView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_emptyText, "field 'tv_empty'", TextView.class);
    // Looked up once as a plain view, then cast; the description names both the field and the
    // method so a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.tv_bicycle_orderStartTime, "field 'tv_StartTime' and method 'onClick'");
    target.tv_StartTime = Utils.castView(view, R.id.tv_bicycle_orderStartTime, "field 'tv_StartTime'", TextView.class);
    startTimeView = view;
    // Each listener forwards the tapped view so onClick can switch on its id.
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
    CruiseBoatSearchOrderActivity target = this.target;
    // A repeated unbind stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.searchView = null;
    target.rcy_bicycle = null;
    target.tv_empty = null;
    target.tv_StartTime = null;
    target.tv_EndTime = null;
    target.tv_showStartTime = null;
    target.tv_showEndTime = null;

    // Listeners are removed through the stored views, because the activity's date label fields
    // were already nulled above.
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
