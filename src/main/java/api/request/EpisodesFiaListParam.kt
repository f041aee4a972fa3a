package api.request

import com.google.gson.annotations.SerializedName

/*
* Description : 話一覧情報取得 API Param
* */
data class EpisodesFiaListParam(
    @SerializedName("uid") val uid: String,
    @SerializedName("wid") val wid: String,
    @SerializedName("episodesUnino") val episodesUnino: String,
    @SerializedName("lang") val lang: String,
    @SerializedName("cid") val cid: String
)
