/*
 * Lists rental price plans in the shared detail-list layout. Each row shows the plan name, the
 * deposit, and either a per-ride price or a timed price, chosen by the plan's billing type. The
 * manage button hands the plan to the listener set with setListener, which must be set before a
 * tap.
 */
package com.seldator.cxj.merchant.workManager.setted.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.workManager.setted.data.ScenicPriceInfo;

import java.util.List;

public class PriceListAdapter extends RecyclerView.Adapter<PriceListAdapter.PriceHolder> {
    OnManageListener listener;

    private Context context;
    private List<ScenicPriceInfo.Data> dataList;

    public PriceListAdapter(Context context, List<ScenicPriceInfo.Data> dataList) {
        this.context=context;
        this.dataList=dataList;
    }

    @Override
    public void onBindViewHolder(@NonNull PriceHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.titleText.setText(dataList.get(position).getName());
        // Billing type "3" shows a per-ride price, and any other value shows a timed price. The
        // billing type must be non-null, because equals is called on it.
        if(dataList.get(position).getBillingType().equals("3")){
            // The deposit line is the same in both branches, for example "租车押金:100元".
            holder.describeOneText.setText("租车押金:"+dataList.get(position).getDeposit()+"元");
            // A once-price of 5 is shown as "5元/次".
            holder.describeTwoText.setText(dataList.get(position).getOncePrice()+"元/次");
        }else {
            holder.describeOneText.setText("租车押金:"+dataList.get(position).getDeposit()+"元");
            // A unit price of 2 over a unit time of 30 is shown as "计时价:2元/30分钟".
            holder.describeTwoText.setText("计时价:"+dataList.get(position).getUnitPrice()+"元/"+dataList.get(position).getUnitTime()+"分钟");
        }
        holder.manageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the plan at the position captured when the row was bound.
                listener.onManage(dataList.get(position));
            }
        });
    }

    @NonNull
    @Override
    public PriceHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Reuses the site list's item layout, so PriceHolder looks up the same view ids.
        return new PriceHolder(LayoutInflater.from(context).inflate(R.layout.item_config_detail_list, viewGroup, false));
    }

    public void setListener(OnManageListener listener) {
        this.listener=listener;
    }

    @Override
    public int getItemCount() {
        // One row per plan. An empty list shows no rows.
        return (dataList.size() == 0)?0:dataList.size();
    }


    public interface OnManageListener{
        void onManage(ScenicPriceInfo.Data data);
    }

    class PriceHolder extends RecyclerView.ViewHolder {
        TextView titleText,describeOneText,describeTwoText;
        Button manageButton;
        public PriceHolder(@NonNull View itemView) {
            super(itemView);
            titleText=itemView.findViewById(R.id.tv_item_config_detailTitle);
            describeOneText=itemView.findViewById(R.id.tv_item_config_detailDescribeOne);
            describeTwoText=itemView.findViewById(R.id.tv_item_config_detailDescribeTwo);
            manageButton=itemView.findViewById(R.id.btn_config_item_detail_manager);
        }
    }

}
