package com.tornedex.instatracklib.a;

import com.prilanor.instagramPrivateApi.Module.entity.Error;
import com.prilanor.instagramPrivateApi.Module.entity.Media;
import com.prilanor.instagramPrivateApi.Module.response.ResponseFeeds;
import com.prilanor.instagramPrivateApi.network.RequestHandle;
import com.prilanor.instagramPrivateApi.network.ResponseCallback;
import com.tornedex.instatracklib.model.RealmMediaFactory;

import java.util.ArrayList;

class FeedCallback implements ResponseCallback<ResponseFeeds> {
    final SyncManager manager;
    final String userId;
    final SyncListener listener;

    FeedCallback(SyncManager manager, String userId, SyncListener listener) {
        this.manager = manager;
        this.userId = userId;
        this.listener = listener;
    }

    @Override
    public void onSuccess(ResponseFeeds response, RequestHandle handle) {
        ArrayList<Media> mediaList = response.items;
        // The next page is requested before this one is handled, so paging goes on even when this
        // page is empty.
        if (response.moreAvailable) {
            manager.loadFeedPage(userId, response.nextMaxId, listener);
        }

        if (mediaList == null || mediaList.isEmpty()) {
            return;
        }

        // Every item goes into mediaList, even items past the limit that are never stored or
        // queried.
        manager.mediaList.addAll(mediaList);
        for (int i = 0; i < mediaList.size(); i++) {
            manager.mediaCount++;
            final Media media = mediaList.get(i);
            RealmMediaFactory.createRealmMediaFromInsta(media, manager.realm);
            manager.loadLikers(media, listener);
            manager.loadComments(media.pk, "", listener);
            // Checked after the item is handled, so limit items get through. Each page that
            // arrives later still handles its first item.
            if (manager.mediaCount >= manager.limit) {
                break;
            }
        }
    }

    @Override
    public void onFailure(Error error, RequestHandle handle) {
        if (listener != null) {
            listener.onError(error.message);
        }
    }
}
