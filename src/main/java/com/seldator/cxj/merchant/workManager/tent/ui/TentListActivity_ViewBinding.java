/*
 * Butterknife binding for TentListActivity. The constructor looks up the title text and the list
 * by id, stores them in the activity's fields, and routes clicks on the back view to onClick.
 * unbind reverses all of this, once.
 */
package com.seldator.cxj.merchant.workManager.tent.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;

public class TentListActivity_ViewBinding implements Unbinder {
    private TentListActivity target;

    private View backView;

    @UiThread
    public TentListActivity_ViewBinding(TentListActivity target) {
        // With no explicit source, views are looked up from the window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TentListActivity_ViewBinding(final TentListActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.rcy_boat_list = Utils.findRequiredViewAsType(source, R.id.rcy_boat_list, "field 'rcy_boat_list'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        // DebouncingOnClickListener ignores clicks that follow too closely, so a double tap calls
        // onClick only once.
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
        TentListActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.rcy_boat_list = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
