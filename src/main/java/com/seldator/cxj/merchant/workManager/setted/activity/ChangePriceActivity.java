/*
 * Edits one price template passed in through the launching Intent, then sends only the values the
 * user changed to the server. initData fills the form from the template and stores each value in
 * an original* field. onClick compares each form field's text with that baseline and puts the
 * differing ones into a map keyed by server field names. Billing type "3" shows and compares only
 * the once price; every other type uses the start, unit and buffer values. After the user accepts
 * a warning dialog, the presenter saves the map, and requestCallback reports the result while the
 * timeout dialog covers the wait.
 */
package com.seldator.cxj.merchant.workManager.setted.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.ApiRequest;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.workManager.setted.contract.PricePresenterImpl;
import com.seldator.cxj.merchant.workManager.setted.contract.SettledPriceContract;
import com.seldator.cxj.merchant.workManager.setted.data.ScenicPriceInfo;
import com.seldator.cxj.merchant.workManager.ui.widget.TimeoutProgressDialog;
import com.seldator.cxj.merchant.workManager.widget.EditTextWithScrollView;

import io.reactivex.disposables.CompositeDisposable;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

public class ChangePriceActivity extends BaseActivity implements View.OnClickListener, TimeoutProgressDialog.TimeoutListener {
    @BindView(R.id.et_config_change_price_name)
    EditText priceName;
    @BindView(R.id.et_config_change_price_pre)
    EditText prePrice;
    @BindView(R.id.et_config_change_price_freeTime)
    EditText freeTime;
    @BindView(R.id.et_config_change_price_startPrice)
    EditText startPrice;
    @BindView(R.id.et_config_change_price_startTime)
    EditText startTime;
    @BindView(R.id.et_config_change_price_exerciseTime)
    EditText exerciseTime;
    @BindView(R.id.et_config_change_price_exercisePrice)
    EditText exercisePrice;
    @BindView(R.id.et_config_change_price_free_time)
    EditText bufferTime;
    @BindView(R.id.et_config_change_price_oncePrice)
    EditText oncePrice;
    @BindView(R.id.et_config_change_price_standard)
    EditTextWithScrollView et_price_standard;
    @BindView(R.id.et_config_change_price_attention)
    EditTextWithScrollView et_price_attention;
    @BindView(R.id.rb_showAttention)
    CheckBox rb_showAttention;
    @BindView(R.id.tv_attention_isShow)
    TextView tv_attention_isShow;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_config_startPrice)
    RelativeLayout rl_config_startPrice;
    @BindView(R.id.rl_config_startTime)
    RelativeLayout rl_config_startTime;
    @BindView(R.id.rl_config_exercise)
    RelativeLayout rl_config_exercise;
    @BindView(R.id.rl_config_free)
    RelativeLayout rl_config_free;
    @BindView(R.id.rl_config_oncePrice)
    RelativeLayout rl_config_oncePrice;
    /**
     * Created in initView together with disposables and progressDialog, so all three exist before
     * the confirm button or onDestroy can use them.
     */
    SettledPriceContract.PricePresenter presenter;
    CompositeDisposable disposables;
    int priceId;
    TimeoutProgressDialog progressDialog;
    /**
     * Baselines captured in initData; onClick sends a field only when its current text differs
     * from the baseline's string form.
     */
    BigDecimal originalDeposit;
    long originalFreeTime;
    String originalAttention;
    String originalName;
    BigDecimal originalOncePrice;
    BigDecimal originalStartPrice;
    BigDecimal originalUnitPrice;
    long originalUnitTime;
    long originalStartTime;
    long originalBufferTime;
    String billingType;
    private String originalAttentionFlag;
    String originalDescribe;
    /**
     * Starts as "1", so a template whose isAttention is null keeps the notes marked as shown.
     */
    private String attentionFlag = "1";

    private static final String SHOW_VALUE = "1";
    private static final String HIDE_VALUE = "0";

    List<ScenicPriceInfo.Data> priceInfoList;

    @Override
    @OnClick({R.id.iv_back, R.id.btn_config_change_price_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_config_change_price_confirm:

                // The template id always goes in; every other key is added only when its
                // comparison below finds a difference.
                HashMap<String, Object> params = new HashMap<>();
                params.put("id", priceId);
                if(!priceName.getText().toString().equals(originalName)){
                    params.put("name",priceName.getText().toString());
                }

                // A null deposit was shown as "0" in initData, so it is compared as "0" too;
                // leaving the field at "0" then adds nothing.
                String depositText = originalDeposit != null ? originalDeposit.toString() : "0";
                // The comparison is on text: a stored 5.00 against a typed 5 counts as a change
                // and sends 5. An empty or non-numeric field that differs makes the parse throw
                // NumberFormatException, as Long.valueOf does below.
                try {
                if(!depositText.equals(prePrice.getText().toString())){
                    params.put("deposit",new BigDecimal(prePrice.getText().toString()));
                }
                // Times are compared through String.valueOf of the stored long, so a stored 10
                // matches only the exact text "10".
                if(!(String.valueOf(originalFreeTime).equals(freeTime.getText().toString()))){
                    params.put("freeTime",Long.valueOf(freeTime.getText().toString()));
                }
                // billingType comes from initData, and only the rows initData made visible for
                // that type are compared here.
                if(billingType.equals("3")){
                    //只需要上传单次价格
                    if(!originalOncePrice.toString().equals(oncePrice.getText().toString())){
                        params.put("oncePrice",new BigDecimal(oncePrice.getText().toString()));
                    }
                }else{
                    //按照时间计费 才需要上传下边一共5个数字
                    String startPriceText = originalStartPrice != null ? originalStartPrice.toString() : "0";
                    if(!startPriceText.equals(startPrice.getText().toString())){
                        params.put("startPrice",new BigDecimal(startPrice.getText().toString()));
                    }
                    if(!(String.valueOf(originalStartTime).equals(startTime.getText().toString()))){
                        params.put("startTime",Long.valueOf(startTime.getText().toString()));
                    }
                    String unitPriceText = originalUnitPrice != null ? originalUnitPrice.toString() : "0";
                    if(!unitPriceText.equals(exercisePrice.getText().toString())){
                        params.put("unitPrice",new BigDecimal(exercisePrice.getText().toString()));
                    }
                    if(!(String.valueOf(originalUnitTime).equals(exerciseTime.getText().toString()))){
                        params.put("unitTime",Long.valueOf(exerciseTime.getText().toString()));
                    }
                    if(!(String.valueOf(originalBufferTime).equals(bufferTime.getText().toString()))){
                        params.put("bufferTime",Long.valueOf(bufferTime.getText().toString()));
                    }
                }
                } catch (NumberFormatException e) {
                    showMessage("请输入正确的数字");
                    break;
                }

                // The editor content is re-serialised with Html.toHtml and compared with the raw
                // string the server sent, so attention and describe are added whenever the two
                // HTML strings differ as text.
                String attention = Html.toHtml(et_price_attention.getText());
                // attentionFlag is changed only by initData and the checkbox listener; if the
                // server sent no isAttention, originalAttentionFlag is null and isAttention is
                // always added.
                if(!attentionFlag.equals(originalAttentionFlag)){
                    params.put("isAttention",attentionFlag);
                }
                // Note text is only sent while notes are shown; with the flag at "0" only
                // isAttention can change.
                if(attentionFlag.equals("1") && !attention.equals(originalAttention)){
                    params.put("attention",attention);
                }
                String describe = Html.toHtml(et_price_standard.getText());
                if(!originalDescribe.equals(describe)){
                    params.put("describe",describe);
                }

                //先弹窗提示

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // The request starts only from the positive button; cancelling just closes the
                // dialog and the built map is dropped.
                builder.setTitle("请在非运营时间设置,此操作会立即生效执行!");
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //调用接口
                        ApiRequest apiRequest = new ApiRequest();
                        disposables.add(apiRequest);
                        apiRequest.setCallback(requestCallback);
                        // Reads the saved token, with "" as the default when none is stored.
                        String token = (String) SpUtils.getValue("token","");
                        // params is the map built above when confirm was tapped, captured by this
                        // listener; edits made after that tap are not in it.
                        presenter.saveScenicPrice(token,params,apiRequest);
                        // The dialog was created in initView with a 30 second limit and reports a
                        // timeout to onTimeout.
                        if(progressDialog != null){
                            progressDialog.show();
                        }
                    }
                });
                builder.create().show();

                break;
        }
    }

    ApiRequest.ResponseCallback requestCallback = new ApiRequest.ResponseCallback() {
        @Override
        public void onSuccess(BaseResp resp) {
            // The isShowing check skips dismiss when the dialog is already closed.
            if(progressDialog != null && progressDialog.isShowing()){
                progressDialog.dismiss();
            }
            // A response code of 1 is treated as success; any other code shows the server's own
            // message.
            if(resp.getCode() == 1){
                showMessage("操作成功");
            }else{
                showMessage(resp.getMsg());
            }
        }
        @Override
        public void onFailure(String msg) {
            if(progressDialog != null && progressDialog.isShowing()){
                progressDialog.dismiss();
            }
            showMessage(msg);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing before the window goes away keeps the dialog from outliving the activity;
        // nulling it makes the callback's null check skip it afterwards.
        if(progressDialog != null){
            if(progressDialog.isShowing()){
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
        // Disposes the composite created in initView when the screen closes.
        disposables.dispose();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_config_change_price;
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        tv_title.setText("价格模板设置");
        // Without extras, the form stays empty and every baseline keeps its null or 0 default.
        if(getIntent() != null && getIntent().getExtras() != null){

           Bundle bundle = getIntent().getExtras();
            // Expects Serializable extras under the keys "priceInfo" and "infoList".
            ScenicPriceInfo.Data data  = (ScenicPriceInfo.Data) bundle.getSerializable("priceInfo");
            priceInfoList = (List<ScenicPriceInfo.Data>) bundle.getSerializable("infoList");

            priceName.setText(data.getName());
            if(data.getDeposit() != null){
                prePrice.setText(data.getDeposit().toString());
            }else{
                prePrice.setText("0");
            }
            freeTime.setText(data.getFreeTime() + "");
            // For billing type "3" only the once-price row is visible; for any other type the four
            // time-based rows are visible and the once-price row is hidden.
            if(data.getBillingType().equals("3")){
                oncePrice.setText(data.getOncePrice().toString());
                rl_config_oncePrice.setVisibility(View.VISIBLE);

                rl_config_exercise.setVisibility(View.GONE);
                rl_config_free.setVisibility(View.GONE);
                rl_config_startPrice.setVisibility(View.GONE);
                rl_config_startTime.setVisibility(View.GONE);

            }else{
                rl_config_oncePrice.setVisibility(View.GONE);

                rl_config_exercise.setVisibility(View.VISIBLE);
                rl_config_free.setVisibility(View.VISIBLE);
                rl_config_startPrice.setVisibility(View.VISIBLE);
                rl_config_startTime.setVisibility(View.VISIBLE);

                // Null prices are shown as "0", the same text onClick uses for a null baseline, so
                // an untouched field is not sent.
                if(data.getStartPrice() != null){
                    startPrice.setText(data.getStartPrice().toString());
                }else{
                    startPrice.setText("0");
                }
                startTime.setText(data.getStartTime() + "");
                exerciseTime.setText(data.getUnitTime() + "");
                if(data.getUnitPrice() != null){
                    exercisePrice.setText(data.getUnitPrice().toString());
                }else{
                    exercisePrice.setText("0");
                }
                // For example, a buffer time of 5 is shown as "5" and later compared with
                // String.valueOf(5).
                bufferTime.setText("" + data.getBufferTime());
            }
            // A template without a description shows an empty editor and compares against "".
            et_price_standard.setText(Html.fromHtml(data.getDescribe() != null ? data.getDescribe() : ""));

            // Baselines are taken from the same object used to fill the form, so right after
            // loading every compared number field matches its baseline.
            priceId = data.getId();
            originalName = data.getName();
            originalDeposit = data.getDeposit();
            billingType = data.getBillingType();
            originalFreeTime = data.getFreeTime();
            // Only the baselines for the active billing type are stored; the others keep their
            // defaults and are never compared.
            if(billingType.equals("3")){
                originalOncePrice = data.getOncePrice();
            }else{
                originalStartPrice = data.getStartPrice();
                originalStartTime = data.getStartTime();
                originalUnitPrice = data.getUnitPrice();
                originalUnitTime = data.getUnitTime();
                originalBufferTime = data.getBufferTime();
            }
            originalAttentionFlag = data.getIsAttention();
            originalDescribe = data.getDescribe() != null ? data.getDescribe() : "";

            // isAttention "1" checks the box and loads the notes, using "" as both text and
            // baseline when the server sent none. Any other non-null value unchecks the box, hides
            // the editor and uses "" as baseline.
            if(data.getIsAttention() != null){
                if(data.getIsAttention().equals("1")){
                    if(data.getAttention() != null){
                        attentionFlag = SHOW_VALUE;
                        rb_showAttention.setChecked(true);
                        et_price_attention.setText(Html.fromHtml(data.getAttention()));
                        originalAttention = data.getAttention();
                    }else{
                        attentionFlag = SHOW_VALUE;
                        rb_showAttention.setChecked(true);
                        et_price_attention.setText("");
                        originalAttention ="";
                    }
                }else{
                    attentionFlag = HIDE_VALUE;
                    rb_showAttention.setChecked(false);
                    tv_attention_isShow.setText("不显示注意事项");
                    et_price_attention.setVisibility(View.GONE);
                    originalAttention = "";
                }
            }
        }
    }

    @Override
    protected void initView() {
        disposables = new CompositeDisposable();
        // 30 * 1000 = 30000 ms, so the dialog times out after 30 seconds and reports to this
        // activity's onTimeout.
        progressDialog = TimeoutProgressDialog.create(this, 30 * 1000, this);
        presenter = new PricePresenterImpl();

        // Scrolling movement lets the long text areas scroll inside their own bounds.
        et_price_attention.setMovementMethod(ScrollingMovementMethod.getInstance());
        et_price_standard.setMovementMethod(ScrollingMovementMethod.getInstance());
        // onClick reads the flag set here to decide whether to add the isAttention and attention
        // keys.
        rb_showAttention.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    attentionFlag = SHOW_VALUE;
                    tv_attention_isShow.setText("显示注意事项");
                    et_price_attention.setVisibility(View.VISIBLE);
                }else{
                    attentionFlag = HIDE_VALUE;
                    tv_attention_isShow.setText("不显示注意事项");
                    et_price_attention.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    public void onTimeout(TimeoutProgressDialog dialog) {
        showMessage("连接超时,请重试");
    }
}
