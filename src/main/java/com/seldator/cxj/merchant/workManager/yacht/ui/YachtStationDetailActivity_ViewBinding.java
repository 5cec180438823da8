/*
 * Butter Knife binding for the site detail screen. It finds the title, the list and the empty-text
 * views and stores them in the activity's fields. It wires the back button and the batch-unlock
 * button to the activity's onClick through debouncing listeners. unbind reverses all of this once.
 */
package com.seldator.cxj.merchant.workManager.yacht.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.workManager.widget.EmptyRecycleView;

public class YachtStationDetailActivity_ViewBinding implements Unbinder {
    private YachtStationDetailActivity target;

    private View viewBack;
    private View viewOpenStationAllYacht;
    @UiThread
    public YachtStationDetailActivity_ViewBinding(YachtStationDetailActivity target) {
        // Uses the window's decor view as the root to search for the bound ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YachtStationDetailActivity_ViewBinding(final YachtStationDetailActivity target, View source) {
        this.target = target;

        View view;
        // A missing view or one of the wrong type fails here with an exception naming the field.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.rcy_electric = Utils.findRequiredViewAsType(source, R.id.rcy_yacht_car_list, "field 'rcy_electric'", EmptyRecycleView.class);
        target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_emptyText, "field 'tv_empty'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewBack = view;
        // DebouncingOnClickListener drops a second click that arrives right after the first, so a
        // double tap gives one onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_openStationAllYacht, "method 'onClick'");
        viewOpenStationAllYacht = view;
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
        YachtStationDetailActivity target = this.target;
        // Calling unbind a second time throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.rcy_electric = null;
        target.tv_empty = null;

        // Removing the listeners drops their references to the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewOpenStationAllYacht.setOnClickListener(null);
        viewOpenStationAllYacht = null;
    }
}
