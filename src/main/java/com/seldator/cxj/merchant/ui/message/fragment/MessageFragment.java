/*
 * Fragment that fills a RecyclerView with MessageBean entries. initView sets a vertical list and
 * an adapter that shares messageList, and loadData appends to that list and notifies the adapter.
 */
package com.seldator.cxj.merchant.ui.message.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseFragment;
import com.seldator.cxj.merchant.base.MyApplication;
import com.seldator.cxj.merchant.data.bean.MessageBean;
import com.seldator.cxj.merchant.ui.message.adapter.MessageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list of messages; the only entry added here comes from MyApplication.latestMessage.
 */
public class MessageFragment extends BaseFragment {
    @BindView(R.id.rcy_msg)
    RecyclerView rcy_msg;

    private MessageAdapter adapter;
    private List<MessageBean> messageList = new ArrayList<>();


    @Override
    protected void loadData() {
        // Each call appends a new entry without clearing, so calling loadData twice with the same
        // latestMessage shows two identical rows.
        MessageBean message = new MessageBean();
        message.setMsg(MyApplication.latestMessage);
        messageList.add(message);
        // Needs the adapter made in initView; the adapter reads messageList directly, so notifying
        // is enough to show the new row.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initView() {
        super.initView();
        rcy_msg.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MessageAdapter(getContext(), messageList);
        rcy_msg.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void refresh() {
        super.refresh();
    }
}
