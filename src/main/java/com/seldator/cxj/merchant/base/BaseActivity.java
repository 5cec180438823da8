/*
 * Besides the create sequence, onResume stores the screen's class name in the static resumedScreen
 * before calling onResumeData, and onDestroy drops the ButterKnife bindings. The reload hooks
 * listed after onInitComplete are not run by this class; a screen calls them itself when it needs
 * them.
 */
package com.seldator.cxj.merchant.base;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seldator.cxj.merchant.base.contract.BaseView;

/**
 * Base of the screens: sets the layout from getLayoutId, binds its views with ButterKnife, then
 * runs the init hooks in one order, presenter and views first, then listeners, then data. Each
 * hook does nothing unless a screen overrides it.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView {

    /** Class name of the screen resumed last; the scan screen reads it to know who opened it. */
    public static String resumedScreen;

    /**
     * Returned by ButterKnife.bind and kept only so onDestroy can unbind.
     */
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A screen must override getLayoutId or getLayoutResId; the default 0 names no layout
        // resource.
        setContentView(getLayoutId());
        // Must follow setContentView, because ButterKnife finds the annotated views in the content
        // just set.
        unbinder = ButterKnife.bind(this);
        // Runs first so that every later hook can already use the presenter.
        initPresenter();
        initObjects();
        initFields();
        initComponents();
        initTitle();
        initView();
        initViews();
        initAdapter();
        initSpinner();
        initListener();
        initListeners();
        setListeners();
        initEvents();
        bindEvents();
        // Comes after the listener and event hooks and before the data hooks, so a receiver is in
        // place before any data load starts.
        registerBleReceiver();
        // The data hooks run last, when views are bound and listeners set.
        initData();
        bindOrderData();
        loadData();
        loadFenceStatus();
        afterViews();
        onViewReady();
        onAfterInit();
        onPostInit();
        onInitComplete();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Overwritten on every resume, so it names whichever screen came to the front most
        // recently.
        resumedScreen = getClass().getName();
        onResumeData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding clears the bound view fields, so they no longer refer to the destroyed views.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    protected int getLayoutId() {
        // Delegates so that a screen may override either method; overriding getLayoutId bypasses
        // getLayoutResId.
        return getLayoutResId();
    }

    protected int getLayoutResId() {
        return 0;
    }

    protected void initPresenter() {}
    protected void initObjects() {}
    protected void initFields() {}
    protected void initComponents() {}
    protected void initTitle() {}
    protected void initView() {}
    protected void initViews() {}
    protected void initAdapter() {}
    protected void initSpinner() {}
    protected void initListener() {}
    protected void initListeners() {}
    protected void setListeners() {}
    protected void initEvents() {}
    protected void bindEvents() {}
    protected void registerBleReceiver() {}
    protected void initData() {}
    protected void bindOrderData() {}
    protected void loadData() {}
    protected void loadFenceStatus() {}
    protected void afterViews() {}
    protected void onViewReady() {}
    protected void onAfterInit() {}
    protected void onPostInit() {}
    protected void onInitComplete() {}
    protected void onResumeData() {}
    /**
     * onCreate and onResume do not call these hooks.
     */
    protected void lazyLoad() {}
    protected void reloadData() {}
    protected void refreshData() {}
    protected void reload() {}
    protected void reloadSites() {}
    protected void onReload() {}
    protected void onRetry() {}

    @Override
    public void showToast(String msg) {
        // showMessage behaves the same way, as a short toast.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
