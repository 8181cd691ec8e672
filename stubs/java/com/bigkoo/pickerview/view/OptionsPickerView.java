/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: up to three
 * linked wheels (level 2 lists the entries of the level-1 choice, level 3 those of the level-2
 * choice); submit hands the three positions to the listener.
 */
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        wheels[1].setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wheels[2].setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        select(0, 0, 0);
    }

    public void setSelectOptions(int option1) {
        select(option1, 0, 0);
    }

    private void select(int option1, int option2, int option3) {
        setWheel(0, labels(items1), option1);
        int first = wheels[0].getValue();
        setWheel(1, labels(items2 == null ? null : at(items2, first)), option2);
        List<List<T>> thirds = items3 == null ? null : at(items3, first);
        setWheel(2, labels(thirds == null ? null : at(thirds, wheels[1].getValue())), option3);
    }

    @Override
    protected void onWheelChanged(int level) {
        select(wheels[0].getValue(), level == 0 ? 0 : wheels[1].getValue(), level == 2 ? wheels[2].getValue() : 0);
        if (options.optionsSelectChangeListener != null) {
            options.optionsSelectChangeListener.onOptionsSelectChanged(
                    wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue());
        }
    }

    @Override
    protected void returnData(View submit) {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(
                    wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue(), submit);
        }
    }

    private static <E> E at(List<E> list, int index) {
        return index < list.size() ? list.get(index) : null;
    }

    private static String[] labels(List<?> items) {
        if (items == null) {
            return new String[0];
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            Object item = items.get(i);
            // An Integer shows as plain decimal here, so 7 becomes "7", and a null item shows as
            // "null". The library's wheel pads integers 0 to 9 with a zero ("07") and shows null
            // as empty.
            labels[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        return labels;
    }
}
