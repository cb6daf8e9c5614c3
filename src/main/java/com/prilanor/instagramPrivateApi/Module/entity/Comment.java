/*
 * Gson fills a post comment from JSON, and compareTo orders comments by createdAt, so sorting a
 * list of them puts the oldest first.
 */
package com.prilanor.instagramPrivateApi.Module.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A comment on a post. Comments sort oldest first.
 */
public class Comment extends BaseEntity implements Comparable<Comment> {

    @SerializedName("pk")
    public long pk;

    @SerializedName("created_at")
    public long createdAt;

    @SerializedName("user")
    public User user;

    @SerializedName("user_id")
    public long userId;

    @SerializedName("text")
    public String text;

    @Override
    public int compareTo(Comment another) {
        // Compares rather than subtracting, because the difference of two longs cast to int could
        // overflow and flip the sign; for example 100 against 200 gives -1 and equal times give 0.
        return createdAt < another.createdAt ? -1 : (createdAt == another.createdAt ? 0 : 1);
    }

    @Override
    public String toString() {
        return "Comment{" +
                "pk=" + pk +
                ", createdAt=" + createdAt +
                ", userId=" + userId +
                ", text='" + text + '\'' +
                '}';
    }
}
