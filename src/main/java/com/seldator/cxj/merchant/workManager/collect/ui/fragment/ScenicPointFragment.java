/*
 * Lists the points of one scenic area, each with an icon picked by point type, and opens the map
 * screen for a tapped point. It follows the same flow as the line list. onViewCreated sets up the
 * list, adapter, presenter, scenicId, token and a new CompositeDisposable. Each onResume registers
 * a new ScenicObserver and requests the area's geography, and scenicListener rebuilds geogList
 * from the points in the reply. Unlike the line list, every row can be opened, and the composite
 * is disposed in onDestroyView rather than in onDestroy.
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
import com.seldator.cxj.merchant.workManager.collect.ui.EditMessageListActivity;
import com.seldator.cxj.merchant.workManager.collect.ui.MapConfirmActivity;
import com.seldator.cxj.merchant.workManager.widget.MyContentLinearLayoutManager;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import contract.GeogListContract;

public class ScenicPointFragment extends Fragment implements GeogListContract.View, ScenicLineAdapter.ItemClickListener {
    EditMessageListActivity messageActivity;
    View rootView;
    int scenicId;
    CompositeDisposable disposables;
    /**
     * The adapter is given this exact list instance and the listener refills it in place, so it is
     * mutated rather than reassigned.
     */
    List<GeogListData> geogList = new ArrayList<>();
    GeogListContract.Presenter presenter;
    RecyclerView recyclerView;
    ScenicLineAdapter adapter;
    String token;

    @Override
    public void onItemClick(View view, int position) {
        // Points get no coordinate check: every row opens MapConfirmActivity with its id and
        // geogType "geogPoint".
        int id=geogList.get(position).getId();
        startActivity(new Intent(getActivity(),MapConfirmActivity.class)
                .putExtra("id",id).putExtra("geogType","geogPoint"));
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached in rootView and reused across view recreation, so it is
        // inflated only once.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        // A reused rootView is detached from any earlier parent, because returning a view that
        // still has a parent makes the framework throw when it adds the view.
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
        // This is the same layout as the line list, which is why onViewCreated looks up the
        // rcy_scenicLine list.
        return R.layout.fragment_scenic_line;
    }

    @Override
    public void onViewStop() {

    }


    @Override
    public void onResume() {
        super.onResume();
        // A new observer is made on every resume, so each return to the fragment reloads the
        // points.
        ScenicObserver scenicObserver=new ScenicObserver();
        disposables.add(scenicObserver);
        scenicObserver.setListener(this.scenicListener);
        HashMap<String, Object> params=new HashMap<>();
        params.put("scenicId", scenicId);
        presenter.getGeogByScenic(token,params,scenicObserver);
    }

    @Override
    public void onDestroyView() {
        // Disposes the observers registered while this view was alive. onViewCreated builds a new
        // composite, so a recreated view registers into a fresh one. The null check covers a view
        // destroyed before onViewCreated assigned the field.
        if (disposables != null) {
            disposables.dispose();
        }
        super.onDestroyView();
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
            // Clearing first keeps repeated resumes from stacking duplicate rows.
            geogList.clear();
            List<ScenicData.DataBean.PointsBean> pointList=scenicData.getData().getPoints();
            // The icons are indexed by point type minus one, so the order of this array is tied to
            // the case labels below. Type 1 uses imgType[0] and type 16 uses imgType[15].
            int[] imgType={R.mipmap.geog_location,R.mipmap.catering_location,R.mipmap.accommodation_location,R.mipmap.shop_location,
                    R.mipmap.recreation_location,R.mipmap.exit_location,R.mipmap.park_location,R.mipmap.tolite_location,
                    R.mipmap.tour_bus_location,R.mipmap.police_location,R.mipmap.cable_bus_location,R.mipmap.wharf_location,
                    R.mipmap.sell_location,R.mipmap.hospital_location,R.mipmap.visitor_location,R.mipmap.bus_station_location};
            for(int i=0;i<pointList.size();i++){
                GeogListData item=new GeogListData();
                item.setId(pointList.get(i).getId());
                // A type outside 1 to 16 matches no case, so setImg is never called for that row
                // and it keeps the image GeogListData starts with. For example, type 5 selects
                // imgType[4], the fifth icon.
                switch (pointList.get(i).getType()){
                    case 1: item.setImg(imgType[0]);
                        break;

                    case 2: item.setImg(imgType[1]);
                        break;

                    case 3: item.setImg(imgType[2]);
                        break;

                    case 4: item.setImg(imgType[3]);
                        break;

                    case 5: item.setImg(imgType[4]);
                        break;

                    case 6: item.setImg(imgType[5]);
                        break;

                    case 7: item.setImg(imgType[6]);
                        break;

                    case 8: item.setImg(imgType[7]);
                        break;

                    case 9: item.setImg(imgType[8]);
                        break;

                    case 10: item.setImg(imgType[9]);
                        break;

                    case 11: item.setImg(imgType[10]);
                        break;

                    case 12: item.setImg(imgType[11]);
                        break;

                    case 13: item.setImg(imgType[12]);
                        break;

                    case 14: item.setImg(imgType[13]);
                        break;

                    case 15: item.setImg(imgType[14]);
                        break;

                    case 16: item.setImg(imgType[15]);
                        break;
                }
                item.setName(pointList.get(i).getName());
                geogList.add(item);
            }
            // The adapter holds geogList itself, so one full notify shows the rebuilt rows.
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onFailure(String errorMsg) {
            // getContext() returns null once the fragment is detached, so a failure that arrives
            // late shows nothing.
            if (getContext() != null) {
                Toast.makeText(getContext(), errorMsg, Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * This does nothing; request failures reach the user through scenicListener.onFailure instead.
     */
    @Override
    public void showToast(String toast) {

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
        // getInt gives 0 when the scenicId key is absent, and getArguments() has to return a
        // bundle.
        scenicId=getArguments().getInt("scenicId");
        token= (String) SpUtils.getValue("token","");
        // No earlier composite is disposed here because onDestroyView already disposed it when the
        // last view went away.
        disposables=new CompositeDisposable();
    }
}
