/*
 * Lists tent sites, one row per AllBicycleSite.DataBean, showing the site name, the number of
 * tents at the site and the number not yet returned. The manage button opens TentListActivity for
 * that site and passes its id under the "siteId" extra, so that activity must read the same key.
 * Rows reuse the bicycle station item layout.
 */
package com.seldator.cxj.merchant.workManager.tent.adapter;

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
import com.seldator.cxj.merchant.workManager.tent.ui.TentListActivity;

import java.util.List;

/**
 * 帐篷站点adapter
 */
public class TentSiteAdapter extends RecyclerView.Adapter<TentSiteAdapter.SiteViewHolder> {

    /**
     * Used both to inflate rows and to start TentListActivity. On Android, starting an activity
     * from a context that is not an activity needs FLAG_ACTIVITY_NEW_TASK, which is not added
     * here.
     */
    private Context context;
    List<AllBicycleSite.DataBean> siteList;

    public TentSiteAdapter(Context context, List<AllBicycleSite.DataBean> siteList) {
        this.context = context;
        this.siteList = siteList;
    }

    @Override
    public void onBindViewHolder(@NonNull SiteViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.nameText.setText(siteList.get(position).getName());
        holder.carCountText.setText("站点帐篷:" + siteList.get(position).getCar_num());
        holder.unReturnText.setText("未还帐篷:" + siteList.get(position).getOrder_num());
        holder.manageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The site id is read from the list at click time, using the position this
                // listener was bound with.
                context.startActivity(new Intent(context, TentListActivity.class)
                        .putExtra("siteId", siteList.get(position).getSite_id()));
            }
        });
    }

    @NonNull
    @Override
    public SiteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SiteViewHolder(LayoutInflater.from(context).inflate(R.layout.item_station_list_bicycle, parent, false));

    }

    @Override
    public int getItemCount() {
        // Equals siteList.size() in both branches, and a null list would throw.
        return siteList.size() == 0 ? 0 : siteList.size();
    }

    class SiteViewHolder extends RecyclerView.ViewHolder {

        TextView nameText, carCountText, unReturnText;
        Button manageButton;

        public SiteViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_item_bicycle_station_name);
            carCountText = itemView.findViewById(R.id.tv_item_bicycle_station_carCount);
            manageButton = itemView.findViewById(R.id.btn_bicycle_station_managerStation);
            unReturnText = itemView.findViewById(R.id.tv_item_bicycle_station_unReturnCar);
        }
    }
}
