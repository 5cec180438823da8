/*
 * Connects PassengerConditionActivity to its layout. It finds the title, action text and ticket
 * list by id and stores them in the activity's fields. It also routes clicks on the action text,
 * the back button and the scan button to the activity's onClick. A missing or wrongly typed view
 * makes the lookup throw at once. unbind clears every field and listener and may run only once.
 */
package com.seldator.cxj.merchant.workManager.visit.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;

public class PassengerConditionActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity. unbind sets it to null so that a repeat call can be detected.
   */
  private PassengerConditionActivity activity;

  private View actionView;

  private View backView;

  private View driverScanView;

  @UiThread
  public PassengerConditionActivity_ViewBinding(PassengerConditionActivity target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PassengerConditionActivity_ViewBinding(final PassengerConditionActivity target,
      View source) {
    this.activity = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // tv_action is both a field and a click target. The view is found once and cast to TextView,
    // and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_action, "field 'tv_action' and method 'onClick'");
    target.tv_action = Utils.castView(view, R.id.tv_action, "field 'tv_action'", TextView.class);
    actionView = view;
    // Drops a click that comes too soon after another, then calls onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcy_ticketList = Utils.findRequiredViewAsType(source, R.id.rcy_ticketList, "field 'rcy_ticketList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_driver_scan, "method 'onClick'");
    driverScanView = view;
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
    PassengerConditionActivity target = activity;
    // A second unbind throws because activity was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.tv_title = null;
    target.tv_action = null;
    target.rcy_ticketList = null;

    // Each stored view loses its listener and is dropped, so nothing here keeps the activity
    // reachable.
    actionView.setOnClickListener(null);
    actionView = null;
    backView.setOnClickListener(null);
    backView = null;
    driverScanView.setOnClickListener(null);
    driverScanView = null;
  }
}
