/*
 * Supplies pages to a ViewPager from a list of fragments, one page per entry in list order.
 */
package com.seldator.cxj.merchant.ui.order.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 订单页面ViewPager的适配器
 */

public class OrderPageAdapter extends FragmentPagerAdapter {

    /**
     * Kept by reference from the constructor; getCount reports zero while it is null.
     */
    List<Fragment> fragments;

    public OrderPageAdapter(FragmentManager fm,List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        if (fragments ==null) {
            return 0;
        }else {
            return fragments.size();
        }

    }

    @Override
    public Fragment getItem(int position) {
        // Position runs from 0 to getCount()-1, so it indexes the list directly.
        return fragments.get(position);
    }
}
