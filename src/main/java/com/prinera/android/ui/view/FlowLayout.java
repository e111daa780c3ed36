/*
 * Arranges children one after another along lines: rows when orientation is 0, columns otherwise.
 * A new line starts when a child is flagged newLine or would run past the available size along the
 * line. onMeasure does all the placement: it measures each child that is not GONE, works out its
 * top-left corner and stores it through setPosition. onLayout only reads those stored corners, so
 * it depends on the measure pass running first, which the framework's measure-then-layout order
 * provides. A child's spacing is its own LayoutParams value when set, else the layout-wide default
 * read in readAttributes.
 */
package com.prinera.android.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.prinera.android.ResourceIds;

public class FlowLayout extends ViewGroup {
    
    /**
     * The horizontal spacing between items. The default value is <code>0</code>
     */
    private int horizontalSpacing = 0;
    
    /**
     * The vertical spacing between items. The default value is <code>0</code>
     */
    private int verticalSpacing = 0;
    
    /**
     * <code>0</code> lays the children out in rows, any other value in columns.
     */
    private int orientation =  0;
    
    /**
     * When true, drawChild paints spacing arrows and line-break markers over the children.
     */
    private boolean debugDraw = false;
    
    /**
     * Per-child settings: optional spacing overrides and a forced line break, plus the x/y corner
     * that onMeasure computes and onLayout reads back.
     */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        
        /**
         * Sentinel meaning "no override". The check is an equality test against -1, so any other
         * value, including 0 or a negative one, counts as set.
         */
        private static int unsetValue = -1;

        /**
         * The horizontal spacing after this view; when unset the layout's default is used.
         */
        public int horizontalSpacing = unsetValue;

        /**
         * The vertical spacing after this view; when unset the layout's default is used.
         */
        public int verticalSpacing = unsetValue;
        
        /**
         * Whether this view starts a new line.
         */
        public boolean newLine = false;
        
        /**
         * Left edge in this layout's coordinates, padding included; written only through
         * setPosition.
         */
        private int x;

        private int y;
        
        /**
         * Both dimensions become WRAP_CONTENT whatever w and h are passed. Spacings stay unset and
         * newLine stays false.
         */
        public LayoutParams(int w, int h) {
            super(WRAP_CONTENT, WRAP_CONTENT);
        }
        
        /**
         * An absent attribute leaves that spacing at the sentinel, so the layout default applies,
         * and leaves newLine false. Recycling in finally returns the TypedArray even if a read
         * throws.
         */
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            TypedArray a = c.obtainStyledAttributes(attrs, 
                    ResourceIds.StyleableIds.FlowLayoutParams);
            
