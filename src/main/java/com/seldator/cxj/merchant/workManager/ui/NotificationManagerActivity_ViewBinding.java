/*
 * Binds NotificationManagerActivity's title and rcy_notification fields to their views by id and
 * fails on a missing or mistyped view. unbind clears both fields once and throws if called again.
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

public class NotificationManagerActivity_ViewBinding implements Unbinder {
  private NotificationManagerActivity target;

  @UiThread
  public NotificationManagerActivity_ViewBinding(NotificationManagerActivity target) {
    // Searches for the views under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationManagerActivity_ViewBinding(NotificationManagerActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.rcy_notification = Utils.findRequiredViewAsType(source, R.id.rcy_notification, "field 'rcy_notification'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationManagerActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rcy_notification = null;
  }
}
