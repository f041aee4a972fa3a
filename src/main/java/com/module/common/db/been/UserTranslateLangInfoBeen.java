/*
 * Holds a user's translation-language choice keyed by email id: a language code, its display name
 * and a remember flag. All are strings with plain getters and setters and no checks.
 */
package com.module.common.db.been;

public class UserTranslateLangInfoBeen {
    String email_id ;
    String tr_lang_code ;
    String tr_lang_nm ;
    /**
     * Kept as text rather than a boolean, and nothing here restricts which values it may hold.
     */
    String tr_lang_remember ;

    public String getEmail_id() {
        return email_id;
    }

    public String getTr_lang_code() {
        return tr_lang_code;
    }

    public String getTr_lang_nm() {
        return tr_lang_nm;
    }

    public String getTr_lang_remember() {
        return tr_lang_remember;
    }

    public void setEmail_id(String email_id) {
        this.email_id = email_id;
    }

    public void setTr_lang_code(String tr_lang_code) {
        this.tr_lang_code = tr_lang_code;
    }

    public void setTr_lang_nm(String tr_lang_nm) {
        this.tr_lang_nm = tr_lang_nm;
    }

    public void setTr_lang_remember(String tr_lang_remember) {
        this.tr_lang_remember = tr_lang_remember;
    }
}
