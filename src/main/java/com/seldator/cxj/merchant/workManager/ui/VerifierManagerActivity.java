/*
 * Shows a list of verifier staff, each with an id and one of five fixed belongs labels.
 * initAdapter attaches an adapter over the shared infos list, and initData fills that list and
 * tells the adapter it changed.
 */
package com.seldator.cxj.merchant.workManager.ui;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.cxj.merchant.workManager.adapter.VerifierAdapter;
import com.seldator.cxj.merchant.workManager.data.VerifierManagerInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class VerifierManagerActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.rcy_verifier)
    RecyclerView rcy_verifier;

    List<VerifierManagerInfo> infos=new ArrayList<>();
    VerifierAdapter adapter;

    /**
     * Indexed directly by the loop counter in initData, so the loop count of 5 must not exceed
     * this array's length.
     */
    private String[] belongs={"共享观光车","共享自行车","观光游览车","水晶宫门票","大门门票"};
    @Override
    protected void initListener() {

    }

    @Override
    protected void initData()
    {
        title.setText("核销人员");

        for(int i=0;i<5;i++)
        {
            VerifierManagerInfo info=new VerifierManagerInfo();

            // Each id is a random number from 0 to 2999, drawn from a fresh Random on every pass,
            // so two entries can share an id.
            info.setManagerId(String.valueOf(new Random().nextInt(3000)));
            info.setManagerBelong(belongs[i]);

            infos.add(info);
        }

        // This works only if initAdapter has already run; otherwise adapter is still null.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initAdapter()
    {
        rcy_verifier.setLayoutManager(new LinearLayoutManager(this));

        // The adapter keeps the same infos list instance, so rows added to infos appear once
        // notifyDataSetChanged is called.
        adapter=new VerifierAdapter(this,infos);

        rcy_verifier.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_station_verifier;
    }
}
