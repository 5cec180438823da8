/*
 * Looks up six views of the verify-record layout into the fields of ShopVerifyRecordActivity. It
 * then sends clicks on the back icon, the scan button and the search text to the activity's
 * onClick, which sorts them by view id. The one-argument constructor searches the activity's whole
 * window. Every lookup is required, so a missing id fails at construction. unbind nulls the fields
 * and detaches the listeners, and a second call throws.
 */
package com.seldator.cxj.merchant.workManager.shop.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;

public class ShopVerifyRecordActivity_ViewBinding implements Unbinder {
  private ShopVerifyRecordActivity target;

  /**
   * The three click views are kept only so unbind can remove their listeners; the activity has no
   * fields for them.
   */
  private View backView;

  private View scanCodeView;

  private View searchClickView;

  @UiThread
  public ShopVerifyRecordActivity_ViewBinding(ShopVerifyRecordActivity target) {
    // The decor view is the window's root, so ids from the activity's content layout are found
    // beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopVerifyRecordActivity_ViewBinding(final ShopVerifyRecordActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rcy_visit = Utils.findRequiredViewAsType(source, R.id.rcy_visitOrderManager, "field 'rcy_visit'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_visit_order, "field 'searchView'", SearchView.class);
    target.tv_ticketTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_ticketTotalNum, "field 'tv_ticketTotalNum'", TextView.class);
    target.ll_data_today = Utils.findRequiredViewAsType(source, R.id.ll_data_today, "field 'll_data_today'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    // The debouncing listener drops a quick repeat tap, so onClick does not, for example, start
    // two scanner screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_jump2scanCode, "method 'onClick'");
    scanCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_searchClick, "method 'onClick'");
    searchClickView = view;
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
    ShopVerifyRecordActivity target = this.target;
    // Clearing the target before the fields makes this check reject a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rcy_visit = null;
    target.refreshLayout = null;
    target.searchView = null;
    target.tv_ticketTotalNum = null;
    target.ll_data_today = null;

    // Without removing the listeners, the views would keep the anonymous classes and, through
    // them, the activity.
    backView.setOnClickListener(null);
    backView = null;
    scanCodeView.setOnClickListener(null);
    scanCodeView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
  }
}
