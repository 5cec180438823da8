/*
 * Finds the site list screen's title, RecyclerView and SearchView in a root view and stores them
 * in the activity's fields. It then sets debounced click listeners on the back, search and scan
 * buttons, which forward to the activity's onClick, and onClick branches on the view id. The
 * button views are kept only so unbind can detach their listeners; unbind clears everything and
 * throws if it is called again.
 */
package com.seldator.cxj.merchant.workManager.tent.ui;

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

public class TentStationListActivity_ViewBinding implements Unbinder {
    private TentStationListActivity target;

    private View viewBack;
    private View viewSearch;
    private View viewScan;

    @UiThread
    public TentStationListActivity_ViewBinding(TentStationListActivity target) {
        // The decor view root means the content view must be set first, or the required lookups
        // fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TentStationListActivity_ViewBinding(final TentStationListActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // The field and id names differ here, so a failure message names rcy_tent_site while the
        // id searched for is rcy_tent_site_list.
        target.rcy_tent_site = Utils.findRequiredViewAsType(source, R.id.rcy_tent_site_list, "field 'rcy_tent_site'", RecyclerView.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.search_tent, "field 'searchView'", SearchView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Taps here reach the tv_search_tent branch of onClick, which reads searchKeyword instead
        // of the SearchView's current text.
        view = Utils.findRequiredView(source, R.id.tv_search_tent, "method 'onClick'");
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_scan2TentManager, "method 'onClick'");
        viewScan = view;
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
        TentStationListActivity target = this.target;
        // target is nulled right after this check, so a second unbind throws instead of clearing
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.rcy_tent_site = null;
        target.searchView = null;

        // The listeners capture the activity, so removing them keeps the views from holding on to
        // it.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewScan.setOnClickListener(null);
        viewScan = null;
    }
}
