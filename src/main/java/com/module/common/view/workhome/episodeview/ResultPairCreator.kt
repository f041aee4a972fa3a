/*
 * Combines a ResNextBefore and a ResWriterList into one Pair, in that order, which is the shape
 * NavigationStateUpdater takes as input.
 */
package com.module.common.view.workhome.episodeview

import com.module.common.http.resdata.ResNextBefore
import com.module.common.http.resdata.ResWriterList

/**
 * Pairs a ResNextBefore with ResWriterList for further processing
 */
object ResultPairCreator : (ResNextBefore, ResWriterList) -> Pair<ResNextBefore, ResWriterList> {

    override fun invoke(resNextBefore: ResNextBefore, resWriterList: ResWriterList): Pair<ResNextBefore, ResWriterList> {
        return Pair(resNextBefore, resWriterList)
    }
}
