package api.request

import com.google.gson.annotations.SerializedName

/**
 * 翻訳作品の前後エピソード参照情報表示APIに必要なパラメータ
 *
 * @param uid ユーザID
 * @param wid 作品ID
 * @param eid エピソードID
 * @param episodesUnino エピソードユニークNo
 * @param original 原文
 * @param noTrans 未翻訳
 * @param lang 言語名
 * @param cid 翻訳作品カテゴリID
 */
data class EpisodesSiblingParam(

    @SerializedName("eid")
    private val eid: String,
    @SerializedName("uid")
    private val uid: String,
    @SerializedName("wid")
    private val wid: String,
    @SerializedName("episodesUnino")
    private val episodesUnino: String,
    @SerializedName("original")
    private val original: String,
    @SerializedName("noTrans")
    private val noTrans: String,
    @SerializedName("lang")
    private val lang: String,
    @SerializedName("cid")
    private val cid: String
) {
    /**
     * エピソードID
     */
    fun findEid(): String{
        // eid is declared before uid, so a call that passes arguments by position must follow this
        // declaration order, not the order of the @param list above.
        return eid
    }

    /**
     * ユーザID
     */
    fun findUid(): String{
        // Every field is private, so these find methods are the only way to read the values from
        // Kotlin, and each JSON key matches its property name.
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
     * 原文
     */
    fun findOriginal(): String{
        return original
    }

    /**
     * 未翻訳
     */
    fun findNoTrans(): String{
        return noTrans
    }

    /**
     * 言語名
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


}
