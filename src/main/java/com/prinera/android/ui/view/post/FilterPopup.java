package com.prinera.android.ui.view.post;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.prinera.android.ui.view.FilterNode;

/**
 * A popup of filter choices dropped below its anchor. It remembers its anchor and when it last
 * closed, so a tap that closed it is not taken for a tap that reopens it.
 */
public abstract class FilterPopup extends PopupWindow implements PopupWindow.OnDismissListener {
	private View anchor;
	private long lastHideTime;
	private PopupWindow.OnDismissListener hideListener;

	public FilterPopup(Context context) {
		super(context);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setOutsideTouchable(true);
		// A non-null background lets outside touches close the popup on older platform versions.
		// Color 0 is transparent.
		setBackgroundDrawable(new ColorDrawable(0));
		// Calls super's setter so this popup hears every close. A later setOnDismissListener call
		// would replace it and stop lastHideTime from updating; use setOnHideListener instead.
		super.setOnDismissListener(this);
	}

	public abstract void setSelectedNode(FilterNode node);

	public void showAt(View anchor) {
		this.anchor = anchor;
		showAsDropDown(anchor);
	}

	public View getAnchor() {
		return anchor;
	}

	public long getLastHideTime() {
		return lastHideTime;
	}

	public void setOnHideListener(PopupWindow.OnDismissListener listener) {
		hideListener = listener;
	}

	@Override
	public void onDismiss() {
		// Elapsed realtime, so wall-clock changes do not skew the comparison with a tap's time.
		lastHideTime = SystemClock.elapsedRealtime();
		if (hideListener != null) {
			hideListener.onDismiss();
		}
	}
}
