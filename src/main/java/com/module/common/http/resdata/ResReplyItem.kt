/*
 * Represents one reply in a reply list, mapped field by field from JSON by Gson. The hand-written
 * equals and hashCode replace the data-class versions. Both cover all twelve properties, so
 * equality and hashing stay consistent.
 */
package com.module.common.http.resdata

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResReplyItem(

    @Expose @SerializedName("wid")
    val wid: String = "",
    @Expose @SerializedName("episodesUnino")
    val episodesUnino: String = "",
    @Expose @SerializedName("commentUnino")
    val commentUnino: String = "",
    @Expose @SerializedName("content")
    val content: String = "",
    @Expose @SerializedName("uid")
    val uid: String = "",
    @Expose @SerializedName("nickname")
    val nickname: String = "",
    @Expose @SerializedName("regdate")
    val regdate: String = "",
    @Expose @SerializedName("profile")
    val profile: String = "",
    @Expose @SerializedName("sid")
    val sid: String = "",
    @Expose  @SerializedName("snsYn")
    val snsYn: String = "",
    @Expose  @SerializedName("snsType")
    val snsType: String = "",
    @Expose  @SerializedName("snsProfileLink")
    val snsProfileLink: String = ""

) {
    // Equal only to instances of exactly this class, not subclasses
    override fun equals(other: Any?): Boolean {
        // The same reference returns true without comparing any properties.
        if (this === other) return true
        // A null other has a null class, which never matches this class, so null is never equal.
        if (javaClass != other?.javaClass) return false

        // This smart cast cannot fail because the class check above has already passed.
        other as ResReplyItem

        // Properties are compared in declared order, and the first mismatch returns false. Two
        // replies that differ only in snsProfileLink are therefore unequal.
        if (wid != other.wid) return false
        if (episodesUnino != other.episodesUnino) return false
        if (commentUnino != other.commentUnino) return false
        if (content != other.content) return false
        if (uid != other.uid) return false
        if (nickname != other.nickname) return false
        if (regdate != other.regdate) return false
        if (profile != other.profile) return false
        if (sid != other.sid) return false
        if (snsYn != other.snsYn) return false
        if (snsType != other.snsType) return false
        if (snsProfileLink != other.snsProfileLink) return false

        return true
    }

    override fun hashCode(): Int {
        // Each property's hash is folded in with multiplier 31, in the same order as equals, so
        // equal objects hash alike. Int overflow simply wraps.
        var result = wid.hashCode()
        result = 31 * result + episodesUnino.hashCode()
        result = 31 * result + commentUnino.hashCode()
        result = 31 * result + content.hashCode()
        result = 31 * result + uid.hashCode()
        result = 31 * result + nickname.hashCode()
        result = 31 * result + regdate.hashCode()
        result = 31 * result + profile.hashCode()
        result = 31 * result + sid.hashCode()
        result = 31 * result + snsYn.hashCode()
        result = 31 * result + snsType.hashCode()
        result = 31 * result + snsProfileLink.hashCode()
        return result
    }
}
