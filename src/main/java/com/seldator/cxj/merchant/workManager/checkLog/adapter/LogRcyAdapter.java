/*
 * Feeds the operation-log list into a RecyclerView, with one extra row at the end for a paging
 * footer. Row types come from the shared data list: with no logs the single row is an empty
 * placeholder. Otherwise every position is a log entry except the last, which is the footer.
 * footerState drives the footer's look, and the hosting screen changes it through setFooterState
 * as it starts loading, finishes, or runs out of pages. Each change rebinds the whole list.
 */
package com.seldator.cxj.merchant.workManager.checkLog.adapter;

import android.annotation.SuppressLint;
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
import com.seldator.cxj.merchant.workManager.checkLog.data.LogDataBean;

import java.util.List;

/**
 * 查看日志
 * 加载更多
 */
public class LogRcyAdapter extends RecyclerView.Adapter {
    private static final int TYPE_EMPTY = -1;
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_DEFAULT = 2;
    /**
     * Starts at TYPE_DEFAULT, which equals STATE_IDLE (2), so a new footer is shown idle.
     */
    private int footerState = TYPE_DEFAULT;
    /**
     * These are compile-time constants, so they can serve as case labels in onBindViewHolder even
     * though they are instance fields. STATE_LOADING shares the value 1 with TYPE_FOOTER, but the
     * two sets are never compared with each other.
     */
    public final int STATE_LOADING = 1;//正在加载
    public final int STATE_IDLE = TYPE_DEFAULT;//空闲状态
    public final int STATE_NO_MORE = 3;//没有更多

    private Context context;
    /**
     * Held by reference: the caller adds to and clears this same list and then notifies the
     * adapter.
     */
    private List<LogDataBean.Data.ListBean> data;

    public LogRcyAdapter(Context context, List<LogDataBean.Data.ListBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setFooterState(int footerState) {
        this.footerState = footerState;
        notifyDataSetChanged();
    }

    /**
     * 需要显示三种视图类型：Empty、Item 和 Footer，通过getItemViewType()方法获取每个item的类型
     */
    @Override
    public int getItemViewType(int position) {
        // Example: with 3 logs getItemCount is 4, so positions 0 to 2 are items and 3 is the
        // footer. With 0 logs getItemCount is 1 and position 0 becomes the empty row, so no footer
        // appears.
        int itemCount = data.size();
        if (itemCount == 0) {
            return TYPE_EMPTY;
        } else if (position == getItemCount() - 1) {
            //在调用notifyDataSetChanged()方法更新数据后会遍历调用该方法重新确定当前item的类型，
            // 所以说当position等于itemList.size()的时候，说明，当前已经走完前面的itemCount个position，所以该position自然就是FOOTER类型了。
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * 一共会有 data.size()条Item和1条Footer
     * footer永远在最下面，所以可将总数加1，的那一条划给footer
     * 并通过getItemViewType方法确定当前处于Item的哪一个类型
     */
    @Override
    public int getItemCount() {
        // The extra row is counted even when data is empty, which leaves room for the empty
        // placeholder.
        return data.size() + 1;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // Item positions run from 0 to data.size()-1, so position indexes data directly. User
            // name and creation date are set as returned, while a null remark or operation is
            // shown as an empty string.
            itemViewHolder.userNameText.setText(data.get(position).getUsername());
            itemViewHolder.createTimeText.setText(data.get(position).getCreateDate());
            itemViewHolder.remarksText.setText(data.get(position).getRemarks()==null?"":data.get(position).getRemarks());
            itemViewHolder.operationText.setText(data.get(position).getOperation()!=null?data.get(position).getOperation():"");
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            // Any footerState other than the three listed leaves the footer views as they were
            // last set.
            switch (footerState) {
                case STATE_LOADING:
                    //正在加载
                    footerViewHolder.progressBar.setVisibility(View.VISIBLE);
                    footerViewHolder.footerText.setVisibility(View.VISIBLE);
                    footerViewHolder.endText.setVisibility(View.GONE);
                    break;
                case STATE_IDLE:
                    //空闲状态
                    footerViewHolder.progressBar.setVisibility(View.INVISIBLE);
                    footerViewHolder.footerText.setVisibility(View.INVISIBLE);
                    footerViewHolder.endText.setVisibility(View.GONE);
                    break;
                case STATE_NO_MORE:
                    //没有更多
                    footerViewHolder.progressBar.setVisibility(View.GONE);
                    footerViewHolder.footerText.setVisibility(View.GONE);
                    footerViewHolder.endText.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            @SuppressLint("InflateParams") View footer = LayoutInflater.from(context).inflate(R.layout.station_managert_recycler_foot_view, parent, false);
            return new FooterViewHolder(footer);
        } else if (viewType == TYPE_ITEM) {
            return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_log_rcy, parent, false));
        } else if (viewType == TYPE_EMPTY) {
            Log.i("type", "TYPE_EMPTY");
            @SuppressLint("InflateParams") View emptyView = LayoutInflater.from(context).inflate(R.layout.view_empty, parent, false);
            return new EmptyViewHolder(emptyView);
        }

        return null;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView operationText, userNameText, createTimeText, remarksText;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            userNameText=itemView.findViewById(R.id.tv_item_log_userName);
            operationText=itemView.findViewById(R.id.tv_item_log_operation);
            remarksText=itemView.findViewById(R.id.tv_item_log_remarks);
            createTimeText=itemView.findViewById(R.id.tv_item_log_createTime);

        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;
        TextView footerText;
        TextView endText;

        public FooterViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.pb_footer);
            footerText = itemView.findViewById(R.id.tv_footer);
            endText = itemView.findViewById(R.id.tv_theEnd);
        }
    }

    class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
