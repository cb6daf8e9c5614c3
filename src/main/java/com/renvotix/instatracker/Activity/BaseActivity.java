/*
 * Base for the app's screens. onCreate installs activity_base with its toolbar and coin counter,
 * and the overridden setContentView inflates each subclass's layout into base_content instead of
 * replacing the whole view. Every instance is added to ActivityStack on create and removed on
 * destroy. The coin counter is refreshed in onResume from AccountManager's current user.
 * purchaseOffer routes an offer to OfferLauncher either through in-app billing or through the coin
 * balance.
 */
package com.renvotix.instatracker.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import billing.InAppBilling;

import com.prilanor.instagramPrivateApi.Module.entity.Media;
import com.prilanor.instagramPrivateApi.Module.entity.User;
import com.tornedex.getxapi.models.GxOffer;
import com.renvotix.instatracker.Fragment.DialogNotCoinFragment;
import com.renvotix.instatracker.callback.AccountManager;
import com.renvotix.instatracker.callback.MessageHelper;
import com.renvotix.instatracker.callback.OfferLauncher;
import com.renvotix.instatracker.callback.UserManager;
import com.renvotix.instatracker.dialog.ActivityStack;
import com.whoseries.profileviewer.R;

/**
 * Every screen sits in activity_base: a toolbar with a nav button and the coin counter above
 * base_content, where setContentView puts the screen's own layout.
 */
public class BaseActivity extends AppCompatActivity {

    protected Activity activity;
    protected UserManager userManager;
    protected Toolbar toolbar;
    protected View coinLayout;
    private TextView coinCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        userManager = UserManager.getInstance(this);
        ActivityStack.add(this);

        // Calls super directly because this class's setContentView only inflates into
        // base_content, which does not exist until activity_base is set.
        super.setContentView(R.layout.activity_base);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        coinLayout = findViewById(R.id.coinLayout);
        coinCount = (TextView) findViewById(R.id.coin_count);
        setSupportActionBar(toolbar);
        // getSupportActionBar is not null here because setSupportActionBar was just called with
        // the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void setContentView(int layoutResID) {
        // attachToRoot is true, so the layout is added under base_content; a subclass that calls
        // setContentView twice gets both layouts added.
        getLayoutInflater().inflate(layoutResID, (ViewGroup) findViewById(R.id.base_content), true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on each resume shows a balance that changed while another screen was in
        // front.
        updateCoinCount();
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy, so ActivityStack no longer holds the finishing screen.
        ActivityStack.remove(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            goBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The toolbar's nav button; it does what the back key does unless a screen overrides it.
     */
    protected void goBack() {
        onBackPressed();
    }

    final void updateCoinCount() {
        // AccountManager.getCurrentUser() is dereferenced, so it must return a user before any
        // screen resumes.
        AccountManager.updateCounter(coinCount, AccountManager.getCurrentUser().coins);
    }

    /**
     * userOffer is true for offers on the account (followers, unlocks, coin packs) and false for
     * offers on the media. An IAP offer is sent only once the store has paid it; a coin offer
     * only when the balance covers its price.
     */
    public void purchaseOffer(String productId, GxOffer offer, Media media, boolean userOffer) {
        User masterUser = userManager.getMasterUser();
        OfferResultListener listener = new OfferResultListener(this);
        if (offer.isIap()) {
            // An empty productId falls back to the offer's own IAP product. When offer.iap is also
            // null, the purchase lookup gets the empty or null id as passed.
            if (TextUtils.isEmpty(productId) && offer.iap != null) {
                productId = offer.iap.productId;
            }
            InAppBilling.Purchase purchase = InAppBilling.purchase(productId);
            // When there is no completed purchase for the product, nothing is sent and the user is
            // told it is unpaid.
            if (purchase == null) {
                MessageHelper.show(this, getString(R.string.msg_purchase_unpaid));
            } else if (userOffer) {
                // The store's signature and purchase data go along with the offer.
                OfferLauncher.launchOffer(this, masterUser, offer, purchase.signature, purchase.purchaseData, listener);
            } else {
                OfferLauncher.launchMediaOffer(this, masterUser, media, offer, purchase.signature, purchase.purchaseData, listener);
            }
        } else if (AccountManager.getCurrentUser().coins < offer.coins) {
            DialogNotCoinFragment dialog = DialogNotCoinFragment.newInstance(getString(R.string.msg_not_enough_coins), "",
                    getString(R.string.tab_title_free_coin), null, getString(R.string.label_got_it), R.mipmap.getx_coins_btn);
            dialog.setConfirmListener(new FreeCoinStoreListener(this));
            dialog.show(getSupportFragmentManager(), "not_enough_coin");
        } else if (userOffer) {
            OfferLauncher.launchOffer(this, masterUser, offer, listener);
        } else {
            OfferLauncher.launchMediaOffer(this, masterUser, media, offer, listener);
        }
    }
}
