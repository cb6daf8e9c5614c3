/*
 * Persisted Realm row for one comment, keyed by its comment id string, holding the text and
 * creation time. The commenting user and the media are each kept twice, as a plain id and as an
 * object link. The media id and media link are only filled in when RealmCommentFactory finds that
 * media already stored.
 */
package com.tornedex.instatracklib.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmComment extends RealmObject {

    /**
     * Primary key, so copyToRealmOrUpdate replaces an existing comment with the same id instead of
     * adding a second row.
     */
    @PrimaryKey
    private String commentId;
    private String ownerUserId;
    private String ownerMediaId;

    /**
     * Set together with ownerMediaId, and only when the media row exists at save time; otherwise
     * both stay null.
     */
    private RealmMedia ownerMedia;
    private RealmUser ownerUser;
    private String text;
    /**
     * Copied unchanged from the source comment's createdAt, with no unit conversion.
     */
    private long createDate;

    public RealmComment() {

    }

    public String getOwnerUserId() {
        return ownerUserId;
    }

    public void setOwnerUserId(String ownerUserId) {
        this.ownerUserId = ownerUserId;
    }

    public String getOwnerMediaId() {
        return ownerMediaId;
    }

    public void setOwnerMediaId(String ownerMediaId) {
        this.ownerMediaId = ownerMediaId;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public RealmMedia getOwnerMedia() {
        return ownerMedia;
    }

    public void setOwnerMedia(RealmMedia ownerMedia) {
        this.ownerMedia = ownerMedia;
    }

    public RealmUser getOwnerUser() {
        return ownerUser;
    }

    public void setOwnerUser(RealmUser ownerUser) {
        this.ownerUser = ownerUser;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }
}
