/*
 * Connects OrderSearchActivity to its layout. The constructor looks up the title, search view and
 * result list by id and stores them in the activity's fields. It then gives the back button and
 * the search-action button debouncing click listeners that both forward to the activity's onClick.
 * unbind reverses all of this, clearing the fields and listeners, and may run only once.
 */
package com.seldator.cxj.merchant.workManager.sightseeingBus.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;

public class OrderSearchActivity_ViewBinding implements Unbinder {
    private OrderSearchActivity target;

    private View searchActionView;

    private View backView;

    @UiThread
    public OrderSearchActivity_ViewBinding(OrderSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderSearchActivity_ViewBinding(final OrderSearchActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.search_order, "field 'searchView'", SearchView.class);
        target.rcy_search = Utils.findRequiredViewAsType(source, R.id.rcy_search_result, "field 'rcy_search'", RecyclerView.class);
        // Keeps each clickable view in a field so that unbind can remove its listener later.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_station_search_action, "method 'onClick'");
        searchActionView = view;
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
        OrderSearchActivity target = this.target;
        // target doubles as the bound flag: the first call nulls it, so a second call throws
        // instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.searchView = null;
        target.rcy_search = null;

        backView.setOnClickListener(null);
        backView = null;
        searchActionView.setOnClickListener(null);
        searchActionView = null;
    }
}
