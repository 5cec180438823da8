/*
 * Lists scenic sites, one row per element of the supplied list. Each row shows the site name, its
 * latitude and longitude, and the return radius in metres. Its manage button hands that site to
 * the listener given to setListener, which must be set before a tap.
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
import com.seldator.cxj.merchant.workManager.setted.data.ScenicSiteInfo;

import java.util.List;

public class ConfigItemAdapter extends RecyclerView.Adapter<ConfigItemAdapter.DetailHolder> {
    OnManageListener listener;

    private Context context;
    private List<ScenicSiteInfo.Data> dataList;

    public ConfigItemAdapter(Context context, List<ScenicSiteInfo.Data> dataList) {
        this.context=context;
        this.dataList=dataList;
    }

    @Override
    public void onBindViewHolder(@NonNull DetailHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.titleText.setText(dataList.get(position).getName());
        // Latitude comes first, then longitude, separated by a comma. For example, 30.1 and 120.2
        // give "站点定位:30.1,120.2".
        holder.describeOneText.setText("站点定位:"+dataList.get(position).getLatitude()+","+dataList.get(position).getLongitude());
        // The radius gets a metres suffix, so 50 is shown as "还车半径:50米".
        holder.describeTwoText.setText("还车半径:"+dataList.get(position).getRadius()+"米");
        holder.manageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the site at the position captured when the row was bound.
                listener.onManage(dataList.get(position));
            }
        });
    }

    @NonNull
    @Override
    public DetailHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        return new ConfigItemAdapter.DetailHolder(LayoutInflater.from(context).inflate(R.layout.item_config_detail_list, viewGroup, false));
    }

    public void setListener(OnManageListener listener) {
        this.listener=listener;
    }

    @Override
    public int getItemCount() {
        // One row per element. An empty list shows no rows.
        return (dataList.size() == 0)?0:dataList.size();
    }


    public interface OnManageListener{
        void onManage(ScenicSiteInfo.Data data);
    }

    /**
     * Binds the three text views and the button of the shared detail-list layout by id.
     */
    class DetailHolder extends RecyclerView.ViewHolder {
        TextView titleText,describeOneText,describeTwoText;
        Button manageButton;
        public DetailHolder(@NonNull View itemView) {
            super(itemView);
            titleText=itemView.findViewById(R.id.tv_item_config_detailTitle);
            describeOneText=itemView.findViewById(R.id.tv_item_config_detailDescribeOne);
            describeTwoText=itemView.findViewById(R.id.tv_item_config_detailDescribeTwo);
            manageButton=itemView.findViewById(R.id.btn_config_item_detail_manager);
        }
    }

}
