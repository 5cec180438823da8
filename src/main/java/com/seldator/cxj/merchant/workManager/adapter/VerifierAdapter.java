/*
 * Binds VerifierManagerInfo entries into rows showing each manager's id and the project it belongs
 * to; the list is held by reference.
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
import com.seldator.cxj.merchant.workManager.data.VerifierManagerInfo;

import java.util.List;

public class VerifierAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<VerifierManagerInfo> verifiers;

    public VerifierAdapter (Context context, List<VerifierManagerInfo> verifiers) {
        this.context = context;
        this.verifiers = verifiers;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        // onCreateViewHolder only creates VerifierViewHolder, so this cast holds.
        VerifierViewHolder viewHolder = (VerifierViewHolder) holder;
        // Concatenating the label makes the value text whatever the getter's type, so setText
        // never takes a number as a resource id.
        viewHolder.idView.setText("ID:"+verifiers.get(i).getManagerId());
        viewHolder.belongView.setText("所属项目:"+verifiers.get(i).getManagerBelong());
    }

    @Override
    public int getItemCount() {
        // Returns the list size; an empty list gives zero rows.
        return verifiers.size() == 0 ? 0:verifiers.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VerifierViewHolder(LayoutInflater.from(context).inflate(R.layout.item_verifier,parent,false));
    }


    class VerifierViewHolder extends RecyclerView.ViewHolder {

        TextView idView;
        TextView belongView;

        public VerifierViewHolder(View itemView) {
            super(itemView);
            idView = itemView.findViewById(R.id.tv_verifierManagerId);
            belongView = itemView.findViewById(R.id.tv_verifierBelong);
        }
    }
}
