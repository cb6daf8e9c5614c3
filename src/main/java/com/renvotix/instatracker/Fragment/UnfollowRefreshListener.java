/*
 * Declares the onRefresh callback that UnfollowResponseCallback invokes after a successful
 * unfollow.
 */
package com.renvotix.instatracker.Fragment;

public interface UnfollowRefreshListener {

    public void onRefresh();

}
