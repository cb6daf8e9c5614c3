/*
 * Drives a login that runs in a WebView page built from HTML strings. start wires the WebView and
 * shows the login form. The form's submit calls LoginBridge on the JavaScript thread, which posts
 * to the main thread, where submitLogin calls InstagramClient.login. A two-factor demand arrives
 * as a failure whose baseResponse is a ResponseTwoFactorLogin; its identifier is kept and the code
 * form is shown, whose submit goes through submitCode. username, twoFactorIdentifier and running
 * are the state shared across these steps, and a null listener marks the presenter as disposed.
 */
package com.prilanor.login;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.prilanor.instagramPrivateApi.Module.entity.Error;
import com.prilanor.instagramPrivateApi.Module.entity.LoggedInUser;
import com.prilanor.instagramPrivateApi.Module.response.ResponseTwoFactorLogin;
import com.prilanor.instagramPrivateApi.network.RequestHandle;
import com.prilanor.instagramPrivateApi.network.ResponseCallback;
import com.prilanor.instagramPrivateApi.service.InstagramClient;

import java.util.ArrayList;

/**
 * Drives the login WebView: it shows a small login form, takes what the user submits through the
 * JavaScript interface "MotionLogin", logs in with InstagramClient (asking for the two-factor code
 * the same way when the server wants one) and reports every stage to the MotionLoginListener.
 */
public class MotionLoginPresenter {

    static final String JS_NAME = "MotionLogin";
    private static final String PAGE_URL = "file:///android_asset/login/";

    /**
     * A main-looper handler that moves the bridge calls off the JavaScript thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private WebView webView;
    private MotionLoginListener listener;
    private String title;
    private String username;
    /**
     * Set from the two-factor challenge and sent back with the code; it stays null until a
     * challenge comes.
     */
    private String twoFactorIdentifier;
    /**
     * The login request in flight, kept so that dispose can cancel it; each callback clears it.
     */
    private RequestHandle running;

