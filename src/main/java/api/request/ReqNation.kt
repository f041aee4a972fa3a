package api.request

/**
 * 翻訳作品の国情報一覧表示APIに必要なパラメータ
 *
 * @param lang 表示言語
 */
data class ReqNation(
    private val lang: String
){
    /**
     * 表示言語
     */
    fun findLang() :String{
        // This class has no @SerializedName, so with Gson's default naming the key is the field
        // name lang.
        return lang
    }
}
