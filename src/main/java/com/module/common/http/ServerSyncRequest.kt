/*
 * Wraps four server calls in the same pattern: build a JSONObject of parameters, pass its string
 * to a new HttpSyncUtil, await execute, then turn the reply into a result. Each uid is passed
 * through Encryptor.encrypt before it is sent. If building the JSON throws, the body becomes null
 * and HttpSyncUtil sends a GET instead of a POST. Parse failures are caught and become an empty
 * list or null, depending on the function.
 */
package com.module.common.http

import com.google.gson.Gson
import com.module.common.http.common.ApiEndpoints
import com.module.common.http.resdata.ResTendencyCode
import com.module.common.http.resdata.ResWorkItem
import com.module.common.http.resdata.ResWorksList
import com.module.common.http.resdata.TendencyCode
import org.json.JSONObject
import java.util.ArrayList
import java.util.Locale

/***
 * 클라이언트 동시호출 모듈
 */
object ServerSyncRequest {
    suspend fun getTendencyCode(lang: String): List<TendencyCode>? {
        val url: String = ApiEndpoints.getTendencyCodeListUrl()
        var requestJson: JSONObject? = null
        var responseData: String? = null
        var tcList: List<TendencyCode>?

        try {
            requestJson = JSONObject()
            requestJson.put("lang", lang.lowercase(Locale.ENGLISH))
        } catch (jse: Exception) {
            requestJson = null
        }
        val reqSync = HttpSyncUtil(url, requestJson?.toString())
        responseData = reqSync.execute()
        // A null response and a Gson failure both yield an empty ArrayList, the same result as a
        // server reply that lists no codes.
        if (responseData != null) {
            try {
                val resData = Gson().fromJson(responseData, ResTendencyCode::class.java)
                tcList = resData.tendencyCodeList
            } catch (e: Exception) {
                tcList = ArrayList<TendencyCode>()
            }
        } else {
            tcList = ArrayList<TendencyCode>()
        }
        return tcList
    }

    suspend fun reqTendency(uid: String, tendency: String) {
        val url: String = ApiEndpoints.getChangeTendencyUrl()
        var requestJson: JSONObject? = null
        try {
            requestJson = JSONObject()
            requestJson.put("tendency", tendency)
            requestJson.put("uid", Encryptor.encrypt(uid, true))
        } catch (jse: Exception) {
            requestJson = null
        }
        val reqSync = HttpSyncUtil(url, requestJson?.toString())
        // The returned string is ignored; this function returns once execute finishes, whatever
        // the HTTP status.
        reqSync.execute()
    }

    suspend fun reqMyPageInfo(uid: String, deviceId: String, lang: String): String? {
        val url: String = ApiEndpoints.getUserDetailsUrl()
        var requestJson: JSONObject? = null
        var responseData: String? = null
        try {
            requestJson = JSONObject()
            requestJson.put("uid", Encryptor.encrypt(uid, true))
            requestJson.put("deviceId", deviceId)
            requestJson.put("pointFloatYn", "Y")
            requestJson.put("lang", lang)
        } catch (jse: Exception) {
            requestJson = null
        }
        val reqSync = HttpSyncUtil(url, requestJson?.toString())
        responseData = reqSync.execute()
        // Raw JSON is returned only when it parses and its resultCode is 200; for example
        // {"resultCode":401}, or a body with no resultCode (getInt throws), both become null.
        if (responseData != null) {
            try {
                val resultJson = JSONObject(responseData)
                if (resultJson.getInt("resultCode") != 200) {
                    responseData = null
                }
            } catch (e: Exception) {
                responseData = null
            }
        }
        return responseData
    }

    suspend fun reqWorksList(
        uid: String,
        cid: String,
        wid: String,
        lang: String
    ): ArrayList<ResWorkItem>? {
        val url: String = ApiEndpoints.getWorksTheLatestListUrl()
        var requestJson: JSONObject? = null
        var responseData: String? = null
        var respArrayList: ArrayList<ResWorkItem>
        try {
            requestJson = JSONObject()
            requestJson.put("uid", Encryptor.encrypt(uid, true))
            requestJson.put("cid", cid)
            requestJson.put("wid", wid)
            requestJson.put("lang", lang)
        } catch (jse: Exception) {
            requestJson = null
        }
        val reqSync = HttpSyncUtil(url, requestJson?.toString())
        responseData = reqSync.execute()
        // As in getTendencyCode, a missing response or a Gson failure falls back to a new empty
        // list instead of null.
        if (responseData != null) {
            try {
                val resWorksList = Gson().fromJson(responseData, ResWorksList::class.java)
                respArrayList = resWorksList.getnList()
            } catch (e: Exception) {
                respArrayList = ArrayList<ResWorkItem>()
            }
        } else {
            respArrayList = ArrayList<ResWorkItem>()
        }
        return respArrayList
    }
}
