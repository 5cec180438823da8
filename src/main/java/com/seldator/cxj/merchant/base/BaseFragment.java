/*
 * The fragment runs its init hooks inside onCreateView, so they run again whenever the view is
 * recreated. onDestroyView unbinds the views, and afterInitView and setupViews are not called
 * here.
 */
package com.seldator.cxj.merchant.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seldator.cxj.merchant.base.contract.BaseView;

/**
 * Base of the fragments: inflates getLayoutId, binds its views with ButterKnife, then runs the
 * init hooks, views first, then listeners, then data. Each hook does nothing unless overridden.
 */
public abstract class BaseFragment extends Fragment implements BaseView {

    /**
     * Set on each onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;

    public abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system attaches the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binds against the inflated view, not the activity, since the views are not in a parent
        // yet.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initViews();
        initRecycler();
        initRecyclerView();
        // Public, unlike the other hooks, so code outside the fragment may call it too.
        initListener();
        initData();
        loadData();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinds here rather than in onDestroy because the fragment can outlive its view; a later
        // onCreateView binds again.
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    protected void initView() {}
    protected void initViews() {}
    protected void initRecycler() {}
    protected void initRecyclerView() {}
    public void initListener() {}
    protected void initData() {}
    protected void loadData() {}
    /**
     * Neither this hook nor setupViews is run by onCreateView.
     */
    protected void afterInitView() {}
    protected void setupViews() {}

    @Override
    public void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
