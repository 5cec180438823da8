/*
 * Lists verification records in a RecyclerView and always appends one footer row, so getItemCount
 * is the list size plus one and the last position is the footer; with an empty list the footer is
 * the only row. Each record row shows the goods name, the order number and only the time part of
 * its verification date. The footer's views follow viewMode, set with setViewMode, in the same
 * three modes as ShopManagerAdapter.
 */
package com.seldator.cxj.merchant.workManager.shop.adapter;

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
import com.seldator.cxj.merchant.workManager.shop.bean.ShopRecordInfoByNum;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ShopRecordAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<ShopRecordInfoByNum.DataBean> items;
    private final static int TYPE_ITEM = 0;
    private final static int TYPE_FOOTER =1;
    // 默认为 ILoading，底部视图隐藏
    private int viewMode = 2;

    /**
     * Keeps the caller's list by reference, so changes to it show up only after a notify call.
     */
    public ShopRecordAdapter(Context context, List<ShopRecordInfoByNum.DataBean> items){
        this.context = context;
        this.items = items;
    }
    /**
     * Any value other than 1, 2 or 3 leaves the footer as it was; every row is rebound, not just
     * the footer.
     */
    public void setViewMode(int viewMode){
        this.viewMode = viewMode;
        notifyDataSetChanged();
    }
    class ItemViewHolder extends RecyclerView.ViewHolder{

        TextView orderNameText;//商品名称
        TextView verifyTimeText;//核销时间
        TextView orderNumText;//编号

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            orderNameText = itemView.findViewById(R.id.tv_shopOrderName);
            verifyTimeText = itemView.findViewById(R.id.tv_shopOrderTime);
            orderNumText = itemView.findViewById(R.id.tv_shopOrderNum);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder){
            Log.i("onBind","onBind....");
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.orderNameText.setText("商品名称:"+items.get(position).getGoodsName());
            itemViewHolder.orderNumText.setText("订单号:"+items.get(position).getOrderNum());
            String verifyDate = items.get(position).getVerifyDate();
            // New formatters are made for each bind. Both use the default time zone, so parsing
            // and formatting keep the same clock time. Example: text ending in 14:03:09 shows as
            // 核销时间: 14:03:09, and the date part is dropped.
            DateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//hh --> 12小时制，HH --> 24小时制
            DateFormat format2 =new SimpleDateFormat("HH:mm:ss");
            Date date = null;

            // The time text is cleared first, so on a parse failure or a missing date a recycled
            // view does not keep the previous row's time.
            itemViewHolder.verifyTimeText.setText("核销时间: ");
            try {
                // A null date is passed as an empty string, which parse rejects with
                // ParseException, so null and malformed text take the same path. Text after the
                // seconds is ignored, since parse reads only from the start.
                date = format1.parse(verifyDate == null ? "" : verifyDate);
                itemViewHolder.verifyTimeText.setText("核销时间: "+format2.format(date));//完成格式化
            } catch (ParseException e) {
                // The failure is only logged; the row is still bound with its other fields.
                e.printStackTrace();
            }

        }else if (holder instanceof FooterViewHolder){
            FooterViewHolder viewHolder = (FooterViewHolder) holder;
            switch (viewMode){
                case IDisplaySwitch:
                    viewHolder.footerProgress.setVisibility(View.VISIBLE);
                    viewHolder.footerText.setVisibility(View.VISIBLE);
                    viewHolder.endText.setVisibility(View.GONE);
                    break;
                // INVISIBLE keeps the footer's height while hiding its contents; INoMore uses GONE
                // instead.
                case ILoading:
                    viewHolder.footerProgress.setVisibility(View.INVISIBLE);
                    viewHolder.footerText.setVisibility(View.INVISIBLE);
                    viewHolder.endText.setVisibility(View.GONE);
                    break;
                case INoMore:
                    viewHolder.footerProgress.setVisibility(View.GONE);
                    viewHolder.footerText.setVisibility(View.GONE);
                    viewHolder.endText.setVisibility(View.VISIBLE);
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
            View footerView = LayoutInflater.from(context).inflate(R.layout.state_view,parent,false);
            return new FooterViewHolder(footerView);
        }else if (viewType == TYPE_ITEM){
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_shop_order,parent,false);
            return new ItemViewHolder(itemView);
        }
        // Not reached, as getItemViewType returns only these two types.
        return null;
    }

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
    /**
     * Final ints set from constants are constant variables, which is why the switch above can use
     * them as case labels.
     */
    public final int IDisplaySwitch = 1;
    public final int ILoading = 2;
    public final int INoMore = 3;

    @Override
    public int getItemCount() {
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 2 items the count is 3 and only position 2 is the footer; with 0 items,
        // position 0 is the footer.
        if (position + 1 == getItemCount()){
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }
}
