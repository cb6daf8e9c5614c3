/*
 * Persisted Realm row for one account, keyed by its user id string. It records profile data,
 * follow state in both directions with their update times, unfollow state and date, and like,
 * comment and view counts. The liked and commented flags are not stored but are derived from the
 * like and comment counts. toString prints most fields but leaves out fullname, unFollowDate and
 * the two follow update times.
 */
package com.tornedex.instatracklib.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmUser extends RealmObject {

    /**
     * Primary key, reached through getInstagramId and setInstagramId rather than accessors named
     * after the field; copyToRealmOrUpdate replaces any row with the same id.
     */
    @PrimaryKey
    private String instagramUserId;

    private String username;
    private String profileUrl;
    /**
     * The three counts are plain ints set from outside; nothing in this class increments them.
     */
    private int commentCount;
    private int likeCount;
    private int viewCount;
    /**
     * following and followBy are separate flags, so either direction can be true on its own.
     */
    private boolean following;
    private boolean followBy;
    private boolean unFollow;

    /**
     * Each follow flag has its own update time, set only through its own setter; nothing here ties
     * it to updateTime or to changes of the flag.
     */
    private long followByUpdateTime;
    private long followingUpdateTime;

    /**
     * Kept as a plain string, not as a link to another RealmUser.
     */
    private String ownerUserId;
    private long createTime;
    private long updateTime;
    /**
     * Separate from the unFollow flag; setting one does not change the other.
     */
    private long unFollowDate;

    private String fullname;

    public RealmUser() {

    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public long getFollowByUpdateTime() {
        return followByUpdateTime;
    }

    public void setFollowByUpdateTime(long followByUpdateTime) {
        this.followByUpdateTime = followByUpdateTime;
    }

    public long getFollowingUpdateTime() {
        return followingUpdateTime;
    }

    public void setFollowingUpdateTime(long followingUpdateTime) {
        this.followingUpdateTime = followingUpdateTime;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public String getOwnerUserId() {
        return ownerUserId;
    }

    public void setOwnerUserId(String ownerUserId) {
        this.ownerUserId = ownerUserId;
    }

    public String getInstagramId() {
        return instagramUserId;
    }

    public void setInstagramId(String instagramUserId) {
        this.instagramUserId = instagramUserId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getProfileUrl() {
        return profileUrl;
    }

    public void setProfileUrl(String profileUrl) {
        this.profileUrl = profileUrl;
    }

    public boolean isFollowing() {
        return following;
    }

    public void setFollowing(boolean following) {
        this.following = following;
    }

    public boolean isFollowBy() {
        return followBy;
    }

    public void setFollowBy(boolean followBy) {
        this.followBy = followBy;
    }

    /**
     * Derived, not stored: a likeCount of 3 gives true, while 0 or any negative value gives false.
     */
    public boolean isLiked() {
        return likeCount > 0;
    }

    /**
     * Same rule as isLiked, applied to commentCount.
     */
    public boolean isCommented() {
        return commentCount > 0;
    }

    /**
     * The accessors say Unfollow while the field is unFollow; Realm stores the column under the
     * field name.
     */
    public boolean isUnfollow() {
        return unFollow;
    }

    public void setUnfollow(boolean unFollow) {
        this.unFollow = unFollow;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUnFollowDate() {
        return unFollowDate;
    }

    public void setUnFollowDate(long unFollowDate) {
        this.unFollowDate = unFollowDate;
    }

    @Override
    public String toString() {
        // Plain string concatenation, so a null string field prints as null inside its quotes.
        return "RealmUser{" +
                "instagramUserId='" + instagramUserId + '\'' +
                ", username='" + username + '\'' +
                ", profileUrl='" + profileUrl + '\'' +
                ", following=" + following +
                ", followBy=" + followBy +
                ", unFollow=" + unFollow +
                ", likeCount=" + likeCount +
                ", commentCount=" + commentCount +
                ", viewCount=" + viewCount +
                ", ownerUserId='" + ownerUserId + '\'' +
                ", createTime=" + createTime +
                ", updateTime=" + updateTime +
                '}';
    }
}
