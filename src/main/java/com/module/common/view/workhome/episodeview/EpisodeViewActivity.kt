package com.module.common.view.workhome.episodeview

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.JavascriptInterface
import androidx.lifecycle.ViewModelLazy
import app.binding.EpisodeViewBinding
import com.bumptech.glide.RequestManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.gson.Gson
import com.module.common.cfg.AdConfig
import com.module.common.http.resdata.ResEpisodeImageList
import com.module.common.http.resdata.ResEpisodeItem
import com.module.common.util.CommonUtil
import com.module.common.util.PopupMessages
import com.module.common.view.translate.TranslateLangDialog
import com.module.common.view.workhome.episode.EpisodeHtml
import com.module.common.view.workhome.episode.RatingDialog
import com.module.common.view.workhome.episode.comment.CommentActivity
import com.toryworks.torycomics.R
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Episode viewer. The work comes in WORK_DATA, the episode in EP_ID (episodesUnino) and EP_NO
 * (eid); EpisodeViewModel reads WORK_DATA, PRFER_LANG_CODE and IS_SHOW_TR_EP from the same extras.
 * The pages are drawn by EpisodeHtml's webtoon page, which reads them through the
 * "ComicsApplication" JavaScript interface. Coins are spent by the server when it opens the
 * episode; its other answers (cdata) come back through curPageData.
 */
class EpisodeViewActivity : HiltEpisodeViewActivity() {

    companion object {
        const val REQUEST_COMMENT = 200
    }

    @Inject
    lateinit var glideRequestManager: RequestManager

