/*
 * Connects the five view fields of the follower-purchase screen to views found by resource id, and
 * clears them again when the view is released.
 */
package com.renvotix.instatracker.Fragment.getX;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.whoseries.profileviewer.R;

public class GetXBuyFollowerFragment$$ViewBinder<T extends GetXBuyFollowerFragment>
    implements ViewBinder<T>
{

    public GetXBuyFollowerFragment$$ViewBinder()
    {
    }

    public void bind(Finder finder, final T target, Object source)
    {
        target.iv_profile_image = finder.castView(finder.findRequiredView(source, R.id.iv_profile_image, "field 'iv_profile_image'"), R.id.iv_profile_image, "field 'iv_profile_image'");
        target.tv_profile_name = finder.castView(finder.findRequiredView(source, R.id.TV_profile_name, "field 'tv_profile_name'"), R.id.TV_profile_name, "field 'tv_profile_name'");
        target.tv_followers = finder.castView(finder.findRequiredView(source, R.id.TV_followers, "field 'tv_followers'"), R.id.TV_followers, "field 'tv_followers'");
        target.iv_golden_tips = finder.castView(finder.findRequiredView(source, R.id.iv_golden_tips, "field 'iv_golden_tips'"), R.id.iv_golden_tips, "field 'iv_golden_tips'");
        target.buyView = finder.castView(finder.findRequiredView(source, R.id.recycler_buy_follow, "field 'buyView'"), R.id.recycler_buy_follow, "field 'buyView'");
    }

    /**
     * Nulling the fields stops the fragment from holding on to a released view tree; the fields
     * must not be used again until bind runs.
     */
    public void unbind(T target)
    {
        target.iv_profile_image = null;
        target.tv_profile_name = null;
        target.tv_followers = null;
        target.iv_golden_tips = null;
        target.buyView = null;
    }
}
