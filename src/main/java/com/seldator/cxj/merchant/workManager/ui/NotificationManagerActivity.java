/*
 * Lists station notifications in a vertical RecyclerView. initView attaches a NotificationAdapter
 * over the notifications list. initData then fills that same list with seven locally built entries
 * and refreshes the adapter once.
 */
package com.seldator.cxj.merchant.workManager.ui;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.cxj.merchant.workManager.adapter.NotificationAdapter;
import com.seldator.cxj.merchant.workManager.data.NotificationInfo;

import java.util.ArrayList;
import java.util.List;

public class NotificationManagerActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.rcy_notification)
    RecyclerView rcy_notification;
    NotificationAdapter adapter;
    List<NotificationInfo> notifications = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_station_notification;
    }

    @Override
    protected void initData() {
        title.setText("发布通知");
        // Even indices 0, 2, 4 and 6 become notice entries, and odd ones become promotion entries
        // whose text includes i. The time is i*10 as a string, so i=3 gives a promotion containing
        // 3 with time "30".
        for(int i=0;i<7;i++){
            NotificationInfo notificationInfo = new NotificationInfo();
            if(i%2==0){
                notificationInfo.setTitle("通知");
                notificationInfo.setContent("景点游客较多,请暂缓前往观光");
            }else{
                notificationInfo.setTitle("活动消息");
                notificationInfo.setContent("悠途共享观光车限时"+i+"折优惠");
            }

            notificationInfo.setTime(String.valueOf(i*10));
            notifications.add(notificationInfo);

        }
        // Needs the adapter from initView; one refresh after the loop covers all seven additions.
        adapter.notifyDataSetChanged();

    }

    @Override
    protected void initView() {
        rcy_notification.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NotificationAdapter(this,notifications);
        rcy_notification.setAdapter(adapter);

    }

    @Override
    protected void initListener() {

    }
}
