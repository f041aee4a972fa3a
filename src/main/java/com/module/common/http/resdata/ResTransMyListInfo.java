/*
 * Holds four int counts read through getters. A count that was never set stays 0, so a zero cannot
 * be told apart from a missing count.
 */
package com.module.common.http.resdata;

public class ResTransMyListInfo {

    int approvedCount;

    int approvalRequestCount;

    int rejectCount;

    int saveCount;

    public int getApprovalRequestCount() {
        return approvalRequestCount;
    }

    public int getApprovedCount() {
        return approvedCount;
    }

    public int getRejectCount() {
        return rejectCount;
    }

    public int getSaveCount() {
        return saveCount;
    }

}
