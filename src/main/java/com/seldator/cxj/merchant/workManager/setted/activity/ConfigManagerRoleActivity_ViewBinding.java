/*
 * Binds ConfigManagerRoleActivity's title, role-name field, MultiSpinner and selection label from
 * the layout, and routes clicks on the back and confirm views to the activity's onClick through
 * debouncing listeners. unbind clears those fields and both listeners, and throws if the binding
 * was already cleared.
 */
package com.seldator.cxj.merchant.workManager.setted.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.workManager.widget.MultiSpinner;

public class ConfigManagerRoleActivity_ViewBinding implements Unbinder {
    private ConfigManagerRoleActivity target;

    /**
     * Kept only so unbind can detach their click listeners.
     */
    private View backView;
    private View confirmView;

    @UiThread
    public ConfigManagerRoleActivity_ViewBinding(ConfigManagerRoleActivity target) {
        // Searches from the window's decor view, so ids resolve across the full activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConfigManagerRoleActivity_ViewBinding(final ConfigManagerRoleActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.et_config_role_manager_role_name = Utils.findRequiredViewAsType(source, R.id.et_config_role_manager_role_name, "field 'et_config_role_manager_role_name'", EditText.class);
        // The view must be a MultiSpinner in the layout, or the typed lookup throws with the field
        // name.
        target.spinner_config_role_manager = Utils.findRequiredViewAsType(source, R.id.spinner_config_role_manager, "field 'spinner_config_role_manager'", MultiSpinner.class);
        target.tv_showSelectRole = Utils.findRequiredViewAsType(source, R.id.tv_showSelectRole, "field 'tv_showSelectRole'", TextView.class);
        // Back and confirm have no activity fields; only their clicks are bound.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_config_confirm_managerRole, "method 'onClick'");
        confirmView = view;
        // Debouncing drops a click that lands before the previous click's reset has run.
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
        ConfigManagerRoleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the views means a repeated unbind hits the exception above.
        this.target = null;

        target.tv_title = null;
        target.et_config_role_manager_role_name = null;
        target.spinner_config_role_manager = null;
        target.tv_showSelectRole = null;

        // Removing the listeners drops the views' references to the activity.
        backView.setOnClickListener(null);
        backView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
