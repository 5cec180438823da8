/*
 * Lists orders with status 未核销, made from eight entries built in loadData and shown through
 * OrderRecyclerViewItemAdapter in the fragment_tickets layout; the view callbacks do nothing.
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

/**
 * 未核销订单Fragment
 */

public class UnDisposeFragment extends BaseFragment {

    @BindView(R.id.recyclerView_tickets)
    RecyclerView recyclerView;

    OrderRecyclerViewItemAdapter adapter;
    /**
     * Shared by reference with the adapter created in initViews, which is why filling it and then
     * calling notifyDataSetChanged updates the screen.
     */
    List<OrderItemInfo> orderItems = new ArrayList<>();
    OrderItemInfo orderItem;


    @Override
    protected void loadData() {
        for (int i = 0; i < 8; i++) {
            orderItem = new OrderItemInfo();
            orderItem.setTradingTime("2019-03-01");
            // For i = 5 the entry's amount is the string 5, shown as 数量:5.
            orderItem.setAmount(i + "");
            orderItem.setOrderReference("12345678901");
            orderItem.setPrice("120");
            orderItem.setOrderStatus("未核销");
            orderItems.add(orderItem);
        }
        // Requires initViews to have run, since adapter is only assigned there.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new OrderRecyclerViewItemAdapter(getContext(), orderItems);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tickets;
    }

    /**
     * No listeners are set here; row taps are handled inside the adapter.
     */
    @Override
    public void initListener() {

    }

    @Override
    public void dismissLoading() {

    }
}
