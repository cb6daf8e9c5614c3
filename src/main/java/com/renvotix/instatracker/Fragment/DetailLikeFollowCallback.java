/*
 * Receives the result of following a like's author. On success it sets that user's following flag
 * in the current session user's Realm and shows the following button on the owning fragment. On
 * failure it shows the error message in the owner's activity.
 */
package com.renvotix.instatracker.Fragment;

import android.util.Log;

import com.prilanor.instagramPrivateApi.Module.entity.Error;
import com.prilanor.instagramPrivateApi.Module.response.ResponseFollow;
import com.prilanor.instagramPrivateApi.network.RequestHandle;
import com.prilanor.instagramPrivateApi.network.ResponseCallback;
import com.prilanor.instagramPrivateApi.service.SessionManager;
import com.tornedex.instatracklib.realm.RealmProvider;
import com.renvotix.instatracker.callback.MessageHelper;

class DetailLikeFollowCallback implements ResponseCallback<ResponseFollow> {
    final DetailLikeFollowClickListener clickListener;

    DetailLikeFollowCallback(DetailLikeFollowClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSuccess(ResponseFollow response, RequestHandle requestHandle) {
        Log.d("aaa", "Follow success" + response.toString());
        // The transaction runs synchronously, so the stored flag is updated before
        // showFollowingButton below.
        RealmProvider.getRealm(SessionManager.getInstance().getCurrentUserKey()).executeTransaction(new FollowLikeUserTransaction(this));
        clickListener.owner.showFollowingButton(clickListener.like);
    }

    @Override
    public void onFailure(Error error, RequestHandle requestHandle) {
        Log.d("aaa", "Follow Fail" + error.message);
        // The button is left in its follow state after a failure, which allows a retry.
        MessageHelper.show(clickListener.owner.getActivity(), error.message);
    }
}
