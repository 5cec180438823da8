/*
 * Shows a list of ticket choices built from two chained requests. initData sends a ticket-list
 * request, and its callback records each line's comma-separated template ids and its line name by
 * line id. On a successful response it sends a ticket-type request and shows the loading dialog.
 * The second callback pairs each line with every ticket type whose id appears among that line's
 * template ids, appends one TicketDataInfo row per pair to ticketList and refreshes the adapter.
 * Code -1 from either response goes to SessionUtils.logoutWithToast, and both observers share one
 * CompositeDisposable that onDestroy disposes.
 */
package com.seldator.cxj.merchant.workManager.visit.ui;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.ble.merchant.utils.SessionUtils;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.workManager.ui.widget.TimeoutProgressDialog;
import com.seldator.cxj.merchant.workManager.visit.adapter.TicketListAdapter;
import com.seldator.cxj.merchant.workManager.visit.bean.TicketDataInfo;
import com.seldator.cxj.merchant.workManager.visit.bean.TicketListInfo;
import com.seldator.cxj.merchant.workManager.visit.bean.TicketTypeInfo;
import com.seldator.cxj.merchant.workManager.visit.presenter.TicketListPresenter;
import com.seldator.cxj.merchant.workManager.visit.presenter.customObserver.TicketListObserver;
import com.seldator.cxj.merchant.workManager.visit.presenter.customObserver.TicketTypeObserver;

import app.contract.TicketListContract;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoiceTicketActivity extends BaseActivity implements View.OnClickListener, TicketListContract.TicketListView, TimeoutProgressDialog.TimeoutListener {


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rcy_visit_ticketList)
    RecyclerView rcy_visit_ticket;
    /**
     * The adapter is given this same list object in initData. Rows are only ever appended to it,
     * in ticketTypeCallback.
     */
    private List<TicketDataInfo> ticketList = new ArrayList<>();
    private TicketListAdapter ticketAdapter;
    String token;
    /**
     * Filled in lineListCallback; HashMap.put replaces the value, so a later entry with the same
     * line id overwrites the earlier one.
     */
    private Map<Integer, String[]> lineTemplateIds = new HashMap<>();//线路对应的票种
    private Map<Integer, String> lineNames = new HashMap<>();//根据线路id获取线路名称

    /**
     * Created in initView and used by initData and lineListCallback to hold each observer, so
     * onDestroy can dispose them all.
     */
    private CompositeDisposable disposables;
    private TicketListContract.TicketListPresenter ticketPresenter;
    /**
     * Shown only while the ticket-type request is pending. Both ticketTypeCallback methods dismiss
     * it.
     */
    private TimeoutProgressDialog loadingDialog;
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Only shows a toast; neither request is sent again.
     */
    @Override
    public void onTimeout(TimeoutProgressDialog dialog) {
        showToast("连接超时，请重试");

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showContent() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choice_ticket;
    }

    @Override
    protected void initView() {
        // this::onTimeout fits the TimeoutListener parameter because the activity implements that
        // interface; 30_000L is the timeout value handed to the dialog.
        loadingDialog = TimeoutProgressDialog.create(this, 30_000L,this::onTimeout);
        disposables = new CompositeDisposable();
        ticketPresenter = new TicketListPresenter();
        rcy_visit_ticket.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    protected void initData() {
        tv_title.setText("选择票种");
        // The adapter keeps ticketList itself, so rows appended later appear after
        // notifyDataSetChanged.
        ticketAdapter = new TicketListAdapter(this, ticketList);
        rcy_visit_ticket.setAdapter(ticketAdapter);
        //获取线路票种id
        token = (String) SpUtils.getValue("token", "");
        // The token is kept in a field because lineListCallback reuses it for the second request.
        TicketListObserver lineListObserver = new TicketListObserver();
        lineListObserver.setListener(lineListCallback);
        // Registered before the request starts, so onDestroy disposes it even when no response has
        // come back.
        disposables.add(lineListObserver);
        ticketPresenter.requestTicketList(token, lineListObserver);
    }

    @Override
    protected void setListeners() {

    }

    @OnClick({R.id.iv_back})
    @Override
    public void onClick(View view) {
        finish();
    }

    TicketListObserver.TicketListListener lineListCallback = new TicketListObserver.TicketListListener() {
        @Override
        public void onSuccess(TicketListInfo data) {
            // An empty data list, or any code other than 1 and -1, ends the chain here: the second
            // request is not sent and the dialog is not shown.
            if (data.getCode() == 1 && !data.getData().isEmpty()) {
                for (TicketListInfo.DataBean templateInfo : data.getData()) {
                    lineTemplateIds.put(templateInfo.getLine_id(), templateInfo.getPrice_template_id().split(","));
                    lineNames.put(templateInfo.getLine_id(), templateInfo.getLineName());
                }
                TicketTypeObserver ticketTypeObserver = new TicketTypeObserver();
                ticketTypeObserver.setListener(ticketTypeCallback);
                disposables.add(ticketTypeObserver);
                ticketPresenter.requestTicketTypes(token, ticketTypeObserver);
                // The dialog is shown only for the second request and is dismissed in
                // onSuccess.
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
            }else if (data.getCode()==-1){
                // Code -1 hands the activity to SessionUtils.logoutWithToast and sends no
                // ticket-type request.
                SessionUtils.logoutWithToast(ChoiceTicketActivity.this);
            }
        }

        @Override
        public void onFailure(String message) {
            // A null message shows no toast.
            if (message != null) showToast(message);
        }
    };
    TicketTypeObserver.TicketTypeListener ticketTypeCallback = new TicketTypeObserver.TicketTypeListener() {
        @Override
        public void onSuccess(TicketTypeInfo data) {
            // Dismissed before the code is checked, so the dialog closes whatever the response
            // says.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            if (data.getCode() == 1 && data.getData() != null) {
                Log.e("key","data is not empty");
                // Every line is checked against every ticket type. A type listed under two lines
                // gives two rows, one for each line.
                for (Integer lineId : lineTemplateIds.keySet()) {
                    Log.e("key",lineId + ".....");
                    String[] templateIds = lineTemplateIds.get(lineId);
                    for (TicketTypeInfo.DataBean info : data.getData()) {
                        Log.e("key","typeId:"+info.getId());
                        for (String id:templateIds
                             ) {
                            Log.e("key","templateId:"+id);
                        }
                        if (Arrays.asList(templateIds).contains(String.valueOf(info.getId()))) {
                            Log.e("key","info......");
                            TicketDataInfo infoData = new TicketDataInfo();
                            infoData.setLineId(lineId);
                            infoData.setLineName(lineNames.get(lineId));
                            infoData.setPrice(info.getPrice());
                            infoData.setTicketName(info.getName());
                            infoData.setTicketTypeId(info.getId());
                            infoData.setVerifyTime(info.getVerify_time());
                            ticketList.add(infoData);
                        }
                    }
                }
                // One refresh, after all lines have been processed.
                ticketAdapter.notifyDataSetChanged();
            }else if (data.getCode()==-1){
                SessionUtils.logoutWithToast(ChoiceTicketActivity.this);
            }
        }

        @Override
        public void onFailure(String message) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            if (message != null) showToast(message);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes every observer that initData and lineListCallback added.
        disposables.dispose();
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // With the field set to null, the null checks in the callbacks skip the dialog.
            loadingDialog = null;
        }
    }

}
