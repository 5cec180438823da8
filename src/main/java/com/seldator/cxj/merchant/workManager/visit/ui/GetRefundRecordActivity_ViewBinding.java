/*
 * Connects GetRefundRecordActivity's annotated fields and its click method to the views in the
 * layout. The constructor looks up each required view in the source view and casts it into the
 * activity's field. For the four clickable ids it also installs a debouncing listener that
 * forwards to the activity's onClick. Those four views are kept in fields so that unbind can
 * remove their listeners after nulling the activity's view fields.
 */
package com.seldator.cxj.merchant.workManager.visit.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.workManager.widget.EmptyRecycleView;

public class GetRefundRecordActivity_ViewBinding implements Unbinder {
    private GetRefundRecordActivity target;

    private View viewEndTime;
    private View viewStartTime;
    private View viewBack;
    private View viewCheckRefundRecord;

    /**
     * Uses the window's decor view as the root for the lookups, so the activity's content must
     * already be set.
     */
    @UiThread
    public GetRefundRecordActivity_ViewBinding(GetRefundRecordActivity target){
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GetRefundRecordActivity_ViewBinding(final GetRefundRecordActivity target, View source){
        this.target = target;
        View view;
        // Each required lookup throws if the id is absent or of another type, and names the quoted
        // field or method in its message.
        target.rcy_visit_refund_record = Utils.findRequiredViewAsType(source, R.id.rcy_visit_refund_record,
                "field 'rcy_visit_refund_record'", EmptyRecycleView.class);
        target.tv_emptyText = Utils.findRequiredViewAsType(source, R.id.tv_emptyText, "field 'tv_emptyText'",
                TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'",
                TextView.class);
        // The start and end labels are both a field and a click target, so a single lookup fills
        // the field and also receives the listener.
        view = Utils.findRequiredView(source, R.id.tv_visit_refundStartTime, "field 'tv_startTime' and method 'onClick'");
        target.tv_startTime = Utils.castView(view, R.id.tv_visit_refundStartTime, "field 'tv_startTime'", TextView.class);
        viewStartTime = view;
        // The debouncing listener ignores a click that comes straight after another, and otherwise
        // forwards the view to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_visit_refundEndTime, "field 'tv_endTime' and method 'onClick'");
        target.tv_endTime = Utils.castView(view, R.id.tv_visit_refundEndTime, "field 'tv_endTime'", TextView.class);
        viewEndTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tv_showStartTime = Utils.findRequiredViewAsType(source, R.id.tv_ShowStartTime, "field 'tv_showStartTime'",
                TextView.class);
        target.tv_showEndTime = Utils.findRequiredViewAsType(source, R.id.tv_ShowEndTime, "field 'tv_showEndTime'",
                TextView.class);
        // The back icon and the query button have no field in the activity; only their listeners
        // and the stored views are kept.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_checkRefundRecord, "method 'onClick'");
        viewCheckRefundRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * A second call throws, because target is cleared on the first call; each stored view then has
     * its listener removed so it no longer refers to the activity.
     */
    @Override
    @CallSuper
    public void unbind(){
        GetRefundRecordActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcy_visit_refund_record = null;
        target.tv_emptyText = null;
        target.tv_title = null;
        target.tv_startTime = null;
        target.tv_endTime = null;
        target.tv_showStartTime = null;
        target.tv_showEndTime = null;
        viewStartTime.setOnClickListener(null);
        viewStartTime = null;
        viewEndTime.setOnClickListener(null);
        viewEndTime = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewCheckRefundRecord.setOnClickListener(null);
        viewCheckRefundRecord = null;
    }
}
