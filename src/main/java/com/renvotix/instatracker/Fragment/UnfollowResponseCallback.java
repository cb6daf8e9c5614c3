/*
 * Receives the reply to an unfollow request. On success, it marks the user as not followed in the
 * current account's Realm store, then notifies whichever of the fragment's handler and listener is
 * set. On failure, it logs the error and shows its message.
 */
package com.renvotix.instatracker.Fragment;

import android.os.Message;
import android.util.Log;

import com.prilanor.instagramPrivateApi.Module.entity.Error;
import com.prilanor.instagramPrivateApi.Module.response.ResponseFollow;
import com.prilanor.instagramPrivateApi.network.RequestHandle;
import com.prilanor.instagramPrivateApi.network.ResponseCallback;
import com.prilanor.instagramPrivateApi.service.SessionManager;
import com.tornedex.instatracklib.realm.RealmProvider;
import com.renvotix.instatracker.callback.MessageHelper;

import io.realm.Realm;

class UnfollowResponseCallback implements ResponseCallback<ResponseFollow> {

    final UnfollowButtonListener parent;

    UnfollowResponseCallback(UnfollowButtonListener parent)
    {
        this.parent = parent;
    }

    @Override
    public void onSuccess(ResponseFollow response, RequestHandle requestHandle) {
        Log.d("aaa", "unFollow success" + response.toString());

        Realm myRealm = RealmProvider.getRealm(SessionManager.getInstance().getCurrentUserKey());
        // executeTransaction runs synchronously, so the local flag is already changed when the
        // notices below trigger any refresh.
        myRealm.executeTransaction(new UnfollowTransaction(this));

        if(parent.fragment.handler != null)
        {
            // Sends message code 3 to the caller's handler, and that handler decides what it
            // means.
            Message msg = parent.fragment.handler.obtainMessage(3);
            parent.fragment.handler.sendMessage(msg);
        }
        // This is checked independently of handler, so if both were set, both would be notified.
        if (parent.fragment.listener != null)
        {
            Log.d("aaa", "refreshListener refresh");
            parent.fragment.listener.onRefresh();
        }
    }

    @Override
    public void onFailure(Error error, RequestHandle requestHandle) {
        Log.d("aaa", "Follow Fail" + error.message);
        // On failure the local record is left unchanged and the server's message is shown, unless
        // the fragment has already left its screen.
        MessageHelper.show(parent.fragment.getActivity(), error.message);
    }
}
