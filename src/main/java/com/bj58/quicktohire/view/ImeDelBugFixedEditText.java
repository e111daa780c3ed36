/*
 * Gives the keyboard an input connection that wraps the default one in a DeleteKeyInputConnection
 * built with this view. The listener it carries is null until set.
 */
package com.bj58.quicktohire.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

/**
 * EditText that reports backspace to onDeletePressedListener for every soft keyboard.
 */
public class ImeDelBugFixedEditText extends EditText {
    OnDeletePressedListener onDeletePressedListener;

    public ImeDelBugFixedEditText(Context context) {
        super(context);
    }

    public ImeDelBugFixedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnDeletePressedListener(OnDeletePressedListener listener) {
        this.onDeletePressedListener = listener;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // The default connection from super is passed in to be wrapped.
        return new DeleteKeyInputConnection(this, super.onCreateInputConnection(outAttrs), true);
    }
}
