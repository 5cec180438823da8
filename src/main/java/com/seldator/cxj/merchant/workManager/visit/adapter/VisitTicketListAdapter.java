/*
 * Shows ticket types as a single-choice list, highlighting the selected row with white text and a
 * selected background. A tap reports the position to the SelectListener, records it as the
 * selection and rebinds all rows so the old highlight is cleared. The selection is held only in
 * selectedPosition, which starts at the first row.
 */
package com.seldator.cxj.merchant.workManager.visit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.workManager.visit.bean.TicketDataInfo;

import java.util.List;

public class VisitTicketListAdapter extends RecyclerView.Adapter<VisitTicketListAdapter.VisitTicketListHolder> {

    private List<TicketDataInfo> tickets;
    private Context context;
    /**
     * Starts at 0, so the first row is highlighted before any tap.
     */
    private int selectedPosition = 0;
    public VisitTicketListAdapter( Context context,
                              List<TicketDataInfo> tickets) {
        this.context = context;
        this.tickets = tickets;

    }

    @Override
    public void onBindViewHolder(@NonNull VisitTicketListHolder holder, int position) {
        // The selected flag, the text colors and the background are all set on every bind, so a
        // recycled row never keeps another row's highlight.
        holder.itemView.setSelected(selectedPosition == position);
        if (selectedPosition == position) {
            holder.lineNameText.setTextColor(context.getResources().getColor(R.color.white_255));
            holder.typeNameText.setTextColor(context.getResources().getColor(R.color.white_255));
            holder.priceText.setTextColor(context.getResources().getColor(R.color.white_255));
            holder.itemLayout.setBackground(context.getResources().getDrawable(R.drawable.item_visit_ticket_select));
        } else {
            holder.lineNameText.setTextColor(context.getResources().getColor(R.color.text_333));
            holder.typeNameText.setTextColor(context.getResources().getColor(R.color.text_333));
            holder.priceText.setTextColor(context.getResources().getColor(R.color.text_333));
            holder.itemLayout.setBackground(context.getResources().getDrawable(R.drawable.btn_amount));
        }
        holder.lineNameText.setText(tickets.get(position).getLineName());
        holder.typeNameText.setText(tickets.get(position).getTicketName());
        holder.priceText.setText(tickets.get(position).getPrice() + "元");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called before the selection changes, so when it runs,
                // selectedPosition still holds the previous choice.
                listener.onItemSelected(position);
                selectedPosition = position;
                // Rebinding all rows is what clears the highlight on the previously selected row.
                notifyDataSetChanged();
            }
        });
    }

    @NonNull
    @Override
    public VisitTicketListHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new VisitTicketListHolder(LayoutInflater.from(context).inflate(R.layout.item_visit_ticket_list_custom,viewGroup,false));
    }

    /**
     * Must be set before any row is tapped, because onClick calls it without a null check.
     */
    SelectListener listener;
    public void setListener(SelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Both branches return the size, so an empty list shows no rows.
        return tickets.size() == 0 ? 0 : tickets.size();
    }

    class VisitTicketListHolder extends RecyclerView.ViewHolder {

        TextView lineNameText;
        TextView typeNameText;
        TextView priceText;
        RelativeLayout itemLayout;
        public VisitTicketListHolder(@NonNull View itemView) {
            super(itemView);
            lineNameText = itemView.findViewById(R.id.tv_item_visit_ticket_lineName);
            typeNameText = itemView.findViewById(R.id.tv_item_visit_ticket_typeName);
            priceText = itemView.findViewById(R.id.tv_item_visit_ticketPrice);
            itemLayout = itemView.findViewById(R.id.rl_item_visit_ticket_view);
        }
    }

    /**
     * Receives the tapped row's adapter position as captured at bind time.
     */
    public interface SelectListener {
        public void onItemSelected(int position);
    }
}
