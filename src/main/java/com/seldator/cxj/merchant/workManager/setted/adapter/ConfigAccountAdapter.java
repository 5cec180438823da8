/*
 * Shows merchant accounts in a RecyclerView, one row per account, followed by a single footer row
 * that reports paging state. The footer is always the last position and exists only when the list
 * is non-empty. setDisplayMode switches the footer between loading, hidden and end, and rebinds
 * every row. Each account row's manage button passes the bound account to the OnManageListener,
 * which must be set with setManageListener before any button is tapped.
 */
package com.seldator.cxj.merchant.workManager.setted.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.workManager.setted.data.AccountListBean;

import java.util.List;

/**
 * Raw adapter type, so onBindViewHolder tells account rows from the footer with instanceof checks
 * on the holder.
 */
public class ConfigAccountAdapter extends RecyclerView.Adapter {
    private final static int TYPE_ITEM = 0;
    private final static int TYPE_FOOTER = 1;
    private final static int TYPE_EMPTY = 2;
    /**
     * Values accepted by setDisplayMode. They are instance fields, so callers reach them through
     * an adapter instance.
     */
    public final int MODE_LOADING = 1;
    public final int MODE_HIDDEN = 2;
    public final int MODE_END = 3;
    /**
     * Starts hidden, so the footer shows neither progress nor end text until a mode is set.
     */
    private int displayMode = MODE_HIDDEN; // 默认隐藏状态

    private Context context;
    private List<AccountListBean.Data.ListBean> accountList;
    private OnManageListener manageListener;

    public ConfigAccountAdapter(Context context,List<AccountListBean.Data.ListBean> accountList ) {
        this.accountList=accountList;
        this.context=context;
    }

    /**
     * Refreshes every row, not only the footer. A value outside the three modes matches no case in
     * onBindViewHolder, so the footer views stay as they were last set.
     */
    public void setDisplayMode(int mode) {
        this.displayMode=mode;
        notifyDataSetChanged();
    }
    @Override
    public int getItemViewType(int position) {
        // 最后（的一个）项展示 "正在加载" 或者 "已经到底".
        if (position + 1 == getItemCount()) {
            // With 3 accounts getItemCount is 4, so position 3 (3 + 1 == 4) is the footer.
            return TYPE_FOOTER;
        }
        // Every position before the footer is rendered as an account row.
        return accountList.get(position) instanceof AccountListBean.Data.ListBean ? TYPE_ITEM : TYPE_ITEM;
    }
    /**
     * Description：配置绑定RecycleView
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewH = (ViewHolder) holder;
            // Each text gets a fixed label: account, name and account role.
            viewH.nameText.setText("账户:"+accountList.get(position).getUsername());
            viewH.aliasText.setText("名称:"+accountList.get(position).getRealName());
            viewH.roleText.setText("账户角色:"+accountList.get(position).getRoleName());
            viewH.manageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the account at the position captured when the row was bound.
                    manageListener.onManage(accountList.get(position));
                }
            });
        } else if (holder instanceof FooterHolder) {
            FooterHolder footerH = (FooterHolder) holder;
            switch (displayMode) {
                case MODE_LOADING:
                    // 设置正在加载可见见
                    footerH.progressBar.setVisibility(View.VISIBLE);
                    footerH.loadingText.setVisibility(View.VISIBLE);
                    // 设置已经到底部的TextView 不可见
                    footerH.endText.setVisibility(View.GONE);
                    break;
                case MODE_HIDDEN:
                    // 设置正在加载和已经到底部TextView 不可见
                    footerH.progressBar.setVisibility(View.INVISIBLE);
                    footerH.loadingText.setVisibility(View.INVISIBLE);
                    footerH.endText.setVisibility(View.GONE);
                    break;
                case MODE_END:
                    // 设置正在加载的进度条不可见
                    footerH.progressBar.setVisibility(View.GONE);
                    footerH.loadingText.setVisibility(View.GONE);
                    footerH.endText.setVisibility(View.VISIBLE);
                    break;
            }

        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Only the footer and item types are produced by getItemViewType, and each gets its own
        // layout.
        if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.station_managert_recycler_foot_view, viewGroup, false);
            holder = new FooterHolder(view);
        }else if(viewType==TYPE_ITEM){
            holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_config_account, viewGroup, false));
        }
        return holder;
    }
    public void setManageListener(OnManageListener listener) {
        this.manageListener = listener;
    }
    @Override
    public int getItemCount() {
        // An empty list yields 0 rows and so no footer. Otherwise one extra row is added, for
        // example 5 accounts give 6 rows.
        return (accountList.size() == 0)?0:(accountList.size()+1);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Looks up the row's views once per inflated layout, so rebinding only sets text and
     * listeners.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameText, aliasText,roleText;
        Button manageButton;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            aliasText=itemView.findViewById(R.id.tv_item_account_alisa);
            nameText=itemView.findViewById(R.id.tv_item_account_name);
            roleText=itemView.findViewById(R.id.tv_item_account_roleName);
            manageButton=itemView.findViewById(R.id.btn_item_account_manager);
        }
    }
    /**
     * Description：底部布局
     */
    class FooterHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the footer's progress bar, loading text and end text. onBindViewHolder toggles
         * their visibility by displayMode.
         */
        ProgressBar progressBar;
        TextView loadingText, endText;

        public FooterHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.pb_footer);
            loadingText = (TextView) itemView.findViewById(R.id.tv_footer);
            endText = (TextView) itemView.findViewById(R.id.tv_theEnd);
        }
    }
    /**
     * Receives the account whose manage button was tapped.
     */
    public interface OnManageListener{
        void onManage(AccountListBean.Data.ListBean account);
    }
}
