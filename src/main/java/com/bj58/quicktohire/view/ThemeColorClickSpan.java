/*
 * Clickable text span that calls the owning view's actionCallback, if one is set. It draws its
 * text in the main_text_color resource with no underline or shadow.
 */
package com.bj58.quicktohire.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.prinera.android.R;

class ThemeColorClickSpan extends ClickableSpan{

    ThemeColorClickSpan(ChangeColorTextView changeColorTextView){
        view = changeColorTextView;
    }
    final ChangeColorTextView view;
    @Override
    public void onClick(View widget) {
        if (view.actionCallback != null) {
            view.actionCallback.onAction();
        }
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        // The defaults from super are applied first so that the colour and underline set below
        // replace them.
        super.updateDrawState(tp);
        tp.setColor(view.getResources().getColor(R.color.main_text_color));
        tp.setUnderlineText(false);
        tp.clearShadowLayer();
    }

}
