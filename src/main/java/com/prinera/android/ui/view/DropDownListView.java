/*
 * A ListView that reports itself as focused, as having focus and as having window focus while
 * alwaysFocused is true. The field starts true and nothing in this class changes it, so ListView
 * logic that checks focus behaves as if the list were focused.
 */
package com.prinera.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class DropDownListView extends ListView {
    
    private boolean alwaysFocused = true;
    
    /**
     * Private and never set, so it stays false and isInTouchMode always falls back to the platform
     * value.
     */
    private boolean touchEnabled;

    public DropDownListView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
    }

    public DropDownListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DropDownListView(Context context) {
        super(context);
    }
    
    @Override
    public boolean isInTouchMode() {
        return alwaysFocused && touchEnabled ? true : super.isInTouchMode();
    }
    
    @Override
    public boolean hasWindowFocus() {
        return alwaysFocused ? true : super.hasWindowFocus();
    }
    
    @Override
    public boolean isFocused() {
        return alwaysFocused ? true : super.isFocused();
    }
    
    @Override
    public boolean hasFocus() {
        return alwaysFocused ? true : super.hasFocus();
    }

}
