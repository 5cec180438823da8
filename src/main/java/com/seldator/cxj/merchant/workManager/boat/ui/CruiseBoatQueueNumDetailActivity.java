/*
 * Shows a station's list of queues and lets staff call the next number in each. initData reads the
 * station name, station_id and menu_id from the intent extras and requests the queue list.
 * queueCallback appends the result into queueList, which the adapter shares, so the rows appear
 * after notifyDataSetChanged. When the adapter reports a tap through onQueueForward, a
 * confirmation dialog sends callNext, and callNextCallback either updates that row or reports that
 * nobody is waiting. Every observer is added to disposables, which onDestroy disposes, and
 * initView must run before initData because it creates the presenter, adapter and disposables.
 */
package com.seldator.cxj.merchant.workManager.boat.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.workManager.boat.adapter.CruiseBoatQueueDetailAdapter;
import com.seldator.cxj.merchant.workManager.boat.data.CruiseBoatQueueNextInfo;
import com.seldator.cxj.merchant.workManager.boat.data.CruiseBoatQueueNumInfo;
import com.seldator.cxj.merchant.workManager.boat.presenter.observer.QueueNextObserver;
import com.seldator.cxj.merchant.workManager.boat.presenter.observer.QueueNumObserver;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import queuecontract.QueueNumContract;
import queuepresenter.QueueNumPresenterImpl;

/**
 * Acts as its own click listener, queue view and the adapter's forward listener.
 */
public class CruiseBoatQueueNumDetailActivity extends BaseActivity implements View.OnClickListener, QueueNumContract.QueueNumView, CruiseBoatQueueDetailAdapter.QueueForwardListener {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_boat_queue_num_station_name)
    TextView tv_boat_call_null_station;

    @BindView(R.id.rcy_boat_type_list)
    RecyclerView rcy_boat_type_list;

    String stationName,menuId,token;
    int stationId;
    /**
     * The adapter is given this same list, so it is changed in place and each change is followed
     * by a notify call.
     */
    List<CruiseBoatQueueNumInfo.DataBean> queueList = new ArrayList<>();
    CruiseBoatQueueDetailAdapter adapter;
    QueueNumContract.QueueNumPresenter presenter;
    CompositeDisposable disposables;

    @Override
    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    QueueNumObserver.QueueNumCallback queueCallback = new QueueNumObserver.QueueNumCallback() {
        @Override
        public void onSuccess(CruiseBoatQueueNumInfo info) {
            // A code other than 1, or null data, leaves the list unchanged and shows nothing.
            if(info.getCode() == 1){
                if(info.getData() != null){
                    // Appends rather than replaces; initData issues the only list request here.
                    queueList.addAll(info.getData());
                    adapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onFailure(String message) {
            Log.e("Error", message);
        }
    };

    QueueNextObserver.QueueNextCallback callNextCallback = new QueueNextObserver.QueueNextCallback() {
        @Override
        public void onSuccess(CruiseBoatQueueNextInfo info, int position) {
            // Results are dropped silently unless the code is 1 and data is present.
            if(info.getCode() == 1){
                if(info.getData() != null){
                    // A call_num of 0 is shown as an empty queue in a dialog, and the row keeps
                    // its old number.
                    if (info.getData().getCall_num() == 0){
                        AlertDialog.Builder builder = new AlertDialog.Builder(CruiseBoatQueueNumDetailActivity.this);
                        builder.setTitle("当前无人排队");
                        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick( DialogInterface arg0, int arg1) {

                            }
                        });
                        builder.create().show();
                    }else{
                        // Otherwise the row at the position captured when the dialog opened gets
                        // the new number as text and the new call id. Only that row is redrawn.
                        queueList.get(position).setCall_num(""+info.getData().getCall_num());
                        queueList.get(position).setCall_id(info.getData().getId());
                        adapter.notifyItemChanged(position);
                    }

                }
            }
        }

        @Override
        public void onFailure(String message) {
            Log.e("Error", message);
        }
    };

    @Override
    public void onQueueForward(String queueNo, Long callId, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("确认叫下一个号");//提示框标题
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A fresh observer per call carries the row position, so several calls can each
                // update their own row.
                QueueNextObserver observer = new QueueNextObserver();
                disposables.add(observer);
                observer.setCallback(callNextCallback, position);
                // A row with no call id yet sends 0L in its place; a row whose callId is 17 sends
                // 17.
                if (callId == null){
                    presenter.callNext(token, stationId,0L,queueNo,observer);
                }else{
                    presenter.callNext(token, stationId,callId,queueNo,observer);
                }

            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {//设置取消按钮
            @Override
            public void onClick( DialogInterface arg0, int arg1) {

            }
        });
        builder.create().show();
    }

    @Override
    protected void onDestroy() {
        // Disposing cancels pending list and call requests, so their callbacks do not run on a
        // destroyed activity.
        super.onDestroy();
        disposables.dispose();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_boat_queue_num_detail;
    }

    @Override
    protected void initView() {
        disposables = new CompositeDisposable();
        // The token is read once here and reused for the list and every call request.
        token = (String) SpUtils.getValue("token", "");
        presenter = new QueueNumPresenterImpl();

        rcy_boat_type_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CruiseBoatQueueDetailAdapter(this, queueList);
        rcy_boat_type_list.setAdapter(adapter);
        // Hands the adapter this activity's handler, so row taps arrive at onQueueForward.
        adapter.setQueueForwardListener(this::onQueueForward);
    }

    @Override
    protected void bindEvents() {

    }

    @Override
    protected void initData() {
        tv_title.setText("叫号");
        // Without extras, no request is made and the list stays empty.
        if (getIntent().getExtras() != null) {
            stationName = (String) getIntent().getExtras().get("station_name");
            tv_boat_call_null_station.setText(stationName);
            // The extra is cast to int, so it must hold an Integer; a missing or differently typed
            // value throws here.
            stationId = (int) getIntent().getExtras().get("station_id");
            menuId = (String) getIntent().getExtras().get("menu_id");
            QueueNumObserver observer = new QueueNumObserver();
            disposables.add(observer);
            observer.setCallback(queueCallback);
            presenter.getQueueList(token, stationId,menuId,observer);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onRefreshComplete() {

    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onLoginExpired() {

    }
}
