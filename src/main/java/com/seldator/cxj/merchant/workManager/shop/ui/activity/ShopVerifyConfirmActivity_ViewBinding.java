/*
 * Looks up the views of the verify-confirm layout and stores them in the fields of
 * ShopVerifyConfirmActivity. It also sends clicks on the confirm button and on the back icon to
 * the activity's onClick. Both constructors do the same lookups; the one-argument form searches
 * the activity's whole window. Every lookup is required, so a view id missing from the layout
 * fails at construction rather than leaving a null field. unbind reverses the work and may be
 * called only once.
 */
package com.seldator.cxj.merchant.workManager.shop.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;

public class ShopVerifyConfirmActivity_ViewBinding implements Unbinder {
  private ShopVerifyConfirmActivity target;

  /**
   * Kept as an untyped View only so unbind can remove its click listener after the typed field on
   * the target has been nulled.
   */
  private View confirmShopVerifyView;

  private View backView;

  @UiThread
  public ShopVerifyConfirmActivity_ViewBinding(ShopVerifyConfirmActivity target) {
    // The decor view is the root of the activity's window, so every id set through setContentView
    // can be found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopVerifyConfirmActivity_ViewBinding(final ShopVerifyConfirmActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rl_shopInfo = Utils.findRequiredViewAsType(source, R.id.rl_shopInfo, "field 'rl_shopInfo'", RelativeLayout.class);
    target.tv_scenicName = Utils.findRequiredViewAsType(source, R.id.tv_scenicName, "field 'tv_scenicName'", TextView.class);
    target.tv_currentDate = Utils.findRequiredViewAsType(source, R.id.tv_currentDate, "field 'tv_currentDate'", TextView.class);
    target.tv_shopName = Utils.findRequiredViewAsType(source, R.id.tv_shopName, "field 'tv_shopName'", TextView.class);
    target.tv_useDate = Utils.findRequiredViewAsType(source, R.id.tv_loseDate, "field 'tv_useDate'", TextView.class);
    target.rl_shopNum = Utils.findRequiredViewAsType(source, R.id.rl_shopNum, "field 'rl_shopNum'", RelativeLayout.class);
    target.tv_useNum = Utils.findRequiredViewAsType(source, R.id.tv_useNum, "field 'tv_useNum'", TextView.class);
    target.tv_shopStatus = Utils.findRequiredViewAsType(source, R.id.tv_shopStatus, "field 'tv_shopStatus'", TextView.class);
    // The view is fetched once and used twice: castView checks it is a Button for the field, and
    // the untyped reference receives the listener.
    view = Utils.findRequiredView(source, R.id.btn_confirmShopVerify, "field 'btn_confirmShopVerify' and method 'onClick'");
    target.btn_confirmShopVerify = Utils.castView(view, R.id.btn_confirmShopVerify, "field 'btn_confirmShopVerify'", Button.class);
    confirmShopVerifyView = view;
    // Goes through ButterKnife's debouncing listener, so a rapid second tap is dropped instead of
    // calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_shopIcon = Utils.findRequiredViewAsType(source, R.id.iv_shopIcon, "field 'iv_shopIcon'", ImageView.class);
    // The back icon has no field on the target; it is only looked up to attach the click handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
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
    ShopVerifyConfirmActivity target = this.target;
    // The target is cleared first, so a second call reaches this check and throws instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rl_shopInfo = null;
    target.tv_scenicName = null;
    target.tv_currentDate = null;
    target.tv_shopName = null;
    target.tv_useDate = null;
    target.rl_shopNum = null;
    target.tv_useNum = null;
    target.tv_shopStatus = null;
    target.btn_confirmShopVerify = null;
    target.iv_shopIcon = null;

    // Detaching the listeners drops the anonymous classes that capture the activity, so the views
    // no longer reference it after unbind.
    confirmShopVerifyView.setOnClickListener(null);
    confirmShopVerifyView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
