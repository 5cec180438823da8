/*
 * Shows the details of a scanned goods voucher and lets the merchant confirm its verification.
 * initData builds the presenter, reads the token and the scan result, and requests the voucher
 * info. The info listener fills the views and decides canConfirm. The confirm button then either
 * sends a verify request, whose listener handles the server's code, or returns to the scanner.
 * Each request gets a fresh observer held by compositeDisposable, which onDestroy disposes.
 * progressDialog is shown only around the verify request.
 */
package com.seldator.cxj.merchant.workManager.shop.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.cxj.merchant.base.MyApplication;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.ble.merchant.utils.SessionUtils;
import com.seldator.cxj.merchant.workManager.shop.bean.ShopVerifyBean;
import com.seldator.cxj.merchant.workManager.shop.bean.ShopVerifyInfoBean;
import com.seldator.cxj.merchant.workManager.shop.presenter.customObserver.ShopVerifyInfoObserver;
import com.seldator.cxj.merchant.workManager.shop.presenter.customObserver.ShopVerifyObserver;
import com.seldator.cxj.merchant.workManager.shop.presenter.ShopVerifyPresenter;
import com.seldator.cxj.merchant.workManager.ui.widget.TimeoutProgressDialog;
import com.seldator.cxj.merchant.workManager.zxing.activity.CaptureActivity;

import shop.contract.ShopVerifyContract;

import io.reactivex.disposables.CompositeDisposable;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Implements the contract's view interface, the click handler and the dialog's timeout listener;
 * the loading, empty, refresh and message callbacks do nothing here.
 */
