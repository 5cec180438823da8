/*
 * Shows the about screen. initData sets the title, fills in the installed version name read from
 * the package manager, and underlines the privacy and service-agreement links. Taps on the back
 * icon, the two links and the website row go to onClick, which finishes the activity, opens one of
 * two screens, or sends a web address as an ACTION_VIEW intent.
 */
package com.seldator.cxj.merchant.ui.account.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;

/**
 * 关于应用
 */
public class AboutAppActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_applicationVersion)
    TextView tv_version;
    @BindView(R.id.tv_privacy)
    TextView tv_privacy;
    @BindView(R.id.tv_serviceAgreement)
    TextView tv_service;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_app;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        tv_title.setText("关于");
        // 获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        // getPackageName()是当前应用的包名
        try {
            // Flags 0 request only basic package info, which is enough for versionName. A
            // NameNotFoundException is only printed, and the version text is left unchanged.
            PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
            //版本
            tv_version.setText(packInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        //下划线
        tv_privacy.getPaint().setFlags(tv_privacy.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // The underline flag is added to the existing paint flags.
        tv_service.getPaint().setFlags(tv_service.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * The ids listed here must match the switch cases; a view whose id is left out of this
     * annotation never reaches onClick.
     */
    @OnClick({R.id.iv_back,R.id.tv_privacy,R.id.tv_serviceAgreement,R.id.rl_website})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
            break;

            case R.id.tv_privacy:
                startActivity(new Intent(AboutAppActivity.this,PrivacyActivity.class));
                break;
            case R.id.tv_serviceAgreement:
                startActivity(new Intent(AboutAppActivity.this,ServiceAgreementActivity.class));
                break;
            case R.id.rl_website:
                // If no installed app handles ACTION_VIEW for this address, startActivity throws
                // ActivityNotFoundException.
                Uri uri = Uri.parse("https://app-site.example");
                startActivity(new Intent(Intent.ACTION_VIEW,uri));
                break;

        }
    }
}
