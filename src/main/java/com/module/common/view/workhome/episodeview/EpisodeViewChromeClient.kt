/*
 * Adds no overrides, so every default WebChromeClient behaviour applies unchanged.
 */
package com.module.common.view.workhome.episodeview

import android.webkit.WebChromeClient

class EpisodeViewChromeClient() : WebChromeClient() {
}
