/*
 * Binds, and later clears, the single grid field of the free-coin screen.
 */
package com.renvotix.instatracker.Fragment.getX;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.whoseries.profileviewer.R;

public class GetXFreeCoinFragment$$ViewBinder<T extends GetXFreeCoinFragment>
    implements ViewBinder<T>
{

    public GetXFreeCoinFragment$$ViewBinder()
    {
    }

    /**
     * Fails with the quoted description if recycler_get_coin is missing from the layout. unbind
     * nulls the field.
     */
    public void bind(Finder finder, final T target, Object source)
    {
        target.recyclerViewCoinMenu = finder.castView(finder.findRequiredView(source, R.id.recycler_get_coin, "field 'recyclerViewCoinMenu'"), R.id.recycler_get_coin, "field 'recyclerViewCoinMenu'");
    }

    public void unbind(T target)
    {
        target.recyclerViewCoinMenu = null;
    }
}
