/*
 * Draws 27 symbols in equal slots from top to bottom and maps each touch's y to a slot. Down and
 * move scroll the list to that symbol's section through the SectionIndexer and notify the listener
 * and the handler; up and cancel report the symbol to the listener as removed. The highlighted
 * symbol is set from outside, not by touches. The list, indexer, listener and handler are all
 * optional.
 */
package com.bj58.quicktohire.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SectionIndexer;

import com.prinera.android.R;

/**
 * Vertical A-Z (and '#') bar beside the contacts list: touching a letter jumps the list to the
 * first row of that letter's section.
 */
public class QuickAlphabeticBar extends View {
    /**
     * Drawing and hit slots both follow this order, with '#' first.
     */
    private static final char[] LETTERS = { '#', 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M',
            'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z' };
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The char value 0 matches no symbol, so nothing is highlighted at first.
     */
    private char currentSelectChar;
    private CharInputListener listener;
    private ListView listView;
    private SectionIndexer sectionIndexer;
    private Handler handler;

    public QuickAlphabeticBar(Context context) {
        super(context);
        init();
    }

    public QuickAlphabeticBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint.setColor(Color.parseColor("#999999"));
        paint.setTextAlign(Paint.Align.CENTER);
        // 12 sp, scaled by the display's font scale.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        // The selected paint copies every setting, then changes only its colour.
        selectedPaint.set(paint);
        selectedPaint.setColor(getResources().getColor(R.color.colorPrimary));
    }

    public void setOnQuickAlphabeticBar(CharInputListener listener) {
        this.listener = listener;
    }

    public void setQuickAlphabeticLv(ListView listView) {
        this.listView = listView;
    }

    public void setSectionIndexer(SectionIndexer sectionIndexer) {
        this.sectionIndexer = sectionIndexer;
    }

    /** The letter of the rows in view, drawn highlighted. */
    public void setCurrentSelectChar(char c) {
        // Redraws only when the symbol actually changes.
        if (c != currentSelectChar) {
            currentSelectChar = c;
            invalidate();
        }
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int height = getHeight();
        // Before layout the height is 0 and would divide by zero; the event is still consumed.
        if (height <= 0) {
            return true;
        }
        // E.g. height 540 gives 20 px slots; y 85 gives 85*27/540 = 4.25, so index 4, 'D'.
        int index = (int) (event.getY() * LETTERS.length / height);
        // A drag can go above or below the bar, giving an index below 0 or past 26, so it is
        // clamped.
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        char c = LETTERS[index];
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            if (sectionIndexer != null && listView != null) {
                // The char is widened to an int, so '#' is passed as 35 and 'A' as 65; the indexer
                // must accept these values as section numbers.
                int position = sectionIndexer.getPositionForSection(c);
                // A negative position leaves the list where it is.
                if (position >= 0) {
                    listView.setSelection(position);
                }
            }
            if (listener != null) {
                listener.onCharAdded(c);
            }
            if (handler != null) {
                // Message what 0 is sent on every down and every move.
                handler.sendEmptyMessage(0);
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (listener != null) {
                // The symbol passed is the one under the finger at release.
                listener.onCharRemoved(c);
            }
        }
        // Every event is consumed, so the move and up of a gesture also arrive here.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each baseline sits at the bottom of its slot; with 20 px slots '#' is at y 20 and 'A' at
        // y 40.
        float slot = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            canvas.drawText(String.valueOf(LETTERS[i]), getWidth() / 2f, slot * (i + 1),
                    LETTERS[i] == currentSelectChar ? selectedPaint : paint);
        }
    }
}
