/*
 * Butter Knife view binding for ImgPreActivity: the constructor finds the title view and the pager
 * in the given view tree, stores them in the activity's fields, and sends back-icon clicks to the
 * activity's onClick through a DebouncingOnClickListener. unbind clears those fields and the click
 * listener.
 */
package com.seldator.cxj.merchant.workManager.collect.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;

public class ImgPreActivity_ViewBinding implements Unbinder {
  private ImgPreActivity target;

  private View backView;

  @UiThread
  public ImgPreActivity_ViewBinding(ImgPreActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImgPreActivity_ViewBinding(final ImgPreActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the view is missing or of another type, naming the field
    // in the message.
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'textView'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_pre, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    // Debouncing keeps a rapid double tap from reaching onClick twice.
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
    ImgPreActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.viewPager = null;

    // Removing the listener drops the view's reference to the activity held through the anonymous
    // listener.
    backView.setOnClickListener(null);
    backView = null;
  }
}
