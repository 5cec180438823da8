/*
 * Lists the orders passed in through the intent and opens the detail screen that matches each
 * tapped order. initViews builds the adapter over orderList and registers this activity as its
 * click listener. initData then fills that list from the orderInfo extra and refreshes the
 * adapter, so it relies on initViews having run first. Taps on unsettled orders only show a notice
 * dialog.
 */
package com.seldator.cxj.merchant.workManager.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.cxj.merchant.workManager.adapter.CheckOrderByPhoneAdapter;
import com.seldator.cxj.merchant.workManager.bicycleManager.ui.BicycleOrderDetailActivity;
import com.seldator.cxj.merchant.workManager.boat.ui.CruiseBoatOrderDetailActivity;
import com.seldator.cxj.merchant.workManager.data.GetOrderByPhoneInfo;
import com.seldator.cxj.merchant.workManager.electric.ui.ElectricOrderDetailActivity;
import com.seldator.cxj.merchant.workManager.yacht.ui.YachtOrderDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class CheckOrderListFromFeedBackActivity extends BaseActivity implements View.OnClickListener, CheckOrderByPhoneAdapter.OnOrderClickListener {
    @BindView(R.id.rcy_order_list_feed)
    RecyclerView rcy_order_list;
    @BindView(R.id.tv_title)
    TextView tv_title;

    CheckOrderByPhoneAdapter adapter;
    /**
     * Shared with the adapter built in initViews. It is filled once in initData.
     */
    List<GetOrderByPhoneInfo.DataBean> orderList = new ArrayList<>();

    @Override
    protected void initData() {
        tv_title.setText("订单列表");
        if (getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            // The orderInfo extra must hold a serialized list of DataBean items, which are
            // appended in the order sent.
            orderList.addAll((List<GetOrderByPhoneInfo.DataBean>) extras.getSerializable("orderInfo"));
            adapter.notifyDataSetChanged();
        } else {
            // With no extras, the list stays empty and only a log line is written.
            Log.e("data", "data == null");
        }
    }

    @Override
    protected void initViews() {
        rcy_order_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CheckOrderByPhoneAdapter(this, orderList);
        rcy_order_list.setAdapter(adapter);
        adapter.setOnOrderClickListener(this);
    }

    @Override
    protected void initListeners() {

    }

    @OnClick({R.id.iv_back})
    @Override
    public void onClick(View v) {
        // Bound only to the back view, so every click closes the list.
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_list_feed;
    }


    @Override
    public void onOrderClick(String orderType, String orderId, String settleStatus) {
        if (!settleStatus.equals("1")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("当前订单未结算,不可执行其它操作");
            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.create().show();
        } else {
            // Routes by type code: 6 opens the electric detail, 1 the bicycle detail and 5 the
            // yacht detail. Both 2 and 4 open the cruise boat detail, which receives the code in
            // its orderType extra. Any other code does nothing.
            if (orderType.equals("6")) {
                startActivity(new Intent(this, ElectricOrderDetailActivity.class)
                        .putExtra("orderId", orderId));
            } else if (orderType.equals("1")) {
                startActivity(new Intent(this, BicycleOrderDetailActivity.class)
                        .putExtra("orderId", orderId));
            } else if (orderType.equals("2")) {
                startActivity(new Intent(this, CruiseBoatOrderDetailActivity.class)
                        .putExtra("orderId", orderId)
                        .putExtra("orderType", "2"));
            } else if (orderType.equals("4")) {
                startActivity(new Intent(this, CruiseBoatOrderDetailActivity.class)
                        .putExtra("orderId", orderId)
                        .putExtra("orderType", "4"));
            } else if (orderType.equals("5")) {
                startActivity(new Intent(this, YachtOrderDetailActivity.class)
                        .putExtra("orderId", orderId));
            }
        }
    }
}
