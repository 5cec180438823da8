/*
 * Lists boat sites with their name, boat count and count of boats not yet returned, each row
 * having a manage button. Pressing the button opens CruiseBoatListActivity for that site by
 * putting its site id into the intent under the key "siteId", so the receiving side has to use
 * that same key. Unlike the other lists here, navigation happens directly through the stored
 * context instead of a listener.
 */
package com.seldator.cxj.merchant.workManager.boat.adapter;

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
import com.seldator.cxj.merchant.workManager.boat.ui.CruiseBoatListActivity;

import java.util.List;

/**
 * @class describe 游船管理站点
 */
public class CruiseBoatSiteAdapter extends RecyclerView.Adapter<CruiseBoatSiteAdapter.CruiseBoatSiteViewHolder> {

    private Context context;
    List<AllBicycleSite.DataBean> sites;

    public CruiseBoatSiteAdapter(Context context, List<AllBicycleSite.DataBean> sites) {
        this.context = context;
        this.sites = sites;
    }

    @NonNull
    @Override
    public CruiseBoatSiteAdapter.CruiseBoatSiteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CruiseBoatSiteViewHolder(LayoutInflater.from(context).inflate(R.layout.item_station_list_bicycle, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CruiseBoatSiteViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.siteNameText.setText(sites.get(position).getName());
        // Counts come straight from getCar_num and getOrder_num and are appended to fixed labels
        // without formatting.
        holder.carCountText.setText("站点游船:" + sites.get(position).getCar_num());
        holder.unReturnCarText.setText("未还游船:" + sites.get(position).getOrder_num());
        holder.manageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context given to the constructor starts the activity, and the site id comes
                // from the position captured at bind time.
                context.startActivity(new Intent(context, CruiseBoatListActivity.class)
                        .putExtra("siteId", sites.get(position).getSite_id()));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns the size of the list given to the constructor, so an empty list yields no rows.
        return sites.size() == 0 ? 0 : sites.size();
    }

    class CruiseBoatSiteViewHolder extends RecyclerView.ViewHolder {

        TextView siteNameText;
        TextView carCountText;
        Button manageButton;
        TextView unReturnCarText;

        public CruiseBoatSiteViewHolder(View view) {
            super(view);
            siteNameText = view.findViewById(R.id.tv_item_bicycle_station_name);
            carCountText = view.findViewById(R.id.tv_item_bicycle_station_carCount);
            manageButton = view.findViewById(R.id.btn_bicycle_station_managerStation);
            unReturnCarText = view.findViewById(R.id.tv_item_bicycle_station_unReturnCar);
        }
    }

}
