/*
 * Wraps a Context and gives out the guest id and the saved login account from AppPreferences, plus
 * a new DeviceInfo on each call.
 */
package com.module.common.util

import android.content.Context
import com.module.common.http.common.DeviceInfo
import com.module.model.UserInfo

class ContextInfo(val context: Context) {
    fun getGuestId(): String =
        AppPreferences.getCtrId(context)

    fun getDeviceInfo(): DeviceInfo {
        return DeviceInfo(context)
    }

    fun getLoginInfo(): UserInfo? =
        AppPreferences.loadLoginAccount(context)

}
