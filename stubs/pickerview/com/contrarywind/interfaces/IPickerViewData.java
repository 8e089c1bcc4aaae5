/*
 * Stand-in for the Android-PickerView library (not served by any registry here): the interface
 * that an item handed to the options picker implements to give the text the wheel shows.
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
