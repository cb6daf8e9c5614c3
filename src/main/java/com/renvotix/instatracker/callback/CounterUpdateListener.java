/*
 * Shows each frame's value of an integer counter animation, set up by
 * AccountManager.animateCounter, in a TextView.
 */
package com.renvotix.instatracker.callback;

import android.animation.ValueAnimator;
import android.widget.TextView;

/**
 * CounterUpdateListener
 */
final class CounterUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    // TextView
    final TextView view;

    /**
     * constructor with TextView
     * @param view
     */
    CounterUpdateListener(TextView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast holds because the animator is built with ValueAnimator.ofInt.
        int value = (int) animation.getAnimatedValue();
        // With a null view each frame does nothing, but the animation still runs and still sets
        // shownCount at its end.
        if (view != null) {
            view.setText(String.valueOf(value));
        }
    }
}
