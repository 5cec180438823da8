/*
 * Lists arrears records, each row showing the plate, order number, amount owed and a payment
 * status label. The adapter uses the raw RecyclerView.Adapter type, so onBindViewHolder casts each
 * holder to OweViewHolder. The cast holds because onCreateViewHolder only creates that class.
 * Tapping a row reports its list position to the OweClickListener set through setOweClickListener,
 * so the receiver gets an index into the same list rather than a record.
 */
package com.seldator.cxj.merchant.workManager.electric.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.OweListData;

import java.util.List;

public class OweListAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<OweListData.Data> owes;
    OweClickListener oweClickListener;


    public OweListAdapter(Context context, List<OweListData.Data> owes) {
        this.context = context;
        this.owes = owes;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        OweViewHolder oweViewHolder = (OweViewHolder) holder;
        oweViewHolder.deviceNumText.setText(owes.get(position).getLicensePlate());
        oweViewHolder.orderNumText.setText(owes.get(position).getOrderNumber());
        // The amount gets a 元 suffix, so a money value of 12.5 reads "12.5元".
        oweViewHolder.moneyText.setText(owes.get(position).getMoney() + "元");
        // Status "0" maps to awaiting payment, "1" to paid, "2" to refunded and "3" to cancelled.
        // Other non-null values set no text, and null hides the label.
        if (owes.get(position).getArrearageStatus() != null) {
            oweViewHolder.statusText.setVisibility(View.VISIBLE);
            if (owes.get(position).getArrearageStatus().equals("0")) {
                oweViewHolder.statusText.setText("待支付");
            } else if (owes.get(position).getArrearageStatus().equals("1")) {
                oweViewHolder.statusText.setText("已支付");
            } else if (owes.get(position).getArrearageStatus().equals("2")) {
                oweViewHolder.statusText.setText("已退款");
            } else if (owes.get(position).getArrearageStatus().equals("3")) {
                oweViewHolder.statusText.setText("已取消");
            }
        } else {
            oweViewHolder.statusText.setVisibility(View.GONE);
        }
        // Every status label uses the same red, whatever its code.
        oweViewHolder.statusText.setTextColor(context.getResources().getColor(R.color.red_F25822));
        oweViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time, an index into the owes list given to
                // the constructor.
                oweClickListener.onOweClick(position);
            }
        });
    }

    public void setOweClickListener(OweListAdapter.OweClickListener oweClickListener) {
        this.oweClickListener = oweClickListener;
    }

    @Override
    public int getItemCount() {
        // Both branches give the list size, so an empty list shows no rows.
        return owes.size() == 0 ? 0 : owes.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OweViewHolder(LayoutInflater.from(context).inflate(R.layout.item_electric_owe, parent, false));
    }

    public interface OweClickListener {
        void onOweClick(int position);
    }

    /**
     * Holds the four text views of an arrears row, looked up once when the row is created.
     */
    class OweViewHolder extends RecyclerView.ViewHolder {
        TextView orderNumText;
        TextView moneyText;
        TextView deviceNumText;
        TextView statusText;

        public OweViewHolder(View view) {
            super(view);
            orderNumText = (TextView) view.findViewById(R.id.tv_item_electric_owe_orderNum);
            moneyText = (TextView) view.findViewById(R.id.tv_item_electric_oweMoney);
            deviceNumText = (TextView) view.findViewById(R.id.tv_item_electric_owe_deviceNum);
            statusText = (TextView) view.findViewById(R.id.tv_item_electric_oweStatus);
        }
    }
}
