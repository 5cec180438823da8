/*
 * Connects the activity's annotated fields and click handler to its layout. The constructor finds
 * each required view under the given root, stores the text views and two buttons in the activity's
 * fields, and gives six clickable views a debouncing listener that forwards to the activity's
 * onClick. It keeps its own references to those six views so that unbind can detach their
 * listeners and clear every field, and a second call to unbind throws.
 */
package com.seldator.cxj.merchant.workManager.bicycleManager.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;

/**
 * Holds the target only between construction and unbind.
 */
public class BicycleManagerDetailByBleActivity_ViewBinding implements Unbinder {
  private BicycleManagerDetailByBleActivity target;

  /**
   * Back, open-lock, check-status and scan-connect have no activity field, so these references are
   * the only way unbind can reach them.
   */
  private View viewBleRestart;

  private View viewBleConnectStatus;

  private View viewBack;

  private View viewBleOpenLock;

  private View viewBleCheckLockStatus;

  private View viewBleScanConnect;

  @UiThread
  public BicycleManagerDetailByBleActivity_ViewBinding(
      BicycleManagerDetailByBleActivity target) {
    // Uses the window's decor view as the root, so every id must be present in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BicycleManagerDetailByBleActivity_ViewBinding(
      final BicycleManagerDetailByBleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException that names the field if the id is
    // missing or has the wrong type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_ble_address = Utils.findRequiredViewAsType(source, R.id.tv_bleAddress, "field 'tv_ble_address'", TextView.class);
    target.tv_key = Utils.findRequiredViewAsType(source, R.id.tv_ble_communication_key, "field 'tv_key'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_ble_connect_status, "field 'tv_status'", TextView.class);
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_ble_communication_result, "field 'tv_result'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ble_restart, "field 'btn_ble_restart' and method 'onClick'");
    target.btn_ble_restart = Utils.castView(view, R.id.btn_ble_restart, "field 'btn_ble_restart'", Button.class);
    viewBleRestart = view;
    // Every listener forwards to the same onClick, which branches on the view id. The debouncing
    // wrapper ignores repeat clicks that arrive before the previous one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ble_connect_status, "field 'btn_ble_connect_status' and method 'onClick'");
    target.btn_ble_connect_status = Utils.castView(view, R.id.btn_ble_connect_status, "field 'btn_ble_connect_status'", Button.class);
    viewBleConnectStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back view is bound only for its click, so no field is assigned.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ble_open_lock, "method 'onClick'");
    viewBleOpenLock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ble_check_lock_status, "method 'onClick'");
    viewBleCheckLockStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ble_scan_connect, "method 'onClick'");
    viewBleScanConnect = view;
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
    BicycleManagerDetailByBleActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_ble_address = null;
    target.tv_key = null;
    target.tv_status = null;
    target.tv_result = null;
    target.btn_ble_restart = null;
    target.btn_ble_connect_status = null;

    // Removing each listener drops its reference to the activity before the view references are
    // cleared.
    viewBleRestart.setOnClickListener(null);
    viewBleRestart = null;
    viewBleConnectStatus.setOnClickListener(null);
    viewBleConnectStatus = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBleOpenLock.setOnClickListener(null);
    viewBleOpenLock = null;
    viewBleCheckLockStatus.setOnClickListener(null);
    viewBleCheckLockStatus = null;
    viewBleScanConnect.setOnClickListener(null);
    viewBleScanConnect = null;
  }
}
