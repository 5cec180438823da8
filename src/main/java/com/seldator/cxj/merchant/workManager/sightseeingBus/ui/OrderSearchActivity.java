/*
 * Searches orders for the stored station master by keyword and shows the results in a paged list.
 * A search starts from a query submit or from the search button. Both clear the list, reset paging
 * to page 1 and call searchOrders, which sends masterId, keyword, page number and page size 10 to
 * the presenter along with an observer whose callback is orderSearchListener. That callback
 * appends each page and advances pageNum. The scroll listener asks for the next page when the list
 * comes to rest on its last item. A 30-second progress dialog covers each request, and onDestroy
 * disposes the observers and the dialog.
 */
package com.seldator.cxj.merchant.workManager.sightseeingBus.ui;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.ble.merchant.utils.SessionUtils;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.workManager.sightseeingBus.adapter.OrderSearchAdapter;
import com.seldator.cxj.merchant.workManager.sightseeingBus.data.OrderSearchInfo;
import com.seldator.cxj.merchant.workManager.sightseeingBus.presenter.OrderSearchPresenter;
import com.seldator.cxj.merchant.workManager.sightseeingBus.presenter.observer.OrderSearchObserver;
import com.seldator.cxj.merchant.workManager.ui.widget.TimeoutProgressDialog;
import com.seldator.cxj.merchant.workManager.widget.MyContentLinearLayoutManager;

