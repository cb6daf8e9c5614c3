/*
 * Pages through a user's followers. Each page's size is added to SyncManager's running total, the
 * page is saved in a background Realm transaction, and the next page is requested while a cursor
 * remains and the total is below the limit. When paging stops the listener hears success at once,
 * without waiting for the queued saves to commit.
 */
package com.tornedex.instatracklib.a;

import android.text.TextUtils;

import com.prilanor.instagramPrivateApi.Module.entity.Error;
import com.prilanor.instagramPrivateApi.Module.entity.User;
import com.prilanor.instagramPrivateApi.Module.response.ResponseFollowers;
import com.prilanor.instagramPrivateApi.network.RequestHandle;
import com.prilanor.instagramPrivateApi.network.ResponseCallback;

import java.util.ArrayList;

class FollowersCallback implements ResponseCallback<ResponseFollowers> {
    final SyncManager manager;
    final int limit;
    final String userId;
    final SyncListener listener;

    FollowersCallback(SyncManager manager, int limit, String userId, SyncListener listener) {
        this.manager = manager;
        this.limit = limit;
        this.userId = userId;
        this.listener = listener;
    }

    @Override
    public void onSuccess(ResponseFollowers response, RequestHandle handle) {
        // followerCount lives on the shared manager and is not reset between runs on the same
        // instance. Example: limit 100 and pages of 50 and 60 give a total of 50 after the first
        // page, so a second loads, then 110, so paging stops.
        manager.followerCount += response.users.size();
        ArrayList<User> users = response.users;

        manager.realm.executeTransactionAsync(new FollowersTransaction(this, users));

        // TextUtils.isEmpty treats a null or empty cursor as the last page.
        if (!TextUtils.isEmpty(response.nextMaxId) && manager.followerCount < limit) {
            manager.loadFollowers(userId, response.nextMaxId, limit, listener);
        } else {
            if (listener != null) {
                listener.onSuccess();
            }
        }
    }

    @Override
    public void onFailure(Error error, RequestHandle handle) {
        if (listener != null) {
            listener.onError(error.message);
        }
    }
}