public class ShopVerifyConfirmActivity extends BaseActivity implements ShopVerifyContract.ShopVerifyView, View.OnClickListener, TimeoutProgressDialog.TimeoutListener {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_shopIcon)
    ImageView iv_shopIcon;
    @BindView(R.id.tv_shopName)
    TextView tv_shopName;
    @BindView(R.id.tv_shopStatus)
    TextView tv_shopStatus;
    @BindView(R.id.tv_currentDate)
    TextView tv_currentDate;
    @BindView(R.id.tv_scenicName)
    TextView tv_scenicName;
    @BindView(R.id.tv_loseDate)
    TextView tv_useDate;
    @BindView(R.id.tv_useNum)
    TextView tv_useNum;
    @BindView(R.id.btn_confirmShopVerify)
    Button btn_confirmShopVerify;
    @BindView(R.id.rl_shopInfo)
    RelativeLayout rl_shopInfo;
    @BindView(R.id.rl_shopNum)
    RelativeLayout rl_shopNum;

    /**
     * Created in initData before the first request; loadShopInfo and onClick both assume it is
     * non-null.
     */
    ShopVerifyContract.ShopVerifyPresenter presenter;
    /**
     * Receives every request observer created in loadShopInfo and onClick, and is disposed in
     * onDestroy.
     */
    CompositeDisposable compositeDisposable;

    /**
     * Taken from the "qr_scan_result" extra and stays null when the intent has no extras. It is
     * reused by reload and by the verify request.
     */
    String scanResult = null;
    String token = null;
    /**
     * Created at the end of initData with this activity as its timeout listener; shown on confirm
     * and dismissed in verifyCallback and in onDestroy.
     */
    TimeoutProgressDialog progressDialog;

    /**
     * Starts true and turns false once any info or verify response reports a non-success code; it
     * then makes the button reopen the scanner instead of verifying.
     */
    boolean canConfirm = true;

    String scenicName = null;

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    /**
     * Only shows a toast; the dialog is left for verifyCallback or onDestroy to close.
     */
    @Override
    public void onTimeout(TimeoutProgressDialog dialog) {
        showToast("连接超时.....");
    }

    @Override
    public void onDataEmpty() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void showMessage(String message) {

    }

    /**
     * 商品核销回调
     */
    ShopVerifyObserver.VerifyListener verifyCallback = new ShopVerifyObserver.VerifyListener() {
        // Dismisses the dialog first, whatever the code. Code 1 reopens the scanner and finishes.
        // Code 0 shows the server message with the error icon and disables confirming. Code -1
        // logs out. Any other code only closes the dialog.
        @Override
        public void onSuccess(ShopVerifyBean bean) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            //核销成功提示后可回到扫码页面
            if (bean.getCode() == 1) {
                startActivity(new Intent(ShopVerifyConfirmActivity.this, CaptureActivity.class));
                ShopVerifyConfirmActivity.this.finish();
            } else if (bean.getCode() == 0){  //核销失败时不能再次核销
                canConfirm = false;
                tv_shopStatus.setText(bean.getMsg());
                btn_confirmShopVerify.setText("继续扫码");
                Drawable drawable = getResources().getDrawable(
                        R.mipmap.error_ticket);
                // 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                // The bounded drawable is placed above the status text, since the second slot of
                // setCompoundDrawables is the top.
                tv_shopStatus.setCompoundDrawables(null, drawable, null, null);
            }else if (bean.getCode() == -1) {
                SessionUtils.logoutWithToast(ShopVerifyConfirmActivity.this);
            }
        }

        // Dismisses the dialog; only a non-null message is shown.
        @Override
        public void onFailure(String msg) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (msg != null) {
                showToast(msg);
            }
        }
    };

    /**
     * 通过扫描结果获取商品核销验证信息的回调
     */
    ShopVerifyInfoObserver.VerifyInfoListener infoCallback = new ShopVerifyInfoObserver.VerifyInfoListener() {
        @Override
        public void onSuccess(ShopVerifyInfoBean bean) {
            // Code 1 with data shows a confirmable voucher, and code 0 with data shows it as
            // already blocked. Code 2 or any unknown code hides the info blocks, and -1 logs out.
            Log.i("bean", String.valueOf(bean.getMsg()));
            if (bean.getCode() == 1 && bean.getData() != null) {

                Log.i("code", "code==1");
                tv_scenicName.setText(bean.getData().getScenicName());

                Date date = new Date();
                // "E" gives the short weekday name in the default locale, so the header shows
                // month, day and weekday.
                SimpleDateFormat sdf = new SimpleDateFormat("MM dd E");
                tv_currentDate.setText(sdf.format(date));

                tv_shopName.setText(bean.getData().getName());
                String startDate = bean.getData().getStartDate();
                String loseDate = bean.getData().getLoseDate();
                // The server times are parsed with seconds and displayed without them. If either
                // is null or malformed, the exception is caught and tv_useDate keeps its previous
                // text.
                DateFormat ft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                try {
                    Date startTime = ft.parse(startDate);
                    Date endTime = ft.parse(loseDate);
                    tv_useDate.setText("有效期:\n"+simpleDateFormat.format(startTime) +"至"+simpleDateFormat.format(endTime));
                } catch (Exception e){
                    e.printStackTrace();
                }


                // getUserNum returns an object that may be null; appending "" turns it into text,
                // and null leaves the old value.
                if (bean.getData().getUserNum() != null) {
                    tv_useNum.setText(bean.getData().getUserNum()+"");
                }

                tv_shopStatus.setText("有效中");
                Drawable drawable = getResources().getDrawable(
                        R.mipmap.true_ticket);
                // 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                tv_shopStatus.setCompoundDrawables(null, drawable, null, null);

                btn_confirmShopVerify.setText("确认核销");

                String imgList = bean.getData().getGoodsIcon();
                // goodsIcon is a '-' separated list and only its first entry is loaded. For
                // example, "a.jpg-b.jpg" gives "a.jpg", framed by ossEndpoint and ossStyleSuffix;
                // without a '-', the whole string is used.
                String[] imgArr = imgList.split("-");
                Glide.with(ShopVerifyConfirmActivity.this)
                        .load(MyApplication.ossEndpoint + imgArr[0]+MyApplication.ossStyleSuffix)
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.scenic_micro_shop))
                        .into(iv_shopIcon);

            } else if (bean.getCode() == 0 && bean.getData() != null) {

                    // Fills the same fields as code 1. The status then shows the server's message
                    // with the error icon, the button switches to rescanning, and confirming is
                    // disabled.
                    tv_scenicName.setText(bean.getData().getScenicName());

                    Date date = new Date();
                    SimpleDateFormat sdf = new SimpleDateFormat("MM dd E");
                    tv_currentDate.setText(sdf.format(date));

                    tv_shopName.setText(bean.getData().getName());
                    String startDate = bean.getData().getStartDate();
                    String loseDate = bean.getData().getLoseDate();
                    DateFormat ft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    try {
                        Date startTime = ft.parse(startDate);
                        Date endTime = ft.parse(loseDate);
                        tv_useDate.setText("有效期:\n"+simpleDateFormat.format(startTime) +"至"+simpleDateFormat.format(endTime));
                    } catch (Exception e){
                        e.printStackTrace();
                    }


                    if (bean.getData().getUserNum() != null) {
                        tv_useNum.setText(bean.getData().getUserNum()+"");
                    }

                    canConfirm = false;
                    tv_shopStatus.setText(bean.getMsg());
                    Drawable drawable = getResources().getDrawable(
                            R.mipmap.error_ticket);
                    // 这一步必须要做,否则不会显示.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                            drawable.getMinimumHeight());
                    tv_shopStatus.setCompoundDrawables(null, drawable, null, null);

                    btn_confirmShopVerify.setText("继续扫码");

                    String imgList = bean.getData().getGoodsIcon();
                    String[] imgArr = imgList.split("-");
                    Glide.with(ShopVerifyConfirmActivity.this)
                            .load(MyApplication.ossEndpoint + imgArr[0]+MyApplication.ossStyleSuffix)
                            .into(iv_shopIcon);

            } else if (bean.getCode() == 2) {
                Log.i("code", "code==2");
                // INVISIBLE hides the info blocks but keeps their space, so the layout does not
                // shift.
                rl_shopInfo.setVisibility(View.INVISIBLE);
                rl_shopNum.setVisibility(View.INVISIBLE);
                tv_shopStatus.setTextColor(getResources().getColor(R.color.map_red));
                tv_shopStatus.setText(bean.getMsg());
                btn_confirmShopVerify.setText("继续扫码");
                Drawable drawable = getResources().getDrawable(
                        R.mipmap.error_ticket);
                // 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                tv_shopStatus.setCompoundDrawables(null, drawable, null, null);
                canConfirm = false;
            } else if (bean.getCode() == -1) {
                SessionUtils.logoutWithToast(ShopVerifyConfirmActivity.this);
            } else {
                // Any code not handled above is treated like code 2: info hidden, red status with
                // the server's message, and confirming disabled.
                rl_shopInfo.setVisibility(View.INVISIBLE);
                rl_shopNum.setVisibility(View.INVISIBLE);
                tv_shopStatus.setTextColor(getResources().getColor(R.color.map_red));
                tv_shopStatus.setText(bean.getMsg());
                btn_confirmShopVerify.setText("继续扫码");
                Drawable drawable = getResources().getDrawable(
                        R.mipmap.error_ticket);
                // 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                tv_shopStatus.setCompoundDrawables(null, drawable, null, null);
                canConfirm = false;
            }
        }

        @Override
        public void onFailure(String msg) {
            if (msg != null) {
                showToast(msg);
            }
        }
    };

    /**
     * A new observer is made per request, and its listener is attached before the presenter is
     * called so the response reaches infoCallback. reload uses the same path.
     */
    private void loadShopInfo(String scanCode) {
        Log.e("client","......");
        ShopVerifyInfoObserver infoObserver = new ShopVerifyInfoObserver();
        compositeDisposable.add(infoObserver);
        infoObserver.setListener(infoCallback);
        presenter.loadShopVerifyInfo(token, scanCode, infoObserver);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_verify_confirm;
    }

    @Override
    protected void initTitle() {
        tv_title.setText("商品核销验证");
        // Read from SpUtils with an empty default.
        scenicName = (String)SpUtils.getValue("scenicName","");

    }
    @Override
    protected void reload() {
        // Repeats the info request with the stored scanResult, which is null if the activity
        // started without extras.
        loadShopInfo(scanResult);
    }

    @Override
    @OnClick({R.id.btn_confirmShopVerify, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_confirmShopVerify:
                // When canConfirm is true, a verify request is sent and the dialog is shown.
                // Otherwise the button acts as "scan again" and reopens CaptureActivity.
                if (canConfirm) {
                    ShopVerifyObserver verifyObserver = new ShopVerifyObserver();
                    compositeDisposable.add(verifyObserver);
                    verifyObserver.setListener(verifyCallback);
                    presenter.loadShopVerify(token, scanResult, verifyObserver);
                    if (progressDialog != null) {
                        progressDialog.show();
                    }
                } else {
                    startActivity(new Intent(ShopVerifyConfirmActivity.this, CaptureActivity.class));
                    ShopVerifyConfirmActivity.this.finish();
                }
                break;
        }
    }

    @Override
    protected void initData() {
        // Presenter, disposable container and token must be set before loadShopInfo below, which
        // uses all three.
        presenter = new ShopVerifyPresenter(this);
        compositeDisposable = new CompositeDisposable();
        token = (String) SpUtils.getValue("token", "");
        // Without extras, no info is requested, so canConfirm stays true while scanResult stays
        // null.
        if (getIntent().getExtras() != null) {
            scanResult = getIntent().getExtras().getString("qr_scan_result");
            loadShopInfo(scanResult);
        }
        // Passing this as listener routes the dialog's timeout to onTimeout.
        progressDialog = TimeoutProgressDialog.create(this, 1000L, this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes everything the container holds, so no further work is tracked once the activity
        // is destroyed.
        compositeDisposable.dispose();
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Nulled so the null checks elsewhere skip the dialog after destruction.
            progressDialog = null;
        }
    }
}
