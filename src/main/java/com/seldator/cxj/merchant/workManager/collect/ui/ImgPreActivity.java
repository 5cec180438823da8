/*
 * Full-screen image preview: it reads a list of image paths under "imgUrl" and a start index under
 * "position" from the launching intent, shows the images in a ViewPager through PageAdapter, and
 * closes when the back icon is tapped.
 */
package com.seldator.cxj.merchant.workManager.collect.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.cxj.merchant.workManager.collect.adapter.PageAdapter;

import java.util.ArrayList;
import java.util.List;

public class ImgPreActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set by ImgPreActivity_ViewBinding, which also sends back-icon taps to onClick.
     */
    @BindView(R.id.viewPager_pre)
    ViewPager viewPager;
    PageAdapter pageAdapter;
    @BindView(R.id.tv_title)
    TextView textView;

    List<String> imagePaths = new ArrayList<>();

    void loadImages() {

        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            ArrayList<String> images = bundle.getStringArrayList("imgUrl");
            // Copied into imagePaths, the list PageAdapter is built on.
            imagePaths.addAll(images);
            pageAdapter = new PageAdapter(this, imagePaths);
            viewPager.setAdapter(pageAdapter);
            // Bundle.getInt yields 0 when "position" is absent, so the preview then opens on the
            // first image.
            // Set after the adapter is attached, so the index refers to pages that already exist.
            viewPager.setCurrentItem(bundle.getInt("position"));
        }
    }

    @OnClick(R.id.iv_back)
    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_img_pre;
    }

    @Override
    protected void initView() {
        textView.setText("大图预览");
    }

    @Override
    protected void initData() {
        loadImages();
    }

    @Override
    protected void initListener() {
    }
}
