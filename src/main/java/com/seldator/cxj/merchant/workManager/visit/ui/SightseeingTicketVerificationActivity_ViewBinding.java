/*
 * Binds the thirteen annotated fields of SightseeingTicketVerificationActivity to views found by
 * id under a root view. Clicks on the confirm button and the back icon are routed to the
 * activity's onClick through debouncing listeners. Each lookup fails with its quoted description
 * if the id is missing or the view has the wrong type. unbind clears every field and both
 * listeners once; a second call throws.
 */
package com.seldator.cxj.merchant.workManager.visit.ui;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;

public class SightseeingTicketVerificationActivity_ViewBinding implements Unbinder {
  private SightseeingTicketVerificationActivity target;

  /**
   * Kept so unbind can detach the listeners. The back icon has no activity field, so this class
   * must hold it to reach it later.
   */
  private View confirmVerifyView;

  private View backView;

  @UiThread
  public SightseeingTicketVerificationActivity_ViewBinding(
      SightseeingTicketVerificationActivity target) {
    // Looks views up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SightseeingTicketVerificationActivity_ViewBinding(
      final SightseeingTicketVerificationActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_ticketStatus = Utils.findRequiredViewAsType(source, R.id.tv_ticketStatus, "field 'tv_ticketStatus'", TextView.class);
    target.scenicName = Utils.findRequiredViewAsType(source, R.id.tv_scenicName, "field 'scenicName'", TextView.class);
    target.ticketDate = Utils.findRequiredViewAsType(source, R.id.tv_ticketDate, "field 'ticketDate'", TextView.class);
    target.ticketValidTime = Utils.findRequiredViewAsType(source, R.id.tv_ticketValidTime, "field 'ticketValidTime'", TextView.class);
    target.tv_userNum = Utils.findRequiredViewAsType(source, R.id.tv_userNum, "field 'tv_userNum'", TextView.class);
    // The field named ticketTimes is bound to the tv_ticketName id, so the field and id names
    // differ.
    target.ticketTimes = Utils.findRequiredViewAsType(source, R.id.tv_ticketName, "field 'ticketTimes'", TextView.class);
    // The confirm button is both a field and a click source. It is found once as a plain View,
    // cast to Button for the field, and kept as an untyped View for the listener.
    view = Utils.findRequiredView(source, R.id.btn_confirmVerify, "field 'confirmVerify' and method 'onClick'");
    target.confirmVerify = Utils.castView(view, R.id.btn_confirmVerify, "field 'confirmVerify'", Button.class);
    confirmVerifyView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, which limits double submissions reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_ticketInfo = Utils.findRequiredViewAsType(source, R.id.rl_ticketInfo, "field 'rl_ticketInfo'", RelativeLayout.class);
    target.rl_userNum = Utils.findRequiredViewAsType(source, R.id.rl_userNum, "field 'rl_userNum'", RelativeLayout.class);
    target.rl_ticketValidTime = Utils.findRequiredViewAsType(source, R.id.rl_ticketValidTime, "field 'rl_ticketValidTime'", RelativeLayout.class);
    target.tv_lineName = Utils.findRequiredViewAsType(source, R.id.tv_lineName, "field 'tv_lineName'", TextView.class);
    target.tv_ticketStation = Utils.findRequiredViewAsType(source, R.id.tv_ticketStation, "field 'tv_ticketStation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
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
    SightseeingTicketVerificationActivity target = this.target;
    // Stops a second unbind, since target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_ticketStatus = null;
    target.scenicName = null;
    target.ticketDate = null;
    target.ticketValidTime = null;
    target.tv_userNum = null;
    target.ticketTimes = null;
    target.confirmVerify = null;
    target.rl_ticketInfo = null;
    target.rl_userNum = null;
    target.rl_ticketValidTime = null;
    target.tv_lineName = null;
    target.tv_ticketStation = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold
    // the activity through the anonymous listener.
    confirmVerifyView.setOnClickListener(null);
    confirmVerifyView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
