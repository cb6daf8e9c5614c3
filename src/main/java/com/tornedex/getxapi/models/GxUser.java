/*
 * Holds account state returned as JSON: a token, pending counts, a coin balance, one boolean per
 * unlocked feature, linked account summaries and the list of purchased service offers. Gson can
 * set the feature booleans straight from JSON. setServices, or applyServices which reruns it on
 * the current list, recomputes them from each offer's kind. The flags and the list agree only
 * after one of those calls. The whole object can be parcelled, and the write and read sequences
 * must stay in the same order.
 */
package com.tornedex.getxapi.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GxUser implements Parcelable {

    @SerializedName("token")
    public String token;
    @SerializedName("pending_likes")
    public int pendingLikes;
    @SerializedName("pending_followers")
    public int pendingFollowers;
    @SerializedName("pending_golden_followers")
    public int pendingGoldenFollowers;
    @SerializedName("pending_comments")
    public int pendingComments;
    @SerializedName("is_vip")
    public boolean isVip;
    @SerializedName("coins")
    public int coins;
    @SerializedName("is_remove_ads")
    public boolean isRemoveAds;
    @SerializedName("is_whoview_top10")
    public boolean isWhoviewTop10;
    @SerializedName("is_whoview_top20")
    public boolean isWhoviewTop20;
    @SerializedName("is_whoview_top200")
    public boolean isWhoviewTop200;
    @SerializedName("is_admirer_top10")
    public boolean isAdmirerTop10;
    @SerializedName("is_admirer_top20")
    public boolean isAdmirerTop20;
    @SerializedName("is_admirer_top200")
    public boolean isAdmirerTop200;
    @SerializedName("is_follow_engagement")
    public boolean isFollowEngagement;
    @SerializedName("is_follow_insight")
    public boolean isFollowInsight;
    @SerializedName("is_whoblock")
    public boolean isWhoBlock;
    @SerializedName("is_ghost_follower_top200")
    public boolean isGhostFollowerTop200;
    @SerializedName("is_ghost_following_top200")
    public boolean isGhostFollowingTop200;
    @SerializedName("is_repost")
    public boolean isRepost;
    /**
     * Linked account summaries. When parcelled, only the fields that GxUserBrief writes itself
     * survive; its transient fields are lost.
     */
    @SerializedName("connections")
    public ArrayList<GxUserBrief> connections;

    /**
     * Service offers held by the account. Their kind values drive the feature flags above through
     * setServices.
     */
    @SerializedName("services")
    public ArrayList<GxOffer> services;


    /**
     * Gson fills services and the flags by reflection without calling setServices. Call this after
     * parsing to derive the flags from the list. It passes the current list to setServices, so a
     * null or empty list leaves every flag unchanged.
     */
    public void applyServices() {
        this.setServices(this.services);
    }

    /**
     * Replaces the stored list and all fourteen feature flags together. A null or empty argument
     * is ignored entirely, so passing an empty list cannot clear the flags. Example: offers with
     * kinds vip and repost set isVip and isRepost true and the other twelve flags false, even if
     * those were true before.
     */
    public void setServices(ArrayList<GxOffer> services) {
        if (services != null && !services.isEmpty()) {
            this.services = services;

            // Local copies start false, so each flag reflects only the new list and carries
            // nothing over from earlier state.
            boolean isVip = false;
            boolean isRemoveAds = false;
            boolean isWhoviewTop10 = false;
            boolean isWhoviewTop20 = false;
            boolean isWhoviewTop200 = false;
            boolean isAdmirerTop10 = false;
            boolean isAdmirerTop20 = false;
            boolean isAdmirerTop200 = false;
            boolean isFollowEngagement = false;
            boolean isFollowInsight = false;
            boolean isWhoBlock = false;
            boolean isGhostFollowerTop200 = false;
            boolean isGhostFollowingTop200 = false;
            boolean isRepost = false;

            // Each offer sets at most one flag. Duplicate kinds change nothing further, and kinds
            // outside this chain, such as like or coin offers, are skipped. Each element must be
            // non-null, because offer.kind is read directly.
            for (GxOffer offer : services) {
                if (TextUtils.equals(offer.kind, "vip")) {
                    isVip = true;
                } else if (TextUtils.equals(offer.kind, "remove_ads")) {
                    isRemoveAds = true;
                } else if (TextUtils.equals(offer.kind, "whoview_top10")) {
                    isWhoviewTop10 = true;
                } else if (TextUtils.equals(offer.kind, "whoview_top20")) {
                    isWhoviewTop20 = true;
                } else if (TextUtils.equals(offer.kind, "whoview_top200")) {
                    isWhoviewTop200 = true;
                } else if (TextUtils.equals(offer.kind, "admirer_top10")) {
                    isAdmirerTop10 = true;
                } else if (TextUtils.equals(offer.kind, "admirer_top20")) {
                    isAdmirerTop20 = true;
                } else if (TextUtils.equals(offer.kind, "admirer_top200")) {
                    isAdmirerTop200 = true;
                } else if (TextUtils.equals(offer.kind, "follow_engagement")) {
                    isFollowEngagement = true;
                } else if (TextUtils.equals(offer.kind, "follow_insight")) {
                    isFollowInsight = true;
                } else if (TextUtils.equals(offer.kind, "who_block")) {
                    isWhoBlock = true;
                } else if (TextUtils.equals(offer.kind, "ghost_follower_top200")) {
                    isGhostFollowerTop200 = true;
                } else if (TextUtils.equals(offer.kind, "ghost_following_top200")) {
                    isGhostFollowingTop200 = true;
                } else if (TextUtils.equals(offer.kind, "repost")) {
                    isRepost = true;
                }
            }

            // No field changes until the whole list has been scanned. The flags are then all
            // overwritten at once.
            this.isVip = isVip;
            this.isRemoveAds = isRemoveAds;
            this.isWhoviewTop10 = isWhoviewTop10;
            this.isWhoviewTop20 = isWhoviewTop20;
            this.isWhoviewTop200 = isWhoviewTop200;
            this.isAdmirerTop10 = isAdmirerTop10;
            this.isAdmirerTop20 = isAdmirerTop20;
            this.isAdmirerTop200 = isAdmirerTop200;
            this.isFollowEngagement = isFollowEngagement;
            this.isFollowInsight = isFollowInsight;
            this.isWhoBlock = isWhoBlock;
            this.isGhostFollowerTop200 = isGhostFollowerTop200;
            this.isGhostFollowingTop200 = isGhostFollowingTop200;
            this.isRepost = isRepost;
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 20 fixed values and then the two lists. The Parcel constructor must read them back in
     * exactly this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.token);
        dest.writeInt(this.pendingLikes);
        dest.writeInt(this.pendingFollowers);
        dest.writeInt(this.pendingGoldenFollowers);
        dest.writeInt(this.pendingComments);
        dest.writeByte(this.isVip ? (byte) 1 : (byte) 0);
        dest.writeInt(this.coins);
        dest.writeByte(this.isRemoveAds ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isWhoviewTop10 ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isWhoviewTop20 ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isWhoviewTop200 ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAdmirerTop10 ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAdmirerTop20 ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAdmirerTop200 ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFollowEngagement ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFollowInsight ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isWhoBlock ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isGhostFollowerTop200 ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isGhostFollowingTop200 ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isRepost ? (byte) 1 : (byte) 0);
        // writeList stores each element through Parcel's generic value writer. For these
        // Parcelable items, that records the class name followed by their own writeToParcel
        // output.
        dest.writeList(this.connections);
        dest.writeList(this.services);
    }

    public GxUser() {
    }

    /**
     * The reads mirror writeToParcel. setServices is not rerun, so the flags keep their parcelled
     * values instead of being recomputed from the restored list.
     */
    protected GxUser(Parcel in) {
        this.token = in.readString();
        this.pendingLikes = in.readInt();
        this.pendingFollowers = in.readInt();
        this.pendingGoldenFollowers = in.readInt();
        this.pendingComments = in.readInt();
        this.isVip = in.readByte() != 0;
        this.coins = in.readInt();
        this.isRemoveAds = in.readByte() != 0;
        this.isWhoviewTop10 = in.readByte() != 0;
        this.isWhoviewTop20 = in.readByte() != 0;
        this.isWhoviewTop200 = in.readByte() != 0;
        this.isAdmirerTop10 = in.readByte() != 0;
        this.isAdmirerTop20 = in.readByte() != 0;
        this.isAdmirerTop200 = in.readByte() != 0;
        this.isFollowEngagement = in.readByte() != 0;
        this.isFollowInsight = in.readByte() != 0;
        this.isWhoBlock = in.readByte() != 0;
        this.isGhostFollowerTop200 = in.readByte() != 0;
        this.isGhostFollowingTop200 = in.readByte() != 0;
        this.isRepost = in.readByte() != 0;
        // readList appends into an existing list, so each list is created here before it is
        // filled.
        this.connections = new ArrayList<GxUserBrief>();
        // The class loader lets readList rebuild GxUserBrief items. Only the fields that
        // GxUserBrief writes to the parcel come back.
        in.readList(this.connections, GxUserBrief.class.getClassLoader());
        this.services = new ArrayList<GxOffer>();
        in.readList(this.services, GxOffer.class.getClassLoader());
    }

    /**
     * Android finds the unparcelling factory through this exact static field name.
     */
    public static final Parcelable.Creator<GxUser> CREATOR = new GxUserCreator();
}
