/*
 * Drives an episode viewer screen: it loads an episode's images and info, its neighbouring
 * episodes, its writer list and its translation status, and publishes each result through
 * LiveData. Every request is an RxJava stream that runs on the IO scheduler, is observed on the
 * main thread, and is collected in compositeDisposable. A loaded episode passes through
 * onEpisodeDataLoaded, which keeps it only for cdata 100 or 200. setEpisodeData then saves it,
 * publishes it, and fetches siblings and writers together. The language, work data, translation
 * flag and last episode are written to the SavedStateHandle as they change, and init reads them
 * back.
 */
package com.module.common.view.workhome.episodeview

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ComicApi
import com.google.gson.Gson
import com.module.common.db.WorksDao
import com.module.common.http.Encryptor
import com.module.common.http.resdata.ResEpisodeImageInfo
import com.module.common.http.resdata.ResEpisodeImageList
import com.module.common.http.resdata.ResEpisodeItem
import com.module.common.http.resdata.ResNextBefore
import com.module.common.http.resdata.ResWorkHome
import com.module.common.http.resdata.ResWorksHomeInfo
import com.module.common.http.resdata.ResWriterItem
import com.module.common.http.resdata.ResWriterList
import com.module.common.util.CommonUtil
import com.module.common.util.ContextInfo
import com.module.common.util.DebugLog
import com.module.common.view.user.preferredgenre.TendencyUpdateModule
import com.module.model.UserInfo
import com.module.service.ExceptionWithResourceString
import com.module.service.ResultCode
import com.module.service.ServiceException
import com.toryworks.torycomics.R
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.schedulers.Schedulers
import java.text.DecimalFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import api.request.TranslationWriterListParam
import api.request.EpisodesDetailParam
import api.request.EpisodesFiaListParam
import api.request.EpisodesGuestDetailParam
import api.request.EpisodesGuestSiblingParam
import api.request.EpisodesSiblingParam
import api.request.ReqNation
import api.request.TranslationEpisodesDetailParam
import api.request.TranslationEpisodesStatusParam
import api.request.TranslationWorksStatusParam
import api.response.TranslationEpisodesStatus
import api.response.TranslationWorksStatus

/**
 * Hilt injects the constructor arguments. Every persisting setter writes to state under a fixed
 * string key, and init reads the same keys, so a key must be renamed in both places at once.
 */
