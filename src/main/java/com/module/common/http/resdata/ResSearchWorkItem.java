/*
 * Holds one work from a search result: titles, writer names, thumbnail, dates, score, and several
 * ResCommonCode fields for status, user age and policy markers. getGenre_label and getGenre_value
 * flatten the genre list into one String each. Labels are joined with a comma and a space, values
 * with a bare comma. Every other method returns its field as stored.
 */
package com.module.common.http.resdata;

import java.util.ArrayList;

public class ResSearchWorkItem {
    ArrayList<ResCommonCode> genre;
    String grade;
    String isnew;
    String isup;
    String last_ep_reg_dt;
    String nid;
    ResCommonCode original_check_yn;
    ResCommonCode policy_free_yn;
    ResCommonCode policy_limited_yn;
    ResCommonCode policy_share_yn;
    /**
     * pop_score is a String, so ordering works by it needs parsing first; as text, "9" sorts after
     * "10".
     */
    String pop_score;
    ArrayList<ResCommonCode> serially_day;
    ResCommonCode serially_status;
    String thumb_img_url;
    ResCommonCode user_age;
    String works_no;
    String works_reg_dt;
    String works_title;
    ResCommonCode writer;
    String writer_engnm;
    String writer_orgnm;


    /**
     * Returns the list itself, not a copy. Both joiner methods read this same list, so changes
     * made through it show in their next result.
     */
    public ArrayList<ResCommonCode> getGenre() {
        return genre;
    }

    /**
     * Builds the label text: the first entry sets v, and each later entry appends ", " and its
     * label. For example, labels A and B give "A, B". A null or empty list returns the empty
     * string v starts with.
     */
    public String getGenre_label(){
        String v="";

        if(genre!=null){
            for (int i = 0; i<genre.size(); i++) {

                ResCommonCode commonCode = genre.get(i);

                // Only entries after the first get a separator, so a single genre yields just its
                // label.
                if (i > 0) {
                    v += ", " + commonCode.getLabel();
                } else {
                    // Assigns rather than appends, which replaces the starting empty string.
                    v = commonCode.getLabel();
                }
            }
        }

        return v;
    }

    /**
     * Walks the list the same way as getGenre_label but joins with "," and no space. For example,
     * values 1 and 3 give "1,3". A null or empty list gives the empty string.
     */
    public String getGenre_value(){
        String v="";

        if(genre!=null){
            for (int i = 0; i<genre.size(); i++) {

                ResCommonCode commonCode = genre.get(i);

                if (i > 0) {
                    v += "," + commonCode.getValue();
                } else {
                    v = commonCode.getValue();
                }
            }
        }

        return v;
    }

    public String getGrade() {
        return grade;
    }

    public String getIsnew() {
        return isnew;
    }

    public String getIsup() {
        return isup;
    }

    public String getLast_ep_reg_dt() {
        return last_ep_reg_dt;
    }

    public String getNid() {
        return nid;
    }

    public ResCommonCode getOriginal_check_yn() {
        return original_check_yn;
    }

    public ResCommonCode getPolicy_free_yn() {
        return policy_free_yn;
    }

    public ResCommonCode getPolicy_limited_yn() {
        return policy_limited_yn;
    }

    public ResCommonCode getPolicy_share_yn() {
        return policy_share_yn;
    }

    public String getPop_score() {
        return pop_score;
    }

    public ResCommonCode getSerially_status() {
        return serially_status;
    }

    public String getThumb_img_url() {
        return thumb_img_url;
    }

    public ResCommonCode getUser_age() {
        return user_age;
    }

    public String getWorks_no() {
        return works_no;
    }

    public String getWorks_reg_dt() {
        return works_reg_dt;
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
