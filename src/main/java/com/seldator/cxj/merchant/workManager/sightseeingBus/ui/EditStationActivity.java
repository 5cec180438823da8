/*
 * Shows the station-editing layout, sets its title and closes when the back button is tapped.
 * initView and initListener do nothing.
 */
package com.seldator.cxj.merchant.workManager.sightseeingBus.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;

public class EditStationActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_station_editor;
    }

    @Override
    protected void initData() {
        tv_title.setText("编辑站点");

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.iv_back)
    @Override
    public void onClick(View view) {
        // Only the back button is wired to this handler, so any click it receives finishes the
        // activity.
        finish();
    }
}
