/*
 * Sells and prints tour-bus tickets from a single screen. loadData starts two requests: one for
 * today's sales totals, and one for the ticket list. The ticket list gives each line's
 * price-template ids, and a chained ticket-type request joins them into the rows in ticketDataList
 * that the RecyclerView shows. The selected row index and the AmountView count drive the total
 * shown, and the print button sends both to the print request after the user confirms. Each
 * observer is added to the shared CompositeDisposable, so onDestroy ends every pending request,
 * and the loading dialog brackets the type and print requests.
 */
package com.seldator.cxj.merchant.workManager.visit.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.ble.merchant.utils.AppServiceManager;
import com.seldator.ble.merchant.utils.SessionUtils;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.workManager.ui.widget.TimeoutProgressDialog;
import com.seldator.cxj.merchant.workManager.visit.adapter.VisitTicketListAdapter;
import com.seldator.cxj.merchant.workManager.visit.bean.PrintDayTotalData;
import com.seldator.cxj.merchant.workManager.visit.bean.TicketDataInfo;
import com.seldator.cxj.merchant.workManager.visit.bean.TicketListInfo;
import com.seldator.cxj.merchant.workManager.visit.bean.TicketPrintData;
import com.seldator.cxj.merchant.workManager.visit.bean.TicketTypeInfo;
import com.seldator.cxj.merchant.workManager.visit.presenter.PrintDataPresenter;
import com.seldator.cxj.merchant.workManager.visit.presenter.TicketListPresenter;
import com.seldator.cxj.merchant.workManager.visit.presenter.customObserver.PrintDayTotalObserver;
import com.seldator.cxj.merchant.workManager.visit.presenter.customObserver.TicketListObserver;
import com.seldator.cxj.merchant.workManager.visit.presenter.customObserver.TicketPrintDataObserver;
import com.seldator.cxj.merchant.workManager.visit.presenter.customObserver.TicketTypeObserver;
import com.seldator.cxj.merchant.workManager.widget.AmountView;
import com.seldator.cxj.merchant.workManager.widget.MaxHeightRecycleView;

