package api.response

import com.google.gson.annotations.SerializedName

/*
* Description : 翻訳 話状態 (NOT TRANSLATED, SAVE, REQUEST, APPROVED, REJECT)
* */
class TranslationEpisodesStatus {
    @SerializedName("status") val status: String? = null
}
