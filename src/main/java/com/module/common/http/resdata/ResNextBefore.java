/*
 * Carries the episodes on either side of the current one, as ResEpisodeItem values in prevInfo and
 * nextInfo, with a result code and message.
 */
package com.module.common.http.resdata;

public class ResNextBefore {

    ResEpisodeItem nextInfo;
    ResEpisodeItem prevInfo;
    String resultCode;// 결과 코드
    String resultMessage;// 결과 메시지

    public ResEpisodeItem getNextInfo() {
        return nextInfo;
    }

    public ResEpisodeItem getPrevInfo() {
        return prevInfo;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }
}
