/*
 * Shows search results as order rows and reports the tapped row's order id to OrderClickListener.
 * Each row shows order number, start and end time, duration formatted by
 * SessionUtils.formatDuration, total in yuan and the upper-cased plate. Both setters write the one
 * listener field, which must be set before the first tap.
 */
package com.seldator.cxj.merchant.workManager.bicycleManager.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldator.cxj.merchant.R;
import com.seldator.ble.merchant.utils.SessionUtils;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.BicycleOrderInfo;

import java.util.List;

public class BicycleSearchAdapter extends RecyclerView.Adapter<BicycleSearchAdapter.OrderViewHolder> {
    private Context context;
    List<BicycleOrderInfo.DataBean> orders;
    OrderClickListener clickListener;
    public BicycleSearchAdapter(Context context,List<BicycleOrderInfo.DataBean> orders) {
        this.context = context;
        this.orders = orders;
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, @SuppressLint("RecyclerView") int i) {
        // The empty-string prefix turns the value into text, so a numeric value never reaches
        // setText as a resource id.
        holder.orderNumView.setText(""+orders.get(i).getOrder_number());
        holder.startTimeView.setText(""+orders.get(i).getStart_time());
        holder.endTimeView.setText(""+orders.get(i).getEnd_time());
        // The cast keeps only the int range of the value, so durations must fit in an int before
        // formatting.
        int seconds = (int) orders.get(i).getOrder_when_long();
        holder.durationView.setText(SessionUtils.formatDuration(seconds));
        holder.totalAmountView.setText(orders.get(i).getTotal_money()+"元");
        // getLicense_plate must not be null; upper-casing follows the default locale.
        holder.plateView.setText(orders.get(i).getLicense_plate().toUpperCase());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the id of the order at index i, captured when the row was bound.
                clickListener.onOrderClick(orders.get(i).getId());
            }
        });
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OrderViewHolder(LayoutInflater.from(context).inflate(R.layout.item_bicycle_search_order,parent,false));
    }

    public void setOrderClickListener(OrderClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /** The name the rental and electric searches call setOrderClickListener by. */
    public void setOnOrderClickListener(OrderClickListener clickListener) {
        setOrderClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        // Returns the list size; an empty list gives zero rows.
        return orders.size() == 0 ? 0:orders.size();
    }

    class OrderViewHolder extends RecyclerView.ViewHolder {
        TextView orderNumView;
        TextView startTimeView;
        TextView endTimeView;
        TextView durationView;
        TextView totalAmountView;

        TextView plateView;

        public OrderViewHolder(View itemView) {
            super(itemView);
            orderNumView = itemView.findViewById(R.id.tv_item_bicycle_order_num);
            startTimeView = itemView.findViewById(R.id.tv_item_bicycle_order_startTime);
            endTimeView = itemView.findViewById(R.id.tv_item_bicycle_order_endTime);
            durationView = itemView.findViewById(R.id.tv_item_bicycle_order_time);
            totalAmountView = itemView.findViewById(R.id.tv_item_bicycle_order_total_amount);
            plateView = itemView.findViewById(R.id.tv_item_bicycle_license_plate);
        }
    }

    public interface OrderClickListener {
        void onOrderClick(String orderId);
    }
}
