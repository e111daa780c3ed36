/*
 * Base for form input rows. The constructor reads the styled attributes (title, hint, lines,
 * required, clearable, limits, error message, trim flag) into protected fields and keeps the
 * context and a LayoutInflater. A subclass applies the fields to its own views after calling
 * super.
 */
package com.prinera.android.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.prinera.android.ResourceIds;

public class InputBaseItem extends LinearLayout {
    
    /**
     * Starts null; InputEditItem fills it from the third part of limits.
     */
    protected CharSequence validationRules;
    protected Context context;
    protected LayoutInflater inflater;
    /**
     * Output content's title.
     */
    protected String title=null;
    /**
     * Default prompt text prompt in content view.
     */
    protected String hint=null;
    
    /**
     * Output content lines.
     */
    protected int lines = 0;
    /**
     * Is content is not allowed null ?
     */
    protected boolean required = false;
    
    protected boolean clearable = false;
    
    /**
     * Content limit rules.
     */
    protected String limits = null;
    
    /**
     * Error message shown when validation fails.
     */
    protected String errorMessage = null;
    
    /**
     * When set, InputEditItem.validate trims surrounding whitespace from the field's text.
     */
    protected boolean trimOnFocusLost = false;
    
    public InputBaseItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        this.validationRules =  null;
        
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        
        TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.StyleableIds.InputBaseItem);
        
        this.title = a.getString(1); 
        this.hint = a.getString(0);
        this.lines = a.getInt(2, 0);
        this.required = a.getBoolean(3, false); 
        this.clearable = a.getBoolean(5, false); 
        this.limits = a.getString(7);
        this.errorMessage = a.getString(6);
        this.trimOnFocusLost = a.getBoolean(4, false);
        
        a.recycle();
    }

}
