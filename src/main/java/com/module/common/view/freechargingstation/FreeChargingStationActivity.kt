/*
 * Runs a screen where the user watches rewarded ads to fill a wave gauge with tory, up to 500.
 * Station info comes as JSON in the launching intent or from ApiRequests, and applyStationData
 * turns its participation flag and cdata code into one UI state; when participation is "Y" and
 * tory is below 500 it also loads a rewarded ad. After an ad that granted a reward is dismissed,
 * the current tory becomes threshold and loadStationData polls the server until a higher value
 * arrives, falling back to a plain reload after repeated misses. For code 405 a self-restarting
 * timer counts down to one hour after the station timestamp, then reloads. The fields stationData,
 * rewarded, threshold and retryCount carry this state between the asynchronous callbacks.
 */
package com.module.common.view.freechargingstation

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.binding.FreeChargingStationBinding

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import com.google.gson.Gson
import com.module.common.SubBaseActivity
import com.module.common.cfg.AdConfig
import com.module.common.http.ApiRequests
import com.module.common.http.HttpCallback
import com.module.common.http.HttpLoadingDialog
import com.module.common.http.HttpResult
import com.module.common.http.common.DeviceInfo
import com.module.common.http.resdata.ResFreeChargeStation
import com.module.common.http.resdata.ResFreeChargeStationInfo
import com.module.common.util.AppPreferences
import com.module.common.util.CommonUtil as CommonUtils
import com.module.common.util.DebugLog
import com.module.common.util.DimenUtil
import com.module.common.util.PopupMessages
import com.module.common.view.common.WaveDrawable
import com.module.model.UserInfo
import com.toryworks.torycomics.R
import com.unity3d.ads.metadata.MetaData

import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import java.util.Calendar
import java.util.Date

import javax.net.ssl.SSLContext

import org.json.JSONObject

class FreeChargingStationActivity : SubBaseActivity() {
    /**
     * Assigned in onCreate before any other method runs; every UI update goes through it.
     */
    lateinit var binding: FreeChargingStationBinding
    /**
     * Holds the running RepeatingCountdownTimer; startCountdown replaces it, and it is cancelled
     * in onDestroy and when the countdown reaches its deadline.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * Written together with the minute and second text fields by startCountdown and
     * updateCountdown.
     */
    var minutes = 0
    var seconds = 0

    /**
     * Shown while polling after a reward and dismissed either when a higher tory arrives or when
     * retries run out.
     */
    lateinit var lodingDialog: HttpLoadingDialog
    /**
     * Null until a load succeeds, and cleared again on dismissal or load failure; showRewardAd
     * does nothing while it is null.
     */
    private var rewardedAd: RewardedAd? = null

    /**
     * Uses the standard drawable level scale, where 10000 means full; updateGauge sets it.
     */
    lateinit var gageDrawable: WaveDrawable
    /**
     * Latest station info, null until the intent or the server supplies it; most methods return
     * early while it is null.
     */
    var stationData: ResFreeChargeStationInfo? = null
    /**
     * Set by handleReward while the ad is on screen, then read and reset on dismissal to choose
     * between polling and loading another ad.
     */
    var rewarded = false

    /**
     * Tory value from before the reward; a polled response is accepted only when its tory is
     * strictly greater.
     */
    var threshold = 0L
    /**
     * Count of polls that returned no higher tory; reset to 0 for each reward, and once it exceeds
     * 5 polling stops.
     */
    var retryCount = 0

