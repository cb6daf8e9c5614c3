/*
 * Callback for when an offer is picked; one call carries the store product, the GxOffer and the
 * target media together.
 */
package com.renvotix.instatracker.callback;

import com.prilanor.instagramPrivateApi.Module.entity.Media;
import com.tornedex.getxapi.models.GxOffer;

/**
 * An offer was chosen. productId is the store product of a coin pack ("" otherwise); media is the
 * post a like/view offer is for (null for account offers); userOffer is true when the offer is
 * for the account rather than the media.
 */
public interface BuyClickListener {
    void onBuyClick(String productId, GxOffer offer, Media media, boolean userOffer);
}
