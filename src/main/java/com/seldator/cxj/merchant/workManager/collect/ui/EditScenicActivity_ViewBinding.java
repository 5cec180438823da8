/*
 * Binds EditScenicActivity to its layout. It finds the title, name field and image grid by id and
 * stores them in the activity, and routes clicks on the back and submit views to the activity's
 * onClick through debouncing listeners. unbind clears those fields and listeners, and throws if
 * called a second time.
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

public class EditScenicActivity_ViewBinding implements Unbinder {
  private EditScenicActivity target;

  private View backView;

  private View createView;

  @UiThread
  public EditScenicActivity_ViewBinding(EditScenicActivity target) {
    // Uses the activity window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditScenicActivity_ViewBinding(final EditScenicActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.et_createView = Utils.findRequiredViewAsType(source, R.id.et_createView, "field 'et_createView'", EditText.class);
    target.rcy_createScenic = Utils.findRequiredViewAsType(source, R.id.rcy_createScenic, "field 'rcy_createScenic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // R.id.btn_crateView is the submit button that triggers the upload in onClick.
    view = Utils.findRequiredView(source, R.id.btn_crateView, "method 'onClick'");
    createView = view;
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
    EditScenicActivity target = this.target;
    // target is nulled by the first unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.et_createView = null;
    target.rcy_createScenic = null;

    backView.setOnClickListener(null);
    backView = null;
    createView.setOnClickListener(null);
    createView = null;
  }
}
