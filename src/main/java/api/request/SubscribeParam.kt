package api.request

import com.google.gson.annotations.SerializedName

/**
 * 翻訳作品の購読登録APIに必要なパラメータ
 *
 * @param uid ユーザID
 * @param wid 購読登録作品ID
 * @param cid 翻訳作品カテゴリID
 */
data class SubscribeParam(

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
        // The fields are private, so these find methods are the only read access, and the JSON
        // keys are uid, wid and cid.
        return uid
    }

    /**
     * 購読登録作品ID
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