    val viewModel: EpisodeViewModel by ViewModelLazy(
        EpisodeViewModel::class, ViewModelStoreProducer(this), FactoryProducer(this), CreationExtrasProducer(null, this)
    )
    lateinit var binding: EpisodeViewBinding
    var rewardedAd: RewardedAd? = null
    /** The locked episode that a watched ad opens. */
    var adEpisode: ResEpisodeItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestManager = glideRequestManager
        binding = EpisodeViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.title_back_ic)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webChromeClient = EpisodeViewChromeClient()
        binding.webView.addJavascriptInterface(PageBridge(), "ComicsApplication")

        binding.btnPre.setOnClickListener { viewModel.moveEpisode(ViewPageType.PREV) }
        binding.btnNext.setOnClickListener { viewModel.moveEpisode(ViewPageType.NEXT) }
        binding.btnReplyCount.setOnClickListener { openComments() }
        binding.btnLang.setOnClickListener { selectLanguage() }
        binding.btnGrade.setOnClickListener { rate() }

        viewModel.liveEpisodeData.observe(this) { showEpisode(it) }
        viewModel.epCommentCount.observe(this) { binding.textReplyCnt.text = it }
        viewModel.epGrade.observe(this) { binding.textEpGrade.text = it }
        viewModel.showKeyboardLiveData.observe(this) { binding.loadingView.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.errorMsgLiveData.observe(this) { PopupMessages.showToast(this, it) }
        viewModel.errorCodeLiveData.observe(this) { PopupMessages.showToast(this, getString(it)) }
        viewModel.curPageData.observe(this) { showClosed(it) }
        viewModel.currentEpisodeData.observe(this) { offerAd(it) }
        viewModel.bookshelfRegisterLiveData.observe(this) { binding.imagePayPre.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.check120pUnLockLiveData.observe(this) { binding.imagePayNext.visibility = if (it) View.VISIBLE else View.GONE }

        analyticsScreen = "에피소드뷰"
        analyticsParam = EpisodeViewActivity::class.java.simpleName

        initRewardedAd()
        if (viewModel.liveEpisodeData.value == null) {
            if (savedInstanceState != null) {
                viewModel.restoreEpisodeData()
            }
            if (viewModel.liveEpisodeData.value == null) {
                val wid = viewModel.workData?.getwInfo()?.wid
                viewModel.selectEpisode(ResEpisodeItem(wid, intent.getStringExtra(EpisodeViewKeys.EP_NO),
                    intent.getStringExtra(EpisodeViewKeys.EP_ID), null, viewModel.preferLangCode))
            }
        }
    }

    /**
     * An opened episode marks the work home's list for a reload, is saved as read, and its pages
     * are laid out by the web page.
     */
    fun showEpisode(data: ResEpisodeImageList) {
        val info = data.geteInfo() ?: return
        binding.textTitle.text = info.title
        if (info.cdata == 200 && info.coinCount != null && info.coinCount != "0") {
            PopupMessages.showToast(this, String.format(getString(R.string.ids_ep_use_coin_from), info.coinCount))
        }
        setResult(RESULT_OK)
        CoroutineScope(Dispatchers.IO).launch { SetReadEpisodeCoroutine.run(data, viewModel) }
        binding.webView.loadDataWithBaseURL("file:///android_asset/", EpisodeHtml.webtoonPageHtml, "text/html", "utf-8", null)
    }

    /**
     * The server did not open the episode: 401 is too few coins, which offers the top-up.
     */
    fun showClosed(cdata: Int) {
        when (cdata) {
            401 -> PopupMessages.showDialogWithTwoButtons(this, getString(R.string.ids_empty_coin_err), getString(R.string.ids_yes),
                { _, _ -> CommonUtil.openTopUp(this) }, getString(R.string.ids_no), null)
            402 -> PopupMessages.showDialog(this, getString(R.string.ids_episode_detail_402))
            403 -> PopupMessages.showDialog(this, getString(R.string.ids_episode_detail_403))
            else -> PopupMessages.showToast(this, String.format(getString(R.string.ids_episode_detail_unknow), cdata))
        }
    }

    /**
     * A free-with-an-ad episode that is still locked opens after a rewarded ad; declined, it is
     * requested as any locked episode is (coins, or the top-up when they are too few).
     */
    fun offerAd(item: ResEpisodeItem) {
        adEpisode = item
        PopupMessages.showDialogWithTwoButtons(this, getString(R.string.ids_freechargeIfAdvertiseSee_popup_line_1), getString(R.string.ids_watch_Ads),
            { _, _ -> showRewardedAd() }, getString(R.string.ids_cancel), { _, _ -> viewModel.requestEpisode(item) })
    }

    fun showRewardedAd() {
        val ad = rewardedAd
        if (ad == null) {
            PopupMessages.showToast(this, getString(R.string.ids_empty_ad_msg))
            return
        }
        ad.show(this) { adEpisode?.let { viewModel.requestEpisode(it, true) } }
    }

    /**
     * Loads the next rewarded ad; AdCallback calls this again when one is closed.
     */
    fun initRewardedAd() {
        rewardedAd = null
        RewardedAd.load(this, AdConfig.getAdUnitId(), AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                ad.fullScreenContentCallback = AdCallback(this@EpisodeViewActivity)
                rewardedAd = ad
            }
        })
    }

    fun openComments() {
        val info = viewModel.liveEpisodeData.value?.geteInfo() ?: return
        val intent = Intent(this, CommentActivity::class.java)
        intent.putExtra(CommentActivity.EXTRA_WORK_NO, info.wid)
        intent.putExtra(CommentActivity.EXTRA_EP_ID, info.episodesUnino)
        intent.putExtra(CommentActivity.EXTRA_PRFER_LANG_CODE, viewModel.preferLangCode)
        startActivityForResult(intent, REQUEST_COMMENT)
    }

    fun selectLanguage() {
        val langs = viewModel.liveEpisodeData.value?.geteInfo()?.gettList() ?: return
        val dialog = TranslateLangDialog(this, langs, viewModel.preferLangCode)
        dialog.setOnLangSelectedListener { lang, _ -> viewModel.changeLanguage(lang.code) }
        dialog.show()
    }

    fun rate() {
        val info = viewModel.liveEpisodeData.value?.geteInfo() ?: return
        val dialog = RatingDialog(this, info.wid, info.eid, info.episodesUnino)
        dialog.setRatingListener { grade -> binding.textEpGrade.text = "($grade)" }
        dialog.show()
    }

    /**
     * A banner under the pages: a work opens its work home, an event its page, anything else goes
     * through the app link router.
     */
    fun openBanner(kind: String?, link: String?, content: String?) {
        if (link.isNullOrEmpty()) return
        when {
            kind.equals("WORKS", true) -> CommonUtil.openWorkHome(this, link, content)
            kind.equals("EVENT", true) -> openEventHome(link, content)
            else -> handleDeepLink(link, content)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_COMMENT && resultCode == RESULT_OK && data != null) {
            viewModel.setCommentCount(data.getIntExtra(CommentActivity.EXTRA_RESULT_TOTALCOUNT, 0))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /** The place reached in the episode goes into its read record. */
    override fun onPause() {
        super.onPause()
        viewModel.liveEpisodeData.value?.geteInfo()?.let {
            viewModel.worksDBService.updateWorkReadPosition(it.wid, it.eid, it.episodesUnino, binding.webView.scrollY.toString())
        }
    }

    override fun onDestroy() {
        if (isFinishing) {
            viewModel.disposeAll()
        }
        super.onDestroy()
    }

    /**
     * Called by the page's script on the WebView's own thread; view work goes to the UI thread.
     */
    inner class PageBridge {
        private val gson = Gson()

        @JavascriptInterface
        fun CallEpisodeImageList(): String = gson.toJson(viewModel.liveEpisodeData.value?.geteInfo()?.getnList() ?: arrayListOf<Any>())

        @JavascriptInterface
        fun CallEpisodeBannerImageList(): String = gson.toJson(viewModel.liveEpisodeData.value?.geteInfo()?.getbList() ?: arrayListOf<Any>())

        /** Space under the last banner for the bottom bar, in CSS pixels. */
        @JavascriptInterface
        fun CallEpisodeBottomLine(): Int = (binding.bottomView.height / resources.displayMetrics.density).toInt()

        @JavascriptInterface
        fun moveImageLink(kind: String?, link: String?, content: String?) = runOnUiThread { openBanner(kind, link, content) }

        @JavascriptInterface
        fun firstImageLoad() = runOnUiThread { viewModel.setShowKeyboard(true) }

        @JavascriptInterface
        fun firstImageLoadCompleate() = runOnUiThread { viewModel.setShowKeyboard(false) }

        @JavascriptInterface
        fun loadComplete(success: Boolean) = runOnUiThread { viewModel.setShowKeyboard(false) }
    }
}
