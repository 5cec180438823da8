/*
 * Shows a paged list of feedback entries fetched with status "1", using the same scroll-to-end
 * paging as the other feedback list, with a loading dialog on top. Each loadData shows the dialog,
 * and a response dismisses it. The dialog's 30-second timeout calls onTimeout, which shows a
 * toast. onResume resets paging and reloads page 1, and onDestroyView disposes pending observers
 * and drops the dialog.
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
import com.seldator.cxj.merchant.base.BaseFragment;
import com.seldator.ble.merchant.utils.SessionUtils;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.workManager.adapter.FeedBackRcyAdapter;
import com.seldator.cxj.merchant.workManager.data.FeedBackInfo;
import com.seldator.cxj.merchant.workManager.presenter.FeedBackObserver;
import com.seldator.cxj.merchant.workManager.presenter.FeedBackPresenter;
import com.seldator.cxj.merchant.workManager.ui.FeedBackResultActivity;
import com.seldator.cxj.merchant.workManager.ui.widget.TimeoutProgressDialog;
import com.seldator.cxj.merchant.workManager.widget.MyContentLinearLayoutManager;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReadFragment extends BaseFragment implements FeedBackRcyAdapter.OnFeedBackClickListener, SuggestContract.SuggestView, TimeoutProgressDialog.TimeoutListener {

    /**
     * Set false when a response reports no next page, and set true again only in onResume.
     */
    private boolean hasMore = true;
    /**
     * True while a page request is pending.
     */
    private boolean loading;
    /**
     * Written on every scroll event and compared with the item count when scrolling stops.
     */
    int lastVisiblePos;
    private int pageNum = 1;
    @BindView(R.id.rcy_readFeed)
    RecyclerView rcy_read;
    FeedBackRcyAdapter adapter;
    CompositeDisposable disposables;

    TimeoutProgressDialog loadingDialog;
    List<FeedBackInfo.DataBean.ListBean> feedbacks=new ArrayList<>();
    SuggestContract.SuggestPresenter presenter;

    FeedBackObserver.FeedBackView listener=new FeedBackObserver.FeedBackView() {
        @Override
        public void showFeedBack(FeedBackInfo info) {

            // The dialog is dismissed first for every response, whatever its code, so a server
            // error message does not appear under a spinner.
            if(loadingDialog!=null&&loadingDialog.isShowing()) loadingDialog.dismiss();
            loading=false;

            // Code 1 means success, -1 logs the user out with a toast, and any other code shows
            // the server's message.
            if(info.getCode()==1){
                adapter.setFooterState(adapter.STATE_IDLE);

                // New rows are appended, so pages stack in the order they arrive.
                feedbacks.addAll(info.getData().getList());

                adapter.notifyDataSetChanged();

                // pageNum moves on only after a successful page that reports a next page; for
                // example, page 1 with a next page leaves pageNum at 2 for the next scroll.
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
            if(loadingDialog!=null&&loadingDialog.isShowing()) loadingDialog.dismiss();
            loading=false;
            showToast(message);
        }
    };


    @Override
    public void onReplyClick(FeedBackInfo.DataBean.ListBean bean) {
        Bundle bundle=new Bundle();

        bundle.putSerializable("info",bean);

        startActivity(new Intent(getActivity(),FeedBackResultActivity.class).putExtra("bundle",bundle));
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
                // Position of the last row at least partly on screen.
                lastVisiblePos=layoutManager.findLastVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // The next page loads only when scrolling stops with the last adapter position
                // visible; for example, with 11 items, lastVisiblePos must be 10.
                if(newState==RecyclerView.SCROLL_STATE_IDLE&&lastVisiblePos+1==adapter.getItemCount())
                {
                    if(hasMore) {
                        if(loading) return;
                        // Footer state 1 is set before a request, 2 after a successful page, and 3
                        // when there are no more pages.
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

        // loadData adds to this container, so initData must run before the first loadData from
        // onResume.
        disposables=new CompositeDisposable();

        presenter=new FeedBackPresenter();

        // The timeout is 30 * 1000 = 30000 milliseconds, and it reports back to onTimeout in this
        // fragment.
        loadingDialog=TimeoutProgressDialog.create(getContext(),30*1000L,this::onTimeout);

        // The string "1" matches the status sent in loadData.
        adapter=new FeedBackRcyAdapter(getContext(),feedbacks,"1");

        adapter.setOnFeedBackClickListener(this);

        rcy_read.setAdapter(adapter);

    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        // Disposing cancels observers that are still pending, so no response is delivered after
        // the view is gone.
        disposables.dispose();

        if(loadingDialog!=null)
        {
            if(loadingDialog.isShowing()) loadingDialog.dismiss();

            // With the dialog nulled, later loadData calls skip showing it, and the response
            // listener skips dismissing it.
            loadingDialog=null;
        }

    }

    @Override
    public void onResume()
    {
        super.onResume();

         // Each resume starts over: the list is cleared and paging is reset before page 1 is
         // requested.
         feedbacks.clear();
         adapter.notifyDataSetChanged();

         pageNum=1;
         hasMore=true;

         loadData(1);
    }

    /**
     * The parameter hides the pageNum field; the field changes only in the response listener.
     */
    void loadData(int pageNum)
    {
        String token= (String) SpUtils.getValue("token","");

        HashMap<String,Object> map=new HashMap<>();

        map.put("pageNum",pageNum);
        map.put("pageSize",10);
        map.put("status","1");

        FeedBackObserver observer=new FeedBackObserver();

        // The observer is registered before the fetch so that onDestroyView can dispose it.
        disposables.add(observer);

        observer.setView(listener);

        loading=true;

        presenter.fetchSuggests(token,map,observer);

        // The dialog is shown after the fetch has been started.
        if(loadingDialog!=null) loadingDialog.show();
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_read;
    }

    @Override
    public void onTimeout(TimeoutProgressDialog dialog) {
        // Only shows a toast.
        Toast.makeText(getContext(),"连接超时....",Toast.LENGTH_SHORT).show();
    }
}
