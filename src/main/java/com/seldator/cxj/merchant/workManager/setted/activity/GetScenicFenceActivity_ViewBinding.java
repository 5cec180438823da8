/*
 * Binds GetScenicFenceActivity's title, fence list and empty-text views, plus the back and
 * create-fence buttons, from the given root view. unbind clears those fields and listeners.
 */
package com.seldator.cxj.merchant.workManager.setted.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.workManager.widget.EmptyRecycleView;

public class GetScenicFenceActivity_ViewBinding implements Unbinder {
    private GetScenicFenceActivity target;

    private View backView;
    private View createFenceView;

    @UiThread
    public GetScenicFenceActivity_ViewBinding(GetScenicFenceActivity target) {
        // Uses the activity's decor view as the root in which every id below is looked up.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GetScenicFenceActivity_ViewBinding(final GetScenicFenceActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws when the id is absent or the view cannot be cast to the
        // field's type. All three fields are therefore non-null once the constructor returns.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.rcy_scenicFence = Utils.findRequiredViewAsType(source, R.id.rcy_scenicFence, "field 'rcy_scenicFence'", EmptyRecycleView.class);
        target.tv_emptyText = Utils.findRequiredViewAsType(source, R.id.tv_emptyText, "field 'tv_emptyText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        // Both buttons forward to the activity's single onClick. The debouncing wrapper ignores
        // quick repeat taps, so the create screen is not started twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_config_create_fence, "method 'onClick'");
        createFenceView = view;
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
        GetScenicFenceActivity target = this.target;
        // Unbinding twice is treated as an error. Clearing target first ensures the second call
        // reaches this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.rcy_scenicFence = null;
        target.tv_emptyText = null;

        // Listeners are removed before the view references are dropped, so the buttons no longer
        // call into the activity.
        backView.setOnClickListener(null);
        backView = null;
        createFenceView.setOnClickListener(null);
        createFenceView = null;
    }
}
