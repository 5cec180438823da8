/*
 * Displays ticket entries in a vertically scrolling list, filled with eight hard-coded sample
 * items. The adapter is built in initView over ticketsList, and loadData appends to that same list
 * and calls notifyDataSetChanged. loadData therefore hits a null adapter if it runs before
 * initView.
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

public class TicketsOrderFragment extends BaseFragment {
    @BindView(R.id.recyclerView_tickets)
    RecyclerView recyclerView;
    TicketsRecyclerViewItemsAdapter adapter;
    List<TicketsItemsInfo> ticketsList = new ArrayList<>();
    TicketsItemsInfo currentItem;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tickets;
    }

    @Override
    protected void loadData() {
        // Fills the list with fixed sample ticket entries
        for (int i = 0; i < 8; i++) {
            currentItem = new TicketsItemsInfo();
            // i % 5 == 0 holds for i = 0 and 5, giving two unshelved entries with a count of "0";
            // i = 1 to 4, 6 and 7 give six shelved entries with "3".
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
        // Redraws the list after the appends; ticketsList is never cleared, so repeated loads keep
        // adding eight rows.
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
}
