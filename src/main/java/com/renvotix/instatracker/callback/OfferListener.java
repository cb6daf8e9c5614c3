/*
 * Receives the outcome of an offer or task started through OfferLauncher.
 */
package com.renvotix.instatracker.callback;

/**
 * OfferListener
 */
public interface OfferListener {
    void onOfferSuccess(String message);
    void onOfferError(String error);
}
