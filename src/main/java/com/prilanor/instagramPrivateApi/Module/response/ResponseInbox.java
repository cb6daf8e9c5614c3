/*
 * Gson-mapped holder of three Story lists, read from new_stories, old_stories and
 * friend_request_stories, plus an integer continuation token. It does not extend BaseResponse, so
 * no status is parsed.
 */
package com.prilanor.instagramPrivateApi.Module.response;

import com.google.gson.annotations.SerializedName;
import com.prilanor.instagramPrivateApi.Module.entity.Story;

import java.util.ArrayList;

public class ResponseInbox {

    @SerializedName("new_stories")
    public ArrayList<Story> theNewStories;

    @SerializedName("old_stories")
    public ArrayList<Story> theOldStories;

    @SerializedName("friend_request_stories")
    public ArrayList<Story> friendRequestStories;

    /**
     * Held as int: an absent key gives 0, and a value outside int range makes Gson fail the parse.
     */
    @SerializedName("continuation_token")
    public int continuationToken;

    @Override
    public String toString() {
        return "ResponseInbox{" +
                "theNewStories=" + theNewStories +
                ", theOldStories=" + theOldStories +
                ", friendRequestStories=" + friendRequestStories +
                ", continuationToken=" + continuationToken +
                '}';
    }
}
