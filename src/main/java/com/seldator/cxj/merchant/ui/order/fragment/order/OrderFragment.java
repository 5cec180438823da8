/*
 * Builds a screen from the comma-separated authority codes saved in SpUtils: each recognised code
 * becomes a labelled tile in a two-column grid, and tapping a tile opens the activity matched by
 * its label text. On load it requests per-day scenic flow counts, draws the last seven days as a
 * line chart and shows today's count. On each resume, if code 45 is granted, it asks for the
 * number of pending suggestions and offers to open FeedBackActivity. initView must run before
 * initData, loadData and onResume, because it creates the adapter, presenters, disposable
 * container and loading dialog that those methods use. Both requests report back through callback
 * fields, and the flow request's observer is disposed in onDestroyView.
 */
package com.seldator.cxj.merchant.ui.order.fragment.order;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseFragment;
import com.seldator.cxj.merchant.base.ApiRequest;
import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.cxj.merchant.data.bean.ScenicFlowBean;
import com.seldator.cxj.merchant.ui.order.contract.ScenicFlowContract;
import com.seldator.cxj.merchant.ui.order.contract.ScenicFlowObserver;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.ble.merchant.utils.SessionUtils;
import com.seldator.cxj.merchant.workManager.adapter.PrivateModuleAdapter;
import com.seldator.cxj.merchant.workManager.bicycleManager.ui.BiCycleStationActivity;
import com.seldator.cxj.merchant.workManager.bicycleManager.ui.BicycleCheckBillActivity;
import com.seldator.cxj.merchant.workManager.boat.ui.CruiseBoatCheckBillActivity;
import com.seldator.cxj.merchant.workManager.boat.ui.CruiseBoatQueueNumStationActivity;
import com.seldator.cxj.merchant.workManager.boat.ui.CruiseBoatStationListActivity;
import com.seldator.cxj.merchant.workManager.checkLog.ui.CheckLogActivity;
import com.seldator.cxj.merchant.workManager.collect.ui.GetScenicActivity;
import com.seldator.cxj.merchant.workManager.data.ModuleItemInfo;
import com.seldator.cxj.merchant.workManager.electric.ui.ElectricCheckBillActivity;
import com.seldator.cxj.merchant.workManager.electric.ui.ElectricStationActivity;
import com.seldator.cxj.merchant.workManager.presenter.FeedBackPresenter;
import com.seldator.cxj.merchant.workManager.setted.activity.ConfigSelectActivity;
import com.seldator.cxj.merchant.workManager.shop.ui.activity.ShopManagerActivity;
import com.seldator.cxj.merchant.workManager.shop.ui.activity.ShopVerifyRecordActivity;
import com.seldator.cxj.merchant.workManager.tent.ui.TentCheckBillActivity;
import com.seldator.cxj.merchant.workManager.tent.ui.TentStationListActivity;
import com.seldator.cxj.merchant.workManager.ui.FeedBackActivity;
import com.seldator.cxj.merchant.workManager.ui.widget.TimeoutProgressDialog;
import com.seldator.cxj.merchant.workManager.visit.ui.CarMapActivity;
import com.seldator.cxj.merchant.workManager.visit.ui.GetTotalBillActivity;
import com.seldator.cxj.merchant.workManager.visit.ui.PrintTicketActivity;
import com.seldator.cxj.merchant.workManager.visit.ui.RenTalCarBillActivity;
import com.seldator.cxj.merchant.workManager.visit.ui.RentalStationActivity;
import com.seldator.cxj.merchant.workManager.visit.ui.SightseeingCarManagerActivity;
import com.seldator.cxj.merchant.workManager.yacht.ui.YachtCheckBillActivity;
import com.seldator.cxj.merchant.workManager.yacht.ui.YachtStationListActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import contract2.SuggestContract;

import io.reactivex.disposables.CompositeDisposable;

import model.ScenicFlowModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Implements the adapter's tile-click listener, the loading dialog's timeout listener and the flow
 * contract view; the View.OnClickListener entry is wired to two layout views by
 * OrderFragment_ViewBinding.
 */