            try {
                horizontalSpacing = a.getDimensionPixelSize(1, unsetValue);
                verticalSpacing = a.getDimensionPixelSize(2, unsetValue);
                newLine = a.getBoolean(0, false);
            } finally {
                a.recycle();
            }
        }
        
        /**
         * Only width and height come over from the source params, so a converted child follows the
         * layout defaults and never forces a line break.
         */
        public LayoutParams(ViewGroup.LayoutParams layoutParams) {
            super(layoutParams);
        }
        
        public final boolean hasHorizontalSpacing() {
            return horizontalSpacing != unsetValue;
        }
        
        public final boolean hasVerticalSpacing() {
            return verticalSpacing != unsetValue;
        }
        
        /**
         * Called once per visible child during onMeasure.
         */
        public final void setPosition(int x, int y) {
            this.x = x;
            this.y = y;
        }
        
    }
    
    /**
     * Used when a child is added without params.
     */
    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }
    
    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }
    
    /**
     * Used by the framework for params that fail checkLayoutParams.
     */
    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p){
        return new LayoutParams(p);
    }
    
    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }
    
    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        
        // Space inside the padding. Children are measured against it, and the padding is added
        // back when positions and the final size are computed.
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight() - getPaddingLeft();
        int height = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int sizeDimension;
        int modeDimension;
        
        // From here, "length" is the axis lines run along (width for rows, height for columns) and
        // "breadth" is the axis lines stack along. Only the length limit decides wrapping.
        if (orientation == 0) {
            sizeDimension = width;
            modeDimension = widthMode;
        } else {
            sizeDimension = height;
            modeDimension = heightMode;
        }
        
        // lineEnd is where the last placed child ends, and lineLength adds that child's trailing
        // spacing. verticalTotal is the current line's breadth offset, which is horizontal in
        // column mode. lineBreadthWithSpacing is how far past the current line the next one
        // starts.
        int lineBreadthWithSpacing = 0;
        int lineBreadth = 0;
        int lineLength = 0;
        int verticalTotal = 0;
        int maxLineLength = 0;
        int maxBreadth = 0;
        
        View child;
        LayoutParams childParams;
        int childHSpacing, childVSpacing, childWidth, childHeight;
        int spacingLength, spacingBreadth, childLength, childBreadth;
        int lineEnd, breadthWithSpacing;
        

        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            child = getChildAt(i);

            // GONE children are neither measured nor repositioned, and they take no space.
            if (child.getVisibility() == View.GONE) continue;
            
            // An EXACTLY spec is passed down as AT_MOST, so a child may be smaller than the inner
            // size instead of being forced to fill it.
            child.measure(
                    MeasureSpec.makeMeasureSpec(width,
                            widthMode == MeasureSpec.EXACTLY ? MeasureSpec.AT_MOST : widthMode),
                    MeasureSpec.makeMeasureSpec(height,
                            heightMode == MeasureSpec.EXACTLY ? MeasureSpec.AT_MOST : heightMode));

            // The cast holds because checkLayoutParams and the generateLayoutParams overrides give
            // every child this class's params.
            childParams = (LayoutParams) child.getLayoutParams();
            
            childHSpacing = childParams.hasHorizontalSpacing() ? childParams.horizontalSpacing : horizontalSpacing;
            childVSpacing = childParams.hasVerticalSpacing() ? childParams.verticalSpacing : verticalSpacing;
            childWidth = child.getMeasuredWidth();
            childHeight = child.getMeasuredHeight();
            
            if (orientation == 0) {
                spacingLength = childHSpacing;
                spacingBreadth = childVSpacing;
                childLength = childWidth;
                childBreadth = childHeight;
            } else { // vertical
                spacingLength = childVSpacing;
                spacingBreadth = childHSpacing;
                childLength = childHeight;
                childBreadth = childWidth;
            }

            // The child is first appended to the current line: lineEnd is where it would end, and
            // lineLength is where the next child would start. The wrap test looks only at lineEnd,
            // so trailing spacing may run past the edge. Under an UNSPECIFIED length spec, only
            // newLine can wrap.
            lineEnd = lineLength + childLength;
            lineLength = lineEnd + spacingLength;
            
            // start a new line when requested or when the child no longer fits
            if (childParams.newLine
                    || (modeDimension != MeasureSpec.UNSPECIFIED && lineEnd > sizeDimension)) {
                // Starting a line moves the offset past the finished line by its breadth plus
                // spacing, and the line restarts holding only this child. Example in rows with
                // inner width 100, spacing 10 and three 40-wide children: the first two end at 40
                // and 90. The third would end at 140, which is more than 100, so it wraps to x =
                // padding + 0. For the first child the offset step is 0, so newLine or an oversize
                // width does not shift it.
                lineBreadth = childBreadth;
                breadthWithSpacing = childBreadth + spacingBreadth;
                lineLength = spacingLength + childLength;
                verticalTotal += lineBreadthWithSpacing;
                lineEnd = childLength;
            } else {
                breadthWithSpacing = lineBreadthWithSpacing;
            }
            
            // The gap to the next line follows the child with the largest breadth plus its own
            // spacing. Children 30 high with spacing 5 and 20 high with spacing 20 give max(35,
            // 40) = 40.
            lineBreadthWithSpacing = Math.max(breadthWithSpacing, spacingBreadth + childBreadth);
            lineBreadth = Math.max(lineBreadth, childBreadth);
            
            // Along the line the corner is lineEnd minus the child's length, and across lines it
            // is the line offset, both plus padding. In column mode childHeight equals
            // childLength.
            if (orientation == 0) {
                childParams.setPosition(getPaddingLeft() + lineEnd - childLength, 
                        getPaddingTop() + verticalTotal);
            } else { // vertical
                childParams.setPosition(getPaddingLeft() + verticalTotal, 
                        getPaddingTop() + lineEnd - childHeight);
            }
            
            // maxLineLength keeps the longest line end, without trailing spacing. maxBreadth is
            // overwritten rather than maxed because the offset only grows, so after the loop it is
            // the last line's far edge.
            maxLineLength = Math.max(maxLineLength, lineEnd);
            maxBreadth = verticalTotal + lineBreadth;
        }
        
        // The extents above exclude padding on both sides, so leading and trailing padding are
        // added here.
        if (orientation == 0) {
            maxLineLength += getPaddingLeft() + getPaddingRight();
            maxBreadth += getPaddingTop() + getPaddingBottom();
        } else { // vertical
            maxLineLength += getPaddingTop() + getPaddingBottom();
            maxBreadth += getPaddingLeft() + getPaddingRight();
        }
        
        // resolveSize yields the spec size for EXACTLY, the smaller of the desired and spec sizes
        // for AT_MOST, and the desired size for UNSPECIFIED. The axes map back to width and height
        // by orientation.
        if (orientation == 0) {
            setMeasuredDimension(
                    resolveSize(maxLineLength, widthMeasureSpec),
                    resolveSize(maxBreadth, heightMeasureSpec));
        } else {
            setMeasuredDimension(
                    resolveSize(maxBreadth, widthMeasureSpec),
                    resolveSize(maxLineLength, heightMeasureSpec));
        }
    }
    
    /**
     * Places each child at its stored corner with its measured size. l, t, r and b go unused
     * because the corners are already relative to this layout.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int count = getChildCount();
        
        // enumerate all children:
        View c;
        LayoutParams cParams;
        for (int i = 0; i < count; i++) {
            c = getChildAt(i);
            cParams = (LayoutParams) c.getLayoutParams();
            c.layout(cParams.x, cParams.y, cParams.x + c.getMeasuredWidth(), 
                    cParams.y + c.getMeasuredHeight());
        }
    }
    
    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // The child is drawn first so the debug marks land on top of it, and the framework's
        // return value is passed through.
        boolean more = super.drawChild(canvas, child, drawingTime);
        
        if (debugDraw) {
            Paint yellow = createPaint(Color.YELLOW);
            Paint green = createPaint(Color.GREEN);
            Paint red = createPaint(Color.RED);
            
            LayoutParams lp = (LayoutParams)child.getLayoutParams();
            
            // A positive per-child spacing is drawn in yellow; otherwise a positive layout default
            // is drawn in green. Each is a line from the child's right edge at half height across
            // the spacing, ending in two 4-pixel arrowhead strokes.
            if (lp.horizontalSpacing > 0) {
                float x = child.getRight();
                float y = child.getTop() + (child.getHeight() / 2.0f);
                
                canvas.drawLine(x, y, x + lp.horizontalSpacing, y, yellow);
                canvas.drawLine(x + lp.horizontalSpacing - 4.0f, y - 4.0f, x + lp.horizontalSpacing, y, yellow);
                canvas.drawLine(x + lp.horizontalSpacing - 4.0f, y + 4.0f, x + lp.horizontalSpacing, y, yellow);
            } else if (horizontalSpacing > 0) {
                float x = child.getRight();
                float y = child.getTop() + (child.getHeight() / 2.0f);
                
                canvas.drawLine(x, y, x + horizontalSpacing, y, green);
                canvas.drawLine(x + horizontalSpacing - 4.0f, y - 4.0f, x + horizontalSpacing, y, green);
                canvas.drawLine(x + horizontalSpacing - 4.0f, y + 4.0f, x + horizontalSpacing, y, green);
            }
            
            // The same scheme is used for vertical spacing, drawn downward from the bottom edge at
            // the child's horizontal centre.
            if (lp.verticalSpacing > 0) {
                float x = child.getLeft() + (child.getWidth() / 2.0f);
                float y = child.getBottom();
                
                canvas.drawLine(x, y, x, y + lp.verticalSpacing, yellow);
                canvas.drawLine(x - 4.0f, y + lp.verticalSpacing - 4.0f, x, y + lp.verticalSpacing, yellow);
                canvas.drawLine(x + 4.0f, y + lp.verticalSpacing - 4.0f, x, y + lp.verticalSpacing, yellow);
            } else if (verticalSpacing > 0) {
                float x = child.getLeft() + (child.getWidth() / 2.0f);
                float y = child.getBottom();
                
                canvas.drawLine(x, y, x, y + verticalSpacing, green);
                canvas.drawLine(x - 4.0f, y + verticalSpacing - 4.0f, x, y + verticalSpacing, green);
                canvas.drawLine(x + 4.0f, y + verticalSpacing - 4.0f, x, y + verticalSpacing, green);
            }
            
            // A forced line break is marked by a 12-pixel red tick across the leading edge:
            // vertical at the child's left in rows, horizontal at its top in columns.
            if (lp.newLine) {
                if (orientation == 0) {
                    float x = child.getLeft();
                    float y = child.getTop() + (child.getHeight() / 2.0f);
                    
                    canvas.drawLine(x, y - 6.0f, x, y + 6.0f, red);
                } else {
                    float x = child.getLeft() + (child.getWidth() / 2.0f);
                    float y = child.getTop();
                    
                    canvas.drawLine(x - 6.0f, y, x + 6.0f, y, red);
                }
            }
        }
        
        return more;
    }
    
    /**
     * Params failing this check are converted through generateLayoutParams when a child is added,
     * which lets onMeasure, onLayout and drawChild cast without checks.
     */
    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }
    
    /**
     * Defaults are 0 spacing, rows and no debug drawing. Both constructors call this right after
     * super.
     */
    private void readAttributes(Context c, AttributeSet attrs) {
        TypedArray a = c.obtainStyledAttributes(attrs, 
                ResourceIds.StyleableIds.FlowLayout);
        
        try {
            horizontalSpacing = a.getDimensionPixelSize(0, 0);
            verticalSpacing = a.getDimensionPixelSize(1, 0);
            orientation = a.getInteger(2, 0);
            debugDraw = a.getBoolean(3, false);
        } finally {
            a.recycle();
        }
    }
    
    private static Paint createPaint(int color) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStrokeWidth(2.0f);
        
        return paint;
    }

}
