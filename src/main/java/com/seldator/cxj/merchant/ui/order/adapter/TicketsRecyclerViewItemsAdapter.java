/*
 * Lists ticket types in a RecyclerView, one items_tickets row per entry. onBindViewHolder fills in
 * the name and price, then picks the status text and colours from the entry's shelves flag. Each
 * row has two tap areas: the info block opens ProjectDetailActivity and the status block opens
 * OrderListActivity. Both pass the ticket name under the key ticketsName.
 */
package com.seldator.cxj.merchant.ui.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.data.bean.TicketsItemsInfo;
import com.seldator.cxj.merchant.ui.order.activity.OrderListActivity;
import com.seldator.cxj.merchant.ui.order.activity.ProjectDetailActivity;

import java.util.List;

public class TicketsRecyclerViewItemsAdapter extends RecyclerView.Adapter<TicketsRecyclerViewItemsAdapter.TicketViewHolder> {

    private Context context;
    /**
     * Held by reference from the constructor; getItemCount reads its size directly.
     */
    private List<TicketsItemsInfo> items;

    public TicketsRecyclerViewItemsAdapter(Context context , List<TicketsItemsInfo> items) {
        this.context=context;
        this.items =items;
    }


    @NonNull
    @Override
    public TicketViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // Inflated against the parent without attaching, so RecyclerView adds the row itself.
        return new TicketViewHolder(LayoutInflater.from(context).inflate(R.layout.items_tickets,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull TicketViewHolder holder, int position) {
        if (items!=null){
            holder.ticketsName.setText(items.get(position).getTicketsName());
            holder.ticketsPrice.setText(items.get(position).getTicketsPrice());
            holder.ticketsPrice.setTextColor(context.getResources().getColor(R.color.text_price));
            // Entries with isShelves true get colour text_status for both the status and the
            // pending count, and the others get black_15. Because both branches set both colours,
            // a recycled row never keeps the previous row's colours.
            if (items.get(position).isShelves()){
                holder.ticketsStatus.setTextColor(context.getResources().getColor(R.color.text_status));
                holder.ticketsStatus.setText("状态:上架中");
                // Both branches set the pending order count the same way; only its colour differs.
                holder.unDisposeNum.setText(items.get(position).getUnDisposeOrderNum());
                holder.unDisposeNum.setTextColor(context.getResources().getColor(R.color.text_status));
            }else {
                holder.ticketsStatus.setTextColor(context.getResources().getColor(R.color.black_15));
                holder.ticketsStatus.setText("状态:未上架");
                holder.unDisposeNum.setText(items.get(position).getUnDisposeOrderNum());
                holder.unDisposeNum.setTextColor(context.getResources().getColor(R.color.black_15));
            }
        }

        holder.infoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the entry at the position captured when this row was bound, so the row
                // must be rebound after the list changes order.
                context.startActivity(new Intent(context,ProjectDetailActivity.class)
                        .putExtra("ticketsName",items.get(position).getTicketsName()));
            }
        });
        holder.statusLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same ticketsName key as the info tap; only the target activity differs.
                context.startActivity(new Intent(context,OrderListActivity.class)
                        .putExtra("ticketsName",items.get(position).getTicketsName()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }



    /**
     * Caches the six row views, found once per inflated row, so that rebinding skips findViewById.
     */
    class TicketViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout infoLayout;
        LinearLayout statusLayout;
        TextView ticketsName,ticketsPrice,ticketsStatus,unDisposeNum;


        public TicketViewHolder(@NonNull View itemView) {
            super(itemView);
            infoLayout = itemView.findViewById(R.id.items_rl_info);
            statusLayout = itemView.findViewById(R.id.items_ll_status);
            ticketsName = itemView.findViewById(R.id.items_text_tickets_name);
            ticketsPrice = itemView.findViewById(R.id.items_text_tickets_price);
            ticketsStatus = itemView.findViewById(R.id.items_text_tickets_status);
            unDisposeNum = itemView.findViewById(R.id.items_text_unDisposeOrderNum);
        }
    }
}
