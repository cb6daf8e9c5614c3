/*
 * Records the target of a counter animation in AccountManager.shownCount when it ends, which
 * Android also does after a cancel. The next updateCounter call then starts from that value; the
 * other animator events do nothing.
 */
package com.renvotix.instatracker.callback;

import android.animation.Animator;

final class CounterAnimatorListener implements Animator.AnimatorListener {
    final int value;
    CounterAnimatorListener(int value) {
        this.value = value;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        AccountManager.shownCount = value;
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
