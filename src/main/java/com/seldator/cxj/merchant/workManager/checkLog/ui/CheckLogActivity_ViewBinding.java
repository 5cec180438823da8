/*
 * Binds the operation-log screen's views into CheckLogActivity's fields and sends clicks on the
 * back button, the query button and both date labels to its onClick. Each date label is both a
 * field and a click target, so it is looked up once and then cast to TextView. The click views are
 * also kept here so unbind can remove their listeners after clearing every field.
 */
package com.seldator.cxj.merchant.workManager.checkLog.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.workManager.widget.ClearEditText;
import com.seldator.cxj.merchant.workManager.widget.EmptyRecycleView;

public class CheckLogActivity_ViewBinding implements Unbinder {
  private CheckLogActivity target;

  private View startTimeView;

  private View endTimeView;

  private View backView;

  private View checkLogView;

  @UiThread
  public CheckLogActivity_ViewBinding(CheckLogActivity target) {
    // The window's decor view is the search root when only the activity is passed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckLogActivity_ViewBinding(final CheckLogActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_user = Utils.findRequiredViewAsType(source, R.id.et_userName, "field 'et_user'", ClearEditText.class);
    target.et_licensePlate = Utils.findRequiredViewAsType(source, R.id.et_licensePlate, "field 'et_licensePlate'", ClearEditText.class);
    // The description names both the field and the method, so a missing id reports both uses in
    // its error.
    view = Utils.findRequiredView(source, R.id.tv_check_LogStartTime, "field 'startTime' and method 'onClick'");
    target.startTime = Utils.castView(view, R.id.tv_check_LogStartTime, "field 'startTime'", TextView.class);
    startTimeView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap on a bound view is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_LogEndTime, "field 'endTime' and method 'onClick'");
    target.endTime = Utils.castView(view, R.id.tv_check_LogEndTime, "field 'endTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rcy_checkLog must be bound as EmptyRecycleView, the type on which the activity later calls
    // setEmptyView.
    target.rcy_checkLog = Utils.findRequiredViewAsType(source, R.id.rcy_checkLog, "field 'rcy_checkLog'", EmptyRecycleView.class);
    target.tv_emptyText = Utils.findRequiredViewAsType(source, R.id.tv_emptyText, "field 'tv_emptyText'", TextView.class);
    target.tv_showStartTime = Utils.findRequiredViewAsType(source, R.id.tv_ShowStartTime, "field 'tv_showStartTime'", TextView.class);
    target.tv_showEndTime = Utils.findRequiredViewAsType(source, R.id.tv_ShowEndTime, "field 'tv_showEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_checkLog, "method 'onClick'");
    checkLogView = view;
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
    CheckLogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a second call fails at the null check above.
    this.target = null;

    target.tv_title = null;
    target.et_user = null;
    target.et_licensePlate = null;
    target.startTime = null;
    target.endTime = null;
    target.rcy_checkLog = null;
    target.tv_emptyText = null;
    target.tv_showStartTime = null;
    target.tv_showEndTime = null;

    // The listeners hold the activity, so removing them drops the views' references back to it
    // after unbind.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    backView.setOnClickListener(null);
    backView = null;
    checkLogView.setOnClickListener(null);
    checkLogView = null;
  }
}
