/*
 * Connects CreatePolygonInfoActivity to its layout. It assigns the title, centre-point label, type
 * spinner and enable switch, and routes four clickable views to target.onClick through debouncing
 * listeners. It keeps each clickable view so that unbind can detach its listener and clear every
 * field.
 */
package com.seldator.cxj.merchant.workManager.setted.activity;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;

public class CreatePolygonInfoActivity_ViewBinding implements Unbinder {
  private CreatePolygonInfoActivity target;

  private View backView;

  private View commitView;

  private View centerPointView;

  private View polygonRangeView;

  @UiThread
  public CreatePolygonInfoActivity_ViewBinding(CreatePolygonInfoActivity target) {
    // Uses the window's decor view as the root, so it must run after setContentView has inflated
    // the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatePolygonInfoActivity_ViewBinding(final CreatePolygonInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or of the wrong type, and the message names the
    // field, so the layout must contain all four ids.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_centerPoint = Utils.findRequiredViewAsType(source, R.id.tv_centerPoint, "field 'tv_centerPoint'", TextView.class);
    target.spinner_type_arePolygon = Utils.findRequiredViewAsType(source, R.id.spinner_type_arePolygon, "field 'spinner_type_arePolygon'", Spinner.class);
    target.switch_area_isEnable = Utils.findRequiredViewAsType(source, R.id.switch_area_isEnable, "field 'switch_area_isEnable'", SwitchCompat.class);
    // All four clickable ids go to the single onClick switch. Adding another one needs a listener
    // here, an @OnClick id and a case in that switch.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap on commit calls onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_create_area_commit, "method 'onClick'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_centerPoint_areaInfo, "method 'onClick'");
    centerPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_area_polygon_range, "method 'onClick'");
    polygonRangeView = view;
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
    CreatePolygonInfoActivity target = this.target;
    // unbind is one-shot; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_centerPoint = null;
    target.spinner_type_arePolygon = null;
    target.switch_area_isEnable = null;

    // Removing the listeners releases the activity reference that each anonymous listener
    // captured.
    backView.setOnClickListener(null);
    backView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    centerPointView.setOnClickListener(null);
    centerPointView = null;
    polygonRangeView.setOnClickListener(null);
    polygonRangeView = null;
  }
}
