/*
 * Lists rental vehicles in a RecyclerView, one row per entry with no footer. Each row shows the
 * plate number, whether the vehicle is listed, and an elapsed time for vehicles in use. Each row's
 * manage button reports the vehicle's car id to a CruiseBoatAdapter.CarManageListener set through
 * setListener. Binding first sets the listed text, then overwrites it with an in-use label when
 * the car status is not "0".
 */
package com.seldator.cxj.merchant.workManager.visit.adapter;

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
import com.seldator.cxj.merchant.workManager.boat.adapter.CruiseBoatAdapter;

import java.util.List;

public class RentalListAdapter extends RecyclerView.Adapter<RentalListAdapter.RentalItemHolder> {
    private Context context;
    /**
     * The caller's list, held by reference.
     */
    private List<AllBicycleInfo.DataBean> cars;

    /**
     * Set through setListener and called by each row's manage button, so it is expected to be set
     * before a button is pressed.
     */
    CruiseBoatAdapter.CarManageListener listener;

    public RentalListAdapter(Context context, List<AllBicycleInfo.DataBean> cars) {
        this.context = context;
        this.cars = cars;
    }

    class RentalItemHolder extends RecyclerView.ViewHolder{
        TextView carNumText;
        TextView statusText;
        TextView timeText;
        TextView powerPercentText;
        Button manageButton;
        ImageView iconView;
        public RentalItemHolder(@NonNull View itemView) {
            super(itemView);
            carNumText = itemView.findViewById(R.id.tv_manager_bicycle_carNumber);
            statusText = itemView.findViewById(R.id.tv_manager_bicycle_carStatus);
            timeText = itemView.findViewById(R.id.tv_manager_bicycle_orderTime);
            powerPercentText = itemView.findViewById(R.id.tv_manager_bicycle_carPowerPercent);
            manageButton = itemView.findViewById(R.id.btn_manager_bicycle_car);
            iconView = itemView.findViewById(R.id.iv_manager_bicycle_carIcon);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RentalItemHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.carNumText.setText("车辆编号:" + cars.get(position).getLicense_plate());
        // Only "1" counts as listed. Any other value shows as unlisted.
        if (cars.get(position).getIs_shelves().equals("1")){
            holder.statusText.setText("已上架");
        }else {
            holder.statusText.setText("已下架");
        }
        holder.manageButton.setText("车辆管理");
        holder.iconView.setImageResource(R.mipmap.visit_car_manager);
        // The power text is hidden with INVISIBLE, so it keeps its space in the row.
        holder.powerPercentText.setVisibility(View.INVISIBLE);
        holder.manageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the car id of the row at the position captured when the row was bound.
                listener.onCarIdSelected(cars.get(position).getCar_id());
            }
        });
        // Any status other than "0" marks the car as in use and replaces the listed text set
        // above.
        if (!cars.get(position).getCar_status().equals("0")){
            holder.statusText.setText("使用中");
            holder.statusText.setTextColor(context.getResources().getColor(R.color.map_red));
            long orderTime = cars.get(position).getOrderWhenLong();
            // At zero the time view is hidden.
            if (orderTime != 0){
                // 将秒数格式化为 时:分:秒
                StringBuilder timeToShow = new StringBuilder();
                // Two passes take seconds and then minutes with % 60, and what remains is hours.
                // Example: 3725 gives 5 and leaves 62, then gives 2 and leaves 1, so the text is
                // "1:2:5". The parts are not zero-padded.
                for (int i = 2; i > 0; i--) {
                    timeToShow.insert(0, orderTime % 60 + (i % 2 == 1 ? ":" : ""));
                    orderTime /= 60;
                }
                timeToShow.insert(0, orderTime + ":");
                holder.timeText.setText(timeToShow.toString());
                holder.timeText.setVisibility(View.VISIBLE);
            } else {
                holder.timeText.setVisibility(View.GONE);
            }
        }else {
            // Both branches set the color and time visibility explicitly, so a recycled row does
            // not keep the red color or time of an in-use car.
            holder.statusText.setTextColor(context.getResources().getColor(R.color.black));
            holder.timeText.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public RentalItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RentalItemHolder(LayoutInflater.from(context).inflate(R.layout.item_bicycle_carnum, parent, false));
    }

    /**
     * Only one listener is kept, and a new call replaces the old one.
     */
    public void setListener(CruiseBoatAdapter.CarManageListener listener) {
        this.listener = listener;
    }

    public interface OnCarClickListener{
        void onCarSelected(String carId);
    }

    @Override
    public int getItemCount() {
        // Returns the list size, which is 0 for an empty list, since this adapter has no footer
        // row.
        return cars.size() == 0 ? 0 : cars.size();
    }
}
