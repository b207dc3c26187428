/*
 * Stand-in for com.bigkoo.pickerview.OptionsPickerView of Android-PickerView 2.x (Bigkoo, jcenter only,
 * not served here): a picker of one option from a first list and, linked to it, one from the matching
 * second list; 确定 passes the chosen positions to the OnOptionsSelectListener.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.view.BasePickerView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker firstWheel;
    private final NumberPicker secondWheel;
    private List<T> options1Items;
    private List<? extends List<T>> options2Items;
    private OnOptionsSelectListener optionsSelectListener;

    public OptionsPickerView(Context context) {
        super(context);
        firstWheel = addWheel();
        secondWheel = addWheel();
        firstWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(secondWheel, secondItems(newVal));
            }
        });
    }

    public void setPicker(List<T> options1Items, List<? extends List<T>> options2Items, boolean linkage) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        fill(firstWheel, options1Items);
        fill(secondWheel, secondItems(0));
    }

    public void setCyclic(boolean cyclic) {
        firstWheel.setWrapSelectorWheel(cyclic);
        secondWheel.setWrapSelectorWheel(cyclic);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.optionsSelectListener = listener;
    }

    private List<T> secondItems(int first) {
        return options2Items != null && first < options2Items.size() ? options2Items.get(first) : null;
    }

    private static void fill(NumberPicker wheel, List<?> items) {
        int count = items == null ? 0 : items.size();
        String[] labels = new String[Math.max(1, count)];
        labels[0] = "";
        for (int i = 0; i < count; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(0);
    }

    @Override
    protected void onSubmit() {
        if (optionsSelectListener != null) {
            optionsSelectListener.onOptionsSelect(firstWheel.getValue(), secondWheel.getValue(), 0);
        }
    }

    public interface OnOptionsSelectListener {

        void onOptionsSelect(int options1, int option2, int options3);
    }
}
