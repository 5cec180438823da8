/*
 * Connects FeedBackDetailActivity to its layout. The constructor finds each required view by id
 * and stores it in the matching activity field. It routes clicks on the phone text, confirm
 * button, back icon, call button and order button to the activity's single onClick. The five
 * clickable views are also kept here so unbind can remove their listeners, and unbind may run only
 * once.
 */
package com.seldator.cxj.merchant.workManager.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;

public class FeedBackDetailActivity_ViewBinding implements Unbinder {
  private FeedBackDetailActivity target;

  /**
   * Kept only so unbind can detach their click listeners.
   */
  private View userPhoneView;
  private View confirmResultView;
  private View backView;
  private View callUserView;
  private View checkOrderView;

  @UiThread
  public FeedBackDetailActivity_ViewBinding(FeedBackDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackDetailActivity_ViewBinding(final FeedBackDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.tv_content_feedback_detail, "field 'content'", TextView.class);
    target.realName = Utils.findRequiredViewAsType(source, R.id.tv_realName, "field 'realName'", TextView.class);
    target.commitTime = Utils.findRequiredViewAsType(source, R.id.tv_feedback_commitTime, "field 'commitTime'", TextView.class);
    // user_phoneNum is both a field and a click target, so it is found once as a plain View and
    // then cast to TextView. A missing or wrongly typed view throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.user_phoneNum, "field 'userPhone' and method 'onClick'");
    target.userPhone = Utils.castView(view, R.id.user_phoneNum, "field 'userPhone'", TextView.class);
    userPhoneView = view;
    // Each listener drops rapid repeat taps and hands the view to target.onClick, which dispatches
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_feedBack_result, "field 'btn_confirm_feedBack_result' and method 'onClick'");
    target.btn_confirm_feedBack_result = Utils.castView(view, R.id.btn_confirm_feedBack_result, "field 'btn_confirm_feedBack_result'", Button.class);
    confirmResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rcy_feedBack_resultImg = Utils.findRequiredViewAsType(source, R.id.rcy_feedBack_resultImg, "field 'rcy_feedBack_resultImg'", RecyclerView.class);
    target.rcy_feedBack_contentImg = Utils.findRequiredViewAsType(source, R.id.rcy_feedBack_contentImg, "field 'rcy_feedBack_contentImg'", RecyclerView.class);
    target.et_feedBack_result = Utils.findRequiredViewAsType(source, R.id.et_feedBack_result, "field 'et_feedBack_result'", EditText.class);
    // The back, call and order views only take clicks, so no activity field is set for them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_callUser, "method 'onClick'");
    callUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_check_order_in_feed, "method 'onClick'");
    checkOrderView = view;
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
    FeedBackDetailActivity target = this.target;
    // A second call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds the views after unbinding.
    target.tv_title = null;
    target.content = null;
    target.realName = null;
    target.commitTime = null;
    target.userPhone = null;
    target.btn_confirm_feedBack_result = null;
    target.rcy_feedBack_resultImg = null;
    target.rcy_feedBack_contentImg = null;
    target.et_feedBack_result = null;

    // Listeners are removed because each one holds the activity through target.
    userPhoneView.setOnClickListener(null);
    userPhoneView = null;
    confirmResultView.setOnClickListener(null);
    confirmResultView = null;
    backView.setOnClickListener(null);
    backView = null;
    callUserView.setOnClickListener(null);
    callUserView = null;
    checkOrderView.setOnClickListener(null);
    checkOrderView = null;
  }
}
