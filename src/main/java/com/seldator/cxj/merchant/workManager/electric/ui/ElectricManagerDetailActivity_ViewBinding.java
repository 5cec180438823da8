/*
 * Looks up each view of an ElectricManagerDetailActivity layout by resource id and stores typed
 * references in the activity's fields. It routes clicks on thirteen views to the activity's single
 * onClick(View) method through debounced listeners. The binding keeps its own reference to every
 * clickable view, so unbind() can later detach those listeners, even for views the activity has no
 * field for. The constructor searches the given root, so the activity's content must already be in
 * place before it runs. unbind() may run only once; a second call throws.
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

public class ElectricManagerDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind() sets it to null, and that null is also the marker that the
     * bindings are already cleared.
     */
    private ElectricManagerDetailActivity target;

    /**
     * The clickable views are held here as well as in the activity. Seven of them (back, location,
     * end order, confirm return, Bluetooth jump, action, reboot) have no activity field at all, so
     * these fields are the only way unbind() can reach them to remove their listeners.
     */
    private View viewCarUp;

    private View viewCarDown;

    private View viewOpenCar;

    private View viewCloseCar;

    private View viewCallUser;

    private View viewUpdateSite;

    private View viewBack;

    private View viewLocation;

    private View viewEndOrder;

    private View viewConfirmReturn;

    private View viewJumpToBle;

    private View viewAction;

    private View viewReboot;

    /**
     * Searches the whole window. The decor view is the root of the activity's hierarchy, so every
     * id in the content layout can be reached from it. If this runs before the content view is
     * set, the ids are not found and the required lookups fail.
     */
    @UiThread
    public ElectricManagerDetailActivity_ViewBinding(ElectricManagerDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup fails with an exception when its id is missing from source, and the
     * description string names the field or method involved. The layout must therefore contain
     * every id used here. A typed lookup also fails when the view it finds is not of the requested
     * class.
     */
    @UiThread
    public ElectricManagerDetailActivity_ViewBinding(final ElectricManagerDetailActivity target, View source) {
        this.target = target;

        View view;
        // Display fields are only assigned and get no listeners. The et_bicycle_* fields are
        // requested as TextView, so their views must be TextView or a subclass; EditText
        // qualifies.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_carNum = Utils.findRequiredViewAsType(source, R.id.tv_manager_electric_detail_carNum, "field 'tv_carNum'", TextView.class);
        target.tv_carStatus = Utils.findRequiredViewAsType(source, R.id.tv_electric_car_status_detail, "field 'tv_carStatus'", TextView.class);
        target.tv_carUseTime = Utils.findRequiredViewAsType(source, R.id.tv_manager_electric_car_useTime, "field 'tv_carUseTime'", TextView.class);
        target.et_bicycle_pledge = Utils.findRequiredViewAsType(source, R.id.et_electric_pledge, "field 'et_bicycle_pledge'", TextView.class);
        target.et_bicycle_initiatePrice = Utils.findRequiredViewAsType(source, R.id.et_electric_initiatePrice, "field 'et_bicycle_initiatePrice'", TextView.class);
        target.et_bicycle_exercisePrice = Utils.findRequiredViewAsType(source, R.id.et_electric_exercisePrice, "field 'et_bicycle_exercisePrice'", TextView.class);
        // These two rows are requested as RelativeLayout, so the ids must point at that layout
        // type or a subclass of it.
        target.rl_travelingPrice = Utils.findRequiredViewAsType(source, R.id.rl_travelingPrice, "field 'rl_travelingPrice'", RelativeLayout.class);
        target.rl_startPrice = Utils.findRequiredViewAsType(source, R.id.rl_startPrice, "field 'rl_startPrice'", RelativeLayout.class);
        target.tv_bicycle_MaximumCapacity_Detail = Utils.findRequiredViewAsType(source, R.id.tv_electric_MaximumCapacity_Detail, "field 'tv_bicycle_MaximumCapacity_Detail'", TextView.class);
        // Shared pattern for views that are both a field and a click source. It does one lookup,
        // casts the view to Button for the activity field, keeps the same view in viewCarUp for
        // unbind(), and then attaches a debounced listener.
        view = Utils.findRequiredView(source, R.id.btn_manager_electric_car_up, "field 'btn_car_up' and method 'onClick'");
        target.btn_car_up = Utils.castView(view, R.id.btn_manager_electric_car_up, "field 'btn_car_up'", Button.class);
        viewCarUp = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click
        // is still pending. A fast double tap therefore reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every button calls the same target.onClick(v). The passed view is the only thing
                // that tells the buttons apart, so the activity's handler must branch on it, and a
                // new button here needs a matching branch there.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_manager_electric_car_down, "field 'btn_car_down' and method 'onClick'");
        target.btn_car_down = Utils.castView(view, R.id.btn_manager_electric_car_down, "field 'btn_car_down'", Button.class);
        viewCarDown = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_manager_electric_car_open, "field 'btn_open_car' and method 'onClick'");
        target.btn_open_car = Utils.castView(view, R.id.btn_manager_electric_car_open, "field 'btn_open_car'", Button.class);
        viewOpenCar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_manager_electric_car_close, "field 'btn_close_car' and method 'onClick'");
        target.btn_close_car = Utils.castView(view, R.id.btn_manager_electric_car_close, "field 'btn_close_car'", Button.class);
        viewCloseCar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These three views are display-only even though they sit between button bindings. Each
        // lookup is independent, so the order of lookups does not change the result.
        target.car_preMoney = Utils.findRequiredViewAsType(source, R.id.tv_manager_electric_car_preMoney, "field 'car_preMoney'", TextView.class);
        target.car_soc = Utils.findRequiredViewAsType(source, R.id.tv_manager_electric_detail_power, "field 'car_soc'", TextView.class);
        target.tv_car_onLine = Utils.findRequiredViewAsType(source, R.id.tv_manager_electric_detail_online, "field 'tv_car_onLine'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_electric_call_user, "field 'btn_call_user' and method 'onClick'");
        target.btn_call_user = Utils.castView(view, R.id.btn_electric_call_user, "field 'btn_call_user'", Button.class);
        viewCallUser = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_electric_update_site, "field 'btn_electric_update_site' and method 'onClick'");
        target.btn_electric_update_site = Utils.castView(view, R.id.btn_electric_update_site, "field 'btn_electric_update_site'", Button.class);
        viewUpdateSite = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // From here on the views are click sources only and the activity has no field for them.
        // The binding's view* field is the sole reference used to unhook each of them later.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_manager_electric_detail_location, "method 'onClick'");
        viewLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_manager_electric_car_endOrder, "method 'onClick'");
        viewEndOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_manager_electric_confirm_return, "method 'onClick'");
        viewConfirmReturn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_electric_jump2ble, "method 'onClick'");
        viewJumpToBle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tv_action is a text view used as a button. Any View can take an OnClickListener, so no
        // cast is needed.
        view = Utils.findRequiredView(source, R.id.tv_action, "method 'onClick'");
        viewAction = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Last click binding. If another one is added, it also needs its own field and a matching
        // pair of lines in unbind().
        view = Utils.findRequiredView(source, R.id.btn_electric_reboot, "method 'onClick'");
        viewReboot = view;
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
        ElectricManagerDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the fields assigned in the constructor are cleared. A field added there must also
        // be added here, or the activity keeps holding that view.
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
        target.btn_electric_update_site = null;

        // The listener has to be removed, not only the field nulled. Each anonymous listener
        // captures target, so a view that outlives the binding would otherwise keep the activity
        // reachable.
        viewCarUp.setOnClickListener(null);
        viewCarUp = null;
        viewCarDown.setOnClickListener(null);
        viewCarDown = null;
        viewOpenCar.setOnClickListener(null);
        viewOpenCar = null;
        viewCloseCar.setOnClickListener(null);
        viewCloseCar = null;
        viewCallUser.setOnClickListener(null);
        viewCallUser = null;
        viewUpdateSite.setOnClickListener(null);
        viewUpdateSite = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewLocation.setOnClickListener(null);
        viewLocation = null;
        viewEndOrder.setOnClickListener(null);
        viewEndOrder = null;
        viewConfirmReturn.setOnClickListener(null);
        viewConfirmReturn = null;
        viewJumpToBle.setOnClickListener(null);
        viewJumpToBle = null;
        viewAction.setOnClickListener(null);
        viewAction = null;
        viewReboot.setOnClickListener(null);
        viewReboot = null;
    }
}
