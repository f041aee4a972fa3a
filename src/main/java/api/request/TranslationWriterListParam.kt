package api.request

import com.google.gson.annotations.SerializedName

/**
 * 翻訳作品の訳者一覧表示APIに必要なパラメータ
 *
 * @param eid エピソードID
 * @param lang 表示言語
 */
data class TranslationWriterListParam(
    @SerializedName("eid")
    private val eid: String,
    @SerializedName("lang")
    private val lang: String
){
    /**
     * エピソードID
     */
    fun findEid(): String{
        // This request carries only eid and lang, with no user or work ID.
        return eid
    }

    /**
     * 表示言語
     */
    fun findLang(): String{
        return lang
    }

}
