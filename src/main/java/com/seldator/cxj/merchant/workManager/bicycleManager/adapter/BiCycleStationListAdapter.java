/*
 * Shows each station with its name, bike count, count of bikes not yet returned, and a manage
 * button. The button reports only the row index to StationActionListener, so the listener must
 * look the station up in the same list this adapter holds. setActionListener must be called before
 * the first tap.
 */
package com.seldator.cxj.merchant.workManager.bicycleManager.adapter;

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
import com.seldator.cxj.merchant.workManager.bicycleManager.data.AllBicycleSite;

import java.util.List;

public class BiCycleStationListAdapter extends RecyclerView.Adapter<BiCycleStationListAdapter.StationViewHolder> {
    private Context context;
    /**
     * Package-private and held by reference, so the caller and this adapter share one list.
     */
    List<AllBicycleSite.DataBean> stations;
    StationActionListener actionListener;
    public BiCycleStationListAdapter(Context context,List<AllBicycleSite.DataBean> stations) {
        this.context = context;
        this.stations = stations;
    }

    @Override
    public void onBindViewHolder(@NonNull StationViewHolder holder, @SuppressLint("RecyclerView") int i) {
        holder.nameView.setText(stations.get(i).getName());
        holder.carCountView.setText("站点车辆:"+stations.get(i).getCar_num());
        holder.unReturnCountView.setText("未还车辆:"+stations.get(i).getOrder_num());
        holder.manageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // i is the adapter position at bind time. After the list changes, the adapter must
                // be notified so rows rebind with their new indices.
                actionListener.onStationManage(i);
            }
        });
    }

    @NonNull
    @Override
    public StationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StationViewHolder(LayoutInflater.from(context).inflate(R.layout.item_station_list_bicycle,parent,false));
    }

    public void setActionListener(StationActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public int getItemCount() {
        // Returns the list size; an empty list gives zero rows.
        return stations.size() == 0 ? 0:stations.size();
    }

    class StationViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView carCountView;
        TextView unReturnCountView;
        Button manageButton;

        public StationViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_item_bicycle_station_name);
            carCountView = itemView.findViewById(R.id.tv_item_bicycle_station_carCount);
            manageButton = itemView.findViewById(R.id.btn_bicycle_station_managerStation);
            unReturnCountView = itemView.findViewById(R.id.tv_item_bicycle_station_unReturnCar);
        }
    }

    public interface StationActionListener {
        void onStationManage(int position);
    }
}
