/*
 * Binds one row per year bean and shows the year text. For each row it walks the year's entries
 * and turns every month income entry into a RecordDetailBean holding the car id, month and year,
 * collected in the details list. That list and itemAdapter belong to the adapter, not to a row, so
 * every bind works on the same instances.
 */
package com.seldator.cxj.merchant.ui.station.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.ui.station.data.YearAmountBean;
import com.seldator.cxj.merchant.workManager.sightseeingBus.data.RecordDetailBean;

import java.util.ArrayList;
import java.util.List;

public class CheckRecyclerViewAdapter extends RecyclerView.Adapter<CheckRecyclerViewAdapter.CheckViewHolder> {
    private Context context;
    private List<YearAmountBean> years;
    /**
     * Shared by all rows and refilled on every bind.
     */
    private List<RecordDetailBean> details = new ArrayList<>();
    /**
     * Scratch reference only; a fresh bean is made for each month entry, so earlier entries keep
     * their own values.
     */
    private RecordDetailBean detail;
    private CheckItemRecyclerViewAdapter itemAdapter;

    public CheckRecyclerViewAdapter(Context context, List<YearAmountBean> years) {
        this.context = context;
        this.years = years;
    }

    @NonNull
    @Override
    public CheckViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_station_manager_check, viewGroup, false);
        return new CheckViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CheckViewHolder checkViewHolder, int i) {
        details.clear();
        for (int j = 0; j < years.get(i).getData().size(); j++) {
            // Set once per year entry, so a row with several entries ends up showing the last
            // entry's year; with no entries, the holder keeps whatever text it had.
            checkViewHolder.yearText.setText(years.get(i).getData().get(j).getShowYear());
            for (int k = 0; k < years.get(i).getData().get(j).getCarDateIncomeBeanList().size(); k++) {
                detail = new RecordDetailBean();
                detail.setCarId(years.get(i).getData().get(j).getCarDateIncomeBeanList().get(k).getCarId());
                detail.setShowMonth(years.get(i).getData().get(j).getCarDateIncomeBeanList().get(k).getShowMonth());
                detail.setShowYear(years.get(i).getData().get(j).getCarDateIncomeBeanList().get(k).getShowYear());
                // details is cleared at the start of each bind, so it holds only this row's months.
                details.add(detail);
            }
            // itemAdapter is never assigned here, so it is only notified once it has been set.
            if (itemAdapter != null) {
                itemAdapter.notifyDataSetChanged();
            }
        }

    }


    @Override
    public int getItemCount() {
        // One row per year bean, and each bean may itself hold several year entries.
        return years.size();
    }

    public class CheckViewHolder extends RecyclerView.ViewHolder {
        TextView yearText;

        public CheckViewHolder(@NonNull View itemView) {
            super(itemView);
            yearText = itemView.findViewById(R.id.tv_check_years);

        }

    }
}
