/*
 * Fills the account tab with the stored user and scenic names and sends taps on its five rows to
 * the matching screens. getLayoutId names the layout. onViewCreated writes the two labels and sets
 * this fragment as the one click listener for every row, and onClick tells the rows apart by view
 * id. Logging out goes through a confirm dialog before the session helper runs.
 */
package com.seldator.cxj.merchant.ui.account.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.seldator.ble.merchant.utils.SessionUtils;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseFragment;
import com.seldator.cxj.merchant.ui.account.activity.AboutAppActivity;
import com.seldator.cxj.merchant.ui.account.activity.ChangePasswordActivity;
import com.seldator.cxj.merchant.ui.account.activity.PlatformElectricityActivity;
import com.seldator.cxj.merchant.ui.account.activity.UpdateServiceActivity;

/**
 * Account tab: shows who is logged in and opens the account screens (platform wallet, password,
 * service upgrade, about); the logout button asks first, then ends the session.
 */
public class AccountFragment extends BaseFragment implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_account;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // After the base setup, the two labels read stored preferences with "" as the fallback and
        // cast the result to String, so a non-string value under either key throws
        // ClassCastException.
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.tv_account_name)).setText((String) SpUtils.getValue("userName", ""));
        ((TextView) view.findViewById(R.id.tv_account_scenic)).setText((String) SpUtils.getValue("scenicName", ""));
        // Each id here must exist in the layout, because a null from findViewById would throw on
        // setOnClickListener. An id added here also needs a case in onClick, or its tap does
        // nothing.
        int[] rows = {R.id.tv_account_pe, R.id.tv_account_password, R.id.tv_account_update_service,
                R.id.tv_account_about, R.id.btn_account_logout};
        for (int row : rows) {
            view.findViewById(row).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the five registered rows reach this switch; an id with no case falls through and
        // does nothing.
        switch (v.getId()) {
            case R.id.tv_account_pe:
                startActivity(new Intent(getActivity(), PlatformElectricityActivity.class));
                break;
            case R.id.tv_account_password:
                startActivity(new Intent(getActivity(), ChangePasswordActivity.class));
                break;
            case R.id.tv_account_update_service:
                startActivity(new Intent(getActivity(), UpdateServiceActivity.class));
                break;
            case R.id.tv_account_about:
                startActivity(new Intent(getActivity(), AboutAppActivity.class));
                break;
            case R.id.btn_account_logout:
                AlertDialog.Builder logoutDialog = new AlertDialog.Builder(getContext());
                logoutDialog.setTitle("退出账户");
                logoutDialog.setMessage("退出当前账户");
                // The positive slot carries 取消 with a null listener, so it only dismisses the
                // dialog; the session ends only through the negative slot, labelled 确认.
                logoutDialog.setPositiveButton("取消", null);
                logoutDialog.setNegativeButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // getActivity() is read when the dialog is answered, not when it was
                        // built.
                        SessionUtils.logoutAndRedirect(getActivity());
                    }
                });
                logoutDialog.create().show();
                break;
        }
    }
}
