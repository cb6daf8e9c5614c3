/*
 * Receives FeedManager results. onItemsLoaded gets only the page just loaded, not the whole list.
 */
package com.renvotix.instatracker.callback;

import com.prilanor.instagramPrivateApi.Module.entity.Media;

import java.util.ArrayList;

/**
 * Feed Listener
 */
public interface FeedListener {
    void onItemsLoaded(ArrayList<Media> items);
    void onError(String error);
}
