/*
 * Lists the lines of one scenic area and opens a map screen for a tapped line. onViewCreated
 * builds the list, adapter, presenter and a new CompositeDisposable, and reads scenicId and token.
 * Each onResume then creates a ScenicObserver, adds it to that composite and asks the presenter
 * for the area's geography. The shared scenicListener turns the reply into GeogListData rows in
 * geogList, which is the same list the adapter holds, and refreshes the list. onDestroy disposes
 * the composite, and a tap opens MapConfirmActivity only for a row flagged as having coordinates.
 */
package com.seldator.cxj.merchant.workManager.collect.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.seldator.cxj.merchant.R;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.workManager.collect.adapter.ScenicLineAdapter;
import com.seldator.cxj.merchant.workManager.collect.data.GeogListData;
import com.seldator.cxj.merchant.workManager.collect.data.ScenicData;
import com.seldator.cxj.merchant.workManager.collect.presenter.CustomObserver.ScenicObserver;
import com.seldator.cxj.merchant.workManager.collect.presenter.GeogListPresenter;
import com.seldator.cxj.merchant.workManager.collect.ui.MapConfirmActivity;
import com.seldator.cxj.merchant.workManager.widget.MyContentLinearLayoutManager;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import contract.GeogListContract;

public class ScenicLineFragment extends Fragment implements GeogListContract.View, ScenicLineAdapter.ItemClickListener {
    View rootView;
    int scenicId;
    CompositeDisposable disposables;
    /**
     * The adapter is given this exact list instance and the listener clears and refills it in
     * place; assigning a new list here would leave the adapter showing the old one.
     */
    List<GeogListData> geogList = new ArrayList<>();
    GeogListContract.Presenter presenter;
    RecyclerView recyclerView;
    ScenicLineAdapter adapter;
    String token;
    String lineTitle;

    @Override
    public void onItemClick(View view, int position) {
        // lineLength is used as a flag that scenicListener sets: 1 when the line geometry has more
        // than one coordinate, 0 otherwise. For example, a line with a single coordinate gets 0,
        // so the tap only shows a toast and no map is opened.
        if(geogList.get(position).getLineLength()!=1){ //线路无坐标集
            Toast.makeText(getContext(), "线路坐标集为空", Toast.LENGTH_SHORT).show();
            return;
        }
        int id=geogList.get(position).getId();
        // The extras are the row id and geogType "geogLine"; ScenicPointFragment opens the same
        // activity with "geogPoint".
        startActivity(new Intent(getContext(),MapConfirmActivity.class)
                .putExtra("id",id).putExtra("geogType","geogLine"));
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept in rootView and reused when the fragment's view is recreated,
        // so inflation happens only once.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        // A reused rootView may still be attached to its earlier parent, and the framework throws
        // when it adds a view that already has a parent, so the view is detached first.
        ViewGroup vg = (ViewGroup) rootView.getParent();
        if (vg != null) {
            vg.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onViewDetach() {

    }

    public int getLayoutId() {
        return R.layout.fragment_scenic_line;
    }

    @Override
    public void onViewStop() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This also disposes every ScenicObserver that onResume added over the fragment's life.
        disposables.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new observer is made on every resume, so coming back to the fragment reloads the list,
        // and each observer stays in disposables until the composite is disposed.
        ScenicObserver scenicObserver=new ScenicObserver();
        disposables.add(scenicObserver);
        scenicObserver.setListener(this.scenicListener);
        HashMap<String, Object> params=new HashMap<>();
        params.put("scenicId", scenicId);
        // onViewCreated runs before onResume in the fragment lifecycle, so scenicId, token,
        // presenter and disposables are already set when this request goes out.
        presenter.getGeogByScenic(token,params,scenicObserver);
    }

    @Override
    public void onViewPause() {

    }

    @Override
    public void onRefresh() {

    }

    ScenicObserver.ScenicListener scenicListener=new ScenicObserver.ScenicListener() {
        @Override
        public void onSuccess(ScenicData scenicData) {
            // Clearing first keeps a repeated resume from appending duplicate rows.
            geogList.clear();
            List<ScenicData.DataBean.LinesBean> lineList=scenicData.getData().getLines();
            for(int i=0;i<lineList.size();i++){
                GeogListData item=new GeogListData();
                item.setId(lineList.get(i).getId());
                item.setName(lineList.get(i).getName());
                // A missing lineGeom and a geometry with zero or one coordinate both give
                // lineLength 0, and two or more coordinates give 1. For example, 3 coordinates
                // give 1.
                if(lineList.get(i).getLineGeom()!=null){
                    //判断线路是否有坐标集。
                    if(lineList.get(i).getLineGeom().getCoordinates().size()>1){
                        item.setLineLength(1);
                    }else {
                        item.setLineLength(0);
                    }
                }else {
                    item.setLineLength(0);
                }

                // Every line row uses the same line icon.
                item.setImg(R.mipmap.line);
                geogList.add(item);
            }
            // The adapter holds geogList itself, so a full notify is enough to show the rebuilt
            // rows.
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onFailure(String errorMsg) {
            showToast(errorMsg);
        }
    };

    @Override
    public void showToast(String toast) {
        // Null messages produce no toast.
        if (toast != null) {
            Toast.makeText(getContext(), toast, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView=view.findViewById(R.id.rcy_scenicLine);
        adapter=new ScenicLineAdapter(getContext(),geogList);
        recyclerView.setLayoutManager(new MyContentLinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setListener(this);
        presenter=new GeogListPresenter(this);
        // getInt returns 0 when the arguments hold no scenicId key, but the arguments bundle
        // itself has to be present.
        scenicId=getArguments().getInt("scenicId");
        token= (String) SpUtils.getValue("token","");
        // Any composite left from an earlier view is disposed before a new one replaces it, so the
        // observers registered by that view are dropped.
        if (disposables != null) {
            disposables.dispose();
        }
        disposables=new CompositeDisposable();
    }
}
