/*
 * Stores the likers of one media item in Realm, then lets SyncManager check whether every running
 * request has finished. Likers come back in a single response, so no further page is requested.
 */
package com.tornedex.instatracklib.a;

import com.prilanor.instagramPrivateApi.Module.entity.Error;
import com.prilanor.instagramPrivateApi.Module.entity.Media;
import com.prilanor.instagramPrivateApi.Module.entity.User;
import com.prilanor.instagramPrivateApi.Module.response.ResponseLikes;
import com.prilanor.instagramPrivateApi.network.RequestHandle;
import com.prilanor.instagramPrivateApi.network.ResponseCallback;
import com.tornedex.instatracklib.model.RealmLikeFactory;

import java.util.ArrayList;

class LikeCallback implements ResponseCallback<ResponseLikes> {

    final SyncManager manager;
    final Media media;
    final SyncListener listener;

    LikeCallback(SyncManager manager, Media media, SyncListener listener) {
        this.manager = manager;
        this.media = media;
        this.listener = listener;
    }

    @Override
    public void onSuccess(ResponseLikes response, RequestHandle handle) {
        ArrayList<User> likers = response.users;
        RealmLikeFactory.addLikerToRealm(manager.realm, media, likers);
        // Each liker chain ends here, so with several media items the stats update runs only from
        // a callback that finds no API calls still running.
        manager.finishSync(listener);
    }

    @Override
    public void onFailure(Error error, RequestHandle handle) {
        if (listener != null) {
            listener.onError(error.message);
        }
    }
}
