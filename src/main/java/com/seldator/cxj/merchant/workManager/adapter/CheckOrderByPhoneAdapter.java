/*
 * Shows the orders found for a phone number in a RecyclerView, one row per DataBean. A tapped row
 * reports its order type, id and status to the listener set through setOnOrderClickListener. The
 * constructor keeps a reference to the caller's list, so changes to it show once the caller
 * notifies the adapter.
 */
package com.seldator.cxj.merchant.workManager.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldator.cxj.merchant.R;
import com.seldator.ble.merchant.utils.SessionUtils;
import com.seldator.cxj.merchant.workManager.data.GetOrderByPhoneInfo;

import java.util.List;

public class CheckOrderByPhoneAdapter extends RecyclerView.Adapter<CheckOrderByPhoneAdapter.OrderViewHolder> {
    List<GetOrderByPhoneInfo.DataBean> orders;
    private Context context;
    /**
     * Called on every row tap with no null check, so it must be set before rows can be clicked.
     */
    OnOrderClickListener listener;
    public interface OnOrderClickListener {
        void onOrderClick(String orderType, String orderId, String orderStatus);
    }
    public CheckOrderByPhoneAdapter(Context context, List<GetOrderByPhoneInfo.DataBean> orders) {
        this.context = context;
        this.orders = orders;
    }

    /**
     * Fills the row's five text views. Each value is turned into text by string concatenation, so
     * a null field would show as the text null.
     */
    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder,@SuppressLint("RecyclerView") int position) {
        Log.e("order","onBindViewHolder");
        holder.orderNumber.setText(orders.get(position).getOrder_number()+"");
        holder.startTime.setText(orders.get(position).getStart_time()+"");
        holder.endTime.setText(orders.get(position).getEnd_time()+"");
        // The duration is narrowed to int before SessionUtils.formatDuration formats it.
        int orderWhenLong = (int) orders.get(position).getOrder_when_long();
        holder.orderTime.setText(SessionUtils.formatDuration(orderWhenLong));
        // The total gets a 元 (yuan) suffix.
        holder.totalAmount.setText(orders.get(position).getTotal_money()+"元");
        // The handler uses the position captured at bind time, not the holder's current position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onOrderClick(orders.get(position).getOrder_type(),orders.get(position).getId(),orders.get(position).getOrder_status());
            }
        });

    }

    @NonNull
    @Override
    public CheckOrderByPhoneAdapter.OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.e("order","onCreateViewHolder");
        View view = LayoutInflater.from(context).inflate(R.layout.item_bicycle_search_order, parent, false);
        return new OrderViewHolder(view);
    }

    public void setOnOrderClickListener(OnOrderClickListener listener){
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Returns the list size; the list must be non-null.
        return orders.size()==0?0:orders.size();
    }

    /**
     * Caches the five text views of item_bicycle_search_order once for each inflated row.
     */
    class OrderViewHolder extends RecyclerView.ViewHolder {
        TextView orderNumber;
        TextView startTime;
        TextView endTime;
        TextView orderTime;
        TextView totalAmount;

        public OrderViewHolder(View itemView) {
            super(itemView);
            orderNumber = (TextView) itemView.findViewById(R.id.tv_item_bicycle_order_num);
            startTime = (TextView) itemView.findViewById(R.id.tv_item_bicycle_order_startTime);
            endTime = (TextView) itemView.findViewById(R.id.tv_item_bicycle_order_endTime);
            orderTime = (TextView) itemView.findViewById(R.id.tv_item_bicycle_order_time);
            totalAmount = (TextView) itemView.findViewById(R.id.tv_item_bicycle_order_total_amount);
        }

    }
}
