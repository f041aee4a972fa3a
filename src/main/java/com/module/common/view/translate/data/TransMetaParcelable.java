/*
 * Carries five strings through an Android Parcel as a Parcelable. writeToParcel writes wid, eid,
 * title, imageLinkJsonData and episodesUnino in that order. The Parcel constructor, reached
 * through CREATOR, reads them back in the same order.
 */
package com.module.common.view.translate.data;

import android.os.Parcel;
import android.os.Parcelable;

public class TransMetaParcelable implements Parcelable {

    String wid;
    String eid;
    String title;
    String imageLinkJsonData;
    String episodesUnino;

    public String getEid() {
        return eid;
    }

    public String getEpisodesUnino() {
        return episodesUnino;
    }

    public String getImageLinkJsonData() {
        return imageLinkJsonData;
    }

    public String getTitle() {
        return title;
    }

    public String getWid() {
        return wid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public void setEpisodesUnino(String episodesUnino) {
        this.episodesUnino = episodesUnino;
    }

    public void setImageLinkJsonData(String imageLinkJsonData) {
        this.imageLinkJsonData = imageLinkJsonData;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }

    public TransMetaParcelable(String wid, String eid, String title, String imageLinkJsonData, String episodesUnino) {
        this.wid = wid;
        this.eid = eid;
        this.title = title;
        this.imageLinkJsonData = imageLinkJsonData;
        this.episodesUnino = episodesUnino;
    }

    /**
     * Returns 0 because the object holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the read order in the Parcel constructor. Adding or moving a
     * field on only one side shifts every later value; for instance, dropping the eid write would
     * read title into eid.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.wid);
        dest.writeString(this.eid);
        dest.writeString(this.title);
        dest.writeString(this.imageLinkJsonData);
        dest.writeString(this.episodesUnino);
    }

    public TransMetaParcelable() {
    }

    /**
     * Reads each string with readString, which returns null where null was written, so null fields
     * survive a round trip.
     */
    protected TransMetaParcelable(Parcel in) {
        this.wid = in.readString();
        this.eid = in.readString();
        this.title = in.readString();
        this.imageLinkJsonData = in.readString();
        this.episodesUnino = in.readString();
    }

    /**
     * Android reads this static CREATOR field to rebuild instances; newArray returns an array of
     * the requested size with every slot null.
     */
    public static final Parcelable.Creator<TransMetaParcelable> CREATOR = new Parcelable.Creator<TransMetaParcelable>() {
        @Override
        public TransMetaParcelable createFromParcel(Parcel source) {
            return new TransMetaParcelable(source);
        }

        @Override
        public TransMetaParcelable[] newArray(int size) {
            return new TransMetaParcelable[size];
        }
    };
}
