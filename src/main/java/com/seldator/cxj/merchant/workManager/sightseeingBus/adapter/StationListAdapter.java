/*
 * Binds a list of stations into cards showing the station name, today's and total earnings, and
 * the number of cars at the station. Each card's button opens StationManagerActivity for that
 * station. Unlike the other adapters in this package, there is no footer row, so the row count
 * equals the list size.
 */
package com.seldator.cxj.merchant.workManager.sightseeingBus.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.workManager.sightseeingBus.data.ScenicStationListInfo;
import com.seldator.cxj.merchant.workManager.sightseeingBus.ui.StationManagerActivity;

import java.util.List;

public class StationListAdapter extends RecyclerView.Adapter<StationListAdapter.StationViewHolder> {
    private Context context;
    /**
     * Held by reference and read on every bind and count, so edits to this list appear once the
     * adapter is notified.
     */
    List<ScenicStationListInfo.DataBean> stationList;

    public StationListAdapter(Context context, List<ScenicStationListInfo.DataBean> stationList) {
        this.context = context;
        this.stationList = stationList;
    }

    @NonNull
    @Override
    public StationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StationViewHolder(LayoutInflater.from(context).inflate(R.layout.item_station_list,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull StationViewHolder holder, int position) {
        // Each label is a fixed prefix plus the raw value from the station, with no number
        // formatting.
        holder.todayMoney.setText("今日收益:"+stationList.get(position).getToday_sum());
        holder.totalMoney.setText("站点收益:"+stationList.get(position).getTotal_sum());
        holder.stationName.setText(stationList.get(position).getName());
        holder.carCount.setText("站点车辆:"+stationList.get(position).getCar_num());

        holder.manageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the station's site id as the "siteId" extra.
                context.startActivity(new Intent(context, StationManagerActivity.class).putExtra("siteId",stationList.get(position).getSite_id()));
            }
        });
    }


    @Override
    public int getItemCount() {
        // An empty list gives zero rows, the same as size(), so nothing is drawn.
        if(stationList.size() == 0) {
            return 0;
        }
        return stationList.size();
    }

    class StationViewHolder extends RecyclerView.ViewHolder {
        Button manageButton;
        TextView todayMoney;
        TextView totalMoney;
        TextView stationName;
        TextView carCount;

        public StationViewHolder(View view) {
            super(view);
            stationName = itemView.findViewById(R.id.tv_item_station_name);
            totalMoney = itemView.findViewById(R.id.tv_item_station_TotalMoney);
            todayMoney = itemView.findViewById(R.id.tv_item_station_TodayMoney);
            carCount = itemView.findViewById(R.id.tv_item_station_carCount);
            manageButton = itemView.findViewById(R.id.btn_station_managerStation);
        }
    }
}
