package com.seldator.cxj.merchant.workManager.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Amount picker: a "-" button, an editable number and a "+" button. The amount starts at 1 and is
 * kept between 1 and the goods storage; every change is reported to the OnAmountChangeListener.
 */
public class AmountView extends LinearLayout {

    private int amount = 1;
    /** Upper limit of the amount; no limit until setGoods_storage is called. */
    private int goods_storage = Integer.MAX_VALUE;
    private OnAmountChangeListener listener;
    private final EditText etAmount;

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        Button btnDecrease = createButton(context, "-");
        etAmount = new EditText(context);
        etAmount.setInputType(InputType.TYPE_CLASS_NUMBER);
        etAmount.setGravity(Gravity.CENTER);
        etAmount.setMinEms(2);
        etAmount.setText(String.valueOf(amount));
        Button btnIncrease = createButton(context, "+");
        addView(btnDecrease);
        addView(etAmount);
        addView(btnIncrease);

        // The buttons only change the text; the watcher below clamps it and reports the change.
        btnDecrease.setOnClickListener(v -> showAmount(clamp((long) amount - 1)));
        btnIncrease.setOnClickListener(v -> showAmount(clamp((long) amount + 1)));
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field is left alone while the user types; the last amount stays.
                if (s.length() == 0) {
                    return;
                }
                long typed;
                try {
                    typed = Long.parseLong(s.toString());
                } catch (NumberFormatException e) {
                    typed = Long.MAX_VALUE;
                }
                int value = clamp(typed);
                if (!String.valueOf(value).equals(s.toString())) {
                    // Rewriting the text calls this watcher again with the clamped value.
                    showAmount(value);
                    return;
                }
                if (value != amount) {
                    amount = value;
                    if (listener != null) {
                        listener.onAmountChange(AmountView.this, amount);
                    }
                }
            }
        });
    }

    /** Sets the largest amount that can be picked; a larger current amount is lowered to it. */
    public void setGoods_storage(int goods_storage) {
        this.goods_storage = goods_storage;
        if (amount > goods_storage) {
            showAmount(clamp(amount));
        }
    }

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        this.listener = listener;
    }

    private int clamp(long value) {
        return (int) Math.max(1, Math.min(value, goods_storage));
    }

    private void showAmount(int value) {
        etAmount.setText(String.valueOf(value));
        etAmount.setSelection(etAmount.length());
    }

    private static Button createButton(Context context, String text) {
        Button button = new Button(context);
        button.setText(text);
        button.setMinWidth(0);
        button.setMinimumWidth(0);
        return button;
    }

    public interface OnAmountChangeListener {
        /** Called with this view and the new amount after the user changes it. */
        void onAmountChange(View view, int amount);
    }
}
