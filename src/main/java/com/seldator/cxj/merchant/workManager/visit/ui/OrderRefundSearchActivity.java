/*
 * Lets the user search orders by typed text, page through the results in a list, and open a refund
 * screen for a tapped order. Text typed into the search view is stored in queryText. Either a
 * keyboard submit or the search button clears the list, resets paging and calls loadOrders with
 * the upper-cased text. loadOrders sends the token, query and page to the presenter and shows a
 * timeout dialog. orderCallback appends each returned page to orderList, which the adapter shares,
 * and advances pageIndex while the server reports another page. When scrolling stops on the last
 * item, the next page is requested.
 */
package com.seldator.cxj.merchant.workManager.visit.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.cxj.merchant.base.MyApplication;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.ble.merchant.utils.SessionUtils;
import com.seldator.cxj.merchant.workManager.ui.widget.TimeoutProgressDialog;
import com.seldator.cxj.merchant.workManager.visit.adapter.RefundOrderAdapter;
import com.seldator.cxj.merchant.workManager.visit.bean.VisitOrderInfo;
import com.seldator.cxj.merchant.workManager.visit.presenter.VisitOrderPresenter;
import com.seldator.cxj.merchant.workManager.visit.presenter.customObserver.VisitOrderObserver;
import com.seldator.cxj.merchant.workManager.widget.EmptyRecycleView;

import app.contract.RefundOrderContract;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

