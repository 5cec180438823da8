/*
 * Binds CruiseBoatManagerDetailActivity's fields and click handlers to the views in its layout
 * through the ButterKnife library. The constructor looks up each view by id, stores it in the
 * matching activity field, and routes the back, list, unlist and end-order views to the activity's
 * onClick. The four click views are kept so that unbind can remove their listeners and clear every
 * field. unbind may run once only; a second call throws.
 */
package com.seldator.cxj.merchant.workManager.boat.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;

/**
 * 游船管理
 */

public class CruiseBoatManagerDetailActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which uses the null value to detect a second call.
     */
    private CruiseBoatManagerDetailActivity target;

    /**
     * Kept only so unbind can detach the click listeners set in the constructor.
     */
    private View upView;
    private View downView;
    private View endOrderView;
    private View backView;

    /**
     * Uses the window's decor view as the search root, so every id in the activity's layout can be
     * found.
     */
    @UiThread
    public CruiseBoatManagerDetailActivity_ViewBinding(CruiseBoatManagerDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CruiseBoatManagerDetailActivity_ViewBinding(final CruiseBoatManagerDetailActivity target, View source) {
        this.target = target;

        // Reused for each click view in turn before being saved in its own field.
        View view;
        // Each lookup fails with an exception naming the field if the layout lacks the id or the
        // view has another type, so a missing view is caught when binding runs rather than later.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class); //标题
        target.tv_manager_boat_detail_carNum = Utils.findRequiredViewAsType(source, R.id.tv_manager_boat_detail_carNum, "field 'tv_manager_boat_detail_carNum'", TextView.class);//游船编号
        target.tv_boat_status_detail = Utils.findRequiredViewAsType(source, R.id.tv_boat_status_detail, "field 'tv_boat_status_detail'", TextView.class);//游船状态
        target.tv_manager_boat_useTime = Utils.findRequiredViewAsType(source, R.id.tv_manager_boat_useTime, "field 'tv_manager_boat_useTime'", TextView.class);//使用时长
        target.tv_manager_boat_pre_money = Utils.findRequiredViewAsType(source, R.id.tv_manager_boat_pre_money, "field 'tv_manager_boat_pre_money'", TextView.class);//预计费用
        target.et_boat_pledge = Utils.findRequiredViewAsType(source, R.id.et_boat_pledge, "field 'et_boat_pledge'", TextView.class);//押金
        target.et_boat_initiatePrice = Utils.findRequiredViewAsType(source, R.id.et_boat_initiatePrice, "field 'et_boat_initiatePrice'", TextView.class);//起步费价格
        target.et_boat_exercisePrice = Utils.findRequiredViewAsType(source, R.id.et_boat_exercisePrice, "field 'et_boat_exercisePrice'", TextView.class);//游动时间费用
        target.tv_boat_MaximumCapacity_Detail = Utils.findRequiredViewAsType(source, R.id.tv_boat_MaximumCapacity_Detail, "field 'tv_boat_MaximumCapacity_Detail'", TextView.class);//游船最大容纳数
        target.rl_travelingPrice = Utils.findRequiredViewAsType(source, R.id.rl_travelingPrice, "field 'rl_travelingPrice'", RelativeLayout.class);//游动时间RelativeLayout
        target.rl_startPrice = Utils.findRequiredViewAsType(source, R.id.rl_startPrice, "field 'rl_startPrice'", RelativeLayout.class);//起步价RelativeLayout


        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous one has been
        // handled, so a quick double tap calls onClick once; every click view passes its View so
        // onClick can switch on the id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_manager_boat_up, "method 'onClick'");
        upView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_manager_boat_down, "method 'onClick'");
        downView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_manager_boat_endOrder, "method 'onClick'");
        endOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Must be called at most once and, being marked CallSuper, any override must call this method.
     */
    @Override
    @CallSuper
    public void unbind() {
        CruiseBoatManagerDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields so that a later call throws instead of clearing
        // twice.
        this.target = null;

        target.tv_title = null;
        target.tv_manager_boat_detail_carNum = null;//游船编号
        target.tv_boat_status_detail = null;//游船状态
        target.tv_manager_boat_useTime = null;
        target.tv_manager_boat_pre_money = null;
        target.et_boat_pledge = null;//押金
        target.et_boat_initiatePrice = null;//起步费价格
        target.et_boat_exercisePrice = null;//游动时间费用
        target.tv_boat_MaximumCapacity_Detail = null; //游船最大容纳数

        target.rl_travelingPrice = null;//游动时间RelativeLayout
        target.rl_startPrice = null;//起步价RelativeLayout

        // Removing the listeners stops the views from holding the activity through their click
        // handlers after unbinding.
        backView.setOnClickListener(null);
        backView = null;
        upView.setOnClickListener(null);
        upView = null;
        downView.setOnClickListener(null);
        downView = null;
        endOrderView.setOnClickListener(null);
        endOrderView = null;
    }
}
