/*
 * Shows statement entries, each a total amount and a creation date, in a RecyclerView, and always
 * appends one footer row after them. The adapter counts dataList.size() plus one and treats the
 * last position as the footer. It inflates item_statements or the shared footer layout
 * accordingly, then binds either a statement or the footer's visibility. The footer's look comes
 * from footerState, which callers change through setFooterState. The list is the caller's own
 * object, held by reference, so rows added to it appear after a notify call.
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
import com.seldator.cxj.merchant.ui.account.data.StatementsBean;

import java.util.List;

public class StatementsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private static final int viewTypeItem=0;
    private static final int viewTypeFooter=1;

    public final int loadingState =1,hiddenState=2,endState=3;

    /**
     * Hidden by default: the footer occupies its slot but shows neither progress nor end text.
     */
    private int footerState =hiddenState;

    private List<StatementsBean.DataBean.ListBean> dataList;

    public StatementsAdapter(Context context,List<StatementsBean.DataBean.ListBean> dataList){
        this.context=context;
        this.dataList=dataList;
    }

    public void setFooterState(int type){
        this.footerState = type;
        // A full data-set change is signalled, so all rows rebind, though only the footer depends
        // on footerState.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the footer when the list is empty; with five statements it is position 5.
        if (position+1==getItemCount()){
            return viewTypeFooter;
        }
        else {
            return viewTypeItem;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof StatementsItemViewHolder){
            StatementsItemViewHolder itemViewHolder=(StatementsItemViewHolder)holder;
            // The amount gets the currency suffix; a null total shows as null followed by the
            // suffix.
            itemViewHolder.moneyText.setText(dataList.get(position).getTotal_money()+"元");
            // Prefixing an empty string builds a String whatever type getCreate_date returns, and
            // a null shows as null.
            itemViewHolder.timeText.setText(""+dataList.get(position).getCreate_date());
        }
        else if(holder instanceof StatementsFooterViewHolder){
            StatementsFooterViewHolder footerViewHolder=(StatementsFooterViewHolder)holder;
            // Each case sets all three footer views, so a recycled footer never keeps visibility
            // from an earlier state; values outside the three constants leave them untouched.
            switch (footerState){
                case loadingState:
                    footerViewHolder.progressBar.setVisibility(View.VISIBLE);
                    footerViewHolder.footerText.setVisibility(View.VISIBLE);
                    footerViewHolder.endText.setVisibility(View.GONE);
                    break;
                case hiddenState:
                    footerViewHolder.progressBar.setVisibility(View.INVISIBLE);
                    footerViewHolder.footerText.setVisibility(View.INVISIBLE);
                    footerViewHolder.endText.setVisibility(View.GONE);
                    break;
                case endState:
                    footerViewHolder.progressBar.setVisibility(View.GONE);
                    footerViewHolder.footerText.setVisibility(View.GONE);
                    footerViewHolder.endText.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType==viewTypeFooter){
            View view= LayoutInflater.from(context).inflate(R.layout.station_managert_recycler_foot_view,viewGroup,false);
            return new StatementsFooterViewHolder(view);
        }
        else if (viewType==viewTypeItem){
            View view= LayoutInflater.from(context).inflate(R.layout.item_statements,viewGroup,false);
            return new StatementsItemViewHolder(view);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // dataList must be non-null; the extra one is the footer slot.
        return dataList.size()+1;
    }

    class StatementsItemViewHolder extends RecyclerView.ViewHolder{

        TextView moneyText;
        TextView timeText;

        public StatementsItemViewHolder(@NonNull View itemView) {
            super(itemView);
            moneyText=(TextView)itemView.findViewById(R.id.tv_statements_itemMoney);
            timeText=(TextView)itemView.findViewById(R.id.tv_statements_itemTime);
        }
    }

    static class StatementsFooterViewHolder extends RecyclerView.ViewHolder{

        ProgressBar progressBar;
        TextView footerText;
        TextView endText;

        public StatementsFooterViewHolder(View itemView) {
            super(itemView);
            progressBar=(ProgressBar)itemView.findViewById(R.id.pb_footer);
            footerText=(TextView)itemView.findViewById(R.id.tv_footer);
            endText=(TextView)itemView.findViewById(R.id.tv_theEnd);
        }
    }
}
