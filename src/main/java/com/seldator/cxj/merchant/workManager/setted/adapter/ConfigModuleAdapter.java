/*
 * Lists configuration modules as single-line rows built from item_config_module. Tapping anywhere
 * on a row sends that module's describe text to the OnModuleSelectListener set with setListener.
 * The listener must be set before the first tap.
 */
package com.seldator.cxj.merchant.workManager.setted.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.workManager.setted.data.ItemConfigInfo;

import java.util.List;

public class ConfigModuleAdapter extends RecyclerView.Adapter<ConfigModuleAdapter.ModuleHolder> {
    OnModuleSelectListener listener;

    private Context context;
    private List<ItemConfigInfo> itemList;

    public ConfigModuleAdapter(Context context, List<ItemConfigInfo> itemList) {
        this.context=context;
        this.itemList=itemList;
    }

    @Override
    public void onBindViewHolder(@NonNull ModuleHolder holder, @SuppressLint("RecyclerView") int position) {
        // The describe text is both what the row shows and what identifies the row to the
        // listener.
        holder.describeText.setText(itemList.get(position).getDescribe());
        // The click target is the whole row layout, not a separate button.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the string is passed, not the item. Two modules with the same describe text
                // cannot be told apart by the listener.
                listener.onSelect(itemList.get(position).getDescribe());
            }
        });
    }

    @NonNull
    @Override
    public ModuleHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ModuleHolder(LayoutInflater.from(context).inflate(R.layout.item_config_module, viewGroup, false));
    }

    public void setListener(OnModuleSelectListener listener) {
        this.listener=listener;
    }

    @Override
    public int getItemCount() {
        // The row count equals the list size, and an empty list shows nothing.
        return (itemList.size() == 0)?0:itemList.size();
    }


    public interface OnModuleSelectListener{
        void onSelect(String describe);
    }

   /**
    * Holds the label and the clickable root layout found by id in item_config_module.
    */
   class ModuleHolder extends RecyclerView.ViewHolder {
        TextView describeText;
        ConstraintLayout itemLayout;

       public ModuleHolder(@NonNull View itemView) {
           super(itemView);
           describeText=itemView.findViewById(R.id.tv_item_config_describe);
           itemLayout=itemView.findViewById(R.id.item_config);
       }
   }

}
