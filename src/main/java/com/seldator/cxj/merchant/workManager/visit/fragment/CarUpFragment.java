/*
 * Shows a paged, pull-to-refresh list of car records and fetches each page of 10 through the
 * presenter. The adapter shares the same list object that the network callback appends to. Paging
 * is driven by three fields. currentPage is the next page to ask for, hasMore is cleared when the
 * server reports no next page, and isLoading blocks a second request while one is running. A
 * scroll that comes to rest on the last adapter position loads the next page. Resuming the
 * fragment or pulling to refresh clears the list and starts again from page 1. Each request's
 * observer is tracked in a CompositeDisposable so that abandoned requests can be cancelled.
 */
package com.seldator.cxj.merchant.workManager.visit.fragment;

import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseFragment;
import com.seldator.ble.merchant.utils.SessionUtils;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.workManager.visit.adapter.UpCarInfoAdapter;
import com.seldator.cxj.merchant.workManager.visit.bean.VisitCarManagerInfo;
import com.seldator.cxj.merchant.workManager.visit.presenter.CarManagerPresenter;
import com.seldator.cxj.merchant.workManager.visit.presenter.customObserver.VisitCarManagerObserver;
import com.seldator.cxj.merchant.workManager.widget.MyContentLinearLayoutManager;

import app.contract.CarManagerContract;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CarUpFragment extends BaseFragment implements CarManagerContract.CarManagerView, SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.rcy_visit_upCar)
    RecyclerView rcy_carList;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout refreshLayout;
    /**
     * The adapter is built around this same list instance, so callers must mutate it in place and
     * then notify the adapter; assigning a new list would leave the adapter showing the old one.
     */
    List<VisitCarManagerInfo.DataBean.ListBean> carList = new ArrayList<>();

    UpCarInfoAdapter adapter;
    /**当前屏幕可见的最后一条信息的索引*/
    int lastVisiblePosition;

    /*成员变量*/
    CarManagerContract.CarManagerPresenter presenter;
    String token;
    /**
     * Holds one observer per request; cleared on resume and refresh so replies to abandoned
     * requests never reach the listener and append stale rows.
     */
    CompositeDisposable disposable;
    /**
     * A no-argument Handler binds to the looper of the thread that constructs the fragment; the
     * delayed refresh runs on that thread.
     */
    private Handler handler = new Handler();
    /**下一次要请求的页码*/
    private int currentPage = 1;
    /**是否还有下一页数据*/
    private boolean hasMore = true;
    /**是否有请求正在进行*/
    private boolean isLoading = false;

    @Override
    protected void initView() {
        // Must exist before onResume, which clears it and then issues the first request.
        disposable = new CompositeDisposable();
        //设置刷新的颜色
        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        //设置刷新回调
        refreshLayout.setOnRefreshListener(this);
        //初始化成员变量
        presenter = new CarManagerPresenter(this);
        // Read once here and reused for every request, so a token stored later is not seen until
        // the view is initialised again.
        token = (String) SpUtils.getValue("token", "");
        //创建RecyclerView的布局管理器
        LinearLayoutManager layoutManager = new MyContentLinearLayoutManager(getContext());
        //为rcy_carList设置layoutManager
        rcy_carList.setLayoutManager(layoutManager);
        //为rcy_carList设置适配器
        adapter = new UpCarInfoAdapter(getContext(), carList);
        // Adapter and fragment share carList, so notifying after each clear or addAll is what
        // keeps rows and data in step.
        rcy_carList.setAdapter(adapter);
        //给rcy_carList设置滚动监听事件
        rcy_carList.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //停止滚动的时候才发起进一步的操作
                if(newState == RecyclerView.SCROLL_STATE_IDLE){

                    // Fires only when the last visible index is the final adapter position; for
                    // example, with 11 adapter items the list must be resting on index 10.
                    if(lastVisiblePosition+1 == adapter.getItemCount()) {

                        /*判断有无下一页数据*/
                        if(hasMore) {
                            //如果最后一张可见布局索引值与数据的总数相等，就更换布局
                            adapter.setFooterState(adapter.STATE_LOADING);
                            //请求数据
                            if(!isLoading) {
                                requestCarList(currentPage);
                            }
                        }else{
                            //如果没有下一页数据，把footer设置为没有更多
                            adapter.setFooterState(adapter.STATE_THE_END);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The idle-state handler does not query the layout manager itself, so this must
                // track the position on every scroll step.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unlike clear(), dispose() leaves the composite unusable, and any observer added later is
        // disposed at once, which matches the end of the fragment's life.
        disposable.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Drops any request still running before the list is emptied, so its late reply cannot
        // append rows into the fresh list.
        disposable.clear();
        if(carList.size()>0){
            carList.clear();
            adapter.notifyDataSetChanged();
        }
        // For example, after three pages loaded (currentPage 4, hasMore false) a resume returns to
        // page 1 with paging re-enabled.
        currentPage=1;
        hasMore=true;
        Log.i("onResume","fragment.onResume....");
        //请求数据
        requestCarList(1);
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.i("onStart","fragment.onStart....");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.i("onStop","fragment.onStop....");
    }

    /**请求汽车列表*/
    void requestCarList(int pageNum){
        //请求数据
        HashMap<String,Object> map = new HashMap<>();
        // pageNum comes from the caller; pageSize and status are fixed for every request made
        // here.
        map.put("pageNum", pageNum);
        map.put("pageSize", 10);
        map.put("status","1");
        // Set before subscribing and reset only by the listener callbacks, so a request that never
        // calls back leaves paging blocked.
        isLoading = true;
        VisitCarManagerObserver observer = new VisitCarManagerObserver();
        // The observer is added before subscribing so that a later clear() can cancel this
        // request.
        disposable.add(observer);
        observer.setListener(listener);
        presenter.requestCarManagerInfo(token, map, observer);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_visit_up_car;
    }

    @Override
    public void onRefresh() {
        // The reset waits 1000 ms; the spinner keeps showing until a callback calls
        // setRefreshing(false).
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Cancel before clearing so that a reply already in flight cannot refill the list
                // after it is emptied.
                disposable.clear();
                carList.clear();
                adapter.notifyDataSetChanged();
                currentPage=1;
                hasMore=true;
                requestCarList(1);
            }
        },1000);
    }

    /*观察者的回调*/
    VisitCarManagerObserver.VisitCarManagerListener listener = new VisitCarManagerObserver.VisitCarManagerListener() {
        @Override
        public void onSuccess(VisitCarManagerInfo info) {
            // These three resets happen for every reply, whatever its code, so a non-success code
            // still stops the spinner and frees paging.
            isLoading = false;
            adapter.setFooterState(adapter.STATE_HIDDEN);
            refreshLayout.setRefreshing(false);
            // Only code 1 changes the list and the paging state; any code other than 1 or -1 is
            // otherwise ignored.
            if(info.getCode()==1){
                //请求成功
                if(info.getData()!=null){
                    //把list放到数据源中
                    carList.addAll(info.getData().getList());
                    adapter.notifyDataSetChanged();

                    // currentPage advances only while more pages exist; for example, page 2 with a
                    // next page moves it to 3, while a last page leaves it as is and stops further
                    // loads.
                    if(!info.getData().isHasNextPage()){
                        hasMore=false;
                        //通知最后一项已被移除
                        adapter.notifyItemRemoved(adapter.getItemCount());
                    }else{
                        currentPage++;
                    }
                }
            }else if(info.getCode()==-1){
                // Code -1 hands the session to SessionUtils for logout; the list is left
                // untouched.
                SessionUtils.logoutWithToast(getActivity());
            }
        }

        @Override
        public void onFailure(String e) {
            // Failures show a toast and reset the footer and refresh spinner.
            isLoading = false;
            adapter.setFooterState(adapter.STATE_HIDDEN);
            refreshLayout.setRefreshing(false);
            // A null message skips only the toast; the footer and spinner resets above still
            // apply.
            if (e != null) {
                Toast.makeText(getContext(),e,Toast.LENGTH_SHORT).show();
            }
        }
    };

}
