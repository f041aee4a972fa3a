package com.module.common.view.user.preferredgenre

import com.module.common.http.resdata.TendencyCode

/**
 * 현재 앱에 설정하는 선호장르 정보 보관 전역 개체
 */
object GenreStore {
    /**
     * Starts at 0 with an empty list until assigned.
     */
    var timestamp: Long = 0
    var genres: List<TendencyCode> = ArrayList()
}
