/*
 * Links a work id to a uid with a registration date. All three are held as strings with plain
 * accessors and no checks, so each starts as null.
 */
package com.module.common.db.been;

public class WorksReclistBeen {
    String wid;
    String uid;
    String regDate;

    public String getRegDate() {
        return regDate;
    }

    public String getUid() {
        return uid;
    }

    public String getWid() {
        return wid;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }
}
