package com.renvotix.instatracker.callback;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.prilanor.instagramPrivateApi.Module.entity.Media;
import com.prilanor.instagramPrivateApi.Module.entity.User;
import com.tornedex.getxapi.GxClient;
import com.tornedex.getxapi.models.GxOffer;
import com.tornedex.getxapi.models.GxReceipt;
import com.tornedex.getxapi.models.GxResourceMedia;
import com.tornedex.getxapi.models.GxResourceUser;
import com.tornedex.getxapi.models.GxTask;
import com.tornedex.getxapi.models.GxUser;

/**
 * OfferLauncher
 */
public class OfferLauncher {

    /**
     * launch an offer
     * @param context
     * @param masterUser
     * @param offer
     * @param listener
     */
    public static void launchOffer(Context context, User masterUser, GxOffer offer, OfferListener listener) {
        // Passes no signature or purchase data, so an IAP offer is silently skipped and the
        // listener is never called.
        launchOffer(context, masterUser, offer, null, null, listener);
    }

    /**
     * launch an IAP offer
     * @param context
     * @param masterUser
     * @param offer
     * @param signature
     * @param purchaseData
     * @param listener
     */
    public static void launchOffer(Context context, User masterUser, GxOffer offer, String signature, String purchaseData, OfferListener listener) {
        // Non-IAP offers always go through. IAP offers need both signature and purchaseData
        // non-empty, otherwise nothing happens and no callback fires.
        if (!offer.isIap() || (!TextUtils.isEmpty(signature) && !TextUtils.isEmpty(purchaseData))) {
            Gson gson = new Gson();
            // The receipt is parsed from purchaseData whenever it is present, even for a non-IAP
            // offer.
            GxReceipt receipt = !TextUtils.isEmpty(purchaseData) ? gson.fromJson(purchaseData, GxReceipt.class) : null;
            // The cast holds because toGxUser always builds a GxResourceUser.
            GxResourceUser resourceUser = (GxResourceUser) AccountManager.toGxUser(masterUser);
            GxClient.getInstance(context.getApplicationContext()).completeOffer(offer, resourceUser, receipt, new UserOfferCallback(context, listener));
        }
    }

    /**
     * launch an offer
     * @param context
     * @param masterUser
     * @param media
     * @param offer
     * @param listener
     */
    public static void launchMediaOffer(Context context, User masterUser, Media media, GxOffer offer, OfferListener listener) {
        launchMediaOffer(context, masterUser, media, offer, null, null, listener);
    }

    /**
     * launch an IAP offer
     * @param context
     * @param masterUser
     * @param media
     * @param offer
     * @param signature
     * @param purchaseData
     * @param listener
     */
    public static void launchMediaOffer(Context context, User masterUser, Media media, GxOffer offer, String signature, String purchaseData, OfferListener listener) {
        // Same gate as launchOffer: IAP offers without both strings are dropped silently.
        if (!offer.isIap() || (!TextUtils.isEmpty(signature) && !TextUtils.isEmpty(purchaseData))) {
            Gson gson = new Gson();
            // Like offers report the like count as the starting count, all others the view count.
            GxResourceMedia resourceMedia = AccountManager.toOfferMedia(masterUser, media, offer.isLike());
            // Unlike launchOffer, the receipt is parsed only for IAP offers.
            GxReceipt receipt = offer.isIap() ? gson.fromJson(purchaseData, GxReceipt.class) : null;
            GxClient.getInstance(context.getApplicationContext()).completeOffer(offer, resourceMedia, receipt, new MediaOfferCallback(context, listener));
        }
    }

    /**
     * launch a task
     * @param context
     * @param task
     * @param listener
     */
    public static void launchTask(Context context, GxTask task, User masterUser, OfferListener listener) {
        // The context is passed as given, not as its application context.
        GxClient.getInstance(context).actOnTask(task, AccountManager.toGxUser(masterUser), new TaskOfferCallback(context, listener));
    }

    /**
     * sync session user
     * @param gxUser
     * @param context
     */
    static void syncSessionUser(GxUser gxUser, Context context) {
        // Copies coins and services into the session user, recomputes services, then persists the
        // user.
        AccountManager.getCurrentUser().coins = gxUser.coins;
        AccountManager.getCurrentUser().services = gxUser.services;
        AccountManager.getCurrentUser().applyServices();
        AccountManager.saveCurrentUser(context.getApplicationContext());
    }
}
