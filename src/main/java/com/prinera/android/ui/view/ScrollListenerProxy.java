/*
 * Handler behind a proxy OnScrollListener. Each call goes first to listView.scrollListener, then
 * to the caller's listener, whose result is returned.
 */
package com.prinera.android.ui.view;

import android.widget.AbsListView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Hands every scroll call to the list's own header listener and then to the caller's listener.
 */
final class ScrollListenerProxy implements InvocationHandler {
	private final PinnedHeaderListView listView;
	private final AbsListView.OnScrollListener listener;

	ScrollListenerProxy(PinnedHeaderListView listView, AbsListView.OnScrollListener listener) {
		this.listView = listView;
		this.listener = listener;
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
		try {
			method.invoke(listView.scrollListener, args);
			return method.invoke(listener, args);
		} catch (InvocationTargetException e) {
			// Unwraps the cause. If the header listener throws, the caller's listener is not
			// called.
			throw e.getCause();
		}
	}
}
