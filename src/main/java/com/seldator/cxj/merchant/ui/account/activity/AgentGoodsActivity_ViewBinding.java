/*
 * Wires AgentGoodsActivity's title, list, count and refresh views into the activity's fields and
 * routes taps on the back and release-goods views to its onClick. The constructor looks every view
 * up under source, the window's decor view by default, and attaches debouncing click listeners.
 * unbind reverses this: it clears the fields and detaches the listeners, and it may run only once.
 */
package com.seldator.cxj.merchant.ui.account.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;

public class AgentGoodsActivity_ViewBinding implements Unbinder {
  private AgentGoodsActivity target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners after the target
   * reference has been dropped.
   */
  private View viewIvBack;

  private View viewBtnReleaseGoods;

  @UiThread
  public AgentGoodsActivity_ViewBinding(AgentGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentGoodsActivity_ViewBinding(final AgentGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rcy_ag = Utils.findRequiredViewAsType(source, R.id.rcy_ag, "field 'rcy_ag'", RecyclerView.class);
    target.tv_ag_num = Utils.findRequiredViewAsType(source, R.id.tv_ag_num, "field 'tv_ag_num'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    // The description string names the method in the error raised when no view has this id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_release_goods, "method 'onClick'");
    viewBtnReleaseGoods = view;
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
    AgentGoodsActivity target = this.target;
    // A second call finds target already null and throws, so every binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rcy_ag = null;
    target.tv_ag_num = null;
    target.refreshLayout = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnReleaseGoods.setOnClickListener(null);
    viewBtnReleaseGoods = null;
  }
}
