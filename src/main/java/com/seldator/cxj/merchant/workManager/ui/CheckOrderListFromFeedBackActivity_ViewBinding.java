/*
 * Binds CheckOrderListFromFeedBackActivity to its layout. It fills the list and title fields and
 * routes taps on the back view, through a debouncing listener, to the activity's onClick. unbind
 * clears those fields, detaches the back listener and throws on a second call.
 */
package com.seldator.cxj.merchant.workManager.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;

public class CheckOrderListFromFeedBackActivity_ViewBinding implements Unbinder {
  private CheckOrderListFromFeedBackActivity target;

  private View backButton;

  @UiThread
  public CheckOrderListFromFeedBackActivity_ViewBinding(CheckOrderListFromFeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckOrderListFromFeedBackActivity_ViewBinding(final CheckOrderListFromFeedBackActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws with the field name in the message if the id is missing or holds another view type.
    target.rcy_order_list = Utils.findRequiredViewAsType(source, R.id.rcy_order_list_feed, "field 'rcy_order_list'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backButton = view;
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
    CheckOrderListFromFeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcy_order_list = null;
    target.tv_title = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the activity.
    backButton.setOnClickListener(null);
    backButton = null;
  }
}
