/*
 * Shows a paged list of statements in a RecyclerView. Rows are loaded ten per request, new pages
 * are appended when the user scrolls to the end, and pull-to-refresh replaces the list.
 * loadStatements builds the page request, registers a new StatementsObserver in disposables and
 * calls presenter.fetchStatements. statementsObserver then appends the rows, sets the adapter
 * footer, and either advances pageNum or sets hasMore to false. items, pageNum, hasMore and
 * lastVisiblePosition are shared by the scroll listener, the refresh runnable and that callback.
 * initData starts the first load, once it has made the token, presenter, disposables and adapter.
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
import com.seldator.cxj.merchant.ui.account.Contract.customObserver.StatementsObserver;
import com.seldator.cxj.merchant.ui.account.adapter.StatementsAdapter;
import com.seldator.cxj.merchant.ui.account.data.StatementsBean;
import com.seldator.ble.merchant.utils.SessionUtils;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.workManager.widget.MyContentLinearLayoutManager;

import io.reactivex.disposables.CompositeDisposable;

import app.account.contract.StatementsContract;
import app.account.presenter.StatementsPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StatementsActivity extends BaseActivity implements View.OnClickListener, StatementsContract.Presenter {
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.rcy_statements) RecyclerView rcy_statements;
    @BindView(R.id.swipeRefresh) SwipeRefreshLayout refreshLayout;//下拉刷新
    /**
     * The adapter is given this same list object, so the list is only cleared or appended to,
     * never replaced.
     */
    List<StatementsBean.DataBean.ListBean> items = new ArrayList<>();
    StatementsAdapter adapter;
    private Handler handler = new Handler();
    /**
     * Updated on every scroll in onScrolled and read when scrolling stops, to decide whether the
     * end has been reached.
     */
    int lastVisiblePosition;
    String token=null;
    /**
     * pageNum is the next page to request; it starts at 1 and goes up by one for each successful
     * page that reports a next page.
     */
    private boolean hasMore = true;
    private int pageNum = 1;
    private boolean loading;
    StatementsContract.View2 presenter;
    CompositeDisposable disposables;

    @Override
    @OnClick({
            R.id.iv_back
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    StatementsObserver.StatementsListener statementsObserver = new StatementsObserver.StatementsListener() {
        @Override
        public void onSuccess(StatementsBean data) {
            loading = false;
            refreshLayout.setRefreshing(false);
            adapter.setFooterState(adapter.hiddenState);
            if(data.getCode() == 1){

                //加载完成
                adapter.setFooterState(adapter.hiddenState);
                //停止刷新
                refreshLayout.setRefreshing(false);
                //添加更多
                items.addAll(data.getData().getList());
                //刷新
                adapter.notifyDataSetChanged();
                //处理是否还有下一頁
                if(!data.getData().isHasNextPage()){
                    //已经加载全部数据
                    hasMore = false;
                    adapter.notifyItemRemoved(adapter.getItemCount());
                }else {
                    // For example, after page 1 returns with hasNextPage true, pageNum becomes 2,
                    // so the next scroll to the end asks for page 2.
                    pageNum++;
                }
            }else if (data.getCode() == -1) {
                // Code -1 ends the session with a toast. Any other code shows the server's msg and
                // leaves pageNum and hasMore unchanged, so the same page is asked for again on the
                // next scroll to the end.
                SessionUtils.logoutWithToast(StatementsActivity.this);
            } else {
                showMessage(data.getMsg());
            }
        }

        @Override
        public void onFailure(String errorMsg) {
            loading = false;
            refreshLayout.setRefreshing(false);
            adapter.setFooterState(adapter.hiddenState);
            showMessage(errorMsg);
        }
    };


    void loadStatements(int page) {
        HashMap<String,Object> map = new HashMap<>();
        // The page size is fixed at 10; the request map carries the keys pageNum and pageSize.
        map.put("pageNum",page);
        map.put("pageSize",10);

        StatementsObserver observer = new StatementsObserver();
        // Each load adds one observer, and it stays in the composite until onDestroy disposes them
        // all.
        disposables.add(observer);
        observer.setListener(statementsObserver);
        loading = true;
        presenter.fetchStatements(token,map, observer);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        disposables.dispose();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_statements;
    }

    @Override
    protected void initData() {
        token = (String) SpUtils.getValue("token","");
        presenter = new StatementsPresenter();
        disposables = new CompositeDisposable();
        adapter = new StatementsAdapter(StatementsActivity.this,items);
        // The adapter is attached here, after initView has set the layout manager.
        rcy_statements.setAdapter(adapter);
        // The list is emptied before the first page, so the screen starts with no rows.
        items.clear();
        //首次获取对账单数据
        loadStatements(1);
    }

    @Override
    protected void initView() {
        tv_title.setText("对账单");
        LinearLayoutManager layoutManager = new MyContentLinearLayoutManager(this);
        rcy_statements.setLayoutManager(layoutManager);

        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        refreshLayout.setOnRefreshListener(// 刷新监听器
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {

                        // The reset and reload run 1000 ms after the pull. hasMore becomes true
                        // and pageNum goes back to 1, so paging works again even after every page
                        // has been loaded.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                hasMore = true;
                                pageNum = 1;
                                items.clear();
                                adapter.notifyDataSetChanged();
                                //下拉刷新回调的数据
                                loadStatements(pageNum);
                            }
                        }, 1000);

                    }
                });

        rcy_statements.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // This is the end-of-list test: if getItemCount() returns 11, only a last visible
                // position of 10 triggers it.
                if ((newState == RecyclerView.SCROLL_STATE_IDLE)
                        && ((lastVisiblePosition + 1) == adapter.getItemCount())) {

                    if (loading) {
                        return;
                    }
                    // When hasMore is true, pageNum already points at the next page, because the
                    // success callback advanced it.
                    if(hasMore){
                        //加载中
                        adapter.setFooterState(adapter.loadingState);
                        //加载更多回调的数据
                        loadStatements(pageNum);
                    }else {
                        //加载完了
                        adapter.setFooterState(adapter.endState);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The position comes from the layout manager created above, not from the
                // RecyclerView.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onLoadFailed() {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    protected void reloadData() {
        // Reloads from page 1 after emptying the list; pageNum and hasMore are reset here.
        hasMore = true;
        pageNum = 1;
        items.clear();
        adapter.notifyDataSetChanged();
        loadStatements(1);
    }

    @Override
    public void onSuccess() {

    }
}