    companion object {
        val TAG: String = "FreeChargingStationActivity"
        const val EXTRA_TORY_DATA = "TORY_DATA"

        /**
         * 광고 보상 받음
         */
        private fun handleReward(activity: FreeChargingStationActivity, rewardItem: RewardItem) {
            // Only logs the reward and raises the flag; stationData is not changed here, and the
            // new tory is read back from the server after the ad closes.
            val rewardAmount = rewardItem.amount
            val rewardType = rewardItem.type

            DebugLog.logDebugTagged(TAG, "User earned the reward.")
            DebugLog.logDebugTagged(
                TAG,
                "rewardAmount = $rewardAmount, rewardType = $rewardType"
            )
            activity.rewarded = true

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = FreeChargingStationBinding.inflate(layoutInflater)
        setSubContentView(binding.root)
        setTitle(getString(R.string.ids_free_charging_station))

        val bgColor = ContextCompat.getColor(this, R.color.c_bg_11)
        // The wave drawable wraps a plain color drawable and is tinted with c_bg_6 below; it
        // serves as the gauge background.
        gageDrawable = WaveDrawable(ColorDrawable(bgColor))
        binding.viewGage.setBackground(gageDrawable)

        // The gauge is a 108dp square, converted to pixels before it is passed to the drawable.
        val width = DimenUtil.dpToPx(this, 108f)
        val height = DimenUtil.dpToPx(this, 108f)

        gageDrawable.setDrawableHeight(height.toInt())
        gageDrawable.setDrawableWidth(width.toInt())
        gageDrawable.setMaskHeight(8)
        gageDrawable.setMaskWidth(261)
        gageDrawable.setScrollStep(4)

        gageDrawable.setTintColor(ContextCompat.getColor(this, R.color.c_bg_6))

        lodingDialog = HttpLoadingDialog(this)

        // Runs before the intent is parsed, because applyStationData can call loadRewardedAd right
        // away.
        initAds()

        val intent = getIntent()
        if (intent != null) {
            // Holds the whole ResFreeChargeStation JSON, but only its sInfo is kept; without the
            // extra no request is made here and the layout stays as inflated.
            val stationInfo = intent.getStringExtra(EXTRA_TORY_DATA)
            if (stationInfo != null) {
                stationData = Gson().fromJson(stationInfo, ResFreeChargeStation::class.java).sInfo
                applyStationData()
            }
        }

        binding.btnShowAd.setOnClickListener {
            showRewardAd()
        }

        // Tapping this view asks the server for device status instead of reloading station data.
        binding.viewChangeFreeticket.setOnClickListener {
            fetchStationStatus()
        }

        this.analyticsScreen = "무료충전소"
        this.analyticsParam = "FreeChargingStationActivity"
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the repeating timer so its ticks no longer call updateCountdown after the activity
        // is gone.
        countDownTimer?.cancel()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    fun initAds() {
        // Patch : Android SDK < 5.0 TLS 1.2 Support
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            try {
                //GMS 프로바이더 설치
                ProviderInstaller.installIfNeeded(this.applicationContext)
                val sslContext = SSLContext.getInstance("TLSv1.2")
                sslContext.init(null, null, null)
                sslContext.createSSLEngine()
            } catch (e: GooglePlayServicesRepairableException) {
                e.printStackTrace()
            } catch (e: GooglePlayServicesNotAvailableException) {
                e.printStackTrace()
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            } catch (e: KeyManagementException) {
                e.printStackTrace()
            }
        }

        // Unity Ads metadata marks GDPR consent as true and is committed on every onCreate.
        val metaData = MetaData(this)
        metaData.set("gdpr.consent", true)
        metaData.commit()
    }

    /**
     * Shows the free-ticket exchange view and hides the ticket view and the ad button; used when
     * tory has reached 500 while participating, and for cdata 402.
     */
    private fun showUnavailable() {
        binding.viewChangeFreeticket.visibility = View.VISIBLE
        binding.textGetFreeTicket.visibility = View.VISIBLE
        binding.viewTicketView.visibility = View.INVISIBLE
        binding.btnShowAd.visibility = View.INVISIBLE
    }

    /**
     * 다음 무료충전소 시작시간 카운트다운
     */
    private fun startCountdown() {

        // Deadline is the station timestamp plus one hour, shown as minutes and seconds; e.g.
        // timestamp 10:20:00 and now 10:45:30 give a deadline of 11:20:00 and a difference of
        // 34m30s, so "34" and "30" are shown.
        if (stationData == null) {
            return
        }

        val timestamp = stationData!!.timestamp
        if (timestamp == null) {
            return
        }

        DebugLog.logDebugTagged(TAG, "timestamp : $timestamp")
        var date = CommonUtils.stringToDate(timestamp, "yyyy-MM-dd HH:mm:ss")
        if (date == null) {
            // An unparsable timestamp falls back to the epoch, so the deadline is long past and
            // the first updateCountdown tick triggers a reload.
            date = Date(0)
        }
        val currentDate = Date() // Get current date

        val calendar = Calendar.getInstance()
        calendar.setTime(date)
        calendar.add(Calendar.HOUR, 1) // Adds

        val futureDate = calendar.getTime()


        // Calculate time difference in milliseconds
        var timeDifference: Long = (futureDate.getTime() - currentDate.getTime())

        val seconds = ((timeDifference / 1000) % 60)
        val minutes = ((timeDifference / (1000 * 60)) % 60)
        // Hours are only logged; the display shows minutes modulo 60 and seconds modulo 60, so a
        // gap longer than an hour wraps.
        val hours = ((timeDifference / (1000 * 60 * 60)) % 24)

        DebugLog.logDebugTagged(TAG, "h($hours) : m($minutes) :s($seconds)")

        val mins = minutes.toInt()
        val hrs = seconds.toInt()
        binding.textMinute.text = String.format("%02d", mins)
        binding.textSecond.text = String.format("%02d", hrs)
        this.minutes = mins
        this.seconds = hrs

        countDownTimer?.cancel()

        // An 11 s timer that ticks every second; onFinish restarts it, so ticks continue until it
        // is cancelled. Each tick recomputes from the clock, so the timer length does not affect
        // the value shown.
        countDownTimer = RepeatingCountdownTimer(11000L, 1000L, this)

        countDownTimer!!.start()
    }

    /**
     * Keeps a reference to the activity and forwards every tick to updateCountdown.
     */
    private class RepeatingCountdownTimer(
        millisInFuture: Long,
        countDownInterval: Long,
        private val activity: FreeChargingStationActivity
    ) : CountDownTimer(
        millisInFuture, countDownInterval
    ) {
        override fun onTick(millisUntilFinished: Long) {
            activity.updateCountdown()
        }


        override fun onFinish() {
            // Restarting from onFinish is what makes the timer repeat without end.
            start()
        }
    }

    /**
     * Recomputes the remaining time from the timestamp and the current clock on each tick, rather
     * than counting down stored values.
     */
    fun updateCountdown() {
        if (stationData == null) {
            return
        }

        val timestmp = stationData!!.timestamp
        if (timestmp == null) {
            return
        }

        var date = CommonUtils.stringToDate(timestmp, "yyyy-MM-dd HH:mm:ss")
        if (date == null) {
            date = Date(0)
        }
        val currentDate = Date() // Get current date

        val calendar = Calendar.getInstance()
        calendar.setTime(date)
        calendar.add(Calendar.HOUR, 1) // Adds

        val futureDate = calendar.getTime()


        // Calculate time difference in milliseconds
        var timeDifference: Long = (futureDate.getTime() - currentDate.getTime())

        // Once the deadline has passed, stops the timer, hides the next-issue view and reloads
        // through the non-retry path, so applyStationData picks the new state.
        if (currentDate.getTime() >= futureDate.getTime()) {
            countDownTimer?.cancel()
            binding.viewNextIssueTime.visibility = View.GONE
            loadStationData(false)
        } else {
            val seconds = ((timeDifference / 1000) % 60)
            val minutes = ((timeDifference / (1000 * 60)) % 60)
            val hours = ((timeDifference / (1000 * 60 * 60)) % 24)

            DebugLog.logDebugTagged(TAG, "h($hours) : m($minutes) :s($seconds)")

            val mins = minutes.toInt()
            val sec = seconds.toInt()
            binding.textMinute.text = String.format("%02d", mins)
            binding.textSecond.text = String.format("%02d", sec)
            this.minutes = mins
            this.seconds = sec
        }
    }

    /**
     * 게이지, 광고 축적
     *
     * @param toryValue 적립된 토리 값
     * @param isEnabled 광고 보기 버튼 활성화 상태
     */
    private fun updateGauge(toryValue: Double, isEnabled: Boolean = true) {
        // Switches to the ticket view and shows the ad button; isEnabled decides whether the
        // button can be pressed.
        binding.viewChangeFreeticket.visibility = View.GONE
        binding.textGetFreeTicket.visibility = View.GONE
        binding.viewTicketView.visibility = View.VISIBLE
        binding.btnShowAd.visibility = View.VISIBLE
        binding.btnShowAd.isEnabled = isEnabled
        binding.btnShowAd.visibility = View.VISIBLE

        // At 500 or more the gauge is full. Below that the level is 90% of the proportion, e.g.
        // tory 250 gives p 0.5, level 5000 and a drawable level of 4500, so the gauge looks full
        // only at 500.
        if (toryValue >= 500) {
            gageDrawable.level = 10000
            binding.textTory.text = toryValue.toInt().toString()
        } else {
            val p = (toryValue / 500)
            val level = 10000 * p
            gageDrawable.level = (level * 0.9).toInt()
            binding.textTory.text = toryValue.toInt().toString()
        }

        // Shows the per-ad charge amount and also fills it into the help2 format string.
        binding.textAdChargeTory.text = "+" + stationData?.adChargeTory
        val str = getString(R.string.ids_free_station_help2_form)
        val msg = String.format(str, stationData?.adChargeTory)
        binding.textHelp2.text = msg
    }


    /**
     * 기기사용자정보 조회 - 무료충전소
     */
    private fun fetchStationStatus() {
        // On result code 200, opens FreeChargingDialog in mode 1 with ExitHandler; any other
        // result shows the server message as a toast.
        ApiRequests.sendDeviceStatus(this@FreeChargingStationActivity, 0,true,
            object : HttpCallback {

                override fun onResult(result: HttpResult?) {
                    if (result?.resultCode == 200) {
                        FreeChargingDialog(
                            this@FreeChargingStationActivity,
                            1,
                            ExitHandler(this@FreeChargingStationActivity)
                        ).show()
                        return
                    } else {
                        PopupMessages.showToast(this@FreeChargingStationActivity, result?.resultMessage)
                    }
                }
            })
    }

    /**
     * Confirming the dialog runs CommonUtils.clearAll on the activity and then closes the screen.
     */
    private class ExitHandler(private val activity: FreeChargingStationActivity) :
        OnConfirmListener {
        override fun onConfirm() {
            CommonUtils.clearAll(activity)
            activity.finish()
        }
    }

    /**
     * 광고로드
     */
    fun loadRewardedAd() {
        // Needs both userId and androidId. The user id and a JSON payload with isDev, deviceId and
        // type go into the server-side verification options, which are attached to the ad once it
        // loads. A missing id, a JSON failure or a load failure each leave the gauge shown with
        // the button disabled and the empty-ad message.
        val builder: ServerSideVerificationOptions.Builder =
            ServerSideVerificationOptions.Builder()
        val userInfo = AppPreferences.loadLoginAccount(this)
        val deviceInfo = DeviceInfo(this)

        if (this.hasRequiredIds(userInfo, deviceInfo)) {
            builder.setUserId(userInfo.userId)
            var customData = ""

            //json 객체 생성
            try {
                val customdata = JSONObject()
                customdata.put("isDev", if (AdConfig.isForceShowAds()) "Y" else "N")
                customdata.put("deviceId", deviceInfo.androidId)
                customdata.put("type", "FREECHARGE_STATION")
                customData = customdata.toString()
            } catch (ie: Exception) {
                // An empty string routes to the else branch below, so no ad is requested without
                // custom data.
                customData = ""
            }

            if (customData.isNotEmpty()) {
                DebugLog.logDebugTagged(TAG, "customData$customData")
                builder.setCustomData(customData)

                val adRequest = AdRequest.Builder().build()

                // Drops the previous ad and disables the button so nothing stale can be shown
                // while the new load is pending.
                rewardedAd = null
                binding.btnShowAd.isEnabled = false
                RewardedAd.load(
                    this, AdConfig.getAdUnitId(), adRequest,
                    object : RewardedAdLoadCallback() {
                        override fun onAdLoaded(ad: RewardedAd) {
                            rewardedAd = ad

                            rewardedAd?.setServerSideVerificationOptions(builder.build())

                            rewardedAd?.fullScreenContentCallback =
                                object : FullScreenContentCallback() {
                                    // An ad is shown once, so it is cleared on dismissal. With a
                                    // reward the activity starts polling; without one it loads a
                                    // fresh ad so the button works again.
                                    override fun onAdDismissedFullScreenContent() {
                                        rewardedAd = null
                                        if (rewarded) {
                                            rewarded = false
                                            // The tory from before the reward becomes the bar a
                                            // polled response must exceed; with no stationData it
                                            // is 0.
                                            threshold = (stationData?.tory ?: 0.0).toLong()
                                            retryCount = 0
                                            // The dialog must be visible before polling starts,
                                            // because loadStationData is the one that dismisses
                                            // it.
                                            lodingDialog.show()
                                            loadStationData()
                                        } else {
                                            loadRewardedAd()
                                        }
                                    }
                                }

                            // The button becomes usable only after the callbacks and verification
                            // options are attached.
                            binding.btnShowAd.isEnabled = true
                        }

                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            rewardedAd = null

                            // On failure the gauge keeps the last known tory, with the ad button
                            // disabled.
                            val toryValue = if (stationData != null) stationData!!.tory else 0.0
                            updateGauge(toryValue, false)

                            showStatusMessage(getString(R.string.ids_empty_ad_msg))
                            binding.btnShowAd.isEnabled = false
                        }
                    })
            } else {
                val toryValue = if (stationData != null) stationData!!.tory else 0.0
                updateGauge(toryValue, false)

                showStatusMessage(getString(R.string.ids_empty_ad_msg))
            }
        } else {
            val toryValue = if (stationData != null) stationData!!.tory else 0.0
            updateGauge(toryValue, false)

            showStatusMessage(getString(R.string.ids_empty_ad_msg))
        }
    }

