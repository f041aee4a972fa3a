/*
 * The single callback FreeChargingDialog calls after its Done button dismisses it.
 */
package com.module.common.view.freechargingstation

interface OnConfirmListener {
    fun onConfirm()
}
