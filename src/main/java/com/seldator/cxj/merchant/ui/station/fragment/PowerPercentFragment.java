/*
 * Fragment with an empty initData that returns 0 as its layout id.
 */
package com.seldator.cxj.merchant.ui.station.fragment;

import com.seldator.cxj.merchant.base.BaseFragment;

public class PowerPercentFragment extends BaseFragment{
    @Override
    protected void initData() {

    }

    @Override
    public int getLayoutId() {
        return 0;
    }
}
