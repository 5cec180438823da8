/*
 * Connects FeedBackResultActivity's @BindView fields to views in its layout and routes its four
 * @OnClick views to activity.onClick. The constructor looks up each view by id under a root view
 * and fails if a required view is missing or of the wrong type. It keeps the clickable views so
 * unbind can remove their listeners. unbind nulls the activity's fields and these references, and
 * may run only once.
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

public class FeedBackResultActivity_ViewBinding implements Unbinder {
  /**
   * The target whose fields are filled; it is null after unbind, which is how a second unbind is
   * detected.
   */
  private FeedBackResultActivity activity;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View resultUserPhoneView;

  private View backView;

  private View callUserView;

  private View checkOrderView;

  @UiThread
  public FeedBackResultActivity_ViewBinding(FeedBackResultActivity activity) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackResultActivity_ViewBinding(final FeedBackResultActivity activity, View source) {
    this.activity = activity;

    View view;
    activity.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    activity.content = Utils.findRequiredViewAsType(source, R.id.tv_content_feedback_detail, "field 'content'", TextView.class);
    activity.realName = Utils.findRequiredViewAsType(source, R.id.tv_realName, "field 'realName'", TextView.class);
    activity.commitTime = Utils.findRequiredViewAsType(source, R.id.tv_feedback_commitTime, "field 'commitTime'", TextView.class);
    // user_phoneNum is both a bound field and a click source, so it is found once as a View, then
    // cast to TextView, and given a listener.
    view = Utils.findRequiredView(source, R.id.user_phoneNum, "field 'userPhone' and method 'onClick'");
    activity.userPhone = Utils.castView(view, R.id.user_phoneNum, "field 'userPhone'", TextView.class);
    resultUserPhoneView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before forwarding to
    // onClick, so a double tap does not start two order lookups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
    activity.btn_confirm_feedBack_result = Utils.findRequiredViewAsType(source, R.id.btn_confirm_feedBack_result, "field 'btn_confirm_feedBack_result'", Button.class);
    activity.rcy_feedBack_resultImg = Utils.findRequiredViewAsType(source, R.id.rcy_feedBack_resultImg, "field 'rcy_feedBack_resultImg'", RecyclerView.class);
    activity.rcy_feedBack_contentImg = Utils.findRequiredViewAsType(source, R.id.rcy_feedBack_contentImg, "field 'rcy_feedBack_contentImg'", RecyclerView.class);
    activity.et_feedBack_result = Utils.findRequiredViewAsType(source, R.id.et_feedBack_result, "field 'et_feedBack_result'", EditText.class);
    // The next three views are click sources only and have no matching field in the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_callUser, "method 'onClick'");
    callUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_check_order_in_feed, "method 'onClick'");
    checkOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackResultActivity activity = this.activity;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.tv_title = null;
    activity.content = null;
    activity.realName = null;
    activity.commitTime = null;
    activity.userPhone = null;
    activity.btn_confirm_feedBack_result = null;
    activity.rcy_feedBack_resultImg = null;
    activity.rcy_feedBack_contentImg = null;
    activity.et_feedBack_result = null;

    // Listeners are removed so these views stop holding the anonymous listeners, which reference
    // the activity.
    resultUserPhoneView.setOnClickListener(null);
    resultUserPhoneView = null;
    backView.setOnClickListener(null);
    backView = null;
    callUserView.setOnClickListener(null);
    callUserView = null;
    checkOrderView.setOnClickListener(null);
    checkOrderView = null;
  }
}
