package api.request

import com.google.gson.annotations.SerializedName

/*
* Description : ゲスト 隣接話 API Param
* */
data class EpisodesGuestSiblingParam(
    @SerializedName("eid") val eid: String,
    @SerializedName("wid") val wid: String,
    @SerializedName("episodesUnino") val episodesUnino: String,
    @SerializedName("original") val original: String,
    @SerializedName("noTrans") val noTrans: String,
    @SerializedName("lang") val lang: String,
    @SerializedName("cid") val cid: String
)
