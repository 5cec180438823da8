/*
 * Screen for a single order. The layout's toolbar, title and order detail text views are bound as
 * fields, and initView makes the toolbar's navigation button close the screen. initData and
 * initListener add nothing here.
 */
package com.seldator.cxj.merchant.ui.order.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;

public class OrderDetailActivity extends BaseActivity {

    /**
     * The navigation listener is attached to this field in initView, so it must be bound before
     * that runs.
     */
    @BindView(R.id.toolbar_order_detail_activity)
    Toolbar toolbar;

    @BindView(R.id.text_toolTitle_order_detail)
    TextView toolbarTitle;

    @BindView(R.id.text_order_detail_project)
    TextView projectName;//项目名称

    @BindView(R.id.text_order_detail_unitPrice)
    TextView unitPrice;//单价

    @BindView(R.id.text_order_detail_orderNum)
    TextView orderNum;//订单号

    @BindView(R.id.text_order_detail_PreferentialSum)
    TextView preferentialSum;//优惠额度

    @BindView(R.id.text_order_detail_actualMoney)
    TextView actualMoney;//实付金额

    @BindView(R.id.text_order_detail_orderStatus)
    TextView orderStatus;//订单状态

    @BindView(R.id.text_order_detail_periodOfValidity)
    TextView periodOfValidity;//有效期

    @BindView(R.id.text_order_detail_linkmanName)
    TextView linkName;

    @BindView(R.id.text_order_detail_contactPhone)
    TextView contactPhone;

    @BindView(R.id.text_order_detail_tradingTime)
    TextView tradingTime;

    @BindView(R.id.text_order_detail_payTime)
    TextView payTime;

    @BindView(R.id.text_order_detail_refundTime)
    TextView refundTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initView() {
        // A navigation click calls finish, so the user returns to whatever activity started this
        // one.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
}
