/*
 * Gson-filled base of API responses, carrying the shared result code and message.
 */
package api.response

import com.google.gson.annotations.SerializedName

/*
* Description : 共通 API Response
* */
open class BaseResponse {
    @SerializedName("resultCode") val resultCode: Int? = null
    @SerializedName("resultMessage") val resultMessage: String? = null
}