import sightseeing.contract.OrderSearchContract;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderSearchActivity extends BaseActivity implements OrderSearchContract.OrderSearchView, View.OnClickListener , TimeoutProgressDialog.TimeoutListener{
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.search_order)
    SearchView  searchView;
    @BindView(R.id.rcy_search_result)
    RecyclerView  rcy_search;
    /**
     * Holds every search observer so that onDestroy can dispose all of them at once, including
     * those whose requests are still in flight.
     */
    CompositeDisposable disposables;
    TimeoutProgressDialog timeoutHelper;
    /**
     * Holds the last query text. It is updated on every keystroke, so the search button searches
     * whatever is typed even if it was never submitted.
     */
    private  String keyword=null;
    private   String stationMasterId=null;
    private   String token=null;
    /**
     * Next page to request, starting at 1; it advances only when a response reports a next page.
     */
    private int  pageNum=1;
    /**
     * Cleared when a response says there is no next page. After that, reaching the bottom only
     * shows the end footer and sends no request.
     */
    private  boolean  hasMore =true;//还有加载数据
    /**
     * Adapter position of the last visible row, refreshed on every scroll and read when scrolling
     * stops.
     */
    private int lastVisiblePosition;
    OrderSearchAdapter  adapter;
    OrderSearchContract.OrderSearchPresenter orderSearchPresenter;
    List<OrderSearchInfo.DataBean.ListBean> orderList=new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_search;
    }


    @Override
    protected void initViews() {
         disposables=new CompositeDisposable();
        // The dialog gets a 30000 ms limit and calls onTimeout when it runs out before a response
        // dismisses it.
        timeoutHelper = TimeoutProgressDialog.create(this, 30000L, this::onTimeout);
        // Both values fall back to an empty string when nothing is stored; the token goes with
        // each request and the master id goes into the query map.
        token=(String)SpUtils.getValue("token","");
        stationMasterId=(String)SpUtils.getValue("cxStationmasterId","");
        orderSearchPresenter=new OrderSearchPresenter(this);
        //隐藏图标
        ImageView icon = (ImageView) searchView.findViewById(R.id.search_mag_icon);
        ((ViewGroup)icon.getParent()).removeView(icon);
        searchView.setIconifiedByDefault(false);//设置输入框内是否显示搜索图标(false表示显示)
        searchView.setQueryHint("请输入关键字");
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A new query starts from an empty list and page 1. Without this reset, the new
                // keyword's results would be appended after the old ones and paging would continue
                // from the old page.
                orderList.clear();
                adapter.notifyDataSetChanged();
                keyword=query;
                pageNum=1;
                hasMore=true;
                searchOrders(keyword,pageNum);
                // Dropping focus hides the keyboard after searching, and returning false keeps
                // SearchView's default submit handling.
                searchView.clearFocus();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
               // Only records the text; no request is sent until submit or the search button.
               keyword=newText;
               Log.i("newText",newText);
               return false;
            }
        });
       // 如果是需要进行上拉加载，我们需要给RecyclerView添加一个滚动的监听事件
        final MyContentLinearLayoutManager layoutManager=new MyContentLinearLayoutManager(this);
        rcy_search.setLayoutManager(layoutManager);
        adapter=new OrderSearchAdapter(this,orderList);
        rcy_search.setAdapter(adapter);
        rcy_search.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
               // 停止滚动且最后一项可见时加载下一页
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.getItemCount()) {
                    if(hasMore) {
                        // The loading footer shows while the next page is fetched, and every
                        // response path sets it back to hidden.
                        adapter.setFooterMode(adapter.modeVisible);
                        // 设置新的一页的数据
                        searchOrders(keyword, pageNum);
                    }else {
                        adapter.setFooterMode(adapter.modeEnd);
                    }
                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });

    }

    @Override
    protected void initListeners() {


    }

    @Override
    protected void loadData() {
      tv_title.setText("搜索订单");
    }

    /*搜索订单*/
    void searchOrders(String num,int pageNum){
        HashMap<String,Object> map=new HashMap<>();
        map.put("masterId",stationMasterId);
       map.put("num",num);
       map.put("pageNum",pageNum);
       map.put("pageSize",10);
        OrderSearchObserver  searchObserver=new OrderSearchObserver();
        disposables.add(searchObserver);
        searchObserver.setCallback(orderSearchListener);
        orderSearchPresenter.loadOrderSearch(token,map,searchObserver);
        if (timeoutHelper != null){
            timeoutHelper.show();
        }
    }

    /**
     * Handles each page response: code 1 appends the page's list, code -1 logs the user out with a
     * toast, and any other code only logs the message. Every branch first dismisses the dialog and
     * hides the loading footer.
     */
    OrderSearchObserver.OrderSearchCallback orderSearchListener=new OrderSearchObserver.OrderSearchCallback(){
        @Override
        public void onSuccess(OrderSearchInfo data) {
            if (timeoutHelper != null && timeoutHelper.isShowing()){
                timeoutHelper.dismiss();
            }
            if (data.getCode()==1){
                adapter.setFooterMode(adapter.modeHidden);
                // Example: after page 1 comes back with a next page, pageNum becomes 2 for the
                // following scroll. On the last page, hasMore turns false and pageNum stays as it
                // is.
                if(data.getData().isHasNextPage()){
                    pageNum++;
                }else {
                    hasMore=false;
                    adapter.notifyItemRemoved(adapter.getItemCount());
                }
                // Appends rather than replaces, because the list is emptied only when a new search
                // starts.
                orderList.addAll(data.getData().getList());
                adapter.notifyDataSetChanged();
            }else if (data.getCode()==-1){
                adapter.setFooterMode(adapter.modeHidden);
                SessionUtils.logoutWithToast(OrderSearchActivity.this);
            }else {
                adapter.setFooterMode(adapter.modeHidden);
                Log.e("onError",data.getMsg());
            }
        }

        @Override
        public void onFailure(String error) {
            if (timeoutHelper != null && timeoutHelper.isShowing()){
                timeoutHelper.dismiss();
            }
            // Hiding the footer here keeps a failed page load from leaving the loading row on
            // screen; the error then goes to onError, which ignores a null message.
            adapter.setFooterMode(adapter.modeHidden);
            onError(error);
        }
     };

   @Override
    public void onLoadStart() {}

   @Override
    public void onLoadEnd() {}

    @Override
    public void onDataEmpty() {}

   @Override
    public void onError(String message) {
       if (message == null) return;
       Log.e("onError",message);
    }

    @Override
    public void onNetworkReady() {}

    @Override
    public void onTimeout(TimeoutProgressDialog dialog) {
        showMessage("连接超时,请检查网络状况后重试");
    }
    @Override
    @OnClick({R.id.iv_back,R.id.btn_station_search_action})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_station_search_action:
                // Same reset as a query submit, but this path searches the last text recorded by
                // onQueryTextChange.
                orderList.clear();
                adapter.notifyDataSetChanged();
                pageNum=1;
                hasMore=true;
                searchOrders(keyword,pageNum);
                searchView.clearFocus();
                break;
        }
    }
  @Override
    protected void onDestroy() {
      super.onDestroy();
      if (timeoutHelper != null){
          if(timeoutHelper.isShowing()){
              timeoutHelper.dismiss();
          }
          timeoutHelper = null;
      }
      disposables.dispose();
    }

}
