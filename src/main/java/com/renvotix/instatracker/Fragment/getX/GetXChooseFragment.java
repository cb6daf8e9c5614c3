/*
 * Builds the purchase-type menu. Fixed rows come first, for followers, golden followers and likes.
 * A views row is added when the arguments allow it, and a recommendation task row comes last when
 * one was given. The rows are shown as a vertical list. Arguments are read in onCreate under the
 * keys below; this class has no factory, so the caller must supply them. The adapter sends row
 * clicks to onItemClick.
 */
package com.renvotix.instatracker.Fragment.getX;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.tornedex.getxapi.models.GxTask;
import com.renvotix.instatracker.Adapter.getx.ChooseAdapter;
import com.renvotix.instatracker.Adapter.getx.ItemClickListener;
import com.renvotix.instatracker.Entity.getX.BuyItem;
import com.whoseries.profileviewer.R;

import java.util.ArrayList;

public class GetXChooseFragment extends BaseGetXFragment implements ItemClickListener {

    @Bind(R.id.recycler_buy_choose)
    RecyclerView chooseRecycleView;

    /**
     * Holds BuyItem rows and possibly one GxTask, so the element type is Object.
     */
    private ArrayList<Object> items;
    private ChooseAdapter adapter;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set. A missing boolean key reads as false, which hides the views row.
        // A missing task reads as null, which adds no task row.
        final Bundle args = getArguments();
        final boolean viewEnabled = args.getBoolean("GetXChooseFragment_VIEW_ENABLED");
        final GxTask recommendationTask = args.getParcelable("GetXChooseFragment_RECOMMENDATION_TASK");
        // initItems creates the list, so it must run before the task is appended.
        initItems(viewEnabled);

        if (recommendationTask != null) {
            items.add(recommendationTask);
        }
    }

    /**
     * Example: with viewEnabled true and a task present there are five rows: follow, gold, like,
     * view, task. With viewEnabled false there are four.
     */
    private void initItems(final boolean viewEnabled) {
        items = new ArrayList<>();
        items.add(new BuyItem(getString(R.string.choose_title_follow), R.mipmap.purchase_followers));
        items.add(new BuyItem(getString(R.string.choose_title_gold), R.mipmap.purchase_golden));
        items.add(new BuyItem(getString(R.string.choose_title_like), R.mipmap.purchase_like));

        if (viewEnabled) {
            items.add(new BuyItem(getString(R.string.choose_title_view), R.mipmap.purchase_view));
        }
    }

    @Override
    protected void initViews() {
        setupRecycler();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.getx_buy_choose;
    }

    /**
     * The adapter gets the same items list that onCreate filled.
     */
    private void setupRecycler() {
        adapter = new ChooseAdapter(context, items);
        chooseRecycleView.setAdapter(adapter);
        chooseRecycleView.setLayoutManager(new LinearLayoutManager(context));
        chooseRecycleView.setItemAnimator(new DefaultItemAnimator());
        adapter.setListener(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (position) {
        }
    }
}
