/*
 * Holds one library entry: work number and title, thumbnail URL, grade, seq, writer names, genre
 * codes, and the isnew and isup markers with their dates. Genre is a list of ResCommonCodeData,
 * while original_check_yn and writer are single ResCommonCode values, so the two are read through
 * different types.
 */
package com.module.common.http.resdata;

import java.util.ArrayList;

public class ResMyLibraryItem {

    ArrayList<ResCommonCodeData> genre;
    String grade;
    /**
     * isnew and isup each have an _dt partner and a trans-prefixed partner. This class keeps all
     * of them as separate Strings and checks no link between them.
     */
    String isnew;
    String isnew_dt;
    String isup;
    String isup_dt;
    ResCommonCode original_check_yn;
    int seq;
    String thumb_img_url;
    String transisnew;
    String transisup;
    String works_no;
    String works_title;
    ResCommonCode writer;
    String writer_engnm;
    String writer_orgnm;

    public ArrayList<ResCommonCodeData> getGenre() {
        return genre;
    }

    public String getGrade() {
        return grade;
    }

    public String getIsnew() {
        return isnew;
    }

    public String getIsnew_dt() {
        return isnew_dt;
    }

    public String getIsup() {
        return isup;
    }

    public String getIsup_dt() {
        return isup_dt;
    }

    public ResCommonCode getOriginal_check_yn() {
        return original_check_yn;
    }

    public int getSeq() {
        return seq;
    }

    public String getThumb_img_url() {
        return thumb_img_url;
    }

    public String getTransisnew() {
        return transisnew;
    }

    public String getTransisup() {
        return transisup;
    }

    public String getWorks_no() {
        return works_no;
    }

    public String getWorks_title() {
        return works_title;
    }

    public ResCommonCode getWriter() {
        return writer;
    }

    public String getWriter_engnm() {
        return writer_engnm;
    }

    public String getWriter_orgnm() {
        return writer_orgnm;
    }
}
