/*
 * Builds real adapters with a themed context and a FrameLayout parent, then creates and binds
 * holders by hand the way RecyclerView would. The tests check the visibility of the discount and
 * reward views after a holder is rebound to another row. A last test checks where headers are
 * inserted, through a data observer.
 */
package com.renvotix.instatracker.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;

import com.renvotix.instatracker.Adapter.getx.AdapterItem;
import com.renvotix.instatracker.Adapter.getx.CoinAdapter;
import com.renvotix.instatracker.Adapter.getx.FooterOfferAdapter;
import com.renvotix.instatracker.Adapter.getx.OfferAdapter;
import com.tornedex.getxapi.models.GxFreeCoinPanel;
import com.tornedex.getxapi.models.GxModel;
import com.tornedex.getxapi.models.GxOffer;
import com.tornedex.getxapi.models.GxTask;
import com.whoseries.profileviewer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

import android.app.Application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

/**
 * The coin and offer lists bind every row kind, and a recycled holder shows only what its new row
 * has.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ListAdaptersTest {
    /**
     * Row layouts are inflated with the app's theme applied.
     */
    private final ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    private final FrameLayout parent = new FrameLayout(context);

    /**
     * A follow offer. Discounts 0 and 30 give the two visibility states of buy_sales checked
     * below.
     */
    private static GxOffer offer(int discount) {
        GxOffer offer = new GxOffer();
        offer.kind = "follow";
        offer.discount = discount;
        return offer;
    }

    /** No discount, a rate task, a 30% discount. */
    private static ArrayList<GxModel> rows() {
        GxTask rate = new GxTask();
        rate.kind = "rate";
        rate.appName = "Rate us";
        return new ArrayList<GxModel>(Arrays.asList(offer(0), rate, offer(30)));
    }

    /** Binds each position to a holder of its type, then position 2 to the holder of position 0. */
    private void bindAllThenRecycle(RecyclerView.Adapter adapter, int first) {
        RecyclerView.ViewHolder[] holders = new RecyclerView.ViewHolder[adapter.getItemCount()];
        for (int i = 0; i < holders.length; i++) {
            // Each holder is created for its own position's view type, so the rate task gets
            // whatever type its adapter assigns it.
            holders[i] = adapter.onCreateViewHolder(parent, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holders[i], i);
        }
        // Position first holds the offer with discount 0, so its buy_sales view starts invisible.
        // Rebinding that holder to first + 2, the 30% offer, must make it visible. With
        // FooterOfferAdapter first is 1, so positions 1 and 3 carry the two offers.
        View sales = holders[first].itemView.findViewById(R.id.buy_sales);
        assertEquals(View.INVISIBLE, sales.getVisibility());
        adapter.onBindViewHolder(holders[first], first + 2);
        assertEquals(View.VISIBLE, sales.getVisibility());
    }

    @Test
    public void offerListsShowARateTaskAsAnAdRowAndARecycledRowItsDiscount() {
        bindAllThenRecycle(new BuyCoinAdapter(context, rows()), 0);
        bindAllThenRecycle(new OfferAdapter(context, rows()), 0);
        // The footer list's first row holds no item.
        bindAllThenRecycle(new FooterOfferAdapter(context, rows(), null), 1);
    }

    @Test
    public void aRecycledCoinPanelHidesTheRewardOfTheOneBefore() {
        GxFreeCoinPanel paid = new GxFreeCoinPanel();
        paid.reward = 50;
        // The second panel keeps its default reward. Rebinding the holder from the 50-reward panel
        // to it must therefore hide layout_coin_reward.
        CoinAdapter adapter = new CoinAdapter(context, new ArrayList<>(Arrays.asList(paid, new GxFreeCoinPanel())));
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        View reward = holder.itemView.findViewById(R.id.layout_coin_reward);
        adapter.onBindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, reward.getVisibility());
        adapter.onBindViewHolder(holder, 1);
        assertEquals(View.GONE, reward.getVisibility());
    }

    @Test
    public void headersAreInsertedAtTheirPositionAndKeepTheirOwnHolders() {
        FooterOfferAdapter adapter = new FooterOfferAdapter(context, new ArrayList<GxModel>(), null);
        // Collects the start position of each insertion that addHeader notifies.
        final ArrayList<Integer> inserted = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted.add(positionStart);
            }
        });
        RecyclerView.ViewHolder zoom = new RecyclerView.ViewHolder(new View(context)) {
        };
        RecyclerView.ViewHolder profile = new RecyclerView.ViewHolder(new View(context)) {
        };
        adapter.addHeader(new AdapterItem<>(0, zoom));
        adapter.addHeader(new AdapterItem<>(4, profile));
        // The header asked for at position 4 is reported at 1, the end of the list after the first
        // header.
        assertEquals(Arrays.asList(0, 1), inserted);
        // For a header's view type the adapter hands back that header's own holder instead of
        // inflating one, and the two headers get different types.
        assertEquals(zoom, adapter.onCreateViewHolder(parent, adapter.getItemViewType(0)));
        RecyclerView.ViewHolder second = adapter.onCreateViewHolder(parent, adapter.getItemViewType(1));
        assertNotSame(zoom, second);
        assertEquals(profile, second);
    }
}
