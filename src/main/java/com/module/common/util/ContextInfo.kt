package com.module.common.util

import android.content.Context
import com.module.common.http.common.DeviceInfo
import com.module.model.UserInfo

class ContextInfo(val context: Context) {
    val ctrId2: String
        get() = AppPreferences.getCtrId(context)

    /**
     * Builds a new DeviceInfo from the held context on every call.
     */
    fun newHttpClient(): DeviceInfo {
        return DeviceInfo(context)
    }

    val model: UserInfo?
        get() = AppPreferences.loadLoginAccount(context)

}
