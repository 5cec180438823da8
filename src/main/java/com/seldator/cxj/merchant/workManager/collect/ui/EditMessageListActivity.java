/*
 * Shows two tabbed lists for one scenic area, a line list and a point list, each a fragment in a
 * ViewPager. onCreate wires the pager, adapter and tabs, then setupFragments fills the fragment
 * list shared with the adapter, names the tabs and hands both fragments the scenic id from the
 * intent. The "title" and "scenicId" intent extras are required, the latter as an int.
 */
package com.seldator.cxj.merchant.workManager.collect.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.workManager.collect.adapter.ScenicMessageDetailAdapter;
import com.seldator.cxj.merchant.workManager.collect.ui.fragment.ScenicLineFragment;
import com.seldator.cxj.merchant.workManager.collect.ui.fragment.ScenicPointFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class EditMessageListActivity extends AppCompatActivity {
    TabLayout tabLayout;
    ViewPager viewPager;
    ImageView backButton;
    TextView titleView;
    ScenicLineFragment lineFragment;
    ScenicPointFragment pointFragment;
    /**
     * The same list object the pager adapter holds, so adding here and notifying changes the
     * pages.
     */
    List<Fragment> fragments = new ArrayList<>();
    ScenicMessageDetailAdapter pagerAdapter;
    int scenicId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scenic_all_list);
        backButton =  findViewById(R.id.iv_back);
        titleView = findViewById(R.id.tv_title);
        tabLayout =  findViewById(R.id.tab_scenicList);
        viewPager =  findViewById(R.id.pager_scenicList);
        // Keeps both pages alive when switching between tabs.
        viewPager.setOffscreenPageLimit(2);
        pagerAdapter = new ScenicMessageDetailAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // Tabs are built from the adapter's pages, so there are none until setupFragments adds the
        // fragments.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setupFragments();
    }

    void setupFragments() {
        lineFragment = new ScenicLineFragment();
        fragments.add(lineFragment);
        pointFragment = new ScenicPointFragment();
        fragments.add(pointFragment);
        // Tab labels are set after the notify, because getTabAt returns null for tabs that don't
        // exist yet.
        pagerAdapter.notifyDataSetChanged();
        tabLayout.getTabAt(0).setText("线列表");
        tabLayout.getTabAt(1).setText("点列表");
        if (getIntent() != null) {
            String title = (String) getIntent().getExtras().get("title");
            titleView.setText(title);
            scenicId = (int) getIntent().getExtras().get("scenicId");
            // Both fragments receive the same Bundle holding the scenic id.
            Bundle bundle = new Bundle();
            bundle.putInt("scenicId", scenicId);
            lineFragment.setArguments(bundle);
            pointFragment.setArguments(bundle);

        }
    }

}
