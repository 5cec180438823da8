/*
 * Lists selectable roles, one row per role, showing the role name and a select button. Pressing
 * the button passes that role object to the OnRoleSelectListener set with setListener. The
 * listener must be set before the first press.
 */
package com.seldator.cxj.merchant.workManager.setted.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.workManager.setted.data.RoleListBean;

import java.util.List;

/**
 * Raw adapter type, so onBindViewHolder receives the base holder type and casts it.
 */
public class ConfigRoleAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<RoleListBean.Data.ListBean> roleList;
    private OnRoleSelectListener listener;

    public ConfigRoleAdapter(Context context, List<RoleListBean.Data.ListBean> roleList) {
        this.context=context;
        this.roleList=roleList;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {

            // The cast holds because onCreateViewHolder only ever returns this ViewHolder.
            ViewHolder holder=(ViewHolder)viewHolder;
            holder.nameText.setText(roleList.get(position).getRoleName());
            holder.selectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the role at the position captured when the row was bound.
                    listener.onRoleSelected(roleList.get(position));
                }
            });
    }


    public void setListener(OnRoleSelectListener listener) {
        this.listener=listener;
    }

    @Override
    public int getItemCount() {
        // One row per role. An empty list shows no rows.
        return (roleList.size() == 0)?0:roleList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Every view type gets the same role layout.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_config_role, viewGroup, false));
    }

    public interface OnRoleSelectListener{
        void onRoleSelected(RoleListBean.Data.ListBean role);
    }

    /**
     * Caches the role name text and the select button of item_config_role.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        Button selectButton;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText=itemView.findViewById(R.id.tv_item_config_role_name);
            selectButton=itemView.findViewById(R.id.btn_item_config_role);
        }
    }

}
