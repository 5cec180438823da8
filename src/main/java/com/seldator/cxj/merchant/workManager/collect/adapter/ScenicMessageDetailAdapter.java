/*
 * Serves a fixed list of fragments to a ViewPager by position, reporting zero pages when the list
 * is null.
 */
package com.seldator.cxj.merchant.workManager.collect.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class ScenicMessageDetailAdapter extends FragmentPagerAdapter{

    List<Fragment> fragments;

    public ScenicMessageDetailAdapter(FragmentManager fm,List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments == null?0:fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // The list must be non-null here; the pager only asks for positions below getCount.
        return fragments.get(position);
    }
}
