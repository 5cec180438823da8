/*
 * Binds ElectricOweOrderDetailActivity's fields to the views in its layout and routes clicks on
 * five views to the activity's onClick. The constructor looks up each view by id under the given
 * root, failing when one is missing or has the wrong type. It keeps the clickable views so their
 * listeners can be removed later. unbind undoes this once, nulling every bound field and kept
 * view; a second call throws.
 */
package com.seldator.cxj.merchant.workManager.electric.ui;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;

public class ElectricOweOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private ElectricOweOrderDetailActivity target;

    /**
     * Kept only so unbind can clear their click listeners.
     */
    private View cancelOrderView;
    private View changeMoneyView;
    private View backView;
    private View rechargeMoneyView;
    private View callUserView;

    /**
     * Binds against the activity's decor view, so the layout must already be set on its window.
     */
    @UiThread
    public ElectricOweOrderDetailActivity_ViewBinding(ElectricOweOrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ElectricOweOrderDetailActivity_ViewBinding(final ElectricOweOrderDetailActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: found by id, cast into its field where one exists, kept,
        // then given a listener.
        View view;
        // The quoted text goes into the exception message when the view is missing or has another
        // type.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_carNum = Utils.findRequiredViewAsType(source, R.id.tv_owe_order_carNum, "field 'tv_carNum'", TextView.class);
        target.tv_orderNum = Utils.findRequiredViewAsType(source, R.id.tv_owe_orderNum, "field 'tv_orderNum'", TextView.class);
        target.tv_startTime = Utils.findRequiredViewAsType(source, R.id.tv_owe_order_startTime, "field 'tv_startTime'", TextView.class);
        target.tv_endTime = Utils.findRequiredViewAsType(source, R.id.tv_owe_order_endTime, "field 'tv_endTime'", TextView.class);
        target.tv_useTime = Utils.findRequiredViewAsType(source, R.id.tv_owe_order_useTime, "field 'tv_useTime'", TextView.class);
        target.tv_startStation = Utils.findRequiredViewAsType(source, R.id.tv_owe_order_startStation, "field 'tv_startStation'", TextView.class);
        target.tv_endStation = Utils.findRequiredViewAsType(source, R.id.tv_owe_order_endStation, "field 'tv_endStation'", TextView.class);
        target.tv_totalMoney = Utils.findRequiredViewAsType(source, R.id.tv_owe_order_totalMoney, "field 'tv_totalMoney'", TextView.class);
        target.tv_payMoney = Utils.findRequiredViewAsType(source, R.id.tv_owe_order_payMoney, "field 'tv_payMoney'", TextView.class);
        target.tv_owe_OweMoney = Utils.findRequiredViewAsType(source, R.id.tv_owe_order_oweMoney, "field 'tv_owe_OweMoney'", TextView.class);
        target.tv_owe_order_refund_money = Utils.findRequiredViewAsType(source, R.id.tv_owe_order_refund_money, "field 'tv_owe_order_refund_money'", TextView.class);
        target.tv_owe_order_refundMoney = Utils.findRequiredViewAsType(source, R.id.tv_owe_order_refundMoney, "field 'tv_owe_order_refundMoney'", TextView.class);
        target.tv_userPhone = Utils.findRequiredViewAsType(source, R.id.tv_owe_order_userPhone, "field 'tv_userPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_cancel_owe_order, "field 'btn_cancel_order' and method 'onClick'");
        target.btn_cancel_order = Utils.castView(view, R.id.btn_cancel_owe_order, "field 'btn_cancel_order'", Button.class);
        cancelOrderView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // then passes the view to the activity's shared onClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_change_owe_order_money, "field 'btn_change_money' and method 'onClick'");
        target.btn_change_money = Utils.castView(view, R.id.btn_change_owe_order_money, "field 'btn_change_money'", Button.class);
        changeMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_recharge_owe_order_money, "field 'btn_recharge_owe_order_money' and method 'onClick'");
        target.btn_recharge_owe_order_money = Utils.castView(view, R.id.btn_recharge_owe_order_money, "field 'btn_recharge_owe_order_money'", Button.class);
        rechargeMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_call_owe_user, "field 'btn_call_owe_user' and method 'onClick'");
        target.btn_call_owe_user = Utils.castView(view, R.id.btn_call_owe_user, "field 'btn_call_owe_user'", Button.class);
        callUserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rl_userPhone = Utils.findRequiredViewAsType(source, R.id.rl_userPhone, "field 'rl_userPhone'", RelativeLayout.class);
        // The back view has no field on the activity; it is only wired to onClick.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Call at most once. It nulls the activity's fields and then clears the listeners on the views
     * kept by the constructor.
     */
    @Override
    @CallSuper
    public void unbind() {
        ElectricOweOrderDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_carNum = null;
        target.tv_orderNum = null;
        target.tv_startTime = null;
        target.tv_endTime = null;
        target.tv_useTime = null;
        target.tv_startStation = null;
        target.tv_endStation = null;
        target.tv_totalMoney = null;
        target.tv_payMoney = null;
        target.tv_owe_OweMoney = null;
        target.tv_owe_order_refund_money = null;
        target.tv_owe_order_refundMoney = null;
        target.tv_userPhone = null;
        target.btn_cancel_order = null;
        target.btn_change_money = null;
        target.btn_recharge_owe_order_money = null;
        target.btn_call_owe_user = null;
        target.rl_userPhone = null;

        // Removing the listeners drops their references to the activity, which were held through
        // target.
        cancelOrderView.setOnClickListener(null);
        cancelOrderView = null;
        changeMoneyView.setOnClickListener(null);
        changeMoneyView = null;
        rechargeMoneyView.setOnClickListener(null);
        rechargeMoneyView = null;
        callUserView.setOnClickListener(null);
        callUserView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
