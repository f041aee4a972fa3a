/*
 * Works out the user's preferred tendency from the genres of viewed works and, when it differs
 * from the saved one, reports it to the server and refreshes cached screen data. startUpdate
 * returns early unless both the work id list and a saved login exist. It then fills GenreStore
 * from the server if that is empty, scores genres with falling weights, maps the top genre to the
 * tendency group holding it, and on a change posts the tendency, clears the home update time,
 * saves fresh my-page info and stamps GenreStore.timestamp.
 */
package com.module.common.view.user.preferredgenre

import android.app.Application
import com.module.common.db.WorksDao
import com.module.common.http.ApiRequests
import com.module.common.http.ServerSyncRequest
import com.module.common.http.common.DeviceInfo
import com.module.common.util.AppPreferences
import com.module.common.util.DebugLog
import java.util.Date

class TendencyUpdate(
    application: Application
) {

    companion object {
        private const val TAG = "TendencyUpdate"
    }

    /**
     * Set once in init and used as the context for every DAO, preference and request call in
     * startUpdate.
     */
    lateinit var contenxt: Application

    init {
        contenxt = application
    }

    suspend fun startUpdate() {
        DebugLog.logDebugTagged(TAG, "startUpdate: start =======================>")

        val widList = WorksDao.getInstance(contenxt).getWidList()
        val loginInfo = AppPreferences.loadLoginAccount(contenxt)
        val deviceInfo = DeviceInfo(contenxt)
        if (widList == null || loginInfo == null) {
            DebugLog.logDebugTagged(TAG, "startUpdate: End <=======================")
            return
        }

        val myTendencyMap = HashMap<String, Int>()
        // Each scored work adds the current weight to its genre, then the weight drops by one but
        // never below 1: genres A, B, A score A=5+3=8 and B=4.
        var point = 5
        val lang = ApiRequests.getDeviceLanguage(contenxt)

        if ( GenreStore.genres.isEmpty() ) {
            DebugLog.logDebugTagged(TAG, "startUpdate: TendencyServerDataInfo.tendencyCodeList.size < 0")
            // A null server result throws here and ends startUpdate before any scoring.
            GenreStore.genres = ServerSyncRequest.getTendencyCode( lang )!!
        }

        //  My Page 최근 본 작품 정보를 획득한다.
        val worksCount = WorksDao.getInstance(contenxt).countWorks()
        // Local works are scored when any exist; the server list for widList is used only when the
        // local count is zero.
        if ( worksCount > 0 ) {
            DebugLog.logDebugTagged(TAG, "startUpdate: worksCnt > 0 : worksCnt = " + worksCount)
            val worksGenreList =
                WorksDao.getInstance(contenxt).genreOfRecentlyViewedWorks
                    .filter {
                        (it.genre_code.length > 0 && it.genre_code.split(",").isNotEmpty())
                    }

            worksGenreList.forEach {
                // Only the first comma-separated code counts for a work.
                val selectGenre = it.genre_code.split(",")[0]
                val genre = myTendencyMap[selectGenre]

                if (genre == null) {
                    myTendencyMap.put(selectGenre, point)
                } else {
                    myTendencyMap.put(selectGenre, genre + point)
                }

                point -= 1
                point = if ( point <= 0 ) 1 else point
            }

        } else {
            DebugLog.logDebugTagged(TAG, "startUpdate: worksCnt <= 0 : worksCnt = " + worksCount)
            // A null result throws. The filter drops works whose genre list is null or empty, so
            // genre[0] below always has an element.
            val reqWorksListResult = ServerSyncRequest.reqWorksList(
                loginInfo.userId,
                loginInfo.countryCode,
                widList,
                lang
            )!!.filter {
                (it.genre?.size ?: 0) > 0
            }

            reqWorksListResult.forEach {
                val selectGenre = it.genre[0].code
                val genre = myTendencyMap[selectGenre]

                if (genre == null) {
                    myTendencyMap.put(selectGenre, point)
                } else {
                    myTendencyMap.put(selectGenre, genre + point)
                }

                point -= 1
                if (point <= 0) {point = 1}
            }
        }

        // With no scored genre, nothing is sent or changed.
        if (myTendencyMap.size > 0) {

            // 가장 높은 가중치를 가진 장르를 선출한다.
            val selectGenre =
                myTendencyMap.maxByOrNull {it.value}

            if (selectGenre != null) {
                DebugLog.logDebugTagged(TAG, "startUpdate: selectGenre = " + selectGenre.key)

                // 선출된 장르가 소속되어 있는 성향 분류(Tendency)
                val selectTendency = GenreStore.genres.find {
                    // The first tendency whose code list contains the top genre is taken. If none
                    // contains it, nothing is updated.
                    it.genreCodeList.find { code->code.code == selectGenre.key } != null
                }

                if (selectTendency != null) {
                    // 선출된 장르가 소속되어 있는 성향 분류(Tendency)
                    val tendencyCode = selectTendency.tendency
                    if (tendencyCode != null) {

                        DebugLog.logDebugTagged(TAG, "startUpdate: tendencyCode = " + tendencyCode)
                        DebugLog.logDebugTagged(TAG, "startUpdate: loginInfo.tendency = " + loginInfo.tendency)

                        // Nothing is sent when the computed tendency matches the saved one, so
                        // repeated runs with the same result cost no requests.
                        if (loginInfo.tendency != tendencyCode) {
                            ServerSyncRequest.reqTendency(loginInfo.userId, tendencyCode)

                            // 이전 홈화면 컨텐츠 정보를 삭제 한다.
                            AppPreferences.clearHomeThemaUpdateTime(contenxt)

                            // Stored only when the request returns non-null.
                            ServerSyncRequest.reqMyPageInfo(
                                loginInfo.userId,
                                deviceInfo.androidId,
                                ApiRequests.getDeviceLanguage(contenxt)
                            )?.let {
                                AppPreferences.setMyPageInfo(contenxt, it)
                            }

                            // Recorded only after a tendency change.
                            GenreStore.timestamp = Date().time
                        }
                    }
                }
            }
        }

        DebugLog.logDebugTagged(TAG, "startUpdate: End <=======================")
    }

}
