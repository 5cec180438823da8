/*
 * Binds CruiseBoatListActivity's title and boat list views by id, and sends clicks on the back
 * view to the activity's onClick through a debouncing listener that drops a repeat click arriving
 * before the first one is handled.
 */
package com.seldator.cxj.merchant.workManager.boat.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;

public class CruiseBoatListActivity_ViewBinding implements Unbinder {
    private CruiseBoatListActivity target;
    private View viewBack;

    @UiThread
    public CruiseBoatListActivity_ViewBinding(CruiseBoatListActivity target) {
        // The window's decor view is the root for the lookups, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CruiseBoatListActivity_ViewBinding(final CruiseBoatListActivity target, View source) {
        this.target = target;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // Throws if the layout has no view with this id.
        target.rcy_boat_list = Utils.findRequiredViewAsType(source, R.id.rcy_boat_list, "field 'rcy_boat_list'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        this.viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CruiseBoatListActivity target = this.target;
        // A second unbind throws. Otherwise it clears the fields and removes the back listener so
        // the view no longer calls into the activity.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tv_title = null;
            target.rcy_boat_list = null;
            this.viewBack.setOnClickListener(null);
            this.viewBack = null;
        }
    }
}
