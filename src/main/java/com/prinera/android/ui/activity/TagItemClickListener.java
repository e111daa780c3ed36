/*
 * Toggles one position tag, then works out again which majors count as chosen. The tag ids, the
 * shared selected names and the major ids stay in step before the view refreshes.
 */
package com.prinera.android.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.prinera.android.data.model.DegreeItem;
import com.prinera.android.data.model.MajorItem;

/**
 * A tap on a position selects or unselects it. A major counts as chosen while one of its positions
 * is selected.
 */
final class TagItemClickListener implements AdapterView.OnItemClickListener {
	private final MajorActivity activity;

	TagItemClickListener(MajorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		DegreeItem tag = (DegreeItem) activity.tagAdapter.getItem(position);
		// remove returns true only when the id was present, so this one call both tests the tag
		// and unselects it.
		if (activity.tagIds.remove(tag.id)) {
			MajorActivity.selectedMajorNames.remove(tag.name);
		} else {
			activity.tagIds.add(tag.id);
			MajorActivity.selectedMajorNames.add(tag.name);
		}
		for (MajorItem major : activity.majorItems) {
			// Only majors that hold the tapped tag can change.
			if (!major.tags.contains(tag)) {
				continue;
			}
			boolean anySelected = false;
			for (DegreeItem t : major.tags) {
				anySelected |= activity.tagIds.contains(t.id);
			}
			// Removing first and re-adding only when some tag is selected keeps the id from
			// repeating. It also drops a major whose last selected tag was just unselected.
			activity.majorIds.remove(major.id);
			if (anySelected) {
				activity.majorIds.add(major.id);
			}
		}
		activity.syncCheckedState();
		activity.updateSelectedText();
	}
}
