/*
 * Gson-mapped page of comments with its caption comment, total count, edit flag,
 * has_more_comments, and min and max id strings. getSortedComment orders the comment list by
 * Comment's own comparison.
 */
package com.prilanor.instagramPrivateApi.Module.response;

import com.google.gson.annotations.SerializedName;
import com.prilanor.instagramPrivateApi.Module.entity.Comment;

import java.util.ArrayList;
import java.util.Collections;

public class ResponseComments extends BaseResponse {

    @SerializedName("has_more_comments")
    public boolean hasMoreComments;

    @SerializedName("next_min_id")
    public String nextMinId;

    @SerializedName("next_max_id")
    public String nextMaxId;

    @SerializedName("comment_count")
    public int commentCount;

    @SerializedName("caption_is_edited")
    public boolean captionIsEdited;

    @SerializedName("comments")
    public ArrayList<Comment> comments;

    @SerializedName("caption")
    public Comment caption;

    /**
     * Sorts the comments field itself, not a copy, so the field stays sorted afterwards; returns
     * null when comments is null and the same list untouched when it is empty.
     */
    public ArrayList<Comment> getSortedComment() {
        ArrayList<Comment> sortedComments = comments;
        if (sortedComments != null && !sortedComments.isEmpty()) {
            Collections.sort(sortedComments);
        }
        return sortedComments;
    }

    @Override
    public String toString() {
        return "ResponseComments{" +
                "captionIsEdited=" + captionIsEdited +
                ", hasMoreComments=" + hasMoreComments +
                ", nextMinId='" + nextMinId + '\'' +
                ", nextMaxId='" + nextMaxId + '\'' +
                ", comments=" + comments +
                ", commentCount=" + commentCount +
                ", caption=" + caption +
                '}';
    }
}
