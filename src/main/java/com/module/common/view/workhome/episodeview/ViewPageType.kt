package com.module.common.view.workhome.episodeview

/**
 * Which neighbouring episode the viewer moves to
 */
enum class ViewPageType {
    PREV,
    NEXT
}
