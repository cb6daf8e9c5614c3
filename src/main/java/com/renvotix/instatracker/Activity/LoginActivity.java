/*
 * Runs login through a web page driven by MotionLoginPresenter, which calls back into this
 * activity as pages load and the login moves on. Page-load callbacks show and hide a loading
 * dialog. The first finished load may show a tip built from the account named in the coin
 * settings. On success the current user is refreshed, and the account is followed if the box is
 * ticked. AccountManager.followUser then gets the master and current users with LoginCallbacks.
 * checkAndProceed is a second path, gated by the pageFinished, authorized and alreadyLoggedIn
 * flags.
 */
package com.renvotix.instatracker.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilanor.instagramPrivateApi.service.InstagramClient;
import com.prilanor.login.MotionLoginListener;
import com.prilanor.login.MotionLoginPresenter;
import com.prilanor.ui.LoadingDialog;
import com.tornedex.getxapi.CoinPolicy;
import com.tornedex.getxapi.models.GxSetting;
import com.renvotix.instatracker.callback.AccountManager;
import com.renvotix.instatracker.callback.UserManager;
import com.whoseries.profileviewer.R;

import java.util.ArrayList;

public class LoginActivity extends BaseActivity implements MotionLoginListener {

    @Bind(R.id.webView)
    WebView mLoginWebView;
    @Bind(R.id.cb_follow)
    CheckBox cb_follow;
    @Bind(R.id.tv_followInfo)
    TextView tv_followInfo;
    @Bind(R.id.ll_tip)
    LinearLayout ll_tip;

    private MotionLoginPresenter webLoginHelper;
    private boolean authorized;
    boolean pageFinished;
    boolean alreadyLoggedIn;
    /**
     * Stays true until the first page finishes loading, so the follow tip is shown only after that
     * first load and is hidden only by loads that start later.
     */
    boolean firstLoad;
    /**
     * Set by showFollowTip to the configured account id; it stays null when no tip was shown,
     * which skips the follow in onLoginSucceeded.
     */
    String followUsername;
    private Activity loginActivity;
    private static String reloginUsernameExtra = "EXTRA_RELOGIN_USERNAME";
    private String reloginUsername;
    private LoadingDialog progressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_login);
        setTitle(R.string.act_title_login);
        firstLoad = true;
        loginActivity = this;
        followUsername = null;

        coinLayout.setVisibility(View.INVISIBLE);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        reloginUsername = intent.getStringExtra(reloginUsernameExtra);
        // An absent or empty extra becomes an empty string, so the presenter always gets a
        // non-null username.
        if (TextUtils.isEmpty(reloginUsername)) {
            reloginUsername = "";
        }

        progressDialog = new LoadingDialog(this);
        webLoginHelper = new MotionLoginPresenter();
        // Must come after ButterKnife.bind because it takes the bound web view; from here on, the
        // presenter calls this activity back through MotionLoginListener.
        webLoginHelper.start(mLoginWebView, reloginUsername, loginActivity.getString(R.string.app_name), getLoginFlags(), this);
    }

    @NonNull
    private ArrayList<Integer> getLoginFlags() {
        ArrayList<Integer> flags = new ArrayList<>();
        flags.add(1);
        flags.add(2);
        flags.add(3);
        flags.add(4);
        flags.add(5);
        return flags;
    }

    public static void startWithUsername(Context context, String reloginUsername) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(reloginUsernameExtra, reloginUsername);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        webLoginHelper.dispose();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back is handed to the presenter instead of closing the screen; the activity only
        // finishes when the presenter calls onCannotGoBack.
        webLoginHelper.navigateBack();
    }

    @Override
    public void showProgress(String message) {
        // The dialog is shown only if it is not already showing, so repeated calls just swap the
        // message; an empty or null message falls back to msg_process.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        if (TextUtils.isEmpty(message)) {
            message = getString(R.string.msg_process);
        }
        progressDialog.setMessage(message);
    }

    @Override
    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onPageLoadStarted() {
        showProgress(getString(R.string.msg_loading_page));
        if (!firstLoad) {
            hideFollowTip();
        }
    }

    @Override
    public void onPageLoadFinished() {
        dismissProgress();
        if (firstLoad) {
            showFollowTip();
        }
        firstLoad = false;
    }

    @Override
    public void onLoginStarted() {
        showProgress(getString(R.string.msg_loading_authorize));
    }

    @Override
    public void onCredentialsRequired(String username) {
        authorized = true;
        checkAndProceed();
    }

    @Override
    public void onTwoFactorRequired() {
        dismissProgress();
    }

    @Override
    public void onCannotGoBack() {
        finish();
    }

    @Override
    public void onLoginSucceeded() {

        UserManager.getInstance(this).refreshCurrentUser();
        showProgress("");

        // Follows only when showFollowTip found an account id and the box is still ticked; the
        // follow is sent with no callback, and loadUserData runs without waiting for it.
        if (!TextUtils.isEmpty(followUsername) && cb_follow.isChecked()) {
            InstagramClient.getInstance().follow(followUsername, null);
        }
        loadUserData();
    }

    private void loadUserData() {
        AccountManager.followUser(loginActivity, UserManager.getInstance(this).getMasterUser(), UserManager.getInstance(this).getCurrentUser(), new LoginCallbacks(this));
    }


    private void showFollowTip() {
        GxSetting gxSetting = CoinPolicy.getInstance(loginActivity).getSettings();

        // The tip appears only when the settings, their login section and a non-empty account name
        // all exist; otherwise ll_tip keeps its layout visibility and followUsername stays null.
        if (gxSetting != null && gxSetting.configLogin != null && !TextUtils.isEmpty(gxSetting.configLogin.officialAccountName)) {
            ll_tip.setVisibility(View.VISIBLE);
            String displayName = gxSetting.configLogin.officialAccountName;
            followUsername = gxSetting.configLogin.officialAccountId;

            String msg = getString(R.string.text_follow_offical_account_info);
            msg = String.format(msg, displayName);

            // The highlight starts just after the first "@" and spans the display name's length,
            // so the string resource must put the name right after an "@". For "Follow @acme now"
            // with name "acme", "@" is at 7, so nameStart is 8 and end is 12. With no "@", indexOf
            // gives -1 and the span starts at 0.
            int nameStart = msg.indexOf("@") + 1;
            int end = nameStart + displayName.length();

            SpannableString string = new SpannableString(msg);
            string.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.follow_offical_account)), nameStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            string.setSpan(new UnderlineSpan(), nameStart, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_followInfo.setText(string);
        }
    }

    private void hideFollowTip() {
        ll_tip.setVisibility(View.GONE);
    }

    final void checkAndProceed() {
        // Gate order matters: until pageFinished is set, this only shows the progress dialog and
        // returns, even when authorized; after that, it still waits for authorized.
        if (!pageFinished) {
            showProgress("");
            return;
        }
        if (!authorized) {
            return;
        }
        // alreadyLoggedIn goes straight to MainActivity and closes this screen; otherwise the same
        // loadUserData path as a successful login runs.
        if (alreadyLoggedIn) {
            MainActivity.start(loginActivity);
            finish();
        } else {
            showProgress("");
            loadUserData();
        }
    }


    public static void start(Context ctx) {
        ctx.startActivity(new Intent(ctx, LoginActivity.class));
    }
}
