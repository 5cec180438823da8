/*
 * Project detail screen with two tabbed fragments in a ViewPager, plan and creative, and a title
 * built from the starting intent. initView creates the adapter over an empty list and links the
 * tabs. initData sets the title, adds both fragments, notifies the adapter and labels tabs 0 and
 * 1, so it needs initView to have run first.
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
import com.seldator.cxj.merchant.ui.order.fragment.project.ProjectCreativeFragment;
import com.seldator.cxj.merchant.ui.order.fragment.project.ProjectPlanFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class ProjectDetailActivity extends BaseActivity {
    @BindView(R.id.toolbar_projectDetail)
    Toolbar tool;

    @BindView(R.id.viewPager_projectDetail)
    ViewPager viewPager;

    @BindView(R.id.tab_projectDetail)
    TabLayout tabLayout;

    @BindView(R.id.text_toolTitle_projectDetail)
    TextView toolbar;

    ProjectPlanFragment planFragment;
    ProjectCreativeFragment creativeFragment;
    OrderPageAdapter pagerAdapter;
    private List<Fragment> fragments = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_project;
    }

    @Override
    protected void initListener() {

    }


    @Override
    protected void initData() {
        // When any extras exist, ticketsName must be one of them, because its value is turned into
        // a string and the suffix appended to it. With no extras at all, a fixed default title is
        // used.
        if (getIntent().getExtras() != null) {
            toolbar.setText(getIntent().getExtras().get("ticketsName").toString() + "项目详情");
        } else {
            toolbar.setText("玻璃桥项目详情");
        }
        planFragment = new ProjectPlanFragment();
        fragments.add(planFragment);
        creativeFragment = new ProjectCreativeFragment();
        fragments.add(creativeFragment);
        pagerAdapter.notifyDataSetChanged();
        // Indexes 0 and 1 match the order in which the plan and creative fragments were added
        // above.
        tabLayout.getTabAt(0).setText("项目计划");
        tabLayout.getTabAt(1).setText("项目创意");
    }

    @Override
    protected void initView() {

        // No offscreen limit is set, so ViewPager's default of one neighbour applies, which with
        // two pages keeps both loaded.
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
}
