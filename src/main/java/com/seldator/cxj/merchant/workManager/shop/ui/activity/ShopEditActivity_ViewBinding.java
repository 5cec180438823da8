/*
 * Binds the views of the shop edit screen into fields of ShopEditActivity and sends clicks from
 * nine of them to one onClick method, which must tell them apart by view id. All lookups happen in
 * the two-argument constructor against a source view; the one-argument form searches the
 * activity's window decor view, so the content layout must already be set. Views that get a click
 * listener are also kept in fields here so that unbind can detach them, and unbind may run only
 * once.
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

/**
 * Holds the activity only between construction and unbind; a null target marks the binding as
 * already cleared.
 */
public class ShopEditActivity_ViewBinding implements Unbinder {
  private ShopEditActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view; the other eight View fields
   * below follow the same pattern.
   */
  private View shelvesView;

  private View unShelvesView;

  private View effectTimeView;

  private View failureTimeView;

  private View smallIconView;

  private View bigIconView;

  private View backView;

  private View confirmView;

  private View deleteView;

  @UiThread
  public ShopEditActivity_ViewBinding(ShopEditActivity target) {
    // Delegates with the decor view, so every id is looked up in the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopEditActivity_ViewBinding(final ShopEditActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type, and the quoted text names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_shop_releaseName = Utils.findRequiredViewAsType(source, R.id.et_et_shopName, "field 'et_shop_releaseName'", EditText.class);
    // Looked up as a Spinner, so the view with this id in the layout must be a Spinner.
    target.tv_shop_release_type = Utils.findRequiredViewAsType(source, R.id.tv_shop_et_type, "field 'tv_shop_release_type'", Spinner.class);
    target.tv_shop_release_price = Utils.findRequiredViewAsType(source, R.id.tv_shop_et_price, "field 'tv_shop_release_price'", EditText.class);
    // Views that are both fields and click sources use two steps: find the raw View, then cast it,
    // and reuse that View for the listener.
    view = Utils.findRequiredView(source, R.id.tv_shop_et_shelves, "field 'tv_shop_release_shelves' and method 'onClick'");
    target.tv_shop_release_shelves = Utils.castView(view, R.id.tv_shop_et_shelves, "field 'tv_shop_release_shelves'", TextView.class);
    shelvesView = view;
    // Every listener forwards to the same target.onClick; DebouncingOnClickListener ignores
    // further clicks until the main thread has run past the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_et_unShelves, "field 'tv_shop_release_unShelves' and method 'onClick'");
    target.tv_shop_release_unShelves = Utils.castView(view, R.id.tv_shop_et_unShelves, "field 'tv_shop_release_unShelves'", TextView.class);
    unShelvesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_et_effectTime, "field 'tv_shop_release_effectTime' and method 'onClick'");
    target.tv_shop_release_effectTime = Utils.castView(view, R.id.tv_shop_et_effectTime, "field 'tv_shop_release_effectTime'", TextView.class);
    effectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_et_failureTime, "field 'tv_shop_release_failureTime' and method 'onClick'");
    target.tv_shop_release_failureTime = Utils.castView(view, R.id.tv_shop_et_failureTime, "field 'tv_shop_release_failureTime'", TextView.class);
    failureTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The switches and their status labels get no listener here, so any toggle handling must be
    // set up by the activity itself.
    target.switch_isRefund = Utils.findRequiredViewAsType(source, R.id.switch_et_isRefund, "field 'switch_isRefund'", SwitchCompat.class);
    target.tv_shopRefund = Utils.findRequiredViewAsType(source, R.id.tv_et_shopRefund, "field 'tv_shopRefund'", TextView.class);
    target.switch_isShow = Utils.findRequiredViewAsType(source, R.id.switch_et_isShow, "field 'switch_isShow'", SwitchCompat.class);
    target.tv_shopStatus = Utils.findRequiredViewAsType(source, R.id.tv_et_shopStatus, "field 'tv_shopStatus'", TextView.class);
    target.et_shop_release_recommended = Utils.findRequiredViewAsType(source, R.id.et_shop_et_recommended, "field 'et_shop_release_recommended'", EditText.class);
    target.et_shop_release_attention = Utils.findRequiredViewAsType(source, R.id.et_shop_et_attention, "field 'et_shop_release_attention'", EditText.class);
    target.et_shop_release_content = Utils.findRequiredViewAsType(source, R.id.et_shop_et_content, "field 'et_shop_release_content'", EditText.class);
    // Both image pickers share onClick with the text fields above, so the activity must branch on
    // their ids.
    view = Utils.findRequiredView(source, R.id.iv_et_smallIconSelect, "field 'smallIcon' and method 'onClick'");
    target.smallIcon = Utils.castView(view, R.id.iv_et_smallIconSelect, "field 'smallIcon'", ImageView.class);
    smallIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_et_bigIconSelect, "field 'bigIcon' and method 'onClick'");
    target.bigIcon = Utils.castView(view, R.id.iv_et_bigIconSelect, "field 'bigIcon'", ImageView.class);
    bigIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_shop_release_unit = Utils.findRequiredViewAsType(source, R.id.et_shop_et_unit, "field 'et_shop_release_unit'", EditText.class);
    // Back, confirm and delete are bound only for clicks; no activity field receives these views.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_et_shopConfirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shopDelete, "method 'onClick'");
    deleteView = view;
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
    ShopEditActivity target = this.target;
    // A second unbind fails at once instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this instance counts as unbound from here on.
    this.target = null;

    // Nulling the activity's view fields drops its references to the view hierarchy; code that
    // reads them after unbind gets null.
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

    // Removing each listener breaks the path from the view back to the activity through the
    // anonymous listener.
    shelvesView.setOnClickListener(null);
    shelvesView = null;
    unShelvesView.setOnClickListener(null);
    unShelvesView = null;
    effectTimeView.setOnClickListener(null);
    effectTimeView = null;
    failureTimeView.setOnClickListener(null);
    failureTimeView = null;
    smallIconView.setOnClickListener(null);
    smallIconView = null;
    bigIconView.setOnClickListener(null);
    bigIconView = null;
    backView.setOnClickListener(null);
    backView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
