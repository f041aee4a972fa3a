/*
 * Gson reads the single status string; it stays null if absent.
 */
package api.response

import com.google.gson.annotations.SerializedName

/*
* Description : 翻訳 作品状態
* */
class TranslationWorksStatus {
    @SerializedName("status") val status: String? = null
}
