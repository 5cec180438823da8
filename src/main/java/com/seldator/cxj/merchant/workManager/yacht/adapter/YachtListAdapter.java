/*
 * Lists boats page by page and adds a trailing footer row that shows loading, an end-of-list note,
 * or nothing. The row count is the list size plus one, and the last position is always the footer.
 * Every other position binds one boat's number, shelf state and charge, plus the running order
 * time when the boat is in use. The owner shares the list by reference, switches the footer state
 * through setDisplayMode, and receives button taps through the registered CarClickListener.
 */
package com.seldator.cxj.merchant.workManager.yacht.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.AllBicycleInfoByPage;

import java.util.List;

public class YachtListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List <AllBicycleInfoByPage.DataBean.ListBean> cars;
    private Context context;
    /**
     * Receives the car id of a tapped row. It must be set before any row button is tapped, because
     * onClick calls it without a null check.
     */
    CarClickListener carClickListener;
    //如果是最后一个item生成的视图
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_CAR = 0;
    private static final int TYPE_EMPTY = 2;
    //footer显示模式
    public final int MODE_SHOW_ALL = 1;
    public final int MODE_HIDE_ALL = 2;
    public final int MODE_SHOW_END = 3;
    //默认隐藏footer
    private int displayMode = MODE_HIDE_ALL;

    public YachtListAdapter(Context context,List<AllBicycleInfoByPage.DataBean.ListBean> cars){
        this.context = context;
        this.cars = cars;
    }

    /**
     * Rebinds every row, which is how the footer picks up the new mode. A value outside the three
     * modes leaves the footer views as they were.
     */
    public void setDisplayMode(int mode){
        displayMode = mode;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer even when the list is empty, in which case position 0 is
        // the footer. Every other position maps to a boat row.
        if (position+1 == getItemCount())
            return TYPE_FOOTER;
        else if (cars.get(position) instanceof AllBicycleInfoByPage.DataBean.ListBean)
            return TYPE_CAR;
        return TYPE_CAR;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (holder instanceof CarViewHolder){
            CarViewHolder viewHolder = (CarViewHolder) holder;
            // Views are recycled, so each view set below is set on every path to clear stale text,
            // colour or visibility left by a previous boat.
            viewHolder.carNumberText.setText("游船号:"+cars.get(position).getLicense_plate());
            // The shelf state is written first and is overwritten with the in-use label further
            // down when the boat is busy. The shelf and status fields must be non-null.
            if (cars.get(position).getIs_shelves().equals("1")){
                viewHolder.carStatusText.setText("已上架");
            } else {
                viewHolder.carStatusText.setText("已下架");
            }
            if (cars.get(position).getSoc_percentage()!=null)
                viewHolder.powerPercentText.setText("电量:"+cars.get(position).getSoc_percentage()+"%");
            else
                viewHolder.powerPercentText.setText("");
            // The listener captures the position at bind time and forwards the car id of that row.
            viewHolder.carButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    carClickListener.onCarClick(cars.get(position).getCar_id());
                }
            });
            // Any status other than "0" counts as in use.
            if (!cars.get(position).getCar_status().equals("0")){
                viewHolder.carStatusText.setText("使用中");
                viewHolder.carStatusText.setTextColor(context.getResources().getColor(R.color.map_red));
                long seconds = cars.get(position).getOrderWhenLong();
                // A zero duration hides the time view.
                if (seconds !=0){
                    StringBuilder time = new StringBuilder();
                    // Builds hours:minutes:seconds by peeling off seconds and then minutes. For
                    // example, 3725 gives 5, then 2 with a colon, leaving 1 hour, so the text is
                    // 1:2:5, with no zero padding and hours not wrapped at 24.
                    for (int i = 2;i>0;i--){
                        time.insert(0, seconds % 60 + (i % 2 == 1 ? ":" : ""));
                        seconds = seconds /60;
                    }
                    time.insert(0,seconds+":");
                    viewHolder.orderTimeText.setText(time.toString());
                    viewHolder.orderTimeText.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.orderTimeText.setVisibility(View.GONE);
                }
            } else {
                viewHolder.carStatusText.setTextColor(context.getResources().getColor(R.color.black));
                viewHolder.orderTimeText.setVisibility(View.GONE);
            }
        } else if (holder instanceof FooterViewHolder){
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            // Only the footer reacts to displayMode. The hidden mode makes the spinner and text
            // INVISIBLE so they keep their space, while the end mode removes them with GONE.
            switch (displayMode){
                case MODE_HIDE_ALL:
                    footerViewHolder.progressBar.setVisibility(View.INVISIBLE);
                    footerViewHolder.footerText.setVisibility(View.INVISIBLE);
                    footerViewHolder.endText.setVisibility(View.GONE);
                    break;
                case MODE_SHOW_ALL:
                    footerViewHolder.progressBar.setVisibility(View.VISIBLE);
                    footerViewHolder.footerText.setVisibility(View.VISIBLE);
                    footerViewHolder.endText.setVisibility(View.GONE);
                    break;
                case MODE_SHOW_END:
                    footerViewHolder.progressBar.setVisibility(View.GONE);
                    footerViewHolder.footerText.setVisibility(View.GONE);
                    footerViewHolder.endText.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Footer rows and boat rows use separate layouts, chosen by the type that getItemViewType
        // returns.
        if (viewType == TYPE_FOOTER){
            view = LayoutInflater.from(context).inflate(R.layout.station_managert_recycler_foot_view,parent,false);
            return new FooterViewHolder(view);
        }else if (viewType==TYPE_CAR){
            view = LayoutInflater.from(context).inflate(R.layout.item_yacht_carnum,parent,false);
            return new CarViewHolder(view);
        }
        return null;
    }

    public void setCarClickListener(CarClickListener carClickListener) {
        this.carClickListener = carClickListener;
    }

    @Override
    public int getItemCount() {
        // The extra slot holds the footer.
        return cars.size()+1;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    class FooterViewHolder extends RecyclerView.ViewHolder{
        ProgressBar progressBar;
        TextView footerText;
        TextView endText;

        public FooterViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.pb_footer);
            footerText = (TextView) itemView.findViewById(R.id.tv_footer);
            endText = (TextView) itemView.findViewById(R.id.tv_theEnd);
        }
    }

    class CarViewHolder extends RecyclerView.ViewHolder{
        TextView carNumberText,carStatusText,orderTimeText,powerPercentText;
        Button carButton;

        public CarViewHolder(@NonNull View itemView) {
            super(itemView);
            carNumberText = (TextView) itemView.findViewById(R.id.tv_manager_yacht_carNumber);
            carStatusText = (TextView) itemView.findViewById(R.id.tv_manager_yacht_carStatus);
            orderTimeText = (TextView) itemView.findViewById(R.id.tv_manager_yacht_orderTime);
            powerPercentText = (TextView) itemView.findViewById(R.id.tv_manager_yacht_carPowerPercent);
            carButton = (Button) itemView.findViewById(R.id.btn_manager_yacht_car);
        }
    }
    public interface CarClickListener{
        void onCarClick(String carId);
    }
}
