/*
 * Shows a vertical list of orders in the fragment's RecyclerView, filled with eight generated
 * orders that all carry the same status string. initView builds the adapter over the shared
 * orderItems list, and loadData appends to that list and then notifies the adapter. The loading,
 * empty, message and listener hooks are left empty.
 */
package com.seldator.cxj.merchant.ui.order.fragment.dispose;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseFragment;
import com.seldator.cxj.merchant.data.bean.OrderItemInfo;
import com.seldator.cxj.merchant.ui.order.adapter.OrderRecyclerViewItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class UnRefundFragment extends BaseFragment {
    @BindView(R.id.recyclerView_tickets)
    RecyclerView recyclerView;
    OrderRecyclerViewItemAdapter adapter;
    /**
     * The adapter holds this same list, so items added here show up once notifyDataSetChanged
     * runs.
     */
    List<OrderItemInfo> orderItems = new ArrayList<>();
    OrderItemInfo currentItem;

    @Override
    public void onMessage(String message) {

    }

    // Fills the list with sample orders
    @Override
    protected void loadData() {
        // Appends eight orders with amounts "0" through "7"; a second call adds eight more rather
        // than replacing them.
        for (int i = 0; i < 8; i++) {
            currentItem = new OrderItemInfo();
            currentItem.setTradingTime("2019-03-01");
            currentItem.setAmount("" + i);
            currentItem.setOrderReference("10000000001");
            currentItem.setPrice("120");
            currentItem.setOrderStatus("未退款");
            orderItems.add(currentItem);
        }
        // adapter is null until initView runs, so this line needs initView to have run first.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new OrderRecyclerViewItemAdapter(getContext(), orderItems);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tickets;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty() {

    }
}
