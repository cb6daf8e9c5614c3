/*
 * Binds, and later clears, the single pull-to-zoom list field of the like and view purchase
 * screen.
 */
package com.renvotix.instatracker.Fragment.getX;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.whoseries.profileviewer.R;

public class GetXBuyLikeFragment$$ViewBinder<T extends GetXBuyLikeFragment>
    implements ViewBinder<T>
{

    public GetXBuyLikeFragment$$ViewBinder()
    {
    }

    /**
     * Fails with the quoted description if recycler_buy_like is missing from the layout. unbind
     * nulls the field so the released view can be freed.
     */
    public void bind(Finder finder, final T target, Object source)
    {
        target.buyLikeListView = finder.castView(finder.findRequiredView(source, R.id.recycler_buy_like, "field 'buyLikeListView'"), R.id.recycler_buy_like, "field 'buyLikeListView'");
    }

    public void unbind(T target)
    {
        target.buyLikeListView = null;
    }
}
