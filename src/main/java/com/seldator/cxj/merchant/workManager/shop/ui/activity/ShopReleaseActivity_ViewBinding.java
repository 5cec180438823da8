/*
 * Connects ShopReleaseActivity's view fields to the views in its layout and sends clicks on eight
 * views to the activity's single onClick(View) method. The constructor looks up every id under one
 * root view, casts each view to its field's type and stores it on the activity. The constructor
 * runs once, after the layout is inflated. The clickable views are also kept here so unbind can
 * remove their listeners. unbind clears both the activity fields and the listeners, and may run
 * only once, because a second call throws.
 */
package com.seldator.cxj.merchant.workManager.shop.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;

public class ShopReleaseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses null to detect a repeated call.
   */
  private ShopReleaseActivity target;

  /**
   * These click-view references exist only so unbind can detach listeners, including for the back
   * and confirm views, which have no field on the activity.
   */
  private View viewShelves;

  private View viewUnShelves;

  private View viewEffectTime;

  private View viewFailureTime;

  private View viewSmallIcon;

  private View viewBigIcon;

  private View viewBack;

  private View viewShopConfirm;

  /**
   * Uses the window's decor view as root, so ids are searched across the whole activity hierarchy;
   * the content view must already be set, or the lookups fail.
   */
  @UiThread
  public ShopReleaseActivity_ViewBinding(ShopReleaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopReleaseActivity_ViewBinding(final ShopReleaseActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, which needs both a cast field and a listener from one
    // lookup.
    View view;
    // If the id is missing or the view has a different type, the lookup throws an exception naming
    // the field given in the description string.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_shop_releaseName = Utils.findRequiredViewAsType(source, R.id.et_shop_releaseName, "field 'et_shop_releaseName'", EditText.class);
    // The field is a Spinner despite its prefix, so the layout must hold a Spinner at this id or
    // the cast fails.
    target.tv_shop_release_type = Utils.findRequiredViewAsType(source, R.id.tv_shop_release_type, "field 'tv_shop_release_type'", Spinner.class);
    target.tv_shop_release_price = Utils.findRequiredViewAsType(source, R.id.tv_shop_release_price, "field 'tv_shop_release_price'", EditText.class);
    // Looked up untyped first so the same view object can be cast into the field and also receive
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_shop_release_shelves, "field 'tv_shop_release_shelves' and method 'onClick'");
    target.tv_shop_release_shelves = Utils.castView(view, R.id.tv_shop_release_shelves, "field 'tv_shop_release_shelves'", TextView.class);
    viewShelves = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // triggers onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards to the same onClick, so the activity must branch on v.getId() to
        // tell the views apart.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_release_unShelves, "field 'tv_shop_release_unShelves' and method 'onClick'");
    target.tv_shop_release_unShelves = Utils.castView(view, R.id.tv_shop_release_unShelves, "field 'tv_shop_release_unShelves'", TextView.class);
    viewUnShelves = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_release_effectTime, "field 'tv_shop_release_effectTime' and method 'onClick'");
    target.tv_shop_release_effectTime = Utils.castView(view, R.id.tv_shop_release_effectTime, "field 'tv_shop_release_effectTime'", TextView.class);
    viewEffectTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_release_failureTime, "field 'tv_shop_release_failureTime' and method 'onClick'");
    target.tv_shop_release_failureTime = Utils.castView(view, R.id.tv_shop_release_failureTime, "field 'tv_shop_release_failureTime'", TextView.class);
    viewFailureTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.switch_isRefund = Utils.findRequiredViewAsType(source, R.id.switch_isRefund, "field 'switch_isRefund'", SwitchCompat.class);
    target.tv_shopRefund = Utils.findRequiredViewAsType(source, R.id.tv_shopRefund, "field 'tv_shopRefund'", TextView.class);
    target.switch_isShow = Utils.findRequiredViewAsType(source, R.id.switch_isShow, "field 'switch_isShow'", SwitchCompat.class);
    target.tv_shopStatus = Utils.findRequiredViewAsType(source, R.id.tv_shopStatus, "field 'tv_shopStatus'", TextView.class);
    target.et_shop_release_recommended = Utils.findRequiredViewAsType(source, R.id.et_shop_release_recommended, "field 'et_shop_release_recommended'", EditText.class);
    target.et_shop_release_attention = Utils.findRequiredViewAsType(source, R.id.et_shop_release_attention, "field 'et_shop_release_attention'", EditText.class);
    target.et_shop_release_content = Utils.findRequiredViewAsType(source, R.id.et_shop_release_content, "field 'et_shop_release_content'", EditText.class);
    // The id and the field name differ here (iv_smallIconSelect into smallIcon); the description
    // string uses the field name.
    view = Utils.findRequiredView(source, R.id.iv_smallIconSelect, "field 'smallIcon' and method 'onClick'");
    target.smallIcon = Utils.castView(view, R.id.iv_smallIconSelect, "field 'smallIcon'", ImageView.class);
    viewSmallIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bigIconSelect, "field 'bigIcon' and method 'onClick'");
    target.bigIcon = Utils.castView(view, R.id.iv_bigIconSelect, "field 'bigIcon'", ImageView.class);
    viewBigIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_shop_release_unit = Utils.findRequiredViewAsType(source, R.id.et_shop_release_unit, "field 'et_shop_release_unit'", EditText.class);
    // Back has only a click binding and no field, so its only reference is viewBack.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The confirm button also has no field; clicks are forwarded to onClick just like the other
    // bound views.
    view = Utils.findRequiredView(source, R.id.btn_shopConfirm, "method 'onClick'");
    viewShopConfirm = view;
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
    // The target is copied to a local and the field is nulled before clearing, so a second unbind
    // call reaches the exception instead of nulling fields again.
    ShopReleaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views after unbind.
    target.tv_title = null;
    target.et_shop_releaseName = null;
    target.tv_shop_release_type = null;
    target.tv_shop_release_price = null;
    target.tv_shop_release_shelves = null;
    target.tv_shop_release_unShelves = null;
    target.tv_shop_release_effectTime = null;
    target.tv_shop_release_failureTime = null;
    target.switch_isRefund = null;
    target.tv_shopRefund = null;
    target.switch_isShow = null;
    target.tv_shopStatus = null;
    target.et_shop_release_recommended = null;
    target.et_shop_release_attention = null;
    target.et_shop_release_content = null;
    target.smallIcon = null;
    target.bigIcon = null;
    target.et_shop_release_unit = null;

    // Detaching listeners matters because each anonymous listener holds the activity as its
    // target.
    viewShelves.setOnClickListener(null);
    viewShelves = null;
    viewUnShelves.setOnClickListener(null);
    viewUnShelves = null;
    viewEffectTime.setOnClickListener(null);
    viewEffectTime = null;
    viewFailureTime.setOnClickListener(null);
    viewFailureTime = null;
    viewSmallIcon.setOnClickListener(null);
    viewSmallIcon = null;
    viewBigIcon.setOnClickListener(null);
    viewBigIcon = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewShopConfirm.setOnClickListener(null);
    viewShopConfirm = null;
  }
}
