/*
 * Shows the server's fence list and opens the fence editor either to create a fence or to update
 * one. Every onResume clears the list and requests it again with the stored token. The response is
 * delivered to areaCallback through a new AreaObserver that is kept in disposables. Tapping a row
 * goes through onManage, and the create button passes the first fence's area id when one is
 * present.
 */
package com.seldator.cxj.merchant.workManager.setted.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.workManager.setted.adapter.ScenicFenceAdapter;
import com.seldator.cxj.merchant.workManager.setted.contract.AreaObserver;
import com.seldator.cxj.merchant.workManager.setted.contract.AreaPresenterImpl;
import com.seldator.cxj.merchant.workManager.setted.contract.SettledAreaContract;
import com.seldator.cxj.merchant.workManager.setted.data.AreaPolygonInfo;
import com.seldator.cxj.merchant.workManager.widget.EmptyRecycleView;

import io.reactivex.disposables.CompositeDisposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetScenicFenceActivity extends BaseActivity implements View.OnClickListener, ScenicFenceAdapter.OnManageListener {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rcy_scenicFence)
    EmptyRecycleView rcy_scenicFence;
    @BindView(R.id.tv_emptyText)
    TextView tv_emptyText;

    ScenicFenceAdapter adapter;

    SettledAreaContract.AreaPresenter presenter;

    /**
     * The adapter receives this same list instance. It is changed in place and followed by
     * notifyDataSetChanged, and is never reassigned.
     */
    List<AreaPolygonInfo.Data> areaList = new ArrayList<>();

    /**
     * Holds every observer started by loadFences, and all of them are disposed together in
     * onDestroy.
     */
    CompositeDisposable disposables;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_config_scenic_fence;
    }

    @Override
    protected void initTitle() {
        tv_title.setText("电子围栏");
    }

    @Override
    protected void initData() {
        // onResume and loadFences use disposables, presenter and adapter, so these must be set up
        // here before the first resume.
        disposables = new CompositeDisposable();
        presenter = new AreaPresenterImpl();
        rcy_scenicFence.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ScenicFenceAdapter(this, areaList);
        rcy_scenicFence.setAdapter(adapter);
        rcy_scenicFence.setEmptyView(tv_emptyText);
        adapter.setListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared before the reload, so stale rows vanish while the request is pending. After a
        // failure or a rejected response, the list stays empty.
        areaList.clear();
        adapter.notifyDataSetChanged();
        loadFences();
    }

    //查询围栏信息
    void loadFences(){
        String accessToken = (String)SpUtils.getValue("token", "");
        // A new observer is created for each load, so each resume adds one more entry to
        // disposables.
        AreaObserver areaObserver = new AreaObserver();
        areaObserver.setCallback(areaCallback);
        disposables.add(areaObserver);
        presenter.queryAreaPolygon(accessToken, areaObserver);
    }

    AreaObserver.AreaObserverCallback areaCallback = new AreaObserver.AreaObserverCallback() {
        @Override
        public void onSuccess(AreaPolygonInfo areaPolygonInfo) {
            // The list is replaced only when code equals 1 and data is non-null. Any other
            // response leaves it as onResume cleared it, with no message shown.
            if (areaPolygonInfo.getCode() == 1&&areaPolygonInfo.getData()!=null){
                areaList.clear();
                areaList.addAll(areaPolygonInfo.getData());
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onFailure(String error) {
            Log.e("Error",error);
            GetScenicFenceActivity.this.showMessage(error);
        }
    };



    @OnClick({R.id.iv_back,R.id.btn_config_create_fence})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_config_create_fence:
                Intent intent = new Intent(GetScenicFenceActivity.this, CreatePolygonInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("FenceTag", "CREATE_POLYGON");
                // This takes the area id from the first fence. No area id is passed if the list is
                // empty or has not loaded yet.
                if (!areaList.isEmpty()) {
                    bundle.putString("areaId",areaList.get(0).getAreaId());
                }
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    @Override
    public void onManage(AreaPolygonInfo.Data data) {
        Intent intent = new Intent(GetScenicFenceActivity.this, CreatePolygonInfoActivity.class);
        Bundle bundle = new Bundle();
        // The selected fence and the whole list are both passed. The cast is valid because
        // areaList is an ArrayList.
        bundle.putSerializable("areaPolygonInfo", data);
        bundle.putSerializable("areaList", (Serializable) areaList);
        bundle.putString("FenceTag", "UPDATE_POLYGON");
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
