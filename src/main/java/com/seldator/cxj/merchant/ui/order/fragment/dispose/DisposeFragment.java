/*
 * Shows orders with status 已核销 in a list built from eight locally created entries. loadData relies
 * on initViews having run first, since it notifies the adapter that initViews creates.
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
 * 已核销订单Fragment
 */

public class DisposeFragment extends BaseFragment {


    @BindView(R.id.recyclerView_tickets)
    RecyclerView recyclerView;

    OrderRecyclerViewItemAdapter adapter;

    /**
     * Created with the fragment and handed to the adapter, which reads it live; entries are only
     * appended to it.
     */
    List<OrderItemInfo> orderItems = new ArrayList<>();
    OrderItemInfo orderItem;

    @Override
    protected void loadData() {
        for (int i = 0; i < 8; i++) {
            orderItem = new OrderItemInfo();
            orderItem.setTradingTime("2019-03-01");
            // The amount comes from the loop index, so the rows show 数量:0 through 数量:7.
            orderItem.setAmount(i + "");
            orderItem.setOrderReference("12345678901");
            orderItem.setPrice("120");
            orderItem.setOrderStatus("已核销");
            orderItems.add(orderItem);
        }
        // One full refresh after all eight adds, instead of a notification for each entry.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initViews() {
        super.initViews();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new OrderRecyclerViewItemAdapter(getContext(), orderItems);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tickets;
    }


    @Override
    public void initListener() {
        super.initListener();
    }
}
