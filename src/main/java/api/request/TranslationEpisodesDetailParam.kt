package api.request

import com.google.gson.annotations.SerializedName

/**
 * 翻訳作品のエピソード詳細表示APIに必要なパラメータ
 *
 * @param uid ユーザID
 * @param nuid 登録ユーザID
 * @param wid 作品ID
 * @param eid エピソードID
 * @param episodesUnino エピソードユニークNo
 * @param lang 表示言語
 * @param cid 翻訳作品カテゴリID
 * @param deviceId デバイスID
 */
data class TranslationEpisodesDetailParam(
    @SerializedName("eid")
    private val eid: String,
    @SerializedName("nuid")
    private val nuid: String,
    @SerializedName("uid")
    private val uid: String,
    @SerializedName("wid")
    private val wid: String,
    @SerializedName("episodesUnino")
    private val episodesUnino: String,
    @SerializedName("lang")
    private val lang: String,
    @SerializedName("cid")
    private val cid: String,
    @SerializedName("deviceId")
    private val deviceId: String? = null
){
    /**
     * エピソードID
     */
    fun findEid(): String{
        // eid comes first and nuid sits before uid, so positional arguments must follow this
        // declaration order rather than the @param order above.
        return eid
    }

    /**
     * 登録ユーザID
     */
    fun findNuid(): String{
        return nuid
    }

    /**
     * ユーザID
     */
    fun findUid(): String{
        return uid
    }

    /**
     * 作品ID
     */
    fun findWid(): String{
        return wid
    }

    /**
     * エピソードユニークNo
     */
    fun findEpisodesUnino(): String{
        return episodesUnino
    }

    /**
     * 表示言語
     */
    fun findLang(): String{
        return lang
    }

    /**
     * 翻訳作品カテゴリID
     */
    fun findCid(): String{
        return cid
    }

    /**
     * デバイスID
     */
    fun findDeviceId(): String?{
        // deviceId is the only optional field and defaults to null. With Gson's default settings,
        // a null value is left out of the serialized JSON.
        return deviceId
    }

}
