/*
 * Backs a multi-select dropdown in which each option row has a checkbox. Selection is kept as a
 * set of row positions, not option objects. getView checks each box from that set, and this
 * adapter, as the click listener of every box, adds or removes the box's row position when it is
 * clicked. setSelected replaces the set and getSelected returns it.
 */
package com.seldator.cxj.merchant.workManager.setted.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.workManager.setted.data.SpinnerOption;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SpinnerMultiAdapter extends BaseAdapter implements View.OnClickListener{
    private List<SpinnerOption> items;
    private Context context;
    /**
     * Holds Integer positions. Entries of any other type never match a row in getView.
     */
    private Set<Object> selectedSet;

    public SpinnerMultiAdapter(Context context, List<SpinnerOption> itemList) {
        items=itemList;
        this.context=context;
        selectedSet=new HashSet<>();
    }
    /**
     * Copies into a fresh set, so later edits to the caller's set are not seen. A null argument
     * clears the selection.
     */
    public void setSelected(Set<Object> set) {
        selectedSet=new HashSet<>();

        if (set != null) {
            this.selectedSet.addAll(set);
        }
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        SpinnerOption spinnerOption=(SpinnerOption) getItem(i);
        if(view==null){
            view = LayoutInflater.from(context).inflate(R.layout.multi_spinner_item, null);
            ItemHolder holder=new ItemHolder();
            holder.nameText=(TextView)view.findViewById(R.id.tv_name_multi_spinner);
            holder.checkBox=(CheckBox)view.findViewById(R.id.cb_multi_spinner);
            // The listener is attached once per inflated row, and the row's current position is
            // read from the checkbox tag at click time.
            holder.checkBox.setOnClickListener(this);
            view.setTag(holder);
        }
        ItemHolder holder=(ItemHolder)view.getTag();
        holder.nameText.setText(spinnerOption.getRoleName());
        if(selectedSet!=null){
            // i is boxed to Integer for the lookup. Passing {0, 2} to setSelected checks rows 0
            // and 2.
            if (selectedSet.contains(i)) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
        }
        // Re-tagged on every bind, so a recycled checkbox reports the row it now shows.
        holder.checkBox.setTag(i);
        return view;
    }

    @Override
    public void onClick(View view) {
        CheckBox checkBox=(CheckBox)view;
        Integer position=(Integer)checkBox.getTag();
        // A checkbox that has not been bound yet has no tag, so the click is ignored.
        if (position == null) {
            return;
        }
        SpinnerOption item = (SpinnerOption) getItem(position);
        // isChecked already holds the state after the click, so checking adds the position and
        // unchecking removes it.
        if (checkBox.isChecked()) {
            selectedSet.add(position);
        } else {
            selectedSet.remove(position);
        }
    }
    public Set<Object> getSelected() {
        // Returns the live set, so changes made through later clicks are visible to the holder of
        // this reference.
        return selectedSet;
    }

    public void setItems(List<SpinnerOption> items) {
        // Stored positions are kept and are matched by index against the new list.
        this.items = items;
    }
    @Override
    public int getCount() {
        // A null list counts as empty.
        return items == null?0:items.size();
    }

    @Override
    public Object getItem(int i) {
        return items == null?null:items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the item id.
        return i;
    }

   /**
    * Cached in the row's tag so a recycled row skips findViewById.
    */
   class ItemHolder{
       public TextView nameText;
       public CheckBox checkBox;
   }
}
