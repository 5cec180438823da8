package com.seldator.cxj.merchant.workManager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText for long text placed inside a ScrollView: while its own text can scroll, it keeps the
 * parent ScrollView from taking the touch, so a drag scrolls the text rather than the page.
 */
public class EditTextWithScrollView extends AppCompatEditText {

    public EditTextWithScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ViewParent parent = getParent();
        if (parent != null && (canScrollVertically(1) || canScrollVertically(-1))) {
            int action = event.getActionMasked();
            boolean touching = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
            parent.requestDisallowInterceptTouchEvent(touching);
        }
        return super.onTouchEvent(event);
    }
}
