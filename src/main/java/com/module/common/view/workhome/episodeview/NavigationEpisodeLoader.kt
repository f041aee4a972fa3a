package com.module.common.view.workhome.episodeview

import com.module.common.http.resdata.ResNextBefore
import com.module.model.UserInfo
import com.module.service.ErrorCodeException
import com.toryworks.torycomics.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource

/**
 * Loads the appropriate episode based on navigation direction
 *
 * - PREV: Load previous episode (resNextBefore.prevInfo)
 * - NEXT: Load next episode (resNextBefore.nextInfo)
 */
class NavigationEpisodeLoader(
    private val direction: NavigationDirection,
    private val model: EpisodeViewModel,
    private val userInfo: UserInfo?
) : ((ResNextBefore) -> ObservableSource<Any>) {

    /**
     * Returns the loadEpisodeForUnlockStatic stream for the neighbouring episode in the chosen
     * direction.
     */
    override fun invoke(resNextBefore: ResNextBefore): ObservableSource<Any> {
        return when (direction) {
            // With no prevInfo, returns the Observable.error stream built from ErrorCodeException carrying
            // the ids_not_pre_ep_err string resource.
            NavigationDirection.PREV -> {
                // Load previous episode
                resNextBefore.prevInfo?.let {
                    model.checkEpisodeReadable(it, userInfo)
                } ?: Observable.error(ErrorCodeException(R.string.ids_not_pre_ep_err))
            }
            // With no nextInfo, does the same using ids_not_next_ep_err.
            NavigationDirection.NEXT -> {
                // Load next episode
                resNextBefore.nextInfo?.let {
                    model.checkEpisodeReadable(it, userInfo)
                } ?: Observable.error(ErrorCodeException(R.string.ids_not_next_ep_err))
            }
        }
    }
}
