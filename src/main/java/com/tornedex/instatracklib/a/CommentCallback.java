/*
 * Handles one page of comments for a media item. It stores the page in Realm, then either asks
 * SyncManager for the next page with the returned cursor or, on the last page, lets SyncManager
 * check whether the whole sync is done. A failure goes to the listener, if one is set, and ends
 * this comment chain.
 */
package com.tornedex.instatracklib.a;

import com.prilanor.instagramPrivateApi.Module.entity.Comment;
import com.prilanor.instagramPrivateApi.Module.entity.Error;
import com.prilanor.instagramPrivateApi.Module.response.ResponseComments;
import com.prilanor.instagramPrivateApi.network.RequestHandle;
import com.prilanor.instagramPrivateApi.network.ResponseCallback;
import com.tornedex.instatracklib.model.RealmCommentFactory;

import java.util.ArrayList;

class CommentCallback implements ResponseCallback<ResponseComments> {
    final SyncManager manager;
    final String mediaId;
    final SyncListener listener;

    CommentCallback(SyncManager manager, String mediaId, SyncListener listener) {
        this.manager = manager;
        this.mediaId = mediaId;
        this.listener = listener;
    }

    @Override
    public void onSuccess(ResponseComments response, RequestHandle handle) {
        ArrayList<Comment> commentList = response.comments;
        RealmCommentFactory.addCommentListToRealm(manager.realm, mediaId, commentList);
        // Each next-page request gets a fresh callback with the same media id and listener, so the
        // chain continues until hasMoreComments is false.
        if (response.hasMoreComments) {
            manager.loadComments(mediaId, response.nextMaxId, listener);
        } else {
            // finishSync starts the stats update only when no API call is still running, so while
            // other chains are pending this call does nothing.
            manager.finishSync(listener);
        }
    }
    /**
     * On failure no further page is requested and finishSync is not called from this chain.
     */
    @Override
    public void onFailure(Error error, RequestHandle handle) {
        if (listener != null) {
            listener.onError(error.message);
        }
    }
}
