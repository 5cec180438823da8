/*
 * Shows one row per bill summary from the list handed to the constructor, with the vehicle kind,
 * rental count and money total for that summary. The list is held by reference, so the owner
 * changes it and then notifies the adapter. Rows are inflated from the bicycle bill layout, and
 * the holder looks up their three text views once.
 */
package com.seldator.cxj.merchant.workManager.electric.adapter;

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

public class ElectricBillAdapter extends RecyclerView.Adapter<ElectricBillAdapter.BillViewHolder> {

    private List<BicycleBillInfo.DataBean.SumListBean> bills;
    private Context context;

    public ElectricBillAdapter(Context context, List<BicycleBillInfo.DataBean.SumListBean> bills) {
        this.context = context;
        this.bills = bills;
    }

    @Override
    public void onBindViewHolder(@NonNull BillViewHolder holder, int position) {
        // Each label is fixed text with the getter value inserted, so a limit number of 2 shows as
        // "车辆类型:2人车".
        holder.typeText.setText("车辆类型:" + bills.get(position).getLimitNum() + "人车");
        holder.usageText.setText("租借车次:" + bills.get(position).getOrderNum() + "车");
        holder.amountText.setText("金额:" + bills.get(position).getSumTotal() + "元");
    }

    @NonNull
    @Override
    public BillViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BillViewHolder(LayoutInflater.from(context).inflate(R.layout.item_bicycle_bill, parent, false));
    }

    @Override
    public int getItemCount() {
        // Both branches yield the list size, so an empty list simply shows no rows.
        return bills.size() == 0 ? 0 : bills.size();
    }


    class BillViewHolder extends RecyclerView.ViewHolder {
        TextView typeText;
        TextView usageText;
        TextView amountText;

        public BillViewHolder(@NonNull View itemView) {
            super(itemView);
            typeText = itemView.findViewById(R.id.tv_item_bicycle_type);
            usageText = itemView.findViewById(R.id.tv_item_bicycle_useNum);
            amountText = itemView.findViewById(R.id.tv_item_bicycle_amount);
        }
    }
}
