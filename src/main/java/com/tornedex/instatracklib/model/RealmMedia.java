/*
 * Persisted Realm row for one media item, keyed by its media id. It holds the thumbnail URL, the
 * owner's user id, and lists of the comments and likes stored for it. RealmCommentFactory and
 * RealmLikeFactory fill the two lists, each replacing the whole list with its latest batch.
 */
package com.tornedex.instatracklib.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmMedia extends RealmObject {

    /**
     * The comment and like factories query by the literal field name "mediaId", so renaming this
     * field breaks their lookups.
     */
    @PrimaryKey
    private String mediaId;
    private String thumbUrl;

    /**
     * Plain string id, not a link to a RealmUser.
     */
    private String ownerUserId;
    private RealmList<RealmComment> commentList;
    private RealmList<RealmLike> likeList;

    public RealmMedia() {

    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public RealmList<RealmComment> getCommentList() {
        return commentList;
    }

    public void setCommentList(RealmList<RealmComment> commentList) {
        this.commentList = commentList;
    }

    public String getOwnerUserId() {
        return ownerUserId;
    }

    public void setOwnerUserId(String ownerUserId) {
        this.ownerUserId = ownerUserId;
    }

    public RealmList<RealmLike> getLikeList() {
        return likeList;
    }

    public void setLikeList(RealmList<RealmLike> likeList) {
        this.likeList = likeList;
    }
}
