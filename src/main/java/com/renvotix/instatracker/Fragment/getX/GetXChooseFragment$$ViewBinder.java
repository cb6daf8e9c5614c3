/*
 * Binds, and later clears, the single list field of the purchase-type menu screen.
 */
package com.renvotix.instatracker.Fragment.getX;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.whoseries.profileviewer.R;

public class GetXChooseFragment$$ViewBinder<T extends GetXChooseFragment>
    implements ViewBinder<T>
{

    public GetXChooseFragment$$ViewBinder()
    {
    }

    /**
     * Fails with the quoted description if recycler_buy_choose is missing from the layout. unbind
     * nulls the field again.
     */
    public void bind(Finder finder, final T target, Object source)
    {
        target.chooseRecycleView = finder.castView(finder.findRequiredView(source, R.id.recycler_buy_choose, "field 'chooseRecycleView'"), R.id.recycler_buy_choose, "field 'chooseRecycleView'");
    }

    public void unbind(T target)
    {
        target.chooseRecycleView = null;
    }
}
