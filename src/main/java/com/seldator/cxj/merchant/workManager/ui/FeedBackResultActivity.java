/*
 * Shows one submitted help or suggestion record read-only, and lets the merchant call the
 * submitter or look up that phone's recent orders. initView builds the presenter, the 30-second
 * timeout dialog and two three-column image grids whose adapters wrap contentImgUrls and
 * resultImgUrls. initData then fills the text views and those lists from the
 * FeedBackInfo.DataBean.ListBean passed in the launching intent, and keeps phone and feedBackId in
 * fields. Clicks reach onClick, where the order lookup hands an OrderByPhoneObserver to the
 * presenter and shows the timeout dialog. orderByPhoneCallback then dismisses the dialog and
 * either warns, opens CheckOrderListFromFeedBackActivity or handles an expired session.
 */
package com.seldator.cxj.merchant.workManager.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import contract2.OrderContract;

import com.seldator.ble.merchant.utils.SessionUtils;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.cxj.merchant.base.MyApplication;
import com.seldator.cxj.merchant.workManager.adapter.FeedBackResultAdapter;
import com.seldator.cxj.merchant.workManager.data.FeedBackInfo;
import com.seldator.cxj.merchant.workManager.data.GetOrderByPhoneInfo;
import com.seldator.cxj.merchant.workManager.presenter.OrderByPhoneObserver;
import com.seldator.cxj.merchant.workManager.presenter.OrderByPhonePresenter;
import com.seldator.cxj.merchant.workManager.ui.widget.TimeoutProgressDialog;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FeedBackResultActivity extends BaseActivity implements View.OnClickListener, TimeoutProgressDialog.TimeoutListener{
    @BindView(R.id.tv_content_feedback_detail)
    TextView content;
    @BindView(R.id.tv_realName)
    TextView realName;
    @BindView(R.id.tv_feedback_commitTime)
    TextView commitTime;
    @BindView(R.id.user_phoneNum)
    TextView userPhone;
    /**
     * Image URLs for the reply and for the original submission; the adapters hold these same list
     * instances, so entries added here appear after notifyDataSetChanged.
     */
    List<String> resultImgUrls = new ArrayList<>();
    List<String> contentImgUrls = new ArrayList<>();
    FeedBackResultAdapter resultImgAdapter;
    FeedBackResultAdapter contentImgAdapter;
    @BindView(R.id.rcy_feedBack_resultImg)
    RecyclerView rcy_feedBack_resultImg;
    @BindView(R.id.rcy_feedBack_contentImg)
    RecyclerView rcy_feedBack_contentImg;
    @BindView(R.id.et_feedBack_result)
    EditText et_feedBack_result;
    @BindView(R.id.btn_confirm_feedBack_result)
    Button btn_confirm_feedBack_result;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @Override
    protected int getLayoutId() {

        return R.layout.activity_feedback_detail;
    }


    /**
     * Id of the displayed record, copied from the bean in initData.
     */
    int feedBackId;
    @Override
    protected void initData() {
        tv_title.setText("求助建议详情");
        if(getIntent().getExtras()!=null){
            // Expects the extras to hold a Bundle under "bundle" whose "info" entry is the
            // serialized record; a missing bundle or an entry of another type fails here.
            FeedBackInfo.DataBean.ListBean  bean = (FeedBackInfo.DataBean.ListBean) getIntent().getExtras().getBundle("bundle").getSerializable("info");
            content.setText(bean.getContent());
            realName.setText(bean.getRealName());
            commitTime.setText(bean.getCreateDate());
            // Kept in a field so both dial targets and the order lookup use the submitter's
            // number.
            phone = bean.getPhone();
            userPhone.setText("联系电话:"+phone);
            feedBackId = bean.getId();
            if(bean.getImgUrls()!=null){

                // imgUrls is a comma-separated list of key-suffix items, and only the part before
                // the first '-' is kept; for example "abc-1,def-2" gives
                // ossEndpoint+"abc"+ossStyleSuffix and ossEndpoint+"def"+ossStyleSuffix.
                String[] urls = bean.getImgUrls().split(",");
                for(String url:urls){
                    String[] str = url.split("-");
                    contentImgUrls.add(MyApplication.ossEndpoint+str[0]+MyApplication.ossStyleSuffix);
                    contentImgAdapter.notifyDataSetChanged();
                }
            }else{
                // With no submission images the grid is hidden rather than shown empty.
                rcy_feedBack_contentImg.setVisibility(View.GONE);
            }


            // A record with no reply yields an empty reply field.
            if(bean.getReplyContent()!=null){
                et_feedBack_result.setText(bean.getReplyContent());

            }
            else
                et_feedBack_result.setText("");

            if(bean.getReplyImgUrls()!=null){
                // Reply images use the same key-suffix format; unlike the submission grid, this
                // grid stays visible when there are none.
                String[] urls = bean.getReplyImgUrls().split(",");
                for(String url:urls){
                    String[] str = url.split("-");
                    resultImgUrls.add(MyApplication.ossEndpoint+str[0]+MyApplication.ossStyleSuffix);
                    resultImgAdapter.notifyDataSetChanged();
                }
            }

            // The record is shown read-only: the submit button is hidden and the reply field
            // cannot take focus.
            btn_confirm_feedBack_result.setVisibility(View.GONE);
            et_feedBack_result.setFocusable(false);
            rcy_feedBack_resultImg.setClickable(false);




        }


    }

    @Override
    protected void initView() {
        // Creates what onClick and initData depend on: the disposable container, the order
        // presenter, a progress dialog created with 30 * 1000 ms and this activity as its
        // TimeoutListener, and both image grids at three columns each.
        disposables = new CompositeDisposable();
        orderPresenter = new OrderByPhonePresenter();
        timeoutDialog = TimeoutProgressDialog.create(FeedBackResultActivity.this, 30 * 1000, this);
        rcy_feedBack_contentImg.setLayoutManager(new GridLayoutManager(this,3));
        contentImgAdapter = new FeedBackResultAdapter(this,contentImgUrls);
        rcy_feedBack_contentImg.setAdapter(contentImgAdapter);
        rcy_feedBack_resultImg.setLayoutManager(new GridLayoutManager(this,3));
        resultImgAdapter = new FeedBackResultAdapter(this,resultImgUrls);
        rcy_feedBack_resultImg.setAdapter(resultImgAdapter);

    }

    @Override
    protected void initListener() {

    }
    void dialUser(){
        // ACTION_DIAL opens the dialer with the number filled in; the user still has to place the
        // call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
    String phone = null;
    @OnClick({R.id.tv_callUser,R.id.iv_back,R.id.user_phoneNum,R.id.btn_check_order_in_feed})
    @Override
    public void onClick(View view) {
        // The phone number text and the call button both dial the same stored number.
        switch (view.getId()){

            case R.id.user_phoneNum:   //联系用户
                dialUser();
                break;
            case R.id.tv_callUser:    //拨打电话
                dialUser();

                break;
            case R.id.iv_back:
                finish();
                break;

            case R.id.btn_check_order_in_feed:
                // Looks up orders for the submitter's phone from the date given by
                // SessionUtils.getDateAfterDays(-6) at 00:00:00 to today at 23:59:59, which the
                // empty-result message calls the last 7 days. The token reads as "" when none is
                // stored.
                String token = (String) SpUtils.getValue("token", "");
                OrderByPhoneObserver orderByPhoneObserver = new OrderByPhoneObserver();
                disposables.add(orderByPhoneObserver);
                // The callback is set before fetchOrdersByPhone starts, so the result has a view
                // to report to.
                orderByPhoneObserver.setView(orderByPhoneCallback);
                orderPresenter.fetchOrdersByPhone(token,phone, SessionUtils.getDateAfterDays(-6)+" 00:00:00",MyApplication.formatDate(new Date())+" 23:59:59",orderByPhoneObserver);
                // Shown while the lookup runs; showOrderByPhone dismisses it when a result
                // arrives.
                if (timeoutDialog != null)timeoutDialog.show();


                break;



        }
    }

    /**
     * Handles the lookup result by code: 1 means success, -1 means an expired session handled by
     * SessionUtils, and any other code shows the server message.
     */
    OrderByPhoneObserver.OrderByPhoneView orderByPhoneCallback = new OrderByPhoneObserver.OrderByPhoneView() {
        @Override
        public void showOrderByPhone(GetOrderByPhoneInfo info) {
            if (timeoutDialog != null && timeoutDialog.isShowing()) {
                timeoutDialog.dismiss();
            }
            if (info.getCode() == 1) {
                // A null or empty data list counts as no orders and only shows an acknowledgment
                // dialog.
                if (info.getData() == null || info.getData().isEmpty()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(FeedBackResultActivity.this);
                    builder.setMessage("未搜索到该手机号近7天内关联的订单");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    });
                    builder.create().show();

                } else {
                    // Copies the orders into an ArrayList<Object> so the whole list can go in the
                    // Bundle as one Serializable under "orderInfo".
                    ArrayList<Object> orderInfo = new ArrayList<>();
                    orderInfo.addAll(info.getData());
                    Bundle orderBundle = new Bundle();
                    orderBundle.putSerializable("orderInfo",orderInfo);
                    Intent intent  = new Intent(FeedBackResultActivity.this, CheckOrderListFromFeedBackActivity.class);
                    intent.putExtras(orderBundle);

                    startActivity(intent);


                }
            } else if (info.getCode() == -1) {
                SessionUtils.logoutWithToast(FeedBackResultActivity.this);
            } else {
                showMessage(info.getMsg());
            }
        }

        @Override
        public void showError(String error) {
            if (timeoutDialog != null && timeoutDialog.isShowing()) {
                timeoutDialog.dismiss();
            }
            // A null error message is dropped without any feedback.
            if (error != null) {
                showMessage(error);
            }
        }
    };
    CompositeDisposable disposables;
    OrderContract.OrderPresenter orderPresenter;
    TimeoutProgressDialog timeoutDialog;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes every subscription held in the shared container.
        disposables.dispose();  //清空订阅
        if (timeoutDialog != null) {
            if (timeoutDialog.isShowing()) {
                timeoutDialog.dismiss();
            }
            // Nulled after dismissing, so the callback's null check skips it once the activity is
            // destroyed.
            timeoutDialog = null;
        }
    }

    @Override
    public void onTimeout(TimeoutProgressDialog dialog) {
        // Only reports the timeout to the user; nothing here cancels the lookup.
        showMessage("连接超时,请重试");
    }

}
