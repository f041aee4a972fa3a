/*
 * Works out the user's preferred tendency from the genres of their works and sends it to the
 * server when it differs from the stored one. startUpdate first needs the work id list and the
 * login account. It fills GenreStore.genres if empty, then scores the first genre code of each
 * work, taking local recently viewed works or, if none are stored, works fetched from the server.
 * The top-scoring genre is mapped to a tendency through GenreStore.genres. A change triggers
 * reqTendency, clears the home theme time, refetches my-page info and stamps GenreStore.timestamp.
 */
package com.module.common.view.user.preferredgenre

import android.app.Application
import com.module.common.db.WorksDao
import com.module.common.db.been.WorksGenreInfo
import com.module.common.http.ApiRequests
import com.module.common.http.ServerSyncRequest
import com.module.common.http.common.DeviceInfo
import com.module.common.http.resdata.ResWorkItem
import com.module.common.util.AppPreferences
import com.module.common.util.DebugLog
import java.util.Date

class TendencyUpdateModule(val application: Application, val worksDBService: WorksDao) {

    companion object {
        private const val TAG = "TendencyUpdateModule"
    }

    suspend fun startUpdate() {
        DebugLog.logDebugTagged(TAG, "startUpdate: start =======================>")

        val wids = worksDBService.widList
        val loginInfo = AppPreferences.loadLoginAccount(application)
        val deviceInfo = DeviceInfo(application)
        // Without a work id list or a logged-in account, nothing is scored and no request is sent.
        if (wids == null || loginInfo == null) {
            DebugLog.logDebugTagged(TAG, "startUpdate: End <=======================")
            return
        }

        val myTendencyMap = HashMap<String, Int>()

        // 新しい作品ほど重みが大きい (最小1)
        var weight = 5
        val systemLang = ApiRequests.getDeviceLanguage(application)

        // 性向コード情報
        if (GenreStore.genres.isEmpty()) {
            DebugLog.logDebugTagged(TAG, "startUpdate: TendencyServerDataInfo.tendencyCodeList.size < 0")
            // The genre table is fetched only when the cache is empty; a null reply stores an
            // empty list, so no tendency can be matched below.
            GenreStore.genres = ServerSyncRequest.getTendencyCode(systemLang) ?: ArrayList()
        }

        // A positive local count chooses local recently viewed works; zero falls back to fetching
        // works for wids from the server.
        val worksCnt = WorksDao.getInstance(application).countWorks()

        if (worksCnt > 0) {
            DebugLog.logDebugTagged(TAG, "startUpdate: worksCnt > 0 : worksCnt = $worksCnt")
            val recentWorks = worksDBService.genreOfRecentlyViewedWorks
            val genreList: MutableList<WorksGenreInfo> = ArrayList()

            for (recentWork in recentWorks) {
                if (recentWork.genre_code.isEmpty()) {
                    continue
                }
                if (recentWork.genre_code.split(",").isNotEmpty()) {
                    genreList.add(recentWork)
                }
            }

            for (work in genreList) {
                // Only the first code of the comma-separated list is scored.
                val genre = work.genre_code.split(",")[0]
                if (myTendencyMap[genre] == null) {
                    myTendencyMap[genre] = weight
                } else {
                    myTendencyMap[genre] = myTendencyMap[genre]!! + weight
                }
                // Example: works with genres A, B, A, C score A=5+3=8, B=4, C=2; from the fifth
                // work onward each adds 1.
                if (--weight <= 0) weight = 1
            }
        } else {
            DebugLog.logDebugTagged(TAG, "startUpdate: worksCnt <= 0 : worksCnt = $worksCnt")
            val works = ServerSyncRequest.reqWorksList(loginInfo.userId, loginInfo.countryCode, wids, systemLang) ?: ArrayList()
            val itemList: MutableList<ResWorkItem> = ArrayList()

            for (work in works) {
                // Works with a null or empty genre list are dropped, so item.genre[0] below always
                // has an element.
                if ((work.genre?.size ?: 0) <= 0) {
                    continue
                }
                itemList.add(work)
            }

            for (item in itemList) {
                val genre = item.genre[0].code
                if (myTendencyMap[genre] == null) {
                    myTendencyMap[genre] = weight
                } else {
                    myTendencyMap[genre] = myTendencyMap[genre]!! + weight
                }
                if (--weight <= 0) weight = 1
            }
        }

        var updateFlg = false
        if (myTendencyMap.isNotEmpty()) {
            var selectTendency: Map.Entry<String, Int>? = null

            // This is a linear scan for the maximum; the strict comparison keeps the first entry
            // seen on a tie, and HashMap order is unspecified, so a tie picks any of the tied
            // genres.
            for (item in myTendencyMap.entries) {
                if (selectTendency == null) {
                    selectTendency = item
                } else {
                    if (selectTendency.value < item.value) {
                        selectTendency = item
                    }
                }
            }

            if (selectTendency != null) {
                val selectGenre = selectTendency.key
                DebugLog.logDebugTagged(TAG, "startUpdate: selectGenre = $selectGenre")

                var tendencyCode: String? = null

                // The first genre group whose genreCodeList contains the selected code supplies
                // the tendency; with no match tendencyCode stays null and nothing is sent.
                for (item in GenreStore.genres) {
                    var b = false
                    for (code in item.genreCodeList) {
                        if (code.code == selectGenre) {
                            b = true
                            break
                        }
                    }
                    if (b) {
                        tendencyCode = item.tendency
                        break
                    }
                }

                if (tendencyCode != null) {
                    DebugLog.logDebugTagged(TAG, "startUpdate: tendencyCode = $tendencyCode")
                    DebugLog.logDebugTagged(TAG, "startUpdate: loginInfo.tendency = " + loginInfo.tendency)
                    // The request goes out only on a change, and updateFlg is set without checking
                    // the result of reqTendency.
                    if (loginInfo.tendency != tendencyCode) {
                        ServerSyncRequest.reqTendency(loginInfo.userId, tendencyCode)
                        updateFlg = true
                    }
                }
            }
        }

        if (updateFlg) {
            // 性向が変更された場合、マイページ情報を再取得します
            AppPreferences.clearHomeThemaUpdateTime(application)
            val pageInfoRE = ServerSyncRequest.reqMyPageInfo(
                loginInfo.userId,
                deviceInfo.androidId,
                ApiRequests.getDeviceLanguage(application)
            )
            // A null reply keeps the previously stored my-page info.
            if (pageInfoRE != null) {
                AppPreferences.setMyPageInfo(application, pageInfoRE)
            }

            // ジャンル情報更新時のタイミングを保留
            GenreStore.timestamp = Date().time
        }

        DebugLog.logDebugTagged(TAG, "startUpdate: End <=======================")
    }
}
