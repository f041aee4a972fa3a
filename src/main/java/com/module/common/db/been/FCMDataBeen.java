/*
 * Carries one stored push-message row. The Cursor constructor copies each column by name and
 * passes title, desc, fcm_data and a non-empty works_title through Encryptor.decrypt; every other
 * column is taken as stored. There are no setters, so an object built with the no-argument
 * constructor returns null from every getter.
 */
package com.module.common.db.been;

import android.database.Cursor;

import com.module.common.http.Encryptor;

public class FCMDataBeen {
    String email_id ;

    String type ;
    String title ;
    String desc ;
    String kind ;
    String image ;
    String works_no ;
    String works_title ;
    String writer_orgnm;
    String writer_engnm;
    String thumb_img_url;

    String regDate ;
    /**
     * Holds the decrypted form of the stored fcm_data column, not the raw column text.
     */
    String fcm_data ;

    // 화면 위치 정보
    String targetScreen ;

    /**
     * Leaves every field null, and nothing in this class can fill the fields afterwards.
     */
    public FCMDataBeen() {}

    public String getDesc() {
        return desc;
    }

    public String getEmail_id() {
        return email_id;
    }

    public String getFcm_data() {
        return fcm_data;
    }

    public String getImage() {
        return image;
    }

    public String getKind() {
        return kind;
    }

    public String getRegDate() {
        return regDate;
    }

    public String getTargetScreen() {
        return targetScreen;
    }

    public String getThumb_img_url() {
        return thumb_img_url;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getWorks_no() {
        return works_no;
    }

    public String getWorks_title() {
        return works_title;
    }

    public String getWriter_engnm() {
        return writer_engnm;
    }

    public String getWriter_orgnm() {
        return writer_orgnm;
    }

    /**
     * Reads by column name, so the cursor must be positioned on a row that has all of these
     * columns. Any exception from Encryptor.decrypt passes to the caller unchanged.
     */
    public FCMDataBeen(Cursor c) throws Exception {
        this.email_id = c.getString(c.getColumnIndex("email_id"));
        this.type = c.getString(c.getColumnIndex("type"));
        this.title = Encryptor.decrypt(c.getString(c.getColumnIndex("title")), true);
        this.desc = Encryptor.decrypt(c.getString(c.getColumnIndex("desc")), true);
        this.kind = c.getString(c.getColumnIndex("kind"));
        this.image = c.getString(c.getColumnIndex("image"));
        this.works_no = c.getString(c.getColumnIndex("works_no"));
        // Only a non-empty works_title goes through decrypt; an empty stored value is kept as the
        // empty string.
        String tmpWorksTitle = c.getString(c.getColumnIndex("works_title"));
        if(!tmpWorksTitle.equalsIgnoreCase("") && !tmpWorksTitle.isEmpty()) {
            this.works_title = Encryptor.decrypt(tmpWorksTitle, true);
        } else {
            this.works_title = tmpWorksTitle;
        }
        this.writer_orgnm = c.getString(c.getColumnIndex("writer_orgnm"));
        this.writer_engnm = c.getString(c.getColumnIndex("writer_engnm"));
        this.thumb_img_url = c.getString(c.getColumnIndex("thumb_img_url"));
        this.regDate = c.getString(c.getColumnIndex("regDate"));
        this.fcm_data = Encryptor.decrypt(c.getString(c.getColumnIndex("fcm_data")), true);
        this.targetScreen = c.getString(c.getColumnIndex("targetScreen"));
    }


}
