// Stands in for com.yqritc:recyclerview-flexibledivider (not served): a divider drawn with the paint its provider gives.
package com.yqritc.recyclerviewflexibledivider;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;

public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * The paint (colour and stroke width) of the divider after the row at position.
     */
    public interface PaintProvider {
        Paint dividerPaint(int position, RecyclerView parent);
    }

    protected final PaintProvider paintProvider;

    protected FlexibleDividerDecoration(PaintProvider paintProvider) {
        this.paintProvider = paintProvider;
    }
}
