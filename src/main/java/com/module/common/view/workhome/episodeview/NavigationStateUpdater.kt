package com.module.common.view.workhome.episodeview

import com.module.common.http.resdata.ResNextBefore
import com.module.common.http.resdata.ResWriterList
import com.module.model.UserInfo

/**
 * Updates navigation state flags based on the previous and next episodes
 */
class NavigationStateUpdater(
    private val userInfo: UserInfo?,
    private val model: EpisodeViewModel
) : (Pair<ResNextBefore, ResWriterList>) -> Unit {

    override fun invoke(resultPair: Pair<ResNextBefore, ResWriterList>) = updateNavigationState(resultPair)

    /**
     * Without a user, both flags are false regardless of the response. A null writer list is
     * replaced by an empty list.
     */
    fun updateNavigationState(resultPair: Pair<ResNextBefore, ResWriterList>) {
        if (userInfo != null) {
            // True only when prevInfo exists and model.isReadableEpisode returns false for it; a
            // missing prevInfo gives false.
            model.bookshelfRegisterLiveData.postValue(resultPair.first.prevInfo?.let { !model.isReadableEpisode(it) } ?: false)

            // Same rule as above, applied to nextInfo.
            model.check120pUnLockLiveData.postValue(resultPair.first.nextInfo?.let { !model.isReadableEpisode(it) } ?: false)
        } else {
            // No login info, default to false
            model.bookshelfRegisterLiveData.postValue(false)
            model.check120pUnLockLiveData.postValue(false)
        }

        resultPair.first.prevInfo?.coinCount

        // Update writer list
        model.writerList = resultPair.second.getnList() ?: arrayListOf()
    }
}
