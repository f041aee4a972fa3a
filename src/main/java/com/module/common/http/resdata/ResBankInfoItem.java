/*
 * Holds one user's bank and profile details as strings: account, account image URL, bname, rname,
 * nickname, profile, a message and a status. The class has only getters, so unset fields read as
 * null.
 */
package com.module.common.http.resdata;

public class ResBankInfoItem {
    String account;
    String accountImageUrl;
    String bname;
    String message;
    String nickname;
    String profile;
    String rname;
    String status;

    public String getAccount() {
        return this.account;
    }

    public String getAccountImageUrl() {
        return this.accountImageUrl;
    }

    public String getBname() {
        return this.bname;
    }

    public String getMessage() {
        return this.message;
    }

    public String getNickname() {
        return this.nickname;
    }

    public String getProfile() {
        return this.profile;
    }

    public String getRname() {
        return this.rname;
    }

    public String getStatus() {
        return this.status;
    }
}