//搜索订单
public class OrderRefundSearchActivity extends BaseActivity implements View.OnClickListener, TimeoutProgressDialog.TimeoutListener, RefundOrderAdapter.OnOrderClickListener{
    /**
     * Progress dialog shown during every request; after 30 seconds it calls onTimeout. onDestroy
     * dismisses it and sets it to null.
     */
    TimeoutProgressDialog loadingDialog;
    /**
     * Holds every request observer so that onDestroy can dispose all of them in one call.
     */
    CompositeDisposable disposables;
    RefundOrderContract.RefundOrderPresenter presenter;
    /**
     * Latest text in the search view, updated on every keystroke; the search button reads it.
     */
    String queryText=null;
    /**
     * Text of the last search that was started; the paging listener reads it.
     */
    String searchedQuery=null;
    /**
     * The same list instance is handed to the adapter in initView. A new search clears it and each
     * page grows it in place, so the adapter never needs a new list.
     */
    List<VisitOrderInfo.Data.ListInfo> orderList= new ArrayList<>();
    RefundOrderAdapter adapter;
    /**
     * Written in onScrolled and compared with the adapter's item count once scrolling stops.
     */
    int lastVisiblePosition;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rcy_visit_order_refund)
    EmptyRecycleView rcy_order;
    @BindView(R.id.tv_emptyText)
    TextView tv_empty;
    @BindView((R.id.search_visit_order_refund))
    SearchView searchView;


    /**
     * pageIndex is the next page to request and starts at 1; every request asks for 10 items.
     */
    private int pageIndex = 1, pageSize = 10;
    /**
     * Turns false once a response says there is no next page; every new search sets it back to
     * true.
     */
    private boolean hasMore = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_visit_refund_search;
    }

    @OnClick({R.id.tv_visit_searchOrderClick, R.id.iv_back})
    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            // A null or empty query shows a prompt instead of searching. A new search clears old
            // results and restarts at page 1, so pages from an earlier query are never mixed in.
            case R.id.tv_visit_searchOrderClick:
                if (!TextUtils.isEmpty(queryText)) {
                    orderList.clear();
                    adapter.notifyDataSetChanged();
                    hasMore = true;
                    pageIndex = 1;
                    // The query is upper-cased before sending, so "ab12" goes out as "AB12".
                    searchedQuery = queryText;
                    loadOrders(queryText.toUpperCase(), pageIndex);
                    searchView.clearFocus();

                }else{
                    showMessage(MyApplication.orderNumHint);

                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void initData() {
        tv_title.setText("订单搜索");
    }

    @Override
    protected void initView() {
        // The timeout is 30 * 1000 = 30000 milliseconds.
        loadingDialog=TimeoutProgressDialog.create(this,30 * 1000, this);
        disposables = new CompositeDisposable();
        presenter = new VisitOrderPresenter();

        final LinearLayoutManager layoutManager =new LinearLayoutManager(this);
        rcy_order.setLayoutManager(layoutManager);
        adapter=new RefundOrderAdapter(this,orderList);
        rcy_order.setAdapter(adapter);
        adapter.setListener(this);
        rcy_order.setEmptyView(tv_empty);

        // 滑动到最后一项时加载下一页
        rcy_order.setOnScrollListener(new RecyclerView.OnScrollListener () {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // This fires only when scrolling has stopped and the last visible row is the final
                // item. With 10 items, position 9 + 1 == 10. When hasMore is false, the adapter
                // switches to mode 3 and no request is made.
                if(newState==RecyclerView.SCROLL_STATE_IDLE &&(lastVisiblePosition+1==adapter.getItemCount())){
                    if(hasMore && searchedQuery!=null){
                    adapter.setDisplayMode(adapter.stateLoading);
                    // Uses the query that produced the rows already shown.
                    loadOrders(searchedQuery.toUpperCase(),pageIndex);
                    }else{
                        adapter.setDisplayMode(adapter.stateEnd);

                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Stored on every scroll step because onScrollStateChanged receives no position
                // and reads this value when scrolling stops.
                lastVisiblePosition=layoutManager.findLastVisibleItemPosition();
            }
        });
        // Detaches the magnifier icon from its parent layout. Together with
        // setIconifiedByDefault(false), the field stays expanded and shows no icon.
        ImageView searchIcon =(ImageView)searchView.findViewById(androidx.appcompat.R.id.search_mag_icon);
        ((ViewGroup) searchIcon.getParent()).removeView(searchIcon);
        searchView.setIconifiedByDefault(false);
        searchView.setQueryHint(MyApplication.orderNumHint);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                if(!TextUtils.isEmpty(s)){
                    hasMore = true;
                    pageIndex = 1;
                    orderList.clear();
                    adapter.notifyDataSetChanged();
                    searchedQuery = s;
                    loadOrders(s.toUpperCase(), pageIndex);
                    searchView.clearFocus();
                }else {
                    showMessage(MyApplication.phoneOrOrderHint);
                }
                // Returning false leaves the SearchView's own submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // The text is only stored here; a search runs on submit or on the search button.
                queryText=s;
                Log.i("newText", s);

                return false;
            }
        });

    }

    @Override
    protected void setListeners() {

    }

    /**
     * The query parameter carries the search text, and the pageIndex parameter hides the field
     * of the same name. Each call creates a fresh observer and adds it to disposables before the
     * request, so onDestroy can dispose it.
     */
    void loadOrders(String query, final int pageIndex) {
        // Reads the stored token, with an empty string as the default.
        String token = (String)SpUtils.getValue("token","");
        VisitOrderObserver observer=new VisitOrderObserver();
        disposables.add(observer);
        observer.setListener(orderCallback);

        presenter.requestOrderInfo(token,query,pageIndex, pageSize, observer);
        if (loadingDialog != null) {
            loadingDialog.show();
        }

    }
    VisitOrderObserver.VisitOrderListener orderCallback=new VisitOrderObserver.VisitOrderListener() {
        @Override
        public void onSuccess(VisitOrderInfo orderInfo) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Code 1 with data means success. pageIndex advances only when another page exists, so
            // each page is requested once. Code -1 logs the user out; any other code shows the
            // server's message.
            if(orderInfo.getCode()==1 && orderInfo.getData()!=null){
                adapter.setDisplayMode(adapter.stateHidden);
                if(orderInfo.getData().isHasNextPage()){
                    OrderRefundSearchActivity.this.pageIndex++;
                }else{
                    hasMore=false;
                    adapter.notifyItemRemoved(adapter.getItemCount());
                }
                // The page is appended after the paging state is updated, and the whole list is
                // then redrawn.
                orderList.addAll(orderInfo.getData().getList());
                adapter.notifyDataSetChanged();
            }else{
                adapter.setDisplayMode(adapter.stateHidden);
                if (orderInfo.getCode() == -1) {
                    SessionUtils.logoutWithToast(OrderRefundSearchActivity.this);
                }else{
                    showMessage(orderInfo.getMsg());
                }
            }

        }

        @Override
        public void onFailure(String message) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            adapter.setDisplayMode(adapter.stateHidden);
            showMessage(message);

        }
    };


    @Override
    public void onTimeout(TimeoutProgressDialog dialog) {
        showMessage("连接超时，请重试");

    }

    @Override
    public void onOrderSelected(VisitOrderInfo.Data.ListInfo orderInfo) {

        Bundle bundle=new Bundle();
        bundle.putSerializable("orderInfo",orderInfo);
        Intent intent=new Intent(OrderRefundSearchActivity.this, OrderRefundActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes observers that are still pending, then dismisses and drops the dialog so
        // nothing refers to it after the activity is destroyed.
        disposables.dispose();
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }

    }
}
