/*
 * An activity whose BaseActivity hooks are all empty and whose getLayoutId returns 0.
 */
package com.seldator.cxj.merchant.workManager.visit.ui;

import com.seldator.cxj.merchant.base.BaseActivity;

public class TicketPerformanceActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void reload() {

    }
}
