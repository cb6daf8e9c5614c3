package com.renvotix.instatracker.Fragment.getX;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.whoseries.profileviewer.R;

/**
 * Binds the choice list.
 */
public class GetXChooseFragment$$ViewBinder<T extends GetXChooseFragment>
    implements ViewBinder<T>
{

    public GetXChooseFragment$$ViewBinder()
    {
    }

    public void bind(Finder finder, final T target, Object obj)
    {
        // Fails the bind if getx_buy_choose has no recycler_buy_choose view.
        target.chooseRecycleView = (RecyclerView)finder.castView((View)finder.findRequiredView(obj, R.id.recycler_buy_choose, "field 'chooseRecycleView'"), R.id.recycler_buy_choose, "field 'chooseRecycleView'");
    }

    public void unbind(T t)
    {
        // Releases the view reference when unbinding.
        t.chooseRecycleView = null;
    }
}
