/*
 * Lists sightseeing lines and lets the user take one off sale or put it back on. initData reads
 * the stored token and calls loadLines, whose callback fills the list shared with
 * VisitLineManagerAdapter. The adapter reports row actions through onLineDown and onLineUp with
 * the row position and the line uid. After the user confirms, status "1" (down) or "0" (up) is
 * sent, and the observer carries that status and the position back so lineOperationCallback can
 * update just that row. A progress dialog with a time limit covers the list request.
 */
package com.seldator.cxj.merchant.workManager.visit.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.ble.merchant.utils.SessionUtils;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.workManager.ui.widget.TimeoutProgressDialog;
import com.seldator.cxj.merchant.workManager.visit.adapter.VisitLineManagerAdapter;
import com.seldator.cxj.merchant.workManager.visit.bean.VisitLine;
import com.seldator.cxj.merchant.workManager.visit.presenter.VisitLinePresenter;
import com.seldator.cxj.merchant.workManager.visit.presenter.customObserver.BaseRespObserver;
import com.seldator.cxj.merchant.workManager.visit.presenter.customObserver.VisitLineObserver;

import app.contract.PlayLineContract;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class SightseeingLineManagerActivity extends BaseActivity
        implements View.OnClickListener, TimeoutProgressDialog.TimeoutListener, VisitLineManagerAdapter.LineActionListener,
        PlayLineContract.PlayLineView {
    @BindView(R.id.rcy_visitLine)
    RecyclerView rcy_visitLine;

    @BindView(R.id.tv_title)
    TextView tv_title;

    PlayLineContract.PlayLinePresenter presenter;
    CompositeDisposable disposables;
    VisitLineManagerAdapter lineAdapter;

    /**
     * Shown while the list loads; every dismissal is guarded by isShowing.
     */
    TimeoutProgressDialog loadingDialog;
    String token;
    /**
     * Shared with the adapter; loadLines empties it before each request so a reload replaces the
     * rows instead of appending to them.
     */
    List<VisitLine.DataBean> lines = new ArrayList<>();


    /**
     * 下架线路
     */
    @Override
    public void onLineDown(final int position, final int uid) {

        // Nothing is sent until the user confirms; cancelling only closes the dialog.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("下架路线");
        dialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                BaseRespObserver lineOperationObserver = new BaseRespObserver();
                disposables.add(lineOperationObserver);
                // The status and row position travel with the observer so the shared callback
                // knows which row to update and which title to show.
                lineOperationObserver.setListenerAndArgs(lineOperationCallback, "1", position);
                presenter.updatePlayLineStatus(token, uid, "1", lineOperationObserver);

            }
        });
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        dialog.create().show();
    }

    /**
     * 上线线路
     */
    @Override
    public void onLineUp(final int position, final int uid) {

        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("上架线路");
        dialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                BaseRespObserver lineOperationObserver = new BaseRespObserver();
                disposables.add(lineOperationObserver);
                lineOperationObserver.setListenerAndArgs(lineOperationCallback, "0", position);
                presenter.updatePlayLineStatus(token, uid, "0", lineOperationObserver);

            }
        });
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        dialog.create().show();

    }

    /**
     * 处理线路列表的返回数据
     */
    VisitLineObserver.VisitLineListener lineListCallback = new VisitLineObserver.VisitLineListener() {
        @Override
        public void onSuccess(VisitLine visitLine) {

            // The progress dialog is dismissed first so it closes on every outcome, including
            // logout.
            if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
            if (visitLine.getCode() == 1 && visitLine.getData() != null) {
                // A valid but empty list leaves the view unchanged and only shows a toast.
                if (visitLine.getData().isEmpty()) {
                    showToast("暂无线路");
                } else {
                    lines.addAll(visitLine.getData());
                    lineAdapter.notifyDataSetChanged();
                }
            } else if (visitLine.getCode() == -1) {
                SessionUtils.logoutWithToast(SightseeingLineManagerActivity.this);
            } else {
                showToast(visitLine.getMsg());
            }
        }

        @Override
        public void onFailure(String errorMsg) {
            if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
            if (errorMsg != null) {

                showToast(errorMsg);
            }
        }
    };
    /**
     * 处理线路上架/下架返回数据
     */
    BaseRespObserver.BaseRespListener lineOperationCallback = new BaseRespObserver.BaseRespListener() {
        @Override
        public void onSuccess(BaseResp baseResp, String args, int pos) {
            if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
            if (baseResp.getCode() == 1) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(SightseeingLineManagerActivity.this);
                // args is the status sent with the request: "0" marks the row as up and "1" as
                // down; the local model is updated to match and only that row is redrawn, without
                // reloading the list.
                switch (args) {
                    case "0":
                        dialog.setTitle("上线成功");
                        // pos is the adapter position captured when the user confirmed the dialog.
                        lines.get(pos).setStatus("0");
                        lineAdapter.notifyItemChanged(pos);
                        break;
                    case "1":
                        dialog.setTitle("下线成功");
                        lines.get(pos).setStatus("1");
                        lineAdapter.notifyItemChanged(pos);
                        break;
                }
                dialog.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });
                dialog.create().show();
            } else if (baseResp.getCode() == -1) {
                SessionUtils.logoutWithToast(SightseeingLineManagerActivity.this);
            } else {
                // Codes other than 1 and -1 show a fixed failure toast rather than the server's
                // message.
                showToast("操作失败");
            }
        }

        @Override
        public void onFailure(String errorMsg) {

            if (errorMsg != null) {
                showToast(errorMsg);
            }
        }
    };

    void loadLines() {
        lines.clear();
        VisitLineObserver lineObserver = new VisitLineObserver();
        disposables.add(lineObserver);
        lineObserver.setListener(lineListCallback);
        presenter.requestPlayLine(token, lineObserver);
        // The dialog opens after the request is issued and is closed by either callback outcome.
        if (loadingDialog != null) loadingDialog.show();
    }

    @Override
    public void onTimeout(TimeoutProgressDialog dialog) {
        showToast("连接超时,请稍后再试");
    }


    @OnClick(R.id.iv_back)
    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_visit_line_manager;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    protected void refreshData() {
    }

    @Override
    protected void initView() {
        presenter = new VisitLinePresenter();
        disposables = new CompositeDisposable();
        // 30 * 1000 is thirty seconds in milliseconds; onTimeout is passed as the callback.
        loadingDialog = TimeoutProgressDialog.create(this, 30 * 1000, this::onTimeout);
        rcy_visitLine.setLayoutManager(new LinearLayoutManager(this));
        lineAdapter = new VisitLineManagerAdapter(this, lines);
        rcy_visitLine.setAdapter(lineAdapter);
        // Registers this activity for the adapter's row actions.
        lineAdapter.setListener(this);
    }

    @Override
    protected void initData() {
        tv_title.setText("线路管理");
        // The token has to be read before loadLines because every request sends it; "" is the
        // fallback when nothing is stored.
        token = (String) SpUtils.getValue(
                "token",
                ""
        );
        loadLines();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes every observer added by the requests, and a dialog still showing is dismissed
        // so its window isn't left attached to the destroyed activity.
        disposables.dispose();
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
    }

    @Override
    public void onRequestStart() {
    }

    @Override
    public void onRequestEnd() {
    }

    @Override
    public void showError(String msg) {
    }
}
