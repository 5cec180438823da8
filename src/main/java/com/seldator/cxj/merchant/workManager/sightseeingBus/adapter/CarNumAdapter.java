/*
 * Binds a list of cars into RecyclerView rows, each showing the plate, shelf state, charge level
 * and charging badge, plus a red in-use label and an order duration for cars in use. The view
 * holder records the status text colors and the duration view's visibility from the freshly
 * inflated layout. Every bind restores those values first and then applies the in-use styling,
 * because rows are reused and would otherwise keep another car's red label or time. Tapping a
 * row's button opens the detail screen for that car.
 */
package com.seldator.cxj.merchant.workManager.sightseeingBus.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.workManager.sightseeingBus.data.MasterCarInfoList;
import com.seldator.cxj.merchant.workManager.sightseeingBus.ui.ManagerDetailActivity;

import java.util.List;

public class CarNumAdapter extends RecyclerView.Adapter<CarNumAdapter.CarViewHolder> {
    private Context context;
    private List<MasterCarInfoList.DataBean> carList;

    public CarNumAdapter(Context context, List<MasterCarInfoList.DataBean> carList) {
        this.context = context;
        this.carList = carList;
    }

    @NonNull
    @Override
    public CarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CarViewHolder(LayoutInflater.from(context).inflate(R.layout.item_station_manager_carnum,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull CarViewHolder holder, int position) {
        holder.carNumber.setText("车牌号:"+carList.get(position).getLicense_plate());

        // An Is_shelves value of "1" gives the on-shelf label, and any other string gives the
        // off-shelf label; the in-use check further down may still overwrite either one.
        if(carList.get(position).getIs_shelves().equals("1")) {
            holder.carStatus.setText("已上架");
        }else {
            holder.carStatus.setText("已下架");
        }
        holder.powerPercent.setText("电量:"+carList.get(position).getSoc_percentage());
        holder.carButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the car id as the "carId" extra to ManagerDetailActivity.
                context.startActivity(new Intent(context, ManagerDetailActivity.class).putExtra("carId",carList.get(position).getCar_id()));
            }
        });

        if(carList.get(position).isCharge_status()) {
            holder.chargeStatus.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE rather than GONE keeps the badge's space, so rows do not shift between
            // charging and idle cars.
            holder.chargeStatus.setVisibility(View.INVISIBLE);
        }
        // Restores the layout's original color and visibility captured in the holder, undoing any
        // red text or shown time left by the car this row displayed before.
        holder.carStatus.setTextColor(holder.carStatusColors);
        holder.orderTime.setText("");
        holder.orderTime.setVisibility(holder.orderTimeVisibility);

        // Any car_status other than "0" counts as in use, and this overrides the shelf label set
        // above.
        if(!carList.get(position).getCar_status().equals("0")) {
            holder.carStatus.setText("使用中");
            holder.carStatus.setTextColor(context.getResources().getColor(R.color.map_red));
            long orderWhenLong = carList.get(position).getOrderWhenLong();
            // A zero duration returns before orderTime is filled in, so it keeps the state reset
            // above.
            if(orderWhenLong == 0) {
                return;
            }
            // show the duration as h:m:s
            StringBuilder orderWhenStringBuilder = new StringBuilder();
            // Each pass takes one base-60 field off the right, and whatever remains becomes the
            // leading field. For example, 3725 becomes "5", then "2:5", then "1:2:5". Fields are
            // not zero-padded.
            for(int i=2; i>0; i-- ) {
                orderWhenStringBuilder.insert(0,orderWhenLong % 60+(i % 2 == 1 ? ":" : ""));
                orderWhenLong = orderWhenLong/60;
            }
            orderWhenStringBuilder.insert(0,orderWhenLong+":");

            holder.orderTime.setText(orderWhenStringBuilder.toString());
            holder.orderTime.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public int getItemCount() {
        if(carList.size() == 0) {
            return 0;
        }

        return carList.size();
    }

    class CarViewHolder extends RecyclerView.ViewHolder {
        Button carButton;
        TextView carNumber;
        TextView carStatus;
        TextView powerPercent;
        TextView chargeStatus;
        TextView orderTime;
        ColorStateList carStatusColors;
        int orderTimeVisibility;
        public CarViewHolder(View view) {
            super(view);
            carButton = view.findViewById(R.id.btn_manager_car);
            carNumber = view.findViewById(R.id.tv_manager_carNumber);
            carStatus = view.findViewById(R.id.tv_manager_carStatus);
            powerPercent = view.findViewById(R.id.tv_manager_carPowerPercent);
            chargeStatus = view.findViewById(R.id.tv_manager_chargeStatus);
            orderTime = view.findViewById(R.id.tv_manager_orderTime);
            // These are captured once at creation, before any bind changes them, so they hold the
            // layout defaults used for resetting.
            carStatusColors = carStatus.getTextColors();
            orderTimeVisibility = orderTime.getVisibility();
        }
    }
}
