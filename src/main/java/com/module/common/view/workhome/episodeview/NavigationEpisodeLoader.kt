package com.module.common.view.workhome.episodeview

import com.module.common.http.resdata.ResNextBefore
import com.module.model.UserInfo
import com.module.service.ErrorCodeException
import com.toryworks.torycomics.R
import io.reactivex.rxjava3.core.i0_2
import io.reactivex.rxjava3.core.n0_2

/**
 * Loads the appropriate episode based on navigation direction
 *
 * - PREV: Load previous episode (resNextBefore.prevInfo)
 * - NEXT: Load next episode (resNextBefore.nextInfo)
 */
class NavigationEpisodeLoader(
    private val direction: NavigationDirection,
    private val model: EpisodeViewModel,
    private val userInfo: UserInfo
) : ((ResNextBefore) -> n0_2<*>) {

    /**
     * Returns the loadEpisodeForUnlockStatic stream for the neighbouring episode in the chosen
     * direction.
     */
    override fun invoke(resNextBefore: ResNextBefore): n0_2<*> {
        return when (direction) {
            // With no prevInfo, returns the i0_2.i2 stream built from ErrorCodeException carrying
            // the ids_not_pre_ep_err string resource.
            NavigationDirection.PREV -> {
                // Load previous episode
                resNextBefore.prevInfo?.let {
                    model.loadEpisodeForUnlockStatic(it, userInfo)
                } ?: i0_2.i2(ErrorCodeException(R.string.ids_not_pre_ep_err))
            }
            // With no nextInfo, does the same using ids_not_next_ep_err.
            NavigationDirection.NEXT -> {
                // Load next episode
                resNextBefore.nextInfo?.let {
                    model.loadEpisodeForUnlockStatic(it, userInfo)
                } ?: i0_2.i2(ErrorCodeException(R.string.ids_not_next_ep_err))
            }
        }
    }
}
