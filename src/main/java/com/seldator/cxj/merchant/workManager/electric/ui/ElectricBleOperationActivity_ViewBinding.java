/*
 * Wires the activity's views and click handling for ButterKnife. The constructor looks up five
 * TextViews by id and stores them in the activity's fields, then finds seven clickable views and
 * gives each a debouncing listener that forwards to the activity's single onClick, which switches
 * on the view id. Each clickable view is kept in a field so unbind can later detach its listener
 * and release every reference.
 */
package com.seldator.cxj.merchant.workManager.electric.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;

public class ElectricBleOperationActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private ElectricBleOperationActivity target;
  
  /**
   * Each clickable view is held only so unbind can remove its listener and drop the reference.
   */
  private View backView;
  
  private View openLockView;
  
  private View closeLockView;
  
  private View checkLockStatusView;
  
  private View scanConnectView;
  
  private View restartView;
  
  private View connectStatusView;
  
  @UiThread
  public ElectricBleOperationActivity_ViewBinding(ElectricBleOperationActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }
  
  @UiThread
  public ElectricBleOperationActivity_ViewBinding(final ElectricBleOperationActivity target, View source) {
    this.target = target;
    // A missing view, or one that is not a TextView, fails with an error naming the field given in
    // the string.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_ble_address = Utils.findRequiredViewAsType(source, R.id.tv_electric_bleAddress, "field 'tv_ble_address'", TextView.class);
    target.tv_key = Utils.findRequiredViewAsType(source, R.id.tv_electric_ble_communication_key, "field 'tv_key'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_electric_ble_connect_status, "field 'tv_status'", TextView.class);
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_electric_ble_communication_result, "field 'tv_result'", TextView.class);
    // One local variable is reused for each clickable view in turn; the field assignment keeps
    // each reference for unbind.
    View view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    this.backView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a fast double tap sends one command.
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.btn_electric_ble_open_lock, "method 'onClick'");
    this.openLockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.btn_electric_ble_close_lock, "method 'onClick'");
    this.closeLockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.btn_electric_ble_check_lock_status, "method 'onClick'");
    this.checkLockStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.btn_electric_ble_scan_connect, "method 'onClick'");
    this.scanConnectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.btn_electric_ble_restart, "method 'onClick'");
    this.restartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    // All seven click bindings point at the same onClick, so the ids listed in its annotation and
    // bound here have to agree.
    view = Utils.findRequiredView(source, R.id.btn_electric_ble_connect_status, "method 'onClick'");
    this.connectStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
  }
  
  /**
   * Clears the five view fields on the activity, then removes every click listener; a second call
   * finds target null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    ElectricBleOperationActivity electricBleOperationActivity = this.target;
    if (electricBleOperationActivity != null) {
      this.target = null;
      electricBleOperationActivity.tv_title = null;
      electricBleOperationActivity.tv_ble_address = null;
      electricBleOperationActivity.tv_key = null;
      electricBleOperationActivity.tv_status = null;
      electricBleOperationActivity.tv_result = null;
      this.backView.setOnClickListener(null);
      this.backView = null;
      this.openLockView.setOnClickListener(null);
      this.openLockView = null;
      this.closeLockView.setOnClickListener(null);
      this.closeLockView = null;
      this.checkLockStatusView.setOnClickListener(null);
      this.checkLockStatusView = null;
      this.scanConnectView.setOnClickListener(null);
      this.scanConnectView = null;
      this.restartView.setOnClickListener(null);
      this.restartView = null;
      this.connectStatusView.setOnClickListener(null);
      this.connectStatusView = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
