/*
 * Persisted Realm row for one user's like on one media, keyed by an id that joins the media id and
 * the liker's user id.
 */
package com.tornedex.instatracklib.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmLike extends RealmObject {

    /**
     * Built as mediaPk_userId, so one user liking the same media again maps to the same row.
     */
    @PrimaryKey
    private String id;

    private RealmMedia ownerMedia;
    private RealmUser ownerUser;
    /**
     * RealmLikeFactory fills this from the media's takenAt value.
     */
    private long createDate;

    public RealmLike() {

    }

    public RealmUser getOwnerUser() {
        return ownerUser;
    }

    public void setOwnerUser(RealmUser ownerUser) {
        this.ownerUser = ownerUser;
    }

    public RealmMedia getOwnerMedia() {
        return ownerMedia;
    }

    public void setOwnerMedia(RealmMedia ownerMedia) {
        this.ownerMedia = ownerMedia;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
