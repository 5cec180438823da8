/*
 * Shows ModuleItemInfo entries as icon-and-title rows and reports which module was tapped by its
 * content text. setClickListener must be called before the first tap, since each row's click
 * handler calls the listener directly.
 */
package com.seldator.cxj.merchant.workManager.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.workManager.data.ModuleItemInfo;

import java.util.List;

public class PrivateModuleAdapter extends RecyclerView.Adapter<PrivateModuleAdapter.ModuleViewHolder> {
    private Context context;
    private List<ModuleItemInfo> modules;
    private ModuleClickListener clickListener;

    public PrivateModuleAdapter(Context context,List<ModuleItemInfo> moduleItemInfos) {
        this.context = context;
        this.modules = moduleItemInfos;
    }

    @Override
    public void onBindViewHolder(@NonNull ModuleViewHolder holder, @SuppressLint("RecyclerView") int i) {
        holder.title.setText(modules.get(i).getContent());
        // getImg goes to setImageResource, so it must be a drawable resource id.
        holder.icon.setImageResource(modules.get(i).getImg());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The module is identified by its display text rather than an index, so the
                // listener has to match on those strings. The index i is the one captured at bind
                // time.
                clickListener.onModuleClick(modules.get(i).getContent());
            }
        });
    }

    @NonNull
    @Override
    public ModuleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ModuleViewHolder(LayoutInflater.from(context).inflate(R.layout.item_main_module,parent,false));
    }

    public void setClickListener(ModuleClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // Same as the list size; an empty list gives zero rows.
        return modules.size() == 0 ? 0:modules.size();
    }

    class ModuleViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title;
        public ModuleViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_itemModule);
            title = itemView.findViewById(R.id.tv_itemModule);
        }
    }

    public interface ModuleClickListener {
        void onModuleClick(String moduleName);
    }
}
