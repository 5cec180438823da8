/*
 * Shows a paged list of feedback entries requested with status "0", ten per page, and fetches the
 * next page when scrolling stops on the last item. Each request goes through the presenter with a
 * new observer or ApiRequest, and each is added to compositeDisposable. The fields pageNum,
 * hasNextPage and loading carry the paging state between the scroll listener and the response
 * callback. onResume and a successful ignore both clear the list and reload from page 1.
 * onDestroyView dismisses any dialog and disposes every pending request.
 */
package com.seldator.cxj.merchant.workManager.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import contract2.SuggestContract;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.ApiRequest;
import com.seldator.cxj.merchant.base.BaseFragment;
import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.ble.merchant.utils.SessionUtils;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.workManager.adapter.FeedBackRcyAdapter;
import com.seldator.cxj.merchant.workManager.data.FeedBackInfo;
import com.seldator.cxj.merchant.workManager.presenter.FeedBackObserver;
import com.seldator.cxj.merchant.workManager.presenter.FeedBackPresenter;
import com.seldator.cxj.merchant.workManager.ui.FeedBackDetailActivity;
import com.seldator.cxj.merchant.workManager.ui.widget.TimeoutProgressDialog;
import com.seldator.cxj.merchant.workManager.widget.MyContentLinearLayoutManager;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UnReadFragment extends BaseFragment implements FeedBackRcyAdapter.OnFeedBackClickListener, SuggestContract.SuggestView, TimeoutProgressDialog.TimeoutListener {
    @BindView(R.id.rcy_readFeed)
    RecyclerView rcy_read;
    TimeoutProgressDialog loadingDialog;
    /**
     * Updated on every scroll from findLastVisibleItemPosition. It is read when scrolling stops to
     * decide whether the end of the list was reached.
     */
    int lastVisiblePosition;
    FeedBackRcyAdapter adapter;
    CompositeDisposable compositeDisposable;
    SuggestContract.SuggestPresenter presenter;

    /**
     * Cleared by the last-page response and set back to true when a reload starts from page 1.
     */
    private boolean hasNextPage = true;
    private int pageNum = 1;
    /**
     * True from the start of loadFeedBackList until listCallback reports success or error. It
     * stops the scroll listener from starting a second page request while one is still pending.
     */
    private boolean loading;
    List<FeedBackInfo.DataBean.ListBean> feedBackList = new ArrayList<>();
    /**
     * Receives the list response. Code 1 appends the page and then either advances pageNum or ends
     * paging, code -1 logs the session out, and any other code shows the server message.
     */
    FeedBackObserver.FeedBackView listCallback = new FeedBackObserver.FeedBackView() {
        @Override
        public void showFeedBack(FeedBackInfo feedBackInfo) {
            loading = false;
            if (loadingDialog!=null&&loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
            adapter.setFooterState(adapter.STATE_IDLE);
            if (feedBackInfo.getCode() == 1) {
                // Rows are appended, not replaced, so anything that restarts from page 1 must
                // clear feedBackList first, as onResume and the ignore callback do.
                feedBackList.addAll(feedBackInfo.getData().getList());
                adapter.notifyDataSetChanged();
                if (!feedBackInfo.getData().isHasNextPage()) {//已经是最后一页了 需要更改刷新状态
                    hasNextPage = false;
                    adapter.notifyItemRemoved(adapter.getItemCount());
                } else {//不是最后一页
                    // pageNum is the next page to request: after page 1 arrives with more to come,
                    // it becomes 2, and the next scroll to the end calls loadFeedBackList(2).
                    pageNum++;
                }

            } else if (feedBackInfo.getCode() == -1) {
                SessionUtils.logoutWithToast(getActivity());
            } else {
                showMessage(feedBackInfo.getMsg());
            }
        }

        @Override
        public void showError(String message) {
            // Clearing loading without changing pageNum lets the next scroll to the end retry the
            // same page.
            loading = false;
            adapter.setFooterState(adapter.STATE_IDLE);
            showMessage(message);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_read;
    }

    @Override
    protected void initRecyclerView() {
        final LinearLayoutManager layoutManager = new MyContentLinearLayoutManager(getContext());
        rcy_read.setLayoutManager(layoutManager);
        rcy_read.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {// 现在停在了某一位置
                    // Loads more only when the last visible position is the adapter's last item
                    // and no request is pending. For example, with 11 items, coming to rest with
                    // position 10 visible qualifies.
                    if (lastVisiblePosition + 1 == adapter.getItemCount() && !loading) {
                        if (hasNextPage) {//这里代表还有下一页
                            adapter.setFooterState(adapter.STATE_LOADING);
                            loadFeedBackList(pageNum);
                        } else {
                            adapter.setFooterState(adapter.STATE_END);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    /**
     * Handles the result of ignoring one entry. On success the list is emptied and reloaded from
     * page 1, so it shows the server's state after the ignore.
     */
    ApiRequest.ResponseCallback ignoreCallback = new ApiRequest.ResponseCallback() {
        @Override
        public void onError(String s) {
            if (loadingDialog!=null&&loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
            showMessage(s);
        }

        @Override
        public void onSuccess(BaseResp baseResp) {
            if (loadingDialog!=null&&loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
            if (baseResp.getCode() == 1) {
                showMessage("已忽略");
                feedBackList.clear();
                adapter.notifyDataSetChanged();
                loadFeedBackList(1);
            } else {
                showMessage(baseResp.getMsg());
            }
        }
    };


    @Override
    public void onIgnoreClick(int id) {
        String token = (String) SpUtils.getValue("token", "");
        ApiRequest request = new ApiRequest();
        request.setCallback(ignoreCallback);
        // Registering the request lets the dispose in onDestroyView cover it if the view goes away
        // before the response arrives.
        compositeDisposable.add(request);
        presenter.ignoreSuggest(token, id, request);
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        compositeDisposable = new CompositeDisposable();
        presenter = new FeedBackPresenter();
        adapter = new FeedBackRcyAdapter(getContext(), feedBackList, "0");
        adapter.setOnFeedBackClickListener(this);
        rcy_read.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
        // Once disposed, a CompositeDisposable disposes anything added later straight away, so
        // requests started after this point get no response.
        compositeDisposable.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 every time the fragment resumes, including on return from
        // FeedBackDetailActivity, so the list reflects any change made while it was hidden.
        feedBackList.clear();
        adapter.notifyDataSetChanged();
        loadFeedBackList(1);
    }

    /**
     * page is the page number sent as pageNum, counting from 1.
     */
    void loadFeedBackList(int page) {
        // Requesting page 1 resets paging, so a fresh load made after the last page was reached
        // can page forward again.
        if (page == 1) {
            pageNum = 1;
            hasNextPage = true;
        }
        loading = true;
        String token = (String) SpUtils.getValue("token", "");
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", page);
        map.put("pageSize", 10);
        map.put("status", "0");
        // Each request gets its own observer wired to listCallback and added to
        // compositeDisposable, so it is disposed together with the view.
        FeedBackObserver observer = new FeedBackObserver();//这个观察者里传入了callback
        compositeDisposable.add(observer);
        observer.setView(listCallback);
        presenter.fetchSuggests(token, map, observer);
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void onReplyClick(FeedBackInfo.DataBean.ListBean info) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", info);
        startActivity(new Intent(getActivity(), FeedBackDetailActivity.class)
                .putExtra("bundle", bundle));

    }

    @Override
    public void onTimeout(TimeoutProgressDialog dialog) {
        Toast.makeText(getContext(), "连接超时....", Toast.LENGTH_SHORT).show();
    }
}
