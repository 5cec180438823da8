/*
 * Shows scenic list entries in a RecyclerView for paged loading. Besides the entries there is
 * always one extra row: a footer showing the load state, or an empty-state view when the list has
 * no entries. getItemViewType picks the row kind, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder fills entry rows or sets the footer's visibilities from footerState.
 * Callers change the footer through setFooterState using the STATE_ constants, and they report
 * taps through ItemActionListener.
 */
package com.seldator.cxj.merchant.workManager.collect.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.workManager.collect.data.ScenicInformation;

import java.util.List;

public class ScenicListAdapter extends RecyclerView.Adapter{

    /**
     * View type codes shared by getItemViewType and onCreateViewHolder.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_EMPTY = -1;

    private Context context;
    /**
     * Stored as given; the caller can add pages to it and then refresh the adapter.
     */
    List<ScenicInformation.DataBean.ListBean> scenicList;

    // starts as STATE_HIDDEN
    private int footerState = 2;
    /**
     * These are constant variables, so they can serve as switch case labels in onBindViewHolder
     * even though they are instance fields.
     */
    public final int STATE_LOADING = 1;
    public final int STATE_HIDDEN = 2;
    public final int STATE_END = 3;
    /**
     * The whole list is redrawn so the footer is bound again with the new state; a value other
     * than 1 to 3 matches no case and leaves the footer views as they were.
     */
    public void setFooterState(int state){
        footerState = state;
        notifyDataSetChanged();
    }

    public ScenicListAdapter(Context context, List<ScenicInformation.DataBean.ListBean> scenicList) {
        this.context = context;
        this.scenicList = scenicList;
    }

    @Override
    public int getItemViewType(int position) {
        // The empty check comes first: with 0 entries getItemCount is 1, and position 0 becomes
        // the empty view instead of a footer.
        if (scenicList.size() == 0){
            return TYPE_EMPTY;
        }else if(position == getItemCount() -1 ){
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Empty rows match neither branch and need no binding.
        if (holder instanceof ScenicListAdapter.ItemViewHolder){
            String scenicName = scenicList.get(position).getName();
            ScenicListAdapter.ItemViewHolder itemHolder = (ScenicListAdapter.ItemViewHolder) holder;
            itemHolder.nameText.setText(scenicName);
            // Each date gets a fixed label as a prefix.
            itemHolder.createTimeText.setText("创建时间:"+scenicList.get(position).getCreateDate());
            itemHolder.updateTimeText.setText("更新时间:"+scenicList.get(position).getUpdateDate());
            itemHolder.itemRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // listener must be set through setListener before an entry is tapped.
                    listener.onItemClick(v,position);
                }
            });
            itemHolder.itemRoot.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    listener.onItemLongClick(v,position);
                    return true;
                }
            });
        }else if(holder instanceof FooterViewHolder){
            FooterViewHolder footerHolder = (FooterViewHolder) holder;
            switch (footerState){
                // INVISIBLE keeps the progress bar and loading text taking up space, so the footer
                // keeps its height while hidden.
                case STATE_HIDDEN:
                    footerHolder.progressBar.setVisibility(View.INVISIBLE);
                    footerHolder.loadingText.setVisibility(View.INVISIBLE);
                    footerHolder.endText.setVisibility(View.GONE);
                    break;
                case STATE_LOADING:
                    footerHolder.progressBar.setVisibility(View.VISIBLE);
                    footerHolder.loadingText.setVisibility(View.VISIBLE);
                    footerHolder.endText.setVisibility(View.GONE);
                    break;
                // At the end of the data only the end text shows; GONE frees the space of the
                // other two views.
                case STATE_END:
                    footerHolder.progressBar.setVisibility(View.GONE);
                    footerHolder.loadingText.setVisibility(View.GONE);
                    footerHolder.endText.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * i is the view type from getItemViewType.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (i == TYPE_FOOTER) {
            Log.i("type","type_foot");
            View v = LayoutInflater.from(context).inflate(R.layout.state_view,viewGroup,false);
            return new FooterViewHolder(v);
        }else if (i == TYPE_ITEM){
            Log.i("type","type_item");
            View v = LayoutInflater.from(context).inflate(R.layout.item_scenic,viewGroup,false);
            return new ItemViewHolder(v);
        }else if (i == TYPE_EMPTY){
            Log.i("type","type_empty");
            View view = LayoutInflater.from(context).inflate(R.layout.view_empty,viewGroup,false);
            return new EmptyViewHolder(view);
        }
        return null;
    }

    ItemActionListener listener;

    public void setListener(ItemActionListener listener){
        this.listener = listener;
    }

    public interface ItemActionListener{
        void onItemClick(View v,int position);
        void onItemLongClick(View v,int position);
    }

    @Override
    public int getItemCount() {
        // Always one more than the entries, for either the footer or the empty view.
        return scenicList.size() + 1;
    }

    /**
     * Holds the views of one entry row, including the root that receives clicks.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout itemRoot;
        TextView nameText,createTimeText,updateTimeText;
        public ItemViewHolder(View itemView) {
            super(itemView);
            itemRoot = itemView.findViewById(R.id.item_scenicListRoot);
            nameText = itemView.findViewById(R.id.tv_scenicName);
            createTimeText = itemView.findViewById(R.id.tv_scenicCreateTime);
            updateTimeText = itemView.findViewById(R.id.tv_scenicUpdateTime);
        }
    }

    /**
     * Holds the three footer views that onBindViewHolder toggles for each state.
     */
    static class FooterViewHolder extends RecyclerView.ViewHolder{
        ProgressBar progressBar;
        TextView loadingText,endText;

        public FooterViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.pb_footer);
            loadingText = itemView.findViewById(R.id.tv_footer);
            endText = itemView.findViewById(R.id.tv_theEnd);
        }
    }

    /**
     * The empty layout has nothing to bind, so this holder only wraps the view.
     */
    class EmptyViewHolder extends RecyclerView.ViewHolder{

        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);

        }
    }
}
