/*
 * Lists verification records in a RecyclerView, each with a goods name, withdrawal status, amount
 * and creation date, ending in a footer row that shows paging progress. When dataList is empty,
 * the single slot counted by getItemCount becomes an empty-state view instead of the footer, so no
 * loading footer appears without records. onCreateViewHolder inflates one of three layouts by view
 * type and logs which one. onBindViewHolder fills item rows and footer visibility, while the empty
 * view needs no binding. Callers change the footer through setFooterState.
 */
package com.seldator.cxj.merchant.ui.account.adapter;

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
import com.seldator.cxj.merchant.ui.account.data.AllRecordBean;

import java.util.List;

public class VerificationRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private static final int viewTypeItem=0;
    private static final int viewTypeFooter=1;
    /**
     * Negative to stay distinct from the item and footer types; used only when dataList has no
     * entries.
     */
    private static final int viewTypeEmpty=-1;

    public final int loadingState =1,hiddenState=2,endState=3;

    private int footerState =hiddenState;

    private List<AllRecordBean.DataBean.ListBean> dataList;

    public VerificationRecordAdapter(Context context, List<AllRecordBean.DataBean.ListBean> dataList){
        this.context=context;
        this.dataList=dataList;
    }

    public void setFooterState(int type){
        this.footerState = type;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
            // Checked before the footer test because an empty list still has a count of one, and
            // position 0 would otherwise be the footer.
            if (dataList.size()==0){
                return viewTypeEmpty;
            }
        // With four records the count is 5, so position 4 is the footer and 0 to 3 are records.
        if (position == getItemCount()-1){
            return viewTypeFooter;
        }
        else {
            return viewTypeItem;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VerificationRecordItemViewHolder){
            VerificationRecordItemViewHolder itemViewHolder=(VerificationRecordItemViewHolder)holder;
            itemViewHolder.nameText.setText(dataList.get(position).getGoods_name());

            // The sub status is compared as a string, where "1" and "0" select the two labels.
            if (dataList.get(position).getSub_status().equals("1")){
                itemViewHolder.statusText.setText("已提现");
            }else if (dataList.get(position).getSub_status().equals("0")){
                itemViewHolder.statusText.setText("未提现");
            }else {
                // Any other status blanks the label so a recycled row does not keep an earlier
                // record's text.
                itemViewHolder.statusText.setText("");
            }
            // The amount text is a label prefix, the total, and the currency suffix.
            itemViewHolder.priceText.setText("金额:"+dataList.get(position).getTotal_money()+"元");

            itemViewHolder.timeText.setText(""+dataList.get(position).getCreate_date());
        }
        else if(holder instanceof VerificationRecordFooterViewHolder){
            VerificationRecordFooterViewHolder footerViewHolder=(VerificationRecordFooterViewHolder)holder;
            // Every case sets all three footer views; a value other than the three constants
            // leaves the previous visibility.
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
            // Logs once per holder created, not per bind, since RecyclerView reuses holders.
            Log.i("type","TYPE_FOOT");
            View view= LayoutInflater.from(context).inflate(R.layout.station_managert_recycler_foot_view,viewGroup,false);
            return new VerificationRecordFooterViewHolder(view);
        }
        else if (viewType==viewTypeItem){
            Log.i("type","TYPE_ITEM");
            View view= LayoutInflater.from(context).inflate(R.layout.item_ar,viewGroup,false);
            return new VerificationRecordItemViewHolder(view);
        }
        else if (viewType==viewTypeEmpty){
            Log.i("type","TYPE_EMPTY");
            View view=LayoutInflater.from(context).inflate(R.layout.view_empty,viewGroup,false);
            // The empty layout has no fields to fill, so onBindViewHolder skips this holder.
            return new VerificationRecordEmptyViewHolder(view);
        }
        return null;
    }

    @Override
    public int getItemCount() {
            // Always one more than the data: the footer slot, or the empty view when there are no
            // records.
            return dataList.size()+1;
    }

    class VerificationRecordItemViewHolder extends RecyclerView.ViewHolder{

        TextView nameText;
        TextView priceText;
        TextView timeText;
        TextView statusText;

        public VerificationRecordItemViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText=(TextView)itemView.findViewById(R.id.tv_ar_itemName);
            priceText=(TextView)itemView.findViewById(R.id.tv_ar_itemPrice);
            timeText=(TextView)itemView.findViewById(R.id.tv_ar_itemTime);
            statusText=(TextView)itemView.findViewById(R.id.tv_ar_itemStatus);
        }
    }

    static class VerificationRecordFooterViewHolder extends RecyclerView.ViewHolder{

        ProgressBar progressBar;
        TextView footerText;
        TextView endText;

        public VerificationRecordFooterViewHolder(View itemView) {
            super(itemView);
            progressBar=(ProgressBar)itemView.findViewById(R.id.pb_footer);
            footerText=(TextView)itemView.findViewById(R.id.tv_footer);
            endText=(TextView)itemView.findViewById(R.id.tv_theEnd);
        }
    }

    static class VerificationRecordEmptyViewHolder extends RecyclerView.ViewHolder{

        public VerificationRecordEmptyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
