/*
 * Holds a push message's fields and lets them travel between Android components as a Parcelable.
 * It is built either from the message's string map or from a Parcel. In both cases the works
 * payload is kept as raw JSON and also parsed into a ResFCMWorksData object with Gson.
 * writeToParcel and the Parcel constructor must read and write fields in the same order.
 */
package com.module.common.http.resdata;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.Map;

public class ResFCMData implements Parcelable {
    /**
     * Rebuilds instances through the protected Parcel constructor. newArray only allocates an
     * empty array of the requested size.
     */
    public static final Parcelable.Creator<ResFCMData> CREATOR = new Parcelable.Creator<ResFCMData>() {
        @Override
        public ResFCMData createFromParcel(Parcel parcel) {
            return new ResFCMData(parcel);
        }

        @Override
        public ResFCMData[] newArray(int i) {
            return new ResFCMData[i];
        }
    };
    public static final String FCM_TargetScreen_Key = "FCM_TargetScreen_Key";

    private String desc;
    private int fcmUnino;
    private String image;
    /**
     * The raw JSON text of works. It is the form that gets parceled, and works is parsed again
     * from it on each rebuild.
     */
    private String jsonWorks;
    private String kind;
    private String targetScreen;
    private String title;
    private String type;
    private ResFCMWorksData works;

    public String getDesc() {
        return this.desc;
    }

    public int getFcmUnino() {
        return this.fcmUnino;
    }

    public String getImage() {
        return this.image;
    }

    public String getKind() {
        return this.kind;
    }

    public String getTargetScreen() {
        return this.targetScreen;
    }

    public String getTitle() {
        return this.title;
    }

    public String getType() {
        return this.type;
    }

    public ResFCMWorksData getWorks() {
        return this.works;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Order is type, title, desc, image, kind, jsonWorks, targetScreen, then fcmUnino. The
        // Parcel constructor reads back in this exact sequence, so adding or moving a field means
        // changing both.
        parcel.writeString(this.type);
        parcel.writeString(this.title);
        parcel.writeString(this.desc);
        parcel.writeString(this.image);
        parcel.writeString(this.kind);
        parcel.writeString(this.jsonWorks);
        parcel.writeString(this.targetScreen);
        parcel.writeInt(this.fcmUnino);
    }

    public ResFCMData() {
        // -1 marks that no valid id is present.
        this.fcmUnino = -1;
    }

    /**
     * Copies each text field by its key. A missing key leaves that field null.
     */
    public ResFCMData(Map<String, String> map) {
        this.fcmUnino = -1;
        this.type = map.get("type");
        this.title = map.get("title");
        this.desc = map.get("desc");
        this.image = map.get("image");
        this.kind = map.get("kind");
        this.targetScreen = map.get("targetScreen");
        String unino = map.get("fcmUnino");
        if (unino != null) {
            try {
                // The inner catch turns a non-numeric value such as "abc" into -1. The outer catch
                // only sees Throwables the inner catch does not catch; it resets the id and then
                // rethrows.
                try {
                    this.fcmUnino = Integer.parseInt(unino);
                } catch (Exception unused) {
                    this.fcmUnino = -1;
                }
            } catch (Throwable throwable) {
                if (this.fcmUnino <= 0) {
                    this.fcmUnino = -1;
                }
                throw throwable;
            }
        }
        // Only positive ids are valid; anything else is stored as -1
        if (this.fcmUnino <= 0) {
            this.fcmUnino = -1;
        }
        // Gson returns null for a null or empty string, so a message without works gets a null
        // works object. Text that is not valid JSON makes Gson throw out of this constructor.
        String worksJson = map.get("works");
        this.jsonWorks = worksJson;
        this.works = new Gson().fromJson(worksJson, ResFCMWorksData.class);
    }

    protected ResFCMData(Parcel parcel) {
        this.fcmUnino = -1;
        this.type = parcel.readString();
        this.title = parcel.readString();
        this.desc = parcel.readString();
        this.image = parcel.readString();
        this.kind = parcel.readString();
        // This position holds jsonWorks because writeToParcel writes it sixth. targetScreen
        // follows it, and works is rebuilt after fcmUnino is read.
        String worksJson = parcel.readString();
        this.jsonWorks = worksJson;
        this.targetScreen = parcel.readString();
        this.fcmUnino = parcel.readInt();
        this.works = new Gson().fromJson(worksJson, ResFCMWorksData.class);
    }
}
