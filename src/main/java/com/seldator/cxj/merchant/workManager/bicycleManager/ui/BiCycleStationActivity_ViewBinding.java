/*
 * Connects BiCycleStationActivity to its layout. The constructor looks up four required views into
 * the activity's fields and attaches debouncing click listeners to five views, all of which call
 * target.onClick, which switches on the view id. Each clicked view is kept in a field only so that
 * unbind can remove its listener. Unbind clears the target first and throws if it is called again.
 */
package com.seldator.cxj.merchant.workManager.bicycleManager.ui;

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

public class BiCycleStationActivity_ViewBinding implements Unbinder {
    private BiCycleStationActivity target;

    /**
     * These fields are read only by unbind, which detaches each listener and drops the reference.
     */
    private View view2131296351;
    private View view2131296352;
    private View view2131296501;
    private View view2131296747;
    private View view2131297693;

    @UiThread
    public BiCycleStationActivity_ViewBinding(BiCycleStationActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BiCycleStationActivity_ViewBinding(final BiCycleStationActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with the quoted field description when the id is missing or
        // the view has the wrong type, so a layout change shows up at bind time rather than as a
        // later null.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.rcy_bicycleStation = Utils.findRequiredViewAsType(source, R.id.rcy_bicycle_station_list, "field 'rcy_bicycleStation'", EmptyRecycleView.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.search_bicycle_allSite, "field 'searchView'", SearchView.class);
        target.tv_emptyText = Utils.findRequiredViewAsType(source, R.id.tv_emptyText, "field 'tv_emptyText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view2131296747 = view;
        // DebouncingOnClickListener ignores further clicks until its reset has been posted to the
        // main thread, so a fast double tap triggers onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_scan2carDetail, "method 'onClick'");
        view2131296501 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search_bicycle_allSite, "method 'onClick'");
        view2131297693 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_all_bicycle_up, "method 'onClick'");
        view2131296352 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_all_bicycle_down, "method 'onClick'");
        view2131296351 = view;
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
        BiCycleStationActivity target = this.target;
        // A null target means unbind has already run; the second call fails loudly instead of
        // touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the activity drop its references to the views once unbound.
        target.tv_title = null;
        target.rcy_bicycleStation = null;
        target.searchView = null;
        target.tv_emptyText = null;

        // Removing the listeners breaks the link from each view back to the activity through its
        // anonymous listener.
        view2131296747.setOnClickListener(null);
        view2131296747 = null;
        view2131296501.setOnClickListener(null);
        view2131296501 = null;
        view2131297693.setOnClickListener(null);
        view2131297693 = null;
        view2131296352.setOnClickListener(null);
        view2131296352 = null;
        view2131296351.setOnClickListener(null);
        view2131296351 = null;
    }
}
