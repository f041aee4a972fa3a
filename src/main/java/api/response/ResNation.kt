/*
 * Gson reads this response's result fields plus a nested info object holding cid.
 */
package api.response

import com.google.gson.annotations.SerializedName

/*
* Description : 国情報 API Response
* */
class ResNation : BaseResponse() {
    @SerializedName("uInfo") val uInfo: NationInfo? = null

    class NationInfo {
        @SerializedName("cid") val cid: String? = null
    }
}
