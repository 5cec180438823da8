/*
 * Lists rental sites, each row showing the site's name, its vehicle count and its unreturned
 * count, plus a manage button. Pressing the button opens ElectricCarListActivity with the site's
 * id under the "siteId" extra. The sites list is held by reference and its size is the row count.
 */
package com.seldator.cxj.merchant.workManager.electric.adapter;

import android.annotation.SuppressLint;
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
import com.seldator.cxj.merchant.workManager.bicycleManager.data.AllBicycleSite;
import com.seldator.cxj.merchant.workManager.electric.ui.ElectricCarListActivity;

import java.util.List;

public class ElectricStationListAdapter extends RecyclerView.Adapter<ElectricStationListAdapter.StationViewHolder> {

    List<AllBicycleSite.DataBean> sites;
    private Context context;

    public ElectricStationListAdapter(Context context, List<AllBicycleSite.DataBean> sites) {
        this.context = context;
        this.sites = sites;
    }

    @Override
    public void onBindViewHolder(@NonNull StationViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.nameText.setText(sites.get(position).getName());
        // Counts are shown after fixed labels, so a car_num of 8 displays "站点车辆:8".
        holder.carCountText.setText("站点车辆:" + sites.get(position).getCar_num());
        holder.unreturnedText.setText("未还车辆:" + sites.get(position).getOrder_num());
        // Starts the activity from the adapter's context, using the position captured at bind time
        // so the extra carries the id of the site this row was bound to.
        holder.manageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, ElectricCarListActivity.class).putExtra
                        ("siteId", sites.get(position).getSite_id()));
            }
        });
    }

    @NonNull
    @Override
    public StationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StationViewHolder(LayoutInflater.from(context).inflate(R.layout.item_station_list_bicycle, parent, false));
    }

    @Override
    public int getItemCount() {
        // Both branches give the list size, so an empty list shows no rows.
        return sites.size() == 0 ? 0 : sites.size();
    }

    /**
     * Holds a site row's views, found once when the row is inflated from the bicycle station
     * layout.
     */
    class StationViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView carCountText;
        TextView spareTextOne;
        TextView spareTextTwo;
        Button manageButton;
        TextView unreturnedText;

        public StationViewHolder(View view) {
            super(view);
            nameText = (TextView) view.findViewById(R.id.tv_item_bicycle_station_name);
            carCountText = (TextView) view.findViewById(R.id.tv_item_bicycle_station_carCount);
            manageButton = (Button) view.findViewById(R.id.btn_bicycle_station_managerStation);
            unreturnedText = (TextView) view.findViewById(R.id.tv_item_bicycle_station_unReturnCar);
        }
    }
}
