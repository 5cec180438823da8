/*
 * Binds CruiseBoatStationListActivity's title, site list and SearchView by id, and routes five
 * clickable views to its onClick through debouncing listeners. It keeps those five views so that
 * unbind can remove their listeners and drop the references.
 */
package com.seldator.cxj.merchant.workManager.boat.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;

public class CruiseBoatStationListActivity_ViewBinding implements Unbinder {
	private CruiseBoatStationListActivity target;

	private View backView;
	/**
	 * This field holds the tv_search_boat button view, not the activity's SearchView field of the
	 * same name.
	 */
	private View searchView;
	private View scanView;
	private View allUpView;
	private View allDownView;

	@UiThread
	public CruiseBoatStationListActivity_ViewBinding(CruiseBoatStationListActivity target) {
		// Uses the window's decor view as the root, so the layout must be set before binding or
		// the required lookups throw.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public CruiseBoatStationListActivity_ViewBinding(final CruiseBoatStationListActivity target, View source) {
		this.target = target;

		View view;
		target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
		target.rcy_boat_site_list = Utils.findRequiredViewAsType(source, R.id.rcy_boat_site_list, "field 'rcy_boat_site_list'", RecyclerView.class);
		// Binds to the activity's SearchView field, which is a different object from this class's
		// private searchView.
		target.searchView = Utils.findRequiredViewAsType(source, R.id.search_boat, "field 'searchView'", SearchView.class);
		view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
		backView = view;
		// Each of the five listeners forwards the clicked view to the same onClick, which switches
		// on the view id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_search_boat, "method 'onClick'");
		searchView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_scan2openBoat, "method 'onClick'");
		scanView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_all_boat_up, "method 'onClick'");
		allUpView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_all_boat_down, "method 'onClick'");
		allDownView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	@CallSuper
	@Override
	public void unbind() {
		CruiseBoatStationListActivity target = this.target;
		// Clearing target first makes a repeated unbind fail fast rather than touch views that
		// have already been released.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tv_title = null;
		target.rcy_boat_site_list = null;
		target.searchView = null;

		// Removing each listener ensures the clickable views no longer reference the activity
		// through their click handlers.
		backView.setOnClickListener(null);
		backView = null;
		searchView.setOnClickListener(null);
		searchView = null;
		scanView.setOnClickListener(null);
		scanView = null;
		allUpView.setOnClickListener(null);
		allUpView = null;
		allDownView.setOnClickListener(null);
		allDownView = null;
	}
}
