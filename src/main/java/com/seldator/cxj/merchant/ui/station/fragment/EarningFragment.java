/*
 * Screen that inflates fragment_shared_car and leaves listener, data and view setup empty.
 */
package com.seldator.cxj.merchant.ui.station.fragment;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseFragment;

public class EarningFragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_shared_car;
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }
}
