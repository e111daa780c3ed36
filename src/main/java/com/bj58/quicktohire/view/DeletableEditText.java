/*
 * Takes the right compound drawable given at construction as a clear icon, hides it, then switches
 * only that slot on and off. The field focused gates whether text changes show or hide the icon. A
 * touch released over the icon's band empties the text, but the event still goes on to the normal
 * EditText handling.
 */
package com.bj58.quicktohire.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * EditText whose right compound drawable is a clear icon: shown while focused and not empty, and a
 * tap on it empties the field.
 */
public class DeletableEditText extends EditText {
    /**
     * Only while this is true do text changes update the icon.
     */
    boolean focused;
    private Drawable clearDrawable;

    public DeletableEditText(Context context) {
        super(context);
        init();
    }

    public DeletableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DeletableEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Index 2 is the right drawable (the order is left, top, right, bottom); if none was
        // declared this stays null and the icon never appears.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable != null) {
            // Bounds are set here because setCompoundDrawables uses a drawable's own bounds.
            clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        }
        // Starts hidden, whatever text the field already holds.
        setClearDrawableVisible(false);
        setOnFocusChangeListener(new DeleteFocusListener(this));
    }

    void setClearDrawableVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // The left, top and bottom drawables are kept; only the right slot changes.
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The band runs from where the total right padding (drawable plus padding) begins to where
        // the plain right padding begins; e.g. width 300, total right padding 48 and right padding
        // 8 accept x between 252 and 292, and only while the icon is showing.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()
                && event.getX() < getWidth() - getPaddingRight()) {
            setText("");
        }
        // The event is still passed on, so cursor placement and focus keep working.
        return super.onTouchEvent(event);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // While unfocused, text changes leave the icon as it is.
        if (focused) {
            setClearDrawableVisible(text.length() > 0);
        }
    }
}
