/*
 * Binds a list of NotificationInfo items into rows that show title, content and elapsed time. The
 * list is held by reference, so the caller changes it and notifies the adapter for updates to
 * appear.
 */
package com.seldator.cxj.merchant.workManager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.workManager.data.NotificationInfo;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<NotificationInfo> notifications;

    public NotificationAdapter(Context context,List<NotificationInfo> notifications) {
        this.context = context;
        this.notifications = notifications;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder only ever creates NotificationViewHolder.
        NotificationViewHolder viewHolder = (NotificationViewHolder) holder;
        viewHolder.titleView.setText(notifications.get(i).getTitle());
        viewHolder.contentView.setText(notifications.get(i).getContent());
        // getTime is shown as a count of minutes: a value of 5 displays as "5分钟前", five minutes
        // ago.
        viewHolder.timeView.setText(notifications.get(i).getTime()+"分钟前");
    }

    @Override
    public int getItemCount() {
        // Returns the list size; an empty list gives zero rows.
        return notifications.size() == 0 ? 0:notifications.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NotificationViewHolder(LayoutInflater.from(context).inflate(R.layout.item_notification,parent,false));
    }


    class NotificationViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        TextView contentView;
        TextView timeView;

        public NotificationViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_notificationTitle);
            contentView = itemView.findViewById(R.id.tv_notificationContent);
            timeView = itemView.findViewById(R.id.tv_notificationTime);
        }
    }
}
