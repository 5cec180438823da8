/*
 * Reads a device code out of a scanned QR string passed in the intent and requests that bicycle's
 * details. initView creates the presenter, the CompositeDisposable and a timeout dialog created
 * with 30 * 1000 ms. initData uses them to start the BicycleDetailObserver request with the stored
 * token and to show the progress dialog. Results are delivered to detailCallback.
 */
package com.seldator.cxj.merchant.workManager.ui;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.bicycle.contract.BicycleContract;
import app.bicycle.presenter.BicycleManagePresenter;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.BicycleDetailInfo;
import com.seldator.merchant.workManager.bicycleManager.presenter.observer.BicycleDetailObserver;
import com.seldator.cxj.merchant.workManager.ui.widget.TimeoutProgressDialog;

import io.reactivex.disposables.CompositeDisposable;

public class OverPageActivity extends BaseActivity implements TimeoutProgressDialog.TimeoutListener{
    /**
     * Stays null unless the scan result passes the format check in initData.
     */
    String deviceCode = null;
    BicycleContract.Presenter bicycleService;
    CompositeDisposable disposables;
    TimeoutProgressDialog timeoutDialog;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_over_page;
    }

    @Override
    protected void initData() {
        if(getIntent().getExtras()!=null&&getIntent().getExtras().getString("qr_scan_result")!=null){
            // A usable scan result must contain both '=' and '&'; otherwise a dialog is shown
            // whose two buttons both finish the activity.
            if(!getIntent().getExtras().getString("qr_scan_result").contains("=")||!getIntent().getExtras().getString("qr_scan_result").contains("&")){ //机台编号不合法
                AlertDialog.Builder builder = new AlertDialog.Builder(OverPageActivity.this);
                builder.setTitle("设备编号不合法");
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                       OverPageActivity.this.finish();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                       OverPageActivity.this.finish();
                    }
                });
                builder.create().show();

            }else{
                // Takes the value of the first key=value pair before the first '&'; for example
                // "code=A12&t=1" gives "A12".
                String[] pair = getIntent().getExtras().getString("qr_scan_result").split("&")[0].split("=");
                if(pair.length>1)deviceCode = pair[1];


            }
        }
        // The request runs only when a code was parsed.
        if(deviceCode==null)return;
        String token = (String) SpUtils.getValue("token","");
        BicycleDetailObserver bicycleDetailObserver = new BicycleDetailObserver();
        disposables.add(bicycleDetailObserver);
        bicycleDetailObserver.setCallback(detailCallback);
        // Only the device code is passed; the other two lookup arguments are null.
        bicycleService.getBicycleDetail(token,null,deviceCode,null,bicycleDetailObserver);
        if(timeoutDialog!=null)timeoutDialog.show();

    }
    BicycleDetailObserver.BicycleDetailCallback detailCallback = new BicycleDetailObserver.BicycleDetailCallback() {
        @Override
        public void onSuccess(BicycleDetailInfo info) {

        }

        @Override
        public void onError(String msg) {
            if(timeoutDialog!=null&&timeoutDialog.isShowing())timeoutDialog.dismiss();
        }
    };


    @Override
    protected void initView() {
        bicycleService = new BicycleManagePresenter();
        disposables = new CompositeDisposable();
        timeoutDialog = TimeoutProgressDialog.create(OverPageActivity.this, 30 * 1000, this);
    }


    @Override
    protected void onDestroy() {
        if(disposables!=null)disposables.dispose();
        super.onDestroy();
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onTimeout(TimeoutProgressDialog dialog) {


    }
}
