/*
 * Shows two order lists, ticket orders and secondary-consumption orders, as swipeable pages under
 * tabs. initView attaches a pager adapter over the still-empty fragments list and links the tabs
 * to the pager. initData then adds both fragments, notifies the adapter and names the two tabs, so
 * it depends on initView having run first.
 */
package com.seldator.cxj.merchant.workManager.ui;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.cxj.merchant.ui.order.adapter.OrderPageAdapter;
import com.seldator.cxj.merchant.ui.order.fragment.order.SecondaryConsumerOrderFragment;
import com.seldator.cxj.merchant.ui.order.fragment.order.TicketsOrderFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 分销平台-订单管理
 */
public class StationDistributionOrderActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tab_station_order)
    TabLayout tabLayout;
    @BindView(R.id.viewPager_station_order)
    ViewPager viewPager;
    @BindView(R.id.tv_title)
    TextView tv_title;

    OrderPageAdapter pagerAdapter;
    TicketsOrderFragment ticketsFragment;
    SecondaryConsumerOrderFragment secondaryFragment;
    /**
     * Passed to the pager adapter in initView, and the page order here is the tab order.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_station_distribution_order;
    }

    @Override
    protected void initData() {
        tv_title.setText("分销平台");
        ticketsFragment = new TicketsOrderFragment();
        fragments.add(ticketsFragment);
        secondaryFragment = new SecondaryConsumerOrderFragment();
        fragments.add(secondaryFragment);
        pagerAdapter.notifyDataSetChanged();
        // The tabs are rebuilt from the adapter's pages when it is notified, so tabs 0 and 1 exist
        // only after the call above; before it, getTabAt would return null.
        tabLayout.getTabAt(0).setText("门票/套票订单");
        tabLayout.getTabAt(1).setText("二次消费订单");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        pagerAdapter = new OrderPageAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @OnClick({R.id.iv_back})
    @Override
    public void onClick(View v) {
        finish();
    }
}
