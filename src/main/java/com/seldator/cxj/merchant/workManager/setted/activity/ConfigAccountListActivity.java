/*
 * Shows the team account list in pages and opens screens to create or manage an account.
 * initListeners builds the presenters, the disposable container, the adapter and a scroll
 * listener. loadAccountPage asks for a page of 10 through queryAccountList, and
 * accountListCallback appends the result, moves pageNum on and sets the adapter's display mode.
 * initData separately fetches the roles, 10 a page, and stores them by id through SpUtils. onResume
 * clears the list and restarts from page 1, so returning from the create or manage screens reloads
 * the data.
 */
package com.seldator.cxj.merchant.workManager.setted.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.workManager.setted.adapter.ConfigAccountAdapter;
import com.seldator.cxj.merchant.workManager.setted.contract.AccountObserver;
import com.seldator.cxj.merchant.workManager.setted.contract.AccountPresenterImpl;
import com.seldator.cxj.merchant.workManager.setted.contract.RoleObserver;
import com.seldator.cxj.merchant.workManager.setted.contract.RolePresenterImpl;
import com.seldator.cxj.merchant.workManager.setted.contract.SettledAccountContract;
import com.seldator.cxj.merchant.workManager.setted.contract.SettledRoleContract;
import com.seldator.cxj.merchant.workManager.setted.data.AccountListBean;
import com.seldator.cxj.merchant.workManager.setted.data.RoleListBean;
import com.seldator.cxj.merchant.workManager.widget.EmptyRecycleView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ConfigAccountListActivity extends BaseActivity implements View.OnClickListener, ConfigAccountAdapter.OnManageListener {
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.rcy_config_account) EmptyRecycleView rcy_config_account;
    @BindView(R.id.tv_emptyText) TextView tv_emptyText;
    ConfigAccountAdapter adapter;
    List<AccountListBean.Data.ListBean> accountList = new ArrayList<>();
    /**
     * Updated on every scroll and read when scrolling stops, to tell whether the last item is
     * visible.
     */
    int lastVisiblePosition;
    /**
     * Next page to request; it moves on only after a response says another page exists.
     */
    private int pageNum = 1;
    private boolean hasMorePages = true;
    String token;
    /**
     * Roles keyed by their id; a later role with the same id replaces the earlier one.
     */
    HashMap<Object, RoleListBean.Data.ListBean> roleMap = new HashMap<>();
    CompositeDisposable compositeDisposable;
    SettledAccountContract.AccountPresenter accountModel;
    SettledRoleContract.RolePresenter roleModel;

    RoleObserver.RoleObserverCallback roleListCallback = new RoleObserver.RoleObserverCallback() {

        @Override
        public void onFailure(String msg) {
            showToast(msg);
        }

        @Override
        public void onSuccess(RoleListBean roleListBean) {
            // A code other than 1, or missing data, leaves roleMap and its stored copy unchanged.
            if (roleListBean.getCode() != 1 || roleListBean.getData() == null) {
                showToast(roleListBean.getMsg());
                return;
            }
            List<RoleListBean.Data.ListBean> roleList = roleListBean.getData().getList();
            for (RoleListBean.Data.ListBean bean : roleList) {
                roleMap.put(bean.getId(), bean);
            }
            // The whole map is stored again after every successful load.
            SpUtils.putMap("roleMap", roleMap);
            // A full page of 10 may have more roles after it.
            if (roleList.size() == 10) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("pageSize", 10);
                map.put("pageNum", roleMap.size() / 10 + 1);
                RoleObserver roleObserver = new RoleObserver();
                compositeDisposable.add(roleObserver);
                roleObserver.setCallback(this);
                roleModel.queryRoleList(token, map, roleObserver);
            }
        }
    };

    AccountObserver.AccountObserverCallback accountListCallback = new AccountObserver.AccountObserverCallback() {


        @Override
        public void onFailure(String msg) {
            rcy_config_account.setOnTouchListener(null);
            showToast(msg);
        }

        @Override
        public void onSuccess(AccountListBean accountListBean) {
            // Replaces the blocking touch listener from loadAccountPage with one returning false
            // so touches work again; this runs before the code check, so an error response also
            // unblocks.
            rcy_config_account.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
            if (accountListBean.getCode() != 1 || accountListBean.getData() == null) {
                showToast(accountListBean.getMsg());
                return;
            }
            // Mode 2 is set after each successful page, 1 while a page loads and 3 when no pages
            // remain.
            adapter.setDisplayMode(2);
            // E.g. page 1 with hasNextPage true makes pageNum 2 for the next bottom scroll; false
            // sets hasMorePages, so later bottom scrolls only switch the display mode.
            if (accountListBean.getData().isHasNextPage()) {
                pageNum++;
            } else {
                hasMorePages = false;
                adapter.notifyItemRemoved(adapter.getItemCount());
            }
            // Results are appended, so the list must be cleared before page 1 is loaded again.
            accountList.addAll(accountListBean.getData().getList());
            adapter.notifyDataSetChanged();
        }
    };

    AccountObserver pageObserver;

    /**
     * The parameter shadows the field; only the callback moves the field on.
     */
    void loadAccountPage(int pageNum) {
        // block touches while a page is loading
        rcy_config_account.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // A page still pending, e.g. page 1 when the screen resumes again, is dropped so that
        // its reply is not appended as well.
        if (pageObserver != null) {
            pageObserver.dispose();
        }
        AccountObserver accountObserver = new AccountObserver();
        pageObserver = accountObserver;
        // Added so that onDestroy cancels a pending page request.
        compositeDisposable.add(accountObserver);
        accountObserver.setCallback(accountListCallback);
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", 10);
        accountModel.queryAccountList(token, map, accountObserver);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_config_account_list;
    }

    @Override
    protected void initData() {
        tv_title.setText("团队管理");

        // Uses roleModel and compositeDisposable, both created in initListeners, so initListeners
        // must run before initData.
        token = (String) SpUtils.getValue("token", "");
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageSize", 10);
        map.put("pageNum", 1);
        RoleObserver roleObserver = new RoleObserver();
        compositeDisposable.add(roleObserver);
        roleObserver.setCallback(roleListCallback);
        roleModel.queryRoleList(token, map, roleObserver);
    }

    @Override
    protected void initListeners() {
        roleModel = new RolePresenterImpl();
        accountModel = new AccountPresenterImpl();
        compositeDisposable = new CompositeDisposable();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rcy_config_account.setLayoutManager(layoutManager);
        // The adapter is given accountList, which the callback and the reload paths change before
        // notifying it.
        adapter = new ConfigAccountAdapter(this, accountList);
        rcy_config_account.setAdapter(adapter);
        rcy_config_account.setEmptyView(tv_emptyText);
        adapter.setManageListener(this);
        rcy_config_account.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires when scrolling settles with the last position visible; e.g. 10 items and
                // lastVisiblePosition 9 give 9 + 1 == 10.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.getItemCount()) {
                    if (hasMorePages) {
                        adapter.setDisplayMode(1);
                        loadAccountPage(pageNum);
                    } else {
                        adapter.setDisplayMode(3);
                    }
                }
            }
        });
    }

    @Override
    @OnClick({R.id.rl_createNewAccount, R.id.iv_back})
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.rl_createNewAccount:
                intent = new Intent(ConfigAccountListActivity.this, ConfigCreateAccountActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the list and pageNum together so that paging starts again from the first page.
        accountList.clear();
        adapter.notifyDataSetChanged();
        pageNum = 1;
        hasMorePages = true;
        loadAccountPage(1);
    }

    @Override
    public void onManage(AccountListBean.Data.ListBean listBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("accountInfo", listBean);
        Intent intent = new Intent(ConfigAccountListActivity.this, ConfigManagerAccountActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
