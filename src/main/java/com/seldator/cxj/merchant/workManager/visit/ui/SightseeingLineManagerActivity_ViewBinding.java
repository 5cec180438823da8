/*
 * Connects SightseeingLineManagerActivity to its layout. The constructor finds the title text view
 * and the line list by id and stores them in the activity's fields. It also routes clicks on the
 * back icon to the activity's onClick through a debouncing listener. unbind reverses this once,
 * nulling the fields and detaching the click listener.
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

public class SightseeingLineManagerActivity_ViewBinding implements Unbinder {
  private SightseeingLineManagerActivity target;

  private View backView;

  @UiThread
  public SightseeingLineManagerActivity_ViewBinding(SightseeingLineManagerActivity target) {
    // Looks views up under the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SightseeingLineManagerActivity_ViewBinding(final SightseeingLineManagerActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rcy_visitLine = Utils.findRequiredViewAsType(source, R.id.rcy_visitLine, "field 'rcy_visitLine'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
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
    SightseeingLineManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rcy_visitLine = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
