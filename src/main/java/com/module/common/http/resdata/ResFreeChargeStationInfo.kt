/*
 * Holds the "sInfo" payload. Every parameter has a default, so Kotlin emits a no-argument
 * constructor and keys missing from the JSON keep these defaults.
 */
package com.module.common.http.resdata

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResFreeChargeStationInfo(
    @Expose @SerializedName("participationYn")
    val participationYn: String = "",
    @Expose @SerializedName("adChargeTory")
    val adChargeTory: Int = 0,
    @Expose @SerializedName("tory")
    val tory: Double = 0.0,
    @Expose @SerializedName("timestamp")
    val timestamp: String = "",
    @Expose @SerializedName("cdata")
    val cdata: Int = 0


)
