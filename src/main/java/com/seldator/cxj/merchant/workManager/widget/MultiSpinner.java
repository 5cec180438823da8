package com.seldator.cxj.merchant.workManager.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Spinner-like field for picking several options. A tap opens a dialog with a checkbox per entry of
 * the data list (labelled by the entry's toString()); on confirm the checked entries are shown joined
 * by "," and reported to the SelectionListener as a set of Integer positions in the data list.
 */
public class MultiSpinner extends LinearLayout {

    private final TextView tvText;
    private String title;
    /** Text shown while nothing is checked, as given to setText. */
    private String defaultText = "";
    private List<?> dataList = Collections.emptyList();
    /** Checked positions, kept in ascending order. */
    private final Set<Object> checkedSet = new LinkedHashSet<>();
    private SelectionListener selectionListener;

    public MultiSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        tvText = new TextView(context);
        TextView tvArrow = new TextView(context);
        tvArrow.setText("▼");
        addView(tvText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(tvArrow);
        setOnClickListener(v -> showDialog());
    }

    /** Sets the title of the selection dialog. */
    public void setTitle(String title) {
        this.title = title;
    }

    /** Sets the text shown while nothing is checked. */
    public void setText(String text) {
        defaultText = text == null ? "" : text;
        tvText.setText(defaultText);
    }

    /** Returns the shown text: the checked labels joined by ",", or the setText text when none. */
    public String getText() {
        return tvText.getText().toString();
    }

    /** Sets the options; their positions are the values in the checked set. */
    public void setDataList(List<?> dataList) {
        this.dataList = dataList == null ? Collections.emptyList() : dataList;
        checkedSet.clear();
        updateText();
    }

    /**
     * Checks the given Integer positions without notifying the listener; positions outside the
     * data list are ignored.
     */
    public void setCheckedSet(Set<Object> checked) {
        checkedSet.clear();
        for (int i = 0; i < dataList.size(); i++) {
            if (checked != null && checked.contains(i)) {
                checkedSet.add(i);
            }
        }
        updateText();
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    private void showDialog() {
        final String[] labels = new String[dataList.size()];
        final boolean[] checked = new boolean[labels.length];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(dataList.get(i));
            checked[i] = checkedSet.contains(i);
        }
        new AlertDialog.Builder(getContext())
                .setTitle(title)
                .setMultiChoiceItems(labels, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton("确定", (dialog, which) -> {
                    checkedSet.clear();
                    for (int i = 0; i < checked.length; i++) {
                        if (checked[i]) {
                            checkedSet.add(i);
                        }
                    }
                    updateText();
                    if (selectionListener != null) {
                        selectionListener.onSelectionChanged(new LinkedHashSet<>(checkedSet));
                        selectionListener.onCheckedItemsChanged(new LinkedHashSet<>(checkedSet));
                        selectionListener.onSelectedTextChanged(getText());
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void updateText() {
        List<String> labels = new ArrayList<>();
        for (Object position : checkedSet) {
            labels.add(String.valueOf(dataList.get((Integer) position)));
        }
        tvText.setText(labels.isEmpty() ? defaultText : TextUtils.join(",", labels));
    }

    /**
     * Told after the user confirms the dialog. onSelectionChanged and onCheckedItemsChanged both get
     * the checked Integer positions; implement whichever is needed.
     */
    public interface SelectionListener {
        default void onSelectionChanged(Set<Object> selectedItems) {}

        default void onCheckedItemsChanged(Set<Object> indicies) {}

        /** Gets the text now shown by the spinner. */
        default void onSelectedTextChanged(String str) {}
    }
}