    /**
     * 광고 보기 버튼 클릭시 광고 호출
     */
    fun showRewardAd() {
        // Does nothing before a load completes; the reward listener hands control to handleReward
        // in the companion object.
        if (rewardedAd != null) {
            rewardedAd!!.show(
                this,
                OnUserEarnedRewardListener {
                        rewardItem ->
                    handleReward(this@FreeChargingStationActivity, rewardItem)
                })
        }
    }

    /**
     * 메시지 출력 다이얼로그 빌더
     *
     * @param message 메시지
     * @return 빌더
     */
    private fun buildMessageDialog(message: String): AlertDialog.Builder {
        // Both dialog arguments are ignored; pressing the button simply finishes the activity.
        val handler = DialogInterface.OnClickListener { p1, p2 -> finish() }

        return PopupMessages.showCustomButtonDialog(
            this,
            getString(R.string.app_name),
            message,
            getString(R.string.ids_done),
            handler
        )
    }

    /**
     * 광고 세션 수신 정보 유효성 검사
     *
     * @param userInfo 로그인 정보
     * @param deviceInfo 디바이스 정보
     *
     * @return 정상 유무
     */
    private fun hasRequiredIds(userInfo: UserInfo?, deviceInfo: DeviceInfo?): Boolean {
        // Returns true only when the user info and the device info are both present, with a
        // non-empty userId and a non-empty androidId.
        return !(userInfo == null
                || (userInfo.userId == null || userInfo.userId!!.isEmpty())
                || deviceInfo == null
                || (deviceInfo.getAndroidId() == null
                || deviceInfo.getAndroidId()!!.isEmpty()))
    }

