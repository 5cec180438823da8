/*
 * Lists sightseeing cars with their number and online status, plus a footer row after the last car
 * that shows loading, hidden or end-of-list. getItemCount and getItemViewType treat the slot after
 * the last car as the footer, and onCreateViewHolder and onBindViewHolder branch on that type.
 * Tapping a car row or its button opens SightseeingCarManagerDetailActivity with that car's id,
 * number and status as extras. The caller shares its list with the adapter and changes the footer
 * through setFooterState.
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

public class UpCarInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stored by reference from the constructor, so the caller's changes take effect after a notify
     * call.
     */
    private List<VisitCarManagerInfo.DataBean.ListBean> carList;
    private Context context;
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    /**
     * 2 equals STATE_HIDDEN, so the footer starts blank.
     */
    private int footerState = 2;
    public final int STATE_LOADING = 1;
    public final int STATE_HIDDEN = 2;
    public final int STATE_THE_END = 3;

    public UpCarInfoAdapter( Context context,
                              List<VisitCarManagerInfo.DataBean.ListBean> carList) {
        this.context = context;
        this.carList = carList;
    }

    /**
     * Rebinds every row, cars included, because notifyDataSetChanged is used rather than a
     * single-position notify.
     */
    public void setFooterState(int state) {
        footerState = state;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof UpCarFooterHolder) {
            UpCarFooterHolder upCarFooterHolder = (UpCarFooterHolder) holder;
            // A value other than the three states leaves the footer views as last set, which on a
            // recycled holder is its previous state.
            switch (footerState) {
                case STATE_LOADING:
                    // 加载中
                    upCarFooterHolder.progressBar.setVisibility(View.VISIBLE);
                    upCarFooterHolder.footerText.setVisibility(View.VISIBLE);
                    upCarFooterHolder.theEndText.setVisibility(View.GONE);
                    break;
                case STATE_HIDDEN:
                    // 隐藏
                    upCarFooterHolder.progressBar.setVisibility(View.INVISIBLE);
                    upCarFooterHolder.footerText.setVisibility(View.INVISIBLE);
                    upCarFooterHolder.theEndText.setVisibility(View.GONE);
                    break;
                case STATE_THE_END:
                    // 到底了
                    upCarFooterHolder.progressBar.setVisibility(View.GONE);
                    upCarFooterHolder.footerText.setVisibility(View.GONE);
                    upCarFooterHolder.theEndText.setVisibility(View.VISIBLE);
                    break;
            }
        } else if (holder instanceof UpCarHolder) {
            UpCarHolder upCarHolder = (UpCarHolder) holder;
            // The number is cleared first, so a null car number leaves the recycled row blank.
            upCarHolder.carNumText.setText("");
            if (carList.get(position).getTourCarNum() != null) {
                upCarHolder.carNumText.setText(carList.get(position).getTourCarNum());
            }
            // Only "0" (offline, grey) and "1" (online, red) set the text; other or null values
            // leave the status blank.
            upCarHolder.statusText.setText("");
            if (carList.get(position).getTourCarStatus() != null) {
                if (carList.get(position).getTourCarStatus().equals("0")) {
                    // 已下线
                    upCarHolder.statusText.setText("已下线");
                    upCarHolder.statusText.setTextColor(context.getResources().getColor(R.color.text_999));
                } else if (carList.get(position).getTourCarStatus().equals("1")) {
                    // 已上线
                    upCarHolder.statusText.setText("已上线");
                    upCarHolder.statusText.setTextColor(context.getResources().getColor(R.color.map_red));
                }
            }
            // position is the one captured at bind time; the listener is replaced on each bind, so
            // a recycled row opens the car it currently shows.
            upCarHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Guards against the list having shrunk since the bind, which would otherwise
                    // make get throw IndexOutOfBoundsException.
                    if (position < carList.size()) {
                        Intent intent = new Intent(context, SightseeingCarManagerDetailActivity.class);
                        String carNum = carList.get(position).getTourCarNum();
                        String status = carList.get(position).getTourCarStatus();
                        intent.putExtra("carId",carList.get(position).getId());
                        intent.putExtra("carNum",carNum);
                        intent.putExtra("carStatus",status);
                        context.startActivity(intent);
                    }
                }
            });

            // The button repeats the row's click action exactly, with the same bounds check and
            // the same extras.
            upCarHolder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position < carList.size()) {
                        Intent intent = new Intent(context, SightseeingCarManagerDetailActivity.class);
                        String carNum = carList.get(position).getTourCarNum();
                        String status = carList.get(position).getTourCarStatus();
                        intent.putExtra("carId",carList.get(position).getId());
                        intent.putExtra("carNum",carNum);
                        intent.putExtra("carStatus",status);
                        context.startActivity(intent);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The footer uses its own layout, but its view ids are the same ones the footer holder
        // looks up.
        if (i == TYPE_FOOTER) {
            // 当viewType为footer type的时候，使用footer布局
            View view = LayoutInflater.from(context).inflate(R.layout.station_managert_recycler_foot_view, viewGroup, false);
            return new UpCarFooterHolder(view);
        } else if (i == TYPE_ITEM) {
           View view = LayoutInflater.from(context).inflate(R.layout.item_visit_car_manager, viewGroup, false);
            return new UpCarHolder(view);
        } else
            return null;
    }

    @Override
    public int getItemCount() {
        // Example: 5 cars give a count of 6, so positions 0 to 4 are cars and position 5 is the
        // footer.
        return carList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer, so an empty list still shows the footer alone at
        // position 0.
        if (position + 1 == getItemCount()) {
            // 最后一个item设置为footerView
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * Holds one car row's number text, status text and detail button.
     */
    class UpCarHolder extends RecyclerView.ViewHolder {

        TextView carNumText;
        TextView statusText;
        Button button;

        public UpCarHolder(@NonNull View itemView) {
            super(itemView);
            carNumText = itemView.findViewById(R.id.tv_item_visit_carNum);
            statusText = itemView.findViewById(R.id.tv_item_visit_carStatus);
            button = itemView.findViewById(R.id.btn_item_visit_carManager);
        }
    }
    /**
     * Footer views; static, so it holds no reference to the adapter.
     */
    static class UpCarFooterHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;
        TextView footerText;
        TextView theEndText;

        public UpCarFooterHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.pb_footer);
            footerText = itemView.findViewById(R.id.tv_footer);
            theEndText = itemView.findViewById(R.id.tv_theEnd);
        }
    }
}
