/*
 * BaseActivity inflates the layout named by getLayoutId and binds the views before initView fills
 * them. Only the back button has a click handler.
 */
package com.seldator.cxj.merchant.ui.account.activity;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;

/**
 * Screen that shows the service agreement as static formatted text, with a title bar and a back
 * button; it shares the privacy policy's layout.
 */
public class ServiceAgreementActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_privacyContent)
    TextView tv_privacyContent;

    /**
     * Written as HTML paragraphs so that Html.fromHtml turns each p element into its own block of
     * styled text.
     */
    String agreementHtml = "<p>服务协议</p>" +
            "<p>欢迎使用本应用。本应用供景区商户及其站长管理车辆、船只、商品、订单与运营设置。</p>" +
            "<p>1、账户：账户由平台为入驻商户开通，请妥善保管用户名与密码，账户下的操作视为商户本人所为。</p>" +
            "<p>2、使用规范：请依法经营，如实录入商品、价格与订单信息，不得利用本应用从事违法活动。</p>" +
            "<p>3、费用与结算：平台电商的核销金额、可提现余额与对账单以平台记录为准，提现与结算按双方合作约定办理。</p>" +
            "<p>4、信息保护：我们按《隐私协议政策》收集与使用信息，详见该政策。</p>" +
            "<p>5、协议变更：我们可能适时修订本协议，修订后继续使用即视为同意修订内容。</p>";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initView() {
        tv_title.setText("服务协议");
        tv_privacyContent.setText(Html.fromHtml(agreementHtml));
        // Lets any links in the text be tapped and lets long text scroll within the view.
        tv_privacyContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Only iv_back is wired to this handler, so every click it receives closes the screen.
     */
    @OnClick({R.id.iv_back})
    @Override
    public void onClick(View v) {
        finish();
    }
}
