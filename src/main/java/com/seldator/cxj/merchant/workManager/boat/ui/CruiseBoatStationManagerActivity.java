/*
 * Screen for looking up a cruise boat by its number or opening a scanner. A typed number reaches
 * the detail screen in two ways. The keyboard submit path reads the query directly. The search
 * button reads queryText, which the text-change listener updates on every keystroke. Either way
 * the number is upper-cased and sent as the "carNum" extra, and an empty number only shows a
 * prompt toast.
 */
package com.seldator.cxj.merchant.workManager.boat.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.cxj.merchant.workManager.zxing.activity.CaptureActivity;

public class CruiseBoatStationManagerActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.search_boat)
    SearchView searchView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Latest text from the SearchView. It stays null until the first change event;
     * TextUtils.isEmpty treats null as empty, so the search button then only shows the toast.
     */
    private String queryText = null;

    @OnClick({R.id.iv_back, R.id.tv_search_boat, R.id.btn_scan2openBoat})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_scan2openBoat:
                Intent intent = new Intent();
                intent.setClass(CruiseBoatStationManagerActivity.this, CaptureActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_search_boat:
                if (!TextUtils.isEmpty(queryText)) {
                    startActivity(new Intent(CruiseBoatStationManagerActivity.this, CruiseBoarManagerDetailActivity.class).putExtra("carNum", queryText.toUpperCase()));
                } else {
                    showToast("请输入游船编号");
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_boat_station_manager;
    }

    @Override
    protected void initTitle() {
        tv_title.setText("游船管理");
    }

    @Override
    protected void initView() {
        // Keeps the search field expanded instead of collapsed to an icon, so a number can be
        // typed without tapping the field first.
        searchView.setIconifiedByDefault(false);
        searchView.setQueryHint("请输入游船编号");
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (!TextUtils.isEmpty(query)) {
                    startActivity(new Intent(CruiseBoatStationManagerActivity.this, CruiseBoarManagerDetailActivity.class).putExtra("carNum", query.toUpperCase()));
                } else {
                    showToast("请输入游船编号");
                }
                // Returning false leaves SearchView's own submit handling in place after the
                // detail screen has been started.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                queryText = newText;
                Log.i("newText", newText);
                return false;
            }
        });
    }

    @Override
    protected void initData() {

    }
}
