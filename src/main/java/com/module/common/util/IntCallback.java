/*
 * Callback interface that receives one selected int value.
 */
package com.module.common.util;

public interface IntCallback {
    void onSelected(int number);
}
