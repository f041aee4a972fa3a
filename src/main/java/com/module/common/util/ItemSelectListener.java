package com.module.common.util;

/**
 * Receives the index of the item picked in a popup list.
 */
public interface ItemSelectListener {
    void onItemSelected(int index);
}
