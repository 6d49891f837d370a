/*
 * Adds a horizontal bar of fixed pixel height and one colour below each row of a vertical
 * RecyclerView except the last. getItemOffsets reserves the space under a row and onDraw paints
 * into exactly that space. Both must apply the same row rule, or bars would overlap rows or leave
 * empty gaps.
 */
package com.ixrivio.kitchen.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal divider of a fixed pixel height and colour between the rows of a vertical list; the
 * last row gets none.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private final int dividerHeight;
    private final Paint paint;

    public RecycleViewDivider(Context context, int dividerHeight, int color) {
        this.dividerHeight = dividerHeight;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // NO_POSITION covers a row that is being removed or is not yet bound. The second test
        // excludes the last item: with 5 items, rows 0-3 get a bottom offset of dividerHeight and
        // row 4 gets none.
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // This is the inverse of the getItemOffsets test, so a bar is drawn only where space
            // was reserved for it.
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The bar starts below the child's bottom margin, so it fills the offset that follows
            // the margin and spans the parent's width inside its horizontal padding.
            int top = child.getBottom() + params.bottomMargin;
            canvas.drawRect(left, top, right, top + dividerHeight, paint);
        }
    }
}
