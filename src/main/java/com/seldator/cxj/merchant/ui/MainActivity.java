/*
 * Runs the main screen, where a bottom navigation bar switches among three fragments that share
 * one frame and the toolbar title follows the chosen tab. initData builds the fragment list and
 * shows index 0 before any tab is tapped. The navigation listener maps each menu id to a list
 * index and a title. switchFragment hides the fragment at currentIndex and shows the chosen one,
 * adding it to the frame the first time. Two back presses within two seconds finish the activity
 * and exit the process.
 */
package com.seldator.cxj.merchant.ui;

import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.cxj.merchant.ui.account.fragment.AccountFragment;
import com.seldator.cxj.merchant.ui.message.fragment.MessageFragment;
import com.seldator.cxj.merchant.ui.order.fragment.order.OrderFragment;
import com.seldator.cxj.merchant.ui.station.fragment.StationFragment;
import com.seldator.ble.merchant.utils.BottomNavUtils;
import com.seldator.ble.merchant.utils.SpUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;

/**
 * 主Activity
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.navigation_main)
    BottomNavigationView navigationView;
    @BindView(R.id.text_toolTitle_main)
    TextView text_toolbar;//标题

    @BindView(R.id.main_toolbar)
    Toolbar toolbar;

    //Fragment集合
    List<Fragment> fragments;
    /**
     * The order, message and account fields hold the same instances as fragments, at indexes 0, 1
     * and 2.
     */
    OrderFragment orderFragment;
    MessageFragment messageFragment;
    AccountFragment accountFragment;
    StationFragment stationFragment;
    //当前Fragment
    private int currentIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void lazyLoad() {

    }

    //按返回键时候判断是否退出应用
    private long lastBackPressTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // lastBackPressTime starts at 0, so the first press always takes this branch and only
            // shows the message. For example, presses at t and t+1500 ms exit, while presses at t
            // and t+2500 ms each show the message again.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                showMessage("再按一次退出程序");
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            // Returning true consumes the back key, so the default back handling never runs for
            // it.
            return true;
        }
        // Keys other than a back press go to the default handling.
        return super.onKeyDown(keyCode, event);

    }


    //底部导航选中监听
    private BottomNavigationView.OnNavigationItemSelectedListener navigationListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // Each index here must match the order set in initFragments. Ids not listed return
            // false, so the bar does not mark that item as selected.
            switch (item.getItemId()) {
                case R.id.navigation_order:
                    switchFragment(0);//0的位置是预订
                    //标题设置
                    text_toolbar.setText(SpUtils.getValue("scenicName", "").toString());
                    return true;
                case R.id.navigation_message:
                    switchFragment(1);//1的位置是消息
                    //标题设置
                    text_toolbar.setText("消息");
                    return true;
                case R.id.navigation_account:
                    switchFragment(2);//2的位置是个人的
                    text_toolbar.setText("个人");
                    return true;
            }
            return false;
        }
    };


    @Override
    protected void initView() {
        BottomNavUtils.disableShiftMode(navigationView);
        //设置底部导航的监听
        navigationView.setOnNavigationItemSelectedListener(navigationListener);
    }


    /**
     * The list must exist before switchFragment(0), which reads from it. currentIndex starts at 0,
     * so this first call hides the order fragment and then adds and shows that same fragment.
     */
    @Override
    protected void initData() {

        //初始化所有fragment
        initFragments();
        //显示第一个fragment
        switchFragment(0);//0的fragment是order
        //初始化标题
        text_toolbar.setText(SpUtils.getValue("scenicName", "").toString());

    }


    /**
     * fragment 初始化
     */
    private void initFragments() {
        orderFragment = new OrderFragment();
        messageFragment = new MessageFragment();
        accountFragment = new AccountFragment();
        fragments = new ArrayList<>();
        fragments.add(orderFragment);
        fragments.add(messageFragment);
        fragments.add(accountFragment);
    }


    /**
     * 切换显示的fragment
     *
     * @param index 要显示的fragment位置
     */
    private void switchFragment(int index) {

        //获取fragment管理器
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        //要显示Fragment
        Fragment showFragment = fragments.get(index);
        // The fragment to hide is read before currentIndex moves to index. If these two lines were
        // swapped, the new fragment would be hidden and then shown, and the old one would stay
        // visible.
        Fragment currentFragment = fragments.get(currentIndex);
        currentIndex = index;
        transaction.hide(currentFragment);//隐藏当前Fragment

        //添加fragment
        if (!showFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(showFragment).commit();
            // The fragment is added to frame_layout only once; later switches just hide and show
            // it.
            transaction.add(R.id.frame_layout, showFragment);
        }
        //显示
        transaction.show(showFragment);
        //提交
        transaction.commitAllowingStateLoss();
    }

}
