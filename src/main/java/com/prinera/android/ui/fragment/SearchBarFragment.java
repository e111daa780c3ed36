/*
 * Builds search params from the opening URI's query params, without "title", plus the trimmed
 * keyword, and hands them to the listener. setUri has to come before the view is created, so
 * baseParams can prefill the keyword box and initData can run the start-up search. Searches start
 * from the search button, the keyboard's search action, or that start-up search.
 */
package com.prinera.android.ui.fragment;

import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.prinera.android.R;

import java.util.HashMap;

/**
 * A keyword box. A search sends the params of the opening URI (without its title) plus "keyword".
 * When the host gave a URI, the first search runs as soon as the bar is shown.
 */
public class SearchBarFragment extends BaseFragment implements View.OnClickListener,
		TextView.OnEditorActionListener {

	public interface SearchBarFragmentListener {
		void onSearch(HashMap<String, String> params);
	}

	private EditText keywordInput;
	private SearchBarFragmentListener listener;
	private final HashMap<String, String> baseParams = new HashMap<String, String>();
	private boolean searchOnStart;

	public void setUri(Uri uri) {
		// Set even for a null URI, so any setUri call schedules the start-up search.
		searchOnStart = true;
		if (uri == null) {
			return;
		}
		for (String key : uri.getQueryParameterNames()) {
			// For a repeated key, getQueryParameter gives its first value.
			if (!"title".equals(key)) {
				baseParams.put(key, uri.getQueryParameter(key));
			}
		}
	}

	public void setListener(SearchBarFragmentListener listener) {
		this.listener = listener;
	}

	public void setSearchListener(SearchBarFragmentListener listener) {
		setListener(listener);
	}

	@Override
	public int getContentView() {
		return R.layout.fragment_search_bar;
	}

	@Override
	public void initView() {
		keywordInput = (EditText) findView(R.id.et_search_keyword);
		findView(R.id.tv_search).setOnClickListener(this);
		keywordInput.setOnEditorActionListener(this);
		String keyword = baseParams.get("keyword");
		if (keyword != null) {
			keywordInput.setText(keyword);
		}
	}

	@Override
	public void initData() {
		// The listener must be set by now, or this search is dropped.
		if (searchOnStart) {
			search();
		}
	}

	public HashMap<String, String> getParams() {
		// Works on a copy so baseParams stays as the URI gave it. A blank box removes the URI's
		// keyword, e.g. keyword=java with the box cleared sends no keyword.
		HashMap<String, String> params = new HashMap<String, String>(baseParams);
		String keyword = keywordInput.getText().toString().trim();
		if (TextUtils.isEmpty(keyword)) {
			params.remove("keyword");
		} else {
			params.put("keyword", keyword);
		}
		return params;
	}

	private void search() {
		if (listener != null) {
			listener.onSearch(getParams());
		}
	}

	@Override
	public void onClick(View v) {
		search();
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			search();
			// True consumes the search action; other actions return false for default handling.
			return true;
		}
		return false;
	}
}
