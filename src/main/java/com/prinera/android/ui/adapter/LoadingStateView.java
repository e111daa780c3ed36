package com.prinera.android.ui.adapter;

/**
 * The load state of a list (0 loading, 1 hidden, 2 failed, 3 empty), shown by the list it is set
 * on.
 */
public class LoadingStateView {

	public static final int STATE_LOADING = 0;
	public static final int STATE_HIDDEN = 1;
	public static final int STATE_FAILED = 2;
	public static final int STATE_EMPTY = 3;

	public interface StateListener {
		void onStateChanged(int state);
	}

	/**
	 * Starts hidden, so nothing shows before the first setState.
	 */
	private int state = STATE_HIDDEN;
	private StateListener listener;

	public void setStateListener(StateListener listener) {
		this.listener = listener;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		// The listener is told on every call, even when the state is unchanged.
		this.state = state;
		if (listener != null) {
			listener.onStateChanged(state);
		}
	}

	public static String getText(int state) {
		switch (state) {
		case STATE_LOADING:
			return "正在加载...";
		case STATE_FAILED:
			return "加载失败";
		case STATE_EMPTY:
			return "暂无数据!";
		// STATE_HIDDEN and any unknown state give an empty text.
		default:
			return "";
		}
	}
}
