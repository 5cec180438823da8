/*
 * Shows the stations the merchant can call queue numbers for, and opens the detail screen for a
 * tapped station. initViews must run before initData, since initData uses the presenter and
 * disposables it creates. initData sends two independent requests, one for a menu id and one for
 * the station list, each through an observer whose callback writes back into this activity.
 * Station rows are appended to stationList, which the adapter shares, and the menu id is kept for
 * the detail screen. Both observers sit in disposables so onDestroy can dispose them.
 */
package com.seldator.cxj.merchant.workManager.boat.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.workManager.boat.adapter.CruiseBoatQueueStationAdapter;
import com.seldator.cxj.merchant.workManager.boat.data.CruiseBoatQueueMenuInfo;
import com.seldator.cxj.merchant.workManager.boat.data.CruiseBoatQueueStationInfo;
import com.seldator.cxj.merchant.workManager.boat.presenter.observer.QueueMenuObserver;
import com.seldator.cxj.merchant.workManager.boat.presenter.observer.QueueStationObserver;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import queuepresenter.QueueStationPresenterImpl;
import queuecontract.QueueStationContract;

public class CruiseBoatQueueNumStationActivity extends BaseActivity implements View.OnClickListener, QueueStationContract.QueueStationView,
        CruiseBoatQueueStationAdapter.StationClickListener {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.rcy_queue_num_station)
    RecyclerView rcy_station;
    CruiseBoatQueueStationAdapter stationAdapter;
    /**
     * Shared by reference with the adapter, so adding here and then notifying is how rows reach
     * the screen.
     */
    private List<CruiseBoatQueueStationInfo.DataBean> stationList = new ArrayList<>();


    QueueStationContract.QueueStationPresenter presenter;

    CompositeDisposable disposables;
    String token;
    /**
     * Set only by a successful menu response; until then it is null, and a station click forwards
     * null as menu_id.
     */
    String menuId;

    @Override
    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes both request observers added in initData when the screen is torn down.
        disposables.dispose();
    }

    @Override
    protected void initViews() {
        presenter = new QueueStationPresenterImpl();
        disposables = new CompositeDisposable();
        rcy_station.setLayoutManager(new LinearLayoutManager(this));
        stationAdapter = new CruiseBoatQueueStationAdapter(this, stationList);
        rcy_station.setAdapter(stationAdapter);
        stationAdapter.setStationClickListener(this::onStationClick);

        // The saved token, with an empty-string default, is sent with both requests.
        token = (String) SpUtils.getValue("token", "");
    }

    @Override
    protected void initData() {
        tv_title.setText("叫号站点");
        QueueMenuObserver menuObserver = new QueueMenuObserver();
        disposables.add(menuObserver);
        menuObserver.setCallback(menuCallback);
        // The menu and station requests are sent back to back and may answer in either order; they
        // share only the token.
        presenter.getQueueMenu(token,71L,menuObserver);

        QueueStationObserver stationObserver = new QueueStationObserver();
        disposables.add(stationObserver);
        stationObserver.setCallback(stationCallback);
        presenter.getQueueStations(token,stationObserver);
    }

    QueueStationObserver.QueueStationCallback stationCallback = new QueueStationObserver.QueueStationCallback() {
        @Override
        public void onSuccess(CruiseBoatQueueStationInfo stationInfo) {
            // Only code 1 with non-null data is used; other codes and failures leave the list
            // unchanged. Rows are appended rather than replaced, so a second response would add
            // duplicates.
            if (stationInfo.getCode() == 1){
                if (stationInfo.getData() != null){
                    stationList.addAll(stationInfo.getData());
                    stationAdapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onFailure(String errorMsg) {

        }
    };

    @Override
    protected void initListeners() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_boat_queue_num_station;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onNetworkError() {

    }

    @Override
    public void onDataEmpty() {

    }

    @Override
    public void showMessage(String message) {

    }

    QueueMenuObserver.QueueMenuCallback menuCallback = new QueueMenuObserver.QueueMenuCallback() {
        @Override
        public void onSuccess(CruiseBoatQueueMenuInfo menuInfo) {
            if (menuInfo.getCode() == 1){
                if (menuInfo.getData() != null){
                    // A later successful response overwrites menuId; a failure keeps whatever was
                    // stored before.
                    menuId = menuInfo.getData();
                }
            }
        }

        @Override
        public void onFailure(String errorMsg) {

        }
    };

    @Override
    public void onStationClick(String stationName,int stationId) {
        // Forwards the tapped station's name and id plus the stored menu id as extras.
        startActivity(new Intent(this,CruiseBoatQueueNumDetailActivity.class)
                .putExtra("station_name",stationName)
                .putExtra("station_id",stationId)
                .putExtra("menu_id",menuId));
    }
}
