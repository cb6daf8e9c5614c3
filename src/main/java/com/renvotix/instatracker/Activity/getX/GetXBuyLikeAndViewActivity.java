/*
 * Purchase screen for likes and views on one media item. start passes the Media in the intent,
 * onCreate reads it back and shows GetLikesAndViewsFragment for it, and taps in that fragment come
 * back through onBuyClick to the inherited purchaseOffer.
 */
package com.renvotix.instatracker.Activity.getX;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.prilanor.instagramPrivateApi.Module.entity.Media;
import com.tornedex.getxapi.models.GxOffer;
import com.renvotix.instatracker.Activity.BaseActivity;
import com.renvotix.instatracker.Fragment.GetLikesAndViewsFragment;
import com.renvotix.instatracker.callback.BuyClickListener;
import com.whoseries.profileviewer.R;

public class GetXBuyLikeAndViewActivity extends BaseActivity implements BuyClickListener {


    public static void start(Context context, Media currentMedia) {
        Intent intent = new Intent(context, GetXBuyLikeAndViewActivity.class);
        // Media must be Parcelable for this putExtra and for getParcelableExtra in onCreate, and
        // the key string must match in both places.
        intent.putExtra("GetXBuyLikeAndViewActivity_CurrentMedia", currentMedia);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_follower);
        Media currentMedia = getIntent().getParcelableExtra("GetXBuyLikeAndViewActivity_CurrentMedia");
        GetLikesAndViewsFragment likesAndViewsFragment = GetLikesAndViewsFragment.newInstance(currentMedia);
        getSupportFragmentManager().beginTransaction().add(R.id.ll_container, likesAndViewsFragment, "Buy_Likes").commit();
        // This activity receives the fragment's purchase callbacks through onBuyClick.
        likesAndViewsFragment.setListener(this);
    }


    @Override
    public void onBuyClick(String s, GxOffer gxOffer, Media image, boolean isLike) {
        // The string argument is not forwarded. purchaseOffer receives the offer, media and isLike
        // flag as given.
        purchaseOffer("", gxOffer, image, isLike);
    }
}
