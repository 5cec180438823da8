/*
 * Searches the bicycles of one site by plate number and lists the matches. A search starts either
 * from the SearchView's submit action, which uses the submitted query, or from the separate search
 * text view, which uses the last text stored in keyword. Both paths clear the list, upper-case the
 * text and call searchBicycles. searchBicycles blocks touches on the list, sends the request with
 * the token and siteId, and shows the progress dialog, and searchCallback then appends the results
 * and lifts the block. Tapping a result opens the bicycle detail screen for that car with this
 * screen's site id.
 */
package com.seldator.cxj.merchant.workManager.bicycleManager.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.workManager.bicycleManager.adapter.BiCycleListAdapter;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.AllBicycleInfo;
import com.seldator.merchant.workManager.bicycleManager.presenter.observer.AllBicycleObserver;
import com.seldator.cxj.merchant.workManager.ui.widget.TimeoutProgressDialog;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

import app.bicycle.presenter.AllBicyclePresenter;

import app.bicycle.contract.BicycleSearchContract;

public class BicycleSearchActivity extends BaseActivity implements View.OnClickListener, BicycleSearchContract.ApiListener, BiCycleListAdapter.CarActionListener, TimeoutProgressDialog.TimeoutListener {
    CompositeDisposable compositeDisposable;
    TimeoutProgressDialog progressDialog;
    BicycleSearchContract.BikeApiCallback presenter;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rcy_bicycle_search_list)
    RecyclerView rcy_bicycle;
    @BindView(R.id.search_bicycle)
    SearchView searchView;

    /**
     * Handed to the adapter in initObjects. It is cleared before each search and filled by
     * searchCallback, and the adapter is notified after each change.
     */
    private List<AllBicycleInfo.DataBean> bicycleList = new ArrayList<AllBicycleInfo.DataBean>();
    /**
     * Updated on every text change, so the search text view sends the current contents of the box
     * even if they were never submitted. It starts empty, so tapping search before typing sends an
     * empty plate.
     */
    private String keyword = "";
    BiCycleListAdapter adapter;
    String token = null;
    String siteId = null;

    @OnClick({R.id.iv_back, R.id.tv_bicycle_searchClick})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Example: typing "ab12" and then tapping this view sends "AB12".
            case R.id.tv_bicycle_searchClick:
                bicycleList.clear();
                adapter.notifyDataSetChanged();
                searchBicycles(keyword.toUpperCase());
                searchView.clearFocus();
                break;
        }
    }

    /**
     * Opens the detail screen with carId and the siteId this screen received.
     */
    @Override
    public void onCarAction(String carId, String carNum) {
        startActivity(new Intent(BicycleSearchActivity.this, BiCycleManagerDetailActivity.class)
                .putExtra("carId", carId)
                .putExtra("siteId", siteId));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bicycle_search;
    }

    /**
     * siteId stays null when there are no extras and is passed as is to every search.
     */
    @Override
    protected void initData() {
        tv_title.setText("车辆搜索");
        token = (String) SpUtils.getValue("token", "");
        if (getIntent().getExtras() != null) {
            siteId = (String) getIntent().getExtras().get("siteId");
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onTimeout(TimeoutProgressDialog dialog) {
        showToast("连接超时,请稍后再试");
    }

    @Override
    public void onLoadComplete() {

    }

    /**
     * Creates the disposable container, dialog, presenter and adapter that searches and callbacks
     * use, so it must run before any search.
     */
    @Override
    protected void initObjects() {
        compositeDisposable = new CompositeDisposable();
        progressDialog = TimeoutProgressDialog.create(this, 30000, this);
        presenter = new AllBicyclePresenter();
        rcy_bicycle.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BiCycleListAdapter(this, bicycleList);
        rcy_bicycle.setAdapter(adapter);
        adapter.setCarActionListener(this);

        // Removes the magnifier icon from its parent layout and keeps the box expanded, so the
        // separate search text view stays available as a trigger.
        ImageView magImage = this.searchView.findViewById(R.id.search_mag_icon);
        ((ViewGroup) magImage.getParent()).removeView(magImage);
        //设为false能展开搜索框
        searchView.setIconifiedByDefault(false);
        searchView.setQueryHint("请输入车牌号");
        //设置监听
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                //当输入字符时调用
                keyword = newText;
                Log.i("newText", newText);
                // Returning false leaves the SearchView's default handling in place after keyword
                // has been stored.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                //当点击搜索按钮时触发该方法
                bicycleList.clear();
                adapter.notifyDataSetChanged();
                searchBicycles(query.toUpperCase());
                searchView.clearFocus();
                // Returning false lets the SearchView apply its default submit handling after
                // focus has been cleared here.
                return false;
            }
        });
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onRequestComplete() {

    }

    /**
     * On code 1 with data, the results are appended to the list that was cleared before the
     * search. The touch block set in searchBicycles is then replaced by a listener that returns
     * false, so touches reach the list again.
     */
    AllBicycleObserver.AllBicycleCallback searchCallback = new AllBicycleObserver.AllBicycleCallback() {
        @Override
        public void onSuccess(AllBicycleInfo info) {
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
            if (info.getCode() == 1 && info.getData() != null) {
                bicycleList.addAll(info.getData());
                adapter.notifyDataSetChanged();
                rcy_bicycle.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {

                        return false;
                    }
                });
            } else {
                // On a failed code the blocking listener is removed so the list responds to
                // touches again.
                rcy_bicycle.setOnTouchListener(null);
                showToast(info.getMsg());
            }
        }

        @Override
        public void onError(String s) {
            // Empty and null error messages are both skipped.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            rcy_bicycle.setOnTouchListener(null);
            if (!TextUtils.isEmpty(s)) {
                showToast(s);
            }
        }
    };

    /**
     * The touch listener returns true, so it consumes every touch on the list while the request
     * runs, and each result path in searchCallback replaces or clears it. The observer is added to
     * compositeDisposable so onDestroy disposes it, and "3" is passed to the presenter unchanged.
     */
    void searchBicycles(String plate) {
        rcy_bicycle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        AllBicycleObserver observer = new AllBicycleObserver();
        compositeDisposable.add(observer);
        observer.setCallback(searchCallback);
        presenter.getAllBicycleInfo(token, siteId, plate, "3", observer);
        if (progressDialog != null) {
            progressDialog.show();
        }
    }
}
