package com.module.common.view.main.event_popup

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.binding.ActivityEventhomeBinding
import com.google.gson.Gson
import com.module.common.SubBaseActivity
import com.module.common.http.ApiRequests
import com.module.common.http.HttpCallback
import com.module.common.http.resdata.ResPromotionThemeData
import com.module.common.http.resdata.ResWorksList
import com.module.common.util.AnalyticsUtil
import com.module.common.util.AppPreferences
import com.module.common.util.CommonUtil
import com.module.common.util.DebugLog
import com.module.common.view.main.MainFrameActivity
import com.module.common.view.main.fragment.home.HomeThemaMoreActivity
import com.module.common.view.main.fragment.home.data.HomeThema
import com.toryworks.torycomics.R
import java.net.HttpURLConnection

class EventHome : SubBaseActivity() {
    private lateinit var binding: ActivityEventhomeBinding
    private var eventUrl: String = ""
    private var title: String = ""
    /**
     * Holds either a single JSON object (a ResPromotionThemeData) or a JSON array of HomeThema;
     * moveThemaDetail tells the two apart by the first non-blank character.
     */
    private var themaJson: String = ""
    private var clickTag: String = "eventHome_Click"
    /**
     * Chooses how deliverResult hands off links and whether moveMainHome reuses an existing main
     * screen; false unless the launching intent sets EXTRA_ACTIVITY_KEY.
     */
    var fromActivity: Boolean = false

    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    fun setupWebView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
        binding.webView.isVerticalScrollBarEnabled = true
        binding.webView.isHorizontalScrollBarEnabled = false
        // 100 means the page starts at 100% scale rather than the WebView's default fit.
        binding.webView.setInitialScale(100)
        // Setting any WebViewClient keeps link navigation inside this WebView instead of handing
        // it to an external browser.
        binding.webView.webViewClient = UrlOverrideClient()
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.setSupportZoom(true)
        binding.webView.settings.builtInZoomControls = true
        binding.webView.settings.displayZoomControls = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        } else {
            binding.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        // The page is always fetched from the network, so edits to the event page show without
        // stale cached copies.
        binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.webView.loadUrl(eventUrl)
        // The page reaches the bridge as a global JavaScript object named by TAG, so scripts call
        // e.g. EventHome.moveBest(2); renaming TAG breaks those calls.
        binding.webView.addJavascriptInterface(JavascriptBridge(), TAG)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addSubContentLayout(R.layout.activity_eventhome)
        // The layout is added into the base activity's container, so the binding is built from the
        // parent of the view with id webview; the !! throws if that view is absent.
        binding = ActivityEventhomeBinding.bind(findViewById<View>(R.id.webview)!!.parent as View)

        // Missing extras fall back to an empty string or false, so the WebView may load an empty
        // URL and deliverResult takes the setResult route.
        if (intent != null) {
            eventUrl = intent.getStringExtra(EXTRA_EVENT_HOME_URL_KEY) ?: ""
            title = intent.getStringExtra(EXTRA_TITLE_KEY) ?: ""
            themaJson = intent.getStringExtra("HomeThema_data_key") ?: ""
            fromActivity = intent.getBooleanExtra(EXTRA_ACTIVITY_KEY, false)
        }
        setTitle(title)
        setupWebView()
        // These must be set before the page can call the bridge, because every analytics click
        // reads analyticsScreen.
        analyticsScreen = "이벤트홈"
        analyticsParam = TAG

    }

    private class UrlOverrideClient : WebViewClient() {
        /**
         * Delegates to the default behaviour, which returns false and lets the WebView load the
         * requested URL itself; the override only adds a debug log.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            DebugLog.logDebugTagged("===", "shouldOverrideUrlLoading")
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    inner class JavascriptBridge {
        @JavascriptInterface
        fun moveAppStore() {
            DebugLog.logDebugTagged(TAG, "==== moveAppStore ====")
            val myAppLinkToMarket = Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl))
            AnalyticsUtil.logClick(application, appEventsLogger, analyticsScreen, clickTag, "스토어이동")
            startActivity(myAppLinkToMarket)
        }

        // Opens the link in the main screen when launched from an activity, otherwise returns it to the caller
        private fun deliverResult(url: String) {
            // With CLEAR_TOP and SINGLE_TOP, an existing MainFrameActivity below this one is
            // brought forward and receives the link through onNewIntent, and activities above it
            // are closed. Otherwise the link goes back to the caller as RESULT_OK under
            // EXTRA_EVENT_URL, and this screen closes.
            if (fromActivity) {
                val intent = Intent(this@EventHome, MainFrameActivity::class.java)
                intent.putExtra("appLink", url)
                intent.putExtra("isEpisodeBannerClicked", true)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                startActivity(intent)
            } else {
                val data = Intent()
                data.putExtra(EXTRA_EVENT_URL, url)
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }

        @JavascriptInterface
        fun moveBest(index: Int) {
            DebugLog.logDebugTagged(TAG, "==== moveBest ====")
            DebugLog.logDebugTagged(TAG, "index=$index")
            deliverResult(bestUrlBuilder(index))
            val bundle = Bundle().also {
                it.putInt("index", index)
            }
            AnalyticsUtil.logClickWithBundle(application, appEventsLogger, analyticsScreen, clickTag, "베스트셀러", bundle)

        }

        @JavascriptInterface
        fun moveComixclose() {
            DebugLog.logDebugTagged(TAG, "==== moveComixclose ====")
            deliverResult(comixcloseUrlBuilder(0))
            AnalyticsUtil.logClick(application, appEventsLogger, analyticsScreen, clickTag, "완결")
        }

        @JavascriptInterface
        fun moveFreeChargeStation() {
            DebugLog.logDebugTagged(TAG, "==== moveFreeChargeStation ====")

            var loginVO = AppPreferences.loadLoginAccount(this@EventHome)
            // Without a stored login the caller receives RESULT_FIRST_USER and this screen closes;
            // the page is not told.
            if (loginVO == null) {
                setResult(Activity.RESULT_FIRST_USER)
                finish()
            } else {
                openFreeChargingStation()
                AnalyticsUtil.logClick(application, appEventsLogger, analyticsScreen, clickTag, "무료충전소")
            }

        }

        @JavascriptInterface
        fun moveGenre(index: Int) {
            DebugLog.logDebugTagged(TAG, "==== moveBest ====")
            DebugLog.logDebugTagged(TAG, "index=$index")
            deliverResult(freeUrlBuilder(index))
            val bundle = Bundle().also {
                it.putInt("index", index)
            }
            AnalyticsUtil.logClickWithBundle(application, appEventsLogger, analyticsScreen, clickTag, "장르", bundle)
        }

        @JavascriptInterface
        fun moveMainHome() {
            DebugLog.logDebugTagged(TAG, "==== moveMainHome ====")
            AnalyticsUtil.logClick(application, appEventsLogger, analyticsScreen, clickTag, "메인홈")
            val intent = Intent(this@EventHome, MainFrameActivity::class.java)
            // Only when launched from another activity is an existing main screen reused;
            // otherwise a new MainFrameActivity is pushed on top of this one.
            if (fromActivity)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(intent)
        }

        @JavascriptInterface
        fun moveSearchGenre(genrekeyword: String) {
            DebugLog.logDebugTagged(TAG, "==== moveSearchGenre ====")
            DebugLog.logDebugTagged(TAG, "index=$genrekeyword")

            // The request is asynchronous; navigation happens only in the callback, and a null
            // result or any status other than 200 does nothing, so the tap has no visible effect.
            ApiRequests.sendTitleRequest(this@EventHome, genrekeyword, 0, true, HttpCallback.OnResult { result ->
                if (result != null) {
                    when (result.resultCode) {
                        HttpURLConnection.HTTP_OK -> {
                            val response = result.responseBody
                            val gson = Gson()
                            val wor = gson.fromJson(response, ResWorksList::class.java)
                            // The fetched works are wrapped as a single theme under a fixed
                            // localized title, then serialized to JSON under the same extra key
                            // this activity reads, which HomeThemaMoreActivity expects.
                            val homeTheme = HomeThema(getString(R.string.ids_genre_other_lsit), wor)
                            val themaJson = gson.toJson(homeTheme)
                            val intent = Intent(this@EventHome, HomeThemaMoreActivity::class.java)
                            intent.putExtra("HomeThema_data_key", themaJson)
                            val bundle = Bundle().also {
                                it.putString("genreName", genrekeyword)
                            }
                            AnalyticsUtil.logClickWithBundle(application, appEventsLogger, analyticsScreen, clickTag, "장르인기작품", bundle)
                            startActivity(intent)
                        }
                        else -> {

                        }
                    }
                }
            })

        }

        @JavascriptInterface
        fun moveSerial(index: Int) {
            DebugLog.logDebugTagged(TAG, "==== moveThemaDetail ====")
            DebugLog.logDebugTagged(TAG, "index=$index")
            deliverResult(serialUrlBuilder(index))
            val bundle = Bundle().also {
                it.putInt("index", index)
            }
            AnalyticsUtil.logClickWithBundle(application, appEventsLogger, analyticsScreen, clickTag, "연재", bundle)
        }

        @JavascriptInterface
        fun moveThemaDetail(themaName: String) {
            DebugLog.logDebugTagged(TAG, "==== moveThemaDetail ====")
            DebugLog.logDebugTagged(TAG, "themaName=$themaName")
            var selectedTherma: HomeThema? = null
            val gson = Gson()
            // A leading "{" means a single promotion object whose theme list is extracted; any
            // other text is parsed directly as a HomeThema array. For example, "  {…}" takes the
            // first branch and "[…]" the second.
            val themas = if (themaJson.trimStart().startsWith("{")) gson.fromJson(themaJson, ResPromotionThemeData::class.java).gettInfo().toTypedArray()
                else gson.fromJson(themaJson, Array<HomeThema>::class.java)
            for (therma in themas) {
                // Titles match case-insensitively and the first match wins, so "Romance" selects a
                // theme titled "ROMANCE".
                if (therma.title.equals(themaName, ignoreCase = true)) {
                    selectedTherma = therma
                    break
                }
            }
            // An unmatched name opens nothing and logs no click.
            if (selectedTherma != null) {
                val thjson = gson.toJson(selectedTherma)
                val intent = Intent(this@EventHome, HomeThemaMoreActivity::class.java)
                intent.putExtra("HomeThema_data_key", thjson)
                startActivity(intent)
                val bundle = Bundle().also {
                    it.putString("themeName", themaName)
                }
                AnalyticsUtil.logClickWithBundle(application, appEventsLogger, analyticsScreen, clickTag, "테마상세화면", bundle)
            }
        }

        @JavascriptInterface
        fun moveTopUp() {
            DebugLog.logDebugTagged(TAG, "==== moveTopUp ====")
            // Same login gate as moveFreeChargeStation: without a stored account the caller
            // receives RESULT_FIRST_USER and this screen finishes.
            var loginVO = AppPreferences.loadLoginAccount(this@EventHome)
            if (loginVO == null) {
                setResult(Activity.RESULT_FIRST_USER)
                finish()
            } else {
                CommonUtil.openTopUp(this@EventHome)
                AnalyticsUtil.logClick(application, appEventsLogger, analyticsScreen, clickTag, "TopUp")
            }
        }

        @JavascriptInterface
        fun moveWorks(wid: String, cid: String) {
            DebugLog.logDebugTagged(TAG, "==== moveWorks ====")
            DebugLog.logDebugTagged(TAG, "wid=$wid,cid=$cid")
            // Only wid is passed to openWorkHome and to the analytics bundle; cid is only logged.
            CommonUtil.openWorkHome(this@EventHome, wid, null)
            val bundle = Bundle().also {
                it.putString("wid", wid)
            }
            AnalyticsUtil.logClickWithBundle(application, appEventsLogger, analyticsScreen, clickTag, "작품홈", bundle)
        }

    }

    companion object {
        const val TAG = "EventHome"
        const val EXTRA_EVENT_URL = "EVENT_URL"
        const val EXTRA_EVENT_HOME_URL_KEY = "EVENT_HOME_URL_KEY"
        const val EXTRA_TITLE_KEY = "TITLE_KEY"
        const val EXTRA_ACTIVITY_KEY = "ACTIVITY_KEY"

        const val DEFAULT_MODE = 0
        const val ALT_MODE = 1
    }

    val worksUrlBuilder: (String, String, Boolean) -> String = { wid, cid, backToEvent -> "torycomicshome://toryhome?wid=$wid&cid=$cid&backToEvent=$backToEvent" }

    val serialUrlBuilder: (Int) -> String = { index -> "eventapp://tory?menu=serial&index=$index" }

    val comixcloseUrlBuilder: (Int) -> String = { index -> "eventapp://tory?menu=comixclose&index=$index" }

    val bestUrlBuilder: (Int) -> String = { index -> "eventapp://tory?menu=best&index=$index" }

    val freeUrlBuilder: (Int) -> String = { index -> "eventapp://tory?menu=free&index=$index" }

    val searchUrlBuilder: (String) -> String = { genrekeyword -> "eventapp://tory?menu=search&genrekeyword=$genrekeyword" }

    val themaUrlBuilder: (String) -> String = { thematitle -> "eventapp://tory?menu=movethema&thematitle=$thematitle" }

    val storeUrl = "https://play.google.com/store/apps/details?id=com.example.app"
}
