/*
 * Lists ticket types one row per item, showing route, ticket type, price in yuan and how many
 * rides each ticket allows. Rows are bound straight from the list given to the constructor, with
 * no footer and no selection state.
 */
package com.seldator.cxj.merchant.workManager.visit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.workManager.visit.bean.TicketDataInfo;

import java.util.List;

public class TicketListAdapter extends RecyclerView.Adapter<TicketListAdapter.TicketListHolder> {


    private List<TicketDataInfo> tickets;
    private Context context;
    public TicketListAdapter( Context context,
                              List<TicketDataInfo> tickets) {
        this.context = context;
        this.tickets = tickets;
    }

    @Override
    public void onBindViewHolder(@NonNull TicketListHolder holder, int position) {
        holder.lineName.setText("线路:" + tickets.get(position).getLineName());
        holder.typeName.setText("票种:" + tickets.get(position).getTicketName());
        // The price is concatenated as returned by getPrice, so its display comes from that
        // value's string form.
        holder.price.setText("票价:" + tickets.get(position).getPrice() + "元");
        // -1 stands for no ride limit and shows the unlimited label; any other count, including 0,
        // is printed as a number of rides.
        if (tickets.get(position).getVerifyTime() == -1) {
            holder.verifyTime.setText("可乘坐:无限次");
        } else {
            holder.verifyTime.setText("可乘坐:" + tickets.get(position).getVerifyTime() + "次");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @NonNull
    @Override
    public TicketListHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
       // Every row uses the same layout, so the view type i is not consulted.
       return new TicketListHolder(LayoutInflater.from(context).inflate(R.layout.item_visit_ticket_list,viewGroup,false));
    }

    @Override
    public int getItemCount() {
        // Both branches return the list size, so an empty list shows no rows.
        return tickets.size() == 0 ? 0 : tickets.size();
    }

    /**
     * Holds the four text views of one row, found once per created view.
     */
    class TicketListHolder extends RecyclerView.ViewHolder {

        TextView lineName;
        TextView typeName;
        TextView price;
        TextView verifyTime;
        public TicketListHolder(@NonNull View itemView) {
            super(itemView);
            lineName = itemView.findViewById(R.id.tv_item_visit_ticket_line_name);
            typeName = itemView.findViewById(R.id.tv_item_visit_ticket_type_name);
            price = itemView.findViewById(R.id.tv_item_visit_ticket_price);
            verifyTime = itemView.findViewById(R.id.tv_item_visit_ticket_verify_time);

        }
    }
}
