/*
 * Binds BiCycleReturnWarehousingActivity's six text views and its two clickable views by id, and
 * routes both clicks through debounced listeners to the activity's onClick(View); unbind() undoes
 * this once.
 */
package com.seldator.cxj.merchant.workManager.bicycleManager.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;

public class BiCycleReturnWarehousingActivity_ViewBinding implements Unbinder {
  private BiCycleReturnWarehousingActivity target;

  private View viewBack;

  private View viewReturnWareHousing;

  /**
   * Searches the window's decor view, so this must run after the activity's content view is set,
   * otherwise the required lookups throw.
   */
  @UiThread
  public BiCycleReturnWarehousingActivity_ViewBinding(BiCycleReturnWarehousingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BiCycleReturnWarehousingActivity_ViewBinding(final BiCycleReturnWarehousingActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not a TextView; the quoted text names
    // the field in that message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_returnCarNum = Utils.findRequiredViewAsType(source, R.id.tv_bicycle_returnCarNum, "field 'tv_returnCarNum'", TextView.class);
    target.tv_returnCarStatus = Utils.findRequiredViewAsType(source, R.id.tv_bicycle_returnCarStatus, "field 'tv_returnCarStatus'", TextView.class);
    target.tv_recharge_amount = Utils.findRequiredViewAsType(source, R.id.tv_bicycle_recharge_amount, "field 'tv_recharge_amount'", TextView.class);
    target.tv_use_amount = Utils.findRequiredViewAsType(source, R.id.tv_bicycle_use_amount, "field 'tv_use_amount'", TextView.class);
    target.tv_back_amount = Utils.findRequiredViewAsType(source, R.id.tv_bicycle_back_amount, "field 'tv_back_amount'", TextView.class);
    // The back and check-in buttons are kept only in this class, for unbind(); both listeners call
    // the same onClick, which branches on the view id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_returnWareHousing, "method 'onClick'");
    viewReturnWareHousing = view;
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
    BiCycleReturnWarehousingActivity target = this.target;
    // target is nulled on the first unbind(), so calling it again throws here rather than touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_returnCarNum = null;
    target.tv_returnCarStatus = null;
    target.tv_recharge_amount = null;
    target.tv_use_amount = null;
    target.tv_back_amount = null;

    // Detaching listeners drops the anonymous classes that capture target.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewReturnWareHousing.setOnClickListener(null);
    viewReturnWareHousing = null;
  }
}
