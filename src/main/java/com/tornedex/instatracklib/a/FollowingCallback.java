/*
 * Pages through the accounts a user follows. Each page's size is added to SyncManager's running
 * total, the page is saved in a background Realm transaction, and the next page is requested while
 * bigList is true and the total is below the limit. The listener is told of success as soon as
 * paging stops, before the queued saves commit.
 */
package com.tornedex.instatracklib.a;

import com.prilanor.instagramPrivateApi.Module.entity.Error;
import com.prilanor.instagramPrivateApi.Module.entity.User;
import com.prilanor.instagramPrivateApi.Module.response.ResponseFollowers;
import com.prilanor.instagramPrivateApi.network.RequestHandle;
import com.prilanor.instagramPrivateApi.network.ResponseCallback;

import java.util.ArrayList;

class FollowingCallback implements ResponseCallback<ResponseFollowers> {
    final SyncManager manager;
    final int limit;
    final String userId;
    final SyncListener listener;

    FollowingCallback(SyncManager manager, int limit, String userId, SyncListener listener) {
        this.manager = manager;
        this.limit = limit;
        this.userId = userId;
        this.listener = listener;
    }

    @Override
    public void onSuccess(ResponseFollowers response, RequestHandle handle) {
        // followingCount is shared on the manager and is not reset between runs on that instance.
        // Example: limit 200 with pages of 100 gives 100 after the first page, so a second loads,
        // then 200, which is not below 200, so paging stops.
        manager.followingCount += response.users.size();
        ArrayList<User> users = response.users;

        manager.realm.executeTransactionAsync(new FollowingTransaction(this, users));

        // Unlike the followers chain, the cursor is not checked here; bigList alone decides
        // whether there is another page.
        if (response.bigList && manager.followingCount < limit) {
            manager.loadFollowing(userId, response.nextMaxId, limit, listener);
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
