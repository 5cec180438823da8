/*
 * Shows the yachts of one site as a paged list and offers a confirmed batch unlock for that site.
 * initView creates the presenter, the adapter and the progress dialog, and attaches a scroll
 * listener. initData reads the token and siteId. Every onResume clears the list and requests page
 * 1. Each page response is appended to dataList, the list the adapter draws from. Scrolling to the
 * last item while hasMore is set requests the next page. The unlock command reports back through
 * operationObserver, which dismisses the progress dialog and shows the result.
 */
package com.seldator.cxj.merchant.workManager.yacht.ui;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.ble.merchant.utils.SessionUtils;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.AllBicycleInfoByPage;
import com.seldator.merchant.workManager.bicycleManager.presenter.observer.AllBicycleByPageObserver;
import com.seldator.merchant.workManager.bicycleManager.presenter.observer.CommandResultObserver;
import com.seldator.cxj.merchant.workManager.electric.adapter.ElectricListAdapter;
import com.seldator.cxj.merchant.workManager.ui.widget.TimeoutProgressDialog;
import com.seldator.cxj.merchant.workManager.widget.EmptyRecycleView;
import com.seldator.cxj.merchant.workManager.yacht.adapter.YachtListAdapter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.bicycle.presenter.AllBicyclePresenter;

import app.bicycle.contract.BicycleSearchContract;

/**
 * Its TimeoutListener role only toasts on timeout. The BicycleSearchContract.ApiListener callbacks
 * are all left empty, so progress is shown through touch blocking, adapter display modes and the
 * progress dialog.
 */
