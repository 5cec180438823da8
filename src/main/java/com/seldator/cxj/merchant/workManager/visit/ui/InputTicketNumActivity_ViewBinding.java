/*
 * Connects InputTicketNumActivity's input field and title to the widgets in its window, and sends
 * clicks on the back and confirm widgets to the activity's onClick. Neither clickable widget is
 * stored on the activity; each is kept here only so that unbind can remove its listener. unbind
 * nulls the two fields and may run only once.
 */
package com.seldator.cxj.merchant.workManager.visit.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;

public class InputTicketNumActivity_ViewBinding implements Unbinder {
  private InputTicketNumActivity target;

  private View viewBack;

  private View viewConfirm;

  @UiThread
  public InputTicketNumActivity_ViewBinding(InputTicketNumActivity target) {
    // Searches the whole window from its decor view, so the layout must be set before binding or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputTicketNumActivity_ViewBinding(final InputTicketNumActivity target, View source) {
    this.target = target;

    View view;
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_inputTicketNum, "field 'et_input'", EditText.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    // Debouncing keeps a fast double tap from calling onClick twice; both listeners call the same
    // onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirmTicketNum, "method 'onClick'");
    viewConfirm = view;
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
    InputTicketNumActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_input = null;
    target.tv_title = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
