/*
 * Pairs a view type with a ready-made holder, so HeaderFooterAdapter can hand back that holder
 * whenever the type matches.
 */
package com.renvotix.instatracker.Adapter.getx;

import android.support.v7.widget.RecyclerView;

public class AdapterItem<V extends RecyclerView.ViewHolder> {
    public final int viewType;
    public final V holder;

    public AdapterItem(int viewType, V holder) {
        this.viewType = viewType;
        this.holder = holder;
    }
}
