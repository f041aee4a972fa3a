/*
 * Gson fills code, message and a data object with status string; absent keys stay null.
 */
package api.response

import com.google.gson.annotations.SerializedName

/*
* Description : 翻訳 作品状態 API Response
* */
class ResTranslationWorksStatus {
    @SerializedName("code") val code: Int? = null
    @SerializedName("message") val message: String? = null
    @SerializedName("data") val data: TranslationWorksStatus? = null
}
