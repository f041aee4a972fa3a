package api.request

import com.google.gson.annotations.SerializedName

/*
* Description : ゲスト話詳細情報取得 API Param
* */
data class EpisodesGuestDetailParam(
    @SerializedName("eid") val eid: String,
    @SerializedName("wid") val wid: String,
    @SerializedName("episodesUnino") val episodesUnino: String,
    @SerializedName("lang") val lang: String,
    @SerializedName("cid") val cid: String
)
