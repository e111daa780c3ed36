/*
 * Invocation handler behind a dynamic ListAdapter proxy. getView goes to
 * PinnedHeaderListView.getItemView with the wrapped adapter and the raw arguments; every other
 * method is invoked on the adapter.
 */
package com.prinera.android.ui.view;

import android.widget.ListAdapter;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Passes adapter calls through, except getView, which the list answers with its section-header
 * rows.
 */
final class AdapterProxy implements InvocationHandler {
	private final PinnedHeaderListView listView;
	private final ListAdapter adapter;

	AdapterProxy(PinnedHeaderListView listView, ListAdapter adapter) {
		this.listView = listView;
		this.adapter = adapter;
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
		if ("getView".equals(method.getName())) {
			return PinnedHeaderListView.getItemView(listView, adapter, args);
		}
		try {
			return method.invoke(adapter, args);
		} catch (InvocationTargetException e) {
			// Unwraps, so callers see the adapter's own exception rather than
			// InvocationTargetException.
			throw e.getCause();
		}
	}
}
