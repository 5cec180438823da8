/*
 * Lists feedback entries in a RecyclerView and adds one footer row after them that shows a
 * loading, idle or end-of-list state. The status string given at construction decides the row
 * buttons: for "0" each row offers handle and ignore actions, and otherwise only a view action.
 * Taps go to an OnFeedBackClickListener. The caller drives the footer through setFooterState as
 * loading progresses.
 */
package com.seldator.cxj.merchant.workManager.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.workManager.data.FeedBackInfo;

import java.util.List;

public class FeedBackRcyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<FeedBackInfo.DataBean.ListBean> feedBacks;
    private String status;
    /**
     * Used on every tap without a null check, so it must be set before rows can be clicked.
     */
    OnFeedBackClickListener listener;

    /**
     * onReplyClick receives the whole entry, while onIgnoreClick receives only its id.
     */
    public interface OnFeedBackClickListener {
        void onReplyClick(FeedBackInfo.DataBean.ListBean feed);
        void onIgnoreClick(int feedId);
    }

    public FeedBackRcyAdapter(Context context, List<FeedBackInfo.DataBean.ListBean> feedBacks,String status) {
        this.context = context;
        this.feedBacks = feedBacks;
        this.status = status;
    }

    /**
     * Footer states accepted by setFooterState; any other value leaves the footer views as they
     * were last bound.
     */
    public final int STATE_LOADING = 1;
    public final int STATE_IDLE = 2;
    public final int STATE_END = 3;
    private int footerState = STATE_IDLE;

    /**
     * Rebinds every row, not just the footer, so the new state shows at once.
     */
    public void setFooterState(int state) {
        this.footerState = state;
        notifyDataSetChanged();
    }



    /**
     * Tells item rows and the footer apart by holder class, matching what onCreateViewHolder built
     * for each view type.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (holder instanceof FeedBackViewHolder) {
            FeedBackViewHolder feedBackViewHolder = (FeedBackViewHolder) holder;
            // status must be non-null. "0" shows the ignore button and labels the main button 处理
            // (handle); any other value hides the ignore button and labels the main button 查看
            // (view).
            if (status.equals("0")) {
                feedBackViewHolder.ignoreButton.setVisibility(View.VISIBLE);
                feedBackViewHolder.disposeButton.setText("处理");
            } else {
                feedBackViewHolder.ignoreButton.setVisibility(View.GONE);
                feedBackViewHolder.disposeButton.setText("查看");
            }
            feedBackViewHolder.contentText.setText(feedBacks.get(position).getContent()+"");
            feedBackViewHolder.userText.setText(feedBacks.get(position).getRealName()+"");
            feedBackViewHolder.timeText.setText(feedBacks.get(position).getSugDate()+"");
            // Tapping the row and tapping the main button both call the same reply callback.
            feedBackViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onReplyClick(feedBacks.get(position));
                }
            });
            feedBackViewHolder.disposeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onReplyClick(feedBacks.get(position));

                }
            });
            feedBackViewHolder.ignoreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onIgnoreClick(feedBacks.get(position).getId());
                }
            });

        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            switch (footerState) {
                case STATE_LOADING:
                    footerViewHolder.progressBar.setVisibility(View.VISIBLE);
                    footerViewHolder.loadingText.setVisibility(View.VISIBLE);
                    footerViewHolder.endText.setVisibility(View.GONE);
                    break;
                case STATE_END:
                    footerViewHolder.progressBar.setVisibility(View.GONE);
                    footerViewHolder.loadingText.setVisibility(View.GONE);
                    footerViewHolder.endText.setVisibility(View.VISIBLE);
                    break;
                case STATE_IDLE:
                    // Idle uses INVISIBLE rather than GONE for the spinner and the loading text,
                    // so the footer keeps its space.
                    footerViewHolder.progressBar.setVisibility(View.INVISIBLE);
                    footerViewHolder.loadingText.setVisibility(View.INVISIBLE);
                    footerViewHolder.endText.setVisibility(View.GONE);
                    break;
            }
        }
    }


    /**
     * Only the two types returned by getItemViewType reach here, so the trailing null return is
     * not reached by this adapter.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.station_managert_recycler_foot_view, parent, false);
            return new FooterViewHolder(view);
        } else if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_feed_back_rcy, parent, false);
            return new FeedBackViewHolder(view);
        }
        return null;
    }

    public void setOnFeedBackClickListener(OnFeedBackClickListener listener){
        this.listener = listener;
    }

    /**
     * One extra slot holds the footer: with 3 entries the count is 4, and an empty list still
     * shows the footer on its own.
     */
    @Override
    public int getItemCount() {
        return feedBacks.size() + 1;
    }

    private static final int TYPE_ITEM = 0;

    private static final int TYPE_FOOTER = 1;

    /**
     * The last position is the footer. With 3 entries, position 3 gives TYPE_FOOTER and positions
     * 0 to 2 give TYPE_ITEM.
     */
    @Override
    public int getItemViewType(int position) {

        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * Holds the spinner, the loading text and the end text of the footer layout.
     */
    static class FooterViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;
        TextView loadingText;
        TextView endText;

        public FooterViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.pb_footer);
            loadingText = (TextView) itemView.findViewById(R.id.tv_footer);
            endText = (TextView) itemView.findViewById(R.id.tv_theEnd);
        }
    }
    /**
     * Holds the text views of item_feed_back_rcy; the dispose and ignore buttons are TextViews.
     */
    class FeedBackViewHolder extends RecyclerView.ViewHolder {
        TextView contentText;
        TextView userText;
        TextView timeText;
        TextView disposeButton;
        TextView ignoreButton;

        public FeedBackViewHolder(@NonNull View itemView) {
            super(itemView);
            contentText = (TextView) itemView.findViewById(R.id.tv_feed_content);
            userText = (TextView) itemView.findViewById(R.id.tv_feed_user);
            timeText = (TextView) itemView.findViewById(R.id.tv_feed_time);
            disposeButton = (TextView) itemView.findViewById(R.id.tv_dispose_msg);
            ignoreButton = (TextView) itemView.findViewById(R.id.tv_ignore_msg);
        }
    }
}
