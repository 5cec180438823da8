/*
 * Lists lines with their name and status, and each row has two buttons that pass the row position
 * and the line id to a LineActionListener. The adapter only reports the taps and changes neither
 * the list nor any status itself. The data comes from the list given to the constructor, with a
 * single row type.
 */
package com.seldator.cxj.merchant.workManager.visit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.workManager.visit.bean.VisitLine;

import java.util.List;

public class VisitLineManagerAdapter extends RecyclerView.Adapter {

    private List<VisitLine.DataBean> lines;
    private Context context;
    /**
     * Must be set through setListener before any button is tapped, since both click handlers call
     * it without a null check.
     */
    LineActionListener listener;
    public VisitLineManagerAdapter( Context context,
                                    List<VisitLine.DataBean> lines) {
        this.context = context;
        this.lines = lines;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Only one view type exists, so this cast always succeeds.
        VisitLineHolder visitLineHolder = (VisitLineHolder) holder;
        visitLineHolder.lineNameText.setText(lines.get(position).getName());
        // getStatus must be non-null, since equals is called on it. "0" shows online and "1" shows
        // offline; any other value leaves whatever status text the recycled row held.
        if (lines.get(position).getStatus().equals("0")) {
            visitLineHolder.statusText.setText("已上线");
        } else if (lines.get(position).getStatus().equals("1")) {
            visitLineHolder.statusText.setText("已下线");
        }
        visitLineHolder.upButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the position and the id are read from the data at the time of the tap,
                // using the position captured at bind time.
                listener.onLineUp(position,lines.get(position).getId());
            }
        });
        visitLineHolder.downButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onLineDown(position,lines.get(position).getId());
            }
        });
    }

    public void setListener(LineActionListener lineListener) {
        this.listener = lineListener;
    }

    @Override
    public int getItemCount() {
        return lines.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
       return new VisitLineHolder(LayoutInflater.from(context).inflate(R.layout.item_rcy_visit_line,viewGroup,false));
    }

    class VisitLineHolder extends RecyclerView.ViewHolder {

        TextView lineNameText;
        TextView statusText;
        Button upButton;
        Button downButton;
        public VisitLineHolder(View itemView) {
            super(itemView);
            lineNameText = itemView.findViewById(R.id.tv_item_visit_lineName);
            statusText = itemView.findViewById(R.id.tv_item_visit_lineStatus);
            upButton = itemView.findViewById(R.id.btn_item_visit_lineUp);
            downButton = itemView.findViewById(R.id.btn_item_visit_lineDown);
        }
    }

    /**
     * Callbacks for the two row buttons, where position is the adapter position at bind time and
     * id is the line's id.
     */
    public interface LineActionListener {
        public void onLineUp(int position,int id);
        public void onLineDown(int position,int id);
    }
}
