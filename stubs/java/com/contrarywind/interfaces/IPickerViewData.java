/*
 * Stand-in for Android-PickerView (com.contrarywind), which no registry serves: an item that
 * gives the picker the text to show for it.
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
