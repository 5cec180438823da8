/*
 * Activity for order record details built on BaseActivity; it returns 0 as its layout id and
 * leaves all three init hooks empty.
 */
package com.seldator.cxj.merchant.workManager.bicycleManager.ui;

import com.seldator.cxj.merchant.base.BaseActivity;

//订单记录详情
public class BiCycleOrderRecordDetailActivity extends BaseActivity {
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
