/*
 * Binds TentCheckBillActivity's @BindView fields and @OnClick handler to its layout. The
 * constructor finds each required view under the root and stores it in the activity field. For the
 * five ids named in @OnClick, it installs a debouncing listener that forwards to the activity's
 * onClick. The two date fields are both bound fields and click targets, so a single lookup serves
 * both. unbind reverses all of this and may run only once.
 */
package com.seldator.cxj.merchant.workManager.tent.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.workManager.widget.EmptyRecycleView;

/**
 * 帐篷账单查询
 */
public class TentCheckBillActivity_ViewBinding implements Unbinder {
  private TentCheckBillActivity target;

  /**
   * These five references exist only so unbind can remove the listeners set on them.
   */
  private View startTimeView;

  private View endTimeView;

  private View backView;

  private View checkBillView;

  private View searchView;

  @UiThread
  public TentCheckBillActivity_ViewBinding(TentCheckBillActivity target) {
    // Uses the decor view as the root, so ids are searched across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TentCheckBillActivity_ViewBinding(final TentCheckBillActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // One findRequiredView serves both the field and the click listener. castView then checks the
    // type and throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_tent_billStartTime, "field 'tv_startTime' and method 'onClick'");
    target.tv_startTime = Utils.castView(view, R.id.tv_tent_billStartTime, "field 'tv_startTime'", TextView.class);
    startTimeView = view;
    // A click that comes right after another one is ignored, so a quick double tap on the query
    // button sends only one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tent_billEndTime, "field 'tv_endTime' and method 'onClick'");
    target.tv_endTime = Utils.castView(view, R.id.tv_tent_billEndTime, "field 'tv_endTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bicycle_totalAmount = Utils.findRequiredViewAsType(source, R.id.tv_tent_TotalAmount, "field 'bicycle_totalAmount'", TextView.class);
    // The view must be an EmptyRecycleView, matching the activity's field, or the lookup throws.
    target.rcy_bicycle = Utils.findRequiredViewAsType(source, R.id.rcy_tent_bill, "field 'rcy_bicycle'", EmptyRecycleView.class);
    target.iv_emptyImg = Utils.findRequiredViewAsType(source, R.id.tv_emptyText, "field 'iv_emptyImg'", TextView.class);
    target.tv_showStartTime = Utils.findRequiredViewAsType(source, R.id.tv_ShowStartTime, "field 'tv_showStartTime'", TextView.class);
    target.tv_showEndTime = Utils.findRequiredViewAsType(source, R.id.tv_ShowEndTime, "field 'tv_showEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tentCheckBill, "method 'onClick'");
    checkBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_jump2searchTent, "method 'onClick'");
    searchView = view;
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
    // Target is cleared first, so a second call fails the null check instead of nulling fields
    // again.
    TentCheckBillActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tv_title = null;
    target.tv_startTime = null;
    target.tv_endTime = null;
    target.bicycle_totalAmount = null;
    target.rcy_bicycle = null;
    target.iv_emptyImg = null;
    target.tv_showStartTime = null;
    target.tv_showEndTime = null;

    // Detaching the listeners drops their captured references to the activity, so the views no
    // longer keep it reachable.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    backView.setOnClickListener(null);
    backView = null;
    checkBillView.setOnClickListener(null);
    checkBillView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
