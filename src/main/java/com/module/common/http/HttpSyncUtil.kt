/*
 * Sends one HTTP request to url and returns the response body as text, or null. Each execute call
 * builds a fresh OkHttp client with 30-second timeouts and logging at AdConfig's level, then runs
 * the call synchronously on the calling thread; exceptions from the call are logged instead of
 * thrown.
 */
package com.module.common.http

import android.os.Build
import com.module.common.cfg.AdConfig
import com.module.common.util.DebugLog
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import java.security.KeyManagementException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.util.concurrent.TimeUnit
import javax.net.ssl.X509TrustManager

/**
 * 클라이언트 동시호출용 클래스
 */
class HttpSyncUtil(val url: String, var requestBody: String?) {
    /**
     * Reassigned on every execute call, so no client or connection pool is shared between calls.
     */
    private lateinit var client: OkHttpClient

    companion object {
        private const val TAG = "HttpSyncUtil"
    }

    suspend fun execute(): String? {
        val JSON = "application/json; charset=utf-8".toMediaTypeOrNull()

        var responseData: String? = null
        val interceptor: HttpLoggingInterceptor = HttpLoggingInterceptor()
        val builder: OkHttpClient.Builder = OkHttpClient.Builder()
        builder.connectTimeout(30, TimeUnit.SECONDS)
        builder.readTimeout(30, TimeUnit.SECONDS)
        builder.writeTimeout(30, TimeUnit.SECONDS)
        builder.addInterceptor(HttpLoggingInterceptor().apply { level = AdConfig.getHttp_log_level() })
        // Below Lollipop, TlsSocketFactory is installed with its trust manager; if that trust
        // manager is null or one of the caught exceptions is thrown, the builder keeps its default
        // socket factory.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            try {
                val sslFactory: TlsSocketFactory = TlsSocketFactory()
                val trustManager: X509TrustManager? = sslFactory.getTrustManager()
                if (trustManager != null) {
                    builder.sslSocketFactory(sslFactory, trustManager)
                }
            } catch (ex: KeyManagementException) {
                ex.printStackTrace()
            } catch (ex: NoSuchAlgorithmException) {
                ex.printStackTrace()
            } catch (ex: KeyStoreException) {
                ex.printStackTrace()
            }
        }
        client = builder.build()

        // A non-null requestBody makes this a POST with the JSON media type; null yields a plain
        // GET.
        val request: Request = if (requestBody != null) {
            val body: RequestBody = requestBody!!.toRequestBody(JSON)
            Request.Builder().url(url).post(body).build()
        } else {
            Request.Builder().url(url).build()
        }
        try {
            val call: Call = client.newCall(request)
            val response: Response = call.execute()
            // use closes the response on every path; only a 2xx status reads the body, so a 404
            // leaves responseData null, as does a missing body.
            response.use {
                if (response.isSuccessful) {
                    responseData = response.body?.string()
                }
            }
        } catch (ex: Exception) {
            DebugLog.logDebugTagged(TAG, "start: " + ex.toString())
        }
        return responseData
    }

}