public class OrderFragment extends BaseFragment implements View.OnClickListener, PrivateModuleAdapter.ModuleClickListener, TimeoutProgressDialog.TimeoutListener, ScenicFlowContract.View2 {

    /**
     * Seven-point flow chart, filled by drawLineChart from scenicFlowCallback.
     */
    @BindView(R.id.line_chart_main)
    LineChart chart_main;

    @BindView(R.id.rcy_module)
    RecyclerView rcy_module;

    /**
     * Shows today's count from the flow data, or 0 when the map has no entry keyed by today's
     * yyyyMMdd string.
     */
    @BindView(R.id.tv_ticketNumber)
    TextView tv_ticketNumber;

    @BindView(R.id.tv_userName)
    TextView tv_userName;

    @BindView(R.id.tv_dateToday)
    TextView dateToday;

    /**
     * Created in initView with a 30 000 ms timeout that calls onTimeout; dismissed when flow data
     * arrives and nulled in onDestroyView, hence the null checks around it.
     */
    TimeoutProgressDialog loadingDialog;

    /**
     * Holds the flow-request observer so onDestroyView can cancel it; initView makes a new one on
     * each view creation, since a disposed container immediately disposes anything added later.
     */
    CompositeDisposable disposables;

    private ScenicFlowContract.Model presenter;

    SuggestContract.SuggestPresenter workPresenter;

    /**
     * Backing list shared with moduleAdapter; initModules rebuilds it in place so the adapter
     * keeps the same list reference.
     */
    List<ModuleItemInfo> moduleList = new ArrayList<>();

    /**
     * Both stay null until initData reads them; onResume and initModules split authorities, so
     * they depend on initData having run.
     */
    String token = null;

    String authorities = null;

    PrivateModuleAdapter moduleAdapter;


    @Override
    protected void initData() {
        // Missing preferences default to the empty string; an empty authority string splits into a
        // single empty code, which matches no case and leaves the grid empty.
        token = (String) SpUtils.getValue("token", "");
        authorities = (String) SpUtils.getValue("auth", "");
        String userName  = (String) SpUtils.getValue("userName", "");
        String scenicId = (String) SpUtils.getValue("scenicId", "");
        Log.e("scenicId", scenicId);
        tv_userName.setText(userName+" 欢迎您");
        Date currentTime = new Date();
        // The Chinese year, month and day markers in the pattern are literal text; the date uses
        // the default locale and time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
        dateToday.setText(formatter.format(currentTime));
        // Runs last because initModules calls notifyDataSetChanged on the adapter that initView
        // creates.
        initModules();
    }

    @Override
    protected void initView() {
        super.initView();
        // Two columns with vertical scrolling; tiles appear in the order in which the authority
        // codes are listed.
        rcy_module.setLayoutManager(new GridLayoutManager(getContext(), 2, RecyclerView.VERTICAL, false));
         moduleAdapter = new PrivateModuleAdapter(getContext(), moduleList);
        rcy_module.setAdapter(moduleAdapter);
        // Tile taps come back through onModuleClick, which matches on the tile's label text.
        moduleAdapter.setClickListener(this);
        presenter = new ScenicFlowModel();
        workPresenter = new FeedBackPresenter();
        disposables = new CompositeDisposable();
        // 30 * 1000L is 30 000 ms as a long; this::onTimeout points at the same method that this
        // class implements for TimeoutListener.
        loadingDialog = TimeoutProgressDialog.create(getContext(), 30 * 1000L, this::onTimeout);
        afterInitView();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels a pending flow observer so its callback no longer touches the destroyed views;
        // the dialog is dismissed before the reference is dropped so its window is not left
        // attached.
        disposables.dispose();
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same code "45" also adds the suggestion module in addModuleByCode. This is a
        // match against the split codes, not a substring test on the raw string.
        if(Arrays.asList(authorities.split(",")).contains("45")) {
            // A new ApiRequest carrying respCallback is made on every resume, so the prompt can
            // appear again after returning from another screen.
            ApiRequest api = new ApiRequest();
            api.setCallback(respCallback);
            workPresenter.fetchSuggestCount(token, api);
        }
    }


