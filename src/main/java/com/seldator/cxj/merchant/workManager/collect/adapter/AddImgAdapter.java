/*
 * Shows picked image paths in a RecyclerView, with an extra "add" cell after the last image while
 * there are fewer than nine. Tapping the add cell reports to the ImageActionListener.
 * Long-pressing an image dims it and shows its remove icon; tapping that icon reports the
 * deletion, removes the path from the shared list and redraws. Tapping an image opens
 * ImgPreActivity with a copy of every path and the tapped position. The list given to the
 * constructor is kept by reference, so removals here also change the caller's list.
 */
package com.seldator.cxj.merchant.workManager.collect.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.workManager.collect.ui.ImgPreActivity;

import java.util.ArrayList;
import java.util.List;

public class AddImgAdapter extends RecyclerView.Adapter<AddImgAdapter.ImageViewHolder>{

    /**
     * Cap on images; once imagePaths holds this many, getItemCount stops adding the add cell.
     */
    private int maxCount = 9;
    /**
     * View type codes returned by getItemViewType; the two values only need to differ.
     */
    private int TYPE_ADD = 3;
    private int TYPE_IMAGE = 5;
    private Context context;
    /**
     * Stored as passed in, not copied; the delete handler removes entries from this same list.
     */
    private List<String> imagePaths;

    public AddImgAdapter(Context context, List<String>imagePaths) {
        this.context = context;
        this.imagePaths = imagePaths;
    }

    @Override
    public void onBindViewHolder(@NonNull final ImageViewHolder holder, final int position) {
        int type = getItemViewType(position);
        // The add cell only needs a click handler; it has no image to load.
        if (type == TYPE_ADD){
            holder.photo.setVisibility(View.VISIBLE);
            holder.photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not when the cell was bound.
                    int adapterPosition = holder.getLayoutPosition();
                    // actionListener is used without a check, so setActionListener must be called
                    // before the add cell is tapped.
                    actionListener.onAddClick(v,adapterPosition);
                }
            });
        }else if (type == TYPE_IMAGE){
            Glide.with(context).load(imagePaths.get(position)).into(holder.photo);
            // A recycled holder may still show the remove icon and dimmed photo from an earlier
            // long press, so both are reset on every bind.
            holder.removeIcon.setVisibility(View.GONE);
            holder.photo.setAlpha(1f);
            // The holder is stored as a tag on the photo so the long-click handler can find it
            // from the clicked view alone.
            holder.photo.setTag(R.id.imageid,holder);
            holder.photo.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ImageViewHolder holder1 = (ImageViewHolder) v.getTag(R.id.imageid);
                    holder1.removeIcon.setVisibility(View.VISIBLE);
                    // The remove icon gets the same tag so its own click handler can find the
                    // holder.
                    holder1.removeIcon.setTag(R.id.imageid,holder1);
                    // Half alpha marks the image as waiting for delete confirmation.
                    holder1.photo.setAlpha(0.5f);
                    holder1.removeIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ImageViewHolder holder2 = (ImageViewHolder) v.getTag(R.id.imageid);
                            holder2.removeIcon.setVisibility(View.GONE);
                            holder2.photo.setAlpha(1f);
                            int adapterPosition = holder2.getLayoutPosition();
                            // The listener is called before the removal, so the path it receives
                            // is still the one at adapterPosition.
                            actionListener.onItemDelete(v,adapterPosition,imagePaths.get(adapterPosition));
                            imagePaths.remove(adapterPosition);
                            // A full refresh rebinds every cell; for example, dropping from 9
                            // images to 8 brings the add cell back at position 8.
                            notifyDataSetChanged();
                        }
                    });
                    return true;
                }
            });
            holder.photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The paths are copied into an ArrayList because putStringArrayListExtra needs
                    // that type.
                    ArrayList<String> list = new ArrayList<>();
                    list.addAll(imagePaths);
                    context.startActivity((new Intent(context,ImgPreActivity.class))
                            .putStringArrayListExtra("imgUrl",list).putExtra("position",position));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Example: 3 images give 4 items, with the add cell at position 3; 9 images give 9 items
        // and no add cell.
        if (imagePaths.size() < maxCount){
            return imagePaths.size() + 1;
        }else {
            return imagePaths.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isAddPosition(position)){
            return TYPE_ADD;
        }else {
            return TYPE_IMAGE;
        }
    }

    /**
     * True only for the slot right after the last image; with 9 images that slot is never bound
     * because getItemCount returns 9.
     */
    private boolean isAddPosition(int position){
        int size = imagePaths.size() == 0 ? 0 : imagePaths.size();
        if (position == size){
            return true;
        }
        return false;
    }

    /**
     * Receives add and delete events; it is null until setActionListener is called.
     */
    ImageActionListener actionListener;
    public interface ImageActionListener{
        public void onAddClick(View v,int position);
        public void onItemDelete(View v,int position,String url);
    }

    public void setActionListener(ImageActionListener listener){
        actionListener = listener;
    }

    @NonNull
    @Override
    public AddImgAdapter.ImageViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false because the RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_photo,viewGroup,false);
        return new ImageViewHolder(view);
    }

    class ImageViewHolder extends RecyclerView.ViewHolder{
        ImageView photo;
        ImageView removeIcon;
        public ImageViewHolder(View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.iv_photoItem);
            removeIcon = itemView.findViewById(R.id.iv_removeImg);
        }
    }
}