    private fun applyStationData() {
        // The help message is reset before the null check, so a status message from an earlier
        // state is cleared even when there is no data.
        binding.textMessage.text = getString(R.string.ids_free_station_help1)

        if (stationData == null) {
            return
        }

        val tory = stationData!!.tory
        // When participation is "Y", the tory value decides between the active gauge with an ad
        // load and the exchange view. Otherwise cdata picks a disabled gauge with a message (401,
        // 403, 404), the exchange view (402) or the countdown (405); any other code leaves the
        // views as they are.
        if (stationData!!.participationYn == "Y") {
            if (stationData!!.tory < 500) {
                updateGauge(tory)
                loadRewardedAd()
            } else {
                showUnavailable()
            }
        } else {
            when (stationData!!.cdata) {
                401 -> {
                    updateGauge(tory, false)
                    showStatusMessage(getString(R.string.ids_not_open_free_charging_station))
                }

                402 -> showUnavailable()
                403 -> {
                    updateGauge(tory, false)
                    showStatusMessage(getString(R.string.ids_rest_tory_free_ticket_msg))
                }

                404 -> {
                    updateGauge(tory, false)
                    showStatusMessage(getString(R.string.ids_exceeded_ticket_per_day_msg))
                }

                405 -> {
                    updateGauge(tory, false)
                    // Replaces the ad button and bubble with the next-issue view before the
                    // countdown starts filling it.
                    binding.viewNextIssueTime.visibility = View.VISIBLE
                    binding.btnShowAd.visibility = View.GONE
                    binding.imageBubble.visibility = View.GONE
                    startCountdown()
                }

                else -> {}
            }
        }
    }

