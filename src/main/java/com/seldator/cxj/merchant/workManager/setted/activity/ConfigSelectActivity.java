/*
 * Builds the operations settings menu and opens the matching settings screen when an entry is
 * tapped. The menu has five fixed entries plus up to two more, chosen by the auth string in
 * preferences. initViews creates the adapter over itemList, and initData fills the list and
 * refreshes it, so initViews must run first or adapter is still null. onSelect navigates by the
 * tapped entry's label text, not its describeId, so each label here must exactly match a case
 * string there.
 */
package com.seldator.cxj.merchant.workManager.setted.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.workManager.setted.adapter.ConfigModuleAdapter;
import com.seldator.cxj.merchant.workManager.setted.data.ItemConfigInfo;
import com.seldator.cxj.merchant.workManager.widget.EmptyRecycleView;

import java.util.ArrayList;
import java.util.List;

public class ConfigSelectActivity extends BaseActivity implements ConfigModuleAdapter.OnModuleSelectListener, View.OnClickListener {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rcy_config_set)
    EmptyRecycleView rcy_config;
    @BindView(R.id.tv_emptyText)
    TextView tv_emptyText;
    List<ItemConfigInfo> itemList = new ArrayList<>();
    /**
     * itemTitles and itemIds are read together by index, so they must keep the same length and
     * order.
     */
    String[] itemTitles = {"租赁站点设置","价格模板设置","角色设置","账号管理","电子围栏"};
    Integer[] itemIds = {1,2,3,4,5};
    ConfigModuleAdapter adapter;


    /**
     * Appends without clearing, so calling it twice would duplicate every entry.
     */
    void initItems(){
        for(int i = 0;i<itemTitles.length;i++){
            ItemConfigInfo configInfo = new ItemConfigInfo();
            configInfo.setDescribe(itemTitles[i]);
            configInfo.setDescribeId(itemIds[i]);
            itemList.add(configInfo);
        }
        // A missing auth value falls back to an empty string, which contains neither code and adds
        // no extra entries.
        String auth = (String)SpUtils.getValue("auth","");

        // Checks for substrings, not whole tokens. With both codes, the voice entry gets id 6 and
        // the location entry id 7. With only one code, that single entry takes id 6, so an id
        // above 5 does not identify an entry by itself.
        if(auth.contains("187")&&auth.contains("191")){
            ItemConfigInfo alarmInfo = new ItemConfigInfo();
            alarmInfo.setDescribeId(6);
            alarmInfo.setDescribe("修改语音");
            itemList.add(alarmInfo);
            ItemConfigInfo lightInfo = new ItemConfigInfo();
            lightInfo.setDescribeId(7);
            lightInfo.setDescribe("查询设备定位");
            itemList.add(lightInfo);
        }else if(auth.contains("187")){
            ItemConfigInfo lightInfo = new ItemConfigInfo();
            lightInfo.setDescribeId(6);
            lightInfo.setDescribe("查询设备定位");
            itemList.add(lightInfo);
        }else if(auth.contains("191")){
            ItemConfigInfo alarmInfo = new ItemConfigInfo();
            alarmInfo.setDescribeId(6);
            alarmInfo.setDescribe("修改语音");
            itemList.add(alarmInfo);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_config_select;
    }

    @Override
    protected void initData() {

        tv_title.setText("运营设置");
        initItems();
        // The adapter already holds itemList, so a refresh is enough to show the filled items.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initViews() {
        rcy_config.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ConfigModuleAdapter(this,itemList);
        rcy_config.setAdapter(adapter);
        rcy_config.setEmptyView(tv_emptyText);
        adapter.setListener(this);
    }

    @Override
    protected void initListener() {

    }
    @OnClick({
            R.id.iv_back
    })
    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    public void onSelect(String desc) {
        // Matches the exact label passed back by the adapter. An unknown label falls through and
        // nothing opens.
        switch (desc) {
            case "租赁站点设置":
                startActivity(new Intent(this, ConfigStationListActivity.class));
                break;
            case "价格模板设置":
                startActivity(new Intent(this, ConfigPriceListActivity.class));
                break;
            case "角色设置":
                startActivity(new Intent(this, ConfigRoleListActivity.class));
                break;
            case "账号管理":
                startActivity(new Intent(this, ConfigAccountListActivity.class));
                break;
            case "电子围栏":
                startActivity(new Intent(this, ElectronicFenceActivity.class));
                break;
            case "修改语音":
                startActivity(new Intent(this, ChangePromptVoiceActivity.class));
                break;
            case "查询设备定位":
                startActivity(new Intent(this, AllDeviceLocationActivity.class));
                break;
        }
    }
}
