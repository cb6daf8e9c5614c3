// Stands in for com.yqritc:recyclerview-flexibledivider (not served): a line under each row, drawn with the provider's paint.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HorizontalDividerItemDecoration extends FlexibleDividerDecoration {

    HorizontalDividerItemDecoration(PaintProvider paintProvider) {
        super(paintProvider);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int height = position == RecyclerView.NO_POSITION ? 0 : (int) paintProvider.dividerPaint(position, parent).getStrokeWidth();
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            Paint paint = paintProvider.dividerPaint(position, parent);
            // The line fills the offset left under the row: its centre sits half a stroke below.
            float y = child.getBottom() + paint.getStrokeWidth() / 2;
            c.drawLine(parent.getPaddingLeft(), y, parent.getWidth() - parent.getPaddingRight(), y, paint);
        }
    }

    public static class Builder {

        private PaintProvider paintProvider;

        public Builder(Context context) {
        }

        public Builder paintProvider(PaintProvider provider) {
            this.paintProvider = provider;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(paintProvider);
        }
    }
}
