/*
 * Lists the months of a car's income records, each row showing the month and that month's income
 * in yuan. Tapping a row opens NewCheckRecordActivity with the car id, the month under the key
 * "mouth", and the year. These are the same keys that activity's initData reads, so renaming a key
 * here needs the same change there.
 */
package com.seldator.cxj.merchant.ui.station.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.ui.station.activity.NewCheckRecordActivity;
import com.seldator.cxj.merchant.workManager.sightseeingBus.data.RecordDetailBean;

import java.util.List;

public class CheckItemRecyclerViewAdapter extends RecyclerView.Adapter<CheckItemRecyclerViewAdapter.CheckItemHolder> {
    private Context context;
    private List<RecordDetailBean> records;


    public CheckItemRecyclerViewAdapter(Context context, List<RecordDetailBean> records) {
        this.context = context;
        this.records = records;
    }


    @NonNull
    @Override
    public CheckItemHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated unattached; RecyclerView places the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_station_manager_check_detail, viewGroup, false);
        return new CheckItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CheckItemHolder checkItemHolder, final int i) {
        checkItemHolder.monthText.setText(records.get(i).getShowMonth());
        // The unit 元 is appended to whatever text the bean gives for the month's income.
        checkItemHolder.moneyText.setText(records.get(i).getShowIncomeOneMonth() + "元");
        // A new listener is set on each bind and replaces the one left from the row's previous
        // position.
        checkItemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, NewCheckRecordActivity.class)
                        .putExtra("carId", records.get(i).getCarId())
                        .putExtra("mouth", records.get(i).getShowMonth())
                        .putExtra("year", records.get(i).getShowYear()));
            }
        });

    }


    @Override
    public int getItemCount() {
        // No header or footer, so there is one row per record.
        return records.size();
    }

    public class CheckItemHolder extends RecyclerView.ViewHolder {
        TextView monthText;
        TextView moneyText;

        public CheckItemHolder(@NonNull View itemView) {
            super(itemView);
            moneyText = itemView.findViewById(R.id.tv_money);
            monthText = itemView.findViewById(R.id.tv_mouth);

        }

    }
}
