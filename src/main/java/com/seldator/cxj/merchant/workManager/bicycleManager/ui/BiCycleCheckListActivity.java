/*
 * Activity for the bicycle stock-check list built on BaseActivity, returning 0 as its layout id
 * and leaving its init hooks empty.
 */
package com.seldator.cxj.merchant.workManager.bicycleManager.ui;

import com.seldator.cxj.merchant.base.BaseActivity;

//自行车盘点列表
public class BiCycleCheckListActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
}
