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
        // page is empty, until this page's items would reach the limit.
        if (response.moreAvailable && manager.mediaCount + (mediaList == null ? 0 : mediaList.size()) < manager.limit) {
            manager.loadFeedPage(userId, response.nextMaxId, listener);
        }

        if (mediaList == null || mediaList.isEmpty()) {
            return;
        }

        // Only the items handled within the limit go into mediaList.
        for (int i = 0; i < mediaList.size(); i++) {
            // Checked before the item is handled, so limit items get through and a page that
            // arrives later handles none.
            if (manager.mediaCount >= manager.limit) {
                break;
            }
            manager.mediaCount++;
            final Media media = mediaList.get(i);
            manager.mediaList.add(media);
            RealmMediaFactory.createRealmMediaFromInsta(media, manager.realm);
            manager.loadLikers(media, listener);
            manager.loadComments(media.pk, "", listener);
        }
    }

    @Override
    public void onFailure(Error error, RequestHandle handle) {
        if (listener != null) {
            listener.onError(error.message);
        }
    }
}
