/*
 * Stand-in for the Android-PickerView library (not served by any registry here): a dialog with
 * one to three linked wheels filled by setPicker. The second column lists the items that belong
 * to the first column's choice, the third those of the first two. Items show their
 * IPickerViewData text, else toString(). Submit (or returnData()) hands the chosen positions
 * to the select listener.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private WheelView mWheel1;
    private WheelView mWheel2;
    private WheelView mWheel3;
    private List<T> mOptions1;
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        initViews();
    }

    @Override
    protected View createWheels() {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        mWheel1 = newWheel();
        mWheel2 = newWheel();
        mWheel3 = newWheel();
        mWheel1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                mWheel2.setCurrentItem(0);
                mWheel3.setCurrentItem(0);
                linkSecond();
            }
        });
        mWheel2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                mWheel3.setCurrentItem(0);
                linkThird();
            }
        });
        for (WheelView wheel : new WheelView[]{mWheel1, mWheel2, mWheel3}) {
            row.addView(wheel, new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        mWheel2.setVisibility(View.GONE);
        mWheel3.setVisibility(View.GONE);
        return row;
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items,
                          List<List<List<T>>> options3Items) {
        mOptions1 = options1Items;
        mOptions2 = options2Items;
        mOptions3 = options3Items;
        mWheel1.setAdapter(new ArrayWheelAdapter<T>(mOptions1));
        mWheel1.setCurrentItem(0);
        mWheel2.setCurrentItem(0);
        mWheel3.setCurrentItem(0);
        mWheel2.setVisibility(mOptions2 == null ? View.GONE : View.VISIBLE);
        mWheel3.setVisibility(mOptions3 == null ? View.GONE : View.VISIBLE);
        linkSecond();
    }

    private static <E> List<E> at(List<? extends List<E>> lists, int index) {
        if (lists == null || index < 0 || index >= lists.size()) {
            return null;
        }
        return lists.get(index);
    }

    private void linkSecond() {
        if (mOptions2 != null) {
            List<T> items = at(mOptions2, mWheel1.getCurrentItem());
            mWheel2.setAdapter(new ArrayWheelAdapter<T>(items != null ? items : new ArrayList<T>()));
        }
        linkThird();
    }

    private void linkThird() {
        if (mOptions3 != null) {
            List<List<T>> level = at(mOptions3, mWheel1.getCurrentItem());
            List<T> items = level == null ? null : at(level, mWheel2.getCurrentItem());
            mWheel3.setAdapter(new ArrayWheelAdapter<T>(items != null ? items : new ArrayList<T>()));
        }
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(mWheel1.getCurrentItem(),
                    mWheel2.getCurrentItem(), mWheel3.getCurrentItem(), getClickView());
        }
    }
}
