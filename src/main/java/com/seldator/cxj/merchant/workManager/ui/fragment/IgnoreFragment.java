/*
 * Shows a paged list of feedback entries fetched with status "2" and loads the next page when the
 * user scrolls to the last row. onResume clears the list and requests page 1. Each response from
 * the presenter goes through a FeedBackObserver to the listener, which appends rows, moves pageNum
 * on, or ends paging. hasMore and pageNum are the state shared between the scroll listener and the
 * response listener.
 */
package com.seldator.cxj.merchant.workManager.ui.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import contract2.SuggestContract;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseFragment;
import com.seldator.ble.merchant.utils.SessionUtils;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.workManager.adapter.FeedBackRcyAdapter;
import com.seldator.cxj.merchant.workManager.data.FeedBackInfo;
import com.seldator.cxj.merchant.workManager.presenter.FeedBackObserver;
import com.seldator.cxj.merchant.workManager.presenter.FeedBackPresenter;
import com.seldator.cxj.merchant.workManager.ui.FeedBackDetailActivity;
import com.seldator.cxj.merchant.workManager.widget.MyContentLinearLayoutManager;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IgnoreFragment extends BaseFragment implements FeedBackRcyAdapter.OnFeedBackClickListener, SuggestContract.SuggestView {

    /**
     * Becomes false after a response reports no next page, and returns to true only in onResume.
     */
    private boolean hasMore = true;
    private boolean loading;
    /**
     * Updated on every scroll event and read once scrolling stops, to decide whether the last row
     * is on screen.
     */
    int lastVisiblePos;
    private int pageNum = 1;
    @BindView(R.id.rcy_readFeed)
    RecyclerView rcy_read;
    FeedBackRcyAdapter adapter;
    CompositeDisposable disposables;

    List<FeedBackInfo.DataBean.ListBean> feedbacks=new ArrayList<>();
    SuggestContract.SuggestPresenter presenter;
    FeedBackObserver.FeedBackView listener=new FeedBackObserver.FeedBackView() {
        @Override
        public void showFeedBack(FeedBackInfo info) {
            loading=false;

            // Code 1 means success, -1 logs the user out with a toast, and any other code shows
            // the server's message.
            if(info.getCode()==1){
                adapter.setFooterState(adapter.STATE_IDLE);

                // Pages are appended in arrival order, so the list holds page 1 first, then page
                // 2, and so on.
                feedbacks.addAll(info.getData().getList());

               adapter.notifyDataSetChanged();

                // pageNum is raised only on success, so a failed page is requested again on the
                // next scroll to the bottom. For example, after page 1 arrives with a next page,
                // pageNum becomes 2.
                if(!info.getData().isHasNextPage())
                {
                    hasMore=false;
                    adapter.notifyItemRemoved(adapter.getItemCount());
                }
                else
                    pageNum++;

            }else if(info.getCode()==-1) SessionUtils.logoutWithToast(getActivity());
            else showToast(info.getMsg());
        }

        @Override
        public void showError(String message) {
            loading=false;
            showToast(message);
        }
    };


    @Override
    public void onReplyClick(FeedBackInfo.DataBean.ListBean bean) {
        Bundle bundle=new Bundle();

        bundle.putSerializable("info",bean);

        startActivity(new Intent(getActivity(),FeedBackDetailActivity.class).putExtra("bundle",bundle));
    }

    @Override
    public void onIgnoreClick(int id) {

    }

    @Override
    protected void initRecycler()
    {
        final LinearLayoutManager layoutManager=new MyContentLinearLayoutManager(getContext());
        rcy_read.setLayoutManager(layoutManager);

        rcy_read.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Position of the last row at least partly on screen after this scroll step.
                lastVisiblePos=layoutManager.findLastVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // The request fires only when scrolling stops with the last adapter position
                // visible; for example, with getItemCount() at 11, lastVisiblePos must be 10.
                if(newState==RecyclerView.SCROLL_STATE_IDLE&&lastVisiblePos+1==adapter.getItemCount())
                {
                    // Footer state 1 is set just before a request, 2 after a successful page, and
                    // 3 when the end is reached with no more pages.
                    if(hasMore) {
                        if(loading) return;
                        adapter.setFooterState(adapter.STATE_LOADING);

                        loadData(pageNum);
                    }
                    else adapter.setFooterState(adapter.STATE_END);
                }
            }
        });
    }

    @Override
    protected void initData()
    {
        super.initData();

        // loadData adds to this container, so initData must have run before the first loadData in
        // onResume, or that call throws.
        disposables=new CompositeDisposable();

        presenter=new FeedBackPresenter();


        // The adapter is given the same feedbacks list and the string "2", matching the status
        // used in the request.
        adapter=new FeedBackRcyAdapter(getContext(),feedbacks,"2");

        adapter.setOnFeedBackClickListener(this);

        rcy_read.setAdapter(adapter);

    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        // Disposing stops any observers still waiting on a request, so late responses do not reach
        // a destroyed view.
        disposables.dispose();


    }

    @Override
    public void onResume()
    {
        super.onResume();

         // Every resume starts over at page 1 with an empty list, so returning from the detail
         // screen reloads from the top.
         feedbacks.clear();
         adapter.notifyDataSetChanged();

         pageNum=1;
         hasMore=true;

         loadData(1);
    }

    /**
     * The parameter hides the pageNum field; only the response listener changes the field.
     */
    void loadData(int pageNum)
    {
        // If no token is stored, an empty string is sent.
        String token= (String) SpUtils.getValue("token","");
        loading=true;

        HashMap<String,Object> map=new HashMap<>();

        map.put("pageNum",pageNum);
        map.put("pageSize",10);
        map.put("status","2");

        FeedBackObserver observer=new FeedBackObserver();

        // Each request gets its own observer, registered before the fetch starts so that
        // onDestroyView can always dispose it.
        disposables.add(observer);

        observer.setView(listener);

        presenter.fetchSuggests(token,map,observer);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_read;
    }
}
