/*
 * Lists agent goods in a RecyclerView with one extra footer row at the end that reports paging
 * progress. getItemCount reserves that slot, and getItemViewType marks the last position as the
 * footer. onCreateViewHolder inflates the footer or item layout to match, and onBindViewHolder
 * either fills a row from dataList or sets footer visibility from footerState. The list is held by
 * reference, so rows a caller adds to it appear after a notify call, and setFooterState changes
 * the footer and redraws.
 */
package com.seldator.cxj.merchant.ui.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.ui.account.data.AgentGoodsBean;

import java.util.List;

public class AgentGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private static final int viewTypeItem=0;
    private static final int viewTypeFooter=1;

    /**
     * Only these three values change the footer; any other value matches no case in
     * onBindViewHolder, so the footer's views keep whatever visibility they already had.
     */
    public final int loadingState =1,hiddenState=2,endState=3;

    /**
     * Starts hidden, so the footer slot is laid out but shows nothing until loading begins.
     */
    private int footerState =hiddenState;

    private List<AgentGoodsBean.DataBean.ListBean> dataList;

    public AgentGoodsAdapter(Context context,List<AgentGoodsBean.DataBean.ListBean> dataList){
        this.dataList=dataList;
        this.context=context;
    }

    public void setFooterState(int type){
        this.footerState = type;
        // Rebinds every visible row, not only the footer.
        notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        // With three goods getItemCount is 4, so position 3 is the footer and 0 to 2 are items; an
        // empty list yields just the footer at position 0.
        if (position + 1== getItemCount()) {
            return viewTypeFooter;
        } else {
            return viewTypeItem;
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AgentGoodsItemViewHolder){
            AgentGoodsItemViewHolder itemHolder=(AgentGoodsItemViewHolder)holder;
            // Concatenating with an empty string turns a null name into the text null.
            itemHolder.nameText.setText(""+dataList.get(position).getName());
            itemHolder.priceText.setText(dataList.get(position).getReal_price()+"元");
            itemHolder.timeText.setText("有效期:"+dataList.get(position).getStart_time()+"至"+dataList.get(position).getEnd_time());
        }
        else if (holder instanceof AgentGoodsFooterViewHolder){
            AgentGoodsFooterViewHolder footerHolder=(AgentGoodsFooterViewHolder)holder;
            switch (footerState){
                case loadingState:
                    footerHolder.progressBar.setVisibility(View.VISIBLE);
                    footerHolder.footerText.setVisibility(View.VISIBLE);
                    footerHolder.endText.setVisibility(View.GONE);
                    break;
                case hiddenState:
                    // INVISIBLE keeps the space of the bar and text, so the footer's height stays
                    // the same while nothing shows; GONE in endState frees that space for the end
                    // text.
                    footerHolder.progressBar.setVisibility(View.INVISIBLE);
                    footerHolder.footerText.setVisibility(View.INVISIBLE);
                    footerHolder.endText.setVisibility(View.GONE);
                    break;
                case endState:
                    footerHolder.progressBar.setVisibility(View.GONE);
                    footerHolder.footerText.setVisibility(View.GONE);
                    footerHolder.endText.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    static class AgentGoodsFooterViewHolder extends RecyclerView.ViewHolder{

        ProgressBar progressBar;
        TextView footerText;
        TextView endText;

        public AgentGoodsFooterViewHolder(View itemView) {
            super(itemView);
            progressBar=(ProgressBar)itemView.findViewById(R.id.pb_footer);
            footerText=(TextView)itemView.findViewById(R.id.tv_footer);
            endText=(TextView)itemView.findViewById(R.id.tv_theEnd);
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType==viewTypeFooter){
            View view= LayoutInflater.from(context).inflate(R.layout.station_managert_recycler_foot_view,viewGroup,false);
            return new AgentGoodsFooterViewHolder(view);
        }
        else if (viewType==viewTypeItem){
            View view= LayoutInflater.from(context).inflate(R.layout.item_pe,viewGroup,false);
            return new AgentGoodsItemViewHolder(view);
        }
        // Reached only for a view type that getItemViewType never produces.
        return null;
    }

    @Override
    public int getItemCount() {
        return dataList.size()+1;
    }

    class AgentGoodsItemViewHolder extends RecyclerView.ViewHolder{

        TextView nameText;
        TextView timeText;
        TextView priceText;


        public AgentGoodsItemViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText=(TextView)itemView.findViewById(R.id.tv_pe_itemName);
            timeText=(TextView)itemView.findViewById(R.id.tv_pe_itemTime);
            priceText=(TextView)itemView.findViewById(R.id.tv_pe_itemPrice);
        }
    }
}
