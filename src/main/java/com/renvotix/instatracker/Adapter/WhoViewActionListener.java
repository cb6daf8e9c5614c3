/*
 * One-method callback, onAction, that takes no arguments and returns nothing.
 */
package com.renvotix.instatracker.Adapter;

public interface WhoViewActionListener {
    void onAction();
}
