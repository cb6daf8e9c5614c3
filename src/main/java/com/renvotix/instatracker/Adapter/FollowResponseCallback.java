/*
 * Handles the reply to a follow request started by FollowClickListener. On success it marks the
 * user as followed in the Realm store of the current session and signals the adapter's handler. On
 * failure it shows the error text in the adapter's activity.
 */
package com.renvotix.instatracker.Adapter;

import android.os.Message;
import android.util.Log;

import com.prilanor.instagramPrivateApi.Module.entity.Error;
import com.prilanor.instagramPrivateApi.Module.response.ResponseFollow;
import com.prilanor.instagramPrivateApi.network.RequestHandle;
import com.prilanor.instagramPrivateApi.network.ResponseCallback;
import com.tornedex.instatracklib.realm.RealmProvider;
import com.prilanor.instagramPrivateApi.service.SessionManager;
import com.renvotix.instatracker.callback.MessageHelper;

import io.realm.Realm;

class FollowResponseCallback implements ResponseCallback<ResponseFollow> {
    final FollowClickListener parent;

    FollowResponseCallback(FollowClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(ResponseFollow responseFollow, RequestHandle requestHandle) {
        Log.d("aaa", "Follow success" + responseFollow.toString());
        Realm db = RealmProvider.getRealm(SessionManager.getInstance().getCurrentUserKey());
        // executeTransaction runs synchronously, so the stored user is already marked as followed
        // before the handler message below is sent.
        db.executeTransaction(new FollowTransaction(this));
        // Message code 3 is what the adapter's handler receives after a successful follow.
        Message message = parent.adapter.handler.obtainMessage(3);
        parent.adapter.handler.sendMessage(message);
    }

    @Override
    public void onFailure(Error error, RequestHandle requestHandle) {
        Log.d("aaa", "Follow Fail" + error.message);
        MessageHelper.showMessage(parent.adapter.activity, error.message);
    }
}
