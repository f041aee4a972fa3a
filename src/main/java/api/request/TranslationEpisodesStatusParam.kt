/*
 * Holds the user ID and episode unique number for the episode status request; Gson reads and
 * writes the private fields under their SerializedName keys.
 */
package api.request

import com.google.gson.annotations.SerializedName

/**
 * 翻訳作品のエピソード状態取得APIに必要なパラメータ
 *
 * @param uid ユーザID
 * @param episodesUnino エピソードユニークNo
 */
data class TranslationEpisodesStatusParam(
    @SerializedName("uid")
    private val uid: String,
    @SerializedName("episodesUnino")
    private val episodesUnino: String
) {
    /**
     * エピソードユニークNo
     */
    fun findEpisodesUnino(): String{
        return episodesUnino
    }

    /**
     * ユーザID
     */
    fun findUid(): String{
        // Returned exactly as constructed; nothing here checks for blank values.
        return uid
    }


}