    /**
     * Handles the suggestion-count reply: only code 1 with non-null data is used, and failures are
     * ignored.
     */
    ApiRequest.ResponseCallback respCallback = new ApiRequest.ResponseCallback() {
        @Override
        public void onSuccess(BaseResp resp) {
            if(resp.getCode() == 1 && resp.getData() != null){
                Log.e("resp", String.valueOf(resp.getData()));
                // Data arrives as an Object, so it goes through its string form and parseDouble
                // before rounding: 3.0 becomes "3.0", then 3.0, then 3, and 2.5 would round to 3.
                // Data that does not parse as a number makes parseDouble throw.
                int count = (int) Math.round(Double.parseDouble(String.valueOf(resp.getData())));
                if (count > 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setMessage("有" + count + "条未处理求助建议" + ",是否前去处理");

                    // The negative-button slot carries the confirm label and opens
                    // FeedBackActivity; the positive slot, with the cancel label, only closes the
                    // dialog.
                    builder.setNegativeButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(getActivity(), FeedBackActivity.class));
                        }
                    });
                    builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    builder.create().show();
                }
            }
        }
        @Override
        public void onFailure(String errMsg) {

        }
    };

    /**
     * Clears the list first, so repeat calls do not pile up tiles; a ModuleItemInfo is created for
     * every code, and for unknown codes it is simply discarded.
     */
    private void initModules(){
        moduleList.clear();
        String[] modules = authorities.split(",");
        for(int i = 0; i< modules.length; i++){
            Log.i("auth", modules[i]);
            ModuleItemInfo moduleItemInfo = new ModuleItemInfo();
            addModuleByCode(modules[i],moduleItemInfo);
        }
        moduleAdapter.notifyDataSetChanged();
    }

    /**
     * Unknown codes fall through without adding anything, and a code listed twice yields two
     * identical tiles. Several codes share an icon, so the label is what tells tiles apart; it is
     * also the key onModuleClick switches on, so a label changed here must change there too.
     */
    private   void addModuleByCode(String code, ModuleItemInfo moduleItemInfo){
        switch (code){
            case "135":
                moduleItemInfo.setImg(R.mipmap.tent_icon);
                moduleItemInfo.setContent("帐篷租赁");
                moduleList.add(moduleItemInfo);
                break;
            case "144":
                moduleItemInfo.setImg(R.mipmap.tent_icon);
                moduleItemInfo.setContent("帐篷订单");
                moduleList.add(moduleItemInfo);
                break;
            case "4":
                moduleItemInfo.setContent("商品核销");
                moduleItemInfo.setImg(R.mipmap.scenic_micro_shop);
                moduleList.add(moduleItemInfo);
                break;
            case "35":
                moduleItemInfo.setContent("商品管理");
                moduleItemInfo.setImg(R.mipmap.scenic_micro_shop);
                moduleList.add(moduleItemInfo);
                break;
            case "50":
                moduleItemInfo.setContent("自行车财务");
                moduleItemInfo.setImg(R.mipmap.scenic_bicycle);
                moduleList.add(moduleItemInfo);
                break;
            case "27":
                moduleItemInfo.setContent("自行车管理");
                moduleItemInfo.setImg(R.mipmap.scenic_bicycle);
                moduleList.add(moduleItemInfo);
                break;
            case "122":
                moduleItemInfo.setImg(R.mipmap.scenic_tour_buses);
                moduleItemInfo.setContent("包车租赁");
                moduleList.add(moduleItemInfo);
                break;
            case "129":
                moduleItemInfo.setImg(R.mipmap.scenic_tour_buses);
                moduleItemInfo.setContent("包车财务");
                moduleList.add(moduleItemInfo);
                break;
            case "107":
                moduleItemInfo.setImg(R.mipmap.scenic_tour_buses);
                moduleItemInfo.setContent("游览车售票");
                moduleList.add(moduleItemInfo);
                break;
            case "193":
                moduleItemInfo.setContent("游览车财务");
                moduleItemInfo.setImg(R.mipmap.scenic_tour_buses);
                moduleList.add(moduleItemInfo);
                break;
            case "1":
                moduleItemInfo.setContent("景区采集");
                moduleItemInfo.setImg(R.mipmap.scenic_create_map);
                moduleList.add(moduleItemInfo);
                break;
            case "2":
                moduleItemInfo.setContent("游览车核销");
                moduleItemInfo.setImg(R.mipmap.scenic_tour_buses);
                moduleList.add(moduleItemInfo);
                break;
            case "3":
                moduleItemInfo.setContent("游览车管理");
                moduleItemInfo.setImg(R.mipmap.scenic_tour_buses);
                moduleList.add(moduleItemInfo);
                break;
            case "87":
                moduleItemInfo.setContent("游艇管理");
                moduleItemInfo.setImg(R.mipmap.scenic_boat);
                moduleList.add(moduleItemInfo);
                break;
            case "45":
                moduleItemInfo.setContent("求助建议");
                moduleItemInfo.setImg(R.mipmap.scenic_micro_shop);
                moduleList.add(moduleItemInfo);
                break;
            case "77":
                moduleItemInfo.setContent("电动车管理");
                moduleItemInfo.setImg(R.mipmap.share_car);
                moduleList.add(moduleItemInfo);
                break;
            case "97":
                moduleItemInfo.setContent("电动车财务");
                moduleItemInfo.setImg(R.mipmap.share_car);
                moduleList.add(moduleItemInfo);
                break;
            case "71":
                moduleItemInfo.setContent("游船叫号");
                moduleItemInfo.setImg(R.mipmap.queue_num);
                moduleList.add(moduleItemInfo);
                break;
            case "102":
                moduleItemInfo.setContent("游艇财务");
                moduleItemInfo.setImg(R.mipmap.scenic_boat);
                moduleList.add(moduleItemInfo);
                break;
            case "58":
                moduleItemInfo.setContent("游船管理");
                moduleItemInfo.setImg(R.mipmap.curise_boat);
                moduleList.add(moduleItemInfo);
                break;
            case "62":
                moduleItemInfo.setContent("游船订单");
                moduleItemInfo.setImg(R.mipmap.curise_boat);
                moduleList.add(moduleItemInfo);
                break;

            case "151":
                moduleItemInfo.setContent("操作日志");
                moduleItemInfo.setImg(R.mipmap.log_icon);
                moduleList.add(moduleItemInfo);
                break;
            case "159":
                moduleItemInfo.setContent("运营设置");
                moduleItemInfo.setImg(R.mipmap.config_manager);
                moduleList.add(moduleItemInfo);
                break;
        }
    }



    /**
     * Receives clicks from the two views wired in OrderFragment_ViewBinding and tells them apart
     * by view ID.
     */
    @Override
    @OnClick({ R.id.iv_refresh_data_today, R.id.rl_getScenic})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_refresh_data_today:

                break;

            case R.id.rl_getScenic:
        }
    }

    /**
     * Returns days yyyyMMdd strings, oldest first and ending with today: for 7 it holds the dates
     * 6, 5, … 0 days back, which become chart slots 0 to 6; 0 or a negative count gives an empty
     * list.
     */
    public ArrayList<String> getRecentDates(int days) {
        ArrayList<String> recentDates = new ArrayList<>();
        for (int i = days - 1; i >= 0; i--) {
            recentDates.add(getDateBefore(i));
        }
        return recentDates;
    }

    public String getDateBefore(int day) {
        Calendar now = Calendar.getInstance();
        // Subtracting through DAY_OF_YEAR relies on Calendar's default lenient mode. Near the
        // start of a year, day 3 minus 5 gives -2, which resolves to the third-to-last day of the
        // previous year, so the year in the key stays correct.
        now.set(Calendar.DAY_OF_YEAR, now.get(Calendar.DAY_OF_YEAR) - day);
        Date date = now.getTime();
        // This form must match the keys of the flow data map, because lookups are exact string
        // matches.
        SimpleDateFormat sfd = new SimpleDateFormat("yyyyMMdd");
        return sfd.format(date);
    }

    /**
     * Needs the presenter and disposables from initView; the observer joins disposables before the
     * request starts, so onDestroyView can cancel it mid-flight.
     */
    @Override
    protected void loadData() {
        ScenicFlowObserver observer = new ScenicFlowObserver();
        disposables.add(observer);
        observer.setCallback(scenicFlowCallback);
        presenter.requestScenicFlow(token, observer);
    }

    /**
     * Reads a map of counts keyed by yyyyMMdd. Code 1 carries data, -1 logs the session out, and
     * any other code shows the server message.
     */
    ScenicFlowObserver.Callback scenicFlowCallback = new ScenicFlowObserver.Callback() {
        @Override
        public void onSuccess(ScenicFlowBean bean) {
            // Dismissed first on every successful reply; loadingDialog may already be null after
            // onDestroyView.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            if (bean.getCode() == 1) {
                Map<String, Integer> dataMap = bean.getData();
                // The size is fixed at 7 to match getRecentDates(7); a different day count needs
                // both arrays resized too.
                String[] dayStrs = new String[7];
                float[] dayCounts = new float[7];
                List<String> lastDays = getRecentDates(7);
                for (int i = 0; i < lastDays.size(); i++) {
                    // substring(4, 8) drops the four-digit year and keeps MMdd as the axis label.
                    dayStrs[i] = lastDays.get(i).substring(4, 8);
                    if (dataMap.containsKey(lastDays.get(i))) {
                        // Days missing from the map plot as 0; the Integer value unboxes and
                        // widens to float.
                        dayCounts[i] = dataMap.get(lastDays.get(i));
                    } else {
                        dayCounts[i] = 0;
                    }
                }
                drawLineChart(chart_main, dayStrs, dayCounts);
                String today = getDateBefore(0);
                if (dataMap.containsKey(today)) {
                    tv_ticketNumber.setText(String.valueOf(dataMap.get(today)));
                } else {
                    tv_ticketNumber.setText("0");
                }
            } else if (bean.getCode() == -1) {
                // Code -1 ends the session through SessionUtils instead of showing data.
                SessionUtils.logoutWithToast(getActivity());
            } else {
              showMessage(bean.getMsg());
            }
        }

        @Override
        public void onFailure(String errMsg) {
            showMessage(errMsg);
        }

    };

    /**
     * Draws one white, touch-disabled line with a point at x = 0, 1, 2, … for each y value,
     * labelled by the x string at the same index, so the two arrays are expected to be the same
     * length.
     */
    void drawLineChart(LineChart lineChart, String[] xAxisValues, float[] yAxisValues) {

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setEnabled(true);
        xAxis.setDrawLabels(true);
        // Padding the axis by half a slot on each side keeps the first and last points off the
        // chart edges: with 7 labels the range is -0.5 to 6.5 and the points sit at 0 to 6.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum(xAxisValues.length - 0.5f);
        xAxis.setLabelCount(xAxisValues.length, false);
        // Granularity 1 keeps labels on whole-number positions, so each one maps to a single array
        // index in LabelArrayFormatter.
        xAxis.setGranularity(1f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.parseColor("#ffffff"));
        xAxis.setValueFormatter(new LabelArrayFormatter(xAxisValues));

        lineChart.getLegend().setEnabled(false);
        lineChart.setTouchEnabled(false);

        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < yAxisValues.length; i++) {
            entries.add(new Entry(i, yAxisValues[i]));
        }
        // The empty label is never visible because the legend is disabled above.
        LineDataSet set = new LineDataSet(entries, "");
        set.setMode(LineDataSet.Mode.LINEAR);
        set.setColor(Color.parseColor("#ffffff"));
        set.setCircleColor(Color.parseColor("#b71c1c"));
        set.setDrawValues(false);
        set.setLineWidth(3f);
        set.setHighlightEnabled(false);
        LineData data = new LineData();
        data.addDataSet(set);
        // setData replaces any earlier data, so a repeat reply redraws the line instead of adding
        // a second one; invalidate then forces the redraw.
        lineChart.setData(data);

        lineChart.invalidate();
    }

    void styleChart(LineChart lineChart) {
        lineChart.setDrawBorders(false);

        lineChart.getDescription().setText("");

        lineChart.setPinchZoom(true);

        lineChart.getAxisLeft().setEnabled(false);
        lineChart.getAxisRight().setEnabled(false);

        lineChart.setHighlightPerDragEnabled(true);
        lineChart.setHighlightPerTapEnabled(true);
    }

    /**
     * Maps an axis position to the label at that index. The float is truncated toward zero, so
     * -0.5 gives index 0; an out-of-range index, such as 7 with 7 labels or -1, falls back to the
     * first label.
     */
    class LabelArrayFormatter extends IndexAxisValueFormatter {

        private final String[] labels;
        public LabelArrayFormatter(String[] labels) {
            this.labels = labels;
        }

        @Override
        public String getFormattedValue(float value) {
            try {
                return labels[(int) value];
            } catch (Exception e) {
                e.printStackTrace();
                return labels[0];
            }
        }
    }

    /**
     * A message-only dialog with no buttons, used for labels that have no screen to open.
     */
    void showMessageDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(message);
        builder.create().show();
    }

    /**
     * Called by the loading dialog when its timeout elapses; it only shows a message and does not
     * cancel the flow request.
     */
    @Override
    public void onTimeout(TimeoutProgressDialog dialog) {
        showMessage("连接超时.....");
    }

    /**
     * Routes a tile tap by its label text, so each case must match a label set in addModuleByCode,
     * and unmatched labels do nothing. Two of the handled labels only show a not-yet-available
     * dialog, and addModuleByCode emits neither of them.
     */
    @SuppressLint("NewApi")
    @Override
    public void onModuleClick(String content) {
        switch (content){
            case "观光车":
                showMessageDialog("尚未开通，请联系示例科技!");
                break;
            case "景区采集":
                 startActivity(new Intent(getActivity(), GetScenicActivity.class));
                break;
            case "游船管理":
                startActivity(new Intent(getActivity(), CruiseBoatStationListActivity.class));
                break;
            case "游船订单":
                startActivity(new Intent(getActivity(), CruiseBoatCheckBillActivity.class));
                break;
            case "智能喊泉":
                showMessageDialog("尚未开通，请联系示例科技!");
                break;
            case "电动车管理":
                startActivity(new Intent(getActivity(), ElectricStationActivity.class));
                break;
            case "电动车财务":
                startActivity(new Intent(getActivity(), ElectricCheckBillActivity.class));
                break;
            case "游览车售票":
                startActivity(new Intent(getActivity(), PrintTicketActivity.class));
                break;
            case "游览车核销":
                startActivity(new Intent(getActivity(), CarMapActivity.class));
                break;
            case "游览车管理":
                startActivity(new Intent(getActivity(), SightseeingCarManagerActivity.class));
                break;
            case "游览车财务":
                startActivity(new Intent(getActivity(), GetTotalBillActivity.class));
                break;
            case "商品核销":
                startActivity(new Intent(getActivity(), ShopVerifyRecordActivity.class));
                break;
            case "商品管理":
                startActivity(new Intent(getActivity(), ShopManagerActivity.class));
                break;
            case "自行车管理":
                startActivity(new Intent(getActivity(), BiCycleStationActivity.class));
                break;
            case "自行车财务":
                startActivity(new Intent(getActivity(), BicycleCheckBillActivity.class));
                break;
            case "游艇财务":
                startActivity(new Intent(getActivity(), YachtCheckBillActivity.class));
                break;
            case "求助建议":
                startActivity(new Intent(getActivity(), FeedBackActivity.class));
                break;
            case "运营设置":
                startActivity(new Intent(getActivity(), ConfigSelectActivity.class));
                break;
            //帐篷租赁
            case "帐篷租赁":
                startActivity(new Intent(getActivity(), TentStationListActivity.class));
                break;

            case "操作日志":
                startActivity(new Intent(getActivity(), CheckLogActivity.class));
                break;
            case "游船叫号":
                startActivity(new Intent(getActivity(), CruiseBoatQueueNumStationActivity.class));
                break;
            case "游艇管理":
                startActivity(new Intent(getActivity(), YachtStationListActivity.class));
                break;
            case "帐篷订单":
                startActivity(new Intent(getActivity(), TentCheckBillActivity.class));
                break;
            case "包车租赁":
                startActivity(new Intent(getActivity(), RentalStationActivity.class));
                break;
            case "包车财务":
                startActivity(new Intent(getActivity(), RenTalCarBillActivity.class));
                break;


        }


    }
}
