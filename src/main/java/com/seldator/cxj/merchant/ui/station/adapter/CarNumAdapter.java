/*
 * Lists a station's cars, one row each with its plate number, status and battery level. The
 * adapter reads from the list handed to its constructor and keeps that same list, so the caller
 * changes it and then notifies the adapter. Tapping a row's manage button opens
 * ManagerDetailActivity with the car's id under the key "carId".
 */
package com.seldator.cxj.merchant.ui.station.adapter;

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
import com.seldator.cxj.merchant.ui.station.activity.ManagerDetailActivity;
import com.seldator.cxj.merchant.ui.station.data.MasterCarInfoList;

import java.util.List;

public class CarNumAdapter extends RecyclerView.Adapter<CarNumAdapter.CarNumViewHolder> {
    private Context context;
    private List<MasterCarInfoList.DataBean> cars;


    public CarNumAdapter(Context context, List<MasterCarInfoList.DataBean> cars) {
        this.context = context;
        this.cars = cars;
    }

    @NonNull
    @Override
    public CarNumViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with the parent but not attached, which lets RecyclerView add the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_station_manager, viewGroup, false);
        return new CarNumViewHolder(view);
    }

    // 将数据、监听器与组件进行连接
    @Override
    public void onBindViewHolder(@NonNull CarNumViewHolder carNumViewHolder, final int i) {
        // Plate, status and charge come straight from the bean; only the plate and the charge get
        // a text prefix.
        carNumViewHolder.numberText.setText("车牌号:" + cars.get(i).getLicense_plate());
        carNumViewHolder.statusText.setText(cars.get(i).getCar_status());
        carNumViewHolder.powerText.setText("电量:" + cars.get(i).getSoc_percentage());
        // The listener keeps the bound position i and reads cars.get(i) when tapped, so it opens
        // the car found at that index at click time.
        carNumViewHolder.managerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, ManagerDetailActivity.class).putExtra("carId", cars.get(i).getCar_id()));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Both branches yield cars.size(), so an empty list gives 0 rows.
        return cars.size() == 0 ? 0 : cars.size();
    }

    /**
     * Looks up its four views once when created, so binding only sets text and the listener.
     */
    class CarNumViewHolder extends RecyclerView.ViewHolder {
        Button managerButton;
        TextView numberText;
        TextView statusText;
        TextView powerText;

        public CarNumViewHolder(@NonNull View itemView) {
            super(itemView);
            managerButton = itemView.findViewById(R.id.btn_manager_car);
            numberText = itemView.findViewById(R.id.tv_manager_carNumber);
            statusText = itemView.findViewById(R.id.tv_manager_carStatus);
            powerText = itemView.findViewById(R.id.tv_manager_carPowerPercent);
        }
    }

}
