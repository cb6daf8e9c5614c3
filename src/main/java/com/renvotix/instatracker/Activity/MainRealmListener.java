/*
 * Realm change listener for MainActivity that refreshes the relation data on each change, but only
 * once the loadData preference is true, that is, after the initial sync has been recorded.
 */
package com.renvotix.instatracker.Activity;

import android.util.Log;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

class MainRealmListener implements RealmChangeListener {

    final MainActivity activity;


    MainRealmListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChange(Object element) {
        refreshOnRealmChange((RealmResults) element);
    }

    public void refreshOnRealmChange(RealmResults element) {
        if (activity.preferences.getBoolean("loadData", false)) {
            Log.d("aaa", "realm change");
            activity.refreshRelation();
        }
    }

}
