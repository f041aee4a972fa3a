package com.module.common.view.workhome.episodeview

/**
 * Navigation direction for episode browsing
 */
enum class NavigationDirection {
    /** Load previous episode */
    PREV,

    /** Load next episode */
    NEXT
}
