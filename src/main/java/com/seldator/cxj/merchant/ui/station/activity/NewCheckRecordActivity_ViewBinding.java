/*
 * Binds NewCheckRecordActivity's view fields and its back-button click for ButterKnife. The
 * constructor looks up each view by id in the given root and stores it in the activity. unbind
 * reverses this by nulling those fields and the click listener, and it may run only once.
 */
package com.seldator.cxj.merchant.ui.station.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;

public class NewCheckRecordActivity_ViewBinding implements Unbinder {
    private NewCheckRecordActivity target;
    private View backView;

    @UiThread
    public NewCheckRecordActivity_ViewBinding(NewCheckRecordActivity checkRecordActivity) {
        // With no root given, the activity's decor view is searched, so the content view must
        // already be set.
        this(checkRecordActivity, checkRecordActivity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        NewCheckRecordActivity checkRecordActivity = this.target;
        // A second unbind finds target null and throws instead of clearing twice.
        if (checkRecordActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        checkRecordActivity.tv_title = null;
        checkRecordActivity.recyclerView = null;
        checkRecordActivity.refreshLayout = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
    }

    @UiThread
    public NewCheckRecordActivity_ViewBinding(final NewCheckRecordActivity checkRecordActivity, View view) {
        this.target = checkRecordActivity;
        // Each lookup throws when the id is absent or the view has another type; the quoted name
        // labels which field failed.
        checkRecordActivity.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        checkRecordActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView_recordDetail, "field 'recyclerView'", RecyclerView.class);
        checkRecordActivity.refreshLayout = Utils.findRequiredViewAsType(view, R.id.swipeRefreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        View backButtonView = Utils.findRequiredView(view, R.id.iv_back, "method 'onClick'");
        this.backView = backButtonView;
        // ButterKnife's debouncing listener drops clicks that come too soon after one already
        // handled, then forwards the rest to the activity's onClick.
        backButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                checkRecordActivity.onClick(clicked);
            }
        });
    }
}
