/*
 * Screen built on BaseActivity that returns layout id 0 and leaves its title, view and data setup
 * steps empty.
 */
package com.seldator.cxj.merchant.workManager.boat.ui;

import com.seldator.cxj.merchant.base.BaseActivity;

public class PrintTicketActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
