/*
 * Connects ChoiceTicketActivity's title and list fields to views found under a root view, and
 * sends clicks on the back button to the activity's onClick. unbind undoes this once: it clears
 * the fields and the listener, and a second call throws.
 */
package com.seldator.cxj.merchant.workManager.visit.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;

public class ChoiceTicketActivity_ViewBinding implements Unbinder {
  private ChoiceTicketActivity target;

  private View backView;

  @UiThread
  public ChoiceTicketActivity_ViewBinding(ChoiceTicketActivity target) {
    // With no root view given, the lookup searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceTicketActivity_ViewBinding(final ChoiceTicketActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rcy_visit_ticket = Utils.findRequiredViewAsType(source, R.id.rcy_visit_ticketList, "field 'rcy_visit_ticket'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    // ButterKnife's DebouncingOnClickListener drops repeated clicks that arrive close together,
    // then calls doClick.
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
    ChoiceTicketActivity target = this.target;
    // target is set to null just below, so any later unbind call fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rcy_visit_ticket = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
