/*
 * Refreshes the basic-info screen from Handler messages and reads and writes all of its state
 * directly on the fragment. Message 1 copies the session's current user's post, follower and
 * following counts into the fragment's text views. Message 2 counts relations in the current
 * account's Realm store and reads the previous counts from userPrefs. It derives a change flag for
 * each count with compareCounts, saves the new counts and flags, and rebuilds the relations list
 * shown by changeAdapter.
 */
package com.renvotix.instatracker.Fragment;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.prilanor.instagramPrivateApi.service.SessionManager;
import com.tornedex.instatracklib.model.RealmUser;
import com.tornedex.instatracklib.realm.RealmProvider;
import com.renvotix.instatracker.Entity.Relation;

import io.realm.Realm;

class BasicInfoHandlerCallback implements Handler.Callback {

    /**
     * Message codes are read from msg.what; any other code falls to default and is ignored.
     */
    static final int REFREASH_PROFILE =1;
    static final int REFREASH_RELATION =2;

    final BasicInfoFragment fragment;

    BasicInfoHandlerCallback(BasicInfoFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what){

            //update userInfo
            case REFREASH_PROFILE:
                // If there is no current user, the shown counts stay as they were. Each view is
                // checked on its own, so a missing view skips only its own count.
                fragment.userInfo = SessionManager.getInstance().getCurrentUser();
                if(fragment.userInfo != null) {
                    if (fragment.PostsTv != null) {
                        // Appending an empty string turns the numeric count into text for setText.
                        fragment.PostsTv.setText(fragment.userInfo.mediaCount + "");
                    }
                    if (fragment.FollowersTv != null) {
                        fragment.FollowersTv.setText(fragment.userInfo.followerCount + "");
                    }
                    if (fragment.FollowingTv != null) {
                        fragment.FollowingTv.setText(fragment.userInfo.followingCount + "");
                    }
                }
                Log.d("aaa", "Handler Message REFREASH_PROFILE");
                break;

            //update relationInfo
            case REFREASH_RELATION:
                Realm myRealm =RealmProvider.getRealm(SessionManager.getInstance().getCurrentUserKey());
                // The three counts split users by their following and followBy flags: fans are
                // false/true, mutual are true/true and non-followers are true/false. Users with
                // both flags false are not counted.
                long fansCount = myRealm.where(RealmUser.class).equalTo("following", false).equalTo("followBy", true).count();
                long mutualCount = myRealm.where(RealmUser.class).equalTo("following", true).equalTo("followBy", true).count();
                long nonFollowersCount = myRealm.where(RealmUser.class).equalTo("following", true).equalTo("followBy", false).count();
                // If dataPrefs is null, the counts above are dropped and the list and adapter are
                // left untouched.
                if(fragment.dataPrefs!=null)
                {
                    // The previous counts default to 0, so the first refresh compares each new
                    // count against 0.
                    fragment.fansCount = fragment.userPrefs.getLong("Fans", 0);
                    fragment.mutualCount = fragment.userPrefs.getLong("Mutual", 0);
                    fragment.nonFollowersCount = fragment.userPrefs.getLong("Non", 0);
                    // compareCounts takes (new, stored). Its result is kept with each relation row
                    // and persisted below.
                    fragment.fansFlag = fragment.compareCounts(fansCount, fragment.fansCount);
                    fragment.mutualFlag = fragment.compareCounts(mutualCount, fragment.mutualCount);
                    fragment.nonFollowersFlag = fragment.compareCounts(nonFollowersCount, fragment.nonFollowersCount);
                    Log.d("aaa", "fanFlag" + fragment.fansFlag);
                    Log.d("aaa", "MutualFlag" + fragment.mutualFlag);
                    Log.d("aaa", "NonFlag" + fragment.nonFollowersFlag);
                    // The new counts replace the stored ones, so the next refresh compares against
                    // this one. Each put is a separate asynchronous apply.
                    fragment.userPrefs.edit().putLong("Fans", fansCount).apply();
                    fragment.userPrefs.edit().putLong("Mutual", mutualCount).apply();
                    fragment.userPrefs.edit().putLong("Non", nonFollowersCount).apply();
                    fragment.userPrefs.edit().putInt("fanFlag", fragment.fansFlag).apply();
                    fragment.userPrefs.edit().putInt("MutualFlag", fragment.mutualFlag).apply();
                    fragment.userPrefs.edit().putInt("NonFlag", fragment.nonFollowersFlag).apply();

                    // The list is cleared and refilled in the fixed order Fans, Mutual Friends,
                    // Non-Followers, so this branch always leaves exactly three rows.
                    fragment.relations.clear();
                    fragment.relations.add(new Relation("Fans", fansCount, fragment.fansFlag));
                    fragment.relations.add(new Relation("Mutual Friends", mutualCount, fragment.mutualFlag));
                    fragment.relations.add(new Relation("Non-Followers", nonFollowersCount, fragment.nonFollowersFlag));

                    // The loaded flag is set before notifyDataSetChanged, so the adapter rebuilds
                    // with it already true.
                    fragment.changeAdapter.setLoaded(true);
                    fragment.changeAdapter.notifyDataSetChanged();
                    Log.d("aaa", "Handler Message REFREASH_RELATION");
                }
                break;
            default:break;
        }
        // Returning true marks every message, known or not, as handled here.
        return true;
    }
}
