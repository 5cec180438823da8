/*
 * Turns a list of boat records into rows that show the plate number, a shelf or in-use status and,
 * for boats in use with a nonzero order value, an elapsed time string. The icon and button text
 * are set on each bind, and the power field is hidden. Pressing a row's manage button passes that
 * boat's car id to the listener stored by setCarManageListener, which must be set before any row
 * is clicked.
 */
package com.seldator.cxj.merchant.workManager.boat.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.AllBicycleInfo;

import java.util.List;

/**
 * @class describe 游船列表
 */
public class CruiseBoatAdapter extends RecyclerView.Adapter<CruiseBoatAdapter.CruiseBoatViewHolder> {

    private Context context;
    private List<AllBicycleInfo.DataBean> boats;

    public CruiseBoatAdapter(Context context, List<AllBicycleInfo.DataBean> boats) {
        this.context = context;
        this.boats = boats;
    }

    @NonNull
    @Override
    public CruiseBoatAdapter.CruiseBoatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CruiseBoatViewHolder(LayoutInflater.from(context).inflate(R.layout.item_bicycle_carnum, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CruiseBoatViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.carNumberText.setText("游船号:"
                + boats.get(position).getLicense_plate());
        // Shelf status text is written first, and a boat whose car status is not "0" has it
        // overwritten with the in-use label further down.
        if (boats.get(position).getIs_shelves().equals("1")) holder.carStatusText.setText("已上架");
        else holder.carStatusText.setText("已下架");
        holder.manageButton.setText("游船管理");
        holder.carIcon.setImageResource(R.mipmap.cruiseboat_circle);
        // INVISIBLE rather than GONE keeps the space of that field in the row.
        holder.powerPercentText.setVisibility(View.INVISIBLE);
        holder.manageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time to pick the boat.
                carManageListener.onCarIdSelected(boats.get(position).getCar_id());
            }
        });
        if (!boats.get(position).getCar_status().equals("0")) {
            holder.carStatusText.setText("使用中");
            holder.carStatusText.setTextColor(context.getResources().getColor(R.color.map_red));
            long time = boats.get(position).getOrderWhenLong();
            if(time!=0){
                // format as h:mm:ss-style text without zero padding
                StringBuilder sb = new StringBuilder();
                // Two passes peel off the lowest two base-60 parts, and the remainder becomes the
                // leading part. For 3725 the passes give "5" and then "2:5", leaving 1, so the
                // text is "1:2:5". The leading part is not capped, so 90000 gives "25:0:0".
                for(int i = 2; i > 0; i--) {
                    sb.insert(0, (time % 60) + (i % 2 == 1 ? ":" : ""));
                    time /= 60;
                }
                holder.orderTimeText.setText(sb.insert(0, time+":").toString());
                holder.orderTimeText.setVisibility(View.VISIBLE);
            } else {
                holder.orderTimeText.setVisibility(View.GONE);
            }
        } else {
            // Color and time visibility are reset here because a recycled holder may still carry
            // the red color and visible time of an in-use boat.
            holder.carStatusText.setTextColor(context.getResources().getColor(R.color.black));
            holder.orderTimeText.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return boats.size() == 0 ? 0 : boats.size();
    }

    class CruiseBoatViewHolder extends RecyclerView.ViewHolder {

        TextView carNumberText;
        TextView carStatusText;
        TextView orderTimeText;
        TextView powerPercentText;
        Button manageButton;
        ImageView carIcon;

        public CruiseBoatViewHolder(@NonNull View itemView) {
            super(itemView);
            carNumberText = itemView.findViewById(R.id.tv_manager_bicycle_carNumber);
            carStatusText = itemView.findViewById(R.id.tv_manager_bicycle_carStatus);
            orderTimeText = itemView.findViewById(R.id.tv_manager_bicycle_orderTime);
            powerPercentText = itemView.findViewById(R.id.tv_manager_bicycle_carPowerPercent);
            manageButton = itemView.findViewById(R.id.btn_manager_bicycle_car);
            carIcon = itemView.findViewById(R.id.iv_manager_bicycle_carIcon);
        }
    }

    CarManageListener carManageListener;

    public void setCarManageListener(CarManageListener carManageListener) {
        this.carManageListener = carManageListener;
    }

    /** 接口回调 **/
    public interface CarManageListener {
        void onCarIdSelected(String carId);
    }

}
