/*
 * Shows tour cars in a RecyclerView, with one extra footer row after the last car that reports
 * loading, idle or end of list. The caller passes its list to the constructor and switches the
 * footer with setDisplayMode, which redraws every row. Each car row shows the car number and an
 * online or offline status. Both the row and its button open SightseeingCarManagerDetailActivity
 * with the car's id, number and status, and the button also sends the car's coordinates.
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

public class DownCarInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Footer modes passed to setDisplayMode. They are final fields set to constant values, so Java
     * treats them as constants and onBindViewHolder can use them as case labels.
     */
    public final int stateLoading = 1;
    public final int stateHidden = 2;
    public final int stateEnd = 3;
    /**
     * View types returned by getItemViewType, which gives the footer type only to the last
     * position.
     */
    private static final int TYPE_ITEM = 0;

    private static final int TYPE_FOOTER = 1;
    /**
     * The caller's list is stored as given, so changes the caller makes appear only after a notify
     * call, such as the one in setDisplayMode.
     */
    private List<VisitCarManagerInfo.DataBean.ListBean> tourCars;

    /**
     * Starts as stateHidden, so the footer takes up its space but shows nothing until another mode
     * is set.
     */
    private int displayMode = stateHidden;

    private Context context;

    public DownCarInfoAdapter(Context context, List<VisitCarManagerInfo.DataBean.ListBean> tourCars) {
        this.context = context;
        this.tourCars = tourCars;
    }


    /**
     * Stores the footer mode and calls notifyDataSetChanged so every visible row, the footer
     * included, is bound again with the new mode. Without the notify call, the footer would change
     * only when it was next rebound.
     */
    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
        notifyDataSetChanged();

    }

    /**
     * 需要展示数据的item
     */
    class DownCarItemHolder extends RecyclerView.ViewHolder{
        TextView carNumText;
        TextView statusText;
        Button actionButton;
        public DownCarItemHolder(@NonNull View itemView) {
            super(itemView);
            carNumText = itemView.findViewById(R.id.tv_item_visit_carNum);
            statusText = itemView.findViewById(R.id.tv_item_visit_carStatus);
            actionButton = itemView.findViewById(R.id.btn_item_visit_carManager);
        }
    }

    /**
     * RecyclerView 到底的时候，需要展示提示
     */

    static class DownCarFooterHolder extends RecyclerView.ViewHolder{

        ProgressBar progressBar;
        TextView footerText;
        TextView endText;

        public DownCarFooterHolder(View v){
            super(v);
            progressBar = itemView.findViewById(R.id.pb_footer);
            footerText = itemView.findViewById(R.id.tv_footer);
            endText = itemView.findViewById(R.id.tv_theEnd);
        }
    }

    /**
     * 根据type创建相对应的viewHolder
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type comes from getItemViewType, so TYPE_FOOTER is used for the last position
        // and TYPE_ITEM for every car row.
        if (viewType == TYPE_FOOTER){
            View footerView = LayoutInflater.from(context).inflate(R.layout.station_managert_recycler_foot_view, parent, false);
            return new DownCarFooterHolder(footerView);
        }else if (viewType == TYPE_ITEM){
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_visit_car_manager, parent, false);
            return new DownCarItemHolder(itemView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DownCarFooterHolder) {
            // Only the three modes have cases. Any other value leaves the footer views with the
            // visibility they last had.
            switch (displayMode){
                case stateLoading:
                    ((DownCarFooterHolder) holder).progressBar.setVisibility(View.VISIBLE);
                    ((DownCarFooterHolder) holder).footerText.setVisibility(View.VISIBLE);
                    ((DownCarFooterHolder) holder).endText.setVisibility(View.GONE);
                    break;
                // INVISIBLE rather than GONE keeps the progress bar and text taking up space, so
                // the footer keeps its height while it shows nothing.
                case stateHidden:
                    ((DownCarFooterHolder) holder).progressBar.setVisibility(View.INVISIBLE);
                    ((DownCarFooterHolder) holder).footerText.setVisibility(View.INVISIBLE);
                    ((DownCarFooterHolder) holder).endText.setVisibility(View.GONE);
                    break;
                case stateEnd:
                    ((DownCarFooterHolder) holder).progressBar.setVisibility(View.GONE);
                    ((DownCarFooterHolder) holder).footerText.setVisibility(View.GONE);
                    ((DownCarFooterHolder) holder).endText.setVisibility(View.VISIBLE);
                    break;
            }
        }else if (holder instanceof DownCarItemHolder){
            // Item positions run from 0 to size minus one because the footer is always the last
            // position, so position indexes tourCars directly.
            DownCarItemHolder itemHolder = (DownCarItemHolder) holder;
            // The number is cleared first, so a null car number leaves the recycled row blank.
            itemHolder.carNumText.setText("");
            if (tourCars.get(position).getTourCarNum() != null){
                itemHolder.carNumText.setText(tourCars.get(position).getTourCarNum());
            }

            // Only "0" and "1" set the status; any other value, or null, leaves the status blank.
            itemHolder.statusText.setText("");
            if (tourCars.get(position).getTourCarStatus() != null){
                if (tourCars.get(position).getTourCarStatus().equals("0")){
                    itemHolder.statusText.setText("已下线");
                    itemHolder.statusText.setTextColor(context.getResources().getColor(R.color.text_999));
                }else if (tourCars.get(position).getTourCarStatus().equals("1")){
                    itemHolder.statusText.setText("已上线");
                    itemHolder.statusText.setTextColor(context.getResources().getColor(R.color.map_red));
                }
            }

            // A row click passes the car's id, number and status to the detail screen, but no
            // coordinates.
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is captured when the row is bound. This check keeps a click from
                    // reading past the end if the list has shrunk since then.
                    if (position < tourCars.size()){
                        Intent intent = new Intent(context, SightseeingCarManagerDetailActivity.class);

                        String carNum = tourCars.get(position).getTourCarNum();
                        String carStatus = tourCars.get(position).getTourCarStatus();
                        intent.putExtra("carId", tourCars.get(position).getId());
                        intent.putExtra("carNum", carNum);
                        intent.putExtra("carStatus", carStatus);

                        context.startActivity(intent);
                    }
                }
            });

            // The button sends the same extras as a row click, plus carLatitude and carLongitude.
            itemHolder.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (position < tourCars.size()){
                        Intent intent = new Intent(context, SightseeingCarManagerDetailActivity.class);

                        String carLatitude = tourCars.get(position).getLatitude();
                        String carLongitude = tourCars.get(position).getLongitude();
                        String carNum = tourCars.get(position).getTourCarNum();
                        String carStatus = tourCars.get(position).getTourCarStatus();
                        Long carId = tourCars.get(position).getId();
                        // If either coordinate is empty, both are sent as "0" so the detail screen
                        // always gets a pair. A null coordinate is treated as empty.
                        if (carLatitude == null || carLongitude == null || carLatitude.equals("") || carLongitude.equals("")){
                            carLatitude = "0";
                            carLongitude = "0";
                            intent.putExtra("carLatitude", carLatitude);
                            intent.putExtra("carLongitude", carLongitude);
                        }else {
                            intent.putExtra("carLatitude", carLatitude);
                            intent.putExtra("carLongitude", carLongitude);
                        }

                        intent.putExtra("carId", carId);
                        intent.putExtra("carNum", carNum);
                        intent.putExtra("carStatus", carStatus);


                        context.startActivity(intent);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One row more than the list, for the footer. An empty list still gives a count of 1, the
        // footer alone.
        return tourCars.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 cars the count is 4, so position 3 gives 3 + 1 == 4 and is the footer,
        // while positions 0 to 2 are items.
        return position + 1 == getItemCount() ? TYPE_FOOTER : TYPE_ITEM;
    }
}
