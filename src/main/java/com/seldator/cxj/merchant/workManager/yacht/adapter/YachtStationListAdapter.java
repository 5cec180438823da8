/*
 * Lists stations with their name, vehicle count, and order count shown as unreturned vehicles.
 * Tapping a row's button opens the station detail screen for that row's site id. The list is
 * shared by reference with the owner, which refreshes it through the adapter's notify calls.
 */
package com.seldator.cxj.merchant.workManager.yacht.adapter;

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
import com.seldator.cxj.merchant.workManager.yacht.ui.YachtStationDetailActivity;

import java.util.List;

public class YachtStationListAdapter extends RecyclerView.Adapter<YachtStationListAdapter.SiteViewHolder> {
    private Context context;
    List<AllBicycleSite.DataBean> sites;

    public YachtStationListAdapter(Context context,List<AllBicycleSite.DataBean> sites){
        this.context = context;
        this.sites = sites;
    }

    @Override
    public void onBindViewHolder(@NonNull SiteViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Each bind also replaces the button listener, so a recycled holder opens the site now at
        // this position.
        holder.nameText.setText(sites.get(position).getName());
        holder.carCountText.setText("站点车辆:"+sites.get(position).getCar_num());
        holder.unReturnCarText.setText("未还车辆:"+sites.get(position).getOrder_num());
        holder.manageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the site at the position captured during binding and passes its id under
                // the key siteId.
                context.startActivity(new Intent(context,YachtStationDetailActivity.class).putExtra("siteId",sites.get(position).getSite_id()));
            }
        });
    }

    @NonNull
    @Override
    public SiteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses the bicycle station row layout, and the view ids in the holder come from that
        // layout.
        return new SiteViewHolder(LayoutInflater.from(context).inflate(R.layout.item_station_list_bicycle,parent,false));
    }

    @Override
    public int getItemCount() {
        // The row count is the list size, and is zero when the list is empty.
        return sites.size()==0?0:sites.size();
    }

    class SiteViewHolder extends RecyclerView.ViewHolder{
        Button manageButton;
        TextView nameText,carCountText,unReturnCarText,titleLabel,countLabel;

        /**
         * Looks up the name, count, unreturned-count and button views once per holder, so binding
         * does not search the view tree again.
         */
        public SiteViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_item_bicycle_station_name);
            carCountText = (TextView) itemView.findViewById(R.id.tv_item_bicycle_station_carCount);
            manageButton = (Button) itemView.findViewById(R.id.btn_bicycle_station_managerStation);
            unReturnCarText = (TextView) itemView.findViewById(R.id.tv_item_bicycle_station_unReturnCar);
        }
    }
}
