/*
 * Shows one row per summary entry of a bill response, with the boat capacity, order count and
 * summed amount. The list is held by reference, so the owner changes it and then calls
 * notifyDataSetChanged to refresh the rows.
 */
package com.seldator.cxj.merchant.workManager.yacht.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.BicycleBillInfo;

import java.util.List;

public class YachtBillAdapter extends RecyclerView.Adapter {
    private List<BicycleBillInfo.DataBean.SumListBean> sumList;
    private Context context;

    public YachtBillAdapter(Context context,List<BicycleBillInfo.DataBean.SumListBean> sumList){
        this.sumList = sumList;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SummaryViewHolder viewHolder = (SummaryViewHolder) holder;
        // Each row reads the entry at its position. For example, limit 4, 12 orders and a total of
        // 60 show the type label with 4, then 12 with the count suffix, then 60 with the currency
        // suffix.
        viewHolder.typeText.setText("电动船类型:"+sumList.get(position).getLimitNum()+"人船");
        viewHolder.countText.setText(sumList.get(position).getOrderNum()+"次");
        viewHolder.amountText.setText(sumList.get(position).getSumTotal()+"元");

    }

    @Override
    public int getItemCount() {
        // The row count equals the list size, and is zero when the list is empty.
        return sumList.size()==0?0:sumList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the row without attaching it, because RecyclerView attaches the row view
        // itself.
        return new SummaryViewHolder(LayoutInflater.from(context).inflate(R.layout.item_yacht_bill,parent,false));
    }

    class SummaryViewHolder extends RecyclerView.ViewHolder{
        TextView typeText,countText,amountText;

        public SummaryViewHolder(@NonNull View itemView) {
            super(itemView);
            typeText = (TextView) itemView.findViewById(R.id.tv_item_yacht_type);
            countText = (TextView) itemView.findViewById(R.id.tv_item_yacht_useNum);
            amountText = (TextView) itemView.findViewById(R.id.tv_item_yacht_amount);
        }
    }
}
