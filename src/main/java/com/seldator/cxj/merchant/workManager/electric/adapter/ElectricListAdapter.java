/*
 * Lists electric vehicles for paging, with one extra footer row after the cars that shows loading
 * progress or an end-of-list note. getItemCount adds one to the car count and getItemViewType
 * marks the last position as the footer. From that type, onCreateViewHolder builds a car holder or
 * a footer holder, and onBindViewHolder fills each by its holder class. The owner calls
 * setDisplayMode as pages load, and a CarClickListener it registers receives a car id when a row's
 * button is pressed.
 */
package com.seldator.cxj.merchant.workManager.electric.adapter;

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

public class ElectricListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_HEADER = 2;
    /**
     * Footer states passed to setDisplayMode; displayMode starts at LOADING_COMPLETE, so the
     * footer looks empty until the owner changes it.
     */
    public final int LOADING = 1;
    public final int LOADING_COMPLETE = 2;
    public final int LOADING_END = 3;
    private List<AllBicycleInfoByPage.DataBean.ListBean> cars;
    private Context context;
    private int displayMode = LOADING_COMPLETE;
    CarClickListener carClickListener;

    public interface CarClickListener {
        void onCarClick(String carId);
    }

    public ElectricListAdapter(Context context, List<AllBicycleInfoByPage.DataBean.ListBean> cars) {
        this.context = context;
        this.cars = cars;
    }

    /**
     * The notify call rebinds the rows, which is what makes the footer switch to the new mode;
     * without it the footer keeps its old look until it is rebound.
     */
    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is always the last position; with an empty car list the count is 1 and
        // position 0 is the footer.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (holder instanceof CarViewHolder) {
            CarViewHolder carViewHolder = (CarViewHolder) holder;
            carViewHolder.plateText.setText("车牌号:" + cars.get(position).getLicense_plate());
            // Shelf status "1" shows as on shelf and any other value as off shelf; the in-use
            // check further down can overwrite this text.
            if (cars.get(position).getIs_shelves().equals("1")) {
                carViewHolder.statusText.setText("已上架");
            } else {
                carViewHolder.statusText.setText("已下架");
            }
            if (cars.get(position).getSoc_percentage()!= null){
                carViewHolder.powerText.setText("电量:" + cars.get(position).getSoc_percentage() + "%");
            }else {
                carViewHolder.powerText.setText("");
            }
            // The click uses the position captured at bind time, which is why the lint warning is
            // suppressed, and hands that car's id to the listener set through setCarClickListener.
            carViewHolder.lockButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    carClickListener.onCarClick(cars.get(position).getCar_id());
                }
            });
            // Lock state "0" is shown as locked in dark text, any other non-null value as unlocked
            // in red, and null leaves the label empty.
            if (cars.get(position).getStat() != null) {
                if (cars.get(position).getStat().equals("0")) {
                    carViewHolder.lockStatusText.setText("已关锁");
                    carViewHolder.lockStatusText.setTextColor(context.getResources().getColor(R.color.text_333));
                } else {
                    carViewHolder.lockStatusText.setText("已开锁");
                    carViewHolder.lockStatusText.setTextColor(context.getResources().getColor(R.color.text_red));
                }
            } else {
                carViewHolder.lockStatusText.setText("");
            }
            // 状态不为"0"时显示为使用中及已用时长
            if (!cars.get(position).getCar_status().equals("0")) {
                // The in-use label replaces the shelf text set above; its red colour is set back
                // to black in the else branch so a recycled row does not keep it.
                carViewHolder.statusText.setText("使用中");
                carViewHolder.statusText.setTextColor(context.getResources().getColor(R.color.map_red));
                long second = 0;
                // With no recorded duration orderTimeText is hidden and the method returns early.
                if (cars.get(position).getOrderWhenLong() != 0) {
                    second = cars.get(position).getOrderWhenLong();
                } else {
                    carViewHolder.orderTimeText.setVisibility(View.GONE);
                    return;
                }
                // Builds minutes and seconds by taking off 60 twice; whatever is left in second
                // afterwards is whole hours and goes in front. For 3725 the seconds are 5, then
                // the minutes are 2, leaving 1 hour, so the text is "1:2:5" with no zero padding,
                // and hours are not wrapped at 24.
                StringBuffer time = new StringBuffer();
                for (int i = 2; i > 0; i--) {
                    Long temp = second % 60;
                    // On the first pass i is 2, so no colon follows the seconds; on the second
                    // pass i is 1, so the minutes get a trailing colon.
                    time.insert(0,temp + ((i % 2 != 1) ? "" : ":"));
                    second = second / 60;

                }
                carViewHolder.orderTimeText.setText(time.insert(0, second +":").toString());//格式为:时:分:秒
                carViewHolder.orderTimeText.setVisibility(View.VISIBLE);
            } else {
                // Not in use: reset the colour and hide the time, since a recycled holder may
                // still show a previous in-use row's values.
                carViewHolder.statusText.setTextColor(context.getResources().getColor(R.color.black));
                carViewHolder.orderTimeText.setVisibility(View.GONE);
            }
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            // LOADING shows the spinner and loading text. LOADING_COMPLETE makes them INVISIBLE,
            // so the footer keeps its height but looks empty. LOADING_END removes them with GONE
            // and shows the end text. Any other value leaves the footer as it was.
            switch (displayMode) {
                case LOADING:
                    footerViewHolder.progressBar.setVisibility(View.VISIBLE);
                    footerViewHolder.footerText.setVisibility(View.VISIBLE);
                    footerViewHolder.endText.setVisibility(View.GONE);
                    break;
                case LOADING_COMPLETE:
                    footerViewHolder.progressBar.setVisibility(View.INVISIBLE);
                    footerViewHolder.footerText.setVisibility(View.INVISIBLE);
                    footerViewHolder.endText.setVisibility(View.GONE);
                    break;
                case LOADING_END:
                    footerViewHolder.progressBar.setVisibility(View.GONE);
                    footerViewHolder.footerText.setVisibility(View.GONE);
                    footerViewHolder.endText.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }

        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type comes from getItemViewType, which only yields TYPE_FOOTER or TYPE_ITEM.
        if (viewType == TYPE_FOOTER) {
            //创建底部
            View footerView = LayoutInflater.from(context).inflate(R.layout.station_managert_recycler_foot_view, parent, false);
            return new FooterViewHolder(footerView);
        } else if (viewType == TYPE_ITEM) {//创建子项
            return new CarViewHolder(LayoutInflater.from(context).inflate(R.layout.item_electric_carnum, parent, false));
        }
        return null;
    }

    public void setCarClickListener(CarClickListener carClickListener) {
        this.carClickListener = carClickListener;
    }

    @Override
    public int getItemCount() {
        // One more than the car count, to make room for the footer row.
        return cars.size() + 1;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    class CarViewHolder extends RecyclerView.ViewHolder {
        TextView plateText;
        TextView statusText;
        TextView orderTimeText;
        TextView powerText;
        Button lockButton;
        TextView lockStatusText;

        public CarViewHolder(@NonNull View itemView) {
            super(itemView);
            plateText = (TextView) itemView.findViewById(R.id.tv_manager_electric_carNumber);
            statusText = (TextView) itemView.findViewById(R.id.tv_manager_electric_carStatus);
            orderTimeText = (TextView) itemView.findViewById(R.id.tv_manager_electric_orderTime);
            powerText = (TextView) itemView.findViewById(R.id.tv_manager_electric_carPowerPercent);
            lockButton = (Button) itemView.findViewById(R.id.btn_manager_electric_car);
            lockStatusText = (TextView) itemView.findViewById(R.id.tv_manager_electric_LockStatus);

        }
    }

    /**
     * Holds the footer's spinner, loading text and end-of-list text, which onBindViewHolder
     * toggles by displayMode.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {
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
}
