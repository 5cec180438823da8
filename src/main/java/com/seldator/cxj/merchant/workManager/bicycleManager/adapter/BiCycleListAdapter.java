/*
 * Shows each bicycle as a row with plate, shelf status, battery level and, for a bike in use, how
 * long its current order has run. A car_status other than "0" replaces the shelf status with a red
 * in-use label. Tapping a row's button passes the bike's car id and plate to the
 * CarActionListener. That listener is set through setCarActionListener and must be set before the
 * first tap.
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
import com.seldator.cxj.merchant.workManager.bicycleManager.data.AllBicycleInfo;

import java.util.List;

public class BiCycleListAdapter extends RecyclerView.Adapter<BiCycleListAdapter.CarViewHolder> {
    private Context context;
    private List<AllBicycleInfo.DataBean> bicycles;
    CarActionListener actionListener;

    public BiCycleListAdapter( Context context, List<AllBicycleInfo.DataBean> bicycles) {
        this.context = context;
        this.bicycles = bicycles;
    }

    @Override
    public void onBindViewHolder(@NonNull CarViewHolder holder, @SuppressLint("RecyclerView") int i) {
        holder.plateView.setText("车牌号:"+bicycles.get(i).getLicense_plate());
        // equals is called on the getter's result, so is_shelves must not be null; "1" means on
        // the shelf and any other value off it.
        if (bicycles.get(i).getIs_shelves().equals("1")) {
            holder.statusView.setText("已上架");
        } else {
            holder.statusView.setText("已下架");
        }
        holder.powerView.setText("电量:"+bicycles.get(i).getSoc_percentage());
        holder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the index i captured when the row was bound.
                actionListener.onCarAction(bicycles.get(i).getCar_id(),bicycles.get(i).getLicense_plate());
            }
        });

        // This runs after the shelf text is set, so for a bike in use the in-use label overwrites
        // it.
        if (!bicycles.get(i).getCar_status().equals("0")) {
            holder.statusView.setText("使用中");
            holder.statusView.setTextColor(context.getResources().getColor(R.color.map_red));
            long currentSeconds = bicycles.get(i).getOrderWhenLong();
            // When the duration is zero, timeView is hidden so a recycled holder shows no earlier
            // ride time.
            if (currentSeconds != 0) {
                // 将秒数格式化为 时:分:秒
                StringBuilder builder = new StringBuilder();
                // Two passes peel off seconds and then minutes as value mod 60, adding a colon
                // only on the minutes pass (j = 1); what remains is the hours. For 3725: 5
                // seconds, then 62 mod 60 = 2 gives "2:5", leaving 1, so "1:2:5".
                for (int j = 2; j >0; j--){
                    builder.insert(0,currentSeconds % 60+(j%2 == 1 ? ":":""));
                    currentSeconds = currentSeconds/60;
                }
                holder.timeView.setText(builder.insert(0,currentSeconds+":").toString());
                holder.timeView.setVisibility(View.VISIBLE);
            } else {
                holder.timeView.setVisibility(View.GONE);
            }
        } else {
            // Resets the colour to black, since a recycled holder may still carry the red of an
            // in-use row.
            holder.statusView.setTextColor(context.getResources().getColor(R.color.black));
            holder.timeView.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public CarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CarViewHolder(LayoutInflater.from(context).inflate(R.layout.item_bicycle_carnum,parent,false));
    }

    public void setCarActionListener(CarActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public int getItemCount() {
        return bicycles.size() == 0 ? 0:bicycles.size();
    }

    class CarViewHolder extends RecyclerView.ViewHolder {
        TextView plateView;
        TextView statusView;
        TextView powerView;
        Button actionButton;
        TextView timeView;
        public CarViewHolder(@NonNull View itemView) {
            super(itemView);
            plateView = itemView.findViewById(R.id.tv_manager_bicycle_carNumber);
            statusView = itemView.findViewById(R.id.tv_manager_bicycle_carStatus);
            timeView = itemView.findViewById(R.id.tv_manager_bicycle_orderTime);
            powerView = itemView.findViewById(R.id.tv_manager_bicycle_carPowerPercent);
            actionButton = itemView.findViewById(R.id.btn_manager_bicycle_car);
        }
    }


    public interface CarActionListener {
        void onCarAction(String carId,String carNumber);
    }


}
