/*
 * Pages through a fixed list of fragments, where each position returns the fragment at the same
 * index and a null list gives zero pages.
 */
package com.seldator.cxj.merchant.workManager.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FeedBackAdapter extends FragmentPagerAdapter {

    List<Fragment> fragments;
    public FeedBackAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments==null?0:fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
