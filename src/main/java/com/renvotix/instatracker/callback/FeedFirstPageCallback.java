/*
 * Handles the first feed page requested by FeedManager.loadFirstPage. It replaces the stored items
 * with this page and saves the paging cursor for later pages.
 */
package com.renvotix.instatracker.callback;

import com.prilanor.instagramPrivateApi.Module.response.ResponseFeeds;
import com.prilanor.instagramPrivateApi.network.RequestHandle;
import com.prilanor.instagramPrivateApi.network.ResponseCallback;

class FeedFirstPageCallback implements ResponseCallback<ResponseFeeds> {

    // FeedManager
    final FeedManager feed;

    /**
     * constructor with FeedManager
     * @param feed
     */
    FeedFirstPageCallback(FeedManager feed) {
        this.feed = feed;
    }


    @Override
    public void onSuccess(ResponseFeeds response, RequestHandle reqHandle) {
        // Cleared before listeners run, so a listener can start the next page from inside
        // onItemsLoaded.
        feed.loading = false;
        // Clearing first makes a reload replace the list instead of extending it.
        feed.items.clear();
        feed.items.addAll(response.items);
        feed.hasMore = response.moreAvailable;
        feed.nextMaxId = response.nextMaxId;
        feed.notifyItemsLoaded(response.items);
    }

    @Override
    public void onFailure(com.prilanor.instagramPrivateApi.Module.entity.Error error, RequestHandle reqHandle) {
        // On failure items, hasMore and nextMaxId keep their old values, so the same request can
        // be tried again.
        feed.loading = false;
        feed.notifyError(error.message);
    }
}
