/*
 * Butter Knife binding for the site list screen. It finds the title, the list, the search field
 * and the empty-text views and stores them in the activity's fields. It wires five clickable views
 * (back, scan, unlist all, list all and search) to the activity's single onClick through
 * debouncing listeners. unbind clears the fields and the listeners, and may run once.
 */
package com.seldator.cxj.merchant.workManager.yacht.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.workManager.widget.EmptyRecycleView;

public class YachtStationListActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null afterwards, which is what makes a second unbind throw.
     */
    private YachtStationListActivity target;

    /**
     * Each of these five view fields keeps a clickable view so unbind can detach its listener.
     */
    private View viewBack;
    private View viewScan;
    private View viewAllDown;
    private View viewAllUp;
    private View viewSearch;
    @UiThread
    public YachtStationListActivity_ViewBinding(YachtStationListActivity target) {
        // Binds against the window's decor view, so every id must be found in the activity's
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YachtStationListActivity_ViewBinding(final YachtStationListActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view is of another type. The activity's
        // fields are therefore set before any click can arrive.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.rcy_electric = Utils.findRequiredViewAsType(source, R.id.rcy_yacht_station_list, "field 'rcy_electric'", EmptyRecycleView.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.search_yacht_allSite, "field 'searchView'", SearchView.class);
        target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_emptyText, "field 'tv_empty'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewBack = view;
        // Every click listener forwards to the same target.onClick, which switches on the view id.
        // A new button needs both a listener here and a case there.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_scan2yacht_carDetail, "method 'onClick'");
        viewScan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_all_yacht_down, "method 'onClick'");
        viewAllDown = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_all_yacht_up, "method 'onClick'");
        viewAllUp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The search text view is clickable too and leads to the search branch of onClick.
        view = Utils.findRequiredView(source, R.id.tv_search_yacht_allSite, "method 'onClick'");
        viewSearch = view;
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
        YachtStationListActivity target = this.target;
        // Guards against a repeated unbind; this.target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be collected even if the activity lives on.
        target.tv_title = null;
        target.rcy_electric = null;
        target.searchView = null;
        target.tv_empty = null;

        // Removing each listener breaks its link back to the activity before the view reference is
        // dropped.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewScan.setOnClickListener(null);
        viewScan = null;
        viewAllDown.setOnClickListener(null);
        viewAllDown = null;
        viewAllUp.setOnClickListener(null);
        viewAllUp = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
    }
}
