package com.solranex.etrip.activity.charge;

import android.text.Editable;
import android.text.TextWatcher;

import com.baidu.mapapi.search.sug.SuggestionSearchOption;

/**
 * Asks for place suggestions in the activity's current city as the keyword changes. The results
 * arrive in SearchStubActivity.onGetSuggestionResult. An empty keyword asks for nothing.
 */
class KeywordTextWatcher implements TextWatcher {
    final SearchStubActivity activity;

    KeywordTextWatcher(SearchStubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
            activity.suggestionSearch.requestSuggestion(new SuggestionSearchOption()
                    .city(activity.currentCity).keyword(s.toString()));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
