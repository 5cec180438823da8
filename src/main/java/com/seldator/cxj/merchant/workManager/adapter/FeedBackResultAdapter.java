/*
 * Shows a list of image paths or URLs loaded with Glide, with long-press removal and
 * tap-to-preview. onBindViewHolder wires each row. A long press shows the row's remove button and
 * dims the image. A tap on that button reports the item to the AddImgAdapter.ImageActionListener,
 * removes it from the list and refreshes every row. A tap on the image opens ImgPreActivity with
 * all paths. The constructor keeps the caller's list by reference, so removals here change that
 * list too.
 */
package com.seldator.cxj.merchant.workManager.adapter;

import android.annotation.SuppressLint;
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
import com.seldator.cxj.merchant.workManager.collect.adapter.AddImgAdapter;
import com.seldator.cxj.merchant.workManager.collect.ui.ImgPreActivity;

import java.util.ArrayList;
import java.util.List;

public class FeedBackResultAdapter extends RecyclerView.Adapter<FeedBackResultAdapter.PhotoViewHolder>{
    private Context context;
    private List<String> imagePaths;
    /**
     * Must be set through setActionListener before a remove button can be tapped, since the remove
     * handler calls it directly.
     */
    AddImgAdapter.ImageActionListener actionListener;
    private int maxCount = 9;
    private int addViewType = 3;
    private int photoViewType = 5;

    //构造方法，参数为图片路径List
    public FeedBackResultAdapter(Context context, List<String> imagePaths) {
        this.context = context;
        this.imagePaths = imagePaths;
    }


    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        int viewType = getItemViewType(position);
        // 如果viewType为addViewType，则显示图片（为+）并响应点击
        if (viewType == addViewType) {
            holder.photoImage.setVisibility(View.VISIBLE);
            holder.photoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int item_position = holder.getLayoutPosition();
                    actionListener.onAddClick(view, item_position);
                }
            });
        } else if (viewType == photoViewType) {
            // 通过Glide将data中的图片加载到每一个Holder对象中去
            Glide.with(context).load(imagePaths.get(position)).into(holder.photoImage);
            // Resetting the remove button and full opacity on every bind stops a recycled holder
            // from keeping the dimmed, removable state of a row long-pressed earlier.
            holder.removeButton.setVisibility(View.GONE);
            holder.photoImage.setAlpha(1f);

            //将所有viewHolder与对应的photoImage视图绑定
            holder.photoImage.setTag(R.id.imageid,holder);

            // 长按出现移除钮并且将图片变暗
            holder.photoImage.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // The tag set above maps the image view back to its holder, so the listener
                    // acts on whichever holder currently owns that view.
                    PhotoViewHolder viewHolder = (PhotoViewHolder) view.getTag(R.id.imageid);
                    viewHolder.removeButton.setVisibility(View.VISIBLE);
                    //移除钮与列表项对象绑定，这样对任意一个移除钮的操作就是对列表中的某一项对象的操作
                    viewHolder.removeButton.setTag(R.id.imageid,viewHolder);
                    // Half opacity marks the row as pending removal until the remove button is
                    // tapped.
                    viewHolder.photoImage.setAlpha(0.5f);

                    viewHolder.removeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // viewHolder.removeButton绑定了列表项对象，所以在其点击事件中通过getTag获取这个对象
                            PhotoViewHolder viewHolder = (PhotoViewHolder) view.getTag(R.id.imageid);
                            viewHolder.removeButton.setVisibility(View.GONE);
                            viewHolder.photoImage.setAlpha(1f);
                            // The position is read when the button is clicked, not when the row
                            // was bound.
                            int item_position = viewHolder.getLayoutPosition();
                            // The listener is told before the list changes, so imagePaths.get
                            // still returns the URL being removed; swapping these two steps would
                            // report the following item instead.
                            actionListener.onItemDelete(view,item_position,imagePaths.get(item_position));
                            imagePaths.remove(item_position);
                            // A full refresh rebinds every row, which also reinstalls the preview
                            // listeners with their shifted positions.
                            notifyDataSetChanged();
                        }
                    });
                    return true;
                }
            });
            holder.photoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // putStringArrayListExtra needs an ArrayList, so the paths are copied into
                    // one. ImgPreActivity receives all paths under "imgUrl" and, under "position",
                    // the index captured when this row was bound.
                    ArrayList<String> imgUrls = new ArrayList<>();
                    imgUrls.addAll(imagePaths);
                    Intent intent = new Intent(context,ImgPreActivity.class)
                            .putStringArrayListExtra("imgUrl",imgUrls)
                            .putExtra("position",position);
                    context.startActivity(intent);
                }
            });
        }
    }

    public void setActionListener(AddImgAdapter.ImageActionListener actionListener) {
        this.actionListener = actionListener;
    }


    @NonNull
    @Override
    public FeedBackResultAdapter.PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type inflates the same item_photo layout.
        return new FeedBackResultAdapter.PhotoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_photo, parent, false));
    }


    @Override
    public int getItemCount() {
        return imagePaths.size();
    }

    @Override
    public int getItemViewType(int position) {
        return photoViewType;
    }

    class PhotoViewHolder extends RecyclerView.ViewHolder{
        ImageView photoImage;
        ImageView removeButton;
        public PhotoViewHolder(View itemView) {
            super(itemView);
            photoImage = itemView.findViewById(R.id.iv_photoItem);
            removeButton = itemView.findViewById(R.id.iv_removeImg);
        }
    }

    public interface PhotoActionListener {
        void onItemClick(View view, int index);
        void onItemRemove(View view,int index,String url);
    }


}
