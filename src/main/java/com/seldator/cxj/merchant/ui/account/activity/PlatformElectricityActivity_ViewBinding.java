/*
 * Connects PlatformElectricityActivity's title, amount and balance text views to its layout, and
 * sends taps on the back icon and three buttons to the activity's onClick, which tells them apart
 * by view id. All lookups happen once in the constructor and throw if a view is missing or has
 * another type. unbind reverses every field and listener and may run only once.
 */
package com.seldator.cxj.merchant.ui.account.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;

public class PlatformElectricityActivity_ViewBinding implements Unbinder {
  private PlatformElectricityActivity target;

  private View backView;

  private View commissionMerchandiseView;

  private View verificationRecordView;

  private View statementsView;

  @UiThread
  public PlatformElectricityActivity_ViewBinding(PlatformElectricityActivity target) {
    // Searches from the window's decor view, which covers the activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlatformElectricityActivity_ViewBinding(final PlatformElectricityActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Field names differ from ids: tv_amount comes from tv_verification_amount and tv_balance from
    // tv_withdrawal_balance.
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_verification_amount, "field 'tv_amount'", TextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_balance, "field 'tv_balance'", TextView.class);
    // The back icon and buttons are only click sources, so they are kept in private fields solely
    // so unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    // All four listeners call the same onClick; debouncing means a burst of taps opens a child
    // screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_CommissionMerchandise, "method 'onClick'");
    commissionMerchandiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_verificationRecord, "method 'onClick'");
    verificationRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_statements, "method 'onClick'");
    statementsView = view;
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
    PlatformElectricityActivity target = this.target;
    // Throws on a second call, because target is nulled on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_amount = null;
    target.tv_balance = null;

    // Removing the listeners drops their references to the activity.
    backView.setOnClickListener(null);
    backView = null;
    commissionMerchandiseView.setOnClickListener(null);
    commissionMerchandiseView = null;
    verificationRecordView.setOnClickListener(null);
    verificationRecordView = null;
    statementsView.setOnClickListener(null);
    statementsView = null;
  }
}
