/*
 * Shows the tents of one site as a list and opens a tent's detail screen when one is picked.
 * initData reads the stored token and the optional siteId extra, and initView builds the
 * presenter, the loading dialog and an adapter over the shared bicycles list. Each load from
 * onResume or reloadData empties that list, sends one request through an AllBicycleObserver, and
 * blocks touches on the list until listCallback answers. On success the returned items are
 * appended to the same list object the adapter holds, so notifyDataSetChanged is enough to redraw.
 */
package com.seldator.cxj.merchant.workManager.tent.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.AllBicycleInfo;
import com.seldator.merchant.workManager.bicycleManager.presenter.observer.AllBicycleObserver;
import com.seldator.cxj.merchant.workManager.tent.adapter.TentAdapter;
import com.seldator.cxj.merchant.workManager.ui.widget.TimeoutProgressDialog;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import app.bicycle.presenter.AllBicyclePresenter;

import app.bicycle.contract.BicycleSearchContract;

public class TentListActivity extends BaseActivity implements View.OnClickListener, TimeoutProgressDialog.TimeoutListener, TentAdapter.CarSelectListener {
    /**
     * TentAdapter holds this list by reference, so it is changed in place with clear and addAll; a
     * new list object would not reach the adapter.
     */
    private List<AllBicycleInfo.DataBean>bicycles = new ArrayList<>();
    TentAdapter adapter;
    CompositeDisposable disposables;
    TimeoutProgressDialog loadingDialog;
    BicycleSearchContract.Presenter presenter;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rcy_boat_list)
    RecyclerView rcy_boat_list;
    /**
     * The token falls back to an empty string, so it is not null after initData. siteId stays null
     * when the intent has no extras, and that null goes to both the request and the detail screen.
     */
    String token = null;
    String siteId = null;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_boat_list;
    }

    @Override
    protected void initData() {
        tv_title.setText("站点管理");
        token = (String) SpUtils.getValue("token","");
        if (getIntent().getExtras()!=null) {
            siteId = (String)getIntent().getExtras().get("siteId");
        }
    }

    @Override
    protected void initView() {
        disposables = new CompositeDisposable();
        loadingDialog = TimeoutProgressDialog.create(this, 30*1000L, this::onTimeout);

        presenter = new AllBicyclePresenter();
        rcy_boat_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TentAdapter(this,bicycles);
        rcy_boat_list.setAdapter(adapter);
        adapter.setCarListener(this::onCarIdSelected);
    }

    @Override
    protected void reloadData() {
        // Clearing first matters because onSuccess only appends; without it a reload would show
        // every item twice.
        bicycles.clear();
        adapter.notifyDataSetChanged();
        loadData(null);

    }

    /**
     * Both callers pass null as status. The touch blocker set here stays in place until onError
     * removes it or a successful response installs a pass-through listener.
     */
    void loadData (String status) {
        // block touches on the list while loading
        rcy_boat_list.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
             return  true;



            }
        });
        // Drop any earlier request still in flight, so only this response fills the list.
        disposables.clear();
        AllBicycleObserver observer = new AllBicycleObserver();
        disposables.add(observer);
        observer.setCallback(listCallback);
        presenter.getAllBicycleInfo(token,siteId,status,"7",observer);
        if (loadingDialog!=null) loadingDialog.show();
    }


    @Override
    public void onTimeout(TimeoutProgressDialog dialog) {
        // Only shows a message; the request's observer stays registered in disposables.
        showMessage("连接超时,请稍后再试");
    }

    @OnClick(R.id.iv_back)
    @Override
    public void onClick(View v) {
        finish();
    }
    AllBicycleObserver.AllBicycleCallback listCallback = new AllBicycleObserver.AllBicycleCallback() {

        @Override
        public void onError(String error) {
            // Dismiss the loading dialog and allow touches on the list again.
            if (loadingDialog!=null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            rcy_boat_list.setOnTouchListener(null);
            if (!TextUtils.isEmpty(error)) {
                showMessage(error);
            }
        }

        @Override
        public void onSuccess(AllBicycleInfo bicycleInfo) {
            if (loadingDialog!=null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Items are appended only when the code is 1 and the data is non-null. Any other code
            // shows the server message and leaves the list as it was.
            if (bicycleInfo.getCode()==1 && bicycleInfo.getData() != null) {

                bicycles.addAll(bicycleInfo.getData());
                adapter.notifyDataSetChanged();
                // allow touches on the list again
                rcy_boat_list.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return  false;



                    }
                });
            } else {
                showMessage(bicycleInfo.getMsg());
            }
        }




    };

    @Override
    public void onCarIdSelected(String carId) {
        startActivity(new Intent(this, TentManagerDetailActivity.class).putExtra("carId", carId).putExtra("siteId",siteId));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unlike the clear in loadData, dispose also makes the container dispose anything added to
        // it later.
        disposables.dispose();
        if (loadingDialog!=null){
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog =null;
        }

    }

    @Override
    protected void onResume() {
        // Runs on every return to this screen, including coming back from the detail page, so the
        // list is fetched again after changes made there.
        super.onResume();
        bicycles.clear();
        adapter.notifyDataSetChanged();
        loadData(null);

    }
}
