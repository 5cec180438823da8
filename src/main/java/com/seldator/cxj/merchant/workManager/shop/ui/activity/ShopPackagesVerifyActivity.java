/*
 * A screen that only supplies its layout resource to BaseActivity; its title, view setup and
 * refresh hooks do nothing.
 */
package com.seldator.cxj.merchant.workManager.shop.ui.activity;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;

public class ShopPackagesVerifyActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_package_verify;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void refreshData() {

    }
}
