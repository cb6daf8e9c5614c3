package com.renvotix.instatracker.Fragment;

/**
 * Declares a single onRefresh callback with no arguments or result.
 */
public interface RefreshListener {

    public void onRefresh();

}