    private fun showStatusMessage(msg: String) {
        // Disables the button after the message is set, so it stays off even when updateGauge was
        // called with isEnabled true.
        binding.textMessage.text = msg
        binding.imageBubble.visibility = View.GONE
        binding.btnShowAd.isEnabled = false
    }

    fun loadStationData(isRetry: Boolean = true) {
        // With isRetry false, this sends one request with the loading flag true; a failed result
        // shows a toast, and success replaces stationData and applies it.
        if (!isRetry) {
            ApiRequests.sendDeviceUserRequest(
                this,
                0,
                true,
                object : HttpCallback {
                    override fun onResult(result: HttpResult?) {
                        if (result == null || result.resultCode != 200) {
                            PopupMessages.showToast(this@FreeChargingStationActivity, result?.resultMessage)
                            return
                        }

                        val data =
                            Gson().fromJson(
                                result.responseBody,
                                ResFreeChargeStation::class.java
                            )
                        stationData = data.sInfo

                        applyStationData()
                    }

                })
            // Stops here, so the non-retry request never reaches the polling logic below.
            return
        }

        // Each miss adds 1 and polls again at once, with no delay. Checks happen at retryCount 0
        // through 5, which is six polls; on the seventh call this dismisses the dialog and does a
        // plain reload.
        if (retryCount > 5) {
            lodingDialog.dismiss()
            loadStationData(false)
            return
        }
        ApiRequests.sendDeviceUserRequest(
            this,
            0,
            false,
            object : HttpCallback {
                override fun onResult(result: HttpResult?) {
                    if (result != null && result.resultCode == 200) {
                        val resData =
                            Gson().fromJson(
                                result.responseBody,
                                ResFreeChargeStation::class.java
                            )
                        val stationInfo = resData.sInfo
                        // A missing sInfo counts as 0 tory, so that response never passes the
                        // threshold.
                        val tory = stationInfo?.tory ?: 0.0

                        // E.g. with threshold 300, responses of 300, 300 and 350 are accepted on
                        // the third poll, with retryCount at 2.
                        if (tory > threshold) {
                            stationData = resData.sInfo

                            lodingDialog.dismiss()

                            applyStationData()
                            return
                        }
                    }

                    // A null result, a non-200 code or a tory that has not risen all end up here
                    // as one more retry.
                    retryCount += 1
                    loadStationData()
                }
            })
    }
}
