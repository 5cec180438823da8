/*
 * Lists queue entries for boats, showing each entry's name and current call number, with back and
 * forward controls on every row. The back control only shows a toast. The forward control reports
 * the entry's id, call id and row position to the listener set through setQueueForwardListener,
 * which has to be in place before any forward press.
 */
package com.seldator.cxj.merchant.workManager.boat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.workManager.boat.data.CruiseBoatQueueNumInfo;

import java.util.List;

/**
 * @class describe 游船排队详情
 */
public class CruiseBoatQueueDetailAdapter extends RecyclerView.Adapter<CruiseBoatQueueDetailAdapter.CruiseBoatQueueViewHolder> {

    private Context context;
    private List<CruiseBoatQueueNumInfo.DataBean> queueItems;

    public CruiseBoatQueueDetailAdapter(Context context, List<CruiseBoatQueueNumInfo.DataBean> queueItems) {
        this.context = context;
        this.queueItems = queueItems;
    }

    @NonNull
    @Override
    public CruiseBoatQueueDetailAdapter.CruiseBoatQueueViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CruiseBoatQueueViewHolder(LayoutInflater.from(context).inflate(R.layout.item_boat_queue_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CruiseBoatQueueViewHolder holder, int position) {
        holder.queueNameText.setText(queueItems.get(position).getName());
        // A null call number shows the placeholder "000", so a recycled row never keeps the
        // previous entry's number.
        if (queueItems.get(position).getCall_num() != null)
            holder.queueNumText.setText(queueItems.get(position).getCall_num());
        else holder.queueNumText.setText("000");
        holder.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back only shows a short toast and calls no listener.
                Toast.makeText(context, "暂不支持", Toast.LENGTH_SHORT).show();
            }
        });
        holder.forwardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the bind-time position along with the ids so the caller can tell which
                // row was pressed.
                queueForwardListener.onQueueForward(queueItems.get(position).getId(), queueItems.get(position).getCall_id(), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the list given to the constructor, so changes to that list
        // show only after a RecyclerView notify call.
        return queueItems.size() == 0 ? 0 : queueItems.size();
    }

    class CruiseBoatQueueViewHolder extends RecyclerView.ViewHolder {

        TextView queueNameText;
        TextView queueNumText;
        RelativeLayout backLayout;
        RelativeLayout forwardLayout;

        public CruiseBoatQueueViewHolder(@NonNull View itemView) {
            super(itemView);
            queueNameText = itemView.findViewById(R.id.tv_item_boat_type_name);
            queueNumText = itemView.findViewById(R.id.tv_item_boat_queue_num);
            backLayout = itemView.findViewById(R.id.rl_item_boat_queue_back);
            forwardLayout = itemView.findViewById(R.id.rl_item_boat_queue_forward);
        }
    }

    /**
     * Receives forward presses and stays null until setQueueForwardListener is called.
     */
    QueueForwardListener queueForwardListener;

    public void setQueueForwardListener(QueueForwardListener queueForwardListener) {
        this.queueForwardListener = queueForwardListener;
    }

    public interface QueueForwardListener {
        /**
         * The call id is a boxed Long and may carry whatever getCall_id returns, including null.
         */
        void onQueueForward(String id, Long callId, int position);
    }

}
