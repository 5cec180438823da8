/*
 * Shows the merchant's rental stations in a list, reloading them on each resume and opening
 * ChangeStationActivity for a tapped station. initViews creates the presenter, the disposable
 * container and the adapter over stationList. onResume empties the list and calls loadStations,
 * whose callback appends the reply and refreshes the adapter. The adapter shares the stationList
 * instance, so changes must go through that list rather than replace it.
 */
package com.seldator.cxj.merchant.workManager.setted.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.workManager.setted.adapter.ConfigItemAdapter;
import com.seldator.cxj.merchant.workManager.setted.contract.SettledSiteContract;
import com.seldator.cxj.merchant.workManager.setted.contract.SiteInfoObserver;
import com.seldator.cxj.merchant.workManager.setted.contract.SitePresenterImpl;
import com.seldator.cxj.merchant.workManager.setted.data.ScenicSiteInfo;
import com.seldator.cxj.merchant.workManager.widget.EmptyRecycleView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class ConfigStationListActivity extends BaseActivity implements ConfigItemAdapter.OnManageListener, View.OnClickListener {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rcy_emptyRcy_configItem)
    EmptyRecycleView emptyRcy;
    @BindView(R.id.tv_emptyText)
    TextView iv_emptyImg;

    ConfigItemAdapter adapter;
    /**
     * Shared with ConfigItemAdapter; cleared on resume and filled by stationCallback.
     */
    List<ScenicSiteInfo.Data> stationList = new ArrayList<>();
    CompositeDisposable disposable;
    SettledSiteContract.SitePresenter presenter;

    /**
     * Only code 1 with non-null data updates the list. Other codes are ignored without a message,
     * while a request failure shows its text.
     */
    SiteInfoObserver.SiteInfoObserverCallback stationCallback = new SiteInfoObserver.SiteInfoObserverCallback() {
        @Override
        public void onSuccess(ScenicSiteInfo bean) {
            if(bean.getCode()==1 && bean.getData()!=null) {
                stationList.addAll(bean.getData());
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onFailure(String msg) {
            showToast(msg);
        }
    };

    /**
     * Reads the token on every call, with an empty string as the fallback. The observer is
     * registered with disposable before the request so it stays tracked. presenter and disposable
     * must already exist from initViews.
     */
    void loadStations(){
        String token = (String)SpUtils.getValue("token","");
        disposable.clear();
        SiteInfoObserver siteInfoObserver = new SiteInfoObserver();
        disposable.add(siteInfoObserver);
        siteInfoObserver.setCallback(stationCallback);
        presenter.querySiteInfo(token,siteInfoObserver);
    }

    @Override
    public void onManage(ScenicSiteInfo.Data data) {
        Intent intent = new Intent(this,ChangeStationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("info",data);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing before the reload stops each station from showing twice after returning from
        // ChangeStationActivity, because the callback appends.
        stationList.clear();
        adapter.notifyDataSetChanged();
        loadStations();
    }

    @Override
    protected void onDestroy() {
        disposable.dispose();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_config_item_list;
    }

    @Override
    protected void initData() {
        tv_title.setText("租赁站点列表");
    }



    @Override
    protected void initViews() {
        disposable = new CompositeDisposable();
        presenter = new SitePresenterImpl();
        emptyRcy.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ConfigItemAdapter(this,stationList);
        emptyRcy.setAdapter(adapter);
        emptyRcy.setEmptyView(iv_emptyImg);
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

}
