/*
 * Shows a data-analysis screen of four line charts and one bar chart, all filled with random
 * sample values. initView sets each chart's look and an x axis whose labels come from a string
 * array. initData then builds one data point per label, so points and labels line up by index.
 * AxisLabelFormatter turns an x position back into its label, and the back button ends the
 * activity.
 */
package com.seldator.cxj.merchant.workManager.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class StationDataAnalyzeActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.line_chart_customerNum)
    LineChart customerNumChart;                       //游客人数
    @BindView(R.id.line_chart_sellShop)
    LineChart sellShopChart;                          //游客俏销商品
    @BindView(R.id.line_chart_hotRegion)
    LineChart hotRegionChart;                         //游客打卡热区
    @BindView(R.id.line_chart_customerSource)
    LineChart customerSourceChart;                    //游客来源
    @BindView(R.id.bar_chart_genderAnalyze)
    BarChart genderAnalyzeChart;                      //性别分布

    Random random;

    private String[] genderLabels = new String[]{"男", "女"};
    private String[] dateLabels = new String[]{"3.15", "3.16", "3.17", "3.18", "3.19", "3.20","3.21"};
    private String[] hotRegionNames = new String[]{"沉淀园","长江文明馆","楚风汉韵","观光车站","水晶宫"};
    private String[] customerSourceNames = new String[]{"广东","江苏","福建","山东","湖北"};
    private String[] sellShopNames = new String[]{"景区门票","水上世界","共享观光车","房车露营","水晶宫门票"};
    @Override
    protected int getLayoutId() {
        return R.layout.activity_station_data_analyze;
    }

    @Override
    protected void initData() {
        random = new Random();
        tv_title.setText("数据分析");

        // The date chart gets seven points (x 0 to 6), and the other three charts get five each,
        // matching their label arrays.
        populateLineChart(customerNumChart,dateLabels);
        populateLineChart(hotRegionChart,hotRegionNames);
        populateLineChart(customerSourceChart,customerSourceNames);
        populateLineChart(sellShopChart,sellShopNames);

        setupGenderBarChart();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // Strips the description, grid, both y axes, legend and touch, leaving only the bottom x
        // axis with its labels.
        genderAnalyzeChart.getDescription().setEnabled(false);
        genderAnalyzeChart.setDrawGridBackground(false);
        genderAnalyzeChart.getAxisRight().setEnabled(false);
        genderAnalyzeChart.getAxisLeft().setEnabled(false);
        genderAnalyzeChart.getLegend().setEnabled(false);
        genderAnalyzeChart.setTouchEnabled(false);
        XAxis genderXAxis = genderAnalyzeChart.getXAxis();
        genderXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        genderXAxis.setDrawGridLines(false);
        genderXAxis.setValueFormatter(new AxisLabelFormatter(genderLabels));
        genderXAxis.setLabelCount(genderLabels.length);
        // Pads the axis by half a unit on each side so bars at x 0 and 1 sit centred: with two
        // labels the range is -0.5 to 1.5.
        genderXAxis.setAxisMaximum(genderLabels.length - 0.5f);
        genderXAxis.setAxisMinimum(-0.5f);
        genderXAxis.setAxisLineColor(Color.parseColor("#ffffffff"));

        styleLineChart(customerNumChart,dateLabels);
        styleLineChart(hotRegionChart,hotRegionNames);
        styleLineChart(customerSourceChart,customerSourceNames);
        styleLineChart(sellShopChart,sellShopNames);
    }

    void setupGenderBarChart(){
        List<BarEntry> genderCountList = new ArrayList<>();
        for (int i = 0;i<genderLabels.length;i++){
            // Each bar height lies in [6, 16), via randomValue(10, 6).
            genderCountList.add(new BarEntry(i, randomValue(10f, 6f)));
        }
        BarDataSet dataSet = new BarDataSet(genderCountList, "");
        // Colours apply in entry order, so the bar at index 0 (男) takes the first colour and the
        // bar at index 1 (女) the second.
        dataSet.setColors(new int[]{Color.parseColor("#233454"),Color.parseColor("#F14A38")});
        dataSet.setDrawValues(false);
        BarData data = new BarData();
        data.addDataSet(dataSet);
        // Width is in x units, so each bar covers its index plus or minus 0.25.
        data.setBarWidth(0.5f);
        genderAnalyzeChart.setData(data);
    }
    void populateLineChart(LineChart lineChart,String[] labels){
        List<Entry> lineEntryList = new ArrayList<>();
        for (int i = 0;i<labels.length;i++){
            // Line values lie in [0, 100).
            lineEntryList.add(new Entry(i, randomValue(100f, 0f)));
        }
        LineDataSet dataSet = new LineDataSet(lineEntryList, "");
        dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        dataSet.setColor(Color.parseColor("#f44336"));
        dataSet.setCircleColor(Color.parseColor("#b71c1c"));
        dataSet.setDrawValues(false);
        dataSet.setLineWidth(3f);
        dataSet.setHighlightEnabled(false);
        LineData lineData = new LineData();
        lineData.addDataSet(dataSet);

        lineChart.setData(lineData);
        lineChart.invalidate();
    }
    void styleLineChart(LineChart lineChart,String[] labels){
        lineChart.setDrawBorders(false);
        lineChart.getDescription().setText("");
        lineChart.setPinchZoom(true);
        lineChart.getAxisLeft().setEnabled(false);
        lineChart.getAxisRight().setEnabled(false);
        lineChart.setHighlightPerDragEnabled(true);
        lineChart.setHighlightPerTapEnabled(true);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setEnabled(true);
        xAxis.setDrawLabels(true);
        xAxis.setAxisMinimum(-0.5F);
        // Uses the same half-unit padding as the bar axis: seven date labels give -0.5 to 6.5, and
        // five labels give -0.5 to 4.5.
        xAxis.setAxisMaximum(((float)labels.length - 0.5F));
        xAxis.setLabelCount(labels.length);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new AxisLabelFormatter(labels));
        lineChart.getLegend().setEnabled(false);
        lineChart.setTouchEnabled(false);
    }
    /**
     * Maps an axis position to a label by truncating it to an int index into labels.
     */
    class AxisLabelFormatter extends IndexAxisValueFormatter {
        private final String[] labels;
        public AxisLabelFormatter(String[] labels){
            this.labels = labels;
        }

        @Override
        public String getFormattedValue(float value)  {
            // The cast truncates toward zero, so 1.7 gives index 1 and -0.4 gives index 0. A value
            // of 7 against seven labels is out of range, so the exception is caught and the first
            // label is returned. With an empty array the fallback itself throws.
            try{
                return labels[(int)value];
            }catch (Exception e){
                e.printStackTrace();
            }
            return labels[0];
        }
    }
    /**
     * Returns start plus a uniform draw times range, so the result lies in [start, start + range);
     * randomValue(100, 0) gives [0, 100).
     */
    float randomValue(float range,float start){
        return start+ (float)(Math.random()*range);
    }
    @Override
    @OnClick({R.id.iv_back})
    public void onClick(View v){
        finish();
    }
}
