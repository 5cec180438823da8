/*
 * Binds EditLineMessageActivity to its layout. The two-argument constructor looks up four required
 * views by id and assigns them to the activity's fields, then attaches click listeners to the
 * back, delete and submit views that all forward to the activity's onClick. The one-argument form
 * uses the window's decor view as the root for these lookups. unbind reverses this by clearing the
 * fields and listeners, and may run only once.
 */
package com.seldator.cxj.merchant.workManager.collect.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;

public class EditLineMessageActivity_ViewBinding implements Unbinder {
  private EditLineMessageActivity target;

  /**
   * The three click views are kept so unbind can detach their listeners.
   */
  private View backView;

  private View deleteView;

  private View submitView;

  @UiThread
  public EditLineMessageActivity_ViewBinding(EditLineMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditLineMessageActivity_ViewBinding(final EditLineMessageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or has another type; the quoted text names
    // the field in that error.
    target.et_lineName = Utils.findRequiredViewAsType(source, R.id.et_updateLine_Name, "field 'et_lineName'", EditText.class);
    target.et_describe = Utils.findRequiredViewAsType(source, R.id.et_updateLine_Describe, "field 'et_describe'", EditText.class);
    target.rcy = Utils.findRequiredViewAsType(source, R.id.recyclerView_img_line, "field 'rcy'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    // DebouncingOnClickListener calls doClick, which routes every click to the activity's single
    // onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_updateLine_delete, "method 'onClick'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_updateLine_Submit, "method 'onClick'");
    submitView = view;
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
    EditLineMessageActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_lineName = null;
    target.et_describe = null;
    target.rcy = null;
    target.tv_title = null;

    backView.setOnClickListener(null);
    backView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
