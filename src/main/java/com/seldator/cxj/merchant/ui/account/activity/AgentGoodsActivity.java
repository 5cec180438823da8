/*
 * Shows a paged list of goods on sale. loadData requests a page of ten through the presenter, and
 * one shared listener appends each successful page, updates the count text, and either advances
 * pageNum or marks the list complete. Pull-to-refresh waits one second, resets paging and reloads
 * page 1. Stopping a scroll on the last row loads the next page while hasMore holds, and
 * loadingMore blocks a second request until a reply comes back. Every observer joins
 * compositeDisposable, which onDestroy disposes along with any pending refresh.
 */
package com.seldator.cxj.merchant.ui.account.activity;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.cxj.merchant.ui.account.Contract.customObserver.AgentGoodsObserver;
import com.seldator.cxj.merchant.ui.account.adapter.AgentGoodsAdapter;
import com.seldator.cxj.merchant.ui.account.data.AgentGoodsBean;
import com.seldator.ble.merchant.utils.SessionUtils;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.workManager.widget.MyContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.account.contract.AgentGoodsContract;
import app.account.presenter.AgentGoodsPresenter;

/**
 * 代销商品
 */
public class AgentGoodsActivity extends BaseActivity implements View.OnClickListener, AgentGoodsContract.Presenter {

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rcy_ag)
    RecyclerView rcy_ag;
    @BindView(R.id.tv_ag_num)
    TextView tv_ag_num;  //当前条目
    @BindView(R.id.tv_title)
    TextView tv_title;  //标题
    List<AgentGoodsBean.DataBean.ListBean> agentGoodsList = new ArrayList<>();
    AgentGoodsAdapter adapter;

    io.reactivex.disposables.CompositeDisposable compositeDisposable;
    AgentGoodsContract.View2 presenter;
    /**
     * Updated from the layout manager on every scroll step and read when scrolling stops, to tell
     * whether the last row is on screen.
     */
    int lastVisiblePosition;

    private Handler handler = new Handler();
    String token = null;
    private boolean hasMore = true;  //上拉加载标记
    /**
     * This is the page the next scroll-triggered load asks for. It advances only after a reply
     * that reports a next page, and refresh sets it back to 1.
     */
    private int pageNum = 1;
    /**
     * True while a page requested by scrolling is in flight.
     */
    private boolean loadingMore = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_ag;
    }

    @Override
    protected void initView() {
        // Read once here and sent with every page request.
        token = (String) SpUtils.getValue("token", "");
        compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
        presenter = new AgentGoodsPresenter();
        adapter = new AgentGoodsAdapter(this, agentGoodsList);
        rcy_ag.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        tv_title.setText("代销商品");
        //垂直线性布局
        LinearLayoutManager layoutManager = new MyContentLinearLayoutManager(this);
        rcy_ag.setLayoutManager(layoutManager);
        //swipeRefreshLayout刷新
        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        //设置下拉刷新的监听
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //延迟一秒后重新从第一页请求数据
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Paging state is reset and the adapter is told the list is empty before
                        // page 1 is requested, so old rows are not shown while it loads.
                        hasMore = true;
                        pageNum = 1;
                        agentGoodsList.clear();
                        adapter.notifyDataSetChanged();
                        loadData(pageNum);

                    }
                }, 1000);

            }
        });

        //滑动到底部加载更多
        rcy_ag.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //如果当前行数+1=recyclerView的数量，表示滑动到底部，加载更多
                    if (lastVisiblePosition+1 == adapter.getItemCount()) {
                        if (hasMore) {
                            if (loadingMore) return;
                            loadingMore = true;
                            //加载数据
                            adapter.setFooterState(adapter.loadingState);//正在加载
                            // A second scroll stop before the response returns is ignored while
                            // the page is in flight.
                            loadData(pageNum);
                        }else {
                            // With no further pages, reaching the bottom only sets the end footer
                            // and sends no request.
                            adapter.setFooterState(adapter.endState);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //获得当前布局的最后一行
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

            }
        });

        // The first load asks for page 1 directly. pageNum is already 1, so a successful reply
        // that has a next page moves it to 2 for the first scroll load.
        agentGoodsList.clear();
        loadData(1);

    }

    @Override
    protected void lazyLoad() {
        // Clears the rows and reloads page 1 but leaves pageNum, hasMore and loadingMore as they
        // are.
        agentGoodsList.clear();
        adapter.notifyDataSetChanged();
        loadData(1);
    }

    @OnClick({R.id.iv_back, R.id.btn_release_goods})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.btn_release_goods:
                showMessage("请联系畅行商务协作，谢谢!");
                break;
        }
    }

    //请求数据
    void loadData(int page) {
        //请求数据
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", page);
        // Each request asks for ten rows, so page 3 is the third block of ten.
        map.put("pageSize", 10);
        // Each request gets a new observer, added to compositeDisposable so onDestroy can cancel
        // it. The listener is set before the presenter receives the observer, since the observer
        // has no null check.
        AgentGoodsObserver agentGoodsObserver = new AgentGoodsObserver();
        compositeDisposable.add(agentGoodsObserver);

        agentGoodsObserver.setListener(listener);
        presenter.fetchAgentGoods(token, map, agentGoodsObserver);

    }

    AgentGoodsObserver.AgentGoodsListener listener = new AgentGoodsObserver.AgentGoodsListener() {
        @Override
        public void onSuccess(AgentGoodsBean bean) {
            // loadingMore is cleared on every reply whatever its code, so a later scroll stop can
            // request again.
            loadingMore = false;
            adapter.setFooterState(adapter.hiddenState); //设置状态
            if (bean.getCode() == 1) {
                //关闭刷新显示
                refreshLayout.setRefreshing(false);
                //显示当前条目
                tv_ag_num.setText("当前景区共有" + bean.getData().getTotal() + "件商品代售");
                agentGoodsList.addAll(bean.getData().getList());
                adapter.notifyDataSetChanged();
                //判断是否有下一页
                if (!bean.getData().isHasNextPage()) {
                    hasMore = false; //不存在下一页了
                    adapter.notifyItemRemoved(adapter.getItemCount()); //加载完毕移除刷新条目
                }else {
                    // pageNum moves on only here, so a failed reply or one with a code other than
                    // 1 leaves the same page to be requested on the next scroll stop.
                    pageNum++;
                }
            } else if (bean.getCode() == -1) {
                // Code -1 hands the activity to SessionUtils.logoutWithToast; any other code
                // except 1 shows the reply's message.
                SessionUtils.logoutWithToast(AgentGoodsActivity.this);
            } else {
                showMessage(bean.getMsg());
            }
        }

        @Override
        public void onFailure(String error) {
            // A network failure stops the refresh spinner and resets the footer.
            loadingMore = false;
            refreshLayout.setRefreshing(false);
            adapter.setFooterState(adapter.hiddenState);
            showMessage(error);
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        // Disposing the composite cancels every observer added by loadData, so no listener
        // callback reaches the views afterward. The handler call above drops a refresh still
        // waiting out its one-second delay.
        compositeDisposable.dispose();
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onRequestEnd() {

    }

    @Override
    public void onRequestStart() {

    }


}
