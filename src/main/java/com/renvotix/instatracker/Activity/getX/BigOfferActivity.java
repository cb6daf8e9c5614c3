/*
 * Screen that hosts the offer wall. start launches it, and onCreate reuses the buy-follower layout
 * and adds a GetXOfferWallFragment, built from AccountManager.tasks, into ll_container.
 */
package com.renvotix.instatracker.Activity.getX;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.renvotix.instatracker.Activity.BaseActivity;
import com.renvotix.instatracker.Fragment.getX.GetXOfferWallFragment;
import com.renvotix.instatracker.callback.AccountManager;
import com.whoseries.profileviewer.R;

public class BigOfferActivity extends BaseActivity {

    /**
     * Takes no extras, so what the screen shows depends only on AccountManager.tasks.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, BigOfferActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_follower);
        GetXOfferWallFragment getXOfferWallFragment = GetXOfferWallFragment.newInstance(AccountManager.tasks);
        // The fragment is added under the tag BIG_OFFER, which findFragmentByTag can use to
        // retrieve it.
        getSupportFragmentManager().beginTransaction().add(R.id.ll_container, getXOfferWallFragment, "BIG_OFFER").commit();
    }
}
