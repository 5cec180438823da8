/*
 * The project detail's creative tab; it supplies only its layout id and adds no behaviour of its
 * own.
 */
package com.seldator.cxj.merchant.ui.order.fragment.project;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseFragment;

/**
 * The project detail's "项目创意" tab.
 */
public class ProjectCreativeFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_project_creative;
    }
}
