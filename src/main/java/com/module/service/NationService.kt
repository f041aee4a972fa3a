/*
 * Sends a ReqNation for the given language through ComicApi and maps the reply to its uInfo cid,
 * or to "" when uInfo or cid is null.
 */
package com.module.service

import api.request.ReqNation
import app.api.ComicApi
import io.reactivex.rxjava3.core.Observable

class NationService(val toryRepository: ComicApi) {

    fun fetchNations(
        lang: String
    ): Observable<String> {

        val reqNation = ReqNation(lang)

        return toryRepository.getNation(reqNation)
            .map { res ->
                if (res.resultCode != null && res.resultCode == ResultCode.HTTP_OK.code) {
                    res.uInfo?.cid ?: ""
                } else {
                    // Throwing inside map delivers the ServiceException as the Observable's error;
                    // a missing code becomes -1.
                    throw ServiceException(res.resultCode ?: -1, res.resultMessage ?: "")
                }
            }
    }

}
