/*
 * Stand-in for the Android-PickerView library (not served by any registry here): told when the
 * user moves a WheelView to another item. The pickers use it to link their wheels.
 */
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
