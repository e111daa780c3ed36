package com.prinera.android;

/**
 * Resource ids that prinera's views read by index instead of through R names.
 */
public final class ResourceIds {

	private ResourceIds() {
	}

	/** Attribute arrays for obtainStyledAttributes; each lists its attributes in index order. */
	public static final class StyleableIds {
		/** 0 activeColor, 1 inactiveColor, 2 radius. */
		public static final int[] circleFlowIndicator = R.styleable.circleFlowIndicator;
		/** 0 textColor, 1 textSize, 2 leftButtonVisible, 3 selectable, 4 useDialog, 5 itemBackground, 6 emptyBackground. */
		public static final int[] CustomSpinner = R.styleable.CustomSpinner;
		/** 0 horizontalSpacing, 1 verticalSpacing, 2 orientation, 3 debugDraw. */
		public static final int[] FlowLayout = R.styleable.FlowLayout;
		/** 0 newLine, 1 horizontalSpacing, 2 verticalSpacing. */
		public static final int[] FlowLayoutParams = R.styleable.FlowLayoutParams;
		/** 0 hint, 1 title, 2 lines, 3 required, 4 trimOnFocusLost, 5 clearable, 6 errorMessage, 7 limits. */
		public static final int[] InputBaseItem = R.styleable.InputBaseItem;
		/** 0 gravity, 1 mode, 2 lines, 3 weight, 4 expanded. */
		public static final int[] LayoutConfiguration = R.styleable.LayoutConfiguration;
		/** 0 top, 1 center, 2 bottom layout id. */
		public static final int[] loadingLayoutAttrs = R.styleable.loadingLayoutAttrs;

		private StyleableIds() {
		}
	}
}
