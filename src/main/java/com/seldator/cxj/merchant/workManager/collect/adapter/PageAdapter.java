/*
 * Pages through image URLs, showing each one in a PinchImageView loaded by Glide. Views removed by
 * destroyItem go into recycledViews, and instantiateItem takes from that pool before it creates a
 * new view. The view itself is the key object that the pager passes back.
 */
package com.seldator.cxj.merchant.workManager.collect.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.lcw.library.imagepicker.view.PinchImageView;

import java.util.LinkedList;
import java.util.List;

public class PageAdapter extends PagerAdapter {

    private Context context;
    private List<String> imageUrls;

    /**
     * Views that have left the pager, waiting to be reused; the pool grows on destroyItem and
     * shrinks on instantiateItem.
     */
    LinkedList<PinchImageView> recycledViews = new LinkedList<>();

    public PageAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast holds because instantiateItem returns the view itself as the page's object.
        PinchImageView imageView = (PinchImageView)object;
        container.removeView(imageView);
        recycledViews.add(imageView);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PinchImageView imageView ;
        if (recycledViews.size() > 0){
            // Takes the oldest view in the pool first.
            imageView = recycledViews.remove();
            // A reused view is reset by reset() before the new image is loaded into it.
            imageView.reset();
        }else {
            imageView = new PinchImageView(context);
        }
        Glide.with(context).load(imageUrls.get(position)).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public int getCount() {
        return imageUrls == null?0:imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // The key object is the page view itself, so matching is by identity.
        return view == o;
    }
}
