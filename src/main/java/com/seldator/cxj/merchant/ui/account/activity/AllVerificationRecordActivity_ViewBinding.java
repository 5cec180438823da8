/*
 * Binds AllVerificationRecordActivity's title, list and the two filter label views into its
 * fields. Taps on back, the type filter row, the time filter row and the confirm button are all
 * routed to the activity's single onClick, which tells them apart by view id. The constructor
 * searches under source, which defaults to the window's decor view, and wraps each tap in a
 * debouncing listener. unbind clears the fields and detaches every listener, and it throws if it
 * is called again.
 */
package com.seldator.cxj.merchant.ui.account.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;

public class AllVerificationRecordActivity_ViewBinding implements Unbinder {
  private AllVerificationRecordActivity target;

  /**
   * These four fields keep the clickable views so their listeners can be removed in unbind. They
   * are not assigned into the activity itself.
   */
  private View viewIvBack;

  private View viewLlTypeSelect;

  private View viewLlTimeSelect;

  private View viewBtnConfirmSelect;

  @UiThread
  public AllVerificationRecordActivity_ViewBinding(AllVerificationRecordActivity target) {
    // Defaults the search root to the decor view so that ids anywhere in the activity's window can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllVerificationRecordActivity_ViewBinding(final AllVerificationRecordActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rcy_ar = Utils.findRequiredViewAsType(source, R.id.rcy_ar, "field 'rcy_ar'", RecyclerView.class);
    target.tv_typeSelect = Utils.findRequiredViewAsType(source, R.id.tv_typeSelect, "field 'tv_typeSelect'", TextView.class);
    target.tv_timeSelect = Utils.findRequiredViewAsType(source, R.id.tv_timeSelect, "field 'tv_timeSelect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap on
    // confirm does not start two reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_typeSelect, "method 'onClick'");
    viewLlTypeSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_timeSelect, "method 'onClick'");
    viewLlTimeSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirmSelect, "method 'onClick'");
    viewBtnConfirmSelect = view;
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
    AllVerificationRecordActivity target = this.target;
    // Taking the target into a local and nulling the field first makes any second unbind fail
    // immediately instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rcy_ar = null;
    target.tv_typeSelect = null;
    target.tv_timeSelect = null;

    // The activity's field references were cleared above. Only these saved views still reach the
    // listeners that hold the target.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlTypeSelect.setOnClickListener(null);
    viewLlTypeSelect = null;
    viewLlTimeSelect.setOnClickListener(null);
    viewLlTimeSelect = null;
    viewBtnConfirmSelect.setOnClickListener(null);
    viewBtnConfirmSelect = null;
  }
}
