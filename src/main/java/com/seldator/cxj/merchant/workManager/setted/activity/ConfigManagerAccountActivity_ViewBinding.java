/*
 * Connects ConfigManagerAccountActivity to its layout: the constructor looks up each view by id,
 * stores it in the activity's fields and routes clicks on the action, back and confirm views to
 * the activity's onClick. unbind reverses this by nulling the fields and removing the three
 * listeners, and it can run only once per binding.
 */
package com.seldator.cxj.merchant.workManager.setted.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;

public class ConfigManagerAccountActivity_ViewBinding implements Unbinder {
    private ConfigManagerAccountActivity target;

    /**
     * References to the three clickable views, kept only so unbind can remove their listeners.
     */
    private View actionView;
    private View backView;
    private View confirmView;

    @UiThread
    public ConfigManagerAccountActivity_ViewBinding(ConfigManagerAccountActivity target) {
        // Uses the window's decor view as the root, so every id is searched in the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConfigManagerAccountActivity_ViewBinding(final ConfigManagerAccountActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the field when the id is missing or
        // the view has another type, so layout and fields must stay in sync.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // tv_action is both a field and a click target, so it is found once and cast, and that
        // same view gets the listener.
        view = Utils.findRequiredView(source, R.id.tv_action, "field 'tv_action' and method 'onClick'");
        target.tv_action = Utils.castView(view, R.id.tv_action, "field 'tv_action'", TextView.class);
        actionView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous click's reset
        // has run on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_config_account_managerName = Utils.findRequiredViewAsType(source, R.id.et_config_account_managerName, "field 'et_config_account_managerName'", TextView.class);
        target.et_config_account_managerPass = Utils.findRequiredViewAsType(source, R.id.et_config_account_managerPass, "field 'et_config_account_managerPass'", EditText.class);
        target.et_config_account_managerAlias = Utils.findRequiredViewAsType(source, R.id.et_config_account_managerAlias, "field 'et_config_account_managerAlias'", EditText.class);
        target.cb_account_isOpen = Utils.findRequiredViewAsType(source, R.id.cb_account_isOpen, "field 'cb_account_isOpen'", CheckBox.class);
        target.tv_account_isShow = Utils.findRequiredViewAsType(source, R.id.tv_account_isShow, "field 'tv_account_isShow'", TextView.class);
        target.spinner_config_account_manager_selectRole = Utils.findRequiredViewAsType(source, R.id.spinner_config_account_manager_selectRole, "field 'spinner_config_account_manager_selectRole'", Spinner.class);
        // iv_back has no field in the activity, only the click binding.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_config_confirm_managerAccount, "method 'onClick'");
        confirmView = view;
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
        ConfigManagerAccountActivity target = this.target;
        // A second unbind throws, because target is cleared right below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_action = null;
        target.et_config_account_managerName = null;
        target.et_config_account_managerPass = null;
        target.et_config_account_managerAlias = null;
        target.cb_account_isOpen = null;
        target.tv_account_isShow = null;
        target.spinner_config_account_manager_selectRole = null;

        // Listeners are removed so the views no longer hold the activity through target.
        actionView.setOnClickListener(null);
        actionView = null;
        backView.setOnClickListener(null);
        backView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
