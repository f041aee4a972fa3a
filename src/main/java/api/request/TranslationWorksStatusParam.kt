package api.request

import com.google.gson.annotations.SerializedName

/**
 * 翻訳作品の作品状態取得APIに必要なパラメータ
 *
 * @param uid ユーザID
 * @param wid 作品ID
 * @param cid 翻訳作品カテゴリID
 */
data class TranslationWorksStatusParam(
    @SerializedName("uid")
    private val uid: String,
    @SerializedName("wid")
    private val wid: String,
    @SerializedName("cid")
    private val cid: String
) {
    /**
     * ユーザID
     */
    fun findUid(): String{
        // All three values are non-null strings, and the getters return them exactly as given,
        // with no validation or trimming.
        return uid
    }

    /**
     * 作品ID
     */
    fun findWid(): String{
        return wid
    }

    /**
     * 翻訳作品カテゴリID
     */
    fun findCid(): String{
        return cid
    }


}
