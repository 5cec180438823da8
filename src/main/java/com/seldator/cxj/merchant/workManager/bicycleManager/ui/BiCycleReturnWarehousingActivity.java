/*
 * Car check-in screen. ButterKnife fills the annotated TextView fields from
 * activity_bicycle_return_warehousing, initView sets the title, and clicks on the back and
 * check-in buttons reach onClick.
 */
package com.seldator.cxj.merchant.workManager.bicycleManager.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;

//车辆入库界面
public class BiCycleReturnWarehousingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Fields are package-private so the generated binding class in this package can assign them
     * directly.
     */
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_bicycle_returnCarNum)
    TextView tv_returnCarNum;

    @BindView(R.id.tv_bicycle_returnCarStatus)
    TextView tv_returnCarStatus;

    @BindView(R.id.tv_bicycle_recharge_amount)
    TextView tv_recharge_amount;

    @BindView(R.id.tv_bicycle_use_amount)
    TextView tv_use_amount;

    @BindView(R.id.tv_bicycle_back_amount)
    TextView tv_back_amount;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_bicycle_return_warehousing;
    }

    @Override
    protected void initView() {
        tv_title.setText("车辆入库");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }


    @Override
    @OnClick({R.id.iv_back,R.id.btn_returnWareHousing})
    public void onClick(View v) {

        // Only iv_back has a case, which closes the screen with finish().
        switch (v.getId()){
            case R.id.iv_back:
                finish();
        }

    }
}
