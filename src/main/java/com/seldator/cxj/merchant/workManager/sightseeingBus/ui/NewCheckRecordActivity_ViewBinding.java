/*
 * Binds six fields of the bill list activity to views by id and sends clicks from the search icon
 * and the back arrow to its onClick through debouncing listeners. The search icon is both a field
 * and a click source, while the back arrow is a click source only. Both clickable views are kept
 * so that unbind can remove their listeners; unbind then nulls everything and throws if it is
 * called twice.
 */
package com.seldator.cxj.merchant.workManager.sightseeingBus.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;

public class NewCheckRecordActivity_ViewBinding implements Unbinder {
  private NewCheckRecordActivity target;

  private View viewAction;

  private View viewBack;

  @UiThread
  public NewCheckRecordActivity_ViewBinding(NewCheckRecordActivity target) {
    // Uses the activity window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCheckRecordActivity_ViewBinding(final NewCheckRecordActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // This one lookup fills the iv_action field and also receives the click listener.
    view = Utils.findRequiredView(source, R.id.iv_action, "field 'iv_action' and method 'onClick'");
    target.iv_action = Utils.castView(view, R.id.iv_action, "field 'iv_action'", ImageView.class);
    viewAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_action = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tv_action'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_recordDetail, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.tv_recordTotal = Utils.findRequiredViewAsType(source, R.id.tv_recordDetail_total, "field 'tv_recordTotal'", TextView.class);
    // The back arrow has no field, so its view is kept only in viewBack for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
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
    NewCheckRecordActivity target = this.target;
    // A repeat call throws, because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_action = null;
    target.tv_action = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.tv_recordTotal = null;

    // Removing the listeners releases the anonymous classes that hold the activity.
    viewAction.setOnClickListener(null);
    viewAction = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
