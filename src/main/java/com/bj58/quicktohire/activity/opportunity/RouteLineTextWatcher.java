package com.bj58.quicktohire.activity.opportunity;

import android.text.Editable;
import android.text.TextWatcher;

import com.baidu.mapapi.search.sug.SuggestionSearchOption;

/**
 * Typing in the start or end field asks for address suggestions in the route's city; they arrive
 * in RouteLineActivity.onGetSuggestionResult.
 */
class RouteLineTextWatcher implements TextWatcher {

    final RouteLineActivity activity;

    RouteLineTextWatcher(RouteLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An empty field or an unknown city sends no request.
        if (s.length() <= 0 || activity.city == null) {
            return;
        }
        // Every change sends a new request with the whole current text, not just the typed part.
        activity.suggestionSearch.requestSuggestion(new SuggestionSearchOption().keyword(s.toString()).city(activity.city));
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
