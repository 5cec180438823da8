/*
 * Wires the activity's annotated fields and click handlers to views found by id, and clears them
 * again. The constructor fills the six view fields and routes clicks on the back and print views
 * through DebouncingOnClickListener to the activity's onClick. unbind nulls the target, the fields
 * and both click listeners, and a second call throws.
 */
package com.seldator.cxj.merchant.workManager.visit.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.workManager.widget.AmountView;
import com.seldator.cxj.merchant.workManager.widget.MaxHeightRecycleView;

public class PrintTicketActivity_ViewBinding implements Unbinder {
  private PrintTicketActivity target;

  private View viewBack;

  private View viewPrint;

  @UiThread
  public PrintTicketActivity_ViewBinding(PrintTicketActivity target) {
    // Without an explicit source, the views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrintTicketActivity_ViewBinding(final PrintTicketActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required and names the field in its description, so a layout missing the id
    // fails at bind time rather than later.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.amount_view, "field 'amountView'", AmountView.class);
    target.tv_totalMoney = Utils.findRequiredViewAsType(source, R.id.tv_visitTicketTotalMoney, "field 'tv_totalMoney'", TextView.class);
    target.rcy_visit_ticket_list = Utils.findRequiredViewAsType(source, R.id.rcy_visit_ticket_list, "field 'rcy_visit_ticket_list'", MaxHeightRecycleView.class);
    target.tv_sell_ticket_num = Utils.findRequiredViewAsType(source, R.id.tv_sell_ticket_num, "field 'tv_sell_ticket_num'", TextView.class);
    target.tv_sell_total_money = Utils.findRequiredViewAsType(source, R.id.tv_sell_total_money, "field 'tv_sell_total_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    // Back and print share the activity's onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_visit_ticket_print, "method 'onClick'");
    viewPrint = view;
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
    PrintTicketActivity target = this.target;
    // Clearing target first makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.amountView = null;
    target.tv_totalMoney = null;
    target.rcy_visit_ticket_list = null;
    target.tv_sell_ticket_num = null;
    target.tv_sell_total_money = null;

    // Removing the listeners stops clicks from reaching a target that is no longer bound.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewPrint.setOnClickListener(null);
    viewPrint = null;
  }
}
