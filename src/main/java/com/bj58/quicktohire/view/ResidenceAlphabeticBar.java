/*
 * Draws a vertical index of 28 evenly spaced slots and turns touches on it into jumps in a
 * ListView. Slots 0 and 1 are drawn as fixed text labels and the rest as the letters A to Z. The
 * slot equal to currentSelectChar uses the primary-colour paint and the others use gray.
 * touchIndex maps a touch to a slot; onTouchEvent then shows that slot's character in an optional
 * bubble TextView, scrolls the list through the SectionIndexer and reports the character to a
 * CharInputCallback. The list, bubble, indexer and callback are attached through setters.
 */
package com.bj58.quicktohire.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.bj58.common.utils.LogUtils;
import com.bj58.quicktohire.activity.mine.ChooseCurrentResidenceActivity;
import com.prinera.android.R;

public class ResidenceAlphabeticBar extends View {
    /**
     * Slot order. Slots 0 and 1 are drawn as labels, but the bubble and callback still receive the
     * raw '*' or '#' character for them.
     */
    private static char[] selectCharacters = { '*', '#', 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L',
            'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z' };
    private Paint primaryPaint = new Paint();
    private Paint grayPaint;
    private ListView quickAlphabeticLv;
    private TextView selectCharTv;
    private char currentSelectChar;
    private CharInputCallback onQuickAlphabeticBar;
    private SectionIndexer sectionIndexer;
    private Handler handler;

    /**
     * Returns the shared static array itself, not a copy.
     */
    public static char[] getSelectCharacters() {
        return selectCharacters;
    }

    public SectionIndexer getSectionIndexer() {
        return sectionIndexer;
    }

    public void setSectionIndexer(SectionIndexer sectionIndexer) {
        this.sectionIndexer = sectionIndexer;
    }

    public ListView getQuickAlphabeticLv() {
        return quickAlphabeticLv;
    }

    public void setQuickAlphabeticLv(ListView quickAlphabeticLv) {
        this.quickAlphabeticLv = quickAlphabeticLv;
    }

    public TextView getSelectCharTv() {
        return selectCharTv;
    }

    public void setSelectCharTv(TextView selectCharTv) {
        this.selectCharTv = selectCharTv;
    }

    public char getCurrentSelectChar() {
        return currentSelectChar;
    }

    public void setCurrentSelectChar(char currentSelectChar) {
        this.currentSelectChar = currentSelectChar;
    }

    public CharInputCallback getOnQuickAlphabeticBar() {
        return onQuickAlphabeticBar;
    }

    public void setOnQuickAlphabeticBar(CharInputCallback onQuickAlphabeticBar) {
        this.onQuickAlphabeticBar = onQuickAlphabeticBar;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * Both paints share text size, bold face and centred alignment so every label lines up on
     * centerX. Only the colour differs: theme primary for the selected slot, gray for the rest.
     */
    public ResidenceAlphabeticBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        primaryPaint.setColor(getContext().getResources().getColor(R.color.colorPrimary));
        primaryPaint.setTextSize(getContext().getResources().getDimensionPixelOffset(R.dimen.alphabeticbar_textsize));
        primaryPaint.setTypeface(Typeface.DEFAULT_BOLD);
        primaryPaint.setTextAlign(Paint.Align.CENTER);
        grayPaint = new Paint();
        grayPaint.setColor(Color.parseColor("#999999"));
        grayPaint.setTextSize(getContext().getResources().getDimensionPixelOffset(R.dimen.alphabeticbar_textsize));
        grayPaint.setTypeface(Typeface.DEFAULT_BOLD);
        grayPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        // The index is computed once and used for DOWN, MOVE and UP alike. On UP it is the slot
        // under the lifting finger.
        int index = touchIndex(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            if (selectCharTv != null) {
                selectCharTv.setVisibility(View.VISIBLE);
                selectCharTv.setText(String.valueOf(selectCharacters[index]));
            }
            int position = 0;
            if (sectionIndexer != null) {
                // Slots 0 and 1 jump straight to list rows 0 and 1. A letter slot asks the indexer
                // for a position and adds 2 to skip those two leading rows. For example, an
                // indexer answering 5 for 'C' selects row 7.
                if (index == 0) {
                    quickAlphabeticLv.setSelection(0);
                } else if (index == 1) {
                    quickAlphabeticLv.setSelection(1);
                    position = 1;
                } else {
                    position = sectionIndexer.getPositionForSection(selectCharacters[index]);
                    // A negative position means the indexer has no entry for this letter.
                    // Returning here leaves the list where it is and skips onCharAdded, though the
                    // bubble already shows the letter.
                    if (position < 0) {
                        return true;
                    }
                    if (quickAlphabeticLv != null) {
                        quickAlphabeticLv.setSelection(position + 2);
                    }
                }
                LogUtils.log(ChooseCurrentResidenceActivity.class,
                        "devuser index is " + index + " position is " + position);
            }
            if (onQuickAlphabeticBar != null) {
                onQuickAlphabeticBar.onCharAdded(selectCharacters[index]);
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // On release the background is set to transparent, the bubble is hidden and the
            // character under the finger is reported as removed.
            this.setBackgroundColor(getResources().getColor(R.color.transparent));
            if (selectCharTv != null) {
                selectCharTv.setVisibility(View.GONE);
            }
            if (onQuickAlphabeticBar != null) {
                onQuickAlphabeticBar.onCharRemoved(selectCharacters[index]);
            }
        }
        // Returning true for every action keeps this view as the target of the whole gesture, so
        // MOVE and UP events keep arriving.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = this.getMeasuredWidth() / 2;
        if (selectCharacters.length > 0) {
            // The integer height is divided by 28, and each label's baseline sits at the bottom of
            // its slot. For example, 560 px gives 20 px slots, so slot 0 is drawn at y 20 and 'A'
            // (slot 2) at y 60.
            float sectionHeight = this.getMeasuredHeight() / selectCharacters.length;
            for (int i = 0; i < selectCharacters.length; ++i) {
                float y = sectionHeight * (i + 1);
                if (i == 0) {
                    canvas.drawText("定位", centerX, y,
                            (selectCharacters[i] == currentSelectChar) ? primaryPaint : grayPaint);
                } else if (i == 1) {
                    canvas.drawText("热门", centerX, y,
                            (selectCharacters[i] == currentSelectChar) ? primaryPaint : grayPaint);
                } else {
                    canvas.drawText(String.valueOf(selectCharacters[i]), centerX, y,
                            (selectCharacters[i] == currentSelectChar) ? primaryPaint : grayPaint);
                }
            }
        }
        invalidate();
        super.onDraw(canvas);
    }

    private int touchIndex(MotionEvent event) {
        int index = 0;
        if (event != null) {
            // The touch y is cast to int before the integer division. With a 560 px height (20 px
            // slots), y 45 gives slot 2, 'A'. Touches above the top end up in slot 0, and touches
            // past the bottom are clamped to slot 27.
            int sectionIndex = (int) event.getY() / (getMeasuredHeight() / selectCharacters.length);
            if (sectionIndex >= 0) {
                index = sectionIndex >= selectCharacters.length ? selectCharacters.length - 1 : sectionIndex;
            }
        }
        return index;
    }
}
