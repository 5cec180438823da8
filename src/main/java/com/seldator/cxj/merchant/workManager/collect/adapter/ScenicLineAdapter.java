/*
 * Lists GeogListData rows, each with a name and a type icon, in a RecyclerView. Clicks and long
 * clicks on a row go to the ItemClickListener together with the position the row was bound at.
 * setListener must be called before the first tap, because the handlers call the listener without
 * a null check.
 */
package com.seldator.cxj.merchant.workManager.collect.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.workManager.collect.data.GeogListData;

import java.util.List;

public class ScenicLineAdapter extends RecyclerView.Adapter<ScenicLineAdapter.ScenicLineViewHolder>{

    Context context;
    /**
     * Stored as passed in; getItemCount calls size() on it directly, so it must not be null.
     */
    List<GeogListData> items;



    public ScenicLineAdapter(Context context, List<GeogListData> items) {
        this.context = context;
        this.items = items;

    }

    @Override
    public void onBindViewHolder(@NonNull ScenicLineViewHolder holder, final int position) {
        holder.nameText.setText(items.get(position).getName());
        // getImg() is used as a drawable resource id.
        holder.typeIcon.setImageResource(items.get(position).getImg());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when the row was bound.
                listener.onItemClick(v,position);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                listener.onItemLongClick(v,position);
                // Returning true consumes the long press, so a normal click is not also delivered.
                return true;
            }
        });
    }

    /**
     * Null until setListener is called.
     */
    ItemClickListener listener;

    public void setListener(ItemClickListener listener){
        this.listener = listener;
    }



    @NonNull
    @Override
    public ScenicLineAdapter.ScenicLineViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row.
        View view = LayoutInflater.from(context).inflate(R.layout.item_geog_list,viewGroup,false);
        return new ScenicLineViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    class ScenicLineViewHolder extends RecyclerView.ViewHolder{
        TextView nameText;
        ImageView typeIcon;

        public ScenicLineViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.item_geogList);
            typeIcon = itemView.findViewById(R.id.iv_type);
        }
    }

    /**
     * Implemented by the screen that owns the list to react to row taps.
     */
    public interface ItemClickListener{
        void onItemClick(View view,int position);
        void onItemLongClick(View view,int position);
    }
}
