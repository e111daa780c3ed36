package com.bj58.quicktohire.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * Photo grid shown at full height inside a list row; a tap on the blank space beside the photos
 * goes to the blank-position listener.
 */
public class MyGridView extends GridView {
    private Validatable blankListener;

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Arranges count photos: 2 and 4 photos in two columns, otherwise three.
     */
    public void setLines(int count) {
        // 2 and 4 photos are shown as one or two rows of two; 1, 3, 5 or more fill rows of three.
        setNumColumns(count == 2 || count == 4 ? 2 : 3);
    }

    public void setOnTouchBlankPositionListener(Validatable listener) {
        this.blankListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only a release outside every item goes to the listener, and its isValid result becomes
        // the return value. super never sees that release, so no item click follows.
        if (blankListener != null && ev.getAction() == MotionEvent.ACTION_UP
                && pointToPosition((int) ev.getX(), (int) ev.getY()) == AdapterView.INVALID_POSITION) {
            return blankListener.isValid();
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Same expansion as in a list: all rows are measured, and the size is shifted right by 2
        // to fit beside the MeasureSpec mode bits.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
