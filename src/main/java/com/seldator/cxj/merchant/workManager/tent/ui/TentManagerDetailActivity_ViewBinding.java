/*
 * Looks up the detail screen's text, image and layout views in a root view and stores them in the
 * activity's package-visible fields. It then sets debounced click listeners on the back, up, down
 * and end-order buttons, and each listener forwards to the activity's one onClick. The four button
 * views are kept in fields only so that unbind can detach their listeners later. unbind works
 * once: it clears every field and listener the constructor set, and a second call throws.
 */
package com.seldator.cxj.merchant.workManager.tent.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;

public class TentManagerDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null here is how unbind detects that it
     * already ran.
     */
    private TentManagerDetailActivity target;

    /**
     * Kept only so unbind can remove the listener set on this view; the activity has no field of
     * its own for it.
     */
    private View viewBack;
    private View viewBoatUp;
    private View viewBoatDown;
    private View viewEndOrder;

    @UiThread
    public TentManagerDetailActivity_ViewBinding(TentManagerDetailActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set, otherwise every required lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TentManagerDetailActivity_ViewBinding(final TentManagerDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws when the id is absent from source or the view is not of the
        // given class; the quoted text names the field in that error message.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_manager_boat_detail_carNum = Utils.findRequiredViewAsType(source, R.id.tv_manager_boat_detail_carNum, "field 'tv_manager_boat_detail_carNum'", TextView.class);
        target.tv_boat_status_detail = Utils.findRequiredViewAsType(source, R.id.tv_boat_status_detail, "field 'tv_boat_status_detail'", TextView.class);
        target.tv_manager_boat_useTime = Utils.findRequiredViewAsType(source, R.id.tv_manager_boat_useTime, "field 'tv_manager_boat_useTime'", TextView.class);
        target.tv_manager_boat_pre_money = Utils.findRequiredViewAsType(source, R.id.tv_manager_boat_pre_money, "field 'tv_manager_boat_pre_money'", TextView.class);
        target.et_boat_pledge = Utils.findRequiredViewAsType(source, R.id.et_boat_pledge, "field 'et_boat_pledge'", TextView.class);
        target.et_boat_initiatePrice = Utils.findRequiredViewAsType(source, R.id.et_boat_initiatePrice, "field 'et_boat_initiatePrice'", TextView.class);
        target.et_boat_exercisePrice = Utils.findRequiredViewAsType(source, R.id.et_boat_exercisePrice, "field 'et_boat_exercisePrice'", TextView.class);
        target.tv_boat_MaximumCapacity_Detail = Utils.findRequiredViewAsType(source, R.id.tv_boat_MaximumCapacity_Detail, "field 'tv_boat_MaximumCapacity_Detail'", TextView.class);
        // The field name differs from the layout id here, so a failure message reads iv_icon while
        // the id searched for is iv_detailIcon.
        target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_detailIcon, "field 'iv_icon'", ImageView.class);
        target.rl_MaximumCapacity = Utils.findRequiredViewAsType(source, R.id.rl_MaximumCapacity, "field 'rl_MaximumCapacity'", RelativeLayout.class);
        target.rl_travelingPrice = Utils.findRequiredViewAsType(source, R.id.rl_travelingPrice, "field 'rl_travelingPrice'", RelativeLayout.class);
        target.rl_startPrice = Utils.findRequiredViewAsType(source, R.id.rl_startPrice, "field 'rl_startPrice'", RelativeLayout.class);
        target.tv_boat_exercisePrice = Utils.findRequiredViewAsType(source, R.id.tv_boat_exercisePrice, "field 'tv_boat_exercisePrice'", TextView.class);
        target.tv_boat_initiatePrice = Utils.findRequiredViewAsType(source, R.id.tv_boat_initiatePrice, "field 'tv_boat_initiatePrice'", TextView.class);
        // Bound as a plain View with no class check, unlike the fields above.
        target.view_boat_exercisePrice = Utils.findRequiredView(source, R.id.view_boat_exercisePrice, "field 'view_boat_exercisePrice'");
        // The local view is reused for each button; copying it into a field first is what lets
        // unbind reach this listener once the constructor has returned.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewBack = view;
        // DebouncingOnClickListener drops a repeat tap that arrives before the previous click is
        // handled, then calls doClick, which passes the tapped view to the activity so its onClick
        // can branch on the id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_manager_boat_up, "method 'onClick'");
        viewBoatUp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_manager_boat_down, "method 'onClick'");
        viewBoatDown = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_manager_boat_endOrder, "method 'onClick'");
        viewEndOrder = view;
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
        TentManagerDetailActivity target = this.target;
        // Clearing target before nulling the fields makes any second unbind throw here instead of
        // touching the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to the bound views so the activity no longer keeps the
        // layout reachable.
        target.tv_title = null;
        target.tv_manager_boat_detail_carNum = null;
        target.tv_boat_status_detail = null;
        target.tv_manager_boat_useTime = null;
        target.tv_manager_boat_pre_money = null;
        target.et_boat_pledge = null;
        target.et_boat_initiatePrice = null;
        target.et_boat_exercisePrice = null;
        target.tv_boat_MaximumCapacity_Detail = null;
        target.iv_icon = null;
        target.rl_MaximumCapacity = null;
        target.rl_travelingPrice = null;
        target.rl_startPrice = null;
        target.tv_boat_exercisePrice = null;
        target.tv_boat_initiatePrice = null;
        target.view_boat_exercisePrice = null;

        // The anonymous listeners capture the activity, so they are removed before the view
        // references are dropped; otherwise the views would keep the activity reachable.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewBoatUp.setOnClickListener(null);
        viewBoatUp = null;
        viewBoatDown.setOnClickListener(null);
        viewBoatDown = null;
        viewEndOrder.setOnClickListener(null);
        viewEndOrder = null;
    }
}
