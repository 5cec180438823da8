/*
 * Shows the sightseeing-car management screen: three tabbed fragments for all, on-line and
 * off-line cars, plus today's ticket count, visitor count and turnover. initView creates the pager
 * adapter over the fragments list, links the tab bar to the pager, and creates the income
 * presenter and disposables; initData then fills the list and requests today's income. The result
 * arrives in incomeListener, which writes the three numbers or handles errors and logouts. Buttons
 * open the line management and bill check screens.
 */
package com.seldator.cxj.merchant.workManager.visit.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.cxj.merchant.base.MyApplication;
import com.seldator.ble.merchant.utils.SessionUtils;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.workManager.visit.adapter.CarManagerAdapter;
import com.seldator.cxj.merchant.workManager.visit.bean.DayIncome;
import com.seldator.cxj.merchant.workManager.visit.fragment.AllCarManagerFragment;
import com.seldator.cxj.merchant.workManager.visit.fragment.CarDownFragment;
import com.seldator.cxj.merchant.workManager.visit.fragment.CarUpFragment;
import com.seldator.cxj.merchant.workManager.visit.presenter.IncomeSummaryPresenter;
import com.seldator.cxj.merchant.workManager.visit.presenter.customObserver.DayIncomeObserver;
import com.google.android.material.tabs.TabLayout;

import app.contract.DayIncomeContract;

import io.reactivex.disposables.CompositeDisposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SightseeingCarManagerActivity extends BaseActivity implements View.OnClickListener, DayIncomeContract.DayIncomeView {
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_action)
    TextView tv_cation;
    @BindView(R.id.tab_visit_stationManager)
    TabLayout tabLayout;
    @BindView(R.id.viewPager_visit_stationManager)
    ViewPager pager;
    @BindView(R.id.tv_visit_manager_ticketNum)
    TextView tv_visit_manager_ticketNum;//票数
    @BindView(R.id.tv_visit_manager_ticketNumber)
    TextView tv_visit_manager_ticketNumber;//人数
    @BindView(R.id.tv_visit_manager_turnover)
    TextView tv_visit_manager_turnover;//营业额

    /**
     * Built in initView over the fragments list, which is still empty at that point and filled in
     * initData.
     */
    CarManagerAdapter adapter;
    AllCarManagerFragment allCarFragment;
    CarUpFragment carUpFragment;
    CarDownFragment carDownFragment;
    List<Fragment> fragments = new ArrayList<>();

    DayIncomeContract.DayIncomePresenter presenter;
    CompositeDisposable disposables;

    /**
     * Moves today forward by afterDays through DAY_OF_YEAR, and the lenient Calendar rolls over
     * year ends: from Dec 31, afterDays 1 gives Jan 1 of the next year, formatted as yyyy-MM-dd. A
     * negative value moves backward.
     */
    public String getDateAfterDays(int afterDays) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + afterDays);
        Date date = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @OnClick({R.id.iv_back,
            R.id.btn_manager_carLine,
            R.id.btn_visit_manager_check,
            R.id.tv_action
    })
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_manager_carLine:
            // The title-bar action and the line button both open line management.
            case R.id.tv_action:
                startActivity(new Intent(SightseeingCarManagerActivity.this,
                        SightseeingLineManagerActivity.class));
                break;
            case R.id.btn_visit_manager_check:
                startActivity(new Intent(SightseeingCarManagerActivity.this,
                        CheckBillActivity.class));
                break;
        }
    }

    /**
     * Receives today's income summary requested in initData.
     */
    DayIncomeObserver.DayIncomeListener incomeListener = new DayIncomeObserver.DayIncomeListener() {
        @Override
        public void onFailure(String error) {
            if (error != null) {
                showToast(error);
            }
        }

        @Override
        public void onSuccess(DayIncome data) {
            if (data.getCode() == 1 && data.getData() != null) {
                tv_visit_manager_ticketNum.setText(data.getData().getNum() + "");
                tv_visit_manager_ticketNumber.setText(data.getData().getUserNum() + "");
                // A null turnover is shown as "0.00"; the two counts are printed as they come,
                // with no null check.
                if (data.getData().getSumTotal() != null) {
                    tv_visit_manager_turnover.setText(data.getData().getSumTotal() + "");
                } else {
                    tv_visit_manager_turnover.setText("0.00");
                }
            } else if (data.getCode() == -1) {
                SessionUtils.logoutWithToast(SightseeingCarManagerActivity.this);
            } else {
                showToast(data.getMsg());
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the income request if the screen closes before it returns.
        disposables.dispose();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sightseeing_car_manager;
    }

    @Override
    protected void refreshData() {

    }

    @Override
    protected void initData() {
        title.setText("游览车管理");
        tv_cation.setText("线路管理");

        allCarFragment = new AllCarManagerFragment();
        fragments.add(allCarFragment);

        carUpFragment = new CarUpFragment();
        fragments.add(carUpFragment);

        carDownFragment = new CarDownFragment();
        fragments.add(carDownFragment);

        // The adapter holds the fragments list, so the notify makes it see the three new pages;
        // the linked TabLayout builds its tabs from the adapter.
        adapter.notifyDataSetChanged();

        // getTabAt(0..2) depends on the three pages existing after the notify above; before it
        // these tabs do not exist.
        tabLayout.getTabAt(0).setText("全部");
        tabLayout.getTabAt(1).setText("上线");
        tabLayout.getTabAt(2).setText("下线");
        String token = (String) SpUtils.getValue("token", "");
        DayIncomeObserver dayIncomeObserver = new DayIncomeObserver();
        disposables.add(dayIncomeObserver);
        dayIncomeObserver.setListener(incomeListener);
        // The same date is passed as start and end, so the summary covers only today.
        presenter.requestDayIncome(token, MyApplication.formatDate(new Date()), MyApplication.formatDate(new Date()), dayIncomeObserver);
    }

    @Override
    protected void initView() {
        // Must run before initData, which notifies this adapter and uses the presenter and
        // disposables.
        adapter = new CarManagerAdapter(getSupportFragmentManager(), fragments);
        pager.setAdapter(adapter);
        // Links the tabs to the pager so tab count and selection follow the adapter's pages.
        tabLayout.setupWithViewPager(pager);
        presenter = new IncomeSummaryPresenter();
        disposables = new CompositeDisposable();
    }

    @Override
    public void showContent() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError(String error) {

    }
}
