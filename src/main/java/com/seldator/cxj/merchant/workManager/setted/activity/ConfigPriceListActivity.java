/*
 * Shows the merchant's price entries in a list. The list is reloaded from the presenter each time
 * the screen resumes, and tapping an entry opens an edit screen for it. initViews creates the
 * presenter, the disposable container and the adapter over the shared priceList. onResume empties
 * that list and calls loadPriceList, whose observer callback appends the reply and refreshes the
 * adapter. The adapter holds this same list instance, so clearing and refilling priceList is what
 * changes the rows; the field is never reassigned.
 */
package com.seldator.cxj.merchant.workManager.setted.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.workManager.setted.adapter.PriceListAdapter;
import com.seldator.cxj.merchant.workManager.setted.contract.PriceObserver;
import com.seldator.cxj.merchant.workManager.setted.contract.PricePresenterImpl;
import com.seldator.cxj.merchant.workManager.setted.contract.SettledPriceContract;
import com.seldator.cxj.merchant.workManager.setted.data.ScenicPriceInfo;
import com.seldator.cxj.merchant.workManager.widget.EmptyRecycleView;

import io.reactivex.disposables.CompositeDisposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ConfigPriceListActivity extends BaseActivity implements PriceListAdapter.OnManageListener, View.OnClickListener {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rcy_emptyRcy_configItem)
    EmptyRecycleView emptyRcy;
    @BindView(R.id.tv_emptyText)
    TextView iv_emptyImg;

    PriceListAdapter adapter;
    /**
     * Shared with the adapter and passed whole to the edit screen, so it must stay this one
     * ArrayList instance.
     */
    List<ScenicPriceInfo.Data> priceList = new ArrayList<>();
    CompositeDisposable disposable;
    SettledPriceContract.PricePresenter presenter;

    /**
     * Accepts a reply only when code is 1 and data is non-null. Any other reply is dropped without
     * a message, while a request failure shows its text as a toast.
     */
    PriceObserver.PriceObserverCallback priceListCallback = new PriceObserver.PriceObserverCallback() {
        @Override
        public void onSuccess(ScenicPriceInfo bean) {
            if(bean.getCode()==1 && bean.getData()!=null) {
                priceList.clear();
                priceList.addAll(bean.getData());
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onFailure(String msg) {
            showToast(msg);
        }
    };

    /**
     * Needs disposable and presenter from initViews. The token read from preferences falls back to
     * an empty string. The observer joins the composite before the request starts, so it is
     * tracked from the first emission.
     */
    void loadPriceList(){
        String token = (String)SpUtils.getValue("token","");
        PriceObserver priceObserver = new PriceObserver();
        disposable.add(priceObserver);
        priceObserver.setCallback(priceListCallback);
        presenter.queryScenicPrice(token,priceObserver);
    }

    @Override
    public void onManage(ScenicPriceInfo.Data data) {
        Intent intent = new Intent(this,ChangePriceActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("priceInfo",data);
        bundle.putSerializable("infoList",(Serializable)priceList);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing first stops entries from being appended twice when the screen returns from the
        // edit screen and reloads.
        priceList.clear();
        adapter.notifyDataSetChanged();
        loadPriceList();
    }

    @Override
    protected void onDestroy() {
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_config_item_list;
    }

    @Override
    protected void initData() {
        tv_title.setText("价格模板列表");
    }

    @Override
    protected void initViews() {
        disposable = new CompositeDisposable();
        presenter = new PricePresenterImpl();
        emptyRcy.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PriceListAdapter(this,priceList);
        emptyRcy.setAdapter(adapter);
        emptyRcy.setEmptyView(iv_emptyImg);
        adapter.setListener(this);
    }

    @Override
    protected void initListener() {

    }

    @OnClick({
            R.id.iv_back
    })
    @Override
    public void onClick(View v) {
        finish();
    }

}
