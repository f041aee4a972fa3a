package com.module.common.view.workhome.episodeview

import android.util.Size
import com.google.gson.annotations.SerializedName
import com.module.common.http.resdata.ResEpisodeImageItem

/**
 * Processed episode image for display
 * Calculates content height based on image aspect ratio and resolution width
 *
 * @param item Original episode image from API response
 * @param resolutionInfo Resolution (width x height) for calculating content height
 */
class ResizedImageItem(
    item: ResEpisodeImageItem,
    resolutionInfo: Size
) {
    /**
     * Original image path
     */
    @SerializedName(value = "path")
    var path: String

    /**
     * Original image width in pixels
     */
    @SerializedName(value = "w")
    var width: String

    /**
     * Original image height in pixels
     */
    @SerializedName(value = "h")
    var height: String

    /**
     * Calculated height based on the resolution width
     * Formula: (original_height / original_width) * resolution_width
     */
    @SerializedName(value = "contentHeight")
    var contentHeight: String

    /**
     * Missing w or h becomes "". Empty or non-numeric values make toFloat throw
     * NumberFormatException during construction.
     */
    init {
        this.path = item.path ?: ""
        this.width = item.w ?: ""
        this.height = item.h ?: ""

        // Example: h=1500, w=750, resolution width 1080 gives 2.0 * 1080 = 2160. toInt truncates
        // fractions, and w "0" yields Int.MAX_VALUE or 0.
        val resizedHeight = ((height.toFloat() / width.toFloat()) * resolutionInfo.width).toInt()
        this.contentHeight = resizedHeight.toString()
    }
}
