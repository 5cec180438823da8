/*
 * Lists complaints and suggestions in a RecyclerView. Each row shows an icon and a title chosen by
 * type, a handled or unhandled status with a matching colour, and the content text.
 */
package com.seldator.cxj.merchant.workManager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.workManager.data.ComplainAdviseInfo;

import java.util.List;

/**
 * Uses the raw adapter type, so onBindViewHolder casts each holder to ComplainViewHolder, the only
 * kind onCreateViewHolder creates.
 */
public class ComplainAdviseAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ComplainAdviseInfo> complains;

    public ComplainAdviseAdapter(Context context, List<ComplainAdviseInfo> complains) {
        this.context = context;
        this.complains = complains;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ComplainViewHolder complainViewHolder = (ComplainViewHolder) holder;
        // Type 1 shows the warning icon and the title 投诉 (complaint); every other type shows the
        // error icon and 建议 (suggestion).
        if (complains.get(position).getType() == 1) {
            complainViewHolder.typeIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_warning_white_24dp));
            complainViewHolder.titleText.setText("投诉");
        } else {
            complainViewHolder.typeIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_error_white_24dp));
            complainViewHolder.titleText.setText("建议");
        }

        // Handled items colour the icon background and the status text grey and show 已处理
        // (handled); unhandled ones use map_red and show 未处理 (not handled).
        if (complains.get(position).isProcess()) {
            complainViewHolder.typeIcon.setBackgroundColor(context.getResources().getColor(R.color.grey));
            complainViewHolder.statusText.setTextColor(context.getResources().getColor(R.color.grey));
            complainViewHolder.statusText.setText("已处理");
        } else {
            complainViewHolder.typeIcon.setBackgroundColor(context.getResources().getColor(R.color.map_red));
            complainViewHolder.statusText.setTextColor(context.getResources().getColor(R.color.map_red));
            complainViewHolder.statusText.setText("未处理");
        }

        complainViewHolder.contentText.setText(complains.get(position).getContent());
    }

    @Override
    public int getItemCount() {
        // Returns the list size; the list must be non-null.
        return complains.size() == 0 ? 0 : complains.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_complain_advise, parent, false);
        return new ComplainViewHolder(view);
    }

    /**
     * Holds the icon and the three text views of item_complain_advise.
     */
    class ComplainViewHolder extends RecyclerView.ViewHolder {
        ImageView typeIcon;
        TextView titleText;
        TextView contentText;
        TextView statusText;

        public ComplainViewHolder(View itemView) {
            super(itemView);
            typeIcon = (ImageView) itemView.findViewById(R.id.iv_complainType);
            titleText = (TextView) itemView.findViewById(R.id.tv_complain_title);
            contentText = (TextView) itemView.findViewById(R.id.tv_complain_content);
            statusText = (TextView) itemView.findViewById(R.id.tv_process);
        }
    }
}
