/*
 * Builds five hard-coded complaint and suggestion entries and shows them as a vertical list.
 * initView creates the adapter over complainList, and initData later fills that same list and
 * notifies the adapter. initView must therefore have run first, or adapter is still null when
 * initData uses it.
 */
package com.seldator.cxj.merchant.workManager.ui;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.cxj.merchant.workManager.adapter.ComplainAdviseAdapter;
import com.seldator.cxj.merchant.workManager.data.ComplainAdviseInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 投诉建议
 */
public class StationComplainAdviseActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.rcy_complain_advise)
    RecyclerView rcy_complain_advise;
    ComplainAdviseAdapter adapter;
    List<ComplainAdviseInfo> complainList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_station_complain_advise;
    }

    @Override
    protected void initData() {
        title.setText("投诉建议");
        for (int i =0;i<5;i++){
            ComplainAdviseInfo info = new ComplainAdviseInfo();
            // The even indices 0, 2 and 4 take this branch (type 1, processed). Index 3 is the
            // only odd index divisible by 3 (type 1, not processed), and index 1 falls to the last
            // branch (type 0, processed).
            if(i%2==0){
                info.setType(1);
                info.setContent("园区有垃圾未清理");
                info.setProcess(true);
            }else if(i%3==0){
                info.setType(1);
                info.setContent("景区交通工具少");
                info.setProcess(false);
            }else{
                info.setType(0);
                info.setContent("建议降低观光车票价");
                info.setProcess(true);
            }
            complainList.add(info);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        rcy_complain_advise.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ComplainAdviseAdapter(this,complainList);
        rcy_complain_advise.setAdapter(adapter);
    }
}
