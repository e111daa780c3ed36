package com.prinera.android.ui.view;

import android.widget.SectionIndexer;

/**
 * Sections of the index bar's items: a section starts at its item's start row; positions past the
 * last section answer -1.
 */
final class IndexBarSectionIndexer implements SectionIndexer {
	private final IndexBar bar;

	IndexBarSectionIndexer(IndexBar bar) {
		this.bar = bar;
	}

	@Override
	public Object[] getSections() {
		return bar.sectionTitles;
	}

	@Override
	public int getPositionForSection(int section) {
		if (bar.sectionStarts == null || section < 0 || section >= bar.sectionStarts.length) {
			return -1;
		}
		return bar.sectionStarts[section];
	}

	@Override
	public int getSectionForPosition(int position) {
		// A position before every start, or with no starts at all, gives section 0.
		int section = 0;
		for (int i = 0; bar.sectionStarts != null && i < bar.sectionStarts.length; i++) {
			// The highest index whose start is at or before position wins: starts 0, 5, 9 and
			// position 7 give 1.
			if (bar.sectionStarts[i] <= position) {
				section = i;
			}
		}
		return section;
	}
}
