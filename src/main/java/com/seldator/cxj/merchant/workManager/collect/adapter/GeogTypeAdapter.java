/*
 * Fills a grid from GeogType.DataBean items, each cell showing the item's name and an icon. The
 * cell at selectedIndex uses the item's selected image and every other cell uses its unselected
 * image. Calling setSelectedIndex moves the highlight and redraws the grid.
 */
package com.seldator.cxj.merchant.workManager.collect.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.workManager.collect.data.GeogType;

import java.util.List;

public class GeogTypeAdapter extends BaseAdapter {

    private Context context;
    private List<GeogType.DataBean> items;
    private LayoutInflater inflater;
    /**
     * Starts at 0, so the first item is highlighted at first; an index outside the list highlights
     * none.
     */
    private int selectedIndex = 0;

    public GeogTypeAdapter(Context context, List<GeogType.DataBean> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    public void setSelectedIndex(int i){
        this.selectedIndex = i;
        // Redraws the grid so the previous and the new cell swap their icons.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a new cell from item_grid; convertView is not used.
        View view = inflater.inflate(R.layout.item_grid,parent,false);
        ImageView icon = view.findViewById(R.id.iv_grid_item);
        TextView name = view.findViewById(R.id.tv_grid_item);
        name.setText(items.get(position).getName());
        if (selectedIndex == position){
            // The item's image values are used as drawable resource ids.
            icon.setImageResource(items.get(position).getSelectImg());
        }else {
            icon.setImageResource(items.get(position).getUnSelectImg());
        }
        return view;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty.
        return items == null?0:items.size();
    }

    @Override
    public Object getItem(int position) {
        return items != null?items.get(position):null;
    }

    @Override
    public long getItemId(int position) {
        return items != null?position:0;
    }
}
