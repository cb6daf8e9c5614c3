/*
 * Handles a follow-on feed page from FeedManager.loadNextPage, appending it to the stored items
 * and advancing the paging cursor.
 */
package com.renvotix.instatracker.callback;

import com.prilanor.instagramPrivateApi.Module.response.ResponseFeeds;
import com.prilanor.instagramPrivateApi.network.RequestHandle;
import com.prilanor.instagramPrivateApi.network.ResponseCallback;

/**
 * FeedNextPageCallback
 */
class FeedNextPageCallback implements ResponseCallback<ResponseFeeds> {

    // FeedManager
    final FeedManager feed;

    /**
     * constructor with FeedManager
     * @param feed
     */
    FeedNextPageCallback(FeedManager feed) {
        this.feed = feed;
    }


    @Override
    public void onSuccess(ResponseFeeds response, RequestHandle reqHandle) {
        feed.loading = false;
        // Appended, unlike the first page, yet listeners still receive only the new items.
        feed.items.addAll(response.items);
        feed.hasMore = response.moreAvailable;
        // This cursor is what the following loadNextPage call sends.
        feed.nextMaxId = response.nextMaxId;
        feed.notifyItemsLoaded(response.items);
    }

    @Override
    public void onFailure(com.prilanor.instagramPrivateApi.Module.entity.Error error, RequestHandle reqHandle) {
        // The cursor is unchanged on failure, so calling loadNextPage again retries the same page.
        feed.loading = false;
        feed.notifyError(error.message);
    }
}
