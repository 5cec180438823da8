/*
 * Shows feedback in three tabbed pages, one fragment each, in the order the unread, read and
 * ignore fragments are added. initViews hands the still-empty fragment list to the pager adapter
 * and links the tabs to the pager. initData then adds the three fragments, refreshes the adapter
 * and titles the tabs, so it relies on initViews having run first.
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
import com.seldator.cxj.merchant.workManager.adapter.FeedBackAdapter;
import com.seldator.cxj.merchant.workManager.ui.fragment.IgnoreFragment;
import com.seldator.cxj.merchant.workManager.ui.fragment.ReadFragment;
import com.seldator.cxj.merchant.workManager.ui.fragment.UnReadFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class FeedBackActivity extends BaseActivity implements View.OnClickListener {


    FeedBackAdapter adapter;

    ReadFragment readFragment;
    UnReadFragment unReadFragment;
    IgnoreFragment ignoreFragment;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.table_feedBack)
    TabLayout tabLayout;
    @BindView(R.id.viewPager_feedBack)
    ViewPager viewPager;
    /**
     * Page order follows insertion order, and the tab titles set by index in initData assume the
     * same order.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void initData() {
        tv_title.setText("求助建议");

        unReadFragment = new UnReadFragment();
        fragments.add(unReadFragment);
        readFragment = new ReadFragment();
        fragments.add(readFragment);
        ignoreFragment =new IgnoreFragment();
        fragments.add(ignoreFragment);

        // The tabs are rebuilt from the adapter's pages after this notify, so getTabAt(0..2)
        // returns tabs only once the three fragments are in the list. With fewer pages it returns
        // null.
        adapter.notifyDataSetChanged();

        tabLayout.getTabAt(0).setText("未处理");
        tabLayout.getTabAt(1).setText("已处理");
        tabLayout.getTabAt(2).setText("已忽略");
    }

    @Override
    protected void initViews() {

        adapter = new FeedBackAdapter(getSupportFragmentManager(),fragments);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initListeners() {

    }

    @OnClick({R.id.iv_back})
    @Override
    public void onClick(View v) {
       finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }
}