    /**
     * Shows the login form with username filled in and title as its heading. The flags are taken
     * as the screen passes them; the form is the same for all of them.
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public void start(WebView webView, String username, String title, ArrayList<Integer> flags, MotionLoginListener listener) {
        this.webView = webView;
        this.username = username;
        this.title = title;
        this.listener = listener;
        webView.getSettings().setJavaScriptEnabled(true);
        // Registered before the first page is loaded, so that page's forms can call it.
        webView.addJavascriptInterface(new LoginBridge(), JS_NAME);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The qualified name reads the presenter's field, which dispose sets to null, and
                // not the parameter of start.
                if (MotionLoginPresenter.this.listener != null) MotionLoginPresenter.this.listener.onPageLoadStarted();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (MotionLoginPresenter.this.listener != null) MotionLoginPresenter.this.listener.onPageLoadFinished();
            }
        });
        showLoginForm(null);
    }

    /**
     * Goes back a page in the WebView, or tells the listener there is none.
     */
    public void navigateBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            listener.onCannotGoBack();
        }
    }

    /**
     * Cancels a running login and stops every later report.
     */
    public void dispose() {
        // Clearing listener first makes every pending callback and bridge call return early, even
        // one for a response that arrives after cancel.
        listener = null;
        if (running != null) {
            running.cancel();
            running = null;
        }
        if (webView != null) {
            webView.removeJavascriptInterface(JS_NAME);
            webView.stopLoading();
        }
    }

    void submitLogin(String user, String password) {
        // Returns when disposed, since a bridge call posted just before dispose can still run.
        if (listener == null) return;
        // Kept so that the two-factor request sends the same user name.
        username = user;
        listener.onLoginStarted();
        running = InstagramClient.getInstance().login(user, password, new LoginCallback() {
            @Override
            public void onFailure(Error error, RequestHandle handle) {
                running = null;
                if (listener == null) return;
                // A two-factor demand comes in as a failure. The code form is shown, with no error
                // text, only when its baseResponse is a ResponseTwoFactorLogin that says it needs
                // the code.
                if (error.baseResponse instanceof ResponseTwoFactorLogin && ((ResponseTwoFactorLogin) error.baseResponse).isNeedTwoFactor()) {
                    ResponseTwoFactorLogin challenge = (ResponseTwoFactorLogin) error.baseResponse;
                    twoFactorIdentifier = challenge.twoFactorInfo.twoFactorIdentifier;
                    listener.onTwoFactorRequired();
                    showCodeForm(challenge.twoFactorInfo.obfuscatedPhoneNumber, null);
                } else {
                    listener.dismissProgress();
                    // Any other failure shows the login form again, with the user name still
                    // filled in and the server's message, such as "checkpoint_required", above it.
                    showLoginForm(error.message);
                }
            }
        });
    }

    void submitCode(String code) {
        if (listener == null) return;
        listener.onLoginStarted();
        // Reuses username and the identifier saved from the challenge, so this depends on
        // submitLogin having reached the two-factor branch first.
        running = InstagramClient.getInstance().twoFactorLogin(code, username, twoFactorIdentifier, new LoginCallback() {
            @Override
            public void onFailure(Error error, RequestHandle handle) {
                running = null;
                if (listener == null) return;
                listener.dismissProgress();
                // A refused code shows the code form again with the error but without the phone
                // text.
                showCodeForm(null, error.message);
            }
        });
    }

    private void showLoginForm(String error) {
        // The user name is HTML-encoded before it goes into the value attribute, so quotes or
        // angle brackets in it cannot end the attribute. The password field is always rendered
        // empty.
        showPage("<form onsubmit=\"" + JS_NAME + ".login(this.u.value,this.p.value);return false\">"
                + "<input name=\"u\" placeholder=\"Username\" autocapitalize=\"off\" value=\"" + TextUtils.htmlEncode(username) + "\">"
                + "<input name=\"p\" type=\"password\" placeholder=\"Password\">"
                + "<button>Log in</button></form>", error);
    }

    private void showCodeForm(String phone, String error) {
        // The phone text is encoded too. When it is null or empty, the sentence ends at the
        // period.
        showPage("<p>Enter the security code" + (TextUtils.isEmpty(phone) ? "" : " sent to " + TextUtils.htmlEncode(phone)) + ".</p>"
                + "<form onsubmit=\"" + JS_NAME + ".verify(this.c.value);return false\">"
                + "<input name=\"c\" inputmode=\"numeric\" placeholder=\"Security code\">"
                + "<button>Confirm</button></form>", error);
    }

    private void showPage(String form, String error) {
        // title and error pass through htmlEncode; the form markup is inserted as built.
        String html = "<html><head><meta name=\"viewport\" content=\"width=device-width\"><style>"
                + "body{font-family:sans-serif;margin:24px}input,button{display:block;width:100%;padding:10px;margin:8px 0;box-sizing:border-box}"
                + ".error{color:#d32f2f}</style></head><body><h2>" + TextUtils.htmlEncode(title) + "</h2>"
                + (TextUtils.isEmpty(error) ? "" : "<p class=\"error\">" + TextUtils.htmlEncode(error) + "</p>")
                + form + "</body></html>";
        // The base URL under android_asset is where relative references in the page would resolve.
        webView.loadDataWithBaseURL(PAGE_URL, html, "text/html", "UTF-8", null);
    }

    /**
     * Success is the same for password and code: the session is stored by InstagramClient.
     */
    private abstract class LoginCallback implements ResponseCallback<LoggedInUser> {
        /**
         * Success is handled the same way after the password step and after the code step.
         */
        @Override
        public void onSuccess(LoggedInUser item, RequestHandle handle) {
            running = null;
            if (listener == null) return;
            // Prefers the user name the server returns over the typed one when a user comes back,
            // so the listener gets that name.
            if (item.user != null) username = item.user.userName;
            // onLoginSucceeded always comes before onCredentialsRequired.
            listener.onLoginSucceeded();
            listener.onCredentialsRequired(username);
        }
    }

    /**
     * Called by the page's forms, on the WebView's JavaScript thread; the work moves to the main
     * thread.
     */
    class LoginBridge {

        @JavascriptInterface
        public void login(final String user, final String password) {
            // JavascriptInterface methods run on a WebView background thread. Posting keeps the
            // presenter's state and the WebView touched only on the main thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    submitLogin(user, password);
                }
            });
        }

        @JavascriptInterface
        public void verify(final String code) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    submitCode(code);
                }
            });
        }
    }
}
