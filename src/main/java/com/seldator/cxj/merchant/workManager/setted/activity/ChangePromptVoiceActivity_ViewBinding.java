/*
 * Connects the activity to its layout: the constructor looks up each required view by id, casts
 * it, and stores it in the activity's fields. It then puts debounced click listeners on the back
 * and confirm views, and both forward to the activity's onClick. unbind reverses this by nulling
 * the fields and detaching the listeners; a second call throws because target is already cleared.
 */
package com.seldator.cxj.merchant.workManager.setted.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;

public class ChangePromptVoiceActivity_ViewBinding implements Unbinder {
  private ChangePromptVoiceActivity target;

  private View viewBack;

  private View viewConfirm;

  @UiThread
  public ChangePromptVoiceActivity_ViewBinding(ChangePromptVoiceActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePromptVoiceActivity_ViewBinding(final ChangePromptVoiceActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.spinner_prompt_voice_type = Utils.findRequiredViewAsType(source, R.id.spinner_prompt_voice_type, "field 'spinner_prompt_voice_type'", Spinner.class);
    target.et_prompt_voice_content = Utils.findRequiredViewAsType(source, R.id.et_prompt_voice_content, "field 'et_prompt_voice_content'", EditText.class);
    target.tv_tips_voice_content = Utils.findRequiredViewAsType(source, R.id.tv_tips_voice_content, "field 'tv_tips_voice_content'", TextView.class);
    target.spinner_prompt_voice_status = Utils.findRequiredViewAsType(source, R.id.spinner_prompt_voice_status, "field 'spinner_prompt_voice_status'", Spinner.class);
    target.et_singleDevice = Utils.findRequiredViewAsType(source, R.id.et_singleDevice, "field 'et_singleDevice'", EditText.class);
    target.tv_count_editText = Utils.findRequiredViewAsType(source, R.id.tv_count_editText, "field 'tv_count_editText'", TextView.class);
    // The view is kept in a field so unbind can later detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap does not run
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_prompt_voice_change, "method 'onClick'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePromptVoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so any later unbind hits the check above and
    // throws.
    this.target = null;

    target.tv_title = null;
    target.spinner_prompt_voice_type = null;
    target.et_prompt_voice_content = null;
    target.tv_tips_voice_content = null;
    target.spinner_prompt_voice_status = null;
    target.et_singleDevice = null;
    target.tv_count_editText = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
