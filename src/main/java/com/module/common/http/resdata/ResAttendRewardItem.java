/*
 * Holds one entry of an attendance event's reward list. The event id and reward type arrive as
 * nested code objects, while day, coin and status stay strings.
 */
package com.module.common.http.resdata;

public class ResAttendRewardItem {
    String attend_day;
    String coin;
    ResCommonCode evt_id;
    ResCommonCode reward_type;
    String status;

    public String getAttend_day() {
        return this.attend_day;
    }

    public String getCoin() {
        return this.coin;
    }

    public ResCommonCode getEvt_id() {
        return this.evt_id;
    }

    public ResCommonCode getReward_type() {
        return this.reward_type;
    }

    public String getStatus() {
        return this.status;
    }
}
