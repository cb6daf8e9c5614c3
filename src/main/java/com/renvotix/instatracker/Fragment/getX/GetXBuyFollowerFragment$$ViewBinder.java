package com.renvotix.instatracker.Fragment.getX;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.whoseries.profileviewer.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Copies the five bound views into the fragment, looking each one up by id.
 */
public class GetXBuyFollowerFragment$$ViewBinder<T extends GetXBuyFollowerFragment>
    implements ViewBinder<T>
{

    public GetXBuyFollowerFragment$$ViewBinder()
    {
    }

    public void bind(Finder finder, final T target, Object obj)
    {
        // findRequiredView fails the whole bind if an id is missing from getx_buy_follow. Each
        // field label names the field in that error.
        target.iv_profile_image = (CircleImageView)finder.castView((View)finder.findRequiredView(obj, R.id.iv_profile_image, "field 'iv_profile_image'"), R.id.iv_profile_image, "field 'iv_profile_image'");
        target.tv_profile_name = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.TV_profile_name, "field 'tv_profile_name'"), R.id.TV_profile_name, "field 'tv_profile_name'");
        target.tv_followers = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.TV_followers, "field 'tv_followers'"), R.id.TV_followers, "field 'tv_followers'");
        target.iv_golden_tips = (ImageView)finder.castView((View)finder.findRequiredView(obj, R.id.iv_golden_tips, "field 'iv_golden_tips'"), R.id.iv_golden_tips, "field 'iv_golden_tips'");
        target.buyView = (RecyclerView)finder.castView((View)finder.findRequiredView(obj, R.id.recycler_buy_follow, "field 'buyView'"), R.id.recycler_buy_follow, "field 'buyView'");
    }

    /**
     * Clears every bound field so the fragment holds no views once they are released.
     */
    public void unbind(T t)
    {
        t.iv_profile_image = null;
        t.tv_profile_name = null;
        t.tv_followers = null;
        t.iv_golden_tips = null;
        t.buyView = null;
    }
}
