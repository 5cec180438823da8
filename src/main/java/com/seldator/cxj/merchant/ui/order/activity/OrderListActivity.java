/*
 * Order management screen: a ViewPager of five order status fragments, a TabLayout driven by the
 * same adapter, and a toolbar whose navigation button closes the screen. initView builds the
 * adapter over an empty list, then initData adds the fragments, notifies the adapter and labels
 * the tabs. initData therefore needs initView to have run first, since it uses pagerAdapter and
 * the tabs it produces.
 */
package com.seldator.cxj.merchant.ui.order.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.cxj.merchant.ui.order.adapter.OrderPageAdapter;
import com.seldator.cxj.merchant.ui.order.fragment.dispose.DisposeFragment;
import com.seldator.cxj.merchant.ui.order.fragment.dispose.LoseEfficacyFragment;
import com.seldator.cxj.merchant.ui.order.fragment.dispose.RefundFragment;
import com.seldator.cxj.merchant.ui.order.fragment.dispose.UnDisposeFragment;
import com.seldator.cxj.merchant.ui.order.fragment.dispose.UnRefundFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends BaseActivity {
    @BindView(R.id.toolbar_order_activity)
    Toolbar tool;

    @BindView(R.id.viewPager_orderList)
    ViewPager viewPager;

    @BindView(R.id.tab_orderList)
    TabLayout tabLayout;

    @BindView(R.id.text_toolTitle_order)
    TextView text_toolbar;

    DisposeFragment disposeFragment;   /*已核销*/
    UnDisposeFragment unDisposeFragment;/*未核销*/
    RefundFragment refundFragment;  /*已退款*/
    UnRefundFragment unRefundFragment;  /*未退款*/
    LoseEfficacyFragment loseEfficacyFragment;/*已失效*/
    OrderPageAdapter pagerAdapter;
    private List<Fragment> fragments = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected void initView() {
        // ViewPager keeps every page within 5 of the current one, which with five pages is all of
        // them, so every page stays loaded once it has been created.
        viewPager.setOffscreenPageLimit(5);
        // fragments is still empty here; initData fills it and then notifies the adapter.
        pagerAdapter = new OrderPageAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tool.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initListener() {

    }


    @Override
    protected void initData() {

        text_toolbar.setText("订单管理");
        unDisposeFragment = new UnDisposeFragment();
        fragments.add(unDisposeFragment);
        disposeFragment = new DisposeFragment();
        fragments.add(disposeFragment);
        loseEfficacyFragment=new LoseEfficacyFragment();
        fragments.add(loseEfficacyFragment);
        unRefundFragment=new UnRefundFragment();
        fragments.add(unRefundFragment);
        refundFragment=new RefundFragment();
        fragments.add(refundFragment);
        // Notifying makes the TabLayout, linked by setupWithViewPager, rebuild its tabs from the
        // five pages, so the getTabAt calls below find tabs.
        pagerAdapter.notifyDataSetChanged();
        // Labels follow the order in which the fragments were added above. getTabAt returns null
        // beyond the last tab, so the list of fragments and the list of labels must change
        // together.
        tabLayout.getTabAt(0).setText("未核销");
        tabLayout.getTabAt(1).setText("已核销");
        tabLayout.getTabAt(2).setText("已失效");
        tabLayout.getTabAt(3).setText("未退款");
        tabLayout.getTabAt(4).setText("已退款");

    }

}
