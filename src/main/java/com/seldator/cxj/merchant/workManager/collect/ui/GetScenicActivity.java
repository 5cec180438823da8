/*
 * Paged list of scenic areas. loadScenics asks the presenter for one page of 10 items, and
 * listObserver appends the rows, advances pageNum and clears hasMore once the server reports no
 * next page. Loads start on every onResume, on swipe-to-refresh after a one-second delay, and when
 * scrolling stops with the last row visible. A tap opens StationEditorMapActivity for that area's
 * id; a long press asks for confirmation and deletes the area, with the area's current row looked
 * up by id when GuardedIndexedObserver reports success and passed to deleteObserver. Load observers
 * go into disposables, which a reload clears and onDestroy disposes.
 */
package com.seldator.cxj.merchant.workManager.collect.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seldator.cxj.merchant.R;
import com.seldator.ble.merchant.utils.SessionUtils;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.workManager.collect.adapter.ScenicListAdapter;
import com.seldator.cxj.merchant.workManager.collect.data.ResponseData;
import com.seldator.cxj.merchant.workManager.collect.data.ScenicInformation;
import com.seldator.cxj.merchant.workManager.collect.presenter.CustomObserver.GuardedIndexedObserver;
import com.seldator.cxj.merchant.workManager.collect.presenter.CustomObserver.ScenicInformationObserver;
import com.seldator.cxj.merchant.workManager.collect.presenter.ScenicPresenter;
import com.seldator.cxj.merchant.workManager.ui.widget.TimeoutProgressDialog;
import com.seldator.cxj.merchant.workManager.widget.MyContentLinearLayoutManager;
import contract.ScenicContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

@RequiresApi(api = 23)
public class GetScenicActivity extends AppCompatActivity implements View.OnClickListener, ScenicContract.View, ScenicListAdapter.ItemActionListener, TimeoutProgressDialog.TimeoutListener, SwipeRefreshLayout.OnRefreshListener {
    RecyclerView recyclerView;
    ImageView backButton;
    TextView titleView;
    TextView subtitleView;
    ScenicContract.Presenter presenter;
    ScenicListAdapter scenicAdapter;
    TimeoutProgressDialog loadingDialog;
    CompositeDisposable disposables;
    SwipeRefreshLayout refreshLayout;
    /**
     * Updated on every scroll event and read when scrolling stops to decide whether to load the
     * next page.
     */
    int lastVisiblePosition;
    private Handler handler = new Handler();

    /**
     * Next page to request; it starts at 1, moves up only after a successful page that reports a
     * next page, and onRefresh resets it.
     */
    private int pageNum = 1;
    private boolean hasMore = true;
    private boolean loadingPage = false;
    /**
     * Shared with scenicAdapter, which reads this same list, so it is changed in place and
     * followed by a notify call.
     */
    List<ScenicInformation.DataBean.ListBean> scenics = new ArrayList<>();
    /**
     * Re-read in every loadScenics call; delete requests use the value from the latest load.
     */
    String token = null;

    @Override
    public void onItemClick(View v, int position) {

        int id = scenics.get(position).getId();
        String name = scenics.get(position).getName();

        // Only the id goes to the map screen, under the "__scenic_id_key__" extra.
        startActivity(new Intent(GetScenicActivity.this, StationEditorMapActivity.class).putExtra("__scenic_id_key__", id));
    }

