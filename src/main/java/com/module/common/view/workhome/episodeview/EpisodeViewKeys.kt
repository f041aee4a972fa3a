package com.module.common.view.workhome.episodeview

/**
 * Intent extra keys for EpisodeView
 */
object EpisodeViewKeys {

    // ==================== 데이터 전달 Extra 키 ====================

    /** 이미지 리스트 데이터 전달 키 */
    const val EP_IMAGE_DATA_KEY = "EP_IMAGE_DATA_KEY"

    /** 원작 데이터 전달 키 */
    const val WORK_DATA = "WORK_DATA"

    /** 선택 언어 전달 키 */
    const val PREFER_LANG_CODE = "PRFER_LANG_CODE"

    /** 언어 전달 키 */
    const val SAVED_INSTANCE_STATE_LANG_CODE = "SAVEDINSTANCESTATE_LANG_CODE"

    /** 임시 이미지 리스트 데이터 전달 키 */
    const val TEMP_EP_IMAGE_DATA_KEY = "TEMP_EP_IMAGE_DATA_KEY"

    /** 현재 에피소드 ID 전달 키 */
    const val EP_ID = "EP_ID"

    /** 임시 에피소드 ID 전달 키 */
    const val TEMP_EP_ID = "TEMP_EP_ID"

    /** 오리지날 에피소드 ID 전달 키 */
    const val EP_ORIGIN_ID = "EP_ORIGIN_ID"

    /** 에피소드 번호 전달 키 */
    const val EP_NO = "EP_NO"

    /** 보기 언어 선택 전달 키 */
    const val ORIGINAL_CHECK_YN = "ORIGINAL_CHECK_YN"

    /** 오리지날 연재 유무 전달 키 */
    const val EP_ORIGIN_YN = "EP_ORIGIN_YN"

    /** 원작 보여줄지 키값 */
    const val IS_SHOW_ORG_KEY = "IS_SHOW_ORG_KEY"

    /** 스크롤 위치를 유지 하기 위해서 */
    const val SCROLL_POS_KEY = "SCROLL_POS_KEY"

    /** 작가 리스트가 바낀걸 체크하기위해 */
    const val IS_CHANGE_WRITER = "IS_CHANGE_WRITER"

    /** 보기 언어 선택시 체크 값 */
    const val IS_SHOW_TR_EP = "IS_SHOW_TR_EP"

    /** 저장된 스크롤 Y 위치 */
    const val SAVED_SCROLL_Y = "SAVED_SCROLL_Y"

    /** 스낵바에 보여줄 메시지 */
    const val SNACK_BAR_MESSAGE = "SNACK_BAR_MESSAGE"

    /** WorksHomeInfo 구독 상태 */
    const val WORK_HOME_INFO_SUB_YN = "WORK_HOME_INFO_SUB_YN"
}
