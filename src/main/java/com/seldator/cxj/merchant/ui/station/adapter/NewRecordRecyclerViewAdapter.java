/*
 * Shows daily income records with a footer row that reports paging state. getItemCount adds one to
 * the record count and getItemViewType marks that last position as the footer, so
 * onCreateViewHolder and onBindViewHolder pick item or footer views from the type.
 * NewCheckRecordActivity drives the footer through setFooterState as pages load or run out. Each
 * item bind also copies the record's order details into the details list, which backs
 * detailAdapter.
 */
package com.seldator.cxj.merchant.ui.station.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.ui.station.data.DayAmountBean;
import com.seldator.cxj.merchant.ui.station.data.DayAmountDetailBean;

import java.util.ArrayList;
import java.util.List;

public class NewRecordRecyclerViewAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Same list object that the activity fills and clears; this adapter only reads it.
     */
    private List<DayAmountBean> amounts;
    /**
     * Built once in the constructor over details, so filling details and notifying this adapter
     * updates its data.
     */
    RecordDetailListItemAdapter detailAdapter;
    List<DayAmountDetailBean> details = new ArrayList<>();
    DayAmountDetailBean detail;
    /**
     * Starts at 2 (hidden), so no loading bar shows before the first scroll to the end.
     */
    private int footerState = 2;
    /**
     * These final fields hold constant values, so they can serve as case labels in
     * onBindViewHolder's switch.
     */
    public final int stateLoading = 1;
    public final int stateHidden = 2;
    public final int stateEnd = 3;
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;


    public NewRecordRecyclerViewAdapter(Context context, List<DayAmountBean> amounts) {
        this.context = context;
        this.amounts = amounts;
        detailAdapter = new RecordDetailListItemAdapter(context, details);
    }

    /**
     * Rebinds every row, not only the footer, so the new state shows at once.
     */
    public void setFooterState(int state) {
        this.footerState = state;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof ItemViewHolder) {
            ItemViewHolder holder = (ItemViewHolder) viewHolder;
            for (int j = 0; j < amounts.get(i).getData().getList().size(); j++) {
                // Set once per day entry, so with several entries the row shows the last one's
                // date.
                holder.dateText.setText(amounts.get(i).getData().getList().get(j).getShowMonthDay());
                for (int k = 0; k < amounts.get(i).getData().getList().get(j).getCarDayIncomeBeanList().size(); k++) {
                    detail = new DayAmountDetailBean();
                    detail.setOrderNumber(amounts.get(i).getData().getList().get(j).getCarDayIncomeBeanList().get(k).getOrderNumber());
                    detail.setEndTime(amounts.get(i).getData().getList().get(j).getCarDayIncomeBeanList().get(k).getEndTime());
                    detail.setOrderWhenLong(amounts.get(i).getData().getList().get(j).getCarDayIncomeBeanList().get(k).getOrderWhenLong());
                    detail.setTotalMoney(amounts.get(i).getData().getList().get(j).getCarDayIncomeBeanList().get(k).getTotalMoney());
                    // A new detail object is added on every pass, so each entry in details holds
                    // its own values.
                    details.add(detail);
                }
                // Notified once per day entry, after that day's orders are copied.
                detailAdapter.notifyDataSetChanged();
            }
        } else if (viewHolder instanceof FooterViewHolder) {
            FooterViewHolder holder = (FooterViewHolder) viewHolder;
            // A value other than 1, 2 or 3 matches no case and leaves the footer views as they
            // were.
            switch (footerState) {
                case stateLoading:
                    holder.loadingBar.setVisibility(View.VISIBLE);
                    holder.footerText.setVisibility(View.VISIBLE);
                    holder.endText.setVisibility(View.GONE);
                    break;
                case stateHidden:
                    // INVISIBLE keeps the footer's height while hiding it; the end state uses GONE
                    // so that only the end text takes space.
                    holder.loadingBar.setVisibility(View.INVISIBLE);
                    holder.footerText.setVisibility(View.INVISIBLE);
                    holder.endText.setVisibility(View.GONE);
                    break;
                case stateEnd:
                    holder.loadingBar.setVisibility(View.GONE);
                    holder.footerText.setVisibility(View.GONE);
                    holder.endText.setVisibility(View.VISIBLE);
                    break;
            }

        }

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Type 1 gets the footer layout and type 0 gets the record layout.
        if (i == TYPE_FOOTER) {
            View view1 = LayoutInflater.from(context).inflate(R.layout.station_managert_recycler_foot_view, viewGroup, false);
            return new FooterViewHolder(view1);
        }
        if (i == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.station_record_detail_list_item, viewGroup, false);
            return new ItemViewHolder(view);
        }
        return null;
    }


    @Override
    public int getItemCount() {
        // The extra slot is the footer: with 3 records the count is 4, and position 3 is the
        // footer.
        return amounts.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Field initializers run after super(itemView), so itemView is already set when this
         * lookup runs.
         */
        TextView dateText = itemView.findViewById(R.id.tv_detailDate);

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    static class FooterViewHolder extends RecyclerView.ViewHolder {
        /**
         * Found once per holder, so onBindViewHolder only toggles their visibility.
         */
        ProgressBar loadingBar = itemView.findViewById(R.id.pb_footer);
        TextView footerText = itemView.findViewById(R.id.tv_footer);
        TextView endText = itemView.findViewById(R.id.tv_theEnd);

        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

}
