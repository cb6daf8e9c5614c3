/*
 * The header row is a FrameLayout built in the constructor. setZoomView puts the zoom view at
 * index 0 so it is drawn behind, and setHeaderView lays the header over it at the bottom.
 * setAdapterAndLayoutManager registers the container as the adapter's header and then attaches the
 * adapter. dispatchTouchEvent sees every gesture before the list does and scales the zoom view
 * without consuming events.
 */
package com.renvotix.instatracker.view.getX;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import com.renvotix.instatracker.Adapter.getx.AdapterItem;
import com.renvotix.instatracker.Adapter.getx.HeaderFooterAdapter;

/**
 * A list whose first row is a header: the zoom view fills it and the header view sits at its
 * bottom. Pulling down while the list is at its top zooms the zoom view in; letting go zooms back.
 */
public class PullToZoomRecyclerViewEx extends RecyclerView {

    private final FrameLayout headerContainer;
    private View zoomView;
    private float startY;

    public PullToZoomRecyclerViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerContainer = new FrameLayout(context);
    }

    public void setZoomView(View zoomView) {
        this.zoomView = zoomView;
        headerContainer.addView(zoomView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setHeaderView(View headerView) {
        headerContainer.addView(headerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /**
     * The header goes in as the adapter's header row (view type 0).
     */
    public void setAdapterAndLayoutManager(HeaderFooterAdapter adapter, LayoutManager layoutManager) {
        // The header is added to the adapter before setAdapter, so the first layout already
        // includes it.
        adapter.addHeader(new AdapterItem(0, new ZoomHeaderHolder(headerContainer)));
        setLayoutManager(layoutManager);
        setAdapter(adapter);
    }

    public void setHeaderLayoutParams(AbsListView.LayoutParams params) {
        // Only the width and height are copied from the AbsListView params into new RecyclerView
        // params.
        headerContainer.setLayoutParams(new RecyclerView.LayoutParams(params.width, params.height));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (zoomView != null) {
            int action = e.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                startY = e.getY();
            } else if (action == MotionEvent.ACTION_MOVE && !canScrollVertically(-1) && headerContainer.getHeight() > 0) {
                // Zooming applies only while the list cannot scroll further up and the header has
                // a measured height, so the division never divides by zero. The scale grows by the
                // pull distance over the header's height: a 300 px header pulled 150 px gives 1.5.
                // Upward moves clamp to 1.
                float scale = 1 + Math.max(0, e.getY() - startY) / headerContainer.getHeight();
                zoomView.setScaleX(scale);
                zoomView.setScaleY(scale);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // On release or cancel, the zoom view animates back to scale 1 from wherever the
                // drag left it.
                zoomView.animate().scaleX(1f).scaleY(1f).setDuration(200);
            }
        }
        // The event always goes on to the RecyclerView, so zooming never blocks scrolling or
        // clicks.
        return super.dispatchTouchEvent(e);
    }
}
