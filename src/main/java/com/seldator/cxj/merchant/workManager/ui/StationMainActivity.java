/*
 * Shows the scenic-area dashboard: initPresenter sets up the two-column module grid, the
 * presenter, the chart style and a 30-second dialog, and initData reads the saved scenicName,
 * token and auth, sets the title, asks for ticket data and builds the modules. initData uses the
 * presenter and adapter, so it must run after initPresenter. onMainDataLoaded fills the counters
 * and the line chart, and code -1 logs the user out. Module taps are routed by the item's title
 * text, and the account button opens a logout dialog.
 */
package com.seldator.cxj.merchant.workManager.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import contract2.MainDataContract;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.ble.merchant.utils.SessionUtils;
import com.seldator.cxj.merchant.workManager.adapter.PrivateModuleAdapter;
import com.seldator.cxj.merchant.workManager.collect.ui.GetScenicActivity;
import com.seldator.cxj.merchant.workManager.data.MainDataInfo;
import com.seldator.cxj.merchant.workManager.data.ModuleItemInfo;
import com.seldator.cxj.merchant.workManager.presenter.MainDataPresenterImpl;
import com.seldator.cxj.merchant.workManager.shop.ui.activity.ShopVerifyRecordActivity;
import com.seldator.cxj.merchant.workManager.ui.widget.TimeoutProgressDialog;
import com.seldator.cxj.merchant.workManager.visit.ui.SightseeingCarManagerActivity;
import com.seldator.cxj.merchant.workManager.visit.ui.SightseeingCarVerifyRecordActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 *class ：景区主界面
 *
 */
public class StationMainActivity extends BaseActivity implements View.OnClickListener, PrivateModuleAdapter.ModuleClickListener, TimeoutProgressDialog.TimeoutListener, MainDataContract.MainDataView {

    @BindView(R.id.tv_ticketNumber)
    TextView tv_ticketNumber;

    @BindView(R.id.line_chart_main)
    LineChart chart_main;

    @BindView(R.id.rcy_module)
    RecyclerView rcy_module;

    @BindView(R.id.tv_ticketNum)
    TextView tv_ticketNum;

    @BindView(R.id.tv_turnover)
    TextView tv_turnover;

    @BindView(R.id.tv_titleOfProject)
    TextView tv_title;

    private MainDataContract.MainDataPresenter presenter;
    TimeoutProgressDialog timeoutDialog;

    //模块列表
    PrivateModuleAdapter adapter;
    private long lastBackPressTime = 0;
    /**
     * This same list is passed to the adapter in initPresenter, so loadModules only appends to it
     * and then notifies the adapter.
     */
    List<ModuleItemInfo> moduleItems = new ArrayList<>(); //模块列表（商户专属）
    private String[] moduleNames = {"景区地图采集","游览车","游览车管理","观光车","自行车","景区视频监控","智能喊泉","景区微商城"};
    /**
     * Names and icons are paired by index, so each name array must match its icon array in length
     * and order.
     */
    private int[] moduleIcons = {R.mipmap.scenic_create_map, R.mipmap.scenic_tour_buses, R.mipmap.scenic_tour_buses, R.mipmap.scenic_share_car, R.mipmap.scenic_bicycle, R.mipmap.scenic_video_monitoring, R.mipmap.scenic_intelligent_shout_spring, R.mipmap.scenic_micro_shop};                      // 资源目录中的图片（mipmap）
    private String[] compactModuleNames = {"景区地图采集","游览车","游览车管理","景区微商城"};
    private int[] compactModuleIcons = {R.mipmap.scenic_create_map, R.mipmap.scenic_tour_buses,R.mipmap.scenic_tour_buses, R.mipmap.scenic_micro_shop};
    private String[] tourBusNames = {"游览车"};
    private int[] tourBusIcons = { R.mipmap.scenic_tour_buses};
    // login data read from local storage
    String scenicName = null;
    String token = null;
    String auth = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_station_main;
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void initData() {
        // 读取已保存的登录信息
        scenicName = (String)SpUtils.getValue("scenicName","");
        token = (String)SpUtils.getValue("token","");
        auth = (String)SpUtils.getValue("auth","");

        // 初始化界面标题
        tv_title.setText(scenicName);
        //上部分票务数据
        presenter.fetchTicketCount(token);
        //模块
        loadModules();

    }

    private void setModuleContent(String auth, ModuleItemInfo itemInfo) {
        // Auth IDs "2", "3" and "4" each set a title and icon. Any other ID leaves the item blank,
        // and it is still added to the grid.
        switch (auth){
            case "2":
                //景区核销
                itemInfo.setContent("游览车核销");
                itemInfo.setImg(R.mipmap.scenic_tour_buses);
                break;
            case "3":
                //游览车管理
                itemInfo.setContent("游览车管理");
                itemInfo.setImg(R.mipmap.scenic_tour_buses);
                break;
            case "4":
                //景区微商城
                itemInfo.setContent("商品核销");
                itemInfo.setImg(R.mipmap.scenic_micro_shop);
                break;
        }
    }

