package com.renvotix.instatracker.callback;

/**
 * RatingListener
 */
public interface RatingListener {

    /**
     * RatingListener.onReturnQuick will be triggered
     * when back from Google Play Store and the time interval is not more than 15 seconds
     */
    void onReturnQuick();

    /**
     * RatingListener.onReturnAfterLongPause will be triggered
     * when back from Google Play Store and the time interval is more than 15 seconds
     */
    void onReturnAfterLongPause();
}
