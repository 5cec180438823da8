/*
 * Connects an UpdateServiceActivity to its layout. The title TextView is looked up in the given
 * view tree and stored on the activity. The apply and back buttons get debounced click listeners
 * that both forward to the activity's single onClick, which must tell them apart by the view
 * passed in. Both button views are kept so that unbind can detach their listeners and clear every
 * reference, and a second unbind throws.
 */
package com.seldator.cxj.merchant.ui.account.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;

public class UpdateServiceActivity_ViewBinding implements Unbinder {
  private UpdateServiceActivity target;

  private View viewApplyUpdateService;

  private View viewBack;

  @UiThread
  public UpdateServiceActivity_ViewBinding(UpdateServiceActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateServiceActivity_ViewBinding(final UpdateServiceActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_applyUpdateService, "method 'onClick'");
    viewApplyUpdateService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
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
    UpdateServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;

    viewApplyUpdateService.setOnClickListener(null);
    viewApplyUpdateService = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