public class YachtStationDetailActivity extends BaseActivity implements View.OnClickListener, TimeoutProgressDialog.TimeoutListener, BicycleSearchContract.ApiListener, ElectricListAdapter.CarClickListener
{
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rcy_yacht_car_list)
    EmptyRecycleView rcy_electric;
    @BindView(R.id.tv_emptyText)
    TextView tv_empty;
    YachtListAdapter adapter;
    BicycleSearchContract.BikeApiCallback presenter;

    /**
     * Holds the next page to request. It starts at 1 on each resume and grows only when a response
     * reports another page.
     */
    private int pageNum = 1;
    /**
     * Cleared when the last page arrives. The scroll listener then shows footer mode 3 instead of
     * sending another request.
     */
    private boolean hasMore = true;
    /**
     * The same list object is handed to the adapter in initView, so adding to it and calling
     * notify updates the screen.
     */
    private List<AllBicycleInfoByPage.DataBean.ListBean> dataList = new ArrayList<>();
    String token = null;
    String siteId = null;
    /**
     * Written by onScrolled and read by onScrollStateChanged to tell whether the final item is on
     * screen.
     */
    int lastVisiblePosition;

    CompositeDisposable disposables;
    TimeoutProgressDialog progressDialog;

    /**
     * Blocks touches on the list until a page arrives; onSuccess and onError restore them.
     */
    void loadPage(int pageNum){
        rcy_electric.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        AllBicycleByPageObserver allBicyclePageObserver=new AllBicycleByPageObserver();
        // Registering the observer lets onDestroy dispose of an unfinished page request along with
        // everything else.
        disposables.add(allBicyclePageObserver);
        allBicyclePageObserver.setCallback(pageObserver);
        // Asks for 10 rows of the given page. Example: the first call sends pageNum 1; if that
        // response has a next page, pageNum becomes 2 and the next scroll to the end sends 2.
        Map<String,Object> requestBodyMap=new HashMap<>();
        requestBodyMap.put("siteId",siteId);
        requestBodyMap.put("carType","8");
        requestBodyMap.put("pageNum",pageNum);
        requestBodyMap.put("pageSize",10);
        presenter.getAllBicycleInfoByPage(token,requestBodyMap,allBicyclePageObserver);
    }

    @Override
    public void onCarClick(String carId) {

        // Passes both the tapped carId and this screen's siteId on to the detail screen.
        startActivity(new Intent(this,YachtManagerDetailActivity.class)
                .putExtra("carId",carId)
                .putExtra("siteId",siteId));
    }

    /**
     * One callback is shared by every page request. It runs on each response and restores touches
     * before looking at the result.
     */
    AllBicycleByPageObserver.AllBicycleByPageCallback pageObserver = new AllBicycleByPageObserver.AllBicycleByPageCallback() {


        @SuppressLint("ClickableViewAccessibility")
        @Override
        public void onSuccess(AllBicycleInfoByPage response) {
            rcy_electric.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
            // Only code 1 with data counts as a result; -1 ends the expired session, and any other
            // response leaves the list touch-enabled with no message.
            if (response.getCode()==1&&response.getData()!=null){
                // Takes the adapter out of mode 1, which the scroll listener sets just before a
                // request.
                adapter.setDisplayMode(2);
                // pageNum advances only when another page exists. On the last page it stays put
                // and hasMore blocks further loads.
                if(response.getData().isHasNextPage()){
                    pageNum+=1;
                }
                else{
                    hasMore=false;
                    adapter.notifyItemRemoved(adapter.getItemCount());
                }
                // Pages are appended rather than replaced, which is why onResume clears the list
                // before reloading page 1.
                dataList.addAll(response.getData().getList());
                adapter.notifyDataSetChanged();
            } else {
                adapter.setDisplayMode(2);
                if (response.getCode() == -1) {
                    SessionUtils.logoutWithToast(YachtStationDetailActivity.this);
                }
            }

        }

        @Override
        public void onError(String e) {
            rcy_electric.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
            // Also resets the footer mode here, so a failed request does not leave the loading
            // footer showing.
            adapter.setDisplayMode(2);
            if (e != null) {
                showMessage(e);
            }
        }
    };

    /**
     * Handles the batch unlock result. It closes the progress dialog first, then shows the success
     * message for code 1, logs out for -1, or shows the server's message for any other code.
     */
    CommandResultObserver.CommandResultCallback operationObserver = new CommandResultObserver.CommandResultCallback() {
        @Override
        public void onSuccess(BaseResp response) {
            if (progressDialog!=null&&progressDialog.isShowing()){
                progressDialog.dismiss();
            }
            if (response.getCode()==1){
                showMessage("操作成功");
            }else if (response.getCode()==-1){
                SessionUtils.logoutWithToast(YachtStationDetailActivity.this);
            }else {
                showMessage(response.getMsg());
            }

        }

        @Override
        public void onError(String e) {
            // Errors are logged, the progress dialog is closed and a failure message is shown.
            if (e!=null){
                Log.e("error:",e);
            }
            if (progressDialog!=null&&progressDialog.isShowing()){
                progressDialog.dismiss();
            }
            showMessage("操作失败");
        }
    };

    @OnClick({R.id.iv_back,R.id.btn_openStationAllYacht})
    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_openStationAllYacht:
                // Asks for confirmation before the batch unlock; the cancel button only closes the
                // dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("确认批量开锁");
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A new observer is made for each confirmation and added to disposables so
                        // onDestroy can cancel it.
                        CommandResultObserver operationObserver=new CommandResultObserver();
                        disposables.add(operationObserver);
                        operationObserver.setCallback(YachtStationDetailActivity.this.operationObserver);
                        // Sends the unlock for the whole siteId rather than for a single yacht.
                        presenter.updateBicycleInfo(token,siteId,"8",null,operationObserver);
                        // The dialog was created in initView with a 30000 ms (30 s) timeout that
                        // calls onTimeout; the null check covers the period after onDestroy.
                        if (progressDialog!=null){
                            progressDialog.show();
                        }
                    }
                });
                builder.create().show();
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every page and command observer still registered, so no callback touches views
        // after the activity is gone.
        disposables.dispose();
        if (progressDialog!=null){
            if (progressDialog.isShowing()){
                progressDialog.dismiss();
            }
            // Clearing the field makes the null checks in operationObserver skip a dismissed
            // dialog.
            progressDialog=null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, for example coming back from the yacht detail.
        // Clearing first keeps the appended pages from being duplicated.
        dataList.clear();
        adapter.notifyDataSetChanged();
        hasMore=true;
        pageNum=1;
        loadPage(1);
    }

    @Override
    protected void initData() {
        tv_title.setText("站点游艇");
        // Falls back to an empty string when no token is stored.
        token = (String) SpUtils.getValue("token","");
        // Without extras, siteId stays null and is sent as null in requests.
        if (getIntent().getExtras() != null) {
            siteId = (String) getIntent().getExtras().get("siteId");
        }


    }

    @Override
    protected void initView() {
        // loadPage and onResume rely on the disposables, presenter and adapter created here.
        disposables=new CompositeDisposable() ;
        progressDialog = TimeoutProgressDialog.create(this, 30000L, this::onTimeout);
        presenter=new AllBicyclePresenter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rcy_electric.setLayoutManager(layoutManager);
        adapter = new YachtListAdapter(this,dataList);
        // Routes item taps to onCarClick, which opens the yacht detail.
        adapter.setCarClickListener(this::onCarClick);
        rcy_electric.setAdapter(adapter);
        // The empty text view stands in while the list has no items.
        rcy_electric.setEmptyView(tv_empty);
        rcy_electric.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires when scrolling stops on the final adapter position. Example: with
                // getItemCount 11 and lastVisiblePosition 10, 10 + 1 == 11, so it loads or shows
                // the end footer.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.getItemCount()) {
                    if (hasMore){
                        adapter.setDisplayMode(1);// footer: loading more
                        // pageNum already holds the next page, because onSuccess advanced it.
                        loadPage(pageNum);
                    }else{
                        adapter.setDisplayMode(3);// footer: no more data
                    }

                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Cached here because onScrollStateChanged has no position of its own to check.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yacht_list;
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onTimeout(TimeoutProgressDialog dialog) {
        // Only shows a toast here; it does not retry the command.
        Toast.makeText(this, "连接超时，请重试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNetworkError() {

    }

    @Override
    public void onMessage(String s) {

    }

    @Override
    public void onComplete() {

    }
}
