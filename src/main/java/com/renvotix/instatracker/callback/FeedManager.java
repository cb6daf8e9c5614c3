/*
 * Pages through the logged-in user's Instagram feed as a process-wide singleton. loadFirstPage and
 * loadNextPage issue requests through InstagramClient. FeedFirstPageCallback or
 * FeedNextPageCallback then write the result into items, hasMore and nextMaxId and fan it out to
 * the registered FeedListeners. The loading flag, set here and cleared in those callbacks, keeps
 * at most one request in flight.
 */
package com.renvotix.instatracker.callback;

import com.prilanor.instagramPrivateApi.Module.entity.Media;
import com.prilanor.instagramPrivateApi.service.InstagramClient;
import com.prilanor.instagramPrivateApi.service.SessionManager;

import java.util.ArrayList;

/**
 * Feed Manager
 */
public class FeedManager {

    // instance
    private static FeedManager instance;

    // loading & hasMore status
    boolean loading = false;
    /**
     * False until a page reports more available, so loadNextPage does nothing before loadFirstPage
     * has succeeded.
     */
    boolean hasMore = false;

    // next max id
    String nextMaxId;

    // feed items
    ArrayList<Media> items = new ArrayList<>();

    /**
     * private constructor
     */
    private FeedManager() {

    }

    // FeedListeners
    private ArrayList<FeedListener> listeners;

    /**
     * add FeedListener
     * @param listener
     */
    public void addListener(FeedListener listener) {
        // The list is created on first use; null listeners and duplicates are skipped.
        if (listeners == null)
            listeners = new ArrayList<>();
        if (listener != null && !listeners.contains(listener))
            listeners.add(listener);
    }

    /**
     * remove FeedListener
     * @param listener
     */
    public void removeListener(FeedListener listener) {
        if (listener != null && listeners != null && !listeners.isEmpty() && listeners.contains(listener))
            listeners.remove(listener);
    }

    /**
     * notifyItemsLoaded
     * @param items
     */
    void notifyItemsLoaded(ArrayList<Media> items) {
        // Listeners are called in the order they were added, each with the same page list.
        if (listeners != null && !listeners.isEmpty())
            for (FeedListener listener : listeners)
                listener.onItemsLoaded(items);
    }

    /**
     * notify error
     */
    void notifyError(String error) {
        if (listeners != null && !listeners.isEmpty())
            for (FeedListener listener : listeners)
                listener.onError(error);
    }

    /**
     * get FeedManager instance
     * @return
     */
    public static FeedManager getInstance() {
        if (instance == null) {
            instance = new FeedManager();
        }
        return instance;
    }

    // InstagramClient
    private InstagramClient api = InstagramClient.getInstance();

    // SessionManager
    private SessionManager session = SessionManager.getInstance();

    /**
     * load first page
     * @return
     */
    public boolean loadFirstPage() {
        // Returns false without a request while any first or next page is still in flight.
        if (loading)
            return false;
        loading = true;
        api.userFeed(session.getCurrentUserKey(), "", new FeedFirstPageCallback(this));
        return true;
    }

    /**
     * load next page
     * @return
     */
    public boolean loadNextPage() {
        // Needs both no request in flight and a last response with more available. For example,
        // after a first page with moreAvailable false this returns false.
        if (loading || !hasMore)
            return false;
        loading = true;
        api.userFeed(session.getCurrentUserKey(), nextMaxId, new FeedNextPageCallback(this));
        return true;
    }

    /**
     * get feed items
     * @return
     */
    public ArrayList<Media> getItems() {
        // Returns the live list, so its contents change as pages arrive.
        return items;
    }

    /**
     * hasMore
     * @return
     */
    public boolean hasMore() {
        return hasMore;
    }

}
