/*
 * Shows bill summary rows, one per SumListBean. Each row gives a vehicle type built from a rider
 * limit, the number of rides and the summed amount in yuan; rows are display only, with no click
 * handling.
 */
package com.seldator.cxj.merchant.workManager.bicycleManager.adapter;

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

public class BicycleBillAdapter extends RecyclerView.Adapter<BicycleBillAdapter.BillViewHolder> {
    private Context context;
    private List<BicycleBillInfo.DataBean.SumListBean> bills;

    public BicycleBillAdapter(Context context, List<BicycleBillInfo.DataBean.SumListBean> bills) {
        this.context = context;
        this.bills = bills;
    }

    @Override
    public void onBindViewHolder(@NonNull BillViewHolder holder, int i) {
        // getLimitNum is shown as a seat count: 2 displays as "车辆类型:2人车", a two-person vehicle.
        holder.typeView.setText("车辆类型:"+ bills.get(i).getLimitNum()+"人车");
        holder.useNumView.setText(bills.get(i).getOrderNum()+"车次");
        holder.amountView.setText(bills.get(i).getSumTotal()+"元");
    }

    @NonNull
    @Override
    public BillViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BillViewHolder(LayoutInflater.from(context).inflate(R.layout.item_bicycle_bill,parent,false));
    }

    @Override
    public int getItemCount() {
        // Returns the list size; an empty list gives zero rows.
        return bills.size() == 0 ? 0: bills.size();
    }

    class BillViewHolder extends RecyclerView.ViewHolder {
        TextView typeView;
        TextView useNumView;
        TextView amountView;
        public BillViewHolder(@NonNull View itemView) {
            super(itemView);
            typeView = itemView.findViewById(R.id.tv_item_bicycle_type);
            useNumView = itemView.findViewById(R.id.tv_item_bicycle_useNum);
            amountView = itemView.findViewById(R.id.tv_item_bicycle_amount);
        }
    }
}