    @Override
    public void onItemLongClick(View v, int position) {
        AlertDialog.Builder deleteDialog = new AlertDialog.Builder(this);

        deleteDialog.setTitle("是否删除景区");
        deleteDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        deleteDialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The area id is captured when the user confirms, and deleteObserver gets that
                // area's current row to remove it.
                GuardedIndexedObserver guardedIndexedObserver = new GuardedIndexedObserver(position);
                int id = scenics.get(position).getId();
                guardedIndexedObserver.setListener(new GuardedIndexedObserver.GuardedListener() {
                    @Override
                    public void onFailure(String error) {
                        deleteObserver.onFailure(error);
                    }

                    @Override
                    public void onSuccess(ResponseData data, int index) {
                        for (int i = 0; i < scenics.size(); i++) {
                            if (scenics.get(i).getId() == id) {
                                deleteObserver.onSuccess(data, i);
                                return;
                            }
                        }
                    }
                });
                presenter.deleteScenic(token, id, guardedIndexedObserver);
            }
        });

        deleteDialog.create().show();
    }

    @Override
    public void onError(String error) {
        Log.i("error", ".......this......");
        if (error != null) {
            Toast.makeText(GetScenicActivity.this, error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_action:
                startActivity(new Intent(GetScenicActivity.this, MineActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mission);

        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }

            loadingDialog = null;
        }
        disposables.dispose();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first start and on every return to the screen, so the list is reloaded each
        // time.
        refreshScenics();
    }

    public void loadScenics(int pageNumber) {
        // The token is read again from SpUtils before every page request, with an empty string as
        // the default.
        token = (String) SpUtils.getValue("token", "");
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("pageNum", pageNumber);
        // Each page holds 10 items.
        maps.put("pageSize", 10);

        loadingPage = true;
        ScenicInformationObserver scenicInformationObserver = new ScenicInformationObserver();
        scenicInformationObserver.setListener(listObserver);
        disposables.add(scenicInformationObserver);

        presenter.getAllScenic(token, maps, scenicInformationObserver);

        // The dialog is shown for every page load and dismissed in listObserver when it ends.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    public void refreshScenics() {
        // Clears the list and asks for page 1, resetting the paging state as onRefresh does.
        disposables.clear();
        scenics.clear();
        scenicAdapter.notifyDataSetChanged();
        pageNum = 1;
        hasMore = true;
        loadScenics(1);
    }

    public void initView() {
        disposables = new CompositeDisposable();
        // The dialog times out after 30 000 ms and then calls onTimeout.
        loadingDialog = TimeoutProgressDialog.create(this, 30000L, this::onTimeout);
        recyclerView = findViewById(R.id.rcy_ScenicList);
        MyContentLinearLayoutManager manager = new MyContentLinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);
        titleView = findViewById(R.id.tv_title);
        titleView.setText("景区列表");
        subtitleView = findViewById(R.id.tv_action);
        subtitleView.setText("我的");
        subtitleView.setOnClickListener(this);


        presenter = new ScenicPresenter(this);
        scenicAdapter = new ScenicListAdapter(this, this.scenics);
        recyclerView.setAdapter(scenicAdapter);
        scenicAdapter.setListener(this);

        refreshLayout = findViewById(R.id.swipeRefresh);
        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        refreshLayout.setOnRefreshListener(this);

        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires only when scrolling has stopped and the last visible position is the last
                // adapter item: with 11 items and lastVisiblePosition 10, 10 + 1 equals 11 and a
                // load starts.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == scenicAdapter.getItemCount() && !loadingPage) {
                    if (hasMore) {
                        // Footer state 1 is set before loading the next page; state 3 is set when
                        // hasMore is false.
                        scenicAdapter.setFooterState(scenicAdapter.STATE_LOADING);
                        loadScenics(pageNum);
                    } else {
                        //已经没有可加载的mode
                        scenicAdapter.setFooterState(scenicAdapter.STATE_END);
                    }

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisiblePosition = manager.findLastVisibleItemPosition();
            }
        });

    }

    GuardedIndexedObserver.GuardedListener deleteObserver = new GuardedIndexedObserver.GuardedListener() {
        @Override
        public void onFailure(String error) {
            Log.i("error", String.valueOf(error));
            Toast.makeText(GetScenicActivity.this, error, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onSuccess(ResponseData data, int position) {
            // Removes the row at the given index, then redraws the whole list.
            scenics.remove(position);
            scenicAdapter.notifyDataSetChanged();
        }


    };

    ScenicInformationObserver.ScenicInformationListener listObserver = new ScenicInformationObserver.ScenicInformationListener() {
        @Override
        public void onFailure(String error) {
            Log.i("error", String.valueOf(error));
            loadingPage = false;
            refreshLayout.setRefreshing(false);
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            scenicAdapter.setFooterState(scenicAdapter.STATE_HIDDEN);
            if (error != null) {
                Toast.makeText(GetScenicActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onSuccess(ScenicInformation data) {
            // The dialog is dismissed for any successful response, whatever its code.
            loadingPage = false;
            refreshLayout.setRefreshing(false);
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            scenicAdapter.setFooterState(scenicAdapter.STATE_HIDDEN);

            // Code 1 appends the page, code -1 logs out through SessionUtils, and any other code
            // shows the server message as a toast.
            if (data.getCode() == 1) {
                if (data.getData() != null) {
                    scenics.addAll(data.getData().getList());
                    scenicAdapter.notifyDataSetChanged();
                    refreshLayout.setRefreshing(false);
                    // When the server reports no next page, hasMore turns off; otherwise pageNum
                    // moves on, so after page 1 with a next page the next scroll load asks for
                    // page 2.
                    if (!data.getData().isHasNextPage()) {

                        hasMore = false;
                        scenicAdapter.notifyItemRemoved(scenicAdapter.getItemCount());
                    } else {
                        pageNum++;
                    }
                }
            } else if (data.getCode() == -1) {
                Log.e("error", data.getCode() + ".....");
                SessionUtils.logoutWithToast(GetScenicActivity.this);
            } else {
                Log.e("error", data.getCode() + ".....11111");

                showToast(data.getMsg());
            }
        }

    };

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadEnd() {

    }

    @Override
    public void onTimeout(TimeoutProgressDialog dialog) {
        // Only shows a toast on timeout.
        showToast("连接超时.....");
    }


    @Override
    public void onDismiss() {

    }

    @Override
    public void onRefresh() {
        // Waits one second, then resets the list and the paging state and loads page 1; the
        // Handler was created on the activity's thread, so run executes there.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 更新数据

                disposables.clear();
                scenics.clear();
                scenicAdapter.notifyDataSetChanged();
                pageNum = 1;
                hasMore = true;
                loadScenics(1);
            }
        }, 1000);
    }

    @Override
    public void onHide() {

    }

    public void showToast(String msg) {
        Toast.makeText(GetScenicActivity.this, msg, Toast.LENGTH_SHORT).show();
    }
}
