/*
 * Shows order entries in a RecyclerView, one items_order row per entry. onCreateViewHolder
 * inflates a row, and its holder looks up the row's views once. onBindViewHolder then fills those
 * views from the entry at that position, adding fixed Chinese labels. Tapping any row opens
 * OrderDetailActivity with a plain Intent that carries no extras.
 */
package com.seldator.cxj.merchant.ui.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.data.bean.OrderItemInfo;
import com.seldator.cxj.merchant.ui.order.activity.OrderDetailActivity;

import java.util.List;

public class OrderRecyclerViewItemAdapter extends RecyclerView.Adapter<OrderRecyclerViewItemAdapter.ItemViewHolder> {
    private Context context;
    /**
     * Shared with the caller by reference, so entries the caller appends show up after
     * notifyDataSetChanged.
     */
    private List<OrderItemInfo> items;

    public OrderRecyclerViewItemAdapter(Context context , List<OrderItemInfo> items) {
        this.context=context;
        this.items =items;
    }


    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // Passing the parent with attachToRoot false gives the row its layout params from the
        // RecyclerView and leaves attaching it to the RecyclerView.
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.items_order,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder itemViewHolder, int i) {
        if (items!=null){
            // Example: a price of 120 shows as ￥120, and an amount of 3 shows as 数量:3.
            itemViewHolder.tradingTime.setText("交易时间:"+items.get(i).getTradingTime());
            itemViewHolder.price.setText("￥"+items.get(i).getPrice());
            itemViewHolder.amount.setText("数量:"+items.get(i).getAmount());
            itemViewHolder.orderReference.setText(items.get(i).getOrderReference());
            itemViewHolder.orderStatus.setText(items.get(i).getOrderStatus());
        }

        // The listener is set on every bind, replacing the one left from the row's previous
        // position.
        itemViewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context,OrderDetailActivity.class));
            }
        });


    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout itemLayout;
        TextView orderReference,tradingTime,price,amount,orderStatus;
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.rl_orderItems);
            orderReference = itemView.findViewById(R.id.text_OrderReference);
            tradingTime = itemView.findViewById(R.id.text_tradingTime);
            price = itemView.findViewById(R.id.text_orderPrice);
            amount = itemView.findViewById(R.id.text_orderAmount);
            orderStatus = itemView.findViewById(R.id.text_orderStatus);
        }
    }
}
