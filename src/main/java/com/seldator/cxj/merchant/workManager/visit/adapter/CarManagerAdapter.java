/*
 * Pages over a fixed list of fragments given at construction and returns each one by index; a null
 * list yields zero pages.
 */
package com.seldator.cxj.merchant.workManager.visit.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class CarManagerAdapter extends FragmentPagerAdapter {

    List<Fragment> fragments;
    public CarManagerAdapter(FragmentManager fm,List<Fragment> fragments) {
        super(fm);
        this.fragments=fragments;
    }

    @Override
    public int getCount() {
        if (fragments==null)return 0;
        return fragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        // The pager asks only for indexes below getCount, so the index stays within the list.
        return fragments.get(i);
    }
}
