/*
 * Binds the activity's views by id into its fields and routes clicks on the scan button, the back
 * icon and the search label to its onClick. The constructor that takes only the activity binds
 * against the window's decor view. The three click views are kept in fields so unbind can remove
 * their listeners; unbind then nulls every bound field and may run only once.
 */
package com.seldator.cxj.merchant.workManager.visit.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;

public class SightseeingCarVerifyRecordActivity_ViewBinding implements Unbinder {
    private SightseeingCarVerifyRecordActivity target;

    private View scanCodeView;
    private View backView;
    private View searchClickView;

    @UiThread
    public SightseeingCarVerifyRecordActivity_ViewBinding(SightseeingCarVerifyRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SightseeingCarVerifyRecordActivity_ViewBinding(final SightseeingCarVerifyRecordActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an exception whose text names the field when the id is
        // absent from the layout, instead of leaving the field null.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.rcy_visit = Utils.findRequiredViewAsType(source, R.id.rcy_visitOrderManager, "field 'rcy_visit'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.search_visit_order, "field 'searchView'", SearchView.class);
        target.tv_ticketTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_ticketTotalNum, "field 'tv_ticketTotalNum'", TextView.class);
        target.tv_verificationTicketNum = Utils.findRequiredViewAsType(source, R.id.tv_verification_ticketNum, "field 'tv_verificationTicketNum'", TextView.class);
        target.tv_verification_ticketNumber = Utils.findRequiredViewAsType(source, R.id.tv_verification_ticketNumber, "field 'tv_verification_ticketNumber'", TextView.class);
        // The scan button is both a bound field and a click source, so it is looked up once and
        // then cast.
        view = Utils.findRequiredView(source, R.id.btn_jump2scanCode, "field 'btn_jump2scanCode' and method 'onClick'");
        target.btn_jump2scanCode = Utils.castView(view, R.id.btn_jump2scanCode, "field 'btn_jump2scanCode'", Button.class);
        scanCodeView = view;
        // DebouncingOnClickListener ignores a click that arrives right after another, so a double
        // tap doesn't open a screen or finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_searchClick, "method 'onClick'");
        searchClickView = view;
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
        SightseeingCarVerifyRecordActivity target = this.target;
        // A second unbind finds target null and throws, so repeating unbind is an error rather
        // than a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.rcy_visit = null;
        target.refreshLayout = null;
        target.searchView = null;
        target.tv_ticketTotalNum = null;
        target.tv_verificationTicketNum = null;
        target.tv_verification_ticketNumber = null;
        target.btn_jump2scanCode = null;

        // Listeners are removed before the references are dropped so the views stop pointing back
        // at the activity.
        scanCodeView.setOnClickListener(null);
        scanCodeView = null;
        backView.setOnClickListener(null);
        backView = null;
        searchClickView.setOnClickListener(null);
        searchClickView = null;
    }
}