@SuppressLint("CheckResult")
@HiltViewModel
class EpisodeViewModel @Inject constructor(
    val toryRepository: ComicApi,
    val toryPreferences: ContextInfo,
    val worksDBService: WorksDao,
    val tendencyUpdateModule: TendencyUpdateModule,
    private val state: SavedStateHandle
) : ViewModel() {

    companion object {
        private const val TAG = "EpisodeViewModel"
    }

    /**
     * Sent to the sibling requests as "Y" or "N". In this class only init assigns it, from the
     * saved IS_SHOW_TR_EP value, and it defaults to false.
     */
    private var isShowTranslateEpisode: Boolean = false
    var selectedText: String? = null
    /**
     * Language code for the detail, sibling and writer-list requests; a null value falls back to
     * "en" at each call site. The setter saves the value before it stores it, so the assignment in
     * init also rewrites the value it has just read.
     */
    var preferLangCode: String? = null
        set(value) {
            // This key must match the key read in init, spelling included.
            state.set("PRFER_LANG_CODE", value)
            field = value
        }
    /**
     * The setter stores the work as Gson JSON, so a restored instance gets the same work back
     * through init. A null value is serialized too.
     */
    var workData: ResWorkHome? = null
        set(value) {
            val dataJson = Gson().toJson(value)
            state.set("WORK_DATA", dataJson)
            field = value
        }

    /**
     * The episode currently shown. Both epCommentCount and epGrade are derived from it, so any new
     * value recomputes both.
     */
    val liveEpisodeData = MutableLiveData<ResEpisodeImageList>()
    /**
     * The cast holds because map returns a MediatorLiveData, and it lets setCommentCount write a
     * count directly. The next change of liveEpisodeData overwrites such a manual value.
     */
    val epCommentCount: MutableLiveData<String> =
        liveEpisodeData.map(::commentCountText) as MutableLiveData<String>
    val epGrade: LiveData<String> = liveEpisodeData.map(::gradeText)

    /**
     * Every request method sets this to true when its stream is subscribed and to false on
     * completion or error, so the screen can track a request in flight.
     */
    val showKeyboardLiveData = MutableLiveData<Boolean>()
    /**
     * Receives a bare episode item when selectEpisode or moveEpisode emits one in place of a full
     * episode detail.
     */
    val currentEpisodeData = MutableLiveData<ResEpisodeItem>()
    /**
     * Receives the cdata code of a loaded episode when onEpisodeDataLoaded does not accept it,
     * that is, any code other than 100 or 200.
     */
    val curPageData = MutableLiveData<Int>()
    /**
     * The translation observers below feed these three fields by the runtime type of each result:
     * works status, episode status, or ReadStatusData.
     */
    val showTranslateEpisodeLiveData = MutableLiveData<TranslationWorksStatus>()
    val updateReadStatusLiveData = MutableLiveData<TranslationEpisodesStatus>()
    val readStatusLiveData = MutableLiveData<ReadStatusData>()
    /**
     * ServiceException errors arrive here as "[code] message"; other errors arrive with their
     * message only, and are dropped when the message is null.
     */
    val errorMsgLiveData = MutableLiveData<String>()
    /**
     * Receives the code of an ExceptionWithResourceString, for example when an ad-supported
     * episode list comes back empty.
     */
    val errorCodeLiveData = MutableLiveData<Int>()
    var writerList: ArrayList<ResWriterItem> = arrayListOf()
    val bookshelfRegisterLiveData = MutableLiveData<Boolean>()
    val check120pUnLockLiveData = MutableLiveData<Boolean>()
    /**
     * Set to true by selectEpisode when it opens an episode with cdata 100 or 200; nothing in this
     * class resets it.
     */
    var isEpisodeOpened: Boolean = false
    /**
     * The last episode saved through setEpisodeImageData. It is not published until
     * restoreEpisodeData or setEpisodeData runs.
     */
    private var savedEpisodeImageData: ResEpisodeImageList? = null

    /**
     * Holds every request subscription; disposeAll ends them all.
     */
    val compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Restores the saved state. The setters used here write the same values back into state.
     */
    init {
        val isTrShow = state.get<Boolean>("IS_SHOW_TR_EP")
        // A missing flag counts as false.
        setShowTranslateEpisode(isTrShow ?: false)
        preferLangCode = state.get("PRFER_LANG_CODE")
        val workDataObj = state.get<String?>("WORK_DATA")
        workData = workDataObj?.let { Gson().fromJson(it, ResWorkHome::class.java) }
        val epDataObj = state.get<String?>("EP_IMAGE_DATA_KEY")
        // A missing key leaves epData null, and setEpisodeImageData then stores null.
        val epData = epDataObj?.let { Gson().fromJson(it, ResEpisodeImageList::class.java) }
        // This only fills savedEpisodeImageData and does not touch liveEpisodeData, so the screen
        // must call restoreEpisodeData to show the episode again.
        setEpisodeImageData(epData)
    }

    // True when the episode is owned, free, or has a still valid free ticket
    fun isReadableEpisode(data: ResEpisodeItem): Boolean {
        // The result starts as true and is recomputed only when none of the free conditions hold.
        // A publish-preview episode skips the ticket check only while fippRemainDays is 0 or less.
        // For example, owned "N", free "N", preview "Y" with 3 days left, full "N" and no period
        // match lead to the ticket check, and an empty expiration date there gives false.
        var isReadable = true
        if (
            !(data.ownYn.equals("Y", ignoreCase = true)) &&
            !(data.freechargeYn.equals("Y", ignoreCase = true)) &&
            (!(data.freechargeIfPublishPreviewYn.equals("Y", ignoreCase = true)) || (data.fippRemainDays > 0)) &&
            !(data.freechargeFullYn.equals("Y", ignoreCase = true)) &&
            !((data.freechargeIfPeriodLimitedYn.equals("Y", ignoreCase = true)) && (data.fiplEpisodesMatchYn.equals("Y", ignoreCase = true)))
        ) {
            // An empty date short-circuits, so stringToDate is never given an empty string.
            isReadable = data.freeticketExpirationDate.isNotEmpty() &&
                isNotExpired(data.freeticketExpirationDate)
        }

        return isReadable
    }

    private fun isNotExpired(freeticketExpirationDate: String): Boolean {
        // A date that fails to parse comes back null and counts as expired. Otherwise the expiry
        // must be strictly later than the current time.
        val date = CommonUtil.stringToDate(freeticketExpirationDate)
        return date?.let {
            val curDate = Date()
            it.time > curDate.time
        } ?: false
    }

    private fun commentCountText(res: ResEpisodeImageList): String {
        // A missing info block gives "(0)"; a count of 12 gives "(12)".
        return "(${res.geteInfo()?.commentCount ?: 0})"
    }

    private fun gradeText(res: ResEpisodeImageList): String {
        // The grade is turned into a string and then into a Double, so any numeric grade type
        // works. The "#.#" pattern keeps at most one decimal: 4.56 gives "(4.6)" and 3.0 gives
        // "(3)".
        val grade = (res.geteInfo()?.grade ?: 0).toString().toDouble()
        return "(${DecimalFormat("#.#").format(grade)})"
    }

    /**
     * Does nothing when nothing was saved. It does not save the episode again, because the saved
     * copy is where the data came from.
     */
    fun restoreEpisodeData() {
        savedEpisodeImageData?.let {
            liveEpisodeData.value = it
            loadEpisodeSiblingAndComments(it)
            syncEpisodeData(it)
        }
    }

    /**
     * Wraps episodesDetail and turns any result code other than HTTP_OK into a ServiceException
     * that carries the server message, or an empty string when there is none. Callers therefore
     * only receive successful responses in onNext.
     */
    private fun requestEpisodeDetail(
        it: UserInfo?,
        eid: String,
        wid: String,
        episodesUnino: String,
        isTranslate: Boolean,
        isVideoTicket: Boolean = false,
        langCode: String? = null
    ): Observable<ResEpisodeImageList> {
        // Subscribes on the IO scheduler, so callers only need to add observeOn for the main
        // thread.
        return episodesDetail(it, eid, wid, episodesUnino, langCode, isTranslate, isVideoTicket)
            .subscribeOn(Schedulers.io())
            .map { res ->
                if (res.resultCode.toInt() == ResultCode.HTTP_OK.code) {
                    res
                } else {
                    throw ServiceException(res.resultCode.toInt(), res.resultMessage ?: "")
                }
            }
    }

    // Returns the episode item itself when it is locked, otherwise the episode detail
    fun checkEpisodeReadable(episodeItem: ResEpisodeItem, it: UserInfo?): Observable<Any> {
        // Only works that can be unlocked by watching an ad, and only for a logged-in user, first
        // check the episode through the ad list. All other cases go straight to the detail
        // request. The user's country code, or an empty string, fills the adId argument.
        if (workData?.getwInfo()?.freechargeIfAdvertiseSeeYn == "Y" && it != null) {
            val loginId: String = Encryptor.encryptString(it.userId, true)
            val adId = it.countryCode ?: ""
            return toryRepository.getEpisodesFiaList(
                EpisodesFiaListParam(loginId, episodeItem.wid, episodeItem.episodesUnino, preferLangCode ?: "en", adId)
            )
                .subscribeOn(Schedulers.io())
                .flatMap<Any> { resData ->
                    if (resData.resultCode.toInt() == ResultCode.HTTP_OK.code) {
                        // A missing or empty list gives the resource-string error, which the
                        // subscriber routes to errorCodeLiveData.
                        if (resData.getnList()?.isNotEmpty() == true) {
                            val episode = resData.getnList()[0] as ResEpisodeItem
                            // Read from the work info, not from the episode.
                            val remainingFreeDays = workData?.getwInfo()?.freeticketCount ?: 0
                            // Emits the bare item only when every condition holds: no free tickets
                            // left, all five flags exactly "N" (ignoring case), and no
                            // readableFreeDate. A null flag fails its comparison, so the detail is
                            // requested. For example, freeticketCount 0 with every flag "N" emits
                            // the item, while freeticketCount 1 fetches the detail.
                            return@flatMap if (!(remainingFreeDays < 1 && (episode.ownYn?.equals(
                                    "N",
                                    ignoreCase = true
                                ) == true) && (episode.freechargeYn?.equals(
                                    "N",
                                    ignoreCase = true
                                ) == true) && episode.readableFreeDate == null && (episode.freechargeIfPublishPreviewYn?.equals(
                                    "N",
                                    ignoreCase = true
                                ) == true) && (episode.fiplEpisodesMatchYn?.equals(
                                    "N",
                                    ignoreCase = true
                                ) == true) && (episode.freechargeFullYn?.equals(
                                    "N",
                                    ignoreCase = true
                                ) == true))
                            ) {
                                requestEpisodeDetail(it, episodeItem.eid, episodeItem.wid, episodeItem.episodesUnino, false)
                            } else {
                                Observable.just(episode)
                            }
                        } else {
                            return@flatMap Observable.error<Any>(ExceptionWithResourceString(R.string.ids_episode_not_found_msg))
                        }
                    } else {
                        return@flatMap Observable.error<Any>(
                            ServiceException(
                                resData.resultCode.toInt(),
                                resData.resultMessage ?: ""
                            )
                        )
                    }
                }
        }
        // The detail stream only emits ResEpisodeImageList, and the cast just widens it to Any for
        // the shared return type.
        @Suppress("UNCHECKED_CAST")
        return requestEpisodeDetail(it, episodeItem.eid, episodeItem.wid, episodeItem.episodesUnino, false) as Observable<Any>
    }

    private fun translationEpisodesDetail(
        wInfo: ResWorksHomeInfo,
        epInfo: ResEpisodeImageInfo,
        it: UserInfo,
        status: String
    ): Observable<ReadStatusData> {
        // Prefers the source image language stored for this work and episode, then preferLangCode,
        // then "en". The lookup runs when this method is called, not when the stream is
        // subscribed, so it runs on the caller's thread.
        val lang = worksDBService.getWorksTrData(wInfo.wid, epInfo.eid)?.orgImageLang ?: preferLangCode ?: "en"
        return toryRepository.getTranslationEpisodesDetail(
            TranslationEpisodesDetailParam(
                epInfo.eid,
                Encryptor.encryptNuid(it.userId, true),
                Encryptor.encryptString(it.userId, true),
                wInfo.wid,
                epInfo.episodesUnino,
                lang,
                it.countryCode,
                toryPreferences.getDeviceInfo().getAndroidId()
            )
        ).map { resData ->
            ReadStatusData(resData, status, lang)
        }
    }

    private fun observableTranslationEpisodesStatus(
        it: UserInfo,
        epInfo: ResEpisodeImageInfo,
        wInfo: ResWorksHomeInfo
    ): Observable<Any> {
        // Queries the translation state of the current episode for the encrypted user id.
        return toryRepository.getTranslationEpisodesStatus(
            TranslationEpisodesStatusParam(
                Encryptor.encryptString(it.userId, true),
                epInfo.episodesUnino
            )
        )
            .flatMap<Any> { resData ->
                if (resData.code == 200) {
                    // Upper-casing with Locale.ENGLISH makes the comparison independent of the
                    // device locale; for example "save" becomes "SAVE".
                    val translate = resData.data?.status
                        ?.uppercase(Locale.ENGLISH)
                    // These two states lead to a detail fetch that emits ReadStatusData. Any other
                    // state emits the TranslationEpisodesStatus itself.
                    if (translate == "NOT TRANSLATED" || translate == "SAVE") {
                        translationEpisodesDetail(wInfo, epInfo, it, translate.orEmpty())
                    } else {
                        val episodesStatus = resData.data
                        // A code of 200 without data is still treated as a failure. A missing code
                        // becomes -1.
                        if (episodesStatus != null) {
                            Observable.just(episodesStatus)
                        } else {
                            Observable.error(
                                ServiceException(
                                    resData.code ?: -1,
                                    resData.message
                                        ?: ""
                                )
                            )
                        }
                    }
                } else {
                    Observable.error(
                        ServiceException(
                            resData.code ?: -1,
                            resData.message
                                ?: ""
                        )
                    )
                }
            }
    }

    /**
     * Checks the whole work first. A work that is "NOT TRANSLATED" emits its works status and
     * stops there. Every other answer, including one with null data, goes on to the episode-level
     * check.
     */
    private fun observableTranslationWorksStatus(
        e: UserInfo,
        epInfo: ResEpisodeImageInfo,
        wInfo: ResWorksHomeInfo
    ): Observable<Any> {
        return toryRepository.getTranslationWorksStatus(
            TranslationWorksStatusParam(
                Encryptor.encryptString(e.userId, true),
                epInfo.wid,
                e.countryCode
            )
        )
            .flatMap<Any> { resData ->
                if (resData.code == 200) {
                    val worksStatus = resData.data
                    val translate =
                        worksStatus?.status?.uppercase(Locale.ENGLISH)
                    if (worksStatus != null && translate == "NOT TRANSLATED") {
                        Observable.just(worksStatus)
                    } else {
                        observableTranslationEpisodesStatus(e, epInfo, wInfo)
                    }
                } else {
                    Observable.error(ServiceException(resData.code ?: -1, resData.message ?: ""))
                }
            }
    }

    /**
     * A disposed CompositeDisposable disposes anything added to it later at once, so requests made
     * after this call do not deliver results.
     */
    fun disposeAll() {
        compositeDisposable.dispose()
    }

    /**
     * Saves the flag first so that a restored instance sees the same value.
     */
    private fun setShowTranslateEpisode(isShow: Boolean) {
        state.set("IS_SHOW_TR_EP", isShow)
        isShowTranslateEpisode = isShow
    }

    /**
     * The whole episode, images included, is stored as JSON. A null value is stored as well and is
     * read back as null.
     */
    private fun setEpisodeImageData(data: ResEpisodeImageList?) {
        val dataJson = Gson().toJson(data)
        state.set("EP_IMAGE_DATA_KEY", dataJson)
        savedEpisodeImageData = data
    }

    /**
     * Uses the same "(n)" format as commentCountText.
     */
    fun setCommentCount(count: Int) {
        epCommentCount.value = "($count)"
    }

    fun setShowKeyboard(isShow: Boolean) {
        showKeyboardLiveData.value = isShow
    }

    fun checkSubscription() {
        // Runs only when work info and a login are both present; otherwise nothing happens.
        workData?.getwInfo()?.let { wInfo ->
            toryPreferences.getLoginInfo()?.let { _ ->
                compositeDisposable.add(
                    Observable.just(wInfo.subscriptionYn.equals("Y", ignoreCase = true))
                        .flatMap { isSubscribed ->
                            Observable.just(isSubscribed)
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map { isSubscribed -> if (isSubscribed) 1 else 0 }
                        .doOnSubscribe {
                            // doOnSubscribe runs on the thread that subscribes, and
                            // LiveData.setValue must run on the main thread, so all these request
                            // methods must be called from the main thread.
                            showKeyboardLiveData.value = true
                        }
                        .subscribe({
                        }, { e ->
                            if (e is ServiceException) {
                                errorMsgLiveData.value =
                                    "[" + e.resultCode + "] " + e.resultMessage
                            } else {
                                e.message?.let { message ->
                                    errorMsgLiveData.value = message
                                }
                            }
                        }, {
                            showKeyboardLiveData.value = false
                        })
                )
            }
        }
    }

    /**
     * Requires a login, a loaded episode and work info, and does nothing silently if any of them
     * is missing. A success emits ReadStatusData for the given status.
     */
    fun requestTranslationEpisodesDetail(status: String) {
        toryPreferences.getLoginInfo()?.let { userInfo ->
            liveEpisodeData.value?.geteInfo()?.let { ctData ->
                workData?.getwInfo()?.let { wInfo ->
                    compositeDisposable.add(
                        translationEpisodesDetail(wInfo, ctData, userInfo, status)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe {
                                showKeyboardLiveData.value = true
                            }
                            .subscribe({
                                readStatusLiveData.value = it
                            }, { e ->

                                showKeyboardLiveData.value = false

                                if (e is ServiceException) {
                                    errorMsgLiveData.value =
                                        "[" + e.resultCode + "] " + e.resultMessage
                                } else {
                                    e.message?.let { message ->
                                        errorMsgLiveData.value = message
                                    }
                                }
                            }, {
                                showKeyboardLiveData.value = false
                            })
                    )
                }
            }
        }
    }

    /**
     * Skips the works-level check and asks only for the episode's status. The result type decides
     * which LiveData receives it.
     */
    fun requestTranslationEpisodesStatus() {
        toryPreferences.getLoginInfo()?.let { userInfo ->
            liveEpisodeData.value?.geteInfo()?.let { ctData ->
                workData?.getwInfo()?.let { wInfo ->
                    compositeDisposable.add(
                        observableTranslationEpisodesStatus(userInfo, ctData, wInfo)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe {
                                showKeyboardLiveData.value = true
                            }
                            .subscribe({ data ->
                                when (data) {
                                    is TranslationEpisodesStatus ->
                                        updateReadStatusLiveData.value = data
                                    is ReadStatusData ->
                                        readStatusLiveData.value = data
                                }
                            }, { e ->

                                showKeyboardLiveData.value = false

                                if (e is ServiceException) {
                                    errorMsgLiveData.value = "[" + e.resultCode + "] " + e.resultMessage
                                } else {
                                    e.message?.let { message ->
                                        errorMsgLiveData.value = message
                                    }
                                }
                            }, {
                                showKeyboardLiveData.value = false
                            })
                    )
                }
            }
        }
    }

    /**
     * Needs a login, a loaded episode and work info. The stored skip flag is read inside flatMap,
     * so the database call runs on the IO scheduler.
     */
    fun checkTranslationStatus() {
        toryPreferences.getLoginInfo()?.let { userInfo ->
            liveEpisodeData.value?.geteInfo()?.let {
                workData?.getwInfo()?.let { wInfo ->
                    compositeDisposable.add(
                        Observable.just(wInfo.wid)
                            .subscribeOn(Schedulers.io())
                            .flatMap { wId ->
                                val trSkip = worksDBService.getUserTranslateWorksInfoSkip(wId)
                                // Works the user chose to skip ("Y", ignoring case) go straight to
                                // the episode status; the rest start with the works status.
                                return@flatMap when {
                                    trSkip != null && trSkip.isSkip.equals(
                                        "Y",
                                        ignoreCase = true
                                    ) -> observableTranslationEpisodesStatus(userInfo, it, wInfo)
                                    else -> observableTranslationWorksStatus(userInfo, it, wInfo)
                                }
                            }
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe {
                                showKeyboardLiveData.value = true
                            }
                            .subscribe({ data ->
                                when (data) {
                                    is TranslationWorksStatus ->
                                        showTranslateEpisodeLiveData.value = data
                                    is TranslationEpisodesStatus ->
                                        updateReadStatusLiveData.value = data
                                    is ReadStatusData ->
                                        readStatusLiveData.value = data
                                }
                            }, { error ->
                                showKeyboardLiveData.value = false

                                if (error is ServiceException) {
                                    errorMsgLiveData.value = "[" + error.resultCode + "] " + error.resultMessage
                                } else {
                                    error.message?.let { message ->
                                        errorMsgLiveData.value = message
                                    }
                                }
                            }, {
                                showKeyboardLiveData.value = false
                            })
                    )
                }
            }
        }
    }

    /**
     * Works for guests too: a null login selects the guest sibling endpoint. The result type then
     * decides whether the episode is stored or a bare item is published.
     */
    fun moveEpisode(viewPageType: ViewPageType) {
        liveEpisodeData.value?.geteInfo()?.let { ctData ->
            val userInfo = toryPreferences.getLoginInfo()
            compositeDisposable.add(
                episodesSibling(ctData.wid, ctData.episodesUnino, ctData.eid, userInfo)
                    .subscribeOn(Schedulers.io())
                    .map { res ->
                        if (res.resultCode.toInt() == ResultCode.HTTP_OK.code) {
                            res
                        } else {
                            throw ServiceException(res.resultCode.toInt(), res.resultMessage ?: "")
                        }
                    }
                    .flatMap<Any>(NavigationEpisodeLoader(NavigationDirection.valueOf(viewPageType.name), this, userInfo))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        DebugLog.logDebugTagged(TAG, "doOnSubscribe ======>")
                        showKeyboardLiveData.value = true
                    }
                    .subscribe({ data ->
                        DebugLog.logDebugTagged(TAG, "data ====> $data")
                        when (data) {
                            is ResEpisodeImageList -> onEpisodeDataLoaded(data)
                            is ResEpisodeItem -> currentEpisodeData.value = data
                        }
                    }, { error ->
                        DebugLog.logDebugTagged(TAG, "error ====>$error")
                        showKeyboardLiveData.value = false

                        if (error is ServiceException) {
                            DebugLog.logDebugTagged(TAG, "RequestException ====>")
                            DebugLog.logDebugTagged(TAG, "error.resultCode : " + error.resultCode)
                            DebugLog.logDebugTagged(TAG, "error.resultCode : " + error.resultMessage)
                            errorMsgLiveData.value = "[" + error.resultCode + "] " + error.resultMessage
                        } else if (error is ExceptionWithResourceString) {
                            DebugLog.logDebugTagged(TAG, "ExceptionWithResourceString ====>")
                            errorCodeLiveData.value = error.code
                        } else {
                            error.message?.let { message ->
                                errorMsgLiveData.value = message
                            }
                        }
                    }, {
                        DebugLog.logDebugTagged(TAG, "onComplted")
                        showKeyboardLiveData.value = false
                    })
            )
        }
    }

    /**
     * Does nothing for guests. It requests the untranslated detail, and the video-ticket flag is
     * sent as "Y" only when it is set.
     */
    fun requestEpisode(resEpisodeItem: ResEpisodeItem, isVideoTicket: Boolean = false) {
        toryPreferences.getLoginInfo()?.let { userInfo ->

            compositeDisposable.add(
                requestEpisodeDetail(
                    userInfo,
                    resEpisodeItem.eid,
                    resEpisodeItem.wid,
                    resEpisodeItem.episodesUnino,
                    false,
                    isVideoTicket
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        DebugLog.logDebugTagged(TAG, "doOnSubscribe ======>")
                        showKeyboardLiveData.value = true
                    }
                    .subscribe({
                        DebugLog.logDebugTagged(TAG, "data ====> $it")
                        onEpisodeDataLoaded(it)
                    }, { error ->
                        DebugLog.logDebugTagged(TAG, "error ====>$error")
                        showKeyboardLiveData.value = false

                        if (error is ServiceException) {
                            DebugLog.logDebugTagged(TAG, "RequestException ====>")
                            DebugLog.logDebugTagged(TAG, "error.resultCode : " + error.resultCode)
                            DebugLog.logDebugTagged(TAG, "error.resultCode : " + error.resultMessage)
                            errorMsgLiveData.value =
                                "[" + error.resultCode + "] " + error.resultMessage
                        } else {
                            error.message?.let { message ->
                                errorMsgLiveData.value = message
                            }
                        }
                    }, {
                        DebugLog.logDebugTagged(TAG, "onComplted")
                        showKeyboardLiveData.value = false
                    })
            )
        }
    }

    /**
     * Reloads the current episode as a translation into langCode. Without a loaded episode the ids
     * are sent as empty strings.
     */
    fun changeLanguage(langCode: String) {
        toryPreferences.getLoginInfo()?.let { userInfo ->
            val wid = liveEpisodeData.value?.geteInfo()?.wid ?: ""
            val eId = liveEpisodeData.value?.geteInfo()?.eid ?: ""
            val ctUno =
                liveEpisodeData.value?.geteInfo()?.episodesUnino ?: ""
            compositeDisposable.add(
                requestEpisodeDetail(userInfo, eId, wid, ctUno, true, false, langCode)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        DebugLog.logDebugTagged(TAG, "doOnSubscribe ======>")
                        showKeyboardLiveData.value = true
                    }
                    .subscribe({
                        DebugLog.logDebugTagged(TAG, "data ====> $it")
                        // Passing langCode makes onEpisodeDataLoaded update preferLangCode only
                        // when the reloaded episode is accepted. A rejected load keeps the old
                        // language.
                        onEpisodeDataLoaded(it, langCode)
                    }, { error ->
                        DebugLog.logDebugTagged(TAG, "error ====>$error")
                        showKeyboardLiveData.value = false
                        if (error is ServiceException) {
                            DebugLog.logDebugTagged(TAG, "RequestException ====>")
                            DebugLog.logDebugTagged(TAG, "error.resultCode : " + error.resultCode)
                            DebugLog.logDebugTagged(TAG, "error.resultCode : " + error.resultMessage)
                            errorMsgLiveData.value =
                                "[" + error.resultCode + "] " + error.resultMessage
                        } else {
                            error.message?.let { message ->
                                errorMsgLiveData.value = message
                            }
                        }
                    }, {
                        DebugLog.logDebugTagged(TAG, "onComplted")
                        showKeyboardLiveData.value = false
                    })
            )
        }
    }

    /**
     * Goes through checkEpisodeReadable, so an ad-supported locked episode arrives as a bare item,
     * not as a detail.
     */
    fun selectEpisode(episodeItem: ResEpisodeItem) {
        toryPreferences.getLoginInfo()?.let { userInfo ->
            compositeDisposable.add(
                checkEpisodeReadable(episodeItem, userInfo)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        DebugLog.logDebugTagged(TAG, "doOnSubscribe ======>")
                        showKeyboardLiveData.value = true
                    }
                    .subscribe({ data ->
                        when (data) {
                            is ResEpisodeImageList -> {
                                // A missing info block counts as 0 and does not mark the episode
                                // as opened.
                                val cdata = data.geteInfo()?.cdata ?: 0
                                if (cdata == 100 || cdata == 200) {
                                    isEpisodeOpened = true
                                }
                                onEpisodeDataLoaded(data)
                            }
                            is ResEpisodeItem -> currentEpisodeData.value = data
                        }
                    }, { error ->
                        showKeyboardLiveData.value = false

                        if (error is ServiceException) {
                            errorMsgLiveData.value =
                                "[" + error.resultCode + "] " + error.resultMessage
                        } else if (error is ExceptionWithResourceString) {
                            errorCodeLiveData.value = error.code
                        } else {
                            error.message?.let { message ->
                                errorMsgLiveData.value = message
                            }
                        }
                    }, {
                        DebugLog.logDebugTagged(TAG, "onComplted")
                        showKeyboardLiveData.value = false
                    })
            )
        }
    }

    fun loadNationInfo() {
        toryPreferences.getLoginInfo()?.let { userInfo ->
            DebugLog.logDebugTagged(TAG, "it.loginID ======> " + userInfo.userId)
        }
        compositeDisposable.add(
            toryRepository.getNation(ReqNation("ko"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.toString() }
                .doOnSubscribe {
                }
                .subscribe({
                }, {
                }, {
                    DebugLog.logDebugTagged(TAG, "onComplted")
                })
        )
    }

    /**
     * Does nothing when the response has no info block. Only codes 100 and 200 store and show the
     * episode; any other code is posted to curPageData and the episode is dropped.
     */
    private fun onEpisodeDataLoaded(res: ResEpisodeImageList, langCode: String? = null) {
        res.geteInfo()?.let {
            when (it.cdata) {
                100, 200 -> {
                    // The inner it shadows the episode info. The null check applies to langCode.
                    langCode?.let {
                        preferLangCode = langCode
                    }
                    setEpisodeData(res)
                }
                else -> curPageData.value = it.cdata
            }
        }
    }

    /**
     * A logged-in user gets the member endpoint with the encrypted id and country code; a null
     * user gets the guest endpoint with the stored guest id. Both send the fixed "N", the
     * translation flag and the language, which defaults to "en".
     */
    private fun episodesSibling(
        wId: String,
        ctUNo: String,
        eId: String,
        it: UserInfo?
    ): Observable<ResNextBefore> {
        return if (it != null)
            toryRepository.getEpisodesSibling(
                EpisodesSiblingParam(
                    eId, Encryptor.encryptString(it.userId, true), wId, ctUNo, "N",
                    if (isShowTranslateEpisode) "Y" else "N",
                    preferLangCode ?: "en",
                    it.countryCode
                )
            )
        else
            toryRepository.getEpisodesGuestSibling(
                EpisodesGuestSiblingParam(
                    eId, wId, ctUNo, "N", if (isShowTranslateEpisode) "Y" else "N",
                    preferLangCode ?: "en",
                    toryPreferences.getGuestId()
                )
            )
    }

    /**
     * The language is chosen in this order: langCode, then preferLangCode, then "en". Only the
     * member request carries the translate and video-ticket flags, as "Y" or null, so guests never
     * send either flag.
     */
    private fun episodesDetail(
        it: UserInfo?,
        eid: String,
        wid: String,
        episodesUnino: String,
        langCode: String?,
        useTranslate: Boolean,
        isUseVideoTicket: Boolean
    ): Observable<ResEpisodeImageList> {
        it?.let { userInfo ->
            return toryRepository.getEpisodesDetail(
                EpisodesDetailParam(
                    Encryptor.encryptNuid(userInfo.userId, true),
                    Encryptor.encryptString(userInfo.userId, true),
                    eid,
                    wid,
                    episodesUnino,
                    langCode ?: preferLangCode ?: "en",
                    toryPreferences.getDeviceInfo().getAndroidId(),
                    userInfo.countryCode,
                    if (useTranslate) "Y" else null,
                    if (isUseVideoTicket) "Y" else null
                )
            )
        } ?: run {
            return toryRepository.getEpisodesGuestDetail(
                EpisodesGuestDetailParam(
                    eid, wid, episodesUnino, langCode ?: preferLangCode ?: "en",
                    toryPreferences.getGuestId()
                )
            )
        }
    }

    /**
     * Saves the episode before publishing it, so a later restore sees the same data. It then
     * starts the sibling and writer requests for the new episode.
     */
    fun setEpisodeData(epData: ResEpisodeImageList) {
        setEpisodeImageData(epData)
        liveEpisodeData.value = epData
        loadEpisodeSiblingAndComments(epData)
        syncEpisodeData(epData)
    }

    /**
     * getLoginInfo is used without a safe call, so a null login reaches episodesSibling and
     * selects the guest endpoint. No busy flag is set for these background loads.
     */
    private fun loadEpisodeSiblingAndComments(res: ResEpisodeImageList) {
        res.geteInfo()?.let { info ->
            toryPreferences.getLoginInfo().let { userInfo ->
                compositeDisposable.add(
                Observable.zip(
                    episodesSibling(info.wid, info.episodesUnino, info.eid, userInfo),
                    toryRepository.getTranslationWriterList(TranslationWriterListParam(info.eid, preferLangCode ?: "en")),
                    BiFunction<ResNextBefore, ResWriterList, Pair<ResNextBefore, ResWriterList>> { nextBefore, comments ->
                        Pair(nextBefore, comments)
                    }
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(NavigationStateUpdater(userInfo, this), { error ->
                        if (error is ServiceException) {
                            errorMsgLiveData.value =
                                "[" + error.resultCode + "] " + error.resultMessage
                        } else {
                            error.message?.let { message ->
                                errorMsgLiveData.value = message
                            }
                        }
                    }, {
                    })
                )
            }
        }
    }

    private fun syncEpisodeData(epData: ResEpisodeImageList) {
        viewModelScope.launch(Dispatchers.IO) {
        }
    }
}
