/*
 * Attaches nineteen views of the price-template form to the activity's fields and sends clicks on
 * the back icon and the confirm button to the activity's onClick, which sorts them by view id.
 * Construction performs every lookup and listener hookup. unbind undoes those same steps and may
 * run only once, after which the activity's view fields are null. The ids used here must match the
 * @BindView and @OnClick annotations on the activity.
 */
package com.seldator.cxj.merchant.workManager.setted.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.workManager.widget.EditTextWithScrollView;

public class ChangePriceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how unbind detects a repeated call.
   */
  private ChangePriceActivity target;

  private View viewIvBack;

  /**
   * Holds the confirm button so unbind can remove its listener, since the activity has no field
   * for it.
   */
  private View viewConfirm;

  @UiThread
  public ChangePriceActivity_ViewBinding(ChangePriceActivity target) {
    // Looks views up from the window's decor view, the root of the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePriceActivity_ViewBinding(final ChangePriceActivity target, View source) {
    this.target = target;

    View view;
    // Every required lookup throws if its id is missing or the found view is not the requested
    // class, so a layout change that drops or retypes one of these views fails here when the
    // screen opens.
    target.priceName = Utils.findRequiredViewAsType(source, R.id.et_config_change_price_name, "field 'priceName'", EditText.class);
    target.prePrice = Utils.findRequiredViewAsType(source, R.id.et_config_change_price_pre, "field 'prePrice'", EditText.class);
    target.freeTime = Utils.findRequiredViewAsType(source, R.id.et_config_change_price_freeTime, "field 'freeTime'", EditText.class);
    target.startPrice = Utils.findRequiredViewAsType(source, R.id.et_config_change_price_startPrice, "field 'startPrice'", EditText.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.et_config_change_price_startTime, "field 'startTime'", EditText.class);
    target.exerciseTime = Utils.findRequiredViewAsType(source, R.id.et_config_change_price_exerciseTime, "field 'exerciseTime'", EditText.class);
    target.exercisePrice = Utils.findRequiredViewAsType(source, R.id.et_config_change_price_exercisePrice, "field 'exercisePrice'", EditText.class);
    target.bufferTime = Utils.findRequiredViewAsType(source, R.id.et_config_change_price_free_time, "field 'bufferTime'", EditText.class);
    target.oncePrice = Utils.findRequiredViewAsType(source, R.id.et_config_change_price_oncePrice, "field 'oncePrice'", EditText.class);
    target.et_price_standard = Utils.findRequiredViewAsType(source, R.id.et_config_change_price_standard, "field 'et_price_standard'", EditTextWithScrollView.class);
    target.et_price_attention = Utils.findRequiredViewAsType(source, R.id.et_config_change_price_attention, "field 'et_price_attention'", EditTextWithScrollView.class);
    target.rb_showAttention = Utils.findRequiredViewAsType(source, R.id.rb_showAttention, "field 'rb_showAttention'", CheckBox.class);
    target.tv_attention_isShow = Utils.findRequiredViewAsType(source, R.id.tv_attention_isShow, "field 'tv_attention_isShow'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rl_config_startPrice = Utils.findRequiredViewAsType(source, R.id.rl_config_startPrice, "field 'rl_config_startPrice'", RelativeLayout.class);
    target.rl_config_startTime = Utils.findRequiredViewAsType(source, R.id.rl_config_startTime, "field 'rl_config_startTime'", RelativeLayout.class);
    target.rl_config_exercise = Utils.findRequiredViewAsType(source, R.id.rl_config_exercise, "field 'rl_config_exercise'", RelativeLayout.class);
    target.rl_config_free = Utils.findRequiredViewAsType(source, R.id.rl_config_free, "field 'rl_config_free'", RelativeLayout.class);
    target.rl_config_oncePrice = Utils.findRequiredViewAsType(source, R.id.rl_config_oncePrice, "field 'rl_config_oncePrice'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    // Both clicks go through a debouncing listener that filters rapid repeat taps before reaching
    // the shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_config_change_price_confirm, "method 'onClick'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and clearing the field first makes a second unbind throw at once instead
    // of clearing views again.
    ChangePriceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priceName = null;
    target.prePrice = null;
    target.freeTime = null;
    target.startPrice = null;
    target.startTime = null;
    target.exerciseTime = null;
    target.exercisePrice = null;
    target.bufferTime = null;
    target.oncePrice = null;
    target.et_price_standard = null;
    target.et_price_attention = null;
    target.rb_showAttention = null;
    target.tv_attention_isShow = null;
    target.tv_title = null;
    target.rl_config_startPrice = null;
    target.rl_config_startTime = null;
    target.rl_config_exercise = null;
    target.rl_config_free = null;
    target.rl_config_oncePrice = null;

    // Listeners are removed through the retained view references, because neither clickable view
    // has a field on the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
