/*
 * The callbacks MotionLoginPresenter makes to its screen. onCannotGoBack answers navigateBack when
 * the WebView has no page to return to. Once the presenter is disposed, none of these is called
 * again.
 */
package com.prilanor.login;

/**
 * What MotionLoginPresenter reports to its screen. For a login: onPageLoadStarted and
 * onPageLoadFinished around each page of the form, onLoginStarted when the user submits,
 * onTwoFactorRequired when a code is asked for (a new page follows), dismissProgress when the
 * login is refused (the form comes again with the message), and at the end onLoginSucceeded
 * followed by onCredentialsRequired with the user name.
 */
public interface MotionLoginListener {

    void showProgress(String message);

    void dismissProgress();

    void onPageLoadStarted();

    void onPageLoadFinished();

    void onLoginStarted();

    void onCredentialsRequired(String username);

    void onTwoFactorRequired();

    void onCannotGoBack();

    void onLoginSucceeded();
}
