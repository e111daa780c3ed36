/*
 * Delivers messages sent to a fragment's handler into BaseFragment.onProxyResult. Only messages
 * whose obj is a ProxyEntity are passed on; all messages are dropped once the fragment has been
 * garbage collected or released is set.
 */
package com.bj58.common.fragment;

import android.os.Handler;
import android.os.Message;

import com.bj58.common.proxy.ProxyEntity;

import java.lang.ref.WeakReference;

class BaseFragmentHandler extends Handler {

	private WeakReference<BaseFragment> fragmentRef;
	private boolean released;

	public BaseFragmentHandler(BaseFragment fragment) {
		super();
		fragmentRef = new WeakReference<BaseFragment>(fragment);
	}

	@Override
	public void handleMessage(Message msg) {
		if (fragmentRef != null) {
			BaseFragment activity = fragmentRef.get();
			// released is never set in this class, so in practice only a collected fragment or a
			// null message stops delivery.
			if (activity != null && !released && msg != null) {
				if (msg.obj instanceof ProxyEntity) {
					activity.onProxyResult((ProxyEntity) msg.obj);
				}
			}
		}
	}
}
