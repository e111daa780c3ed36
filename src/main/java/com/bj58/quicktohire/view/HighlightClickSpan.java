/*
 * Clickable text span that forwards clicks to the owning ChangeColorTextView's tapCallback, if one
 * is set, and draws its text in that view's highlightColor.
 */
package com.bj58.quicktohire.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class HighlightClickSpan extends ClickableSpan{

    HighlightClickSpan(ChangeColorTextView v){
        this.view = v;
    }
    final ChangeColorTextView view;

    @Override
    public void onClick(View widget) {
        if(view.tapCallback != null){
            view.tapCallback.onTap();
        }
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        // super applies the default link colour and underline first; the lines after replace both.
        super.updateDrawState(tp);
        tp.setColor(view.highlightColor);
        tp.setUnderlineText(false);
        tp.clearShadowLayer();
    }

}
