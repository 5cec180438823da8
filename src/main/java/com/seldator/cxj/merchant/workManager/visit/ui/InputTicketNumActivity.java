/*
 * Shows a screen titled for ticket-number checking, with a text field. The back button closes the
 * screen, and the confirm button only shows a fixed message without reading the field.
 */
package com.seldator.cxj.merchant.workManager.visit.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;

public class InputTicketNumActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.et_inputTicketNum)
    EditText et_input;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sightseeing_input_ticket;
    }

    @Override
    protected void initView() {
        tv_title.setText("票号验证");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.iv_back, R.id.btn_confirmTicketNum})
    @Override
    public void onClick(View v) {
        // @OnClick wires only these two ids, so no other view id reaches this switch; an unknown
        // id would fall through without effect.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_confirmTicketNum:
                showMessage("开发中，稍等.....");
                break;

        }
    }
}
