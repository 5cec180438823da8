/*
 * Shows orders in a RecyclerView, each with purchase time, rider count, order number and total,
 * followed by a footer row whose loading, idle or end mode is set by setDisplayMode. A click on an
 * order row hands that order to the listener registered through setListener, so the screen that
 * owns the adapter decides what happens next. Rows map to list indices, with the footer at the
 * position after the last order.
 */
package com.seldator.cxj.merchant.workManager.visit.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.workManager.visit.bean.VisitOrderInfo;

import java.util.List;

public class RefundOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Footer modes. As final fields with constant values they work as case labels in
     * onBindViewHolder.
     */
    public final int stateLoading = 1;
    public final int stateHidden = 2;
    public final int stateEnd = 3;
    private static final int TYPE_ITEM = 0;

    private static final int TYPE_FOOTER = 1;
    /**
     * The caller's list, held by reference, so its changes show after a notify call.
     */
    private List<VisitOrderInfo.Data.ListInfo> orders;

    private int displayMode = stateHidden;

    private Context context;

    /**
     * Set through setListener and called from each row's click handler. The handler calls it
     * directly, so it is expected to be set before any row can be clicked.
     */
    OnOrderClickListener listener;
    public RefundOrderAdapter(Context context, List<VisitOrderInfo.Data.ListInfo> orders) {
        this.context = context;
        this.orders = orders;
    }


    /**
     * Stores the footer mode and redraws every row so the footer reflects it right away.
     */
    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
        notifyDataSetChanged();

    }

    /**
     * 需要展示数据的item
     */
    class RefundOrderItemHolder extends RecyclerView.ViewHolder{
        TextView createTimeText;
        TextView userText;
        TextView orderNumText;
        TextView totalText;
        public RefundOrderItemHolder(@NonNull View itemView) {
            super(itemView);
            orderNumText = itemView.findViewById(R.id.tv_item_visit_orderNum);
            totalText = itemView.findViewById(R.id.tv_item_visit_orderTotal);
            userText = itemView.findViewById(R.id.tv_item_visit_orderUser);
            createTimeText = itemView.findViewById(R.id.tv_item_visit_visit_orderCreateTime);
        }
    }

    /**
     * RecyclerView 到底的时候，需要展示提示
     */

    static class RefundOrderFooterHolder extends RecyclerView.ViewHolder{

        ProgressBar progressBar;
        TextView footerText;
        TextView endText;

        public RefundOrderFooterHolder(View v){
            super(v);
            progressBar = itemView.findViewById(R.id.pb_footer);
            footerText = itemView.findViewById(R.id.tv_footer);
            endText = itemView.findViewById(R.id.tv_theEnd);
        }
    }

    /**
     * 根据type创建相对应的viewHolder
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The footer layout holds the progress bar, the loading text and the end text that
        // RefundOrderFooterHolder looks up.
        if (viewType == TYPE_FOOTER){
            View footerView = LayoutInflater.from(context).inflate(R.layout.station_managert_recycler_foot_view, parent, false);
            return new RefundOrderFooterHolder(footerView);
        }else if (viewType == TYPE_ITEM){
            return new RefundOrderItemHolder(LayoutInflater.from(context).inflate(R.layout.item_rcy_visit_refund_order, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (holder instanceof RefundOrderFooterHolder) {
            // There is no default case, so other values leave the footer views unchanged.
            switch (displayMode){
                case stateLoading:
                    ((RefundOrderFooterHolder) holder).progressBar.setVisibility(View.VISIBLE);
                    ((RefundOrderFooterHolder) holder).footerText.setVisibility(View.VISIBLE);
                    ((RefundOrderFooterHolder) holder).endText.setVisibility(View.GONE);
                    break;
                // INVISIBLE keeps the footer's space while hiding its content.
                case stateHidden:
                    ((RefundOrderFooterHolder) holder).progressBar.setVisibility(View.INVISIBLE);
                    ((RefundOrderFooterHolder) holder).footerText.setVisibility(View.INVISIBLE);
                    ((RefundOrderFooterHolder) holder).endText.setVisibility(View.GONE);
                    break;
                case stateEnd:
                    ((RefundOrderFooterHolder) holder).progressBar.setVisibility(View.GONE);
                    ((RefundOrderFooterHolder) holder).footerText.setVisibility(View.GONE);
                    ((RefundOrderFooterHolder) holder).endText.setVisibility(View.VISIBLE);
                    break;
            }
        }else if (holder instanceof RefundOrderItemHolder){
            RefundOrderItemHolder itemHolder = (RefundOrderItemHolder) holder;
            // Values are joined to their labels by string concatenation, so a null object value
            // appears as the text null.
            itemHolder.createTimeText.setText("购买时间:" + orders.get(position).getBuyDate());
            itemHolder.userText.setText("乘车人数:" + orders.get(position).getUserNum());
            itemHolder.orderNumText.setText("订单编号:" + orders.get(position).getOrderNum());
            itemHolder.totalText.setText("订单总额:" + orders.get(position).getTotalMoney());

            // The click passes the whole order object, looked up by the position captured at bind
            // time.
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onOrderSelected(orders.get(position));
                }
            });
        }
    }

    /**
     * Only one listener is kept, and a new call replaces the old one.
     */
    public void setListener(OnOrderClickListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the owner of the adapter to receive the clicked order.
     */
    public interface OnOrderClickListener{
        void onOrderSelected(VisitOrderInfo.Data.ListInfo orderInfo);
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer, so an empty list gives a count of 1.
        return orders.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 orders the count is 6, so position 5 is the footer.
        return position + 1 == getItemCount() ? TYPE_FOOTER : TYPE_ITEM;
    }
}
