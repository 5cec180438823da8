/*
 * Fills BaseActivity's four hooks with a layout id of 0 and empty data, view and listener steps.
 */
package com.seldator.cxj.merchant.ui.station.activity;

import com.seldator.cxj.merchant.base.BaseActivity;

public class QueryLocationActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }
}
