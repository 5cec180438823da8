/*
 * Binds a list of tour cars plus one trailing footer row, whose look follows footerState: loading
 * more, idle, or end of list. Each car row shows the car number and a mapped status. Both the row
 * and its manage button open SightseeingCarManagerDetailActivity with the car's id, number and
 * status, and only the button also sends coordinates. The adapter keeps the caller's list by
 * reference, so the caller changes that list and then notifies the adapter.
 */
package com.seldator.cxj.merchant.workManager.visit.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.workManager.visit.bean.VisitCarManagerInfo;
import com.seldator.cxj.merchant.workManager.visit.ui.SightseeingCarManagerDetailActivity;

import java.util.List;

public class AllCarInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Starts as STATE_IDLE. The state constants are instance fields, but being final with constant
     * values makes them valid switch labels.
     */
    private int footerState = 2;
    public final int STATE_LOADING = 1;
    public final int STATE_IDLE = 2;
    public final int STATE_END = 3;
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    private Context context;
    private List<VisitCarManagerInfo.DataBean.ListBean> carList;

    public AllCarInfoAdapter(Context context, List<VisitCarManagerInfo.DataBean.ListBean> carList) {
        this.context = context;
        this.carList = carList;
    }

    /**
     * Rebinds every row, not only the footer, because it uses notifyDataSetChanged.
     */
    public void setFooterState(int state) {
        this.footerState = state;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder type, chosen by getItemViewType, picks the branch; only the last position
        // gets a FooterViewHolder.
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerHolder = (FooterViewHolder) holder;
            switch (footerState) {
                case STATE_IDLE:  //空闲状态
                    // INVISIBLE keeps the footer's height while idle. STATE_END instead uses GONE
                    // for the progress views, so only the end text takes space.
                    footerHolder.progressBar.setVisibility(View.INVISIBLE);
                    footerHolder.loadingText.setVisibility(View.INVISIBLE);
                    footerHolder.endText.setVisibility(View.GONE);
                    break;
                case STATE_END:  //加载结束
                    footerHolder.progressBar.setVisibility(View.GONE);
                    footerHolder.loadingText.setVisibility(View.GONE);
                    footerHolder.endText.setVisibility(View.VISIBLE);
                    break;
                case STATE_LOADING:  //正在加载更多
                    footerHolder.progressBar.setVisibility(View.VISIBLE);
                    footerHolder.loadingText.setVisibility(View.VISIBLE);
                    footerHolder.endText.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        } else if (holder instanceof CarItemViewHolder) {
            CarItemViewHolder carHolder = (CarItemViewHolder) holder;
            // Cleared first, so a null number or status leaves the recycled row blank.
            carHolder.carNumText.setText("");
            if (carList.get(position).getTourCarNum() != null) {
                carHolder.carNumText.setText(carList.get(position).getTourCarNum());
            }
            carHolder.carStatusText.setText("");
            if (carList.get(position).getTourCarStatus() != null) {
                // Only "0" and "1" are mapped; any other status leaves the status blank.
                if (carList.get(position).getTourCarStatus().equals("0")) {
                    carHolder.carStatusText.setText("已下线");
                    carHolder.carStatusText.setTextColor(context.getResources().getColor(R.color.text_999));
                } else if (carList.get(position).getTourCarStatus().equals("1")) {
                    carHolder.carStatusText.setText("已上线");
                    carHolder.carStatusText.setTextColor(context.getResources().getColor(R.color.map_red));
                }
            }
            carHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured at bind time. This check avoids an out-of-range get if
                    // the list shrank before the click and the row was not rebound.
                    if (position < carList.size()) {
                        // A row click sends no coordinates, unlike the manage button below.
                        Intent intent = new Intent(context, SightseeingCarManagerDetailActivity.class);
                        String number = carList.get(position).getTourCarNum();
                        String status = carList.get(position).getTourCarStatus();
                        intent.putExtra("carId", carList.get(position).getId());
                        intent.putExtra("carNum", number);
                        intent.putExtra("carStatus", status);
                        context.startActivity(intent);
                    }
                }
            });
            carHolder.manageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position < carList.size()) {
                        Intent intent = new Intent(context, SightseeingCarManagerDetailActivity.class);
                        String latitude = carList.get(position).getLatitude();
                        String longitude = carList.get(position).getLongitude();
                        String number = carList.get(position).getTourCarNum();
                        String status = carList.get(position).getTourCarStatus();
                        Long tourId = carList.get(position).getId();
                        // Empty or null coordinates are sent as "0".
                        if (latitude == null || longitude == null || latitude.equals("") || longitude.equals("")) {
                            intent.putExtra("carLatitude", "0");
                            intent.putExtra("carLongitude", "0");
                        } else {
                            intent.putExtra("carLatitude", latitude);
                            intent.putExtra("carLongitude", longitude);
                        }
                        intent.putExtra("carId", tourId);
                        intent.putExtra("carNum", number);
                        intent.putExtra("carStatus", status);
                        context.startActivity(intent);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.station_managert_recycler_foot_view, parent, false);
            return new FooterViewHolder(view);
        } else if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_visit_car_manager, parent, false);
            return new CarItemViewHolder(view);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // One more than the car count for the footer, so an empty list still has one row: the
        // footer at position 0.
        return carList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with three cars getItemCount is 4, so position 3 is the footer and positions 0
        // to 2 are cars.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }


    /**
     * Holds the three footer views whose visibility the footerState switch in onBindViewHolder
     * sets.
     */
    static class FooterViewHolder extends RecyclerView.ViewHolder {


        ProgressBar progressBar;
        TextView loadingText;
        TextView endText;

        public FooterViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.pb_footer);
            loadingText = itemView.findViewById(R.id.tv_footer);
            endText = itemView.findViewById(R.id.tv_theEnd);
        }
    }

    /**
     * The views of one car row are looked up once here and reused on every rebind of a recycled
     * holder.
     */
    class CarItemViewHolder extends RecyclerView.ViewHolder {
        TextView carNumText;
        TextView carStatusText;
        Button manageButton;

        public CarItemViewHolder(@NonNull View itemView) {
            super(itemView);
            carNumText = itemView.findViewById(R.id.tv_item_visit_carNum);
            carStatusText = itemView.findViewById(R.id.tv_item_visit_carStatus);
            manageButton = itemView.findViewById(R.id.btn_item_visit_carManager);
        }
    }
}
