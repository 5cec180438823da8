/*
 * Lists queue stations by name and makes each whole row clickable. A click sends that station's
 * name and numeric id to the listener stored by setStationClickListener, so the listener must be
 * set before rows can be tapped.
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
import com.seldator.cxj.merchant.workManager.boat.data.CruiseBoatQueueStationInfo;

import java.util.List;

/**
 * @class describe 游船排队站点选择
 */
public class CruiseBoatQueueStationAdapter extends RecyclerView.Adapter<CruiseBoatQueueStationAdapter.CruiseBoatQueueStationViewHolder> {

    private Context context;
    private List<CruiseBoatQueueStationInfo.DataBean> stations;

    public CruiseBoatQueueStationAdapter(Context context, List<CruiseBoatQueueStationInfo.DataBean> stations) {
        this.context = context;
        this.stations = stations;
    }

    @NonNull
    @Override
    public CruiseBoatQueueStationAdapter.CruiseBoatQueueStationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CruiseBoatQueueStationViewHolder(LayoutInflater.from(context).inflate(R.layout.item_boat_queue_station, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CruiseBoatQueueStationViewHolder holder, int position) {
        holder.stationNameText.setText(stations.get(position).getName());
        // The listener is attached to the whole item view rather than the name text, so a tap
        // anywhere on the row selects the station.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the name and id from the list at the position captured when the row was
                // bound.
                stationClickListener.onStationClick(stations.get(position).getName(), stations.get(position).getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the constructor's list directly, so an empty list shows no rows.
        return stations.size() == 0 ? 0 : stations.size();
    }

    class CruiseBoatQueueStationViewHolder extends RecyclerView.ViewHolder {

        TextView stationNameText;

        public CruiseBoatQueueStationViewHolder(@NonNull View itemView) {
            super(itemView);
            stationNameText = itemView.findViewById(R.id.tv_item_boat_queue_station_name);
        }
    }

    /**
     * Callback target for station taps, null until setStationClickListener runs.
     */
    StationClickListener stationClickListener;

    public void setStationClickListener(StationClickListener stationClickListener) {
        this.stationClickListener = stationClickListener;
    }

    public interface StationClickListener {
        /**
         * Receives the station's display name and its integer id together, so the caller needs no
         * second lookup.
         */
        void onStationClick(String name, int id);
    }
}
