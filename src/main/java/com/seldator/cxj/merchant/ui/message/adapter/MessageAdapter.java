/*
 * Shows a list of MessageBean items in a RecyclerView, with one inflated row per item and the
 * message text in a single TextView. It keeps the list reference it is given, so a caller that
 * changes that list and then notifies the adapter sees the change.
 */
package com.seldator.cxj.merchant.ui.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.data.bean.MessageBean;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter{
    private List<MessageBean> messages;
    private Context context;

    public MessageAdapter(Context context,List<MessageBean>messages){
        this.context=context;
        this.messages=messages;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only builds MessageViewHolder, so this check always passes for
        // holders made by this adapter.
        if (holder instanceof MessageViewHolder){
            ((MessageViewHolder)holder).contentView.setText(messages.get(position).getMsg());

        }

    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row its layout params while leaving
        // the attaching to RecyclerView.
        return new MessageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message,parent,false));
    }

    class MessageViewHolder extends RecyclerView.ViewHolder{
        TextView contentView;
        public MessageViewHolder(View view) {
            super(view);
            contentView=view.findViewById(R.id.tv_item_msg_content);

        }
    }
}
