/*
 * Callback that receives the user whose unfollow button was pressed.
 */
package com.renvotix.instatracker.Adapter;

import com.tornedex.instatracklib.model.RealmUser;

public interface UnfollowCallback {
    void onUnfollow(RealmUser user);
}
