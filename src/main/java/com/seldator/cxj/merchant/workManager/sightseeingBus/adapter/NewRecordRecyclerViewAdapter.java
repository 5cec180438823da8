/*
 * Lists order records grouped under day headers, with a trailing footer that shows loading or
 * end-of-list state. The data list mixes DayInfo headers and DayAmountDetailBean orders in display
 * order. getItemViewType maps each entry to a row type, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills it according to the holder's class. Order rows show the
 * number, trade time, total amount and usage duration, and tapping one opens the order detail
 * screen for that order. Callers change the footer through setFooterMode with the public mode
 * constants, which rebinds all rows.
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
import com.seldator.cxj.merchant.workManager.sightseeingBus.data.DayAmountDetailBean;
import com.seldator.cxj.merchant.workManager.sightseeingBus.data.DayInfo;
import com.seldator.cxj.merchant.workManager.sightseeingBus.ui.OrderRecordDetailActivity;

import java.util.List;

public class NewRecordRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * These are the footer modes passed to setFooterMode; being final with constant values, they
     * can serve as switch labels in onBindViewHolder.
     */
    public final int modeVisible = 1;
    public final int modeHidden = 2;
    public final int modeEnd = 3;
    private int footerMode = modeHidden;

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_DATE = 2;

    private List<Object> dataList;

    public NewRecordRecyclerViewAdapter(Context context, List<Object> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setFooterMode(int mode) {
        this.footerMode = mode;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Position size() is the footer, and every other position is typed by class. Objects that
        // are neither DayInfo nor DayAmountDetailBean still map to TYPE_ITEM and are bound as
        // orders, so the list should hold only these two classes.
        if(position+1 == getItemCount()) {
            return TYPE_FOOTER;
        }else if(dataList.get(position) instanceof DayInfo) {
            return TYPE_DATE;
        }else if(dataList.get(position) instanceof DayAmountDetailBean) {
            return TYPE_ITEM;
        }

        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof DateViewHolder) {
            DateViewHolder dateViewHolder = (DateViewHolder) holder;
            DayInfo dayInfo = (DayInfo) dataList.get(position);
            dateViewHolder.dateText.setText(dayInfo.getDay());
        }else if(holder instanceof RecordViewHolder) {
            RecordViewHolder recordViewHolder = (RecordViewHolder) holder;
            DayAmountDetailBean dayAmountDetailBean = (DayAmountDetailBean) dataList.get(position);
            recordViewHolder.orderNumber.setText("订单编号:"+dayAmountDetailBean.getOrderNumber());
            recordViewHolder.tradeTime.setText("交易时间:"+dayAmountDetailBean.getEndTime());
            recordViewHolder.orderTotalMoney.setText("总金额:￥"+dayAmountDetailBean.getTotalMoney());

            // Read into a local because the loop below divides it down in place.
            long orderWhenLong = dayAmountDetailBean.getOrderWhenLong();
            // When the duration is zero, useTime is cleared so a recycled row does not keep the text
            // of the order it showed before.
            if(orderWhenLong != 0) {
                // show the duration as h:m:s
                StringBuilder orderWhenStringBuilder = new StringBuilder();
                // Works right to left: 7384 gives "4", then "3:4" with 2 left over, then "2:3:4".
                // There is no zero padding, so 65 shows as "0:1:5".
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
                    // Captures the bean bound now, so the click sends the order id of this row as
                    // it was bound, in the "orderId" extra.
                    context.startActivity(new Intent(context, OrderRecordDetailActivity.class).putExtra("orderId",dayAmountDetailBean.getOrderId()));
                }
            });

        }else if(holder instanceof FooterViewHolder){
            FooterViewHolder f = (FooterViewHolder)holder;
            switch (footerMode) {
                // Loading shows the spinner and text. Hidden keeps them INVISIBLE so the footer
                // holds its height. End swaps them for the end text alone.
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
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each view type gets its own layout; the footer layout is the same one
        // CheckRecyclerViewAdapter and OrderSearchAdapter use, with the same view ids.
        if(viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.station_managert_recycler_foot_view,parent,false);
            return new FooterViewHolder(view);
        }else if(viewType == TYPE_DATE) {
            View view = LayoutInflater.from(context).inflate(R.layout.station_record_detail_list_item,parent,false);
            return new DateViewHolder(view);
        }else if(viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.station_manager_record_detail_item,parent,false);
            return new RecordViewHolder(view);
        }
        // Reached only for a type that getItemViewType does not produce.
        return null;
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the footer, so an empty list still shows the footer alone.
        return dataList.size()+1;
    }

    class DateViewHolder extends RecyclerView.ViewHolder {
        TextView dateText;
        public DateViewHolder(View view) {
            super(view);
            dateText = itemView.findViewById(R.id.tv_detailDate);
        }
    }
    class RecordViewHolder extends RecyclerView.ViewHolder {
        TextView tradeTime;
        TextView useTime;
        TextView orderTotalMoney;
        TextView orderNumber;
        public RecordViewHolder(View view) {
            super(view);
            tradeTime = itemView.findViewById(R.id.tv_recordItem_tradeTime);
            orderTotalMoney = itemView.findViewById(R.id.tv_recordItem_orderTotalMoney);
            useTime = itemView.findViewById(R.id.tv_recordItem_useTime);
            orderNumber = itemView.findViewById(R.id.tv_recordItem_orderNumber);
        }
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
    /**
     * Returns the base result, which is RecyclerView.NO_ID, so rows carry no stable ids.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }
}
