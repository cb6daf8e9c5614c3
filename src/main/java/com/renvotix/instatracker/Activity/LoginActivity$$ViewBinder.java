/*
 * Connects LoginActivity's web view, follow check box, follow text and tip container to their
 * layout views, and nulls those fields on unbind.
 */
package com.renvotix.instatracker.Activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.whoseries.profileviewer.R;

public class LoginActivity$$ViewBinder<T extends com.renvotix.instatracker.Activity.LoginActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each lookup stops binding with an error naming the field if the id is missing from source,
    // and castView fails the same way when the view is not the field's type.
    view = finder.findRequiredView(source, R.id.webView, "field 'mLoginWebView'");
    target.mLoginWebView = finder.castView(view, R.id.webView, "field 'mLoginWebView'");
    view = finder.findRequiredView(source, R.id.cb_follow, "field 'cb_follow'");
    target.cb_follow = finder.castView(view, R.id.cb_follow, "field 'cb_follow'");
    view = finder.findRequiredView(source, R.id.tv_followInfo, "field 'tv_followInfo'");
    target.tv_followInfo = finder.castView(view, R.id.tv_followInfo, "field 'tv_followInfo'");
    view = finder.findRequiredView(source, R.id.ll_tip, "field 'll_tip'");
    target.ll_tip = finder.castView(view, R.id.ll_tip, "field 'll_tip'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to the views once they are unbound.
    target.mLoginWebView = null;
    target.cb_follow = null;
    target.tv_followInfo = null;
    target.ll_tip = null;
  }
}
