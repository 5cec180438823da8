/*
 * Lists line names and highlights the row at selectedPosition with white text on the selected
 * background. A click calls the listener with the row's position and then rebinds all rows. The
 * highlight only moves if setSelectedPosition is called with the new position, for example from
 * inside onLineSelected.
 */
package com.seldator.cxj.merchant.workManager.visit.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.workManager.visit.bean.AllLineInfo;

import java.util.List;

public class AllLineAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<AllLineInfo.DataBean> lines;
    OnLineSelectedListener listener;
    /**
     * Defaults to 0, so the first row is highlighted until another position is set. A value
     * outside the list highlights no row.
     */
    private int selectedPosition;// 选中的位置

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public AllLineAdapter(Context context, List<AllLineInfo.DataBean> lines) {
        this.context = context;
        this.lines = lines;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (holder instanceof LineViewHolder) {
            LineViewHolder lineHolder = (LineViewHolder) holder;
            lineHolder.nameText.setText(lines.get(position).getName());
            lineHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is called without a null check, so setOnLineSelectedListener
                    // must be called before any row can be clicked.
                    listener.onLineSelected(position);
                    // Rebinding after the callback lets a position set inside onLineSelected take
                    // effect on the same click.
                    notifyDataSetChanged();
                }
            });

            if (position == getSelectedPosition()) {
                lineHolder.nameText.setTextColor(context.getResources().getColor(R.color.white_255));
                lineHolder.itemView.setBackground(context.getResources().getDrawable(R.drawable.button_station_login));
            } else {
                lineHolder.nameText.setTextColor(context.getResources().getColor(R.color.text_333));
                lineHolder.itemView.setBackground(context.getResources().getDrawable(R.color.white_255));
            }
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setOnLineSelectedListener(OnLineSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return lines.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LineViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rcy_line, parent, false));
    }

    class LineViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;

        public LineViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_item_lineName);
        }
    }

    public interface OnLineSelectedListener {
        public void onLineSelected(int position);
    }
}
