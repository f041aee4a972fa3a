/*
 * Gson decodes a free-charge-station response into this: a result code and message, plus station
 * details that stay null when "sInfo" is absent.
 */
package com.module.common.http.resdata

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResFreeChargeStation(

    @Expose @SerializedName("resultCode")
        var resultCode: Int= 0,
    @Expose @SerializedName("resultMessage")
        var resultMessage: String = "",
    @Expose @SerializedName("sInfo")
    val sInfo: ResFreeChargeStationInfo? = null
)
