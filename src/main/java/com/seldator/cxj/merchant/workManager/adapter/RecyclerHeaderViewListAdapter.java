/*
 * Wraps another RecyclerView.Adapter, placing fixed header views before its rows and footer views
 * after them. Positions fall into three ranges: headers first, then the wrapped adapter's rows
 * shifted by the header count, then footers. getItemViewType gives each header and footer its own
 * negative type. onCreateViewHolder uses that type to pick the view back out of its list, and
 * onBindViewHolder forwards only wrapped rows. The wrapped adapter may be null, leaving only
 * headers and footers.
 */
package com.seldator.cxj.merchant.workManager.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class RecyclerHeaderViewListAdapter extends RecyclerView.Adapter{
    /**
     * Header i has view type HEADER_VIEW_TYPE + i and footer i FOOTER_VIEW_TYPE + i, so each one
     * gets its own holder, far below the wrapped adapter's own types.
     */
    private static final int HEADER_VIEW_TYPE = Integer.MIN_VALUE;
    private static final int FOOTER_VIEW_TYPE = Integer.MIN_VALUE / 2;
    /**
     * A non-null list is kept by reference, so adding to the caller's list changes the counts here
     * and the caller must then notify this adapter. A null argument becomes an empty list.
     */
    private final ArrayList<View> footerViews;
    private final ArrayList<View> headerViews;
    private RecyclerView.Adapter wrappedAdapter;
    public RecyclerHeaderViewListAdapter(ArrayList<View> headerViews, ArrayList<View> footerViews, RecyclerView.Adapter adapter) {
        this.wrappedAdapter = adapter;

        if (headerViews == null) {
            this.headerViews = new ArrayList<>();
        } else {
            this.headerViews = headerViews;
        }

        if (footerViews == null) {
            this.footerViews = new ArrayList<>();
        } else {
            this.footerViews = footerViews;
        }
    }

    @Override
    public int getItemCount() {
        if (wrappedAdapter != null) {
            return getHeaderCount() + getFooterCount() + wrappedAdapter.getItemCount();
        } else {
            return getFooterCount() + getHeaderCount();
        }
    }

    @Override
    public int getItemViewType(int position) {

        int headerCount = getHeaderCount();

        if (position < headerCount) {
            return HEADER_VIEW_TYPE + position;
        }

        if (wrappedAdapter != null) {
            // The wrapped adapter's own types pass through unchanged, so they must stay outside
            // the header and footer ranges or onCreateViewHolder would build a header or footer
            // holder for them.
            if ((position - headerCount) < wrappedAdapter.getItemCount()) {
                return wrappedAdapter.getItemViewType(position - headerCount);
            }
        }

        // Gives the index within the footers. With 2 headers, 3 wrapped rows and 1 footer,
        // position 5 gives 5 - 6 + 1 = 0, so the type is FOOTER_VIEW_TYPE + 0.
        return FOOTER_VIEW_TYPE + position - getItemCount() + getFooterCount();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int headerCount = getHeaderCount();
        // headerView不需要绑定
        if (position < headerCount) {
            return;
        }
        //除去headerView位置的偏移
        //在position>=headerCount的情况下，adapter position = position - headerCount，
        // 从第一个adapter position为0开始依次递增
        int adapterPosition = position - headerCount;
        if (wrappedAdapter != null) {
            // footerView的位置不会被绑定
            if (adapterPosition < wrappedAdapter.getItemCount()) {
                wrappedAdapter.onBindViewHolder(holder, adapterPosition);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //根据ViewType自己创建ViewHolder对应的View
        if (viewType < HEADER_VIEW_TYPE + getHeaderCount()) {
            return new HeaderViewHolder(headerViews.get(viewType - HEADER_VIEW_TYPE));
        } else if (viewType >= FOOTER_VIEW_TYPE && viewType < FOOTER_VIEW_TYPE + getFooterCount()) {
            return new HeaderViewHolder(footerViews.get(viewType - FOOTER_VIEW_TYPE));
        }
        // Only types outside both the header and footer ranges reach the wrapped adapter.
        return wrappedAdapter.onCreateViewHolder(parent, viewType);
    }

    public int getFooterCount() {
        return footerViews.size();
    }

    public int getHeaderCount() {
        return headerViews.size();
    }

    private static class HeaderViewHolder extends RecyclerView.ViewHolder {
        // HeaderViewHolder为空实现，只用来包装传入的headerView或footerView
        public HeaderViewHolder(View headerView) {
            super(headerView);
        }
    }
}
