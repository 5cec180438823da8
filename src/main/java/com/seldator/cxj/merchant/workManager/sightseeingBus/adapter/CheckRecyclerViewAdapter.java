/*
 * Shows a list of monthly income records grouped under year headers, followed by one footer row
 * that reports loading state. The data list holds YearInfo and CarDateIncomeBeanListBean objects
 * mixed in display order. getItemViewType picks a row type from each object's class,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it according to the
 * holder's class. The footer always sits one past the last data item, and callers change its look
 * with setFooterMode using the public mode constants. Tapping a month row opens the check record
 * screen for that car, year and month.
 */
package com.seldator.cxj.merchant.workManager.sightseeingBus.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.workManager.data.CarDateIncomeBeanListBean;
import com.seldator.cxj.merchant.workManager.sightseeingBus.data.YearInfo;
import com.seldator.cxj.merchant.workManager.sightseeingBus.ui.NewCheckRecordActivity;

import java.util.List;

public class CheckRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_YEAR = 2;
    /**
     * These are instance constants that can serve as switch labels because they are final and set
     * from constant expressions; callers pass them to setFooterMode. Any other value leaves the
     * footer's views as they were last bound.
     */
    public final int modeVisible = 1;
    public final int modeHidden = 2;
    public final int modeEnd = 3;
    private int footerMode = modeHidden;

    private List<Object> dataList;


    public CheckRecyclerViewAdapter(Context context, List<Object> dataList) {
        this.context = context;
        this.dataList = dataList;
    }
    /**
     * Stores the mode and rebinds every row, since the footer's look is applied only in
     * onBindViewHolder.
     */
    public void setFooterMode(int mode) {
        this.footerMode = mode;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer: with 5 data items, getItemCount is 6 and
        // position 5 is the footer. Objects of any other class also fall back to the footer type.
        if(position+1 == getItemCount()) {
            return TYPE_FOOTER;
        }
        if(dataList.get(position) instanceof YearInfo) {
            return TYPE_YEAR;
        }else if(dataList.get(position) instanceof CarDateIncomeBeanListBean){
            return TYPE_ITEM;
        }
        return TYPE_FOOTER;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof CheckViewHolder) {
            CheckViewHolder yearHolder = (CheckViewHolder) holder;
            YearInfo y = (YearInfo) dataList.get(position);
            yearHolder.yearText.setText(y.getShowYear());
        }else if(holder instanceof MonthViewHolder){
            MonthViewHolder m = (MonthViewHolder) holder;

            CarDateIncomeBeanListBean bean = (CarDateIncomeBeanListBean) dataList.get(position);
            String id = bean.getCarId();
            String month = bean.getShowMonth();
            String year = bean.getShowYear();
            String flag = bean.getFlag();
            // The extras come from locals read at bind time, so a click sends the values of the
            // bean this row was last bound to.
            m.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, NewCheckRecordActivity.class).putExtra("id",id).putExtra("month",month).putExtra("year",year).putExtra("flag",flag));
                }
            });
            // Appending an empty string turns the income value into text, whatever its type.
            m.incomeText.setText(bean.getShowIncome()+"");
            m.monthText.setText(month+"月账单");
        }else if(holder instanceof FooterViewHolder) {
            FooterViewHolder f = (FooterViewHolder)holder;
            switch (footerMode) {
                // Loading shows the spinner and text. Hidden makes them INVISIBLE so the footer
                // keeps its height. End hides both and shows only the end text.
                case modeVisible:
                    f.progressBar.setVisibility(View.VISIBLE);
                    f.footerText.setVisibility(View.VISIBLE);
                    f.endText.setVisibility(View.GONE);
                    break;
                case modeHidden:
                    f.progressBar.setVisibility(View.INVISIBLE);
                    f.footerText.setVisibility(View.INVISIBLE);
                    f.endText.setVisibility(View.GONE);
                    break;
                case modeEnd:
                    f.progressBar.setVisibility(View.GONE);
                    f.footerText.setVisibility(View.GONE);
                    f.endText.setVisibility(View.VISIBLE);
                    break;
            }
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType == TYPE_YEAR) {
            return new CheckViewHolder(LayoutInflater.from(context).inflate(R.layout.item_station_manager_check,parent,false));
        }else if(viewType == TYPE_ITEM) {
            return new MonthViewHolder(LayoutInflater.from(context).inflate(R.layout.item_station_manager_check_detail,parent,false));
        }else if(viewType == TYPE_FOOTER) {
            return new FooterViewHolder(LayoutInflater.from(context).inflate(R.layout.station_managert_recycler_foot_view,parent,false));
        }
        // Reached only for a type outside the three constants, which getItemViewType does not
        // return.
        return null;
    }

    @Override
    public int getItemCount() {
        // Both branches give the size plus one, so an empty list still shows the footer alone.
        if(dataList.size() == 0) {
            return 1;
        }
        return dataList.size() +1;
    }

    public class CheckViewHolder extends RecyclerView.ViewHolder {
        TextView yearText;
        public CheckViewHolder(View view) {
            super(view);
            yearText = view.findViewById(R.id.tv_check_years);
        }
    }
    class MonthViewHolder extends RecyclerView.ViewHolder {
        TextView incomeText;
        TextView monthText;
        public MonthViewHolder(View view) {
            super(view);
            incomeText = view.findViewById(R.id.tv_money);
            monthText = view.findViewById(R.id.tv_mouth);
        }
    }
    static class FooterViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;
        TextView footerText;
        TextView endText;
        public FooterViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.pb_footer);
            footerText = view.findViewById(R.id.tv_footer);
            endText = view.findViewById(R.id.tv_theEnd);
        }
    }
}
