/*
 * Binds the verifier screen's title text view and list view into the activity's fields, and unbind
 * clears them again.
 */
package com.seldator.cxj.merchant.workManager.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;

public class VerifierManagerActivity_ViewBinding implements Unbinder {
  private VerifierManagerActivity target;

  @UiThread
  public VerifierManagerActivity_ViewBinding(VerifierManagerActivity target) {
    // Uses the window's decor view as the search root, so it must be called after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifierManagerActivity_ViewBinding(VerifierManagerActivity target, View source) {
    this.target = target;

    // Throws if either id is missing or the view has the wrong class, with the quoted field name
    // in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.rcy_verifier = Utils.findRequiredViewAsType(source, R.id.rcy_verifier, "field 'rcy_verifier'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifierManagerActivity target = this.target;
    // Nulling target on the first call makes a repeated unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rcy_verifier = null;
  }
}
