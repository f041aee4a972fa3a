/*
 * Gson fills code, message and a data object whose status string comes from the JSON.
 */
package api.response

import com.google.gson.annotations.SerializedName

/*
* Description : 翻訳 話状態 API Response
* */
class ResTranslationEpisodesStatus {
    @SerializedName("code") val code: Int? = null
    @SerializedName("message") val message: String? = null
    @SerializedName("data") val data: TranslationEpisodesStatus? = null
}
