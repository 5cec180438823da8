/*
 * Shows one row per tent from a list of AllBicycleInfo.DataBean items, reusing the bicycle item
 * layout. Each row shows the plate as the tent number and a listed or unlisted status. When the
 * car status is not "0", that status is replaced by an in-use status in red, plus an elapsed-time
 * label. A manage button reports the row's car id to the listener given through setCarListener.
 * The list is held by reference, so the owner changes it and then notifies the adapter.
 */
package com.seldator.cxj.merchant.workManager.tent.adapter;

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
 * 帐篷管理adapter
 */
public class TentAdapter extends RecyclerView.Adapter<TentAdapter.TentCarViewHolder> {

    private Context context;
    private List<AllBicycleInfo.DataBean> carList;
    /**
     * Must be set before any manage button is pressed, because the click handler calls it without
     * a null check.
     */
    CarSelectListener carListener;

    public TentAdapter(Context context, List<AllBicycleInfo.DataBean> carList) {
        this.context = context;
        this.carList = carList;
    }

    @Override
    public void onBindViewHolder(@NonNull TentCarViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.carNumberText.setText("帐篷编号:" + carList.get(position).getLicense_plate());
        // getIs_shelves and getCar_status are compared by calling equals on the returned value, so
        // both must be non-null for every item.
        if (carList.get(position).getIs_shelves().equals("1")) {
            holder.carStatusText.setText("已上架");
        } else {
            holder.carStatusText.setText("已下架");
        }
        holder.carButton.setText("帐篷管理");
        holder.carIconView.setImageResource(R.mipmap.tent_circle);
        // The shared layout's power text is never filled here. INVISIBLE hides it but keeps its
        // space in the row.
        holder.powerPercentText.setVisibility(View.INVISIBLE);
        holder.carButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                carListener.onCarIdSelected(carList.get(position).getCar_id());
            }
        });

        if (!carList.get(position).getCar_status().equals("0")) {
            //使用中
            holder.carStatusText.setText("使用中");
            holder.carStatusText.setTextColor(context.getResources().getColor(R.color.map_red));
            long orderWhenLong = carList.get(position).getOrderWhenLong();
            if (orderWhenLong != 0) {
                // Splits the count into three base-60 fields with no zero padding. For 3725, the
                // first pass inserts "5" and leaves 62. The second pass inserts "2:" and leaves 1.
                // The final insert then gives "1:2:5". times%2 adds a colon only after the middle
                // field.
                int times = 2;
                StringBuilder time = new StringBuilder();
                while (times > 0) {
                    time.insert(0, orderWhenLong % 60 + (times % 2 == 1 ? ":" : ""));
                    orderWhenLong /= 60;
                    times--;
                }
                // Whatever is left after two divisions becomes the leading field, so it is not
                // capped at 60.
                time.insert(0, orderWhenLong + ":");
                holder.orderTimeText.setText(time.toString());
                holder.orderTimeText.setVisibility(View.VISIBLE);
            } else {
                holder.orderTimeText.setVisibility(View.GONE);
            }

        } else {
            holder.carStatusText.setTextColor(context.getResources().getColor(R.color.black));
            holder.orderTimeText.setVisibility(View.GONE);
        }
    }


    @NonNull
    @Override
    public TentCarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TentCarViewHolder(LayoutInflater.from(context).inflate(R.layout.item_bicycle_carnum, parent, false));
    }

    public void setCarListener(CarSelectListener carListener) {
        this.carListener = carListener;
    }

    public interface CarSelectListener {
        void onCarIdSelected(String carId);
    }

    @Override
    public int getItemCount() {
        // Returns the list size in both branches. A null list would throw here.
        return carList.size() == 0 ? 0 : carList.size();
    }

    class TentCarViewHolder extends RecyclerView.ViewHolder {

        TextView carNumberText, carStatusText, powerPercentText, orderTimeText;
        Button carButton;
        ImageView carIconView;

        public TentCarViewHolder(@NonNull View itemView) {
            super(itemView);
            carNumberText = itemView.findViewById(R.id.tv_manager_bicycle_carNumber);
            carStatusText = itemView.findViewById(R.id.tv_manager_bicycle_carStatus);
            orderTimeText = itemView.findViewById(R.id.tv_manager_bicycle_orderTime);
            powerPercentText = itemView.findViewById(R.id.tv_manager_bicycle_carPowerPercent);
            carButton = itemView.findViewById(R.id.btn_manager_bicycle_car);
            carIconView = itemView.findViewById(R.id.iv_manager_bicycle_carIcon);

        }
    }
}
