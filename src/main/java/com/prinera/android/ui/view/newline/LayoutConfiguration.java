/*
 * Reads a layout child's attributes from the LayoutConfiguration styleable and limits each one to
 * the values it supports. The constructor first assigns defaults and then overrides them from the
 * TypedArray, so an attribute that is absent keeps its default. Only lines can be changed
 * afterwards, through setLines.
 */
package com.prinera.android.ui.view.newline;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;

import com.prinera.android.ResourceIds;

class LayoutConfiguration {
    private int mode;
    private boolean expanded;
    private float weight;
    private int gravity;
    private int lines;

    public LayoutConfiguration(final Context context, final AttributeSet attrs) {
        mode = 0;
        expanded = false;
        weight = 0f;
        gravity = Gravity.TOP | Gravity.LEFT;
        lines = 0;

        // The TypedArray must be recycled after reading, and the finally block does this even when
        // a getter throws.
        final TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.StyleableIds.LayoutConfiguration);

        try {
            final int m = a.getInteger(1, 0);

            // Only mode 1 is kept; any other value, such as 2 or -1, falls back to 0.
            if (m == 1) {
                mode = m;
            } else {
                mode = 0;
            }

            expanded = a.getBoolean(4, false);
            // Negative weights are clamped, so -1.5 becomes 0.
            weight = Math.max(0f, a.getFloat(3, 0f));

            int g = a.getInteger(0, 0);

            // Each axis is filled in on its own. A value holding only CENTER_VERTICAL gains LEFT,
            // and 0 becomes TOP|LEFT.
            if ((g & Gravity.HORIZONTAL_GRAVITY_MASK) == 0) {
                g |= Gravity.LEFT;
            }

            if ((g & Gravity.VERTICAL_GRAVITY_MASK) == 0) {
                g |= Gravity.TOP;
            }

            gravity = g;

            setLines(a.getInteger(2, 0));
        } finally {
            a.recycle();
        }
    }

    public final int getMode() {
        return mode;
    }

    public final boolean isExpanded() {
        return expanded;
    }

    public final float getWeight() {
        return weight;
    }

    public final int getGravity() {
        return gravity;
    }

    public final int getLines() {
        return lines;
    }

    public final void setLines(final int lines) {
        // As with mode, only 1 is accepted and every other input, including 2, stores 0.
        if (lines == 1) {
            this.lines = lines;
        } else {
            this.lines = 0;
        }
    }
}
