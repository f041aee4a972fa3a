/*
 * Pairs a work id and a title with a genre code, all held as private strings with plain accessors.
 */
package com.module.common.db.been;

public class WorksGenreInfo {
    private String wid;
    private String title;
    private String genre_code;

    public String getGenre_code() {
        return genre_code;
    }

    public String getTitle() {
        return title;
    }

    public String getWid() {
        return wid;
    }

    public void setGenre_code(String genre_code) {
        this.genre_code = genre_code;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }

    /**
     * Prints the genre code under the label genre rather than genre_code, and shows an unset field
     * as the text null.
     */
    @Override
    public String toString() {
        return "WorksGenreInfo{" +
                "wid='" + wid + '\'' +
                ", title='" + title + '\'' +
                ", genre='" + genre_code + '\'' +
                '}';
    }
}
