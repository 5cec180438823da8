/*
 * Shows a list of order records in a RecyclerView and always appends one extra footer row after
 * them. getItemCount adds one slot for the footer, getItemViewType marks that last slot,
 * onCreateViewHolder inflates a row or footer layout to match, and onBindViewHolder fills row text
 * from records or sets footer visibility from footerState. setFooterState changes that shared
 * state and rebinds everything. The adapter keeps the caller's list itself rather than a copy, so
 * changes to that list show up once the adapter is notified.
 */
package com.seldator.cxj.merchant.ui.station.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.ui.station.data.DayAmountDetailBean;

import java.util.List;

public class RecordDetailListItemAdapter extends RecyclerView.Adapter {
    /**
     * View types returned by getItemViewType and checked in onCreateViewHolder; the two methods
     * must stay matched.
     */
    private static final int VIEW_TYPE_ITEM = 0;
    private static final int VIEW_TYPE_FOOTER = 1;
    /**
     * Footer states for setFooterState: loading shows the progress bar and footer text, noMore
     * hides both but keeps their space (INVISIBLE), end shows only the end text.
     */
    public final int loadingState = 1;
    public final int noMoreState = 2;
    public final int endState = 3;
    private int footerState = noMoreState;//默认是不显示footer
    private Context context;
    private List<DayAmountDetailBean> records;

    public RecordDetailListItemAdapter(Context context, List<DayAmountDetailBean> records) {
        this.context = context;
        this.records = records;
    }


    /**
     * Any value other than the three states leaves the footer views as they were at their last
     * bind, since the switch has no default. notifyDataSetChanged rebinds every row, not only the
     * footer.
     */
    public void setFooterState(int footerState) {
        this.footerState = footerState;
        notifyDataSetChanged();
    }

    /**
     * With an empty list the count is 1, so position 0 is the footer.
     */
    @Override
    public int getItemViewType(int position) {
        // 最后一个item设置为footerView
        if (position + 1 == getItemCount()) {
            return VIEW_TYPE_FOOTER;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Item positions map straight onto records because the footer is always the last position,
        // so position ranges over 0 to records.size() - 1 here.
        if (holder instanceof RecordItemViewHolder) {
            ((RecordItemViewHolder) holder).totalMoneyView.setText("总金额:￥" + records.get(position).getTotalMoney());
            long orderWhenLong = records.get(position).getOrderWhenLong();
            // When the value is 0 the use-time text is cleared.
            if (orderWhenLong != 0) {
                // Builds hours:minutes:seconds from the value as seconds, without zero padding;
                // e.g. 3725 gives seconds 5 and minutes 2 in the loop, leaves 1 for hours, and
                // shows "1:2:5".
                StringBuilder timeStr = new StringBuilder();
                //秒、分
                int i = 2;
                while (i > 0) {
                    Long l = orderWhenLong % 60;
                    // The colon is added only when i is 1, after the minutes field, so it sits
                    // between minutes and seconds and seconds carry no trailing colon.
                    timeStr.insert(0, l + ((i % 2 == 1) ? ":" : ""));
                    orderWhenLong /= 60;
                    i--;
                }
                //小时
                timeStr.insert(0, orderWhenLong + ":");
                ((RecordItemViewHolder) holder).useTimeView.setText(timeStr.toString());
            } else {
                ((RecordItemViewHolder) holder).useTimeView.setText("");
            }
            ((RecordItemViewHolder) holder).tradeTimeView.setText("交易时间:" + records.get(position).getEndTime());
            ((RecordItemViewHolder) holder).orderNumberView.setText("订单编号:" + records.get(position).getOrderNumber());
        } else if (holder instanceof FooterViewHolder) {
            // View.GONE removes a view from the layout while INVISIBLE keeps its space, which is
            // how the noMore and end states differ.
            switch (footerState) {
                case loadingState:
                    ((FooterViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
                    ((FooterViewHolder) holder).footerText.setVisibility(View.VISIBLE);
                    ((FooterViewHolder) holder).endText.setVisibility(View.GONE);
                    break;
                case noMoreState:
                    ((FooterViewHolder) holder).progressBar.setVisibility(View.INVISIBLE);
                    ((FooterViewHolder) holder).footerText.setVisibility(View.INVISIBLE);
                    ((FooterViewHolder) holder).endText.setVisibility(View.GONE);
                    break;
                case endState:
                    ((FooterViewHolder) holder).progressBar.setVisibility(View.GONE);
                    ((FooterViewHolder) holder).footerText.setVisibility(View.GONE);
                    ((FooterViewHolder) holder).endText.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }


    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.station_managert_recycler_foot_view, parent, false);
            return new FooterViewHolder(view);
        } else if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.station_manager_record_detail_item, parent, false);
            return new RecordItemViewHolder(view);
        }

        // Reached only for a view type other than the two above, which getItemViewType never
        // returns.
        return null;
    }

    @Override
    public int getItemCount() {
        // One more than the record count for the footer; records must not be null.
        return records.size() + 1;
    }


    /**
     * Holds the three footer views looked up once at creation, so binding only changes their
     * visibility.
     */
    static class FooterViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;
        TextView footerText;
        TextView endText;

        public FooterViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.pb_footer);
            footerText = view.findViewById(R.id.tv_footer);
            endText = view.findViewById(R.id.tv_theEnd);
        }
    }

    /**
     * Caches the four row TextViews so onBindViewHolder sets text without repeated lookups.
     */
    static class RecordItemViewHolder extends RecyclerView.ViewHolder {
        TextView tradeTimeView;
        TextView totalMoneyView;
        TextView useTimeView;
        TextView orderNumberView;


        public RecordItemViewHolder(View itemView) {
            super(itemView);

            tradeTimeView = itemView.findViewById(R.id.tv_recordItem_tradeTime);
            totalMoneyView = itemView.findViewById(R.id.tv_recordItem_orderTotalMoney);
            useTimeView = itemView.findViewById(R.id.tv_recordItem_useTime);
            orderNumberView = itemView.findViewById(R.id.tv_recordItem_orderNumber);
        }
    }


}
