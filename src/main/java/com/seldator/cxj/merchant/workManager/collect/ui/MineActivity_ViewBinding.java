/*
 * Connects MineActivity to its layout. It assigns the title text view and sends clicks on the back
 * and logout views to the activity's single onClick, which switches on the view id. unbind clears
 * the field and the listeners and may run only once.
 */
package com.seldator.cxj.merchant.workManager.collect.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;

public class MineActivity_ViewBinding implements Unbinder {
  private MineActivity target;

  private View ivBackView;

  private View btnLogoutView;

  @UiThread
  public MineActivity_ViewBinding(MineActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineActivity_ViewBinding(final MineActivity target, View source) {
    this.target = target;

    View view;
    // Throws if tv_title is missing or is not a TextView; the quoted text appears in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // A debouncing listener keeps a rapid second tap, for example on logout, from reaching onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onClick'");
    btnLogoutView = view;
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
    MineActivity target = this.target;
    // A second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    // The listeners are removed before the view references are dropped, so the views no longer
    // reach the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
  }
}
