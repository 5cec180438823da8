/*
 * Binds the views of a yacht management detail screen to fields of YachtManagerDetailActivity and
 * routes clicks on twelve views to that activity's single onClick(View). The constructor looks up
 * each view by resource id inside a source view, casts it and stores it on the target. For
 * clickable views it also keeps a private reference so the listener can later be removed. unbind()
 * reverses all of this: it nulls every field it set on the target, detaches every listener and
 * clears its own references, and it may run only once.
 */
package com.seldator.cxj.merchant.workManager.yacht.ui;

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

/**
 * Implements Unbinder so the owner can release every binding through a single unbind() call.
 */
public class YachtManagerDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled in unbind(); unbind() treats null here as "already
     * released".
     */
    private YachtManagerDetailActivity target;

    /**
     * Every view that gets a click listener is held here so unbind() can detach it. ivBack and the
     * five views after it get no field on the target, so this class keeps the only reference to
     * them.
     */
    private View btnCarUp, btnCarDown,
            btnOpenCar, btnCloseCar,
            btnCallUser, btnUpdateSite,
            ivBack, btnDetailLocation,
            btnEndOrder, btnConfirmReturn,
            btnJump2Ble, tvAction;

    /**
     * Convenience form for an activity: it searches the window's decor view, so ids are looked up
     * across the whole window content.
     */
    @UiThread
    public YachtManagerDetailActivity_ViewBinding(YachtManagerDetailActivity target) {
        // The lookups in the other constructor need the layout already inflated into this window,
        // or the required-view checks fail.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is required, so an id missing from source stops binding with an exception
     * whose text is the quoted description.
     */
    @UiThread
    public YachtManagerDetailActivity_ViewBinding(final YachtManagerDetailActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType does the lookup and the cast in one step; the quoted text appears
        // only in the error if the view is absent or of another type.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_carNum = Utils.findRequiredViewAsType(source, R.id.tv_manager_yacht_detail_carNum, "field 'tv_carNum'", TextView.class);
        target.tv_carStatus = Utils.findRequiredViewAsType(source, R.id.tv_yacht_car_status_detail, "field 'tv_carStatus'", TextView.class);
        target.tv_carUseTime = Utils.findRequiredViewAsType(source, R.id.tv_manager_yacht_car_useTime, "field 'tv_carUseTime'", TextView.class);
        // The three et_ fields are bound as TextView, so through these references only TextView
        // members are available.
        target.et_bicycle_pledge = Utils.findRequiredViewAsType(source, R.id.et_yacht_pledge, "field 'et_bicycle_pledge'", TextView.class);
        target.et_bicycle_initiatePrice = Utils.findRequiredViewAsType(source, R.id.et_yacht_initiatePrice, "field 'et_bicycle_initiatePrice'", TextView.class);
        target.et_bicycle_exercisePrice = Utils.findRequiredViewAsType(source, R.id.et_yacht_exercisePrice, "field 'et_bicycle_exercisePrice'", TextView.class);
        target.rl_travelingPrice = Utils.findRequiredViewAsType(source, R.id.rl_travelingPrice, "field 'rl_travelingPrice'", RelativeLayout.class);
        target.rl_startPrice = Utils.findRequiredViewAsType(source, R.id.rl_startPrice, "field 'rl_startPrice'", RelativeLayout.class);
        target.tv_bicycle_MaximumCapacity_Detail = Utils.findRequiredViewAsType(source, R.id.tv_yacht_MaximumCapacity_Detail, "field 'tv_bicycle_MaximumCapacity_Detail'", TextView.class);
        // A clickable view with a target field takes two steps. findRequiredView keeps a plain
        // View for the listener, then castView narrows it to Button for the field. The description
        // names both the field and the method because both need the view.
        btnCarUp = Utils.findRequiredView(source, R.id.btn_manager_yacht_car_up, "field 'btn_car_up' and method 'onClick'");
        target.btn_car_up = Utils.castView(btnCarUp, R.id.btn_manager_yacht_car_up, "field 'btn_car_up'", Button.class);
        // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession on
        // debounced views, so a double tap runs onClick once.
        btnCarUp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener forwards to the same target.onClick, which must tell the views
                // apart by the view it receives; a view bound here does nothing unless onClick
                // handles its id.
                target.onClick(v);
            }
        });
        btnCarDown = Utils.findRequiredView(source, R.id.btn_manager_yacht_car_down, "field 'btn_car_down' and method 'onClick'");
        target.btn_car_down = Utils.castView(btnCarDown, R.id.btn_manager_yacht_car_down, "field 'btn_car_down'", Button.class);
        btnCarDown.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        btnOpenCar = Utils.findRequiredView(source, R.id.btn_manager_yacht_car_open, "field 'btn_open_car' and method 'onClick'");
        target.btn_open_car = Utils.castView(btnOpenCar, R.id.btn_manager_yacht_car_open, "field 'btn_open_car'", Button.class);
        btnOpenCar.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        btnCloseCar = Utils.findRequiredView(source, R.id.btn_manager_yacht_car_close, "field 'btn_close_car' and method 'onClick'");
        target.btn_close_car = Utils.castView(btnCloseCar, R.id.btn_manager_yacht_car_close, "field 'btn_close_car'", Button.class);
        btnCloseCar.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Display-only views get no listener, so unbind() only nulls their fields.
        target.car_preMoney = Utils.findRequiredViewAsType(source, R.id.tv_manager_yacht_car_preMoney, "field 'car_preMoney'", TextView.class);
        target.car_soc = Utils.findRequiredViewAsType(source, R.id.tv_manager_yacht_detail_power, "field 'car_soc'", TextView.class);
        target.tv_car_onLine = Utils.findRequiredViewAsType(source, R.id.tv_manager_yacht_detail_online, "field 'tv_car_onLine'", TextView.class);
        btnCallUser = Utils.findRequiredView(source, R.id.btn_yacht_call_user, "field 'btn_call_user' and method 'onClick'");
        target.btn_call_user = Utils.castView(btnCallUser, R.id.btn_yacht_call_user, "field 'btn_call_user'", Button.class);
        btnCallUser.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        btnUpdateSite = Utils.findRequiredView(source, R.id.btn_yacht_update_site, "field 'btn_yacht_update_site' and method 'onClick'");
        target.btn_yacht_update_site = Utils.castView(btnUpdateSite, R.id.btn_yacht_update_site, "field 'btn_yacht_update_site'", Button.class);
        btnUpdateSite.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // A description of only "method 'onClick'" means the view has no target field; only its
        // listener is wired.
        ivBack = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        btnDetailLocation = Utils.findRequiredView(source, R.id.btn_manager_yacht_detail_location, "method 'onClick'");
        btnDetailLocation.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        btnEndOrder = Utils.findRequiredView(source, R.id.btn_manager_yacht_car_endOrder, "method 'onClick'");
        btnEndOrder.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        btnConfirmReturn = Utils.findRequiredView(source, R.id.btn_manager_yacht_confirm_return, "method 'onClick'");
        btnConfirmReturn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        btnJump2Ble = Utils.findRequiredView(source, R.id.btn_yacht_jump2ble, "method 'onClick'");
        btnJump2Ble.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        tvAction = Utils.findRequiredView(source, R.id.tv_action, "method 'onClick'");
        tvAction.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        YachtManagerDetailActivity target = this.target;
        // A second call fails loudly because the first call already nulled target.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling these fields drops the activity's references to the views, so code that runs
        // after unbind sees null instead of a stale view.
        target.tv_title = null;
        target.tv_carNum = null;
        target.tv_carStatus = null;
        target.tv_carUseTime = null;
        target.et_bicycle_pledge = null;
        target.et_bicycle_initiatePrice = null;
        target.et_bicycle_exercisePrice = null;
        target.rl_travelingPrice = null;
        target.rl_startPrice = null;
        target.tv_bicycle_MaximumCapacity_Detail = null;
        target.btn_car_up = null;
        target.btn_car_down = null;
        target.btn_open_car = null;
        target.btn_close_car = null;
        target.car_preMoney = null;
        target.car_soc = null;
        target.tv_car_onLine = null;
        target.btn_call_user = null;
        target.btn_yacht_update_site = null;
        // Removing each listener drops the anonymous class, which captures the final target, so
        // the views stop holding the activity through it.
        btnCarUp.setOnClickListener(null);
        btnCarUp = null;
        btnCarDown.setOnClickListener(null);
        btnCarDown = null;
        btnOpenCar.setOnClickListener(null);
        btnOpenCar = null;
        btnCloseCar.setOnClickListener(null);
        btnCloseCar = null;
        btnCallUser.setOnClickListener(null);
        btnCallUser = null;
        btnUpdateSite.setOnClickListener(null);
        btnUpdateSite = null;
        ivBack.setOnClickListener(null);
        ivBack = null;
        btnDetailLocation.setOnClickListener(null);
        btnDetailLocation = null;
        btnEndOrder.setOnClickListener(null);
        btnEndOrder = null;
        btnConfirmReturn.setOnClickListener(null);
        btnConfirmReturn = null;
        btnJump2Ble.setOnClickListener(null);
        btnJump2Ble = null;
        tvAction.setOnClickListener(null);
        tvAction = null;
    }
}
