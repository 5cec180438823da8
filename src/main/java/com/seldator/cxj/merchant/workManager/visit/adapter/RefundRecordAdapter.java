/*
 * Shows refund records in a RecyclerView, each with route name, merchant order number, purchase
 * date, order total, refund amount and who made the refund, followed by a footer row for the
 * loading, idle or end state. setDisplayMode stores the footer mode and redraws the list.
 * getItemCount and getItemViewType place the footer after the last record, and onBindViewHolder
 * fills each row by its holder type. These rows take no clicks.
 */
package com.seldator.cxj.merchant.workManager.visit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.workManager.visit.bean.VisitRefundRecordInfo;

import java.util.List;

public class RefundRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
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
     * The caller's list, held by reference, so its changes appear only after a notify call.
     */
    private List<VisitRefundRecordInfo.Data.ListData> records;

    private Context context;

    /**
     * Starts hidden, so the footer keeps its space but shows nothing.
     */
    private int displayMode = stateHidden;

    public RefundRecordAdapter(Context context, List<VisitRefundRecordInfo.Data.ListData> records) {
        this.records = records;
        this.context = context;
    }

    /**
     * notifyDataSetChanged rebinds every row, so the footer picks up the new mode immediately.
     */
    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
        notifyDataSetChanged();
    }

    /**
     * Holds the footer's progress bar, the text shown while loading and the end text.
     */
    static class RefundRecordFooterHolder extends RecyclerView.ViewHolder{

        ProgressBar progressBar;
        TextView footerText;
        TextView endText;

        public RefundRecordFooterHolder(View v){
            super(v);
            progressBar = itemView.findViewById(R.id.pb_footer);
            footerText = itemView.findViewById(R.id.tv_footer);
            endText = itemView.findViewById(R.id.tv_theEnd);
        }
    }

    /**
     * Holds the six text views of one record row, looked up once when the holder is created rather
     * than on every bind.
     */
    class RefundRecordItemHolder extends RecyclerView.ViewHolder{
        TextView lineNameText;
        TextView orderNumText;
        TextView buyDateText;
        TextView totalMoneyText;
        TextView refundMoneyText;
        TextView refundByText;
        public RefundRecordItemHolder(@NonNull View itemView) {
            super(itemView);
            lineNameText = itemView.findViewById(R.id.tv_item_visitLineName);
            orderNumText = itemView.findViewById(R.id.tv_item_visitOrderNum);
            buyDateText = itemView.findViewById(R.id.tv_item_visitOrderBuyDate);
            totalMoneyText = itemView.findViewById(R.id.tv_item_visitOrderTotalMoney);
            refundMoneyText = itemView.findViewById(R.id.tv_item_visitOrderRefundMoney);
            refundByText = itemView.findViewById(R.id.tv_item_visitRefundBy);
        }
    }

    /**
     * 根据type创建相对应的viewHolder
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Picks the layout by the type from getItemViewType, which is the footer only for the last
        // position.
        if (viewType == TYPE_FOOTER){
            View footerView = LayoutInflater.from(context).inflate(R.layout.station_managert_recycler_foot_view, parent, false);
            return new RefundRecordFooterHolder(footerView);
        }else if (viewType == TYPE_ITEM){
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_refund_record, parent, false);
            return new RefundRecordItemHolder(itemView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RefundRecordFooterHolder) {
            // A mode other than the three listed matches no case and leaves the footer views as
            // they were.
            switch (displayMode){
                case stateLoading:
                    ((RefundRecordFooterHolder) holder).progressBar.setVisibility(View.VISIBLE);
                    ((RefundRecordFooterHolder) holder).footerText.setVisibility(View.VISIBLE);
                    ((RefundRecordFooterHolder) holder).endText.setVisibility(View.GONE);
                    break;
                // INVISIBLE hides the progress bar and text but keeps their space.
                case stateHidden:
                    ((RefundRecordFooterHolder) holder).progressBar.setVisibility(View.INVISIBLE);
                    ((RefundRecordFooterHolder) holder).footerText.setVisibility(View.INVISIBLE);
                    ((RefundRecordFooterHolder) holder).endText.setVisibility(View.GONE);
                    break;
                case stateEnd:
                    ((RefundRecordFooterHolder) holder).progressBar.setVisibility(View.GONE);
                    ((RefundRecordFooterHolder) holder).footerText.setVisibility(View.GONE);
                    ((RefundRecordFooterHolder) holder).endText.setVisibility(View.VISIBLE);
                    break;
            }
        }else if (holder instanceof RefundRecordItemHolder){
            // position indexes records directly because the footer always sits after the last
            // record.
            RefundRecordItemHolder itemHolder = (RefundRecordItemHolder) holder;
            // Each value is joined to a fixed label by concatenation, so a null object value shows
            // as the text null.
            itemHolder.lineNameText.setText("线路名称:" + records.get(position).getName());
            itemHolder.orderNumText.setText("商户订单编号:" + records.get(position).getMerchantNumber());
            itemHolder.totalMoneyText.setText("订单总额:" + records.get(position).getTotalMoney());
            itemHolder.refundMoneyText.setText("退款金额:" + records.get(position).getRefundMoney());
            itemHolder.buyDateText.setText("购票时间:" + records.get(position).getBuyDate());
            itemHolder.refundByText.setText("退款者:" + records.get(position).getRefundBy());
        }
    }

    @Override
    public int getItemCount() {
        // Adds the footer row, so an empty list still yields a count of 1.
        return records.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: 4 records give a count of 5, so position 4 satisfies 4 + 1 == 5 and is the
        // footer.
        return position + 1 == getItemCount() ? TYPE_FOOTER : TYPE_ITEM;
    }
}
