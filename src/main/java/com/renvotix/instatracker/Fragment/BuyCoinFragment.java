/*
 * Lists the coin offers from the CoinPolicy settings: onCreate copies them into items, and
 * initViews, a BaseGetXFragment hook, builds a BuyCoinAdapter over that list with the click
 * listener.
 */
package com.renvotix.instatracker.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.tornedex.getxapi.CoinPolicy;
import com.tornedex.getxapi.models.GxModel;
import com.tornedex.getxapi.models.GxSetting;
import com.renvotix.instatracker.Adapter.BuyCoinAdapter;
import com.renvotix.instatracker.Fragment.getX.BaseGetXFragment;
import com.renvotix.instatracker.callback.BuyClickListener;
import com.renvotix.instatracker.dialog.DividerItemDecoration;
import com.whoseries.profileviewer.R;

import java.util.ArrayList;

public class BuyCoinFragment extends BaseGetXFragment
{

    private BuyClickListener listener ;
    private BuyCoinAdapter adapter;
    private ArrayList<GxModel> items;

    @Bind(R.id.recycleView)
    RecyclerView recyclerView;
    public BuyCoinFragment() {
        // Required empty public constructor
    }


    /**
     * The adapter receives this value only inside initViews, so calling it afterwards leaves the
     * adapter with the earlier listener.
     */
    public void setListener(BuyClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        GxSetting setting = CoinPolicy.getInstance(context).getSettings();
        items = new ArrayList<>();
        // A null offer list leaves items empty, so the adapter is given an empty list instead of
        // null.
        if (setting.coinOffers != null) {
            items.addAll(setting.coinOffers);
        }
    }

    @Override
    protected void initViews() {
        adapter = new BuyCoinAdapter(context, items);
        // Passes null when setListener was not called first.
        adapter.setListener(listener);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.HORIZONTAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    protected int getLayoutId() {
        // Layout resource reported to BaseGetXFragment; it must contain the recycleView ID that
        // the view binder requires.
        return R.layout.fragment_buy_coin;
    }

}
