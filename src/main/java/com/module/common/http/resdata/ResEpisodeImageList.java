/*
 * Wraps an episode image reply: result code and message, and the episode detail returned by
 * geteInfo.
 */
package com.module.common.http.resdata;

public class ResEpisodeImageList {
    ResEpisodeImageInfo eInfo;
    String resultCode;
    String resultMessage;

    public String getResultCode() {
        return this.resultCode;
    }

    public String getResultMessage() {
        return this.resultMessage;
    }

    public ResEpisodeImageInfo geteInfo() {
        return this.eInfo;
    }
}
