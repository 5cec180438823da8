/*
 * Lists ticket types with their passenger counts in a RecyclerView, followed by one footer row
 * whose mode is set through setDisplayMode. Besides loading, idle and end, this footer has a
 * fourth mode, stateEmpty, which shows its own empty-list text. The count and view type methods
 * add the footer after the last passenger entry. Binding fills item rows from the list or sets the
 * footer views by the current mode.
 */
package com.seldator.cxj.merchant.workManager.visit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.workManager.visit.bean.PassengerData;

import java.util.List;

public class PassengerConditionAdapter extends RecyclerView.Adapter{
    /**
     * Footer modes for setDisplayMode. Because they are final fields with constant values, they
     * can serve as switch case labels.
     */
    public final int stateLoading = 1;
    public final int stateHidden = 2;
    public final int stateEnd = 3;
    public final int stateEmpty = 4;
    private static final int TYPE_ITEM = 0;

    private static final int TYPE_FOOTER = 1;
    /**
     * Held by reference, so later changes by the caller appear only after a notify call.
     */
    private List<PassengerData.DataBean> passengers;

    /**
     * The footer starts hidden, keeping its space but showing nothing.
     */
    private int displayMode = stateHidden;

    private Context context;

    public PassengerConditionAdapter(Context context, List<PassengerData.DataBean> passengers) {
        this.context = context;
        this.passengers = passengers;
    }


    /**
     * Redraws all rows so the footer's new mode takes effect at once.
     */
    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
        notifyDataSetChanged();

    }

    /**
     * 需要展示数据的item
     */
    class PassengerItemHolder extends RecyclerView.ViewHolder{
        TextView ticketNameText;
        TextView ticketCountText;

        public PassengerItemHolder(@NonNull View itemView) {
            super(itemView);
            ticketNameText = itemView.findViewById(R.id.tv_name_ticket_passenger);
            ticketCountText = itemView.findViewById(R.id.tv_num_ticket_passenger);
        }
    }

    /**
     * RecyclerView 到底的时候，需要展示提示
     */

    static class PassengerFooterHolder extends RecyclerView.ViewHolder{

        ProgressBar progressBar;
        TextView footerText;
        TextView endText;
        TextView emptyText;

        public PassengerFooterHolder(View v){
            super(v);
            progressBar = itemView.findViewById(R.id.pb_footer);
            footerText = itemView.findViewById(R.id.tv_footer);
            endText = itemView.findViewById(R.id.tv_theEnd);
            emptyText = itemView.findViewById(R.id.tv_theEmpty);
        }
    }

    /**
     * 根据type创建相对应的viewHolder
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER){
            // The footer uses the state_view layout, which must contain tv_theEmpty along with the
            // other footer ids, since PassengerFooterHolder looks all of them up.
            View footerView = LayoutInflater.from(context).inflate(R.layout.state_view, parent, false);
            return new PassengerFooterHolder(footerView);
        }else if (viewType == TYPE_ITEM){
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_passenger_data, parent, false);
            return new PassengerItemHolder(itemView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Item positions equal list indices because the footer is always the last position.
        if (holder instanceof PassengerItemHolder){
            PassengerItemHolder itemHolder = (PassengerItemHolder) holder;
            itemHolder.ticketNameText.setText(passengers.get(position).getTicket_name());
            // The count is joined to the unit text, so a count of 5 shows as "5 人/次".
            itemHolder.ticketCountText.setText(passengers.get(position).getNum() + " 人/次");
        }else if (holder instanceof PassengerFooterHolder) {
            // A mode outside the four cases matches nothing and leaves the footer as it was last
            // drawn.
            switch (displayMode){
                case stateLoading:
                    ((PassengerFooterHolder) holder).progressBar.setVisibility(View.VISIBLE);
                    ((PassengerFooterHolder) holder).footerText.setVisibility(View.VISIBLE);
                    ((PassengerFooterHolder) holder).endText.setVisibility(View.GONE);
                    ((PassengerFooterHolder) holder).emptyText.setVisibility(View.GONE);
                    break;
                // INVISIBLE keeps the footer's height, while the end and empty texts are removed
                // with GONE.
                case stateHidden:
                    ((PassengerFooterHolder) holder).progressBar.setVisibility(View.INVISIBLE);
                    ((PassengerFooterHolder) holder).footerText.setVisibility(View.INVISIBLE);
                    ((PassengerFooterHolder) holder).endText.setVisibility(View.GONE);
                    ((PassengerFooterHolder) holder).emptyText.setVisibility(View.GONE);
                    break;
                case stateEnd:
                    ((PassengerFooterHolder) holder).progressBar.setVisibility(View.GONE);
                    ((PassengerFooterHolder) holder).footerText.setVisibility(View.GONE);
                    ((PassengerFooterHolder) holder).emptyText.setVisibility(View.GONE);
                    ((PassengerFooterHolder) holder).endText.setVisibility(View.VISIBLE);
                    break;
                // Each mode shows one part of the footer and hides the rest, so only the empty
                // text is visible here.
                case stateEmpty:
                    ((PassengerFooterHolder) holder).progressBar.setVisibility(View.GONE);
                    ((PassengerFooterHolder) holder).footerText.setVisibility(View.GONE);
                    ((PassengerFooterHolder) holder).endText.setVisibility(View.GONE);
                    ((PassengerFooterHolder) holder).emptyText.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for the footer, so an empty list still has a row where stateEmpty can show
        // its text.
        return passengers.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 entries the count is 3, so position 2 is the footer and positions 0 and 1 are
        // items.
        return position + 1 == getItemCount() ? TYPE_FOOTER : TYPE_ITEM;
    }
}
