/*
 * Binds the fragment's WebView and LinearLayout fields from the inflated view and clears both on
 * unbind.
 */
package com.seldator.cxj.merchant.ui.station.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;

public class StationFragment_ViewBinding implements Unbinder {
  private StationFragment target;

  @UiThread
  public StationFragment_ViewBinding(StationFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView_shopMall, "field 'webView'", WebView.class);
    // normal_view is where popup WebViews are added, so it must exist in the layout or binding
    // fails here.
    target.normal_view = Utils.findRequiredViewAsType(source, R.id.normal_view, "field 'normal_view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StationFragment target = this.target;
    // Unbinding twice throws; the fields are nulled only after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.normal_view = null;
  }
}
