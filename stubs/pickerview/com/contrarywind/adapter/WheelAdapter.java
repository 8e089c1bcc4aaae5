/*
 * Stand-in for the Android-PickerView library (not served by any registry here): what a
 * WheelView asks of the list it shows, the number of items and the item at a position.
 */
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