    private void loadModules() {
        // 根据模块索引加载不同的数据
        String[] moduleIdArray = auth.split(",");
        for(int i = 0; i<moduleIdArray.length; i++){
            ModuleItemInfo itemInfo = new ModuleItemInfo();
            setModuleContent(moduleIdArray[i],itemInfo);
            moduleItems.add(itemInfo);
        }

        adapter.notifyDataSetChanged();

    }

    @Override
    protected void initPresenter() {
        //模块列表
        rcy_module.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false));
        adapter = new PrivateModuleAdapter(this, moduleItems);
        rcy_module.setAdapter(adapter);
        adapter.setClickListener(this);
        presenter = new MainDataPresenterImpl(this);

        configureChart(chart_main);
        // The timeout is 30000 ms, and onTimeout shows a toast when it runs out.
        timeoutDialog = TimeoutProgressDialog.create(this,30 * 1000, this::onTimeout);

    }

    /**
     * 初始化LineChat表格
     * @param mainChat LineChat表格控件
     */
    void configureChart(LineChart mainChat){
        mainChat.setDrawBorders(false);
        // An empty description text hides the chart's description label.
        mainChat.getDescription().setText("");

        mainChat.setPinchZoom(true);

        // Both Y axes are hidden, so only the line and the X-axis labels are shown.
        mainChat.getAxisLeft().setEnabled(false);;
        mainChat.getAxisRight().setEnabled(false);
        mainChat.setHighlightPerDragEnabled(true); // 允许拖动显示信息
        mainChat.setHighlightPerTapEnabled(true); // 允许点击显示信息


    }

    void setupLineChart(LineChart mainChart, String[] xAxisValueStrings, float[] yAxisValues){
        XAxis xAxis = mainChart.getXAxis();
        xAxis.setDrawGridLines(false);

        xAxis.setEnabled(true);
        xAxis.setDrawLabels(true);
        // The X range runs from -0.5 to n-0.5, so points at indices 0 to n-1 sit half a slot in
        // from each edge. For example, seven days give a range of -0.5 to 6.5.
        xAxis.setAxisMinimum(0- 0.5f);
        xAxis.setAxisMaximum(xAxisValueStrings.length-0.5f);
        xAxis.setLabelCount(xAxisValueStrings.length, false);
        // A granularity of 1 keeps the labels on whole indices, and each index is one entry in the
        // label array.
        xAxis.setGranularity(1f);

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        xAxis.setTextColor(Color.parseColor("#ffffff"));

        xAxis.setValueFormatter(new AxisLabelFormatter(xAxisValueStrings));

        mainChart.getLegend().setEnabled(false);
        // Touch is switched off here, so the tap and drag highlighting set in configureChart does
        // not respond once data is shown.
        mainChart.setTouchEnabled(false);

        List<Entry> entryList = new ArrayList<>();
        for(int i=0; i<yAxisValues.length; i++){
            // The x value of each entry is its array index, which AxisLabelFormatter turns back
            // into the matching date label.
            entryList.add(new Entry(i, yAxisValues[i]));
        }

        LineDataSet lineDataSet = new LineDataSet(entryList, "");
        //CubicBezier にすると繋がりが滑らかになる
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);
        lineDataSet.setColor(Color.parseColor("#ffffff"));
        lineDataSet.setCircleColor(Color.parseColor("#b71c1c"));
        lineDataSet.setDrawValues(false);
        lineDataSet.setLineWidth(3f);
        lineDataSet.setHighlightEnabled(false);

        LineData lineData = new LineData();
        lineData.addDataSet(lineDataSet);

        mainChart.setData(lineData);
        mainChart.invalidate();

    }

    class AxisLabelFormatter extends IndexAxisValueFormatter {
        private final String[] labels;

        public AxisLabelFormatter(String[] labels) {
            this.labels = labels;
        }

        @Override
        public String getFormattedValue(float value) {
            try {
                // The float is cast to int, which truncates toward zero, so -0.5 maps to index 0.
                // An index outside the array throws, and the catch then falls back to the first
                // label. For example, a value of 7 with seven labels returns labels[0].
                return labels[(int) value];
            } catch (Exception e) {
                e.printStackTrace();
            }
            return labels[0];
        }
    }

    float randomInRange(float max, float min){
        // The result lies between min and min + max, not between min and max. For example, max 10
        // and min 5 give values from 5 up to 15.
        return (float)(Math.random() * max) + min;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onTimeout(final TimeoutProgressDialog timeoutDialog) {
        showToast("连接超时......");
    }
    //请求管理类接口
    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestEnd() {

    }

    @Override
    public void showError(String errorMsg) {
        if(errorMsg != null ){
            showToast(errorMsg);
        }
    }

    @OnClick({R.id.iv_refresh_data_today, R.id.btn_station_my_account})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_station_my_account:
                final AlertDialog.Builder logoutDialog = new AlertDialog.Builder(this);
                logoutDialog.setTitle("退出账户");
                logoutDialog.setMessage("退出当前账户");
                // The positive button only closes the dialog, and the negative button is the one
                // that logs out.
                logoutDialog.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                logoutDialog.setNegativeButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SessionUtils.logoutAndRedirect(StationMainActivity.this);
                    }
                });
                logoutDialog.create().show();
                break;

            case R.id.iv_refresh_data_today:
                // 重新请求门票数、营业额
                if(timeoutDialog != null){
                    timeoutDialog.show();
                }
                presenter.fetchTicketCount(token);
                break;
                
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A showing dialog is closed before the activity goes, so its window does not outlive it;
        // the null also lets the delayed close in onMainDataLoaded skip it.
        if (timeoutDialog != null) {
            if (timeoutDialog.isShowing()) {
                timeoutDialog.dismiss();
            }
            timeoutDialog = null;
        }
    }
    //拦截返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        if((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)){
            //Press back twice to close the program
            if((System.currentTimeMillis() - lastBackPressTime) > 2*1000){
                showToast("再按一次退出程序");
                lastBackPressTime = System.currentTimeMillis();
            }else{
                finish();
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    void showMessageDialog(String message){
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
        normalDialog.setMessage(message);
        normalDialog.create().show();
    }

    @Override
    public void onMainDataLoaded(MainDataInfo mainInfo) {
        // The dialog is checked only when the data arrives; if it is not showing then, no close is
        // scheduled.
        if(timeoutDialog != null && timeoutDialog.isShowing()){
            // The dialog closes 1500 ms later on the main thread.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                // This is checked again after the 1500 ms delay, since onDestroy may have set the
                // dialog to null in the meantime.
                if (timeoutDialog != null && timeoutDialog.isShowing()) {
                    timeoutDialog.dismiss();
                }
            }, 1500);

        }
        // Code 1 fills the screen, code -1 logs the user out with a toast, and any other code
        // changes nothing.
        if( mainInfo.getCode() == 1){
            if(mainInfo.getData() != null){
                // Each text view is checked for null before it is set.
                if(tv_ticketNumber != null){
                    tv_ticketNumber.setText(mainInfo.getData().getUserNum()+"");
                }
                if(tv_ticketNum != null){
                    tv_ticketNum.setText(mainInfo.getData().getOrderNum()+"");
                }
                //折线图
                if(mainInfo.getData().getDayList().size() > 0){
                    List<MainDataInfo.DataBean.DayListBean> dayList = mainInfo.getData().getDayList();
                    String xAxisValueStrings[] = new String[dayList.size()];
                    float[] yAxisValues = new float[dayList.size()];
                    for(int i = 0; i<dayList.size(); i++){
                        xAxisValueStrings[i] = dayList.get(i).getDate();
                        yAxisValues[i] = (float) dayList.get(i).getSum();
                    }
                    setupLineChart(chart_main, xAxisValueStrings,yAxisValues);
                }
            }

        }else if(mainInfo.getCode() == -1){
            SessionUtils.logoutWithToast(this);
        }

    }

    @Override
    public void onModuleClick(String title) {
        Intent intent;
        // Titles are the texts set in setModuleContent or the names in the module arrays. Any
        // title not listed here, such as a blank item's, does nothing.
        switch (title) {
            case "游览车管理"://3
                intent = new Intent(this, SightseeingCarManagerActivity.class);
                startActivity(intent);
                break;

            case "游览车核销"://2
                intent = new Intent(this, SightseeingCarVerifyRecordActivity.class);
                startActivity(intent);
                break;

            case "商品核销":
                // 跳转到微商城商品核销
                intent = new Intent(this, ShopVerifyRecordActivity.class);
                startActivity(intent);
                break;

            case "景区地图采集":
                // 跳转到地图采集
                intent = new Intent(this, GetScenicActivity.class);
                startActivity(intent);
                break;

            case "景区视频监控":
                showMessageDialog("尚未开通，请联系示例出行协作!");
                break;

            case "自行车":
                showMessageDialog("尚未开通，请联系示例出行商务!");
                break;

            case "观光车":
                showMessageDialog("尚未开通，请联系示例出行!");
                break;

            case "智能喊泉":
                showMessageDialog("尚未开通，请联系示例出行");
                break;
        }

    }
}
