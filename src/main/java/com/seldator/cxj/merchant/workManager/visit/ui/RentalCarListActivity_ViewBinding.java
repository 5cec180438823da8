/*
 * Binds the title and vehicle list of RentalCarListActivity under a root view and routes back
 * button clicks to its onClick through a debouncing listener. unbind clears both fields and the
 * listener once; a second call throws.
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

public class RentalCarListActivity_ViewBinding implements Unbinder {
  private RentalCarListActivity target;

  private View backView;

  @UiThread
  public RentalCarListActivity_ViewBinding(RentalCarListActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentalCarListActivity_ViewBinding(final RentalCarListActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rcy_rentalCar_list = Utils.findRequiredViewAsType(source, R.id.rcy_bicycle_list, "field 'rcy_rentalCar_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // Kept only so unbind can remove its listener.
    backView = view;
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
    RentalCarListActivity target = this.target;
    // A null target means unbind already ran, so the second call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rcy_rentalCar_list = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
