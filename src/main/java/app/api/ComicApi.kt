/*
 * Declares comic-related HTTP endpoints for Retrofit: each method POSTs its request object as the
 * body to a fixed path under /m/ and returns an Observable typed to that endpoint's response
 * model. Signed-in and guest calls come in pairs that share a response type; in the detail pair,
 * the guest body leaves out nuid, uid, deviceId, langYn and adYn yet still maps to
 * ResEpisodeImageList, so both results can go through the same handling. The interface holds no
 * state and imposes no call order.
 */
package app.api

import api.request.EpisodesDetailParam
import api.request.EpisodesFiaListParam
import api.request.EpisodesGuestDetailParam
import api.request.EpisodesGuestSiblingParam
import api.request.EpisodesSiblingParam
import api.request.ReqNation
import api.request.SubscribeParam
import api.request.TranslationEpisodesDetailParam
import api.request.TranslationEpisodesStatusParam
import api.request.TranslationWorksStatusParam
import api.request.TranslationWriterListParam
import api.response.BaseResponse
import api.response.ResNation
import api.response.ResTranslationEpisodesStatus
import api.response.ResTranslationWorksStatus
import com.module.common.http.resdata.ResEpisodeImageList
import com.module.common.http.resdata.ResEpisodeList
import com.module.common.http.resdata.ResNextBefore
import com.module.common.http.resdata.ResTrepImageList
import com.module.common.http.resdata.ResWriterList
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/*
* Description : 作品関連 API用 Interface
* */
interface ComicApi {


    //<editor-fold desc = "作品">

    @POST("/m/nation.json")
    fun getNation(@Body paramData: ReqNation): Observable<ResNation>

    /**
     * Each call is an Observable, so the request is sent only when it is subscribed and emits one
     * response or an error. subscribe and unsubscribe share SubscribeParam, and only the path
     * decides which action the server takes.
     */
    @POST("/m/subscribe.json")
    fun subscribe(@Body paramData: SubscribeParam): Observable<BaseResponse>

    @POST("/m/unsubscribe.json")
    fun unsubscribe(@Body paramData: SubscribeParam): Observable<BaseResponse>

    /**
     * The episode list is requested per work (wid) and language, keyed also by uid, episodesUnino
     * and cid.
     */
    @POST("/m/episodesFiaList.json")
    fun getEpisodesFiaList(@Body paramData: EpisodesFiaListParam):
            Observable<ResEpisodeList>
    //</editor-fold>


    //<editor-fold desc = "話 情報">
    @POST("/m/episodesDetail.json")
    fun getEpisodesDetail(@Body paramData: EpisodesDetailParam):
            Observable<ResEpisodeImageList>

    @POST("/m/episodesGuestDetail.json")
    fun getEpisodesGuestDetail(@Body paramData: EpisodesGuestDetailParam):
            Observable<ResEpisodeImageList>

    @POST("/m/episodesSibling.json")
    fun getEpisodesSibling(@Body paramData: EpisodesSiblingParam):
            Observable<ResNextBefore>

    /**
     * Unlike the guest detail body, this one also sends original and noTrans, both as plain
     * strings.
     */
    @POST("/m/episodesGuestSibling.json")
    fun getEpisodesGuestSibling(@Body paramData: EpisodesGuestSiblingParam):
            Observable<ResNextBefore>

    //</editor-fold>


    //<editor-fold desc = "翻訳関連">
    @POST("/m/translationEpisodesDetail.json")
    fun getTranslationEpisodesDetail(@Body paramData: TranslationEpisodesDetailParam):
            Observable<ResTrepImageList>

    @POST("/m/translationWriterList.json")
    fun getTranslationWriterList(@Body paramData: TranslationWriterListParam):
            Observable<ResWriterList>

    /**
     * Episode-level and work-level translation status use separate bodies and response types, so
     * each status endpoint needs its own matching param class.
     */
    @POST("/m/translationEpisodesStatus.json")
    fun getTranslationEpisodesStatus(
        @Body paramData: TranslationEpisodesStatusParam,
    ): Observable<ResTranslationEpisodesStatus>

    @POST("/m/translationWorksStatus.json")
    fun getTranslationWorksStatus(
        @Body paramData: TranslationWorksStatusParam,
    ): Observable<ResTranslationWorksStatus>

    //</editor-fold>

}
