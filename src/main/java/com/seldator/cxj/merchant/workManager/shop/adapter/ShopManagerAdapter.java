/*
 * Lists product entries in a RecyclerView followed by one extra row, so getItemCount is always the
 * list size plus one. When the list is empty, every position gets the empty type and the extra row
 * shows a placeholder. Otherwise the last row is a footer whose views follow viewMode, which is
 * set through setViewMode. Each product row shows a name, a price and an image loaded with Glide,
 * and its edit button passes the row's id to the listener given to setOnEditListener.
 */
package com.seldator.cxj.merchant.workManager.shop.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.MyApplication;
import com.seldator.cxj.merchant.workManager.shop.bean.ShopManagerInfo;

import java.util.List;

public class ShopManagerAdapter extends RecyclerView.Adapter{

    private Context context;
    private List<ShopManagerInfo.DataBean.ListBean> items;
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_EMPTY = -1;
    // 默认为 ILoading，底部视图隐藏
    private int viewMode = 2;

    /**
     * The list is stored by reference, not copied; after the caller changes it, a notify method
     * must be called so the rows match.
     */
    public ShopManagerAdapter(Context context, List<ShopManagerInfo.DataBean.ListBean> items){
        this.context = context;
        this.items = items;
    }
    /**
     * Takes IDisplaySwitch, ILoading or INoMore; any other value reaches the default branch and
     * leaves the footer as it was. notifyDataSetChanged rebinds every row, not only the footer.
     */
    public void setViewMode(int viewMode){
        this.viewMode = viewMode;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The empty check comes first, so with no items there is no footer. Example: 0 items give
        // a count of 1 and position 0 is TYPE_EMPTY; 3 items make positions 0 to 2 TYPE_ITEM and
        // position 3 TYPE_FOOTER.
        if (items.size() == 0) {
            return TYPE_EMPTY;
        }
        if (position == getItemCount() -1){
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder{

        ImageView icon;//商品图片
        TextView contentText;//商品名称
        TextView priceText;//金额
        Button editButton;//编辑

        public ItemViewHolder(@NonNull View view) {
            super(view);
            icon = view.findViewById(R.id.iv_shop_managerIcon);
            contentText = view.findViewById(R.id.tv_shop_managerContent);
            priceText = view.findViewById(R.id.tv_shop_managerPrice);
            editButton = view.findViewById(R.id.btn_shop_managerEdit);
        }
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // EmptyViewHolder matches neither branch, so the placeholder row is left as inflated.
        if (holder instanceof ItemViewHolder){
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.contentText.setText(items.get(position).getName());
            itemViewHolder.priceText.setText("￥" + items.get(position).getReal_price());
            String icon = items.get(position).getIcon();
            if (icon != null){
                // Only the text before the first "-" is used, wrapped in MyApplication's prefix
                // and suffix; text without "-" is used whole. Example: "a1-b2" loads prefix + "a1"
                // + suffix.
                String[] data = icon.split("-");
                Glide.with(context).load(MyApplication.imageUrlPrefix + data[0] + MyApplication.imageUrlSuffix).into(itemViewHolder.icon);
            }else {
                Glide.with(context).load(R.mipmap.scenic_micro_shop).into(itemViewHolder.icon);
            }
            itemViewHolder.editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click reads the item at the position captured at bind time and calls
                    // editListener without a null check, so a listener has to be registered before
                    // rows can be clicked.
                    editListener.onEditClick(items.get(position).getId());
                }
            });

        }else if (holder instanceof FooterViewHolder){
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            switch (viewMode){
                case IDisplaySwitch:
                    footerViewHolder.footerProgress.setVisibility(View.VISIBLE);
                    footerViewHolder.footerText.setVisibility(View.VISIBLE);
                    footerViewHolder.endText.setVisibility(View.GONE);
                    break;
                // ILoading uses INVISIBLE, so the footer keeps its height while showing nothing,
                // whereas INoMore removes both views with GONE and shows only endText.
                case ILoading:
                    footerViewHolder.footerProgress.setVisibility(View.INVISIBLE);
                    footerViewHolder.footerText.setVisibility(View.INVISIBLE);
                    footerViewHolder.endText.setVisibility(View.GONE);
                    break;
                case INoMore:
                    footerViewHolder.footerProgress.setVisibility(View.GONE);
                    footerViewHolder.footerText.setVisibility(View.GONE);
                    footerViewHolder.endText.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER){
            Log.i("type","TYPE_FOOT");
            View footerView = LayoutInflater.from(context).inflate(R.layout.state_view,parent,false);
            return new FooterViewHolder(footerView);
        }else if (viewType == TYPE_ITEM){
            Log.i("type","TYPE_ITEM");
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_shop_manager,parent,false);
            return new ItemViewHolder(itemView);
        }else if (viewType == TYPE_EMPTY){
            Log.i("type","TYPE_EMPTY");
            View emptyView = LayoutInflater.from(context).inflate(R.layout.view_empty,parent,false);
            return new EmptyViewHolder(emptyView);
        }
        // Not reached, as getItemViewType returns only the three types handled above.
        return null;
    }

    static class EmptyViewHolder extends RecyclerView.ViewHolder{
        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * These are final ints set from constants, which makes them constant variables and lets them
     * serve as case labels even though they are instance fields.
     */
    public final int IDisplaySwitch = 1;
    public final int ILoading = 2;
    public final int INoMore = 3;
    static class FooterViewHolder extends RecyclerView.ViewHolder{

        ProgressBar footerProgress;//加载中...
        TextView footerText;
        TextView endText;//加载完毕

        public FooterViewHolder(View itemView){
            super(itemView);
            footerProgress = itemView.findViewById(R.id.pb_footer);
            footerText = itemView.findViewById(R.id.tv_footer);
            endText = itemView.findViewById(R.id.tv_theEnd);
        }
    }

    public void setOnEditListener(OnEditListener listener){
        editListener = listener;
    }
    OnEditListener editListener;

    public interface OnEditListener{
        void onEditClick(String id);
    }

    @Override
    public int getItemCount() {
        return items.size() + 1;
    }
}
