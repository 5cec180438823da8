/*
 * Lists scenic fence polygons in the shared detail-list layout. Each row shows the area kind with
 * its id, the open or closed state, and the centre coordinate. Its manage button passes that area
 * to the listener set with setListener, which must be set before a tap.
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
import com.seldator.cxj.merchant.workManager.setted.data.AreaPolygonInfo;

import java.util.List;

public class ScenicFenceAdapter extends RecyclerView.Adapter<ScenicFenceAdapter.FenceHolder> {
    OnManageListener listener;

    private Context context;
    private List<AreaPolygonInfo.Data> dataList;

    public ScenicFenceAdapter(Context context, List<AreaPolygonInfo.Data> dataList) {
        this.context=context;
        this.dataList=dataList;
    }

    @Override
    public void onBindViewHolder(@NonNull FenceHolder holder, @SuppressLint("RecyclerView") int position) {
        // Type "1" marks a drivable area and type "2" a no-driving area. The type must be
        // non-null, because equals is called on it.
        if(dataList.get(position).getType().equals("1")){
            // The id is appended directly, so id 12 gives "可行驶区域12".
            holder.titleText.setText("可行驶区域"+dataList.get(position).getId());
        }else if(dataList.get(position).getType().equals("2")){
            holder.titleText.setText("禁止行驶区域"+dataList.get(position).getId());
        }
        // Status "0" is shown as closed and "1" as open. The status must be non-null.
        if(dataList.get(position).getStatus().equals("0")){
            holder.statusText.setText("当前状态：已关闭");
        }else if(dataList.get(position).getStatus().equals("1")){
            holder.statusText.setText("当前状态：已开启");
        }
        // Shown as latitude, then longitude, separated by a comma.
        holder.coordinateText.setText("中心点坐标："+dataList.get(position).getLatitude()+","+dataList.get(position).getLongitude());
        holder.manageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the area at the position captured when the row was bound.
                listener.onManage(dataList.get(position));
            }
        });
    }


    @NonNull
    @Override
    public FenceHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        return new FenceHolder(LayoutInflater.from(context).inflate(R.layout.item_config_detail_list, viewGroup, false));
    }

    public void setListener(OnManageListener listener) {
        this.listener=listener;
    }

    @Override
    public int getItemCount() {
        // One row per area. An empty list shows no rows.
        return (dataList.size() == 0)?0:dataList.size();
    }


    public interface OnManageListener{
        void onManage(AreaPolygonInfo.Data data);
    }

    class FenceHolder extends RecyclerView.ViewHolder {
        TextView titleText,statusText,coordinateText;
        Button manageButton;
        public FenceHolder(@NonNull View itemView) {
            super(itemView);
            titleText=itemView.findViewById(R.id.tv_item_config_detailTitle);
            // The status and coordinate texts sit in the layout's describe-one and describe-two
            // views.
            statusText=itemView.findViewById(R.id.tv_item_config_detailDescribeOne);
            coordinateText=itemView.findViewById(R.id.tv_item_config_detailDescribeTwo);
            manageButton=itemView.findViewById(R.id.btn_config_item_detail_manager);
        }
    }

}
