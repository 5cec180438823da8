/*
 * Shows order search results as a flat list of order rows followed by one footer row for loading
 * or end-of-list state. getItemCount adds one slot for the footer and getItemViewType marks that
 * last slot. onBindViewHolder then fills either the footer, according to footerMode, or an order
 * row with its number, trade time, total amount and usage duration. Tapping an order row opens the
 * order detail screen for that order.
 */
package com.seldator.cxj.merchant.workManager.sightseeingBus.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.workManager.sightseeingBus.data.OrderSearchInfo;
import com.seldator.cxj.merchant.workManager.sightseeingBus.ui.OrderRecordDetailActivity;

import java.util.List;

public class OrderSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * These footer modes go to setFooterMode; being final with constant values, they work as
     * switch labels in onBindViewHolder.
     */
    public final int modeVisible = 1;
    public final int modeHidden = 2;
    public final int modeEnd = 3;
    private int footerMode = modeHidden;
    private List<OrderSearchInfo.DataBean.ListBean> orderList;
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    public OrderSearchAdapter(Context context, List<OrderSearchInfo.DataBean.ListBean> orderList) {
        this.context = context;
        this.orderList = orderList;
    }
    /**
     * Rebinds everything because the footer reads footerMode only while binding.
     */
    public void setFooterMode(int mode) {
        this.footerMode = mode;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the same row and footer layouts as NewRecordRecyclerViewAdapter, so the holders
        // look up the same view ids.
        if(viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.station_managert_recycler_foot_view,parent,false);
            return new OrderSearchAdapter.FooterViewHolder(view);
        }else if(viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.station_manager_record_detail_item,parent,false);
            return new OrderSearchAdapter.RecordViewHolder(view);
        }
        // Not reached, since getItemViewType returns only the two types above.
        return null;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Loading shows the spinner and text. Hidden keeps them INVISIBLE so the footer holds its
        // height. End replaces them with the end text. Any other mode leaves the views as last
        // bound.
        if(holder instanceof  FooterViewHolder){
            FooterViewHolder f = (FooterViewHolder)holder;
            switch (footerMode) {
                case modeVisible:
                    f.progressBar.setVisibility(View.VISIBLE);
                    f.footerText.setVisibility(View.VISIBLE);
                    f.endText.setVisibility(View.GONE);
                    break;
                case modeHidden:
                    f.progressBar.setVisibility(View.INVISIBLE);
                    f.footerText.setVisibility(View.INVISIBLE);
                    f.endText.setVisibility(View.GONE);
                    break;
                case modeEnd:
                    f.progressBar.setVisibility(View.GONE);
                    f.footerText.setVisibility(View.GONE);
                    f.endText.setVisibility(View.VISIBLE);
                    break;
            }
        }else if(holder instanceof RecordViewHolder) {
            RecordViewHolder recordViewHolder = (RecordViewHolder) holder;

            // Positions that reach this branch are below orderList.size(), because the last slot
            // is the footer.
            recordViewHolder.orderNumber.setText("订单编号:"+orderList.get(position).getOrderNumber());
            recordViewHolder.tradeTime.setText("交易时间:"+orderList.get(position).getEndTime());
            recordViewHolder.orderTotalMoney.setText("总金额:￥"+orderList.get(position).getTotalMoney());

            long orderWhenLong = orderList.get(position).getOrderWhenLong();
            // A zero duration clears useTime, so a reused row does not keep an old value.
            if(orderWhenLong != 0) {
                // show the duration as h:m:s
                StringBuilder orderWhenStringBuilder = new StringBuilder();
                // Builds right to left: 3600 gives "0", then "0:0", then "1:0:0". Fields are not
                // padded to two digits.
                for(int i=2; i>0; i-- ) {
                    orderWhenStringBuilder.insert(0,orderWhenLong % 60+(i % 2 == 1? ":" : ""));
                    orderWhenLong = orderWhenLong/60;
                }
                orderWhenStringBuilder.insert(0,orderWhenLong+":");
                recordViewHolder.useTime.setText(orderWhenStringBuilder.toString());
            } else {
                recordViewHolder.useTime.setText("");
            }
            recordViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the order at the position captured at bind time and passes its id as
                    // the "orderId" extra.
                    context.startActivity(new Intent(context, OrderRecordDetailActivity.class).putExtra("orderId",orderList.get(position).getOrderId()));
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // Always one more than the number of results, so an empty search still shows the footer.
        return orderList.size()+1;
    }
    @Override
    public int getItemViewType(int position) {
        // Only the last slot is the footer; every earlier slot is an order.
        if(position+1 == getItemCount()) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }
    static class FooterViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;
        TextView footerText;
        TextView endText;
        public FooterViewHolder(View v) {
            super(v);
            progressBar = itemView.findViewById(R.id.pb_footer);
            footerText = itemView.findViewById(R.id.tv_footer);
            endText = itemView.findViewById(R.id.tv_theEnd);
        }
    }
    class RecordViewHolder extends RecyclerView.ViewHolder {
        TextView tradeTime;
        TextView useTime;
        TextView orderTotalMoney;
        TextView orderNumber;
        public RecordViewHolder(View view) {
            super(view);
            tradeTime = view.findViewById(R.id.tv_recordItem_tradeTime);
            orderTotalMoney = view.findViewById(R.id.tv_recordItem_orderTotalMoney);
            useTime = view.findViewById(R.id.tv_recordItem_useTime);
            orderNumber = view.findViewById(R.id.tv_recordItem_orderNumber);
        }
    }
}
