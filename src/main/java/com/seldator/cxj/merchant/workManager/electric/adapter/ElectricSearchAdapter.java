/*
 * Shows order search results, one row per order with its number, start and end times, formatted
 * duration and total money. The list is held by reference and its size is the row count. Clicking
 * a row hands that order's id to a listener set through setOrderClickListener. That listener has
 * the OrderClickListener type declared by the bicycle search adapter.
 */
package com.seldator.cxj.merchant.workManager.electric.adapter;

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
import com.seldator.cxj.merchant.workManager.bicycleManager.adapter.BicycleSearchAdapter;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.BicycleOrderInfo;

import java.util.List;

public class ElectricSearchAdapter extends RecyclerView.Adapter<ElectricSearchAdapter.OrderViewHolder> {

    List<BicycleOrderInfo.DataBean> orders;

    private Context context;
    BicycleSearchAdapter.OrderClickListener orderClickListener;


    public ElectricSearchAdapter(Context context, List<BicycleOrderInfo.DataBean> orders) {
        this.context = context;
        this.orders = orders;
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, @SuppressLint("RecyclerView") int position) {

        // Appending "" turns whatever type each getter returns into text for setText.
        holder.orderNumText.setText(orders.get(position).getOrder_number() + "");
        holder.startTimeText.setText(orders.get(position).getStart_time() + "");
        holder.endTimeText.setText(orders.get(position).getEnd_time() + "");
        // The order duration is narrowed to int before SessionUtils.formatDuration turns it into
        // display text.
        int duration = (int) orders.get(position).getOrder_when_long();
        holder.durationText.setText(SessionUtils.formatDuration(duration));
        holder.totalText.setText(orders.get(position).getTotal_money() + "元");
        // The listener is called with the id of the order at the position captured when this row
        // was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderClickListener.onOrderClick(orders.get(position).getId());
            }
        });
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the bicycle order item layout; the adapter has a single view type.
        return new OrderViewHolder(LayoutInflater.from(context).inflate(R.layout.item_bicycle_search_order, parent, false));
    }

    public void setOrderClickListener(BicycleSearchAdapter.OrderClickListener orderClickListener) {
        this.orderClickListener = orderClickListener;
    }

    @Override
    public int getItemCount() {
        // Both branches give the list size, so an empty list shows no rows.
        return orders.size() == 0 ? 0 : orders.size();
    }

    public interface OrderSelectListener {
        void onOrderSelect(String orderId);
    }

    /**
     * Holds the five text views of an order row, looked up once in the constructor so binding does
     * not repeat findViewById.
     */
    class OrderViewHolder extends RecyclerView.ViewHolder {
        TextView orderNumText;
        TextView startTimeText;
        TextView endTimeText;
        TextView durationText;
        TextView totalText;

        public OrderViewHolder(View view) {
            super(view);
            orderNumText = (TextView) view.findViewById(R.id.tv_item_bicycle_order_num);
            startTimeText = (TextView) view.findViewById(R.id.tv_item_bicycle_order_startTime);
            endTimeText = (TextView) view.findViewById(R.id.tv_item_bicycle_order_endTime);
            durationText = (TextView) view.findViewById(R.id.tv_item_bicycle_order_time);
            totalText = (TextView) view.findViewById(R.id.tv_item_bicycle_order_total_amount);
        }
    }
}