import app.contract.TicketListContract;
import app.contract.TicketPrintContract;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrintTicketActivity extends BaseActivity implements View.OnClickListener, TicketPrintContract.TicketPrintView, TicketListContract.TicketListView, TimeoutProgressDialog.TimeoutListener, VisitTicketListAdapter.SelectListener {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.amount_view)
    AmountView amountView;
    @BindView(R.id.tv_visitTicketTotalMoney)
    TextView tv_totalMoney;
    @BindView(R.id.rcy_visit_ticket_list)
    MaxHeightRecycleView rcy_visit_ticket_list;
    @BindView(R.id.tv_sell_ticket_num)
    TextView tv_sell_ticket_num;
    @BindView(R.id.tv_sell_total_money)
    TextView tv_sell_total_money;

    private TimeoutProgressDialog loadingDialog;
    private TicketPrintContract.TicketPrintPresenter ticketPrintPresenter;
    private TicketListContract.TicketListPresenter ticketDataPresenter;
    private io.reactivex.disposables.CompositeDisposable disposables;
    String token;
    VisitTicketListAdapter ticketListAdapter;
    int lineIndex;
    int typeIndex;
    int selectedPosition;//选择线路的购票类型
    private ArrayAdapter<String> spinnerAdapter;
    /**
     * Labels for the payment-way spinner; spinnerAdapter is built from this array in initViews.
     */
    private static final String[] payWays = new String[]{"现金", "支付宝", "微信"};
    int ticketCount = 1;//选择购票的数量
    private final int styleCodeP = 'D';
    private final int styleCodeQ = 187;
    private final int styleCodeR = 'h';
    private final int styleCodeS = 'q';

    /**
     * Backing list shared with ticketListAdapter. Rows are only appended in ticketTypeCallback,
     * and selectedPosition indexes into it.
     */
    List<TicketDataInfo> ticketDataList = new ArrayList<>();
    /**
     * Maps a line id to the price-template ids split from that line's comma-separated string.
     * Filled by ticketListCallback and read when ticket types arrive.
     */
    private Map<Integer, String[]> lineTemplateIds = new HashMap<>();
    private Map<Integer, String> lineNames = new HashMap<>();

    @Override
    public void onItemSelected(int position) {
        selectedPosition = position;
        // The total is the selected row's price times the current count. For example, a price of
        // 15 with a count of 3 shows "45.0元", because the product is a double.
        double spend_money = Double.parseDouble(String.valueOf(ticketDataList.get(position).getPrice())) * ticketCount;
        tv_totalMoney.setText(spend_money + "元");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_print_ticket;
    }

    @Override
    protected void initViews() {
        rcy_visit_ticket_list.setLayoutManager(new LinearLayoutManager(this));
        ticketListAdapter = new VisitTicketListAdapter(this, ticketDataList);
        rcy_visit_ticket_list.setAdapter(ticketListAdapter);
        ticketListAdapter.setListener(this::onItemSelected);

        // After 30 000 ms without a dismiss, the dialog calls onTimeout, which shows a retry
        // message.
        loadingDialog = TimeoutProgressDialog.create(this, 30 * 1000L, this::onTimeout);
        // Every observer created here is added to this container, which onDestroy disposes.
        disposables = new io.reactivex.disposables.CompositeDisposable();
        ticketPrintPresenter = new PrintDataPresenter();
        ticketDataPresenter = new TicketListPresenter();
        spinnerAdapter = new ArrayAdapter<>(this, R.layout.item_spiner, payWays);
    }

    @Override
    @OnClick({R.id.iv_back, R.id.btn_visit_ticket_print})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_visit_ticket_print:
                // Before the rows arrive, or when there are none, there is no ticket to print.
                if (ticketDataList.isEmpty()) {
                    break;
                }
                // The request map is built before the dialog opens, so the confirm listener sends
                // the row selected at click time. selectedPosition stays 0 unless the user picked
                // another row.
                HashMap<String, Object> map = new HashMap<>();
                //请求参数
                map.put("lineId", ticketDataList.get(selectedPosition).getLineId());
                map.put("priceTemplateId", ticketDataList.get(selectedPosition).getTicketTypeId());
                map.put("ticketNum", ticketCount);
                map.put("payWay", 1);
                //先让用户确认出票信息
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("确认出票");
                // With 2 tickets, the message reads "共2张" followed by the line name, a line break,
                // and the ticket name.
                builder.setMessage("共" + ticketCount + "张" + ticketDataList.get(selectedPosition).getLineName() + "的\n" + ticketDataList.get(selectedPosition).getTicketName());
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        TicketPrintDataObserver observer = new TicketPrintDataObserver();
                        // The observer joins the container before the request starts, so leaving
                        // the screen cancels a pending print.
                        disposables.add(observer);
                        observer.setListener(ticketPrintCallback);
                        ticketPrintPresenter.printTicket(token, map, observer);
                        if (loadingDialog != null) {
                            // The loading dialog opens only after the user confirms.
                            // ticketPrintCallback dismisses it, and the 30 s timeout covers a
                            // missing reply.
                            loadingDialog.show();
                        }
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.create().show();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void loadData() {
        tv_title.setText("打印票据");
        // The token is read once here and reused by every later request, including printing.
        token = (String) SpUtils.getValue("token", "");
        TicketListObserver ticketListObserver = new TicketListObserver();
        disposables.add(ticketListObserver);
        ticketListObserver.setListener(this.ticketListCallback);
        // The response arrives in ticketListCallback, which starts the ticket-type request that
        // fills the list.
        ticketDataPresenter.requestTicketList(token, ticketListObserver);

        // Passes 99 to AmountView as its goods storage value before the change listener is
        // attached.
        amountView.setGoods_storage(99);
        amountView.setOnAmountChangeListener((view, amount) -> {
            // The price comes from the row selected at the moment of the change, and ticketCount
            // is set after the total is shown. Before rows arrive only the count changes.
            if (!ticketDataList.isEmpty()) {
                double spend_money = Double.parseDouble(String.valueOf(ticketDataList.get(selectedPosition).getPrice())) * amount;
                tv_totalMoney.setText(spend_money + "元");
            }
            ticketCount = amount;
        });

        //请求销售总额
        PrintDayTotalObserver printDayTotalObserver = new PrintDayTotalObserver();
        disposables.add(printDayTotalObserver);
        printDayTotalObserver.setListener(dayTotalCallback);
        // This request runs alongside the ticket-list request and only fills the two sales-summary
        // views.
        ticketPrintPresenter.requestPrintDayTotal(token, printDayTotalObserver);
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadEnd() {

    }

    @Override
    public void onTimeout(TimeoutProgressDialog dialog) {
        // Only shows a message. Nothing is re-requested, and any late response is still handled by
        // its callback.
        showMessage("连接超时,请重试");
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onErrorMessage(String err) {

    }

    @Override
    public void onFinish() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here cancels every observer added in this screen, so no callback touches views
        // after destruction.
        disposables.dispose();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    PrintDayTotalObserver.PrintDayTotalListener dayTotalCallback = new PrintDayTotalObserver.PrintDayTotalListener() {
        @Override
        public void onSuccess(PrintDayTotalData printDayTotalData) {
            // The summary stays unchanged unless the code is 1 and data is present.
            if (printDayTotalData.getCode() == 1 && printDayTotalData.getData() != null) {
                tv_sell_ticket_num.setText(printDayTotalData.getData().getNum() + "张");
                tv_sell_total_money.setText(printDayTotalData.getData().getTotalMoney() + "元");
            }
        }

        @Override
        public void onFailure(String errMsg) {

        }
    };
    TicketListObserver.TicketListListener ticketListCallback = new TicketListObserver.TicketListListener() {
        @Override
        public void onSuccess(TicketListInfo ticketListInfo) {
            // Code 1 with at least one line continues the chain. Any other code is ignored except
            // -1, which goes to the session logout.
            if (ticketListInfo.getCode() == 1 && !ticketListInfo.getData().isEmpty()) {
                for (TicketListInfo.DataBean data : ticketListInfo.getData()) {
                    // A template string "3,5" becomes {"3","5"}. Entries are matched later as
                    // exact strings, with no trimming. A repeated line id keeps only its last
                    // entry.
                    lineTemplateIds.put(data.getLine_id(), data.getPrice_template_id().split(","));
                    lineNames.put(data.getLine_id(), data.getLineName());
                }
                TicketTypeObserver ticketTypeObserver = new TicketTypeObserver();
                ticketTypeObserver.setListener(PrintTicketActivity.this.ticketTypeCallback);
                disposables.add(ticketTypeObserver);
                // The ticket types are fetched only after the line map is filled, because
                // ticketTypeCallback joins against it.
                ticketDataPresenter.requestTicketTypes(token, ticketTypeObserver);
                if (loadingDialog != null) {
                    // The dialog opens once the type request is sent; both ticketTypeCallback
                    // methods close it.
                    loadingDialog.show();
                }
            } else {
                //  token失效或过期
                if (ticketListInfo.getCode() == -1) {
                    SessionUtils.logoutWithToast(PrintTicketActivity.this);
                }
            }
        }

        @Override
        public void onFailure(String errMsg) {

        }
    };
    TicketTypeObserver.TicketTypeListener ticketTypeCallback = new TicketTypeObserver.TicketTypeListener() {
        @Override
        public void onSuccess(TicketTypeInfo ticketTypeInfo) {
            // The dialog is closed before the code is checked, so it closes on success, on error
            // codes and on logout alike.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            if (ticketTypeInfo.getCode() == 1 && ticketTypeInfo.getData() != null) {
                //获取到每个线路对应的价格策略ID 和 获取到的所有价格策略列表比较，得到相应的车票类型数据
                for (Integer lineId : lineTemplateIds.keySet()) {
                    String[] ids = lineTemplateIds.get(lineId);
                    for (TicketTypeInfo.DataBean types : ticketTypeInfo.getData()) {
                        if (Arrays.asList(ids).contains(String.valueOf(types.getId()))) {
                            TicketDataInfo ticketDataInfo = new TicketDataInfo();
                            ticketDataInfo.setLineId(lineId);
                            ticketDataInfo.setLineName(lineNames.get(lineId));
                            ticketDataInfo.setPrice(types.getPrice());
                            ticketDataInfo.setTicketName(types.getName());
                            ticketDataInfo.setTicketTypeId(types.getId());
                            ticketDataInfo.setVerifyTime(types.getVerify_time());
                            ticketDataList.add(ticketDataInfo);
                        }
                    }
                }
                // A single full refresh after the join updates the adapter over the shared list.
                ticketListAdapter.notifyDataSetChanged();
            } else {
                //  token失效或过期
                if (ticketTypeInfo.getCode() == -1) {
                    SessionUtils.logoutWithToast(PrintTicketActivity.this);
                }
            }
        }

        @Override
        public void onFailure(String errMsg) {
            // A failure only closes the dialog, and the list stays empty.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    };

    TicketPrintDataObserver.TicketPrintDataListener ticketPrintCallback = new TicketPrintDataObserver.TicketPrintDataListener() {
        @Override
        public void onSuccess(TicketPrintData ticketPrintData) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Printing runs only for code 1 with at least one ticket. Other codes show the server
            // message, except -1, which logs out.
            if (ticketPrintData.getCode() == 1 && !ticketPrintData.getData().isEmpty()) {
                //调用打印
                for (TicketPrintData.DataBean dataBean : ticketPrintData.getData()) {
                    // Each ticket is printed as text lines and a QR code; the single print() call
                    // after the loop feeds the last ticket out.
                    AppServiceManager.getInstance().printTextWithSize("游览车车票\n", 30f);
                    AppServiceManager.getInstance().printTextWithSize("线路名:" + dataBean.getLineName() + "\n", 30f);
                    AppServiceManager.getInstance().printTextWithSize("票价:" + dataBean.getPrice() + "元\n\n", 30f);
                    AppServiceManager.getInstance().printQrCode(dataBean.getQrCode(), 12, 3);
                    AppServiceManager.getInstance().printTextWithSize("\n", 20f);
                    // A verify time of -1 prints the unlimited-rides text instead of a count.
                    if (dataBean.getVerifyTime() == -1) {
                        AppServiceManager.getInstance().printTextWithSize("可乘坐次数:无限次" + "\n", 30f);
                    } else {
                        AppServiceManager.getInstance().printTextWithSize("可乘坐次数:" + dataBean.getVerifyTime() + "\n", 30f);
                    }
                    AppServiceManager.getInstance().printTextWithSize("NO:" + dataBean.getOrderNum() + "\n", 30f);
                    AppServiceManager.getInstance().printTextWithSize(dataBean.getBuyDate() + "\n\n\n", 30f);
                }
                AppServiceManager.getInstance().print();
            } else {
                if (ticketPrintData.getCode() == -1) {
                    SessionUtils.logoutWithToast(PrintTicketActivity.this);
                } else {
                    // Covers every code other than 1 and -1, including code 1 with an empty ticket
                    // list.
                    PrintTicketActivity.this.showMessage(ticketPrintData.getMsg());
                }
            }
        }

        @Override
        public void onFailure(String errMsg) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Network or parse failures come here: the dialog closes and the error text is shown.
            PrintTicketActivity.this.showMessage(errMsg);
        }
    };
}
