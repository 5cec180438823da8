/*
 * Shows checked tickets in a RecyclerView list, followed by one extra footer row that reports
 * paging progress. getItemCount adds one slot past the ticket list, and getItemViewType marks that
 * last slot as the footer. onCreateViewHolder and onBindViewHolder then choose the layout and
 * holder by that type. The caller shares its list with the adapter and changes the footer through
 * setFooterState, which redraws every row.
 */
package com.seldator.cxj.merchant.workManager.visit.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.workManager.visit.bean.VisitTicketByNum;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TicketInfoAdapter extends RecyclerView.Adapter{

    /**
     * Stored by reference from the constructor, so changes the caller makes to its list appear
     * after the next notify call.
     */
    private List<VisitTicketByNum.DataBean> ticketList;
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    private Context context;
    /**
     * Starts at 2, which equals STATE_HIDDEN, so the footer is blank until setFooterState is
     * called.
     */
    private int footerState = 2;
    /**
     * These footer states are matched in the switch in onBindViewHolder; any other value leaves
     * the footer's views as they were last set.
     */
    public final int STATE_LOADING = 1;
    public final int STATE_HIDDEN = 2;
    public final int STATE_THE_END = 3;

    public TicketInfoAdapter( Context context,
                              List<VisitTicketByNum.DataBean> ticketList) {
        this.context = context;
        this.ticketList = ticketList;
    }

    /**
     * notifyDataSetChanged rebinds every row, not only the footer, because no single position is
     * notified.
     */
    public void setFooterState(int state) {
        footerState = state;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof VisitTicketInfoHolder) {
            Log.i("onBind", "onBind....");
            VisitTicketInfoHolder visitTicketInfoHolder = (VisitTicketInfoHolder) holder;
            visitTicketInfoHolder.numText.setText("票号: " + ticketList.get(position).getOrderNum());
            visitTicketInfoHolder.nameText.setText("票种名称:" + ticketList.get(position).getTicketName());
            String dateStr = ticketList.get(position).getVerifyDate();
            // The verify date must match the full date-and-time pattern, but only its time part is
            // shown; for example, a value whose time is 09:15:02 displays as 09:15:02.
            DateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            // If parsing fails, dateText shows the label with no time.
            try {
                Date date = fmt.parse(dateStr);
                visitTicketInfoHolder.dateText.setText("检票时间: " +sdf.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
                visitTicketInfoHolder.dateText.setText("检票时间: ");
            }
        } else if (holder instanceof FooterHolder) {
            FooterHolder footerHolder = (FooterHolder) holder;
            switch (footerState) {
                case STATE_LOADING:
                    // 加载中
                    footerHolder.progressBar.setVisibility(View.VISIBLE);
                    footerHolder.footerText.setVisibility(View.VISIBLE);
                    footerHolder.theEndText.setVisibility(View.GONE);
                    break;
                // INVISIBLE hides the progress bar and text but keeps their height in the layout,
                // unlike GONE, which is used for the end text.
                case STATE_HIDDEN:
                    // 隐藏
                    footerHolder.progressBar.setVisibility(View.INVISIBLE);
                    footerHolder.footerText.setVisibility(View.INVISIBLE);
                    footerHolder.theEndText.setVisibility(View.GONE);
                    break;
                case STATE_THE_END:
                    // 到底了
                    footerHolder.progressBar.setVisibility(View.GONE);
                    footerHolder.footerText.setVisibility(View.GONE);
                    footerHolder.theEndText.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
       // i is the view type returned by getItemViewType, which only ever produces TYPE_FOOTER or
       // TYPE_ITEM.
       if (i == TYPE_FOOTER) {
            // 当viewType为footer type的时候，使用footer布局
            View view = LayoutInflater.from(context).inflate(R.layout.state_view, viewGroup, false);
            return new FooterHolder(view);
        } else if (i == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_visit_ticket, viewGroup, false);
            return new VisitTicketInfoHolder(view);
        } else
            return null;
    }

    @Override
    public int getItemCount() {
        // One row more than the tickets, for the footer; an empty list still yields 1, the footer
        // alone.
        return ticketList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 tickets the count is 4, so position 3 gives 3 + 1 == 4 and becomes the
        // footer, while positions 0 to 2 map to tickets.
        if (position + 1 == getItemCount()) {
            // 最后一个item设置为footerView
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * Holds the three text views of one ticket row, looked up once when the row view is created
     * and reused on every rebind.
     */
    class VisitTicketInfoHolder extends RecyclerView.ViewHolder {

        TextView numText;
        TextView dateText;
        TextView nameText;

        public VisitTicketInfoHolder(View itemView) {
            super(itemView);
            numText = itemView.findViewById(R.id.tv_visitTicketNum);
            dateText = itemView.findViewById(R.id.tv_visitTicketDate);
            nameText = itemView.findViewById(R.id.tv_visitTicketName);
        }
    }

    /**
     * Footer views, found by id in the state_view layout inflated in onCreateViewHolder; static,
     * so it holds no reference to the adapter.
     */
    static class FooterHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;
        TextView footerText;
        TextView theEndText;

        public FooterHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.pb_footer);
            footerText = itemView.findViewById(R.id.tv_footer);
            theEndText = itemView.findViewById(R.id.tv_theEnd);
        }
    }
}
