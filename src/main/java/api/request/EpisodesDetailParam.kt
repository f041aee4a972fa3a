package api.request

import com.google.gson.annotations.SerializedName

/*
* Description : 話詳細情報取得 API Param
* */
data class EpisodesDetailParam(
    @SerializedName("nuid") val nuid: String,
    @SerializedName("uid") val uid: String,
    @SerializedName("eid") val eid: String,
    @SerializedName("wid") val wid: String,
    @SerializedName("episodesUnino") val episodesUnino: String,
    @SerializedName("lang") val lang: String,
    @SerializedName("deviceId") val deviceId: String,
    @SerializedName("cid") val cid: String,
    @SerializedName("langYn") val langYn: String?,
    @SerializedName("adYn") val adYn: String?
)
