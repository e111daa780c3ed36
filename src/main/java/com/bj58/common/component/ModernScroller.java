/*
 * Subclass whose isScrolling only advances the OverScroller and reports whether it is still
 * running, without the pending-finish step of FlingScroller.
 */
package com.bj58.common.component;

import android.annotation.TargetApi;
import android.content.Context;

@TargetApi(14)
public class ModernScroller extends FlingScroller {
	public ModernScroller(Context context){
		super(context);
	}
	
	@Override
	public boolean isScrolling(){
		return scroller.computeScrollOffset();
	}
}
