/*
 * Connects YachtCheckBillActivity's annotated fields to views in its layout and routes six
 * clickable views to its onClick. The constructor looks up each view under the given root and
 * throws if one is missing or of the wrong type. It keeps each clickable view so unbind can detach
 * its listener. unbind then nulls the activity's view fields and the listeners, and it may be
 * called only once.
 */
package com.seldator.cxj.merchant.workManager.yacht.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.workManager.widget.EmptyRecycleView;

public class YachtCheckBillActivity_ViewBinding implements Unbinder {
  private YachtCheckBillActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners.
   */
  private View startTimeView;

  private View actionView;

  private View endTimeView;

  private View backView;

  private View checkBillView;

  private View searchYachtView;

  @UiThread
  public YachtCheckBillActivity_ViewBinding(YachtCheckBillActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YachtCheckBillActivity_ViewBinding(final YachtCheckBillActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the requested
    // type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // A view that is both a field and a click target is looked up once, cast for the field, and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_yacht_billStartTime, "field 'tv_startTime' and method 'onClick'");
    target.tv_startTime = Utils.castView(view, R.id.tv_yacht_billStartTime, "field 'tv_startTime'", TextView.class);
    startTimeView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs, so a
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action, "field 'tv_action' and method 'onClick'");
    target.tv_action = Utils.castView(view, R.id.tv_action, "field 'tv_action'", TextView.class);
    actionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yacht_billEndTime, "field 'tv_endTime' and method 'onClick'");
    target.tv_endTime = Utils.castView(view, R.id.tv_yacht_billEndTime, "field 'tv_endTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bicycle_totalAmount = Utils.findRequiredViewAsType(source, R.id.tv_yacht_TotalAmount, "field 'bicycle_totalAmount'", TextView.class);
    target.rcy_bicycle = Utils.findRequiredViewAsType(source, R.id.rcy_yacht_bill, "field 'rcy_bicycle'", EmptyRecycleView.class);
    target.iv_emptyImg = Utils.findRequiredViewAsType(source, R.id.tv_emptyText, "field 'iv_emptyImg'", TextView.class);
    target.tv_showStartTime = Utils.findRequiredViewAsType(source, R.id.tv_ShowStartTime, "field 'tv_showStartTime'", TextView.class);
    target.tv_showEndTime = Utils.findRequiredViewAsType(source, R.id.tv_ShowEndTime, "field 'tv_showEndTime'", TextView.class);
    // The back, check and search buttons have no field; they are looked up only to receive clicks.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yachtCheckBill, "method 'onClick'");
    checkBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_jump2searchYacht, "method 'onClick'");
    searchYachtView = view;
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
    YachtCheckBillActivity target = this.target;
    // A second call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields so the activity no longer holds these views.
    target.tv_title = null;
    target.tv_startTime = null;
    target.tv_action = null;
    target.tv_endTime = null;
    target.bicycle_totalAmount = null;
    target.rcy_bicycle = null;
    target.iv_emptyImg = null;
    target.tv_showStartTime = null;
    target.tv_showEndTime = null;

    // Listeners are removed before the view references are dropped, so these views stop calling
    // back into the activity.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    actionView.setOnClickListener(null);
    actionView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    backView.setOnClickListener(null);
    backView = null;
    checkBillView.setOnClickListener(null);
    checkBillView = null;
    searchYachtView.setOnClickListener(null);
    searchYachtView = null;
  }
}
