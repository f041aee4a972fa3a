/*
 * Records a skip flag for each email id and works id as plain strings with getters and setters.
 * There is no validation, so every field is null until set.
 */
package com.module.common.db.been;

public class UserTranslateWorksInfoSkipBeen {
    String email_id ;
    String works_id ;
    String isSkip ;

    public String getEmail_id() {
        return email_id;
    }

    public String getIsSkip() {
        return isSkip;
    }

    public String getWorks_id() {
        return works_id;
    }

    public void setEmail_id(String email_id) {
        this.email_id = email_id;
    }

    public void setIsSkip(String isSkip) {
        this.isSkip = isSkip;
    }

    public void setWorks_id(String works_id) {
        this.works_id = works_id;
    }
}
