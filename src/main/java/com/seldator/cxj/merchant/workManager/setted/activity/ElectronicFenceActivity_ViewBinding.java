/*
 * Connects ElectronicFenceActivity to its layout. It fills the activity's title, area name, status
 * text and checkbox fields, and sends clicks on the back and confirm buttons to onClick. unbind
 * removes both click listeners and nulls every field and stored view, and a second call throws.
 */
package com.seldator.cxj.merchant.workManager.setted.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;

public class ElectronicFenceActivity_ViewBinding implements Unbinder {
  private ElectronicFenceActivity target;

  private View viewBack;

  private View viewConfirmConfigArea;

  @UiThread
  public ElectronicFenceActivity_ViewBinding(ElectronicFenceActivity target) {
    // The decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectronicFenceActivity_ViewBinding(final ElectronicFenceActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or not of the named type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_scenic_area_name = Utils.findRequiredViewAsType(source, R.id.tv_scenic_area_name, "field 'tv_scenic_area_name'", TextView.class);
    target.tv_scenic_area_status = Utils.findRequiredViewAsType(source, R.id.tv_scenic_area_status, "field 'tv_scenic_area_status'", TextView.class);
    target.cb_showArea = Utils.findRequiredViewAsType(source, R.id.cb_showArea, "field 'cb_showArea'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_config_area, "method 'onClick'");
    viewConfirmConfigArea = view;
    // The debouncing listener ignores taps repeated too quickly, so a double tap opens one confirm
    // dialog.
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
    ElectronicFenceActivity target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_scenic_area_name = null;
    target.tv_scenic_area_status = null;
    target.cb_showArea = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewConfirmConfigArea.setOnClickListener(null);
    viewConfirmConfigArea = null;
  }
}
