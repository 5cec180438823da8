/*
 * Lists tent bill summaries, one row per SumListBean, using the bicycle bill item layout. Each row
 * shows the tent capacity in people, how many times it was rented, and the summed amount in yuan.
 * TentCheckBillActivity passes its own billList and calls notifyDataSetChanged after refilling it.
 */
package com.seldator.cxj.merchant.workManager.tent.adapter;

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

/**
 * 帐篷账单adapter
 */
public class TentBillAdapter extends RecyclerView.Adapter<TentBillAdapter.BillViewHolder> {

    private Context context;
    /**
     * Shared with the owner, not copied, so rows show the owner's later changes once the owner
     * notifies the adapter.
     */
    private List<BicycleBillInfo.DataBean.SumListBean> sumList;

    public TentBillAdapter(Context context, List<BicycleBillInfo.DataBean.SumListBean> sumList) {
        this.context = context;
        this.sumList = sumList;
    }

    @Override
    public void onBindViewHolder(@NonNull BillViewHolder holder, int position) {
        // The three values are read from the same item at each bind. The labels are fixed text and
        // the values are appended as returned.
        holder.typeText.setText("帐篷类型:" + sumList.get(position).getLimitNum() + "人");
        holder.useNumText.setText("租借帐篷:" + sumList.get(position).getOrderNum() + "次");
        holder.amountText.setText("金额:" + sumList.get(position).getSumTotal() + "元");
    }

    @NonNull
    @Override
    public BillViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BillViewHolder(LayoutInflater.from(context).inflate(R.layout.item_bicycle_bill, parent, false));
    }

    @Override
    public int getItemCount() {
        // Returns the list size either way. The list itself must not be null.
        return sumList.size() == 0 ? 0 : sumList.size();
    }

    class BillViewHolder extends RecyclerView.ViewHolder {

        TextView typeText, useNumText, amountText;

        public BillViewHolder(@NonNull View itemView) {
            super(itemView);
            typeText = itemView.findViewById(R.id.tv_item_bicycle_type);
            useNumText = itemView.findViewById(R.id.tv_item_bicycle_useNum);
            amountText = itemView.findViewById(R.id.tv_item_bicycle_amount);
        }
    }
}
