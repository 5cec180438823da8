/*
 * Shows a vertical list of ticket entries built from eight fixed sample items. initView creates
 * the adapter over the ticketsList field and attaches it with a linear layout manager. loadData
 * then appends the items and notifies the adapter, so it depends on initView having already set
 * adapter.
 */
package com.seldator.cxj.merchant.ui.order.fragment.order;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseFragment;
import com.seldator.cxj.merchant.data.bean.TicketsItemsInfo;
import com.seldator.cxj.merchant.ui.order.adapter.TicketsRecyclerViewItemsAdapter;

import java.util.ArrayList;
import java.util.List;

public class SecondaryConsumerOrderFragment extends BaseFragment {
    @BindView(R.id.recyclerView_tickets)
    RecyclerView recyclerView;
    TicketsRecyclerViewItemsAdapter adapter;
    /**
     * Backing list handed to the adapter; it is never cleared, so each loadData call appends
     * another eight entries.
     */
    List<TicketsItemsInfo> ticketsList = new ArrayList<>();
    TicketsItemsInfo currentItem;
    @Override
    protected void loadData() {
        // Fills the list with fixed sample ticket entries
        for (int i = 0; i < 8; i++) {
            currentItem = new TicketsItemsInfo();
            // True only for i = 0 and i = 5, so two of the eight entries get the first name,
            // price, unshelved state and a pending count of "0", and the other six get the shelved
            // variant with "3".
            if (i % 5 == 0) {
                currentItem.setTicketsName("成人票(旺季)");
                currentItem.setTicketsPrice("平台价格:￥180");
                currentItem.setShelves(false);
                currentItem.setUnDisposeOrderNum("0");
            } else {
                currentItem.setShelves(true);
                currentItem.setTicketsName("玻璃桥");
                currentItem.setTicketsPrice("平台价格:￥120");
                currentItem.setUnDisposeOrderNum("3");
            }
            ticketsList.add(currentItem);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void initView() {

        adapter = new TicketsRecyclerViewItemsAdapter(getContext(), ticketsList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tickets;
    }
}
