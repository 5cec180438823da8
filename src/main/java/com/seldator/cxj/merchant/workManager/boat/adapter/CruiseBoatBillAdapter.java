/*
 * Shows one row per bill summary entry, each giving the boat capacity, how many rentals it had and
 * their total amount. The numbers come from the entry's getters and are joined into fixed Chinese
 * labels. The adapter only reads the list passed to its constructor and has no click handling.
 */
package com.seldator.cxj.merchant.workManager.boat.adapter;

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
 * @class describe 游船账单详情Adapter
 */
public class CruiseBoatBillAdapter extends RecyclerView.Adapter<CruiseBoatBillAdapter.CruiseBoatBillViewHolder> {

    private Context context;
    private List<BicycleBillInfo.DataBean.SumListBean> sumList;

    public CruiseBoatBillAdapter(Context context, List<BicycleBillInfo.DataBean.SumListBean> sumList) {
        this.context = context;
        this.sumList = sumList;
    }

    @NonNull
    @Override
    public CruiseBoatBillAdapter.CruiseBoatBillViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CruiseBoatBillViewHolder(LayoutInflater.from(context).inflate(R.layout.item_bicycle_bill, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CruiseBoatBillViewHolder holder, int position) {
        // The capacity from getLimitNum is shown as an N-person boat type, so a value of 4 reads
        // as "4人船".
        holder.typeText.setText("游船类型:" + sumList.get(position).getLimitNum() + "人船");
        holder.useNumText.setText("租借游船:" + sumList.get(position).getOrderNum() + "次");
        // The amount is printed as getSumTotal returns it, with no rounding or currency formatting
        // in this method.
        holder.amountText.setText("金额:" + sumList.get(position).getSumTotal() + "元");
    }

    @Override
    public int getItemCount() {
        // Returns the list size, so an empty list yields no rows.
        return sumList.size() == 0 ? 0 : sumList.size();
    }

    class CruiseBoatBillViewHolder extends RecyclerView.ViewHolder {

        TextView typeText;
        TextView useNumText;
        TextView amountText;

        public CruiseBoatBillViewHolder(@NonNull View itemView) {
            super(itemView);
            typeText = itemView.findViewById(R.id.tv_item_bicycle_type);
            useNumText = itemView.findViewById(R.id.tv_item_bicycle_useNum);
            amountText = itemView.findViewById(R.id.tv_item_bicycle_amount);
        }
    }

}
