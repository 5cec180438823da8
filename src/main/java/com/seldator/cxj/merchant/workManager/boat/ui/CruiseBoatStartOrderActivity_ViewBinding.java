/*
 * Binds CruiseBoatStartOrderActivity's title, order number, deposit and boat number input fields
 * by id, and routes the back and start buttons to its onClick through debouncing listeners. It
 * keeps the two clickable views so that unbind can detach their listeners.
 */
package com.seldator.cxj.merchant.workManager.boat.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;

public class CruiseBoatStartOrderActivity_ViewBinding implements Unbinder {
	private CruiseBoatStartOrderActivity target;

	private View backView;
	private View startView;

	@UiThread
	public CruiseBoatStartOrderActivity_ViewBinding(CruiseBoatStartOrderActivity target) {
		// Looks up views under the window's decor view, so the content layout must already be set.
		// Otherwise the required lookups throw.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public CruiseBoatStartOrderActivity_ViewBinding(final CruiseBoatStartOrderActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType throws if the id is missing or the view has another type, and the
		// quoted text names the field in that error.
		target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
		target.tv_orderNum = Utils.findRequiredViewAsType(source, R.id.tv_boat_crash_order_number, "field 'tv_orderNum'", TextView.class);
		target.tv_prePay = Utils.findRequiredViewAsType(source, R.id.tv_boat_crash_order_pre_pay, "field 'tv_prePay'", TextView.class);
		target.et_boatNum = Utils.findRequiredViewAsType(source, R.id.et_crash_order_boat_number, "field 'et_boatNum'", EditText.class);
		view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
		backView = view;
		// DebouncingOnClickListener filters out rapid repeat clicks before they reach onClick.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_boat_crash_order_start, "method 'onClick'");
		startView = view;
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
		CruiseBoatStartOrderActivity target = this.target;
		// Clearing target first makes a second unbind throw rather than run twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tv_title = null;
		target.tv_orderNum = null;
		target.tv_prePay = null;
		target.et_boatNum = null;

		// Removing the listeners ensures the views no longer reference the activity.
		backView.setOnClickListener(null);
		backView = null;
		startView.setOnClickListener(null);
		startView = null;
	}
}
