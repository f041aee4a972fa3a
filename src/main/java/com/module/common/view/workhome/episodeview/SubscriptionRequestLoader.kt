/*
 * Builds a SubscribeParam from the user's encrypted id, the work's wid and the user's country
 * code. It returns the repository's subscribe stream when given true and its unsubscribe stream
 * when given false.
 */
package com.module.common.view.workhome.episodeview

import com.module.common.http.Encryptor
import com.module.common.http.resdata.ResWorksHomeInfo
import com.module.model.UserInfo
import io.reactivex.rxjava3.core.ObservableSource
import api.request.SubscribeParam
import api.response.BaseResponse

/**
 * Loads subscription or unsubscription request
 */
class SubscriptionRequestLoader (
    private val userInfo: UserInfo,
    private val info: ResWorksHomeInfo,
    private val model: EpisodeViewModel
) : ((Boolean) -> ObservableSource<out BaseResponse>) {

    override fun invoke(subYn: Boolean): ObservableSource<out BaseResponse> {
        // The encrypted id is forced non-null when the param is built, so a null result from
        // encryptString throws NullPointerException.
        val encodedUserId = Encryptor.encryptString(userInfo.userId, true)
        val param =
            SubscribeParam(
                encodedUserId!!,
                info.wid,
                userInfo.countryCode
            )

        return if (subYn) {
            model.toryRepository.subscribe(param)
        } else {
            model.toryRepository.unsubscribe(param)
        }
    }
}
