/*
 * The project detail's plan tab; it supplies only its layout id and adds no behaviour of its own.
 */
package com.seldator.cxj.merchant.ui.order.fragment.project;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseFragment;

/**
 * The project detail's "项目计划" tab.
 */
public class ProjectPlanFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_project_plan;
    }
}
