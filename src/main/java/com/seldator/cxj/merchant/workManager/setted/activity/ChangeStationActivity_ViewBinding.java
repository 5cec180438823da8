/*
 * Binds ChangeStationActivity's @BindView fields to views under a root view and routes clicks on
 * the back, location, confirm and action views to its onClick. Each listener is ButterKnife's
 * DebouncingOnClickListener, which drops rapid repeat taps. The clicked views are kept so that
 * unbind can remove their listeners; unbind also nulls every bound field and may be called only
 * once.
 */
package com.seldator.cxj.merchant.workManager.setted.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;

public class ChangeStationActivity_ViewBinding implements Unbinder {
  private ChangeStationActivity target;

  private View actionView;

  private View backView;

  private View locationView;

  private View confirmView;

  @UiThread
  public ChangeStationActivity_ViewBinding(ChangeStationActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeStationActivity_ViewBinding(final ChangeStationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the string
    // names the field in that error.
    target.et_station_name = Utils.findRequiredViewAsType(source, R.id.et_config_change_station_name, "field 'et_station_name'", EditText.class);
    target.et_station_radius = Utils.findRequiredViewAsType(source, R.id.et_config_change_station_radius, "field 'et_station_radius'", EditText.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_config_change_station_location, "field 'tv_location'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // tv_action is both a field and a click source, so it is found once, then cast and wired.
    view = Utils.findRequiredView(source, R.id.tv_action, "field 'tv_action' and method 'onClick'");
    target.tv_action = Utils.castView(view, R.id.tv_action, "field 'tv_action'", TextView.class);
    actionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.cb_station_isOpen = Utils.findRequiredViewAsType(source, R.id.cb_station_isOpen, "field 'cb_station_isOpen'", CheckBox.class);
    target.tv_station_isShow = Utils.findRequiredViewAsType(source, R.id.tv_station_isShow, "field 'tv_station_isShow'", TextView.class);
    target.tv_attention = Utils.findRequiredViewAsType(source, R.id.tv_attention_about_stationClose, "field 'tv_attention'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_config_change_station_location, "method 'onClick'");
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_station_confirm, "method 'onClick'");
    confirmView = view;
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
    ChangeStationActivity target = this.target;
    // A second call finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_station_name = null;
    target.et_station_radius = null;
    target.tv_location = null;
    target.tv_title = null;
    target.tv_action = null;
    target.cb_station_isOpen = null;
    target.tv_station_isShow = null;
    target.tv_attention = null;

    // Removing each listener drops the anonymous listener's reference back to the activity.
    actionView.setOnClickListener(null);
    actionView = null;
    backView.setOnClickListener(null);
    backView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
